/*
 * Presenter for a base activity view that runs two use cases: one saves a won badge, the other
 * fetches a list of badges and hands each delivered list to the view through the inner subscriber.
 * setView must be called before a fetch delivers, and destroy clears the view and calls
 * unsubscribe on the fetch use case.
 */
package com.belredex.allysian.ui.base;

import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.domain.interactor.badges.GetBadgesListToShow;
import com.belredex.allysian.event_bus.badges.WinBadge;
import com.belredex.allysian.event_bus.socket.SaveBadgeId;

import java.util.List;

class BaseActivityPresenter implements com.belredex.allysian.presentation.Presenter {

    private BaseActivityView view;
    private GetBadgesListToShow getBadgesListToShow;
    private SaveBadgeId saveBadgeId;

    BaseActivityPresenter(GetBadgesListToShow getBadgesListToShow, SaveBadgeId saveBadgeId) {
        this.getBadgesListToShow = getBadgesListToShow;
       this. saveBadgeId = saveBadgeId;
    }

    void setView(BaseActivityView view) {
        this.view = view;
    }

    @Override
    public void destroy() {
        view = null;
        getBadgesListToShow.unsubscribe();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    /**
     * Sets the badge as the save use case's params just before execute, since the same use case
     * instance is reused for every call.
     */
    void saveBadge(WinBadge badge) {
        saveBadgeId.setParams(badge);
        saveBadgeId.execute(new DefaultSubscriber<>());
    }

    void getBadgesListToShow(List<String> badgeKeys) {
        getBadgesListToShow.setParams(badgeKeys);
        getBadgesListToShow.execute(new GetBadgeListToShowSubscriber());
    }
    /**
     * Runs the fetch without calling setParams, so the use case works with whatever keys it
     * already holds.
     */
    void getBadgesListToShow() {
        getBadgesListToShow.execute(new GetBadgeListToShowSubscriber());
    }


    private class GetBadgeListToShowSubscriber extends DefaultSubscriber<List<WinBadge>> {
        @Override
        public void onNext(List<WinBadge> badges) {
            super.onNext(badges);
            // Reads the view field when the result arrives, so it relies on setView having run and
            // on destroy's unsubscribe stopping later results once the view is null.
            view.showBadgeList(badges);
        }
        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }
    }

}
