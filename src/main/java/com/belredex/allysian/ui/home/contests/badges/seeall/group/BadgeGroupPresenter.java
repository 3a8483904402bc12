/*
 * Drives the badge-group screen. initialize shows loading and starts the branding-color and
 * badge-list use cases, and loadMore fetches the next page when one exists. Results arrive on the
 * inner subscribers, which push them to the view. The stored section tells the first page apart
 * from later pages, and a flag keeps only one page request running at a time.
 */
package com.belredex.allysian.ui.home.contests.badges.seeall.group;

import com.belredex.allysian.data.api.models.badge.BadgeEntity;
import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.domain.model.BadgeSection;
import com.belredex.allysian.presentation.Presenter;

import java.util.List;

class BadgeGroupPresenter implements Presenter {

    private BadgeSection badgeSection;
    private BadgeGroupView view;
    private GetAllBadgeByGroup getAllBadgeByGroup;
    private GetBrandingColor getBrandingColor;
    private boolean loadingMoreBadges = false;

    BadgeGroupPresenter(GetAllBadgeByGroup getAllBadgeByGroup, GetBrandingColor getBrandingColor) {
        this.getAllBadgeByGroup = getAllBadgeByGroup;
        this.getBrandingColor = getBrandingColor;
    }

    /**
     * Must be set before initialize, since showViewLoading calls the view at once.
     */
    void setView(BadgeGroupView view) {
        this.view = view;
    }

    public void initialize() {
        showViewLoading();
        getBrandingColor.execute(new BrandingColorSubscriber());
        getAllBadgeByGroup.execute(new BadgeListByGroupSubscriber());
    }


    @Override
    public void destroy() {
        // Both use cases are unsubscribed before the view reference is dropped, so pending replies
        // are stopped first.
        getAllBadgeByGroup.unsubscribe();
        getBrandingColor.unsubscribe();
        this.view = null;
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    void loadMore() {
        // Needs a first section already stored; getNext returning null means there is no further
        // page.
        if (badgeSection.getNext() != null && !loadingMoreBadges) {
            loadingMoreBadges = true;
            // The page is stored on the use case, so every later execute, including a rerun of
            // initialize, asks for this page.
            getAllBadgeByGroup.setPage(badgeSection.getNext());
            getAllBadgeByGroup.execute(new BadgeListByGroupSubscriber());
        }
    }

    private void showViewLoading() {
        view.showLoading();
    }

    private void hideViewLoading() {
        view.hideLoading();
    }

    private void showViewRetry() {
        view.showRetry();
    }

    private void hideViewRetry() {
        view.hideRetry();
    }

    private void renderBadgeList(List<BadgeEntity> badgeList) {
        this.view.renderBadgeList(badgeList);
    }

    private void appendBadgeList(List<BadgeEntity> badgeList) {
        this.view.appendBadgeList(badgeList);
    }

    private final class BadgeListByGroupSubscriber extends DefaultSubscriber<BadgeSection> {

        @Override public void onError(Throwable e) {
            super.onError(e);
            hideViewLoading();
            showViewRetry();
            // Clearing the flag on error lets the next scroll retry the same page, since setPage
            // has already been called.
            loadingMoreBadges = false;
        }

        @Override public void onNext(BadgeSection badgeSection) {
            super.onNext(badgeSection);
            // A null stored section means this is the first page, so it replaces the list and
            // hides the progress bar; later pages are appended.
            if (BadgeGroupPresenter.this.badgeSection == null) {
                hideViewLoading();
                renderBadgeList(badgeSection.getResult());
            } else {
                appendBadgeList(badgeSection.getResult());
            }
            // Stored after rendering so that the next loadMore reads this page's next value.
            BadgeGroupPresenter.this.badgeSection = badgeSection;
            loadingMoreBadges = false;
        }
    }

    private final class BrandingColorSubscriber extends DefaultSubscriber<String> {

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(String s) {
            super.onNext(s);
            view.setBrandingColor(s);
        }
    }
}
