/*
 * Shows one category's tasks as a grid dialog over a blurred background, keeping only tasks for
 * the current time-of-day period, and sends the chosen task to the screen or action its link kind
 * names. onCreateView builds a HomePresenter for selfie task types, lessons and shared content,
 * and an ActionsDashboardPresenter whose results arrive in renderActionDashboard. Selection state
 * is shared through static fields of ActionDashboardAdapter and the ActionTasksUpdateRepository
 * singleton, which Apply, Back, Close and the link handling read and clear. Several dashboards can
 * be stacked: Back removes only the top one unless it is the last, while Apply and Close remove
 * all of them. The host must implement onDashBoardListener and must call setHomeActivity before
 * any button is pressed.
 */
package com.belredex.allysian.ui.home.dashboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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
import com.belredex.allysian.event_bus.rxbus.RxBus;
import com.belredex.allysian.event_bus.rxbus.RxBusPublishBehavior;
import com.belredex.allysian.event_bus.rxbus.events.ActionChanged;
import com.belredex.allysian.event_bus.socket.listener.UpdateWLListener;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.home.HomeActivity;
import com.belredex.allysian.ui.home.HomePresenter;
import com.belredex.allysian.ui.home.HomeView;
import com.belredex.allysian.ui.home.contests.badges.Badge;
import com.belredex.allysian.ui.view.BlurringView;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;
import com.belredex.allysian.utils.DateUtils;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.ShareUtils;

import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import timber.log.Timber;

/**
 * Implements HomeView so that HomePresenter can bind to it. Most view callbacks further down are
 * empty, so presenter calls to them have no effect on this dialog.
 */
public class ActionsDashboardFragment extends DialogFragment implements HomeView, ActionsDashboardView {

    public static final String TAG_NAME = "ActionsFragment";

    /**
     * Argument keys written by newInstance and read back in onCreateView.
     */
    private static final String CATEGORY_OBJ_ARG = "CATEGORY_OBJ_ARG";
    private static final String ARG_DASHBOARD_ID = "ARG_DASHBOARD_ID";
    private static final String ARG_ROOT_TASK_ID = "ARG_ROOT_TASK_ID";

    @BindView(R.id.recyclerDashboard)
    RecyclerView rvActions;

    @BindView(R.id.btApply)
    Button btApply;

    @BindView(R.id.txtTitleDialog)
    TextView txtTitleDialog;

    @BindView(R.id.lnDashboard)
    LinearLayout lnDashboard;

    private BlurringView mBlurringView;

    private Unbinder unbinder;

    private onDashBoardListener listener;

    private String rootHash;

    private ActionDashboardAdapter actionDashboardAdapter;

    /**
     * Shared by every instance, and reset to null each time any instance creates its view.
     */
    public static TaskTypeResponse taskTypeResponse = null;

    private Category currentCategory;

    private HomePresenter homePresenter;
    private ActionsDashboardPresenter actionsDashboardPresenter;

    /**
     * Link kind, link data and URL of the selected task. They are filled in by onClickApply and
     * nextActionList and then read by kindLinkTo. linkToData and urlTo are only overwritten when
     * the new task has a value, so they keep the previous selection's values otherwise.
     */
    private String linkTo;
    private Category.LinktoData linkToData;
    private String urlTo;

    /**
     * Holds the most recent dialog from showLoadingLike, which is the only one hideLoadingLike
     * dismisses.
     */
    private Dialog dialogLike;
    private HomeActivity homeActivity;

    /**
     * The last selected task, copied from ActionDashboardAdapter.taskSelected. kindLinkTo reads
     * its hash key, link data and photo_verify.
     */
    private Category.Task task;

    /**
     * The RxBus subscription is released in onDestroy. The socket listeners are released in
     * onDestroyView, so neither outlives its lifecycle stage.
     */
    private Subscription actionChangedSubscription;
    private Map<String, Emitter.Listener> wlSocketEvents;

    /**
     * Request code passed when opening the interest editor for the "set-interests" link kind.
     */
    private final int HOME_ACTIVITY_OPEN_USER_EDIT_INTERESTS = 2;

    /**
     * Callback type for showDataTaskTypeSelfie. The close action handed to the home activity is a
     * lambda of this shape.
     */
    public interface onDialogActionListener {
        void dismissAction();
    }

    /**
     * Implemented by the host activity, which onAttach casts to this type. dismissAction runs on
     * every dialog dismiss, and the update methods receive the repository task list.
     */
    public interface onDashBoardListener {
        void dismissAction();
        void onUpdateTasks(List<String> hashKeyList);
        void onUpdateURLTasks(List<String> hashKeyList);
    }

    /**
     * Collects the task hash keys the adapter reports through onUpdateTasks. Every adapter built
     * by this fragment appends to this same list, so keys build up across reloads.
     */
    private List<String> hashKeyList = new ArrayList<>();

    /**
     * The category is stored as Serializable, so the fragment gets its own deserialized copy when
     * restored. name picks the dialog title in setupBackgroundColor.
     */
    public static ActionsDashboardFragment newInstance(Category category, String name, String rootHashKey) {
        Bundle args = new Bundle();
        args.putSerializable(CATEGORY_OBJ_ARG, category);
        args.putString(ARG_DASHBOARD_ID, name);
        args.putString(ARG_ROOT_TASK_ID, rootHashKey);
        ActionsDashboardFragment fragment = new ActionsDashboardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement onDashBoardListener.
        // setListener can replace the listener afterwards.
        listener = (onDashBoardListener) activity;
        Timber.e(">>>>>>>>>> onAttach");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Frameless dialog using the panel theme, so the layout's own blurred background fills the
        // window.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppDialog_Panel);

        Timber.e(">>>>>>>>>> onCreate");

        // Every ActionChanged event until onDestroy refreshes the limits of the current adapter,
        // including the one onBackClick sends. The adapter is null before the list is set up and
        // after onBackClick, hence the check.
        actionChangedSubscription = RxBus.getInstance().toObservable().subscribe(o -> {
            if (o instanceof ActionChanged){
                if (actionDashboardAdapter !=null){
                    actionDashboardAdapter.updateLimit();
                    actionDashboardAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Timber.e(">>>>>>>>>> onCreateView");

        // A fresh set of repositories and presenters is built each time the view is created, all
        // sharing the one ServerAPI instance.
        ServerAPI serverApi = Dependencies.getServerAPI();

        AltazoManager.getInstance().sendAnalytics("Usage","Platform Actions","Loaded");

        WidgetDataRepository widgetDataRepository = new WidgetDataRepository(serverApi);
        TaskDataRepository taskDataRepository = new TaskDataRepository(serverApi);
        ContestsDataRepository contestsDataRepository = new ContestsDataRepository(serverApi);
        ChallengesDataRepository challengeDataRepository = new ChallengesDataRepository(serverApi);
        UserActivitiesDataRepository userActivitiesDataRepository = new UserActivitiesDataRepository(serverApi);
        SharingContestsDataRepository sharingContestDataRepository = new SharingContestsDataRepository(serverApi);

        TrainingDataRepository trainingDataRepository =
                new TrainingDataRepository(serverApi);
        ChannelDataRepository channelsDataRepository =
                new ChannelDataRepository(serverApi);
        WhiteLabelDataRepository whiteLabelDataRepository =
                new WhiteLabelDataRepository(getContext());

        GetHomeScreenFeature getHomeScreenFeature = new GetHomeScreenFeature(whiteLabelDataRepository,
                new JobExecutor(), new UIThread());

        ViralityStatsRepository viralityStatsRepository =
                new ViralityStatsRepository(serverApi);

        homePresenter = new HomePresenter(widgetDataRepository,
                taskDataRepository, contestsDataRepository,
                challengeDataRepository, userActivitiesDataRepository,
                trainingDataRepository, channelsDataRepository,
                sharingContestDataRepository, getHomeScreenFeature, viralityStatsRepository);
        // Binding lets HomePresenter call back into this fragment, for example
        // showDataTaskTypeSelfie after getTaskTypeSelfie.
        homePresenter.bindView(this);

        taskTypeResponse = null;

        View view = inflater.inflate(R.layout.view_my_brain_enhancing_actions, container,
                false);
        // Binds the @BindView fields and the @OnClick methods. They stay valid until
        // unbinder.unbind() in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        String dashboardId = null;

        if (getArguments() != null) {
            currentCategory = (Category) getArguments().getSerializable(CATEGORY_OBJ_ARG);
            rootHash = getArguments().getString(ARG_ROOT_TASK_ID);
            dashboardId = getArguments().getString(ARG_DASHBOARD_ID);

            // Must run after currentCategory is read, because it writes completion limits into
            // that object.
            setMaxCompletions();
        }

        mBlurringView = view.findViewById(R.id.blurring_view);
        // The blur source is the mainContainer of the host activity's parent activity, so the host
        // must be embedded in another activity.
        View overlayView = getActivity().getParent().findViewById(R.id.mainContainer);
        mBlurringView.setBlurredView(overlayView);
        mBlurringView.invalidate();

        // The action loader is tied to the user id stored in the local user record at the time the
        // view is created.
        GetAllActions getAllActions = new GetAllActions(UserDBEntity.get().user_id, taskDataRepository,
                new JobExecutor(), new UIThread());

        actionsDashboardPresenter = new ActionsDashboardPresenter(this, getAllActions);

        // Without a category argument, no title, colors or list are set up here. If the category
        // has no tasks, no adapter exists until a reload supplies one.
        if (currentCategory!=null) {
            setupBackgroundColor(dashboardId, currentCategory);

            if (currentCategory.tasks != null) {
                setupRecyclerViewDashboard(currentCategory.tasks, hashKeyList, currentCategory.count_circle_color);
            }
        }

        // Reload the tasks whenever the server reports a white-label update, until onDestroyView
        wlSocketEvents = Dependencies.getSocketManager().connect(new UpdateWLListener() {
            @Override
            public void onUpdate() {
                // A white-label update from the server triggers a reload of the actions through
                // the dashboard presenter.
                actionsDashboardPresenter.updateTask();
            }
        });

        return view;
    }

    @Override
    public void renderActionDashboard(List<Category> categories) {
        for (Category category : categories){
            if (category.id == currentCategory.id){
                setupRecyclerViewDashboard(category.tasks, hashKeyList, category.count_circle_color);
            }
        }
    }

    @SuppressLint("StringFormatInvalid")
    private void setupBackgroundColor(String dashboardId, Category category) {

        mBlurringView.setOverlayColor(getResources()
                .getColor(R.color.home_dashboard_daily_background_color));

        switch (dashboardId) {
            case "MY_BRAIN_ENHANCING":
                txtTitleDialog
                        .setText(R.string.dashboard_dialog_title_brain_enhancing);
                break;

            case "MY_DAILY_BUSINESS":
                txtTitleDialog.setText(getString(R.string.dashboard_dialog_title_business,
                        getString(R.string.home_txt_daily)));
                break;

            case "MY_WEEKLY_BUSINESS":
                txtTitleDialog.setText(getString(R.string.dashboard_dialog_title_business,
                        getString(R.string.home_txt_weekly)));
                break;

            case "MY_MONTHLY_BUSINESS":
                txtTitleDialog.setText(getString(R.string.dashboard_dialog_title_business,
                        getString(R.string.home_txt_monthly)));
                break;

            default:
                txtTitleDialog.setText(dashboardId);
        }

        if (!TextUtils.isEmpty(category.overlay_bg_color)) {
            //set bg Overlay color
            mBlurringView.setOverlayColor(Color.parseColor(category.overlay_bg_color_with_alpha));
        }

        // Color.parseColor throws IllegalArgumentException for a value it cannot parse, for
        // example a hex string without the leading '#'.
        if (!TextUtils.isEmpty(category.overlay_button_color)){
            btApply.setBackgroundColor(Color.parseColor(category.overlay_button_color));
        }
    }

    /**
     * Each call replaces the adapter field, so from then on ActionChanged events refresh the new
     * adapter. The hashKeyList parameter is the fragment's own field in every call made here.
     */
    private void setupRecyclerViewDashboard(List<Category.Task> taskList,
                                            List<String> hashKeyList, String count_circle_color) {
        List<Category.Task> dashItemList = new ArrayList<>();

        for (Category.Task item: taskList) {
            // Keeps tasks whose period equals the value from DateUtils.getAmPm(), plus tasks marked
            // "any". A task with a null period throws NullPointerException.
            if(item.period.equals(DateUtils.getAmPm()) || item.period.equals("any")){
                dashItemList.add(item);
            }
        }

        // The adapter is given this fragment, the activity and the category before any data, so it
        // can call back while binding rows.
        actionDashboardAdapter = new ActionDashboardAdapter(getActivity().getLayoutInflater());
        actionDashboardAdapter.setActionsDashboardFragment(this);
        actionDashboardAdapter.setHomeActivity(getActivity());

        if (currentCategory != null){
            actionDashboardAdapter.setCategory(currentCategory);
        }

        // Two columns only when more than five tasks remain after the period filter. For example,
        // six tasks give spanCount 2 and five give 1.
        int spanCount = dashItemList.size() > 5 ? 2 : 1;
        rvActions.setLayoutManager(
                new GridLayoutManager(rvActions.getContext(), spanCount));

        actionDashboardAdapter.setDataSource(dashItemList);
        actionDashboardAdapter.setCircleColor(count_circle_color);

        rvActions.setAdapter(actionDashboardAdapter);

        // Each task the adapter reports is appended to the shared key list, and duplicates are
        // kept.
        actionDashboardAdapter.setDashBoardListener(new ActionDashboardAdapter.onDashBoardListener() {
            @Override
            public void onUpdateTasks(String taskHashKey) {
                hashKeyList.add(taskHashKey);
            }
        });
    }

    /**
     * Uses the fragment's tag as a task hash key. It copies max_completions and completions from
     * the first matching task in the repository's categories onto currentCategory, then returns.
     * An empty or null tag skips the lookup. The loop walks a copy of the repository list.
     */
    private void setMaxCompletions(){
        if (TextUtils.isEmpty(getTag())) return;

        List<Category> categories = new ArrayList<>(ActionTasksUpdateRepository.getInstance().getCategories());
        if (categories.size() > 0){
            for (Category category:categories){
                for (Category.Task task:category.tasks){
                    if (task.hashkey.equals(getTag())){
                        currentCategory.max_completions = task.max_completions;
                        currentCategory.completions = task.completions;
                        Timber.e("------- MAX COMPL---- " + currentCategory.max_completions +
                                " -----------  " + currentCategory.completions.count);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void showLimitError(String title){
        Dialog dialogLike = DialogFactory.getSimpleDialog(getContext(), getString(R.string.error),
                String.format("You’ve reached your limit for tracking %s",title));

        dialogLike.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.e(">>>>>>>>>> onResume");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.e(">>>>>>>>>> onDestroy");
        // Dismisses the dialog without saving state and then stops listening for ActionChanged.
        // After this, no bus event reaches this instance.
        dismissAllowingStateLoss();
        actionChangedSubscription.unsubscribe();
    }

    /**
     * Removes every dashboard and sets the repository summary count to -1.
     */
    private void closeActionsDialogs() {
        closeAllActionsDialogs();
        ActionTasksUpdateRepository.getInstance().setSummaryCount(-1);
    }

    /**
     * Each removal is a separate transaction committed asynchronously, so this fragment keeps
     * running the rest of the calling method. commit throws IllegalStateException if the activity
     * has already saved its state.
     */
    private void closeAllActionsDialogs(){
        // This will get all created fragments
        List<Fragment> fragments = getActivity()
                .getSupportFragmentManager()
                .getFragments();

        // Remove every dashboard fragment
        for(Fragment fragment : fragments){
            if(fragment instanceof ActionsDashboardFragment){
               getActivity().getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            }
        }
    }

    @OnClick(R.id.btApply)
    public void onClickApply() {
        closeActionsDialogs();

        AltazoManager.getInstance().sendAnalytics("Usage", "Platform Actions_Apply", "Clicked");

        actionDashboardAdapter.getMapsTaskCount().clear();

        homeActivity.setMapTasksCount(ActionTasksUpdateRepository.getInstance().getMapTasksCount());

        //Update task that completed
        if (ActionDashboardAdapter.taskSelected != null) {

            // The listener receives the repository task list after root task keys have been
            // appended to it.
            listener.onUpdateTasks(addRootTasks());

            task = ActionDashboardAdapter.taskSelected;

            // Only tasks flagged isOpenLinkto go on to navigate; for any other task, Apply just
            // records the update.
            if (task.isOpenLinkto) {

                if (task.linkto != null){
                    linkTo = task.linkto.value;
                }

                if (task.linkto_data != null){
                    linkToData = task.linkto_data;
                }

                if (task.linkto_url != null){
                    urlTo = task.linkto_url;
                }

                if(linkTo != null) {

                    kindLinkTo(linkTo, urlTo, task.hashkey);

                } else {
                    // With no link kind, a task whose photo_verify is non-zero asks the presenter
                    // for its selfie task type by task id.
                    if (task.photo_verify != 0) {
                        homePresenter.getTaskTypeSelfie(null, null, task.id);
                    }
                }
            }
        }
    }

    /**
     * Repeats every non-empty root key as many times as its own count. For example, {"a":1, "b":3}
     * adds a,b,b,b, in HashMap order. The keys are appended to the repository task list, and that
     * list is returned, so earlier entries come first.
     */
    private List<String> addRootTasks(){
        List<String> list = new ArrayList<>();

        HashMap<String, Integer> map = ActionTasksUpdateRepository.getInstance().getRootTaskCount();

        // An empty or null map skips the loop and adds nothing.
        if (map != null && map.values() != null && map.values().size() > 0){
            for (Map.Entry<String, Integer> entry : map.entrySet()) {
                for (int i = 0;i < entry.getValue();i++){
                    if (!TextUtils.isEmpty(entry.getKey())) {
                        list.add(entry.getKey());
                    }
                }
            }
        }

        ActionTasksUpdateRepository.getInstance().getTaskList().addAll(list);

        return ActionTasksUpdateRepository.getInstance().getTaskList();
    }

    @Override
    public void onStop() {
        // Clears the adapter's static tag state when the dialog stops, so the next dashboard does
        // not start with it.
        if (!TextUtils.isEmpty(ActionDashboardAdapter.hashKeyTag)) {
            ActionDashboardAdapter.hashKeyTag = "";
            ActionDashboardAdapter.onClickTag = false;
        }
        super.onStop();
    }

    /**
     * Routes the selected task the same way onClickApply does, but closes no dialogs and does not
     * notify the listener. linkTo is reset first so that a task without a link kind falls through
     * to the photo check.
     */
    public void nextActionList(){
        if (ActionDashboardAdapter.taskSelected != null){
            linkTo = null;

            task = ActionDashboardAdapter.taskSelected;

            if (task.isOpenLinkto) {

                if (task.linkto != null){
                    linkTo = task.linkto.value;
                }

                if (task.linkto_data != null){
                    linkToData = task.linkto_data;
                }

                if (task.linkto_url != null){
                    urlTo = task.linkto_url;
                }

                if(linkTo != null) {

                    kindLinkTo(linkTo, urlTo, task.hashkey);

                } else {
                    if (task.photo_verify != 0) {
                        homePresenter.getTaskTypeSelfie(null, null, task.id);
                    }
                }
            }
        }
    }

    @OnClick(R.id.txtClose2)
    public void onClickClose() {
        AltazoManager.getInstance().sendAnalytics("Usage","Platform Actions_Cancel","Clicked");
        ActionTasksUpdateRepository.getInstance().getTaskList().clear();
        ActionTasksUpdateRepository.getInstance().getRootTaskCount().clear();
        ActionTasksUpdateRepository.getInstance().getClickedSubtasks().clear();
        ActionTasksUpdateRepository.getInstance().getMapTasksCount().clear();

        ActionTasksUpdateRepository.getInstance().photoVerify = null;

        actionDashboardAdapter.getMapsTaskCount().clear();
        homeActivity.setMapTasksCount(actionDashboardAdapter.getMapsTaskCount());
        closeActionsDialogs();
    }

    @OnClick(R.id.txtBack)
    public void onBackClick() {
        ActionTasksUpdateRepository.getInstance().getTaskList().clear();
        ActionTasksUpdateRepository.getInstance().getRootTaskCount().clear();
        ActionTasksUpdateRepository.getInstance().getClickedSubtasks().clear();
        ActionTasksUpdateRepository.getInstance().getMapTasksCount().clear();

        ActionTasksUpdateRepository.getInstance().photoVerify = null;

        int count = 0;


        List<Fragment> fragments = getActivity().getSupportFragmentManager().getFragments();

        for(Fragment f : fragments){
            if(f instanceof ActionsDashboardFragment){
              count = count + 1;
            }
        }

        if (count ==1){
            onClickClose();
        }else{
            // The adapter is nulled before the event is sent, so only the remaining dashboards
            // refresh their limits. The event goes out on both buses so that subscribers of either
            // one are updated.
            homeActivity.setMapTasksCount(actionDashboardAdapter.getMapsTaskCount());
            actionDashboardAdapter = null;

            RxBus.getInstance().send(new ActionChanged());
            RxBusPublishBehavior.getInstance().send(new ActionChanged());
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
        }
    }

    /**
     * Replaces the listener taken from the activity in onAttach.
     */
    public void setListener(onDashBoardListener listener) {
        this.listener = listener;
    }

    /**
     * Required before Apply, Back, Close, link routing or selfie display, because each of them
     * calls homeActivity directly.
     */
    public void setHomeActivity(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    /**
     * Dispatches on the link kind string, and unknown kinds do nothing. Several cases act only
     * when linkToData and listener are both set, even though they call homeActivity. For
     * "task_type", task.linkto_data being non-null means linkToData was just set from it, so
     * linkToData.value is the linked task type.
     */
    private void kindLinkTo(String kindLinkTo, String urlTo, String taskHashKey){
        String contentObjectValue = "";
        switch (kindLinkTo) {
            case "channels":
                if (linkToData != null && listener != null) {
                    homeActivity.onChannelClick(kindLinkTo);
                }
                break;
            case "training":
                if (linkToData != null && listener != null) {
                    homeActivity.onTrainingClick(kindLinkTo);
                }
                break;
            case "chat":
                if (linkToData != null && listener != null) {
                    homeActivity.onChatClick(kindLinkTo);
                }
                break;
            case "share_the_app":
                ShareUtils share = new ShareUtils(getContext());
                share.shareTheApp(() ->
                        homePresenter.setSharedContent(1));
                break;
            case "notification_center":
                Navigator.openNotificationActivity(getActivity());
                break;
            case "next_available_lesson":
                homePresenter.getNextOpenLesson();
                break;
            case "contacts":
                if (linkToData != null && listener != null) {
                    homeActivity.onContactClick(kindLinkTo);
                }
                break;
            case "profile":
                Navigator.openUserProfile(getActivity(), UserDBEntity.get().user_id);
                break;
            case "tags":
                if (linkToData != null && listener != null) {
                    homeActivity.onTagsClick(kindLinkTo);
                }
                break;
            case "email_support":
                // getSupportEmail never returns null, so only a missing subject blocks this. With
                // no white-label presenter, the email is "" and the subject is null, so nothing
                // opens.
                if (listener != null && getSupportEmail() != null && getSupportEmailSubject() != null) {
                    Navigator.openEmailActivity(getActivity(), getSupportEmail(), getSupportEmailSubject());
                }
                break;
            case "set-interests":
                Navigator.openEditInterestedTagsByMainActivity(getActivity(), HOME_ACTIVITY_OPEN_USER_EDIT_INTERESTS);
                break;
            case "action":
                // Clears the task list, clicked subtasks, count map and photo flag before opening
                // the linked action. Root task counts are kept.
                ActionTasksUpdateRepository.getInstance().getTaskList().clear();
                ActionTasksUpdateRepository.getInstance().getClickedSubtasks().clear();
                ActionTasksUpdateRepository.getInstance().getMapTasksCount().clear();

                ActionTasksUpdateRepository.getInstance().photoVerify = null;

                if (linkToData != null && listener != null) {
                    homeActivity.onLinkTo(linkToData.value,taskHashKey);
                }
                break;
            case "task_type":
                if (task.linkto_data != null) {
                    homePresenter.getTaskTypeSelfie(null, null, linkToData.value);
                } else {
                    if (task.photo_verify != 0) {
                        homePresenter.getTaskTypeSelfie(null, null, task.id);
                    }else {
                        return;
                    }
                }
                break;
            case "external_url":
                if (!TextUtils.isEmpty(urlTo)){
                    // The task is recorded as done and the listener is told before the browser
                    // opens. All dashboards are then closed, but the repository state is not
                    // cleared.
                    ActionTasksUpdateRepository.getInstance().getTaskList().add(task.hashkey);
                    homeActivity.setMapTasksCount(actionDashboardAdapter.getMapsTaskCount());
                    listener.onUpdateURLTasks(ActionTasksUpdateRepository.getInstance().getTaskList());

                    //Open in browser
                    Navigator.openWebExternalURL(getActivity(), urlTo);
                    closeAllActionsDialogs();
                }
                break;
            case "internal_url":
                if (!TextUtils.isEmpty(urlTo)){
                    ActionTasksUpdateRepository.getInstance().getTaskList().add(task.hashkey);
                    homeActivity.setMapTasksCount(actionDashboardAdapter.getMapsTaskCount());
                    listener.onUpdateURLTasks(ActionTasksUpdateRepository.getInstance().getTaskList());

                    //Open Internal Web view
                    Navigator.openSkyLabWebView(getActivity(), urlTo);
                    closeAllActionsDialogs();
                }
                break;
            case "coming":
                DialogFactory.showSimpleDialog(getContext(), "", getString(R.string.message_coming_soon));
                break;
            case "change-ecosystem":
                if (linkToData != null) {
                    // Falls back to an empty title when the task has no link data.
                    contentObjectValue = linkToData.title;
                }
                Navigator.openUserChangeEcosystems(getActivity(), contentObjectValue);
                break;
            default:
                break;
        }
    }

    /**
     * Reads the support address from the static presenter of the white-label settings screen,
     * returning "" when it is unavailable.
     */
    private String getSupportEmail() {
        WhiteLabelSettingPresenter whiteLabelSettingPresenter = WhiteLabelSettingActivity.whiteLabelSettingPresenter;
        if (whiteLabelSettingPresenter != null &&
                whiteLabelSettingPresenter.getSupportEmail() != null) {
            return whiteLabelSettingPresenter.getSupportEmail();
        }
        return "";
    }

    /**
     * Unlike getSupportEmail, this returns null when the value is unavailable, and the email case
     * checks for that.
     */
    private String getSupportEmailSubject() {
        WhiteLabelSettingPresenter whiteLabelSettingPresenter = WhiteLabelSettingActivity.whiteLabelSettingPresenter;
        if (whiteLabelSettingPresenter != null &&
                whiteLabelSettingPresenter.getSupportEmailSubject() != null) {
            return whiteLabelSettingPresenter.getSupportEmailSubject();
        }

        return null;
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onUserAvatarClick(UserEntity userEntity) {

    }

    @Override
    public void onTrainingViewClick() {}

    @Override
    public void onNutritionViewClick() {}

    @Override
    public void onMonthlyClick() {

    }

    @Override
    public void onWeeklyClick() {

    }

    @Override
    public void onTrainingClick(String callingFrom) {

    }

    @Override
    public void onSelfieClicked(int tab, String contestId) {

    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void lockedPost() {

    }

    @Override
    public void onBodyViewClick() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onSelfieClick(WhiteLabelSettingResponse.LinktoData object) {

    }

    @Override
    public void showUIView(List<WhiteLabelSettingResponse.HomeScreenFeature.Item> list) {

    }

    @Override
    public void onInterestsClick() {

    }

    @Override
    public void onInternalUrlClick(String internalUrl) {

    }

    @Override
    public void onExternalUrlClick(String externalUrl) {

    }

    @Override
    public void onNextAvailableLesson() {}

    @Override
    public void showSelfieImage(String url, ImageView imageView, float radius, int spanCount) {

    }

    @Override
    public void showBrainEnhancingDialogUi(String title) {

    }

    @Override
    public void showBrainEnhancingActionsUi(GetTasksResponse result) {

    }

    @Override
    public void showBrainEnhancingActionsIdUi(Category category, String titleDialog) {

    }

    @Override
    public void showLearnDialogUi() {

    }

    @Override
    public void vote(String contestId, int type, SelfieContestPhoto photo) {

    }

    @Override
    public void unVote(String contestId, int type, SelfieContestPhoto photo) {

    }

    @Override
    public void showWidget(WidgetResponse data) {

    }

    @Override
    public void showError(Throwable e) {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showAppSharingContestUI(boolean isShow) {

    }

    @Override
    public void showTopUserUi(List<UserEntity> topUserList) {

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }

    @Override
    public void updateWL() {

    }

    @Override
    public void showLoadingAppSharingContestUi() {

    }

    @Override
    public void showErrorAppSharingContestUi(Throwable error) {

    }

    @Override
    public void showLoadingTopUsersUi() {

    }

    @Override
    public void showErrorTopUsersUi(Throwable error) {

    }

    @Override
    public void showActivitiesUi(List<ActivityItem> activities, boolean hasMoreData) {

    }

    @Override
    public void showErrorActivitiesUi(Throwable error) {

    }

    @Override
    public void showLoadingActivitiesUi() {

    }

    @Override
    public void deleteActivity(ActivityItem activityItem) {

    }

    @Override
    public void reloadHomeWall() {

    }

    @Override
    public void resetRecognitionWallFilter() {

    }

    @Override
    public void loadAvatar(ImageView imgAvatar, ActivityItem activityItem) {

    }

    @Override
    public void showNewActivity(ActivityItem activityItem) {

    }

    @Override
    public void showErrorLoadingItems() {

    }

    @Override
    public void hideErrorLoadingItems() {

    }

    @Override
    public void onChannelClick(String callingFrom) {

    }

    @Override
    public void onContactClick(String callingFrom) {

    }

    @Override
    public void onTagsClick(String callingFrom) {

    }

    @Override
    public void onChatClick(String callingFrom) {

    }

    @Override
    public void onShareClick() {}

    @Override
    public void onComingSoonClick() {}

    @Override
    public void onNotificationCenter() {

    }

    @Override
    public void onChangeEcosystems(WhiteLabelSettingResponse.LinktoData linkTo) {}

    @Override
    public void onSupportEmailClick(String email, String subject) {

    }

    @Override
    public void showCognifit(CognifitResponse cognifitResponse) {

    }

    @Override
    public void onProfileClick() {

    }

    @Override
    public void goToChannels(String idChannel, String linkTo, String callingFrom) {

    }

    @Override
    public void goToTrainning(String idTraining, String linkTo, String callingFrom, String idCategory) {

    }

    @Override
    public void onCTAChannelPublished(String idChannel, String linkTo, String callingFrom) {

    }

    @Override
    public void onCTATrainingPublished(String idChannel, String linkTo, String callingFrom, String idCategory) {

    }

    @Override
    public void onLinkTo(int linkTo, String taskHashkey) {

    }

    @Override
    public void reportActivity(ActivityItem activityItem) {

    }

    @Override
    public void openActivity(ActivityItem activityItem) {

    }

    @Override
    public void showLoadingCommentUi(ActivityItem activityItem) {

    }

    @Override
    public void showFlagContentSuccess(ActivityItem activityItem) {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        Dependencies.getSocketManager().disconnect(wlSocketEvents);
        Timber.e(">>>> onDestroyView");
    }

    @Override
    public void showDataTaskTypeSelfie(TaskTypeResponse taskTypeResponse,
                                       onDialogActionListener listener) {

        if (taskTypeResponse.photo_verify >= 0){
            //show

            homeActivity.showDataTaskTypeSelfie(taskTypeResponse, () -> {

                //close
                if (actionDashboardAdapter != null) {
                    actionDashboardAdapter.dialogDismiss();
                }
            });
        }
    }

    @Override
    public void showLoadingUI() {

    }

    @Override
    public void hideLoadingUI() {

    }

    @Override
    public void showLoadingLike() {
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
    public void showUnPublished() {

    }

    @Override
    public void showBadge(Badge badge) {

    }

    @Override
    public void showSelfieContents(List<VotingContest> votingContest) {

    }

    @Override
    public void showNotificationUnseen(int count) {

    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        listener.dismissAction();
    }
}
