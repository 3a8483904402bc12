/*
 * Fetches a page of a contest's top winners through the GetTopWinner interactor and hands the
 * result list to the view's renderThreePositions. Errors are passed only to DefaultSubscriber's
 * own handling; the view is not told about them.
 */
package com.belredex.allysian.ui.home.contests.appsharing;

import com.belredex.allysian.data.api.models.viralitycontest.AppSharingLeaderBoardResponse;
import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.domain.interactor.leaderboard.GetTopWinner;

public class AppSharingTopWinnerPresenter {

    private GetTopWinner getTopWinner;
    private SharingContestLayoutView sharingContestLayoutView;

    AppSharingTopWinnerPresenter(GetTopWinner getTopWinner,
                                 SharingContestLayoutView sharingContestLayoutView) {
        this.getTopWinner = getTopWinner;
        this.sharingContestLayoutView = sharingContestLayoutView;
    }

    /**
     * Parameters are stored on the interactor before execute so the request uses this contest,
     * page and page size.
     */
    void executeGetTopWinner(int contestId, int page, int pageSize) {
        getTopWinner.setParams(contestId, page, pageSize);
        getTopWinner.execute(new GetTopWinnerSubscriber());
    }

    private class GetTopWinnerSubscriber extends DefaultSubscriber<AppSharingLeaderBoardResponse> {

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(AppSharingLeaderBoardResponse topWinnerResponse) {
            super.onNext(topWinnerResponse);
            // The whole results list is passed on; the view decides how many entries to show.
            sharingContestLayoutView.renderThreePositions(topWinnerResponse.results);
        }
    }
}
