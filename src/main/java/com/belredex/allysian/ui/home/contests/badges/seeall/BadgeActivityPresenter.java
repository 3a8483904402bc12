/*
 * Connects the badges screen to two use cases: loading a badge dashboard and loading a branding
 * color string. The screen calls getBrandingColor first, which shows the loading indicator, and
 * the color result reaches the view through setBrandingColor. Each dashboard result goes to
 * renderBadgeDashboard and then hideLoading. After destroy, the null checks in onNext drop any
 * late results.
 */
package com.belredex.allysian.ui.home.contests.badges.seeall;

import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.domain.model.BadgeDashboard;
import com.belredex.allysian.presentation.Presenter;

class BadgeActivityPresenter implements Presenter {

    /**
     * Set by setView and set to null by destroy; both subscribers read it when a result arrives.
     */
    private BadgeActivityView badgeActivityView;

    private GetBadgesDashboard getBadgesDashboard;
    private GetBrandingColor getBrandingColor;

    BadgeActivityPresenter(GetBadgesDashboard getBadgesDashboard, GetBrandingColor getBrandingColor) {
        this.getBadgesDashboard = getBadgesDashboard;
        this.getBrandingColor = getBrandingColor;
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {
    }

    public void setView(BadgeActivityView view) {
        this.badgeActivityView = view;
    }

    @Override
    public void destroy() {
        getBadgesDashboard.unsubscribe();
        badgeActivityView = null;
    }

    /**
     * Each call starts a new dashboard request with a fresh subscriber, and every result
     * re-renders the whole view.
     */
    void getBadgesByUserId() {
        getBadgesDashboard.execute(new BadgesDashboardSubscriber());
    }

    void getBrandingColor() {
        // The indicator shown here is not hidden by the color result; it stays until a dashboard
        // result or error calls hideLoading.
        badgeActivityView.showLoading();
        getBrandingColor.execute(new BrandingColorSubscriber());
    }

    private class BadgesDashboardSubscriber extends DefaultSubscriber<BadgeDashboard> {

        @Override
        public void onNext(BadgeDashboard dashboard) {
            super.onNext(dashboard);
            if (badgeActivityView != null) {
                badgeActivityView.renderBadgeDashboard(dashboard);
                badgeActivityView.hideLoading();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            badgeActivityView.hideLoading();
            badgeActivityView.showError(e.getMessage());
        }
    }

    private class BrandingColorSubscriber extends DefaultSubscriber<String> {

        @Override
        public void onNext(String brandingColor) {
            super.onNext(brandingColor);
            if (badgeActivityView != null) {
                // The color string is passed on unparsed; the view turns it into a color value.
                badgeActivityView.setBrandingColor(brandingColor);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }
    }

}
