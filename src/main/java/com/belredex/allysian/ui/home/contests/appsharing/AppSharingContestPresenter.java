/*
 * Loads leaderboard pages into the contest's ViralityContestItem, reports shares to the server and
 * fetches the branding color, passing results to the bound view. The paging cursor pageIndex lives
 * on the item, so it is advanced before each request and stepped back on failure. Network work
 * runs on the io scheduler and view callbacks run on the main thread.
 */
package com.belredex.allysian.ui.home.contests.appsharing;

import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.ShareContentModel;
import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.domain.repository.SharingContestsRepository;
import com.belredex.allysian.ui.base.EndlessRecyclerViewAdapter;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.home.contests.appsharing.manager.AppSharingListener;
import com.belredex.allysian.ui.home.contests.appsharing.manager.ViralityContestItem;
import com.belredex.allysian.ui.home.contests.appsharing.manager.ViralityContestManager;
import com.belredex.allysian.utils.CommonUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AppSharingContestPresenter extends Presenter<AppSharingContestPresenter.View> {

    private SharingContestsRepository sharingContestsRepository;
    /**
     * Used only by setSharedContent. The leaderboard goes through the repository.
     */
    private ServerAPI serverAPI = Dependencies.getServerAPI();
    private ViralityContestItem viralityContestItem;
    private GetBrandingColor getBrandingColor;

    AppSharingContestPresenter(int contestId, GetBrandingColor getBrandingColor, SharingContestsRepository sharingContestsRepository) {
        this.sharingContestsRepository = sharingContestsRepository;
        // Looked up by the constructor's id. When it is null, every leaderboard request returns
        // without effect.
        viralityContestItem = ViralityContestManager.getsInstance().getViralityContestItem(contestId);
        this.getBrandingColor = getBrandingColor;
    }

    void requestLeaderBoard(int idContest, int pageSize, boolean isRefresh) {
        // The view is captured once here, so later callbacks use this reference rather than
        // calling view() again.
        AppSharingContestPresenter.View contentView = view();
        //check network connectivity
        if (contentView != null && !CommonUtils.isNetworkOnline(contentView.getContext())) {
            // When offline, a toast is shown and no view callback runs.
            Toast.makeText(contentView.getContext(), contentView.getContext().getString(R.string.errors_connection), Toast.LENGTH_SHORT).show();
            return;
        }

        if (viralityContestItem == null) {
            return;
        }

        if (!isRefresh) {
            if (viralityContestItem.leaderBoardResponse != null) {
                // A non-refresh request stops once the list holds at least the server count.
                if (viralityContestItem.leaderBoardUserList.size() >= viralityContestItem.leaderBoardResponse.count) {
                    return;
                }
            }
        } else viralityContestItem.pageIndex = 0;


        // Pages start at 1. The first request uses page 1, and a refresh from any page also goes
        // back to page 1.
        viralityContestItem.pageIndex++;


        Subscription subscription = sharingContestsRepository.getLeaderBoardAppSharingContest(idContest, viralityContestItem.pageIndex, pageSize).map(leaderBoardResponseKudosReq -> {
            if (leaderBoardResponseKudosReq != null) {
                // Runs on the io thread and updates the item's lists before showDataLeaderBoard
                // reads them on the main thread.
                viralityContestItem.updateDataLeaderBoards(leaderBoardResponseKudosReq, isRefresh);
                viralityContestItem.updateIsWinnerForCurrentUser();
            }
            return leaderBoardResponseKudosReq;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(leaderBoardResponseKudosReq -> {
                    if (contentView != null)
                        contentView.showDataLeaderBoard();
                }, throwable -> {
                    // Steps the cursor back so the next request retries the same page. For
                    // example, a failed page 3 leaves pageIndex at 2.
                    viralityContestItem.pageIndex--;
                    if (contentView != null) {
                        contentView.showErrorUi(throwable);
                    }
                });

        // Added to the inherited subscriptions collection.
        subscriptions.add(subscription);
    }

    public void setSharedContent(String
                                         userId, String postId, int shareNumber, String shareType, String linkShare) {

        AppSharingContestPresenter.View contentView = view();
        ShareContentModel shareContentModel = new ShareContentModel.ShareContentBuilder()
                .userId(userId)
                .postId(postId)
                .shareNumber(shareNumber)
                .shareType(shareType)
                .destination(linkShare)
                .build();
        // A successful result is ignored, and only errors reach the view.
        Subscription subscription = serverAPI.shareContentModel(shareContentModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {

                }, throwable -> {
                    if (contentView != null) {
                        contentView.showErrorUi(throwable);
                    }
                });

        subscriptions.add(subscription);

    }

    public void getBrandingColor() {
        getBrandingColor.execute(new BrandingColorSubscriber());
    }

    private class BrandingColorSubscriber extends DefaultSubscriber<String> {
        @Override
        public void onNext(String color) {
            // The color reaches the view only when one is still bound at delivery time.
            super.onNext(color);
            AppSharingContestPresenter.View contextView = view();
            if (null != contextView) {
                contextView.setupBrandingColor(color);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Errors go only to the default handling, so setupBrandingColor is never called and
            // the back button keeps its original tint.
            super.onError(e);
        }
    }

    /**
     * Brings the presenter callbacks, row and header listeners, load-more and refresh listeners
     * into one type, so a single activity serves as all of them.
     */
    public interface View extends MvpView, AppSharingContestAdapter.ListenerAppSharing, EndlessRecyclerViewAdapter.RequestToLoadMoreListener, AppSharingHeaderListener, AppSharingListener, SwipeRefreshLayout.OnRefreshListener {
        void showLoading();

        void showErrorUi(Throwable throwable);

        void showDataLeaderBoard();

        void setupBrandingColor(String color);
    }
}
