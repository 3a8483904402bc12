/*
 * Loads a selfie's leaderboard page by page and applies optimistic vote and unvote changes to its
 * photos. The page number, loaded lists, request flag and vote gate all live on a Selfie looked up
 * by id from VotingContestManager, not on this presenter. Leaderboard requests run on an io thread
 * and are delivered on the main thread, where results are filtered, merged into the Selfie, and
 * then the view is told to show the list or an error. A vote changes the photo's count at once,
 * pushes that through the Selfie, then calls the repository and reverts the change if the call
 * fails.
 */
package com.belredex.allysian.ui.home.contests.voting.leaderboard;

import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belredex.allysian.data.api.models.selfiecontest.SelfieContestPhoto;
import com.belredex.allysian.domain.repository.ContestsRepository;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.home.contests.voting.HeaderListener;
import com.belredex.allysian.ui.home.contests.voting.manager.Selfie;
import com.belredex.allysian.ui.home.contests.voting.manager.UpdateListener;
import com.belredex.allysian.ui.home.contests.voting.manager.VotingContestManager;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class LeaderBoardPresenter extends Presenter<LeaderBoardPresenter.LeaderBoardView> {
    private ContestsRepository contestsRepository;
    /**
     * Blocks overlapping non-refresh page loads; it is cleared on both the success and the error
     * path so the next page can be asked for.
     */
    private boolean isLoading = false;
    /**
     * Holds paging state and the leaderboard lists; every read and write of them in this class
     * goes through this object.
     */
    private Selfie selfie;

    public LeaderBoardPresenter(String selfie_id, ContestsRepository contestsRepository) {
        // The lookup happens once, so the selfieId later passed to getLeaderBoardSelfie only picks
        // the network resource and never switches this Selfie.
        selfie = VotingContestManager.getsInstance().getSelfie(selfie_id);
        this.contestsRepository = contestsRepository;
    }

    /**
     * Single entry point for both the first or next page and pull-to-refresh.
     */
    public void getLeaderBoardSelfie(String selfieId, boolean isPullToRefresh) {
        requestLeaderBoards(selfieId, isPullToRefresh);
    }

    /**
     * A non-refresh call is dropped while a request is already in flight, or once a first page
     * has loaded and every entry is held.
     */
    private void requestLeaderBoards(String selfieId, boolean isRefresh) {
        if (!isRefresh) {
            // The header photo is counted as part of the leaderboard total
            int extraItem = selfie.leaderBoardHeader != null ? 1 : 0;
            // Worked case: with a header present, 19 list items plus 1 makes 20, which meets a
            // server count of 20 and stops; 18 plus 1 would still fetch another page.
            if ((selfie.isRequestLeaderBoards && selfie.leaderBoards != null
                            && selfie.leaderBoardList.size() + extraItem >= selfie.leaderBoards.count) || isLoading) {
                return;
            }
        } else {
            // Reset to 0 so the increment below asks for page 1; a refresh also skips the
            // in-flight check, so it can start while a page load is running.
            selfie.leaderBoardPage = 0;
        }
        // The page is raised before the request, so the error path must lower it again; for
        // example, a failed page 2 drops back to 1 and the next call asks for page 2 again.
        selfie.leaderBoardPage++;
        isLoading = true;
        LeaderBoardView view = view();
        // The view is null-checked because the presenter can outlive it.
        if (view != null) view.showLoading();
        // This map runs on the main thread, so filtering and setLeaderBoard change the shared
        // lists on the thread that reads them.
        subscriptions.add(contestsRepository.getLeaderBoardSelfie(selfieId, selfie.leaderBoardPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
            isLoading = false;
            // Photos the current user flagged as bad are removed before they reach the Selfie's
            // lists.
            response.results = filterPhotoContest(response.results);
            // The refresh flag is passed through so the Selfie knows this page came from a reset.
            selfie.setLeaderBoard(response, isRefresh);
            return response;
        })
                .subscribe(response -> {
                    // Only after this is set can the count check above skip requests.
                    selfie.isRequestLeaderBoards = true;
                    isLoading = false;
                    LeaderBoardView _view = view();
                    if (_view != null) _view.showLeaderBoard();
                }, error -> {
                    isLoading = false;
                    // Undoes the early increment so a failed page is requested again, not skipped.
                    selfie.leaderBoardPage--;
                    LeaderBoardView _view = view();
                    if (_view != null) _view.showError();
                }));
    }

    /**
     * Builds a new list in the original order; an empty input gives an empty list.
     */
    private List<SelfieContestPhoto> filterPhotoContest(List<SelfieContestPhoto> results) {
        List<SelfieContestPhoto> temp = new ArrayList<>();
        for (SelfieContestPhoto itemType : results) {
            if (!itemType.bad_flagged_by_me) {
                temp.add(itemType);
            }
        }
        return temp;
    }

    public void vote(String contestId, SelfieContestPhoto selfieContestPhoto) {
        // The canVote gate allows one vote or unvote at a time for this Selfie; it reopens only
        // when the server call succeeds or the rollback has been pushed.
        if (!selfie.canVote) return;
        selfie.canVote = false;
        // The count changes before the server answers, so the screen updates at once.
        selfieContestPhoto.votes += 1;
        selfieContestPhoto.voted = true;
        // Runs updateVotes off the main thread and emits once; it reads the photo object when
        // subscribed, so the rollback reuses it to push the reverted values.
        Observable<Boolean> observable = Observable.create(subscriber -> {
            // Logs which thread runs the update, at error level.
            Log.e("Thread", Thread.currentThread().getName());
            selfie.updateVotes(selfieContestPhoto, true, null);
            subscriber.onNext(true);
        });
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    HeaderListener headerListener = view();
                    if (headerListener != null) {
                        // Child views are updated only while a view is attached.
                        selfie.updateChildVotes(selfieContestPhoto, true, null);
                    }
                    // The server call starts only after the local update has been delivered on the
                    // main thread.
                    contestsRepository.voteSelfiePhoto(contestId, selfieContestPhoto.id)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(voteSelfieContestResponse -> {
                                        selfie.canVote = true;
                                    },
                                    ex -> {
                                        // Roll back the optimistic vote
                                        selfieContestPhoto.votes -= 1;
                                        selfieContestPhoto.voted = false;
                                        // Subscribing again reruns updateVotes with the reverted
                                        // count, then refreshes child views before the gate
                                        // reopens.
                                        observable.subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(aBoolean -> {
                                                            HeaderListener headerListener2 = view();
                                                            if (headerListener2 != null) {
                                                                selfie.updateChildVotes(selfieContestPhoto, true, null);
                                                            }
                                                            selfie.canVote = true;
                                                        },
                                                        throwable -> {
                                                            throwable.printStackTrace();
                                                        });
                                    });
                });
    }

    /**
     * Mirrors vote with the signs swapped; for example, 5 votes and voted true becomes 4 and
     * false, and a server failure restores 5 and true.
     */
    public void unVote(String contestId, SelfieContestPhoto selfieContestPhoto) {
        if (!selfie.canVote) return;
        selfie.canVote = false;
        selfieContestPhoto.votes -= 1;
        selfieContestPhoto.voted = false;
        Observable<Boolean> observable = Observable.create(subscriber -> {
            // Passes the same true flag that vote passes.
            selfie.updateVotes(selfieContestPhoto, true, null);
            subscriber.onNext(true);
        });
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    HeaderListener headerListener = view();
                    if (headerListener != null) {
                        selfie.updateChildVotes(selfieContestPhoto, true, null);
                    }
                    contestsRepository.unvoteSelfiePhoto(contestId, selfieContestPhoto.id)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(voteSelfieContestResponse -> {
                                        selfie.canVote = true;
                                    },
                                    ex -> {
                                        // Roll back the optimistic unvote
                                        selfieContestPhoto.votes += 1;
                                        selfieContestPhoto.voted = true;
                                        observable.subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(aBoolean -> {
                                                            HeaderListener headerListener2 = view();
                                                            if (headerListener2 != null) {
                                                                selfie.updateChildVotes(selfieContestPhoto, true, null);
                                                            }
                                                            selfie.canVote = true;
                                                        },
                                                        throwable -> {
                                                            throwable.printStackTrace();
                                                        });
                                    });
                });
    }

    /**
     * One view object serves adapter image events, update callbacks, header callbacks and swipe
     * refresh, which is why view() can be assigned to a HeaderListener above.
     */
    public interface LeaderBoardView extends LeaderBoardAdapter.ShowImageEvent, UpdateListener, HeaderListener, SwipeRefreshLayout.OnRefreshListener {
        void showLoading();

        void showLeaderBoard();

        void showError();
    }
}
