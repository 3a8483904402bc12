/*
 * Presenter for the badge home widget. It runs two use cases, one for the user's badge lists and
 * one for the branding colour, and each subscriber forwards its result to the view. The two
 * requests are independent and may finish in either order.
 */
package com.belredex.allysian.ui.home.contests.badges.home;

import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.domain.model.BadgeHome;

class BadgeHomeLayoutPresenter {

    private BadgeView badgeView;
    private GetBadgeHomeList getBadgeHomeList;
    private GetBrandingColor getBrandingColor;


    BadgeHomeLayoutPresenter(BadgeView badgeView, GetBadgeHomeList getBadgeHomeList,GetBrandingColor getBrandingColor) {
        this.getBadgeHomeList = getBadgeHomeList;
        this.getBrandingColor =getBrandingColor;
        this.badgeView = badgeView;
    }

    void getBadgeByUser() {
        // Each call subscribes a new subscriber, so BadgeHomeLayout's repeated refreshes each
        // deliver their own renderBadges callback.
        getBadgeHomeList.execute(new BadgeByUserSubscriber());
    }
    void getBrandingColor(){getBrandingColor.execute(new BrandingColorSubscriber());}

    private class BadgeByUserSubscriber extends DefaultSubscriber<BadgeHome> {

        @Override
        public void onNext(BadgeHome badgeHome) {
            super.onNext(badgeHome);
            badgeView.renderBadges(badgeHome);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // BadgeHomeLayout implements this as an empty method, so a failed load changes nothing
            // on screen.
            badgeView.showErrorBadges();
        }
    }

    private class BrandingColorSubscriber extends DefaultSubscriber<String> {

        @Override
        public void onNext(String hex) {
            super.onNext(hex);
            badgeView.renderMainColor(hex);
        }

        @Override
        public void onError(Throwable e) {
            // A colour error goes only to the base subscriber, so the tabs keep their layout
            // colours.
            super.onError(e);
        }

    }
}
