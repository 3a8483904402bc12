/*
 * Defines everything the home screen's view must handle. It extends MvpView plus several listener
 * interfaces: dashboard, adapter card, swipe refresh, load-more, voting, dialog clicks, reload,
 * white-label updates and recognition wall. One implementing class therefore receives every
 * callback the home screen's parts send. Its own methods show loading, error and content states
 * for each home section, and open other screens.
 */
package com.belredex.allysian.ui.home;

import android.content.DialogInterface;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belredex.allysian.data.api.models.CognifitResponse;
import com.belredex.allysian.data.api.models.GetTasksResponse;
import com.belredex.allysian.data.api.models.TaskTypeResponse;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.api.models.WidgetResponse;
import com.belredex.allysian.data.api.models.selfiecontest.VotingContest;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.Category;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.ui.base.EndlessRecyclerViewAdapter;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.home.dashboard.ActionsDashboardFragment;
import com.belredex.allysian.ui.home.dashboard.ActionsDashboardLayout;
import com.belredex.allysian.utils.listener.ListenerUpdateWL;

import java.util.List;

public interface HomeView extends MvpView,
        ActionsDashboardLayout.Listener,
        HomeAdapter.Listener,
        SwipeRefreshLayout.OnRefreshListener,
        EndlessRecyclerViewAdapter.RequestToLoadMoreListener,
        VotingAdapter.VotingListener,
        DialogInterface.OnClickListener,
        ListenerReload,
        ListenerUpdateWL,
        RecognitionWallLayout.RecognitionWallListener{

    void showNotificationUnseen(int count);

    void showLoading();

    void showError(Throwable error);

    /**
     * Feed states; isRefresh in showActivitiesUi tells a pull-to-refresh result from a further
     * page.
     */
    void showLoadingActivitiesUi();

    void showErrorActivitiesUi(Throwable error);

    /**
     * showNewActivity adds one activity on its own, without reloading the whole list.
     */
    void showActivitiesUi(List<ActivityItem> items, boolean isRefresh);

    void showNewActivity(ActivityItem activity);

    void openActivity(ActivityItem item);

    /**
     * Loading, success and error states for the top-users section.
     */
    void showLoadingTopUsersUi();

    void showTopUserUi(List<UserEntity> items);

    void showErrorTopUsersUi(Throwable error);

    void hideLoadingLike();

    void hideLoading();

    void showLoadingLike();

    void hideLoadingUI();

    /**
     * Same signature as in HomeAdapter.Listener, so one implementation serves both.
     */
    void showLoadingCommentUi(ActivityItem item);

    void showBrainEnhancingActionsUi(GetTasksResponse data);

    /**
     * Loading, error and content states for the app-sharing contest.
     */
    void showLoadingAppSharingContestUi();
    void showErrorAppSharingContestUi(Throwable throwable);
    void showAppSharingContestUI(boolean isStillHasContestOpenning);

    void showCognifit(CognifitResponse data);

    void showLearnDialogUi();

    void showBrainEnhancingActionsIdUi(Category category, String sessionId);

    void showFlagContentSuccess(ActivityItem item);

    void showUnPublished();

    void showWidget(WidgetResponse data);

    /**
     * Receives the same feature items that HomeAdapter uses for its header rows.
     */
    void showUIView(List<WhiteLabelSettingResponse.HomeScreenFeature.Item> items);

    void showBrainEnhancingDialogUi(String socketMessage);
    void showSelfieContents(List<VotingContest> listData);
    void showDataTaskTypeSelfie(TaskTypeResponse data, ActionsDashboardFragment.onDialogActionListener listener);

    /**
     * Show or hide the error state of the item list.
     */
    void showErrorLoadingItems();
    void hideErrorLoadingItems();
    void lockedPost();

    /**
     * Navigation targets for training and channel call-to-action cards.
     */
    void goToTrainning(String channelName, String programTitle, String sessionId, String channelType);
    void goToChannels(String channelId, String channelCustomName, String channelType);

}
