/*
 * Loads the contest's most recent photos page by page into a per-contest Selfie record taken from
 * VotingContestManager, and applies votes and unvotes optimistically. getMostRecentSelfie decides
 * whether a request is needed, moves the page number forward, drops photos the user flagged,
 * stores the page in the Selfie and then tells the view to redraw or to show an error. vote and
 * unVote change the photo object at once, push the change into the Selfie, call the server, and
 * undo the change if that call fails. The Selfie's canVote flag allows only one vote change at a
 * time.
 */
package com.belredex.allysian.ui.home.contests.voting.mostcurrent;

import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.data.api.ServerAPI;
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

class MostCurrentPresenter extends Presenter<MostCurrentPresenter.MostCurrentView> {

    private Selfie selfie;
    private ContestsRepository contestsRepository;
    private ServerAPI serverAPI = Dependencies.getServerAPI();
    public MostCurrentPresenter(String contestId, ContestsRepository contestsRepository) {
        // The page number, lists and canVote flag live in the Selfie held for this contest id, not
        // in the presenter.
        selfie = VotingContestManager.getsInstance().getSelfie(contestId);
        this.contestsRepository = contestsRepository;
    }

    /**
     * True from the start of a page request until its response or error arrives.
     */
    private boolean isLoading = false;

    public void getMostRecentSelfie(String contestId, boolean isRefresh) {
        // The header photo counts toward the server's total. Example: count 21, header set and 20
        // photos in the list gives 20 + 1 < 21, which is false, so no further page is requested.
        int offsetHeader = (selfie.mostCurrentHeader != null ? 1 : 0);
        // Fetch on refresh, before the first response, or while more pages remain and nothing is loading
        boolean isFetchData = isRefresh || (!selfie.isRequestMostCurrents ||
                selfie.mostCurrents == null ||
                        selfie.mostCurrentList.size() + offsetHeader < selfie.mostCurrents.count)
                && !isLoading;
        // !isLoading guards both the first request and the paging clause. A refresh still goes
        // out while another load is running.
        if (!isFetchData) return;
        // A refresh resets to 0 so that the increment below asks for page 1 again.
        if(isRefresh){
            selfie.mostCurrentPage = 0;
        }
        // Pages start at 1; the first load goes from 0 to 1.
        selfie.mostCurrentPage++;
        isLoading = true;
        MostCurrentView view = view();
        if (view != null) view.showLoading();
        subscriptions.add(contestsRepository.getMostRecentSelfie(contestId, selfie.mostCurrentPage)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    // This runs on the main thread, which reads the Selfie's lists, so the page is
                    // filtered and stored there before the view is notified.
                    isLoading = false;
                    response.results = filterPhotoContest(response.results);
                    selfie.setMostCurrent(response, isRefresh);
                    return response;
                })
                .subscribe(response -> {
                    // Set only on success, so after a failed first load the next call fetches
                    // again.
                    selfie.isRequestMostCurrents = true;
                    isLoading = false;
                    MostCurrentView view1 = view();
                    if (view1 != null) view1.showMostRecent();
                }, error -> {
                    // Rolls the page back so the next attempt requests the same page instead of
                    // skipping it.
                    selfie.mostCurrentPage--;
                    isLoading = false;
                    MostCurrentView view1 = view();
                    if (view1 != null) view1.showError();
                }));
    }

    /**
     * Returns a new list, in the same order, without the photos the user flagged; items must not
     * be null or the loop throws.
     */
    private List<SelfieContestPhoto> filterPhotoContest(List<SelfieContestPhoto> items){
        List<SelfieContestPhoto> selfieContestPhotos = new ArrayList<>();
        for(SelfieContestPhoto selfieContestPhoto : items){
            if(!selfieContestPhoto.bad_flagged_by_me){
                selfieContestPhotos.add(selfieContestPhoto);
            }
        }
        return selfieContestPhotos;
    }

    public void vote(String contestId, SelfieContestPhoto selfieContestPhoto) {
        // Taps made while another vote change is pending are ignored.
        if (!selfie.canVote) return;
        selfie.canVote = false;
        // Optimistic update: the count and flag change before the server answers.
        selfieContestPhoto.votes++;
        selfieContestPhoto.voted = true;

        // Every subscription runs updateVotes again on an io thread, and the failure path below
        // reuses it to push the reverted values.
        Observable<Boolean> observable = Observable.create(subscriber -> {
            Log.e("Thread", Thread.currentThread().getName());
            selfie.updateVotes(selfieContestPhoto, true, null);
            subscriber.onNext(true);
        });
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o1 -> {
                    MostCurrentView view = view();
                    // Child vote state is updated only while a view is attached.
                    if (view != null) {
                        selfie.updateChildVotes(selfieContestPhoto, true, null);
                    }

                    // canVote is set back to true only once the server call ends: directly on
                    // success, or after the rollback on error.
                    contestsRepository.voteSelfiePhoto(contestId, selfieContestPhoto.id)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(response -> selfie.canVote = true
                                    , error -> {
                                        // Reverts the optimistic change, then re-runs the
                                        // observable so the Selfie picks up the restored count
                                        // before voting is allowed again.
                                        selfieContestPhoto.votes--;
                                        selfieContestPhoto.voted = false;
                                        observable.subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(o -> {

                                                    MostCurrentView view1 = view();
                                                    if (view1 != null) {
                                                        selfie.updateChildVotes(selfieContestPhoto, true, null);

                                                    }

                                                    selfie.canVote = true;

                                                }, Throwable::printStackTrace);
                                    });
                });

    }

    /**
     * Mirror of vote: decrements at once, calls the server to unvote, and adds the vote back if
     * that call fails.
     */
    public void unVote(String contestId, final SelfieContestPhoto selfieContestPhoto) {
        if (!selfie.canVote) return;
        selfie.canVote = false;
        selfieContestPhoto.votes--;
        selfieContestPhoto.voted = false;
        Observable<Boolean> observable = Observable.create(subscriber -> {
            selfie.updateVotes(selfieContestPhoto, true, null);
            subscriber.onNext(true);
        });
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o1 -> {
                    MostCurrentView view = view();
                    if (view != null) {
                        selfie.updateChildVotes(selfieContestPhoto, true, null);
                    }
                    contestsRepository.unvoteSelfiePhoto(contestId, selfieContestPhoto.id)
                            .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> selfie.canVote = true
                            , error -> {
                                // Restores the vote that was removed optimistically, then pushes
                                // it into the Selfie before re-enabling voting.
                                selfieContestPhoto.votes++;
                                selfieContestPhoto.voted = true;
                                observable.subscribeOn(Schedulers.io()).
                                        observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(o -> {
                                            MostCurrentView view1 = view();
                                            if (view1 != null) {
                                                selfie.updateChildVotes(selfieContestPhoto, true, null);
                                            }
                                            selfie.canVote = true;
                                        }, Throwable::printStackTrace);
                            });
                });
    }

    /**
     * The view also receives the adapter's image events, Selfie updates, header taps and
     * pull-to-refresh.
     */
    public interface MostCurrentView extends MostCurrentAdapter.ShowImageEvent, UpdateListener, HeaderListener, SwipeRefreshLayout.OnRefreshListener {
        void showLoading();

        void showMostRecent();

        void showError();

    }
}
