/*
 * Loads contest winners page by page from ContestsRepository and keeps the paging state and
 * results in the Selfie that VotingContestManager returns for the contest. Each request runs on an
 * IO thread and removes photos the current user flagged. It then hands the page to the Selfie and
 * tells the attached view, if any, to show winners or an error. isLoading blocks overlapping page
 * loads, while a refresh restarts from page one.
 */
package com.belredex.allysian.ui.home.contests.voting.winners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belredex.allysian.data.api.models.selfiecontest.MyPhotosResponse;
import com.belredex.allysian.data.api.models.selfiecontest.SelfieContestPhoto;
import com.belredex.allysian.domain.repository.ContestsRepository;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.home.contests.voting.HeaderListener;
import com.belredex.allysian.ui.home.contests.voting.manager.Selfie;
import com.belredex.allysian.ui.home.contests.voting.manager.VotingContestManager;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class WinnersPresenter extends Presenter<WinnersPresenter.WinnersView> {

    private ContestsRepository contestsRepository;
    private MyPhotosResponse winners;
    private Selfie selfie;

    private boolean isLoading = false;

    public WinnersPresenter(String contestId, ContestsRepository repository) {
        contestsRepository = repository;

        selfie = VotingContestManager.getsInstance().getSelfie(contestId);
    }

    public void getWinnersSelfie(String contestId, boolean isRefresh) {
        requestWinners(contestId, isRefresh);
    }

    private void requestWinners(String contestId, boolean isRefresh) {
        int row = 0;
        if (!isRefresh) {
            // The header winner counts toward the total: with count 10, nine listed winners plus a
            // header give 10, so no further page is requested.
            row = selfie.winnerHeader != null ? 1 : 0;
            if ((selfie.winners != null
                    && selfie.winnerList.size() + row >= selfie.winners.count)
                    || isLoading) {
                // A refresh skips this check, so it can start even while a load is still in
                // flight.
                return;
            }
        } else {
            // Reset to 0 so that the increment below requests page 1.
            selfie.winnersPage = 0;
        }

        selfie.winnersPage++;

        isLoading = true;
        WinnersView mvpView = view();
        if (mvpView != null) {
            mvpView.showLoading();
        }

        Subscription subscription = contestsRepository.getWinnersSelfie(contestId, selfie.winnersPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    // map runs on the main thread after observeOn, so isLoading and the Selfie are
                    // updated there before the view is notified.
                    isLoading = false;

                    response.results = filterPhotoContest(response.results);

                    selfie.setWinner(response, isRefresh);
                    return response;
                })
                .subscribe(response -> {
                    isLoading = false;

                    WinnersView mvpView1 = view();
                    if (mvpView1 != null) {
                        mvpView1.showWinners();
                    }
                }, e -> {
                    isLoading = false;
                    // Undoes the earlier increment so that the next request retries the same page.
                    selfie.winnersPage--;
                    WinnersView mvpView1 = view();
                    if (mvpView1 != null) {
                        mvpView1.showError();
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Returns a new list in the original order without the photos marked bad_flagged_by_me; an
     * empty input gives an empty list.
     */
    private List<SelfieContestPhoto> filterPhotoContest(List<SelfieContestPhoto> photos) {
        List<SelfieContestPhoto> r = new ArrayList<>();
        for (SelfieContestPhoto photo : photos) {
            if (!photo.bad_flagged_by_me) {
                r.add(photo);
            }
        }
        return r;
    }

    /**
     * Joins the loading callbacks with the adapter image event, the header listener and the
     * swipe-to-refresh listener, so one view implementation serves all of them.
     */
    public interface WinnersView extends MvpView, WinnersAdapter.ShowImageEvent, HeaderListener, SwipeRefreshLayout.OnRefreshListener {

        void showLoading();
        void showWinners();
        void showError();
    }
}
