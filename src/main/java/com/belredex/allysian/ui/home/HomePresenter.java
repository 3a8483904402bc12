/*
 * Drives the home screen by turning view requests into server and repository calls and sending the
 * results back to the attached HomeView. Most methods build an Rx chain that does its work on the
 * IO scheduler and delivers on the Android main thread, and they add it to the inherited
 * subscriptions collection. Each call reads view() once and checks that reference for null in its
 * callbacks, so a missing view makes the result be ignored. Mutable presenter state is the feed
 * page counter, a progress dialog that is built once and reused, and the last task type.
 * getTaskTypeSelfie or requestTaskType set that task type, and postSelfie later reads it to tag an
 * upload. Task updates clear the shared ActionTasksUpdateRepository state and reload the
 * dashboard, while selfie votes change local counts first and undo them if the server call fails.
 */
package com.belredex.allysian.ui.home;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.GetTasksResponse;
import com.belredex.allysian.data.api.models.NextOpenLessonResponse;
import com.belredex.allysian.data.api.models.SelfieRequest;
import com.belredex.allysian.data.api.models.TaskTypeResponse;
import com.belredex.allysian.data.api.models.UpdateTasksRequest;
import com.belredex.allysian.data.api.models.UpdateTasksResponse;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.api.models.selfiecontest.SelfieContestPhoto;
import com.belredex.allysian.data.database.selfie_contest.PopupSelfie;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.Category;
import com.belredex.allysian.data.repository.ActionTasksUpdateRepository;
import com.belredex.allysian.data.repository.BadgesDataRepository;
import com.belredex.allysian.data.repository.UserSecurityDataRepository;
import com.belredex.allysian.data.repository.datastorage.BadgeDataStoreFactory;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.domain.interactor.home.DeleteActivity;
import com.belredex.allysian.domain.interactor.home.GetHomeScreenFeature;
import com.belredex.allysian.domain.repository.ChallengeRepository;
import com.belredex.allysian.domain.repository.ChannelRepository;
import com.belredex.allysian.domain.repository.ContestsRepository;
import com.belredex.allysian.domain.repository.IViralityStatsRepository;
import com.belredex.allysian.domain.repository.SharingContestsRepository;
import com.belredex.allysian.domain.repository.TaskRepository;
import com.belredex.allysian.domain.repository.TrainingRepository;
import com.belredex.allysian.domain.repository.WidgetRepository;
import com.belredex.allysian.domain.repository.user.UserActivitiesRepository;
import com.belredex.allysian.event_bus.badges.WinBadge;
import com.belredex.allysian.event_bus.socket.SaveBadgeId;
import com.belredex.allysian.services.PostSelfieService;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.home.contests.appsharing.manager.ViralityContestManager;
import com.belredex.allysian.ui.home.contests.voting.manager.Selfie;
import com.belredex.allysian.ui.home.contests.voting.manager.VotingContestManager;
import com.belredex.allysian.ui.home.dashboard.ActionsDashboardFragment;
import com.belredex.allysian.utils.CommonUtils;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * The view type is HomeView, and all repositories except ServerAPI are supplied by the caller.
 */
public class HomePresenter extends Presenter<HomeView> {

    private WidgetRepository widgetRepository;
    private TaskRepository taskRepository;
    private ContestsRepository contestsRepository;
    private ChallengeRepository challengeRepository;
    private UserActivitiesRepository userActivitiesRepository;
    private ChannelRepository channelRepository;
    private TrainingRepository trainingRepository;
    private ServerAPI serverAPI;

    /**
     * Last resolved task type. getTaskTypeSelfie fills it from a matching dashboard task,
     * requestTaskType replaces it with the server response, and postSelfie reads its id and
     * hashkey.
     */
    private TaskTypeResponse taskTypeResponse;
    private GetHomeScreenFeature getHomeScreenFeature;

    /**
     * Created on the first showProgressDialog with that view's context, then reused.
     * launchNextLesson takes its navigation context from this dialog.
     */
    private ProgressDialog progressDialog;
    private SharingContestsRepository sharingContestsRepository;
    private IViralityStatsRepository viralityStatsRepository;
    private static final int LEADER_BOARD = 8;
    /**
     * Zero-based page of the activity feed, ten items per page.
     */
    private int currentPage = 0;

    public HomePresenter(WidgetRepository widgetRepository,
                         TaskRepository taskRepository,
                         ContestsRepository contestsRepo,
                         ChallengeRepository challengeRepo,
                         UserActivitiesRepository userActivitiesRepo,
                         TrainingRepository trainingRepo,
                         ChannelRepository channelRepository,
                         SharingContestsRepository sharingRepo,
                         GetHomeScreenFeature getHomeScreenFeature,
                         IViralityStatsRepository viralitySharingStatsRepository) {
        this.widgetRepository = widgetRepository;
        this.taskRepository = taskRepository;
        this.contestsRepository = contestsRepo;
        this.challengeRepository = challengeRepo;
        this.userActivitiesRepository = userActivitiesRepo;
        this.sharingContestsRepository = sharingRepo;
        this.channelRepository = channelRepository;
        this.trainingRepository = trainingRepo;
        // Unlike the repositories, ServerAPI is taken from the global Dependencies holder and not
        // injected.
        this.serverAPI = Dependencies.getServerAPI();
        this.getHomeScreenFeature = getHomeScreenFeature;
        this.viralityStatsRepository = viralitySharingStatsRepository;
    }

    /**
     * Requests the unseen-notification count with the flag true and shows it. Errors are only
     * printed, so the badge keeps its old value.
     */
    void getCountNotificationUnseen() {
        HomeView view = view();
        subscriptions.add(serverAPI.getCountNotificationUnseen(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        view.showNotificationUnseen(response.count);
                    }
                }, Throwable::printStackTrace));
    }

    /**
     * Loads one ten-item page of the home feed. featuredIds and feature go to the server
     * unchanged, and isRefresh is passed to the view with the items so it can tell a reload from
     * an appended page.
     */
    void loadActivities(boolean isRefresh, List<Integer> featuredIds, String feature) {
        updateCurrentPage(isRefresh);
        HomeView view = view();
        // The page moves before the range is built. After a refresh the range is 0 to 10, the
        // first load-more asks for 10 to 20 and the second for 20 to 30.
        int start = currentPage * 10;
        subscriptions.add(serverAPI.getHomeActivities(start, start + 10, featuredIds, feature)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    // Only a refresh shows the full loading state. Load-more requests show nothing
                    // when they start.
                    if (view != null && isRefresh) {
                        view.showLoadingActivitiesUi();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getHomeActivitiesResponse -> {
                    if (view != null) {
                        view.showActivitiesUi(getHomeActivitiesResponse.activityItems, isRefresh);
                        Log.e("vidfeo", "vidfeo");
                        view.hideLoading();
                    }
                }, e -> {
                    // A failed load-more undoes its page step, so the next load-more asks for the
                    // same range again. A failed refresh leaves the page at 0.
                    if (!isRefresh) {
                        currentPage--;
                    }
                    if (view != null) {
                        view.showErrorActivitiesUi(e);
                    }
                }));
    }

    /**
     * A refresh always restarts at page 0. Each non-refresh call moves one page forward, and a
     * failed load-more steps back so the same page is requested again.
     */
    private void updateCurrentPage(boolean refresh) {
        if (refresh) {
            currentPage = 0;
        } else {
            currentPage++;
        }
    }

    /**
     * Reloads the app-sharing contests into the ViralityContestManager singleton. isFavorite is
     * only passed through to the view.
     */
    void loadCurrentAppSharingContests(boolean isFavorite) {
        HomeView view = view();
        if (view != null) {
            // Loading is shown before the request starts, so an error must replace it through
            // showErrorAppSharingContestUi.
            view.showLoadingAppSharingContestUi();
        }
        subscriptions.add(sharingContestsRepository.getAppSharingContests()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(appSharingContestList -> {
                    // Data is released before the new list is added, so the manager holds only
                    // this response's contests and none from earlier loads.
                    ViralityContestManager.getsInstance().releaseData();
                    ViralityContestManager.getsInstance().addViralityContests(appSharingContestList);
                    if (view != null) {
                        view.showAppSharingContestUI(isFavorite);
                    }
                }, e -> {
                    if (view != null) {
                        view.showErrorAppSharingContestUi(e);
                    }
                }));
    }

    /**
     * Resolves the task behind a home screen link. It first looks the task up in actionsTasks by
     * its title path and id, and otherwise asks the server by typeId through requestTaskType.
     */
    public void getTaskTypeSelfie(GetTasksResponse actionsTasks, WhiteLabelSettingResponse.LinktoData linktoData, int typeId) {
        HomeView view = view();
        if (view != null) view.showLoadingLike();

        // Returns at once, hiding the spinner it just showed, when there is no view or when there
        // is neither link data nor a positive typeId.
        if (view == null || (linktoData == null && typeId <= 0)) {
            if (view != null) view.hideLoadingLike();
            return;
        }

        // The local search needs categories and a link title. Without them the task type comes
        // straight from the server.
        if (actionsTasks != null && actionsTasks.categories != null && actionsTasks.categories.size() > 0
                && linktoData != null && linktoData.title != null) {
            // Title is formatted as "group/category title/task title"
            String title = linktoData.title;
            // For example, the title Mind/Focus/Read gives group Mind, category title Focus and
            // task title Read.
            String[] split = title.split("/");
            String lButtonCategoryTitle = split[0];
            String lButtonFeatureTitle = split[1];
            String title1 = split[2];
            // The link value is the task id, so a local match needs both the task title and the id
            // to agree.
            int id = linktoData.value;
            // Starts at -1 and is overwritten by every task visited. After a match it holds that
            // task's value, and it stays -1 if no category was searched.
            int photoVerify = -1;
            boolean matched = false;
            Log.e(">>>", title1);
            if (lButtonCategoryTitle != null
                    && lButtonFeatureTitle != null && title1 != null) {
                // Only categories whose group and title both equal the first two parts of the link
                // title are searched.
                for(Category category : actionsTasks.categories) {
                    if (lButtonCategoryTitle.equals(category.group) && lButtonFeatureTitle.equals(category.title) && category.tasks != null
                            && category.tasks.size() > 0) {
                        int i;
                        for (i = 0; i < category.tasks.size(); i++) {
                            Category.Task task = category.tasks.get(i);
                            photoVerify = task.photo_verify;
                            if (task.title != null && task.title.equals(title1) && id == task.id) {
                                // Created once and reused, so cloneFromTask overwrites the task
                                // type stored by an earlier call.
                                if (taskTypeResponse == null) {
                                    taskTypeResponse = new TaskTypeResponse();
                                }
                                taskTypeResponse.cloneFromTask(task);
                                matched = true;
                                break;
                            }
                        }
                        // Stop searching when no task matched in this category
                        if (i == category.tasks.size()) {
                            break;
                        }
                    }
                }
            }
            Log.e(">>>", String.valueOf(photoVerify));
            Log.e(">>>>", String.valueOf(typeId));
            // A matched task whose photoVerify is not 0 shows the locally cloned taskTypeResponse.
            // Otherwise the task type is requested from the server.
            if (matched && photoVerify != 0) {
                // Local path: the cloned task is shown with an empty dismiss callback and no
                // network call is made.
                view.hideLoadingLike();
                view.showDataTaskTypeSelfie(taskTypeResponse, () -> {
                });
            } else {
                requestTaskType(typeId);
            }
        } else {
            requestTaskType(typeId);
        }
    }

    /**
     * Fetches the task type with the given id for the current user and then either follows its
     * linkto target or shows the selfie dialog. Without a view nothing happens.
     */
    private void requestTaskType(int id){
        HomeView view = view();
        if (view == null) return;
        // When offline, no request is made. The spinner is hidden and a connection-error toast is
        // shown instead.
        if (CommonUtils.isNetworkOnline(view.getContext())){
            subscriptions.add(serverAPI.getTaskTypeSelfie(getUserId(), id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        view.hideLoadingLike();
                        // Both copies are assigned before the null check, so a null response
                        // clears the presenter field and the static field on
                        // ActionsDashboardFragment.
                        taskTypeResponse = response;
                        // This static copy lets postSelfie find a task id even when the
                        // presenter's own field is null.
                        ActionsDashboardFragment.taskTypeResponse = response;
                        if (response != null) {
                            if(response.linkto != null) {
                                // The linkto value picks the action: external_url, share_the_app,
                                // internal_url or channels. Any other value does nothing and shows
                                // no dialog.
                                if("external_url".equalsIgnoreCase(response.linkto.value)) {
                                    /*call external Url*/
                                    view.onExternalUrlClick(response.linkto_url);
                                    // Opening an external URL also reports the task by posting
                                    // only its hashkey. Success is just logged, and failure hides
                                    // the spinner and shows the error.
                                    SelfieRequest selfieRequest = new SelfieRequest();
                                    selfieRequest.tasks = new ArrayList<>();
                                    selfieRequest.tasks.add(response.hashkey);
                                    subscriptions.add(taskRepository.postTaskSelfie(getUserId(), selfieRequest)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(success -> {
                                                Log.e("", "Update Data:::::::");
                                            }, e -> {
                                                view.hideLoadingLike();
                                                view.showError(e);
                                            }));
                                } else if(response.linkto.value.equalsIgnoreCase("share_the_app")) {
                                    view.onShareClick();
                                } else if("internal_url".equalsIgnoreCase(response.linkto.value)) {
                                    view.onInternalUrlClick(response.linkto_url);
                                } else if ("channels".equalsIgnoreCase(response.linkto.value)){
                                    /*open channels*/
                                    view.onChannelClick(response.linkto.value);
                                }
                            } else
                                view.showDataTaskTypeSelfie(response,
                                        new ActionsDashboardFragment.onDialogActionListener() {
                                            // The dismiss action is empty, so closing the dialog
                                            // has no further effect here.
                                            @Override
                                            public void dismissAction() {

                                            }
                                        });
                        }
                    }, e->{
                        // Request errors hide the like spinner and go to the view's generic error
                        // display.
                        view.hideLoadingLike();
                        view.showError(e);
                    }));
        }
        else {
            view.hideLoadingLike();
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.errors_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts two independent requests, one for Cognifit data and one for the user's tasks. Each
     * fills its own part of the view and reports its own errors, and they may finish in either
     * order.
     */
    void loadActionsDashboard() {
        HomeView view = view();
        subscriptions.add(serverAPI.getCognifit()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        view.showCognifit(response);
                    }
                }, e -> {
                    if (view != null) {
                        view.showError(e);
                    }
                }));

        subscriptions.add(taskRepository.getTasks(getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        view.showBrainEnhancingActionsUi(response);
                    }
                }, e -> {
                    if (view != null) {
                        view.showError(e);
                    }
                }));
    }

    /**
     * Fetches the widget and shows it. Errors go to the view's generic error display.
     */
    void loadWidget() {
        HomeView view = view();
        subscriptions.add(serverAPI.getWidget()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        view.showWidget(response);
                    }
                }, e -> {
                    if (view != null) {
                        view.showError(e);
                    }
                }));
    }

    /**
     * Sends the given task ids for the current user, and a null or empty list sends nothing. On
     * success the dashboard is reloaded, a new activity is opened and shown, and the first message
     * may be shown in a dialog.
     */
    void updateTasks(List<String> taskIds) {
        if (taskIds != null && !taskIds.isEmpty()) {
            HomeView view = view();
            UpdateTasksRequest request = new UpdateTasksRequest(taskIds);
            Timber.e(request.toFormRequest());
            subscriptions.add(taskRepository.updateTasks(getUserId(), request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        // Both success and failure clear the same four collections and photoVerify
                        // on the singleton, so a failed update also drops the pending task
                        // selections.
                        ActionTasksUpdateRepository.getInstance().getTaskList().clear();
                        ActionTasksUpdateRepository.getInstance().getRootTaskCount().clear();
                        ActionTasksUpdateRepository.getInstance().getClickedSubtasks().clear();
                        ActionTasksUpdateRepository.getInstance().getMapTasksCount().clear();
                        ActionTasksUpdateRepository.getInstance().photoVerify = null;
                        // Reloads even without a view. loadActionsDashboard reads the view again
                        // and drops results if none is attached.
                        loadActionsDashboard();
                        if (view != null) {
                            ActivityItem activity = response.activity;
                            // An activity counts only when it has a non-empty id.
                            if (activity != null && !StringUtil.isEmptyString(activity.activityId)) {
                                view.openActivity(activity);
                                view.showNewActivity(activity);
                            }
                            if (response.messages != null && response.messages.size() > 0) {
                                UpdateTasksResponse.Message message = response.messages.get(0);
                                // The title only has to be present. The dialog shows the
                                // description, and any messages after the first are ignored.
                                if (!TextUtils.isEmpty(message.title)) {
                                    view.showBrainEnhancingDialogUi(message.description);
                                }
                            }
                        }
                    }, e -> {
                        ActionTasksUpdateRepository.getInstance().getTaskList().clear();
                        ActionTasksUpdateRepository.getInstance().getRootTaskCount().clear();
                        ActionTasksUpdateRepository.getInstance().getClickedSubtasks().clear();
                        ActionTasksUpdateRepository.getInstance().getMapTasksCount().clear();
                        ActionTasksUpdateRepository.getInstance().photoVerify = null;
                        if (view != null) {
                            view.showError(e);
                        }
                    }));
        }
    }

    /**
     * Sends the same request and does the same reset and reload as updateTasks. The difference is
     * that a new activity is only shown and not opened, and the request is logged at debug level.
     */
    public void updateURLTasks(List<String> taskIds) {
        if (taskIds != null && !taskIds.isEmpty()) {
            HomeView view = view();
            UpdateTasksRequest request = new UpdateTasksRequest(taskIds);
            Timber.d(request.toFormRequest());
            subscriptions.add(taskRepository.updateTasks(getUserId(), request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        ActionTasksUpdateRepository.getInstance().getTaskList().clear();
                        ActionTasksUpdateRepository.getInstance().getRootTaskCount().clear();
                        ActionTasksUpdateRepository.getInstance().getClickedSubtasks().clear();
                        ActionTasksUpdateRepository.getInstance().getMapTasksCount().clear();
                        ActionTasksUpdateRepository.getInstance().photoVerify = null;
                        loadActionsDashboard();
                        if (view != null) {
                            ActivityItem activity = response.activity;
                            if (activity != null && !StringUtil.isEmptyString(activity.activityId)) {
                                view.showNewActivity(activity);
                            }
                            if (response.messages != null && response.messages.size() > 0) {
                                UpdateTasksResponse.Message message = response.messages.get(0);
                                if (!TextUtils.isEmpty(message.title)) {
                                    view.showBrainEnhancingDialogUi(message.description);
                                }
                            }
                        }
                    }, e -> {
                        ActionTasksUpdateRepository.getInstance().getTaskList().clear();
                        ActionTasksUpdateRepository.getInstance().getRootTaskCount().clear();
                        ActionTasksUpdateRepository.getInstance().getClickedSubtasks().clear();
                        ActionTasksUpdateRepository.getInstance().getMapTasksCount().clear();
                        ActionTasksUpdateRepository.getInstance().photoVerify = null;
                        if (view != null) {
                            view.showError(e);
                        }
                    }));
        }
    }

    /**
     * Returns null when no user is stored, and callers pass that null on to the server and
     * repository calls unchanged.
     */
    private String getUserId() {
        UserDBEntity user = UserDBEntity.get();
        return user == null ? null : user.user_id;
    }

    /**
     * Shows a non-cancelable progress dialog, asks for the next open lesson, and then opens it or
     * shows the learn dialog.
     */
    public void getNextOpenLesson() {
        HomeView view = view();
        if (view == null){
            return;
        }
        showProgressDialog(view.getContext().getString(R.string.message_loading));
        subscriptions.add(serverAPI.getNextOpenLesson()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response) -> launchNextLesson(response),
                        (e) -> {
                            // An HTTP error shows the learn dialog only for a 404, and other HTTP
                            // codes just close the progress dialog. Any non-HTTP error also shows
                            // the learn dialog.
                            if (e instanceof HttpException){
                                HttpException exception = (HttpException) e;
                                if (exception.code() == 404){
                                    view.showLearnDialogUi();
                                }
                            }else{
                                view.showLearnDialogUi();
                            }
                            dismissProgressDialog();
                        }));
    }

    /**
     * The context comes from progressDialog, which getNextOpenLesson creates before this runs. A
     * null response shows the learn dialog instead of navigating.
     */
    private void launchNextLesson(NextOpenLessonResponse response) {
        if (response != null){
            Navigator.openTrainingPostDetail(progressDialog.getContext(), response.level.id, response.tier.id,
                    response.tier.title, response.id);
        }else{
            HomeView view = view();
            if (view != null){
                view.showLearnDialogUi();
            }
        }
        dismissProgressDialog();
    }

    private void showProgressDialog(String message){
        // Any showing dialog is dismissed first, so the isShowing check below normally passes and
        // the new message is applied.
        dismissProgressDialog();
        HomeView view = view();
        if (view != null){
            if (progressDialog == null){
                // Built once with the context of the view attached at that time, and reused by
                // later calls.
                progressDialog = new ProgressDialog(view.getContext());
                progressDialog.setCancelable(false);
            }
            if (!progressDialog.isShowing()){
                progressDialog.setMessage(message);
                progressDialog.show();
            }
        }
    }

    /**
     * Any exception thrown by dismiss is caught and printed, so it cannot escape the Rx callbacks
     * that call this.
     */
    private void dismissProgressDialog(){
        try {
            if (progressDialog != null && progressDialog.isShowing()){
                progressDialog.dismiss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Raises the share count stat for the given id. The result is ignored and errors are only
     * printed.
     */
    public void setSharedContent(int id) {
        subscriptions.add(viralityStatsRepository.increaseShareCountStats(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                }, Throwable::printStackTrace));
    }

    /**
     * Shows loading, clears any earlier error state, and runs the home screen feature use case.
     * Items go to showUIView, and an error is logged, shows the error state and hides loading.
     */
    void getItemsView() {
        HomeView view = view();
        if (view == null) return;
        view.showLoading();
        view.hideErrorLoadingItems();

        // The view was checked for null before execute, and the callbacks use it without checking
        // again.
        getHomeScreenFeature.execute(new DefaultSubscriber<List<WhiteLabelSettingResponse.HomeScreenFeature.Item>>() {
            @Override
            public void onNext(List<WhiteLabelSettingResponse.HomeScreenFeature.Item> items) {
                super.onNext(items);
                view.showUIView(items);
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e);
                super.onError(e);
                view.showErrorLoadingItems();
                view.hideLoading();
            }
        });
    }

    /**
     * Starts PostSelfieService with the upload_image action and the file path, and only when the
     * view is itself a Context.
     */
    public void postSelfie(File imageFile) {
        HomeView view = view();
        if (view instanceof Context){
           Intent intent = new Intent((Context) view(), PostSelfieService.class);
           intent.setAction("upload_image");
           intent.putExtra("file_path", imageFile.getAbsolutePath());
           // The presenter's own task type takes priority, then the static copy on
           // ActionsDashboardFragment. -1 means neither exists, and then no task extras are added.
           int idTask;
           if (taskTypeResponse == null){
               if (ActionsDashboardFragment.taskTypeResponse == null){
                   idTask = -1;
               }else {
                   idTask = ActionsDashboardFragment.taskTypeResponse.id;
               }
           }else{
               idTask = taskTypeResponse.id;
           }
           if (idTask != -1){
               intent.putExtra("task_type_id", idTask);
               // The hashkey is only taken from the presenter's own field, never from the static
               // copy.
               if (taskTypeResponse != null){
                   intent.putExtra("task_hashkey_id", taskTypeResponse.hashkey);
               }
           }
           ((Context) view).startService(intent);
        }
    }

    /**
     * Loads selfie contests and shows them. Errors are only logged.
     */
    void getVotingContest() {
        subscriptions.add(contestsRepository
                .getSelfieContests()
                .map(result -> {
                    // Runs in map on the IO thread because subscribeOn applies upstream. A
                    // non-empty result is added to VotingContestManager, and a null or empty one
                    // deletes all PopupSelfie rows.
                    if (result != null && result.results != null && result.results.size() > 0) {
                        VotingContestManager.getsInstance().addSelfies(result);
                    } else {
                        PopupSelfie.deleteAll();
                    }

                    return result;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(selfieContestResponse -> {
                    // The countdown starts even when no view is attached.
                    VotingContestManager.getsInstance().countDownSelfies();
                    HomeView view = view();
                    if (view != null) {
                        view.showSelfieContents(selfieContestResponse.results);
                    }
                }, e -> {
                    Log.e("", "Show Home presenter ");
                }));
    }

    /**
     * Votes for a photo optimistically: local counts change first, then the server is called, and
     * a failure reverts the photo and recomputes the counts.
     */
    public void vote(String selfieKey, SelfieContestPhoto photo) {
        Selfie selfie = VotingContestManager.getsInstance().getSelfie(selfieKey);
        // canVote acts as a lock shared by vote and unVote. It stays false until the server
        // answers, so repeated taps are ignored.
        if (!selfie.canVote) return;
        selfie.canVote = false;
        // Observable.create runs this lambda again on each subscribe, and the failure path uses
        // that to call updateVotes again after reverting the photo.
        Observable<Object> observable = Observable.create(subscriber -> {
            Log.e("Thread", Thread.currentThread().getName());
            selfie.updateVotes(photo, true, null);
            subscriber.onNext(true);
        });

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultActivation -> {
                    HomeView view = view();
                    if (view != null) {
                        // Child views are refreshed on the main thread before the server call is
                        // made.
                        selfie.updateChildVotes(photo, true, null);
                    }
                    contestsRepository.voteSelfiePhoto(selfieKey, photo.id)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(result -> selfie.canVote = true, e -> {
                                // Rollback sets votes back down by one and clears voted, then
                                // subscribes to the observable again to redo the counts and
                                // release the lock.
                                photo.votes--;
                                photo.voted = false;
                                observable.subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(resultCancel -> {
                                            if (view != null) {
                                                selfie.updateChildVotes(photo, true, null);
                                            }
                                            selfie.canVote = true;
                                        }, Throwable::printStackTrace);
                            });
                });
    }

    /**
     * Removes a vote and mirrors vote: same lock, same local update first, then the server unvote
     * call.
     */
    public void unVote(String selfieKey, SelfieContestPhoto photo) {
        Selfie selfie = VotingContestManager.getsInstance().getSelfie(selfieKey);
        if (!selfie.canVote) return;
        selfie.canVote = false;
        Observable<Object> observable = Observable.create(subscriber -> {
            selfie.updateVotes(photo, true, null);
            subscriber.onNext(true);
        });

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultActivation -> {
                    HomeView view = view();
                    if (view != null) {
                        selfie.updateChildVotes(photo, true, null);
                    }
                    contestsRepository.unvoteSelfiePhoto(selfieKey, photo.id)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(result -> selfie.canVote = true, e -> {
                                // Rollback sets votes back up by one and sets voted again, then
                                // recomputes and releases the lock.
                                photo.votes++;
                                photo.voted = true;
                                observable.subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(resultCancel -> {
                                            if (view != null) {
                                                selfie.updateChildVotes(photo, true, null);
                                            }
                                            selfie.canVote = true;
                                        }, Throwable::printStackTrace);
                            });
                });
    }

    /**
     * Integer.parseInt throws on non-numeric ids before any request is made. The post opens only
     * when both the post and its channel are published.
     */
    void checkChannelsPublished(String channnelID,String channelName,String postId){
        HomeView view = view();
        subscriptions.add(channelRepository.getChannelPostDetails(Integer.parseInt(channnelID), Integer.parseInt(postId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(channelPost -> {
                    if (view != null){
                        if (channelPost.is_published && channelPost.channel.is_published){
                            view.goToChannels(channnelID, channelName,postId);
                        }else{
                            view.showUnPublished();
                        }
                    }
                }, (e) -> {
                    if (view != null){
                        // An error message containing 404 is treated as an unpublished post. Any
                        // other error shows a generic toast.
                        if (e.getMessage() != null && e.getMessage().contains("404")){
                            view.showUnPublished();
                        }else{
                            Toast.makeText(view.getContext(), view.getContext().getString(R.string.msg_common_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    /**
     * Opens the training post only when it is published, not locked, and both its level and tier
     * are published. Otherwise lockedPost is shown, and any error shows a generic toast.
     */
    void checkTrainingPublished(String channnelID,String channelName,String training_type,String postId){
        HomeView view = view();
        subscriptions.add(trainingRepository.getTrainingPostDetail(channnelID, channelName,postId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(channelPost -> {
                    if (view != null){
                        // Only the first post in the returned list is checked.
                        if (channelPost.get(0).is_published && !channelPost.get(0).locked && channelPost.get(0).level.is_published && channelPost.get(0).tier.is_published ){
                            view.goToTrainning(channnelID, channelName,training_type,postId);
                        }else{
                            view.lockedPost();
                        }
                    }
                }, (e) -> {
                    if (view != null){
                        Toast.makeText(view.getContext(), view.getContext().getString(R.string.msg_common_error), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Reports the activity under the first user in its users list, so the item must hold at least
     * one user. Success tells the view which item was flagged, and failure shows a toast.
     */
    public void reportActivity(ActivityItem item) {
        HomeView view = view();
        subscriptions.add(userActivitiesRepository.reportActivity(item.users.get(0).user_id, item.activityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reponse -> {
                    if (view != null) {
                        view.showFlagContentSuccess(item);
                    }
                }, e -> {
                    if (view != null) {
                        Toast.makeText(view.getContext(), view.getContext().getString(R.string.message_error_report_activity), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Saves the won badge through the SaveBadgeId use case, using a repository built from the
     * view's context. Without a view nothing is saved, and the default subscriber means the
     * outcome is not reported.
     */
    void saveWinBadge(WinBadge badge){
        HomeView view = view();
        if (view != null){
            BadgeDataStoreFactory badgeDataStoreFactory = new BadgeDataStoreFactory(view.getContext());
            BadgesDataRepository badgesDataRepository = new BadgesDataRepository(badgeDataStoreFactory);
            SaveBadgeId listBadge = new SaveBadgeId(badge, badgesDataRepository, new JobExecutor(), new UIThread());
            listBadge.execute(new DefaultSubscriber<>());
        }
    }

    /**
     * Deletes the activity through the DeleteActivity use case over the same ServerAPI. No view is
     * needed, and the default subscriber means the view is not told of the result.
     */
    public void deleteActivity(String userId, String activityId) {
        UserSecurityDataRepository repoUser = new UserSecurityDataRepository(serverAPI);
        DeleteActivity deleteActivity = new DeleteActivity(activityId, userId, repoUser, new JobExecutor(), new UIThread());
        deleteActivity.execute(new DefaultSubscriber<>());
    }
}
