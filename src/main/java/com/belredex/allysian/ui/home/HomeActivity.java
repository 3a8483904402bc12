/*
 * Runs the home screen as a single RecyclerView: a fixed set of header layouts (widget, sharing
 * contest, badges, actions dashboard, challenges, voting contest, recognition wall) followed by an
 * endlessly paged activity feed. onCreate connects the socket listener, registers two broadcast
 * receivers and builds a HomePresenter bound to this HomeView. The presenter then drives the
 * screen through the overridden callbacks, and showUIView builds the list, starts the widget timer
 * and calls loadDashboard. Socket events arrive off the UI thread and go through runOnUiThread
 * before they touch the adapter or the contest layouts. list_actions_current mirrors the adapter's
 * data source, and onDestroy unbinds presenters, unregisters receivers and releases every layout
 * in turn.
 */
package com.belredex.allysian.ui.home;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.CognifitResponse;
import com.belredex.allysian.data.api.models.GetTasksResponse;
import com.belredex.allysian.data.api.models.TaskTypeResponse;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.api.models.WidgetResponse;
import com.belredex.allysian.data.api.models.selfiecontest.SelfieContestPhoto;
import com.belredex.allysian.data.api.models.selfiecontest.VotingContest;
import com.belredex.allysian.data.api.models.viralitycontest.ViralityContest;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.Category;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.repository.ActionTasksUpdateRepository;
import com.belredex.allysian.data.repository.ChallengesDataRepository;
import com.belredex.allysian.data.repository.ChannelDataRepository;
import com.belredex.allysian.data.repository.ContestsDataRepository;
import com.belredex.allysian.data.repository.SharingContestsDataRepository;
import com.belredex.allysian.data.repository.TaskDataRepository;
import com.belredex.allysian.data.repository.TrainingDataRepository;
import com.belredex.allysian.data.repository.UserActivitiesDataRepository;
import com.belredex.allysian.data.repository.ViralityStatsRepository;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.data.repository.WidgetDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.interactor.home.GetHomeScreenFeature;
import com.belredex.allysian.event_bus.appsharingcontest.CloseAppSharingContestEvent;
import com.belredex.allysian.event_bus.badges.WinBadge;
import com.belredex.allysian.event_bus.broadcast.UpdateWLSetting;
import com.belredex.allysian.event_bus.selfiecontest.UploadPhotoEventModel;
import com.belredex.allysian.event_bus.selfiecontest.VoteEventModel;
import com.belredex.allysian.event_bus.socket.CommentEvent;
import com.belredex.allysian.event_bus.socket.LikeEvent;
import com.belredex.allysian.event_bus.socket.listener.SimpleListener;
import com.belredex.allysian.preferences.AppSharedPreferences;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.base.EndlessRecyclerViewAdapter;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.home.activitycard.ActivityViewHolder;
import com.belredex.allysian.ui.home.contests.appsharing.SharingContestLayout;
import com.belredex.allysian.ui.home.contests.appsharing.manager.ViralityContestItem;
import com.belredex.allysian.ui.home.contests.appsharing.manager.ViralityContestManager;
import com.belredex.allysian.ui.home.contests.badges.Badge;
import com.belredex.allysian.ui.home.contests.badges.home.BadgeHomeLayout;
import com.belredex.allysian.ui.home.contests.challenge.ChallengeCategoryLayout;
import com.belredex.allysian.ui.home.contests.voting.VotingContestLayout;
import com.belredex.allysian.ui.home.contests.voting.manager.Selfie;
import com.belredex.allysian.ui.home.contests.voting.manager.VotingContestManager;
import com.belredex.allysian.ui.home.dashboard.ActionsDashboardFragment;
import com.belredex.allysian.ui.home.dashboard.ActionsDashboardLayout;
import com.belredex.allysian.ui.main.MainActivity;
import com.belredex.allysian.ui.user.profile.ProfileActivity;
import com.belredex.allysian.ui.user.setting.user_edit.EditProfileActivity;
import com.belredex.allysian.ui.view.BetterViewAnimator;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;
import com.belredex.allysian.ui.widget.CoinMapper;
import com.belredex.allysian.ui.widget.WidgetLayout;
import com.belredex.allysian.utils.ActionIconImageLoader;
import com.belredex.allysian.utils.CommonUtils;
import com.belredex.allysian.utils.DateUtils;
import com.belredex.allysian.utils.DialogHelper;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.ShareUtils;
import com.belredex.allysian.utils.StringUtil;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.decorations.SpaceItemDecoration;
import com.belredex.allysian.utils.downloadimage.FileUtil;
import com.belredex.allysian.utils.downloadimage.ImageLoader;
import com.belredex.allysian.utils.downloadimage.ImageLoaderManager;
import ul.helpers.imagepicker.MediaItem;
import ul.helpers.imagepicker.utils.FileCache;
import com.belredex.allysian.utils.listener.FlagContentListener;
import com.belredex.allysian.utils.listener.SwipeRefreshLayoutToggleScrollListener;
import com.belredex.allysian.utils.uicomponents.PreferencesManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import ul.helpers.GeneralHelper;

public class HomeActivity extends BaseActivity implements HomeView, ActionsDashboardFragment.onDashBoardListener {

    public static final String TAG = "HomeActivity";
    /**
     * Public and static, so the value outlives any single instance and any class can set it. While
     * it is true, loadDashboard shows the loading dialog and reloads the user environment
     * settings. Only a successful callback clears it, so a failed reload is tried again on the
     * next loadDashboard.
     */
    public static boolean isChangeUserEnv = false;
    /**
     * showUIView rebuilds it from scratch on every call, mapping each home screen item's key to
     * its title. If two items share a key, the later item's title wins, as with any HashMap put.
     */
    public static HashMap<String, String> mapInfoItems;
    /**
     * The same string builds the intent in intentToForceReload and the filter in
     * registerForceReloadBroadcast, so a broadcast sent with that intent matches the receiver
     * registered here.
     */
    private static final String ACTION_BROADCAST_FORCE_RELOAD = "force-reload";
    @BindView(R.id.rvActions)
    RecyclerView rvActions;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.home_progress)
    ProgressBar progressBar;
    @BindView(R.id.home_error_loading_linear_layout)
    LinearLayout errorLoadingLayout;
    @BindView(R.id.home_animator)
    BetterViewAnimator animatorView;
    /**
     * Passed as the request code when the interest editor is opened from onInterestsClick.
     */
    private final int HOME_ACTIVITY_OPEN_USER_EDIT_INTERESTS = 2;
    private HomePresenter homePresenter;
    private SharingContestLayout sharingContestLayout;
    private BadgeHomeLayout badgeHomeLayout;
    private ActionsDashboardLayout actionsDashboardLayout;
    private ChallengeCategoryLayout challengeCategoryLayout;
    private WidgetLayout widgetLayout;
    private UserDBEntity currentUser;
    private ImageLoader imageLoader;
    private EndlessRecyclerViewAdapter endlessRecyclerViewAdapter;
    private HomeAdapter homeAdapter;
    private RecognitionWallLayout recognitionWallLayout;
    /**
     * Holds the adapter position most recently chosen for playback by the scroll listener. An idle
     * scroll whose first completely visible position equals this value is skipped, so the same
     * video is not restarted. Starts at 0.
     */
    private int PreviousVisiblePosition;
    /**
     * Created at most once, in showUIView, and only when a widget item exists. Cancelled first in
     * onDestroy, so its background thread stops calling the presenter.
     */
    private Timer timer;
    private VotingContestLayout votingContestLayout;
    /**
     * The last response passed to showBrainEnhancingActionsUi, and null until then. While it is
     * null, callDialogDashboardById shows a loading toast instead of a dialog, and onLinkTo does
     * nothing.
     */
    private GetTasksResponse getTasksResponse = null;
    private Dialog dialogLike;
    private UpdateWLSetting updateWLBroadCast;
    private ReloadBroadcastReceiver reloadBroadcastReceiver;
    private ProgressDialog loadingDialog;
    /**
     * Tag ids chosen in the tag screens and returned through onActivityResult. The post ids and
     * tagOperatorPost are passed to every loadActivities call. resetRecognitionWallFilter sets
     * both post fields to null.
     */
    private List<Integer> selecttagIdsUser = new ArrayList<>();
    private List<Integer> selecttagIdsPost = new ArrayList<>();
    /**
     * Holds whatever homeAdapter.getDataSource() last returned. It is reassigned after each page
     * is shown and after each socket item is added at the top, and removeCardFromTheWall searches
     * and removes from it.
     */
    private List<ActivityItem> list_actions_current = new ArrayList<>();
    /**
     * Starts as "AND" and is replaced by the FILTER extra of a post-tag result (request 18).
     */
    private String tagOperatorPost = "AND";
    /**
     * The cache file URI built by configPathImageURI. The photo dialogs and camera receive it, and
     * a RESULT_OK for request code 10 reads its path back to find the image to upload.
     */
    private Uri imageURI;
    private boolean isWidget = false;
    /**
     * Set true when the device is offline at creation or when loading activities fails. Once true,
     * showError drops every later error. Nothing here sets it back to false.
     */
    private boolean isErrorNetwork = false;
    /**
     * Every RESULT_OK in onActivityResult leaves this true, even for tag results, because the
     * image block sets it after the tag block. The next loadDashboard or onRefresh then skips its
     * reload once and clears the flag.
     */
    private boolean isSelfie = false;
    /**
     * True between onResume and onPause. Badge-win socket events use it to choose between showing
     * the popup now and saving the badge through the presenter.
     */
    private boolean isActivityVisible;
    /**
     * Keeps the sharing contest start popup to at most one showing per instance, even though
     * showAppSharingContestUI runs on every contest reload.
     */
    private boolean isAppSharingStartPopupShow;
    /**
     * getMapTasksCount hands out a copy of this map, while setMapTasksCount stores the caller's
     * map itself.
     */
    private Map<Integer, Integer> mapTasksCount = new HashMap<>();

    /**
     * Socket callbacks, connected in onCreate. Each change to views or adapters is posted with
     * runOnUiThread because events arrive on the socket's thread. onDestroy sets this field to
     * null, and release() disconnects the socket afterwards.
     */
    private SimpleListener listener = new SimpleListener() {
        @Override
        public void onNewActivityEvent(ActivityItem activityItem) {
            // The catch covers only the call that posts the lambda. The lambda itself runs later
            // on the UI thread, outside this try block.
            try {
                runOnUiThread(() -> {
                    if (homeAdapter != null && activityItem != null) {
                        String envId = null;
                        // The environment id is read from the static presenter on
                        // WhiteLabelSettingActivity and written to preferences on every event, not
                        // only when it changes.
                        if (WhiteLabelSettingActivity.whiteLabelSettingPresenter != null &&
                                WhiteLabelSettingActivity.whiteLabelSettingPresenter.getUserEnv() != null) {
                            envId = WhiteLabelSettingActivity.whiteLabelSettingPresenter.getUserEnv().user_env_id;
                            AppSharedPreferences.getInstance().putString(HomeActivity.this, AppSharedPreferences.PREF_KEY.ENV_ID,
                                    envId);
                        }
                        // An item is dropped only when both ids are non-empty and differ. For
                        // example, item env "a" with current env "b" is dropped, while an item
                        // with an empty env id is always added.
                        if (!StringUtil.isEmptyString(activityItem.user_env_id)
                                && !StringUtil.isEmptyString(envId)
                                && !activityItem.user_env_id.equals(envId)) {
                            return;
                        }
                        homeAdapter.addItemAtFirst(activityItem);
                        // Re-read after the insert so removeCardFromTheWall searches the list that
                        // now includes the new item.
                        list_actions_current = homeAdapter.getDataSource();
                    }
                });
            } catch (NullPointerException e) {
                e.getLocalizedMessage();
            }
        }

        @Override
        public void onLikeEvent(LikeEvent likeEvent) {
            try {
                runOnUiThread(() -> {
                    if (homeAdapter != null) {
                        homeAdapter.updateItem(likeEvent);
                    }
                });
            } catch (NullPointerException e) {
                e.getLocalizedMessage();
            }
        }

        @Override
        public void onCommentEvent(CommentEvent commentEvent) {
            try {
                runOnUiThread(() -> {
                    if (homeAdapter != null) {
                        homeAdapter.updateItem(commentEvent);
                    }
                });
            } catch (NullPointerException e) {
                e.getLocalizedMessage();
            }
        }

        @Override
        public void onDeleteActivity(String activityId) {
            // The wall's list is the adapter's: changed on the socket's thread, it is inconsistent
            // with a layout running on the UI thread.
            runOnUiThread(() -> removeCardFromTheWall(activityId));
        }

        @Override
        public void onVote(String event, VoteEventModel voteEventModel) {
            // The contest's Selfie comes from the shared VotingContestManager singleton. Its vote
            // totals are updated here on the socket thread, while the child votes and the home
            // card are updated on the UI thread.
            Selfie selfieEv = VotingContestManager.getsInstance().getSelfie(voteEventModel.id);
            if (selfieEv != null) {
                selfieEv.updateVotes(voteEventModel.photo, false, voteEventModel.user.user_id);
            }
            runOnUiThread(() -> {
                if (selfieEv != null) {
                    selfieEv.updateChildVotes(voteEventModel.photo, false, voteEventModel.user.user_id);
                    upDateSelfieContestHome(voteEventModel.id, selfieEv);
                }
            });
        }

        @Override
        public void onUploadPhoto(String event, UploadPhotoEventModel uploadPhotoEventModel) {
            if (uploadPhotoEventModel != null) {
                // Whether or not a contest id matches, setSelfies is called with the whole list,
                // so the card redraws either way.
                runOnUiThread(() -> {
                    if (votingContestLayout == null) {
                        return;
                    }
                    for (VotingContest votingContest : votingContestLayout.getVotingContests()) {
                        if (votingContest.id.equals(uploadPhotoEventModel.id)) {
                            votingContest.most_recent = uploadPhotoEventModel.photo;
                            // Changes the photo object that came from the event by attaching the
                            // uploader, and stores that object as the contest's most recent photo.
                            votingContest.most_recent.user = uploadPhotoEventModel.user;
                            break;
                        }
                    }
                    votingContestLayout.setSelfies(votingContestLayout.getVotingContests());
                });
            }
        }

        @Override
        public void onCloseSharingContest(CloseAppSharingContestEvent event) {
            if (event != null && event.contest != null) {
                // Events for contests missing from ViralityContestManager are ignored, so no
                // winner banner appears for them.
                ViralityContestItem item = ViralityContestManager.getsInstance().getViralityContestItem(event.contest.id);
                if (item != null) {
                    item.updateViralityContest(event);
                    runOnUiThread(() -> {
                        if (sharingContestLayout != null) {
                            sharingContestLayout.showWinnerBanner(event.contest);
                        }
                    });
                }
            }
        }

        @Override
        public void onNormalWinBadge(WinBadge winBadge) {
            // A normal badge win only refreshes the badge list and never shows a popup, unlike the
            // two handlers below.
            updateBadgeHomeLayout();
        }

        @Override
        public void onOthersWinBadge(WinBadge winBadge) {
            // Popups need a visible activity, so while this one is hidden the badge is handed to
            // the presenter to save instead.
            if (isActivityVisible) {
                verifyBadgePopUp(winBadge);
            } else {
                homePresenter.saveWinBadge(winBadge);
            }
            updateBadgeHomeLayout();
        }

        @Override
        public void onActionWinBadge(WinBadge winBadge) {
            if (isActivityVisible) {
                verifyBadgePopUp(winBadge);
            } else {
                homePresenter.saveWinBadge(winBadge);
            }
            updateBadgeHomeLayout();
        }

        private void updateBadgeHomeLayout() {
            if (badgeHomeLayout != null) {
                badgeHomeLayout.updateBadgesList();
            }
        }

        @Override
        public void deletePhoto(VoteEventModel voteEventModel) {
            Selfie selfieEv = VotingContestManager.getsInstance().getSelfie(voteEventModel.id);
            if (selfieEv != null) {
                selfieEv.updateDeletePhoto(voteEventModel.photo);
            }
            runOnUiThread(() -> {
                if (selfieEv != null) {
                    selfieEv.updateDeletePhotos(voteEventModel.photo);
                    upDateSelfieContestHome(voteEventModel.id, selfieEv);
                }
            });
        }

        @Override
        public void reportPhoto(VoteEventModel voteEventModel) {
            // Updates the manager's Selfie in the same way as deletePhoto. It differs only in not
            // calling upDateSelfieContestHome, so the home card keeps its current headers.
            Selfie selfieEv = VotingContestManager.getsInstance().getSelfie(voteEventModel.id);
            if (selfieEv != null) {
                selfieEv.updateDeletePhoto(voteEventModel.photo);
            }
            runOnUiThread(() -> {
                if (selfieEv != null) {
                    selfieEv.updateDeletePhotos(voteEventModel.photo);
                }
            });
        }

    };

    public HomeActivity() {
    }

    /**
     * Returns a bare intent carrying only the force-reload action, for use as a broadcast that
     * reaches the receiver registered in onCreate.
     */
    public static Intent intentToForceReload() {
        Intent i = new Intent();
        i.setAction(ACTION_BROADCAST_FORCE_RELOAD);
        return i;
    }

    /**
     * Finds the card by activityId, removes it from list_actions_current and reloads the feed,
     * then broadcasts the deletion. It returns early, with no reload and no broadcast, when the
     * list is null or empty, the id is null, no card matches, or the presenter is already gone.
     */
    private void removeCardFromTheWall(String activityId) {
        if (list_actions_current == null ||
                (list_actions_current != null && list_actions_current.size() <= 0)
                || activityId == null)
            return;

        int index = 0, find = 0;
        for (ActivityItem activityItem : list_actions_current) {
            if (activityItem.activityId.equals(activityId)) {
                // Removing inside a for-each and then breaking at once is what keeps the iterator
                // from throwing ConcurrentModificationException: it is never advanced after the
                // removal.
                list_actions_current.remove(activityItem);
                find = 1;
                break;
            }
            index++;
        }
        if (find == 0 || homePresenter == null)
            return;

        // The index decides which page is requested. A card found at index 3 reloads from the
        // first page (true), while one at index 25 asks for the next page (false).
        if (index <= 10) {
            homePresenter.loadActivities(true, selecttagIdsPost, tagOperatorPost);
        } else if (index > 10) {
            homePresenter.loadActivities(false, selecttagIdsPost, tagOperatorPost);
        }
        Navigator.sendBroadDeleteActivity(this);
    }

    /**
     * Copies the Selfie's leader and most-recent headers into the contest with the matching id,
     * then redraws. If either header is missing, it asks the presenter to fetch voting contests
     * again instead. Only the first matching contest is handled. It reads votingContestLayout
     * without a null check, so the layout must already exist.
     */
    private void upDateSelfieContestHome(String idContest, Selfie selfieEv) {
        VotingContest selected = null;
        boolean isSelected = false;
        for (VotingContest votingContest : votingContestLayout.getVotingContests()) {
            if (votingContest.id.equals(idContest)) {
                if (selfieEv.leaderBoardHeader != null && selfieEv.mostCurrentHeader != null) {
                    votingContest.current_leader = selfieEv.leaderBoardHeader;
                    votingContest.most_recent = selfieEv.mostCurrentHeader;
                    selected = votingContest;
                    isSelected = true;
                } else {
                    homePresenter.getVotingContest();
                }
                break;
            }
        }
        if (selected != null && isSelected) {
            // Callers already run on the UI thread, and runOnUiThread then executes the lambda at
            // once rather than queueing it.
            runOnUiThread(() -> votingContestLayout.setSelfies(votingContestLayout.getVotingContests()));
        }
    }

    /**
     * Changes the home voting card locally before vote or unVote reaches the presenter. When the
     * leader and the most recent photo are the same photo, both become the voted photo. Otherwise
     * type 1 replaces only most_recent. Type 2 replaces the leader in either case. For example,
     * leader "p1" and recent "p2" with type 1 changes only the recent photo. The code reads
     * most_recent whenever current_leader is set.
     */
    private void upDateFastVoteHome(String idContest, SelfieContestPhoto votingContestSelfie, int type) {
        for (VotingContest votingContest : votingContestLayout.getVotingContests()) {
            if (votingContest.id.equals(idContest)) {
                if (votingContest.current_leader != null &&
                        votingContest.current_leader.id.equals(votingContest.most_recent.id)) {
                    votingContest.current_leader = votingContestSelfie;
                    votingContest.most_recent = votingContestSelfie;
                } else {
                    if (type == 1) {
                        votingContest.most_recent = votingContestSelfie;
                    }
                }
                if (type == 2) {
                    votingContest.current_leader = votingContestSelfie;
                }
                break;
            }
        }
        // Redraws the whole list even when no contest id matched.
        runOnUiThread(() -> votingContestLayout.setSelfies(votingContestLayout.getVotingContests()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_new);
        imageLoader = ImageLoaderManager.getInstance().getImageLoader();
        // Connects the socket before the presenter exists. The handlers check homeAdapter and the
        // layouts for null until showUIView has built them.
        Dependencies.getSocketManager().connect(listener);
        registerBroadcast();
        registerForceReloadBroadcast();
        // setupPresenter requests the home screen items, and showUIView later reads currentUser
        // while building the list, so currentUser is loaded in the next step.
        setupPresenter();
        checkNetwork();
        currentUser = UserDBEntity.get();
    }

    /**
     * Builds every repository over one ServerAPI from Dependencies, except the white-label
     * repository, which reads from this context. It then creates the presenter, binds this view
     * and requests the home screen item list. The try-again button calls it again, which builds a
     * fresh presenter and replaces the field.
     */
    private void setupPresenter() {
        ServerAPI serverAPI = Dependencies.getServerAPI();
        WidgetDataRepository widgetRepository = new WidgetDataRepository(serverAPI);
        TaskDataRepository taskRepository = new TaskDataRepository(serverAPI);
        ContestsDataRepository contestsRepository = new ContestsDataRepository(serverAPI);
        ChallengesDataRepository challengesRepository = new ChallengesDataRepository(serverAPI);
        UserActivitiesDataRepository userActivitiesRepository = new UserActivitiesDataRepository(serverAPI);
        SharingContestsDataRepository sharingContestsRepository = new SharingContestsDataRepository(serverAPI);
        ViralityStatsRepository viralityStatsRepository = new ViralityStatsRepository(serverAPI);
        TrainingDataRepository trainingRepository = new TrainingDataRepository(serverAPI);
        ChannelDataRepository channelDataRepository = new ChannelDataRepository(serverAPI);
        WhiteLabelDataRepository whiteLabelDataRepository = new WhiteLabelDataRepository(getContext());

        GetHomeScreenFeature homeScreenFeature = new GetHomeScreenFeature(whiteLabelDataRepository,
                new JobExecutor(), new UIThread());
        // Seven category keys are handed to setBadgeKeys before the presenter is built.
        List<String> items = new ArrayList<>();
        items.add("others");
        items.add("action");
        items.add("chat");
        items.add("commenting");
        items.add("share");
        items.add("contest");
        items.add("visiting");
        setBadgeKeys(items);
        homePresenter = new HomePresenter(widgetRepository, taskRepository,
                contestsRepository, challengesRepository, userActivitiesRepository,
                trainingRepository, channelDataRepository, sharingContestsRepository,
                homeScreenFeature, viralityStatsRepository);
        homePresenter.bindView(this);
        homePresenter.getItemsView();
    }

    @Override
    public void showErrorLoadingItems() {
        if (errorLoadingLayout != null) {
            errorLoadingLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Online and not returning from a selfie result, it reloads the dashboard, badges, sharing
     * contests (false), the first page of activities and the voting contests. isSelfie is then
     * cleared, so only one reload is skipped. Offline, it shows a toast and switches the animator
     * to the list. Separately, a pending environment change shows loadingDialog, so showUIView
     * must create that dialog before calling this method.
     */
    private void loadDashboard() {
        if (CommonUtils.isNetworkOnline(getContext())) {
            if (!isSelfie) {
                homePresenter.loadActionsDashboard();
                badgeHomeLayout.setupPresenter();
                homePresenter.loadCurrentAppSharingContests(false);
                homePresenter.loadActivities(true, selecttagIdsPost, tagOperatorPost);
                homePresenter.getVotingContest();
            }
            isSelfie = false;
            hideLoading();
        } else {
            Toast.makeText(getContext(), getString(R.string.errors_connection), Toast.LENGTH_SHORT).show();
            hideLoadingDialog();
            animatorView.setDisplayedChildId(R.id.rvActions);
        }
        if (isChangeUserEnv) {
            showLoadingLoginUi();
            whiteLabelSettingPresenter = new WhiteLabelSettingPresenter();
            whiteLabelSettingPresenter.bindView(this);
            // On success the S3 settings are fetched and the flag is cleared. On failure the flag
            // stays set, so the next loadDashboard retries. The dialog is hidden either way.
            whiteLabelSettingPresenter.callWhiteLabelUserEnv((boolean result) -> {
                if (result) {
                    whiteLabelSettingPresenter.s3BucketWLSetting();
                    isChangeUserEnv = false;
                    hideLoadingDialog();
                } else {
                    hideLoadingDialog();
                }
            });
        }
    }

    @OnClick(R.id.home_error_loading_try_again_btn)
    void onClickTryAgain() {
        setupPresenter();
    }

    /**
     * The timer is cancelled first because its TimerTask runs on a background thread and would
     * otherwise keep calling loadWidget while teardown proceeds. The white-label presenter is
     * unbound every time but only set to null when the activity is finishing.
     */
    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        unregisterBroadcast();
        unregisterReloadBroadcast();
        // Only the field is cleared here. The socket manager is disconnected later, in release().
        listener = null;
        if (whiteLabelSettingPresenter != null) {
            whiteLabelSettingPresenter.unbindView(this);
            if (isFinishing()) {
                Log.w("WhiteLabel", "WhiteLabelSettingActivity(2) = null");
                whiteLabelSettingPresenter = null;
            }
        }
        if (homePresenter != null) {
            homePresenter.unbindView(this);
            homePresenter = null;
        }
        animatorView = null;
        // release() disconnects the socket, clears the image cache and removes every header
        // layout, setting each field to null.
        release();
        loadingDialog = null;
        if (sharingContestLayout != null) {
            sharingContestLayout.stopCountDownTimer();
        }
        sharingContestLayout = null;
        super.onDestroy();
    }

    /**
     * Each layout is told to remove or clear itself before its field is set to null. The sharing
     * contest layout also stops its countdown, and the dashboard layout is cancelled, so no timer
     * or callback outlives the activity.
     */
    private void release() {
        Dependencies.getSocketManager().disconnect();
        if (imageLoader != null) {
            imageLoader.clearCache();
        }
        imageLoader = null;
        if (homeAdapter != null) {
            homeAdapter.remove();
        }
        homeAdapter = null;
        if (endlessRecyclerViewAdapter != null) {
            endlessRecyclerViewAdapter.remove();
        }
        endlessRecyclerViewAdapter = null;
        if (sharingContestLayout != null) {
            sharingContestLayout.remove();
            sharingContestLayout.stopCountDownTimer();
        }
        sharingContestLayout = null;
        if (badgeHomeLayout != null) {
            badgeHomeLayout.remove();
        }
        badgeHomeLayout = null;
        if (actionsDashboardLayout != null) {
            actionsDashboardLayout.remove();
            actionsDashboardLayout.cancel();
        }
        actionsDashboardLayout = null;
        if (challengeCategoryLayout != null) {
            challengeCategoryLayout.clear();
        }
        challengeCategoryLayout = null;
        if (votingContestLayout != null) {
            votingContestLayout.remove();
        }
        votingContestLayout = null;
        if (recognitionWallLayout != null) {
            recognitionWallLayout.remove();
        }
        recognitionWallLayout = null;
        dialogLike = null;
    }


    /**
     * Wraps HomeAdapter in an EndlessRecyclerViewAdapter that adds the loading footer and asks
     * this activity for more pages. It then inflates the header layouts and hands each one to
     * HomeAdapter, and adds a scroll listener that plays the video of the item that settles in
     * view. It runs from showUIView, so every call builds new adapters and layouts.
     */
    private void setupRecyclerView(List<WhiteLabelSettingResponse.HomeScreenFeature.Item> list) {
        final PreCachingLayoutManager layoutManager;
        layoutManager = new PreCachingLayoutManager(getContext());
        homeAdapter = new HomeAdapter(getLayoutInflater(), list, this, layoutManager);
        endlessRecyclerViewAdapter = new EndlessRecyclerViewAdapter(getContext(), homeAdapter, this,
                R.layout.item_loading_with_text, false);
        if (rvActions != null) {
            rvActions.setAdapter(endlessRecyclerViewAdapter);
        }
        int spacePaddingTop = getResources().getDimensionPixelSize(R.dimen.decoration_padding_top_action);
        rvActions.addItemDecoration(new SpaceItemDecoration(0, 0, spacePaddingTop, 0, HomeAdapter.HEADER_SIZE));
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // Passes one screen height of extra layout space to the layout manager.
        layoutManager.setExtraLayoutSpace(DeviceUtils.getScreenHeight(this));
        rvActions.setLayoutManager(layoutManager);

        if (rvActions.getItemAnimator() instanceof SimpleItemAnimator) {
            // disable change animation to reuse exist view when call notifyItemChanged
            ((SimpleItemAnimator) rvActions.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        rvActions.addOnScrollListener(new SwipeRefreshLayoutToggleScrollListener(this.refreshLayout));
        if (null != this.refreshLayout) {
            this.refreshLayout.setColorSchemeResources(R.color.pd_blue);
        }

        LayoutInflater inflater = getLayoutInflater();
        // Inflating with rvActions as parent but attachToRoot false gives each header the
        // RecyclerView's layout params without adding it. The adapter attaches them as rows.
        widgetLayout = (WidgetLayout) inflater.inflate(R.layout.item_home_widget, rvActions, false);
        sharingContestLayout = (SharingContestLayout) inflater.inflate(R.layout.item_app_share_contest_at_home, rvActions, false);
        badgeHomeLayout = new BadgeHomeLayout(this);
        if (currentUser != null) {
            badgeHomeLayout.setUserId(currentUser.user_id);
        }
        badgeHomeLayout.setAdapter(getSupportFragmentManager());
        badgeHomeLayout.setupPresenter();
        actionsDashboardLayout = (ActionsDashboardLayout) inflater.inflate(R.layout.item_actions_dashboard_layout, rvActions, false);
        recognitionWallLayout = new RecognitionWallLayout(this);
        recognitionWallLayout.setListener(this);
        votingContestLayout = (VotingContestLayout) inflater.inflate(R.layout.item_selfie_contest_home, rvActions, false);
        votingContestLayout.setUpViews(this);
        challengeCategoryLayout = (ChallengeCategoryLayout) inflater.inflate(R.layout.layout_challenger_at_home, rvActions, false);
        // Only the exact, case-sensitive value "Affiliate" shows the three business views. With no
        // current user they are all hidden.
        boolean isAffiliate = false;
        if (currentUser != null) {
            isAffiliate = currentUser.allysian_user_type.equals("Affiliate");
        }
        ImageView CustomCardBusiness = actionsDashboardLayout.findViewById(R.id.ivBusiness);
        ImageView CustomCardMaker = actionsDashboardLayout.findViewById(R.id.ivBusinessMaker);
        LinearLayout llBusinessAction = actionsDashboardLayout.findViewById(R.id.llBusinessAction);
        llBusinessAction.setVisibility(isAffiliate ? View.VISIBLE : View.GONE);
        CustomCardBusiness.setVisibility(isAffiliate ? View.VISIBLE : View.GONE);
        CustomCardMaker.setVisibility(isAffiliate ? View.VISIBLE : View.GONE);

        homeAdapter.setDashboardLayout(actionsDashboardLayout);
        homeAdapter.setChallengeCategoryLayout(challengeCategoryLayout);
        homeAdapter.setWidgetView(widgetLayout);
        homeAdapter.setSharingContestLayout(sharingContestLayout);
        homeAdapter.setRecognitionWallLayout(recognitionWallLayout);
        homeAdapter.setVotingContestLayout(votingContestLayout);
        homeAdapter.setBadgeHomeLayout(badgeHomeLayout);
        // This activity is both the dashboard listener and the refresh listener, so a
        // pull-to-refresh calls onRefresh.
        actionsDashboardLayout.setListener(this);
        this.refreshLayout.setOnRefreshListener(this);

        // Runs only when scrolling stops (SCROLL_STATE_IDLE). It picks one ActivityViewHolder to
        // play from the first and last visible and completely visible positions, and pauses
        // another. It logs all four positions on every state change.
        this.rvActions.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                int firstCompletelyVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                int lastCompletelyVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();

                Log.e("Positions...", firstVisiblePosition + "," + lastVisiblePosition + ","
                        + firstCompletelyVisiblePosition + "," + lastCompletelyVisiblePosition);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Skips the work when the first completely visible item is the one already
                    // chosen, or when nothing is laid out (NO_POSITION).
                    if (PreviousVisiblePosition != firstCompletelyVisiblePosition
                            && firstVisiblePosition != RecyclerView.NO_POSITION && lastVisiblePosition != RecyclerView.NO_POSITION) {
                        // Equal values mean either a single completely visible item or none at
                        // all, since both are then NO_POSITION.
                        if (firstCompletelyVisiblePosition == lastCompletelyVisiblePosition) {
                            if (firstCompletelyVisiblePosition != RecyclerView.NO_POSITION && lastCompletelyVisiblePosition != RecyclerView.NO_POSITION) {
                                // exactly one item is completely visible: play it, pause the others
                                for (int position = firstVisiblePosition; position <= lastVisiblePosition; position++) {
                                    if (recyclerView.findViewHolderForAdapterPosition(position) instanceof ActivityViewHolder) {
                                        if (position == firstCompletelyVisiblePosition) {
                                            playPauseVideo(recyclerView, firstCompletelyVisiblePosition, true);
                                            PreviousVisiblePosition = firstCompletelyVisiblePosition;
                                        } else {
                                            playPauseVideo(recyclerView, position, false);
                                        }
                                    }
                                }
                            } else {
                                // no item is completely visible
                                if (recyclerView.findViewHolderForAdapterPosition(firstVisiblePosition) instanceof ActivityViewHolder &&
                                        !TextUtils.isEmpty(((ActivityViewHolder) recyclerView.findViewHolderForAdapterPosition(firstVisiblePosition)).activityItem.video_id)) {
                                    playPauseVideo(recyclerView, firstVisiblePosition, true);
                                    playPauseVideo(recyclerView, lastVisiblePosition, false);
                                    PreviousVisiblePosition = firstVisiblePosition;
                                }
                            }
                        } else {
                            // several items are completely visible
                            if (recyclerView.findViewHolderForAdapterPosition(firstVisiblePosition) instanceof ActivityViewHolder) {
                                if (!TextUtils.isEmpty(((ActivityViewHolder) recyclerView.findViewHolderForAdapterPosition(firstVisiblePosition)).activityItem.video_id)) {
                                    playPauseVideo(recyclerView, firstVisiblePosition, true);
                                    playPauseVideo(recyclerView, lastVisiblePosition, false);
                                    PreviousVisiblePosition = firstVisiblePosition;
                                } else {
                                    playPauseVideo(recyclerView, lastVisiblePosition, true);
                                    playPauseVideo(recyclerView, firstVisiblePosition, false);
                                    PreviousVisiblePosition = lastVisiblePosition;
                                }
                            } else if (recyclerView.findViewHolderForAdapterPosition(lastCompletelyVisiblePosition) instanceof ActivityViewHolder) {
                                if (!TextUtils.isEmpty(((ActivityViewHolder) recyclerView
                                        .findViewHolderForAdapterPosition(lastCompletelyVisiblePosition)).activityItem.video_id)) {
                                    playPauseVideo(recyclerView, lastCompletelyVisiblePosition, true);
                                    playPauseVideo(recyclerView, firstCompletelyVisiblePosition, false);
                                    PreviousVisiblePosition = lastCompletelyVisiblePosition;
                                }
                            }
                        }
                    } // if
                } // if
            } // onScrollStateChanged

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
            }
        });
    } // setupRecyclerView

    /**
     * Acts only when the holder at the position is an ActivityViewHolder whose item has a
     * non-empty video_id and whose view contains youtube_player_list.
     * findViewHolderForAdapterPosition returns null for positions not laid out, so off-screen
     * positions do nothing. Cards without video are only logged.
     */
    private void playPauseVideo(RecyclerView recyclerView, int position, boolean play) {
        if (recyclerView.findViewHolderForAdapterPosition(position) instanceof ActivityViewHolder) {
            if (!TextUtils.isEmpty(((ActivityViewHolder) recyclerView
                    .findViewHolderForAdapterPosition(position)).activityItem.video_id)) {
                if (recyclerView.findViewHolderForAdapterPosition(position) instanceof ActivityViewHolder) {
                    View v = ((ActivityViewHolder) recyclerView.findViewHolderForAdapterPosition(position)).itemView;
                    if (v != null && v.findViewById(R.id.youtube_player_list) != null) {
                        if (play) {
                            ((ActivityViewHolder) recyclerView.findViewHolderForAdapterPosition(position))
                                    .playvideo(((ActivityViewHolder) recyclerView.findViewHolderForAdapterPosition(position)).activityItem);
                        } else {
                            ((ActivityViewHolder) recyclerView.findViewHolderForAdapterPosition(position))
                                    .pauseVideo(((ActivityViewHolder) recyclerView.findViewHolderForAdapterPosition(position)).activityItem);
                        }
                    }
                }
            } else {
                Log.e("ImageView", position + "");
            }
        }
    }

    private void checkNetwork() {
        // Only records the state. showError reads the flag later.
        if (!UIUtils.isOnline(this)) {
            isErrorNetwork = true;
        }
    }

    @Override
    public void hideErrorLoadingItems() {
        errorLoadingLayout.setVisibility(View.GONE);
    }

    /**
     * The receiver is created once and reused. It is registered on getContext(), which returns
     * this activity, and unregisterBroadcast removes it in onDestroy.
     */
    private void registerBroadcast() {
        IntentFilter intentFilter = new IntentFilter("com.belredex.allysian.update.wl");
        if (updateWLBroadCast == null) {
            updateWLBroadCast = new UpdateWLSetting(this);
        }
        this.getContext().registerReceiver(updateWLBroadCast, intentFilter);
    }

    /**
     * Listens for ACTION_BROADCAST_FORCE_RELOAD, the action that intentToForceReload builds.
     */
    private void registerForceReloadBroadcast() {
        IntentFilter intentFilter = new IntentFilter(ACTION_BROADCAST_FORCE_RELOAD);
        if (reloadBroadcastReceiver == null) {
            reloadBroadcastReceiver = new ReloadBroadcastReceiver(this);
        }
        this.getContext().registerReceiver(reloadBroadcastReceiver, intentFilter);
    }

    @Override
    public void reloadHomeWall() {
        loadDashboard();
    }

    private void unregisterReloadBroadcast() {
        if (reloadBroadcastReceiver != null) {
            // Nulling after unregistering keeps a second unregister from running, since
            // unregisterReceiver throws for a receiver that is not registered.
            this.getContext().unregisterReceiver(reloadBroadcastReceiver);
            reloadBroadcastReceiver = null;
        }
    }

    private void unregisterBroadcast() {
        if (updateWLBroadCast != null) {
            this.getContext().unregisterReceiver(updateWLBroadCast);
            updateWLBroadCast = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivityVisible = true;
        if (badgeHomeLayout != null) {
            badgeHomeLayout.updateBadgesList();
        }
        if (EditProfileActivity.isChangeUserEnv) {
            onRefresh();
        }
    }

    @Override
    public void showBadge(Badge badge) {
        DialogFactory.showBadgeDetailDialog(badge, getSupportFragmentManager());
    }

    /**
     * The spinner is switched on through post(), which queues the call on the view's message queue
     * behind pending work. The field is checked again inside because the runnable runs later.
     */
    @Override
    public void showLoadingActivitiesUi() {
        runOnUiThread(() -> {
            if (this.animatorView != null && this.refreshLayout != null) {
                this.animatorView.setDisplayedChildId(R.id.rvActions);
                this.refreshLayout.post(() -> {
                    if (null != HomeActivity.this.refreshLayout) {
                        HomeActivity.this.refreshLayout.setRefreshing(true);
                    }
                });
            }
        });
    }

    /**
     * Sets isErrorNetwork, so later errors passed to showError are dropped. onDataReady(false)
     * tells the endless adapter that no more data is coming.
     */
    @Override
    public void showErrorActivitiesUi(Throwable e) {
        isErrorNetwork = true;
        hideLoadingDialog();
        runOnUiThread(() -> {
            if (null != HomeActivity.this.refreshLayout &&
                    endlessRecyclerViewAdapter != null) {
                handleErrors(e);
                endlessRecyclerViewAdapter.onDataReady(false);
            }
        });
    }

    private String getWallTitleFromWhiteLabelSetting() {
        if (whiteLabelSettingPresenter != null) {
            return whiteLabelSettingPresenter.getTitleHomeWallTitle();
        }
        return null;
    }

    /**
     * With clearItems the page replaces the list. Otherwise it is appended. size_data is counted
     * before hideActivityReportedByMe removes items, so a page of three cards that are all hidden
     * still takes the non-empty branch: an empty list is set or appended, with onDataReady(true).
     * An empty appended page keeps the rows already shown when the adapter has items, and clears
     * the list when it has none.
     */
    @Override
    public void showActivitiesUi(List<ActivityItem> _actionItems, boolean clearItems) {
        recognitionWallLayout.setWallTitle(getWallTitleFromWhiteLabelSetting());
        recognitionWallLayout.setColorImageFilter();
        if (this.animatorView != null) {
            this.animatorView.setDisplayedChildId(R.id.rvActions);
        }
        hideLoadingUI();

        int size_data = _actionItems.size();
        if (clearItems) {
            List<ActivityItem> items_hideModel = hideActivityReportedByMe(_actionItems);
            if (size_data > 0) {
                homeAdapter.setDataSource(items_hideModel);
                endlessRecyclerViewAdapter.onDataReady(true);
            } else if (size_data == 0) {
                homeAdapter.setDataSource(new ArrayList<>());
                endlessRecyclerViewAdapter.onDataReady(false);
            }
        } else {

            List<ActivityItem> items_hideModel = hideActivityReportedByMe(_actionItems);
            if (size_data > 0) {
                //something load
                homeAdapter.appendItems(items_hideModel);
                endlessRecyclerViewAdapter.onDataReady(true);
            } else if (homeAdapter.getItemCount() > 0 && size_data == 0) {
                //nothing more loaded, keep the items shown before
                homeAdapter.appendItems(items_hideModel);
                endlessRecyclerViewAdapter.onDataReady(false);
            } else if (size_data == 0) {
                //nothing loaded, clear the list
                homeAdapter.setDataSource(new ArrayList<>());
                endlessRecyclerViewAdapter.onDataReady(false);
            } else {
                endlessRecyclerViewAdapter.onDataReady(false);
            }
        }
        // Re-read so socket deletions search the rows now shown.
        list_actions_current = homeAdapter.getDataSource();
    }

    private List<ActivityItem> hideActivityReportedByMe(List<ActivityItem> items) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).bad_flagged_by_me
                    && (items.get(i).photo_verify > 0 || "comment".equals(items.get(i).source_model))) {
                items.remove(i);
                i--;
            }
        }
        return items;
    }

    @Override
    public void onUpdateURLTasks(List<String> listTaskHashKeys) {
        homePresenter.updateURLTasks(listTaskHashKeys);
    }

    @Override
    public void onUpdateTasks(List<String> listTaskHashKeys) {
        homePresenter.updateTasks(listTaskHashKeys);
    }

    @Override
    public void showCognifit(CognifitResponse cognifitResponse) {

        // The same check sets both the business actions visibility and the training flag: a
        // non-empty access token turns both on.
        boolean isCognifitTraining = !TextUtils.isEmpty(cognifitResponse.cognifit_access_token);
        actionsDashboardLayout.isVisibleBusinessActions(isCognifitTraining);
        actionsDashboardLayout.setCognifitTraining(isCognifitTraining);
    }

    @Override
    public void deleteActivity(ActivityItem item) {
        // The owner id is taken from the first entry of users, so the item must have at least one
        // user.
        homePresenter.deleteActivity(item.users.get(0).user_id, item.activityId);
    }

    @Override
    public void showErrorTopUsersUi(Throwable e) {
        Toast.makeText(this, R.string.message_error_main_top_user, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSelfieContents(List<VotingContest> votingContests) {
        // A null or empty result leaves the contests already on the card in place.
        if (votingContests != null && !votingContests.isEmpty()) {
            votingContestLayout.setSelfies(votingContests);
        }
    }

    /**
     * Pull-to-refresh. It matches loadDashboard's online branch except that it loads sharing
     * contests with true and checks badgeHomeLayout for null. It does not hide the progress bar or
     * handle a pending environment change.
     */
    @Override
    public void onRefresh() {
        if (CommonUtils.isNetworkOnline(getContext())) {
            if (!isSelfie) {
                homePresenter.loadActionsDashboard();
                homePresenter.loadCurrentAppSharingContests(true);
                homePresenter.loadActivities(true, selecttagIdsPost, tagOperatorPost);
                if (badgeHomeLayout != null) {
                    badgeHomeLayout.setupPresenter();
                }
                homePresenter.getVotingContest();
            }
            isSelfie = false;
        } else {
            Toast.makeText(getContext(), getString(R.string.errors_connection), Toast.LENGTH_SHORT).show();
            hideLoadingDialog();
        }
    }

    /**
     * Tag results (18 and 19) update the filter fields first. Then every RESULT_OK goes on to the
     * image block. There, request code 10 takes the path from imageURI and the gallery takes the
     * first selected media item. A GIF of at most 10 MB opens the card detail and posts straight
     * away, a larger GIF shows an alert and stops, and any other image goes to cropping. A crop
     * result posts the returned path.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 19: user tags selected, 18: post tags selected
        if (resultCode == RESULT_OK && (requestCode == 19 ||
                requestCode == 18)) {
            isSelfie = false;
            Bundle extras = data.getExtras();
            if (extras != null) {
                if (extras.containsKey("SelectingTagsActivity.SELECTED_TAGS_IDS") && extras.containsKey("SelectingTagsActivity.SELECTED_TAGS_IDS")) {
                    if (requestCode == 19) {
                        selecttagIdsUser = new ArrayList<>();
                        // The extra is cast unchecked to List<Integer>, so the tag screen must put
                        // a list of integers under this key.
                        selecttagIdsUser.addAll((List<Integer>) extras.get("SelectingTagsActivity.SELECTED_TAGS_IDS"));
                        recognitionWallLayout.setSelectedTagIdsPost(selecttagIdsPost);
                    }
                    if (requestCode == 18) {
                        selecttagIdsPost = new ArrayList<>();
                        selecttagIdsPost.addAll((List<Integer>) extras.get("SelectingTagsActivity.SELECTED_TAGS_IDS"));
                        // The operator from the FILTER extra replaces tagOperatorPost and is used
                        // at once for the reload below.
                        tagOperatorPost = extras.getString("SelectingTagsActivity.FILTER");
                        homePresenter.loadActivities(true, selecttagIdsPost, tagOperatorPost);
                        recognitionWallLayout.setSelectedTagIdsPost(selecttagIdsPost);
                        recognitionWallLayout.setOperatorPost(tagOperatorPost);
                    }
                }
            }
        }
        if (resultCode == RESULT_OK) {
            this.isSelfie = true;
            // Stays empty for request codes other than 10 and the gallery, so the GIF and crop
            // branches are skipped for them.
            String imageSelectedPath = "";
            switch (requestCode) {
                case 10:
                    imageSelectedPath = FileUtil.getImageToUpload(getApplicationContext(), imageURI.getPath());
                    break;
                case DialogFactory.REQUEST_GALLERY:
                    ArrayList<MediaItem> listSelected = data.getParcelableArrayListExtra("selectedMedia");
                    // Only the first selected media item is used. Its id is appended to the
                    // external images content URI, and that URI is resolved to a file path.
                    imageSelectedPath = GeneralHelper.getRealPathFromURI(this, Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            Integer.toString(listSelected.get(0).id)));
                    break;
            }
            if (!TextUtils.isEmpty(imageSelectedPath)) {
                if (FileUtil.isGifExtension(imageSelectedPath)) {
                    // The limit is inclusive: a 10.0 MB GIF passes, and a 10.5 MB one shows the
                    // alert and returns before anything is uploaded.
                    boolean isGifSizeValid = FileUtil.getFileSizeMb(imageSelectedPath) <= 10.0F;
                    if (!isGifSizeValid) {
                        AlertDialog builder = DialogHelper.constructAlertDialogWithOkButton(this,
                                getString(R.string.gif_error_title), getString(R.string.gif_image_is_too_big_message),
                                (dialog, which) -> {
                                    dialog.dismiss();
                                });
                        builder.show();
                        return;
                    }

                    Navigator.openSelfiewActivityCardDetail(getContext(), imageSelectedPath);
                    File imageFileToUpload = new File(imageSelectedPath);
                    homePresenter.postSelfie(imageFileToUpload);

                } else {
                    Navigator.openCropImage(this, imageSelectedPath);
                }
            }
            // cropped image returned
            if (requestCode == Navigator.REQUEST_CROP) {
                String path = data.getExtras().getString("path");
                Navigator.openSelfiewActivityCardDetail(getContext(), path);
                File imageFileToUpload = new File(path);
                homePresenter.postSelfie(imageFileToUpload);
            }
        }
    }

    @Override
    public void loadAvatar(ImageView ivAvatar, ActivityItem data) {
        // A new ActionIconImageLoader is built for each call and sets the icon from the item's
        // data.
        new ActionIconImageLoader(ivAvatar, this).setImageInIconImageView(data);
    }

    @Override
    public void onLoadMoreRequested() {
        // false asks for the next page, keeping the current post tag filter.
        homePresenter.loadActivities(false, selecttagIdsPost, tagOperatorPost);
    }

    /**
     * Keeps the response for later dialogs and publishes its categories to the shared
     * ActionTasksUpdateRepository. Nutrition, daily, weekly and monthly come from the response,
     * and learn is always set to 0.
     */
    @Override
    public void showBrainEnhancingActionsUi(GetTasksResponse getTasksResponse) {
        this.getTasksResponse = getTasksResponse;
        ActionTasksUpdateRepository.getInstance().setTaskCategories(getTasksResponse.categories);
        actionsDashboardLayout.setNutritionValue(getTasksResponse.getNutrition());
        actionsDashboardLayout.setLearnValue(0);
        actionsDashboardLayout.setDailyValue(getTasksResponse.getDaily());
        actionsDashboardLayout.setWeeklyValue(getTasksResponse.getWeekly());
        actionsDashboardLayout.setMonthlyValue(getTasksResponse.getMonthly());
    }

    /**
     * Appends one more category to the stored response: id 0, group "Selfies", holding a single
     * task with photo_verify 1 and an empty link. getTasksResponse must be non-null when it runs.
     */
    private void setupSelfieToAllysian() {
        Category category = new Category(0);
        category.group = "Selfies";
        category.title = "Selfie";
        category.description = "Selfie";
        List<Category.Task> list_task = new ArrayList<>();
        Category.Task task = new Category.Task();
        Category.Linkto linkto = new Category.Linkto();
        linkto.title = "";
        linkto.value = "";

        task.linkto = linkto;
        task.title = "Selfie";
        task.photo_verify = 1;
        task.id = 29;

        list_task.add(task);
        category.tasks = list_task;
        getTasksResponse.categories.add(category);
    }

    @Override
    public void showBrainEnhancingActionsIdUi(Category category, String fragmentTag) {
        // A dialog opens only for a category with a title and at least one task. Anything else
        // shows the link-to error dialog.
        if (category.title != null && category.tasks != null && category.tasks.size() > 0) {
            callDialogDashboardByIndex(category, category.title, fragmentTag);
        } else {
            DialogFactory.createDialogError(this, getString(R.string.home_activity_link_to_message));
        }
    }

    @Override
    public void showBrainEnhancingDialogUi(String message) {
        DialogFactory.createDialogError(this, message);
    }

    @Override
    public void hideLoadingUI() {
        // Only stops the pull-to-refresh spinner. The separate progress bar is controlled by
        // showLoading and hideLoading.
        runOnUiThread(() -> {
            if (null != HomeActivity.this.refreshLayout) {
                HomeActivity.this.refreshLayout.post(() -> {
                    if (null != HomeActivity.this.refreshLayout) {
                        HomeActivity.this.refreshLayout.setRefreshing(false);
                    }
                });
            }
        });
    }

    @Override
    public void showLoading() {
        this.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void openActivity(ActivityItem item) {
        // Clears the shared repository's task list, root counts, clicked subtasks and count map,
        // and resets photoVerify, before the detail screen opens, so nothing collected for an
        // earlier card is carried over.
        ActionTasksUpdateRepository.getInstance().getTaskList().clear();
        ActionTasksUpdateRepository.getInstance().getRootTaskCount().clear();
        ActionTasksUpdateRepository.getInstance().getClickedSubtasks().clear();
        ActionTasksUpdateRepository.getInstance().getMapTasksCount().clear();
        ActionTasksUpdateRepository.getInstance().photoVerify = null;

        Navigator.openActivityCardDetail(getContext(), item);
    }

    @Override
    public void showWidget(WidgetResponse response) {
        // CoinMapper turns the server response into the widget's data before it is shown.
        widgetLayout.setWidgetData(CoinMapper.mapFrom(response));
    }

    @Override
    public void lockedPost() {
        DialogFactory.createDialogWithInfo(getContext(), null,
                getContext().getString(R.string.payment_currently_locked)).show();
    }

    @Override
    public void showNotificationUnseen(int notificationUnseen) {
        ((MainActivity) getParent()).showNotificationUnseen(notificationUnseen);
    }

    @Override
    public void hideLoading() {
        this.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showLearnDialogUi() {
        DialogFactory.createDialogError(this, getString(R.string.home_dialog_learn_message));
    }

    @Override
    public void showLoadingLike() {
        // A new dialog replaces the field each time, and hideLoadingLike dismisses only the latest
        // one.
        dialogLike = DialogFactory.createSimpleLoadingDialog(getContext());
        dialogLike.show();
    }

    @Override
    public void hideLoadingLike() {
        if (dialogLike != null) {
            dialogLike.dismiss();
        }
    }

    @Override
    public void showNewActivity(ActivityItem newActivity) {
        runOnUiThread(() -> {
            // Adapter positions count the header rows, so the item's index in the data list is
            // shifted by getHeaderViewCount before scrolling. For example, data index 0 with 7
            // headers scrolls to row 7. -1 means the item was not found, and nothing scrolls.
            homeAdapter.addItemAtFirst(newActivity);
            int position = homeAdapter.getItemPosition(newActivity);
            if (position != -1) {
                position += homeAdapter.getHeaderViewCount();
                if (rvActions != null) {
                    rvActions.scrollToPosition(position);
                }
            }
        });
    }

    /**
     * Branches on photo_verify. Value 1 opens the photo dialog after a storage permission check.
     * Values 2 and 3 open the camera with 1 or 0 as its third argument. Value 0 marks the task
     * updated through its hashkey, and any other value does nothing. Each image branch first makes
     * a fresh imageURI. A null response shows the coming-soon dialog.
     */
    @Override
    public void showDataTaskTypeSelfie(TaskTypeResponse taskTypeResponse, ActionsDashboardFragment.onDialogActionListener dialogActionListener) {
        if (taskTypeResponse != null) {
            int typeFeed = taskTypeResponse.photo_verify;
            if (typeFeed == 1) {

                configPathImageURI();
                boolean SelfieStoragePermission;
                // Before Android M, permissions are granted at install, so the check is skipped
                // there. From M on, both read and write storage must be granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    SelfieStoragePermission = !(ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED);
                } else {
                    SelfieStoragePermission = true;
                }
                if (SelfieStoragePermission) {
                    // Without a white-label presenter nothing opens, because the dialog needs its
                    // selected colour.
                    if (whiteLabelSettingPresenter != null) {
                        String selectedColor = whiteLabelSettingPresenter.PhotoDialogSelectedColor();
                        AlertDialog alertDialog = DialogFactory.createSelectPhotoDialogSelfie(this, imageURI, 1, selectedColor,
                                taskTypeResponse, this, dialogActionListener);
                        alertDialog.show();
                    }
                } else {
                    // With a permission missing, the positive button opens the app's system
                    // settings, where the user can grant it.
                    AlertDialog dialog = new AlertDialog.Builder(getContext())
                            .setMessage(getString(R.string.storage_permission_selfie_details))
                            .setPositiveButton(getString(R.string.dialog_allow_button_title), (dialog1, which) -> Navigator.openDeviceAppSetting(HomeActivity.this))
                            .setNegativeButton(getString(R.string.dialog_dont_allow_button_title), (dialog12, which) -> dialog12.dismiss()).create();
                    dialog.show();
                }

            } else if (typeFeed == 2) {
                configPathImageURI();
                Navigator.openDirectionCamera(this, imageURI, 1, taskTypeResponse);
            } else if (typeFeed == 3) {
                configPathImageURI();
                Navigator.openDirectionCamera(this, imageURI, 0, taskTypeResponse);
            } else if (typeFeed == 0) {
                homePresenter.updateTasks(Collections.singletonList(taskTypeResponse.hashkey));
            }
        } else {
            DialogFactory.showSimpleDialog(this, getText(R.string.message_coming_soon).toString());
        }
    }

    /**
     * Opens the selfie photo dialog with an empty TaskTypeResponse and a no-op listener, passing
     * whatever imageURI currently holds.
     */
    protected void openSelfieDialog() {
        if (whiteLabelSettingPresenter != null) {
            String selectedColor = whiteLabelSettingPresenter.PhotoDialogSelectedColor();

            AlertDialog alertDialog = DialogFactory.createSelectPhotoDialogSelfie(this, imageURI, 1, selectedColor,
                    new TaskTypeResponse(), this, ()->{});
            alertDialog.show();
        }
    }

    private void configPathImageURI() {
        // Each call names the file after the current time in milliseconds, so every capture gets
        // its own path in the image picker's cache directory. The file itself is not created here.
        FileCache fileCache = new FileCache(this);
        imageURI = Uri.fromFile(new File(fileCache.getCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpeg"));
    }

    @Override
    public void showError(Throwable e) {
        // Once a network error has been recorded, every later error is dropped without handling.
        if (!isErrorNetwork)
            handleErrors(e);
    }

    /**
     * Receives the home screen feature items. It records whether any title equals "widget",
     * ignoring case, and rebuilds mapInfoItems. It then builds the list and loads the sharing
     * contests. When a widget is present it starts a timer with no delay and a period of 3 × 60 ×
     * 1000 = 180000 ms, three minutes. loadingDialog is created before loadDashboard because
     * loadDashboard may show it.
     */
    @Override
    public void showUIView(List<WhiteLabelSettingResponse.HomeScreenFeature.Item> items) {
        isWidget = false;
        mapInfoItems = new HashMap<>();
        for (WhiteLabelSettingResponse.HomeScreenFeature.Item item : items) {
            if (item.title.equalsIgnoreCase("widget")) {
                isWidget = true;
            }
            mapInfoItems.put(item.key, item.title);
        }
        setupRecyclerView(items);

        //load current virality contest
        homePresenter.loadCurrentAppSharingContests(false);
        if (isWidget) {
            homePresenter.loadWidget();
            // update widget info an interval
            // run immediately for the first time
            if (timer == null) {
                // The timer is created only when none exists, so later showUIView calls, such as a
                // retry, keep the first timer.
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // TimerTask runs on the Timer's own background thread. The presenter is
                        // checked because onDestroy sets it to null.
                        if (null != homePresenter) {
                            homePresenter.loadWidget();
                        }
                    }
                }, 0, 3 * 60 * 1000);
            }
        }
        loadingDialog = DialogFactory.createLoadingDialog(HomeActivity.this,
                getString(R.string.dialog_content_change_system_evn));
        loadDashboard();
    }

    /**
     * Walks the contests held by ViralityContestManager. The first running contest (active, not
     * closed, published, time left) is shown, with its start popup if due, and the loop stops. An
     * ended, published contest is shown while getDays stays below days_to_display_winner: with a
     * limit of 3, getDays of 1 shows it. Any other contest hides the card and the loop continues.
     * HashMap order is unspecified, so with several contests the one checked first is not fixed.
     */
    @Override
    public void showAppSharingContestUI(boolean isFromSharedContent) {
        if (sharingContestLayout == null) {
            return;
        }
        HashMap<Integer, ViralityContestItem> mapViralityContests =
                ViralityContestManager.getsInstance().getViralityContests();
        if (mapViralityContests != null && mapViralityContests.size() > 0) {
            boolean isException = true;
            for (ViralityContestItem contestItem : mapViralityContests.values()) {
                ViralityContest contest = null;
                if (contestItem != null) {
                    contest = contestItem.viralityContest;
                }
                if (contest != null && currentUser != null) {
                    if (contest.active && !contest.is_closed && contest.is_published && contest.remaining_time > 0) {
                        isException = false;
                        sharingContestLayout.setVisibilityLayout(View.VISIBLE);
                        sharingContestLayout.hideLoadingUi();
                        sharingContestLayout.showAppShareContestUI(contest, isFromSharedContent);
                        // The preference key joins the user id and contest id, for example
                        // "u7-show-popup-app-sharing-12". The popup appears while that key reads
                        // false and none has been shown in this instance.
                        if (!PreferencesManager.getPreferenceBooleanByKey(this,
                                currentUser.user_id + "-show-popup-app-sharing-" + contest.id)
                                && !isAppSharingStartPopupShow) {
                            isAppSharingStartPopupShow = true;
                            DialogFactory.createPopupStartViralityContest(this, contest.id,
                                    contest.contest_banner_path, contest.contest_banner_name, contest.active_popup_message).show();
                        }
                        break;
                    } else if (contest.active && contest.is_published && contest.remaining_time <= 0) {
                        isException = false;
                        //App Sharing Contest is over
                        if (contest.days_to_display_winner > 0) {
                            Calendar c = Calendar.getInstance();
                            // Today uses the device's default time zone, while the end time is
                            // parsed as UTC before the two are compared.
                            c.setTimeZone(TimeZone.getDefault());
                            Date today = c.getTime();
                            Date endTime = DateUtils.dateFromStringUTC(contest.lifetime_end,
                                    DateUtils.DATE_TIME_SERVER_FORMAT_2);
                            DateUtils.DateDiff dateDiff = new DateUtils.DateDiff(today, endTime);
                            int days = dateDiff.getDays();
                            if (days < contest.days_to_display_winner) {
                                sharingContestLayout.setVisibilityLayout(View.VISIBLE);
                                sharingContestLayout.hideLoadingUi();
                                sharingContestLayout.showAppShareContestUI(contest, isFromSharedContent);
                                break;
                            } else {
                                sharingContestLayout.setVisibilityLayout(View.GONE);
                            }
                        } else {
                            sharingContestLayout.setVisibilityLayout(View.GONE);
                        }
                    } else {
                        sharingContestLayout.setVisibilityLayout(View.GONE);
                    }
                }
            }
            // no contest could be checked
            if (isException) {
                sharingContestLayout.setVisibilityLayout(View.GONE);
            }
        } else {
            sharingContestLayout.setVisibilityLayout(View.GONE);
        }
    }

    @Override
    public void showLoadingAppSharingContestUi() {
        if (sharingContestLayout != null) {
            sharingContestLayout.showLoadingUi();
        }
    }

    @Override
    public void showErrorAppSharingContestUi(Throwable e) {
        if (sharingContestLayout != null) {
            sharingContestLayout.hideLoadingUi();
        }
    }

    /**
     * Looks up the category by id in the stored response, showing a toast while it is missing. The
     * listener and home activity are set right after show(), which only schedules the fragment
     * transaction, so they are in place before the dialog is created.
     */
    private void callDialogDashboardById(int linktoId, String fragmentTag) {
        if (getTasksResponse == null || getTasksResponse.getCategoryById(linktoId) == null) {
            Toast.makeText(this, R.string.message_main_loading_data, Toast.LENGTH_SHORT).show();
            return;
        }
        ActionsDashboardFragment actionsDashboardFragment = ActionsDashboardFragment.newInstance(
                getTasksResponse.getCategoryById(linktoId), fragmentTag, null);
        actionsDashboardFragment.show(getSupportFragmentManager(), "fragment_dialog");
        actionsDashboardFragment.setListener(this);
        actionsDashboardFragment.setHomeActivity(this);
    }

    /**
     * Differs from callDialogDashboardById in passing the category directly, with its title and
     * the tag as arguments, and in using fragmentTag as the fragment's tag.
     */
    private void callDialogDashboardByIndex(Category category, String categoryTitle, String fragmentTag) {
        ActionsDashboardFragment actionsDashboardFragment = ActionsDashboardFragment.newInstance(category,
                categoryTitle, fragmentTag);
        actionsDashboardFragment.show(getSupportFragmentManager(), fragmentTag);
        actionsDashboardFragment.setListener(this);
        actionsDashboardFragment.setHomeActivity(this);
    }

    @Override
    public void onUserAvatarClick(UserEntity user) {
        Navigator.openUserProfile(this, user.user_id);
    }

    @Override
    public void onCTAChannelPublished(String channelId, String postId, String channelName) {
        homePresenter.checkChannelsPublished(channelId, postId, channelName);
    }

    @Override
    public void onCTATrainingPublished(String trainingId, String trainingPostId, String channelName, String trainingName) {
        homePresenter.checkTrainingPublished(trainingId, trainingPostId, channelName, trainingName);
    }

    @Override
    public void onWeeklyClick() {
        // The dashboard click handlers differ only in category id and tag: weekly 3, monthly 4,
        // body 2, nutrition 1.
        callDialogDashboardById(3, "MY_WEEKLY_BUSINESS");
    }

    @Override
    public void onMonthlyClick() {
        callDialogDashboardById(4, "MY_MONTHLY_BUSINESS");
    }

    @Override
    public void onBodyViewClick() {
        callDialogDashboardById(2, "MY_DAILY_BUSINESS");
    }

    @Override
    public void onTrainingViewClick() {
        // Starts the app with this package name in a new task when it is installed. Otherwise it
        // opens the url_cognifit string resource, filled with the user's email, as a view intent.
        // With no current user, nothing happens.
        PackageManager pm = this.getPackageManager();
        String packageName = "com.cognifit.app";
        Intent intent = pm.getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            if (currentUser != null) {
                String url = getString(R.string.url_cognifit, currentUser.email);
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        }
    }

    @Override
    public void onNutritionViewClick() {
        callDialogDashboardById(1, "MY_BRAIN_ENHANCING");
    }

    @Override
    public void onLinkTo(int categoryId, String fragmentTag) {
        // Opens the first category whose id matches. With no match nothing happens.
        if (getTasksResponse != null &&
                getTasksResponse.categories != null &&
                getTasksResponse.categories.size() > 0) {
            // get category by categoryId
            for (int index = 0; index < getTasksResponse.categories.size(); index++) {
                if (getTasksResponse.categories.get(index).id == categoryId) {
                    showBrainEnhancingActionsIdUi(getTasksResponse.categories.get(index), fragmentTag);
                    break;
                }
            }
        }
    }

    @Override
    public void onChannelClick(String fragmentTag) {
        ((MainActivity) this.getParent()).tabHost.setCurrentTab(getIndexCurrentTab(fragmentTag));
    }

    @Override
    public void onTrainingClick(String fragmentTag) {
        ((MainActivity) this.getParent()).tabHost.setCurrentTab(getIndexCurrentTab(fragmentTag));
    }

    @Override
    public void onChatClick(String fragmentTag) {
        ((MainActivity) this.getParent()).tabHost.setCurrentTab(getIndexCurrentTab(fragmentTag));
    }

    @Override
    public void onShareClick() {
        AlertDialog shareDialog = createShareOptionsDialog();
        shareDialog.show();
    }

    /**
     * Counts only navigation items whose value is "on" and returns the zero-based index, among
     * those, of the first whose linkto value equals the tag. For items [on A, off B, on C] and tag
     * C it returns 1. With no match or no presenter it returns 0, the same value as the first tab.
     */
    private int getIndexCurrentTab(String fragmentTag) {
        int index = 0;
        WhiteLabelSettingPresenter whiteLabelSettingPresenter = WhiteLabelSettingActivity.whiteLabelSettingPresenter;
        if (whiteLabelSettingPresenter != null) {
            List<WhiteLabelSettingResponse.MobileMainNavigation.Item> items = whiteLabelSettingPresenter.mainMobileNavigationList();
            if (items != null) {
                int indexItem = -1;
                // match index among the enabled navigation items
                for (WhiteLabelSettingResponse.MobileMainNavigation.Item item : items) {
                    if ("on".equals(item.value)) {
                        indexItem += 1;
                        // An item without linkto is compared as "", so it can never match a
                        // non-empty tag.
                        String value = "";
                        if (item.linkto != null) {
                            value = item.linkto.value;
                        }
                        if (value.equals(fragmentTag)) {
                            index = indexItem;
                            break;
                        }
                    }
                }
            }
        }
        return index;
    }

    /**
     * Lists two share entries. A choice is matched by its displayed text, so callMoreShareOptions
     * runs only when the chosen string reads exactly "More Options". Any other choice cancels the
     * dialog.
     */
    private AlertDialog createShareOptionsDialog() {
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
        arrayAdapter.add(getString(R.string.dialog_share_options_items_2));
        arrayAdapter.add(getString(R.string.dialog_share_options_items_3));

        AlertDialog.Builder builderSingle = new AlertDialog.Builder(this);
        builderSingle.setAdapter(arrayAdapter, (dialog, which) -> {
            String strName = Objects.requireNonNull(arrayAdapter.getItem(which));
            switch (strName) {
                case "More Options":
                    callMoreShareOptions();
                    break;
                default:
                    dialog.cancel();
            }
        });
        return builderSingle.create();
    }

    private void callMoreShareOptions() {
        // The presenter is told through setSharedContent only once ShareUtils reports that sharing
        // finished.
        new ShareUtils(getContext()).shareTheApp(() -> {
            homePresenter.setSharedContent(1);
        });
    }

    @Override
    public void onExternalUrlClick(String externalUrl) {
        Navigator.openWebExternalURL(getContext(), externalUrl);
    }

    @Override
    public void onInternalUrlClick(String internalUrl) {
        Navigator.openSkyLabWebView(getContext(), internalUrl);
    }

    @Override
    public void onSelfieClick(WhiteLabelSettingResponse.LinktoData linktoData) {
        if (linktoData != null) {
            // Passes the stored tasks response, which is null until showBrainEnhancingActionsUi
            // has run, together with the link and its value.
            homePresenter.getTaskTypeSelfie(getTasksResponse, linktoData, linktoData.value);
        }
    }

    @Override
    public void onNotificationCenter() {
        ((MainActivity) this.getParent()).onNotificationButtonClick();
    }

    @Override
    public void onNextAvailableLesson() {
        homePresenter.getNextOpenLesson();
    }

    @Override
    public void onComingSoonClick() {
        DialogFactory.showSimpleDialog(this, "", getString(R.string.message_coming_soon));
    }

    @Override
    public void onContactClick(String fragmentTag) {
        int currentTab = getIndexCurrentTab(fragmentTag);
        // Index 0 is treated as no match, so the contacts screen opens instead, even when the
        // match really is the first tab.
        if (currentTab != 0) {
            ((MainActivity) this.getParent()).tabHost.setCurrentTab(currentTab);
        } else {
            Navigator.openContacts(this);
        }
    }

    @Override
    public void onProfileClick() {
        startActivity(new Intent(this, ProfileActivity.class));
    }

    @Override
    public void onTagsClick(String fragmentTag) {
        int currentTab = getIndexCurrentTab(fragmentTag);
        if (currentTab != 0) {
            ((MainActivity) this.getParent()).tabHost.setCurrentTab(currentTab);
        } else {
            // Same rule as onContactClick, with the tag menu opened from the application context
            // as the fallback.
            Navigator.openTagMenuActivity(getApplicationContext());
        }
    }

    @Override
    public void onInterestsClick() {
        Navigator.openEditInterestedTagsByMainActivity(this, HOME_ACTIVITY_OPEN_USER_EDIT_INTERESTS);
    }

    @Override
    public void onSupportEmailClick(String supportEmail, String emailTitle) {
        Navigator.openEmailActivity(this, supportEmail, emailTitle);
    }

    @Override
    public void onChangeEcosystems(WhiteLabelSettingResponse.LinktoData linktoData) {
        String fragmentTag = "";
        // The link's title becomes the fragment tag, or "" when there is no link.
        if (linktoData != null) {
            fragmentTag = linktoData.title;
        }
        Navigator.openUserChangeEcosystems(this, fragmentTag);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != this.refreshLayout) {
            // Stops the spinner and its animation when leaving, and marks the activity hidden so
            // badge wins are saved instead of shown.
            this.refreshLayout.setRefreshing(false);
            this.refreshLayout.destroyDrawingCache();
            this.refreshLayout.clearAnimation();
        }
        isActivityVisible = false;
    }

    /**
     * Queries image ids sorted by DATE_TAKEN descending, so the first row is the newest photo. Its
     * content URI is resolved to a path and opened for cropping. The cursor is closed whether or
     * not a row exists.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Cursor cursor;
        String[] projection = {MediaStore.Images.ImageColumns._ID};

        cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC");

        if (cursor != null && cursor.moveToFirst()) {
            int imageLocation = cursor.getInt(0);
            cursor.close();
            String realImgPath = GeneralHelper.getRealPathFromURI(HomeActivity.this,
                    Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + imageLocation));
            Navigator.openCropImage(this, realImgPath);
        } else if (cursor != null) {
            cursor.close();
        }
    }

    @Override
    public void updateWL() {
        // Refreshes the badge and dashboard layouts, reloads the dashboard data, then updates the
        // logo and settings of the parent MainActivity when there is one.
        if (badgeHomeLayout != null) {
            badgeHomeLayout.updateWL();
        }
        if (actionsDashboardLayout != null) {
            actionsDashboardLayout.setupDashboard();
        }

        if (homePresenter != null) {
            homePresenter.loadActionsDashboard();
        }
        MainActivity mainActivity = (MainActivity) getParent();
        if (mainActivity != null) {
            mainActivity.setUpImageLogo(whiteLabelSettingPresenter);
            mainActivity.updateWL();
        }
    }

    private void hideLoadingDialog() {
        // Dismissing only a dialog that is showing avoids calls on a dialog that was never shown.
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    private void showLoadingLoginUi() {
        // loadingDialog is created in showUIView, so this must not run before it.
        loadingDialog.show();
        UIUtils.hideSoftKeyboard(this);
    }

    public Map<Integer, Integer> getMapTasksCount() {
        return new HashMap<>(mapTasksCount);
    }

    public void setMapTasksCount(Map<Integer, Integer> mapTasksCount) {
        this.mapTasksCount = mapTasksCount;
    }

    @Override
    public void showSelfieImage(String image, ImageView imageView, float radius, int spanCount) {
        // The target height is 130 dp in pixels and the width is one column of the screen. A 1080
        // px screen with spanCount 3 gives 360 px, and at density 3 the height is 390 px.
        int heightNeedGet = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 130, getResources().getDisplayMetrics());
        int widthNeedGet = UIUtils.getScreenWidth(getApplicationContext()) / spanCount;
        imageLoader.DisplayImage(image,
                imageView, radius, widthNeedGet, heightNeedGet);
    }

    @Override
    public void onSelfieClicked(int type, String id) {
        Navigator.openSelfieContestActivity(this, type, id);
    }

    @Override
    public void vote(String id, int type, SelfieContestPhoto selfieContestPhoto) {
        // The card is updated locally first, so it reflects the vote before the presenter's
        // request completes. unVote follows the same order.
        upDateFastVoteHome(id, selfieContestPhoto, type);
        homePresenter.vote(id, selfieContestPhoto);
    }

    @Override
    public void unVote(String id, int type, SelfieContestPhoto selfieContestPhoto) {
        upDateFastVoteHome(id, selfieContestPhoto, type);
        homePresenter.unVote(id, selfieContestPhoto);
    }

    @Override
    public void goToChannels(String channelId, String title, String postId) {
        Navigator.openChannelDetail(this, channelId, title, postId);
    }

    @Override
    public void showUnPublished() {
        DialogFactory.createDialogUnPublished(this, getString(R.string.error_notification_goto_post));
    }

    @Override
    public void goToTrainning(String idTrainingDispatch, String idTrainingPost, String title, String trainingName) {
        Navigator.openTrainingPostDetail(this, idTrainingDispatch, idTrainingPost, title, trainingName);
    }

    @Override
    public void showLoadingTopUsersUi() {
    }

    @Override
    public void showTopUserUi(List<UserEntity> users) {
    }

    @Override
    public void resetRecognitionWallFilter() {
        // Clears both filter fields, and this first-page reload and later loads pass null until a
        // new post-tag result sets them again.
        selecttagIdsPost = null;
        tagOperatorPost = null;
        homePresenter.loadActivities(true, selecttagIdsPost, tagOperatorPost);
    }

    @Override
    public void reportActivity(ActivityItem activityItem) {
        homePresenter.reportActivity(activityItem);
    }

    @Override
    public void showFlagContentSuccess(ActivityItem activityItem) {
        // Removing the card also reloads the feed and broadcasts the deletion. In the success
        // dialog only the report button does anything, which is to dismiss it.
        removeCardFromTheWall(activityItem.activityId);
        DialogFactory.createReportContentSuccessDialog(getContext(), new FlagContentListener() {
            @Override
            public void onReportButtonListener(DialogInterface dialog) {
                dialog.dismiss();
            }

            @Override
            public void onCancelButtonListener(DialogInterface dialog) {

            }

            @Override
            public void onDeleteButtonListener(DialogInterface dialog) {

            }

            @Override
            public void onSaveImageToLocal(DialogInterface dialog) {

            }
        }).show();
    }

    @Override
    public void showLoadingCommentUi(ActivityItem activityItem) {
    }

    @Override
    public void dismissAction() {
    }

    @Override
    public Context getContext() {
        // The activity is its own context, so repositories, receivers and dialogs here all use the
        // activity's lifetime.
        return this;
    }
}
