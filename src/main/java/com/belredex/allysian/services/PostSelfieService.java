/*
 * Uploads an image picked by the user, then links it to a task and posts any queued comments, as
 * one chain of network calls driven by intents. onStartCommand hands each intent to
 * onHandleIntent. An "upload_image" intent runs uploadImage, whose success calls
 * resizeImageRequest, whose success calls postTaskSelfie, whose success drains the comment queue
 * through postNextComment. The steps share the fields activityId, commentTexts, taskTypeId and
 * contentType, and the collections of the ActionTasksUpdateRepository singleton, which are cleared
 * after the task post. Progress and state go out as RxBusPublish events, and a
 * CancelSelfiePostEvent on that bus stops the chain through cancelPost.
 */
package com.belredex.allysian.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.PostCommentRequest;
import com.belredex.allysian.data.api.models.ResizeImageRequest;
import com.belredex.allysian.data.api.models.SelfieRequest;
import com.belredex.allysian.data.api.models.UpdateTasksRequest;
import com.belredex.allysian.data.api.models.UpdateTasksResponse;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.Comment;
import com.belredex.allysian.data.repository.ActionTasksUpdateRepository;
import com.belredex.allysian.data.repository.TaskDataRepository;
import com.belredex.allysian.data.repository.UserActivitiesDataRepository;
import com.belredex.allysian.domain.repository.user.UserActivitiesRepository;
import com.belredex.allysian.event_bus.rxbus.RxBusPublish;
import com.belredex.allysian.event_bus.rxbus.events.CancelSelfiePostEvent;
import com.belredex.allysian.event_bus.rxbus.events.ErrorUploadSelfieEvent;
import com.belredex.allysian.event_bus.rxbus.events.SelfieStateEvent;
import com.belredex.allysian.event_bus.rxbus.events.SelfieUploadProgressEvent;
import com.belredex.allysian.event_bus.rxbus.events.SelfieUploadingState;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.utils.CommonUtils;
import com.belredex.allysian.utils.ProgressRequestBody;
import com.belredex.allysian.utils.downloadimage.FileUtil;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Queue;
import java.util.UUID;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class PostSelfieService extends Service {

    /**
     * Marks taskTypeId as unset; postTaskSelfie does nothing while taskTypeId still equals this
     * value.
     */
    private static final int NO_ID = -1;

    private Notification.Builder notificationBuilder;
    private NotificationManager notificationManager;
    /**
     * Set only when the task post succeeds; until then, "add_comment" texts wait in commentTexts
     * instead of being posted.
     */
    private String activityId;
    private String contentType;
    /**
     * FIFO of comment texts; each postNextComment call polls one, so comments are posted in the
     * order they arrived.
     */
    private Queue<String> commentTexts = new ArrayDeque<>();
    private int taskTypeId = NO_ID;
    private String tashHashkey = null;
    /**
     * One fixed id, so notificationProgress and every updateProgress call replace the same
     * notification instead of adding new ones.
     */
    private Integer notificationID = 1100;
    private final ServerAPI serverAPI;
    private final TaskDataRepository taskRepository;
    /**
     * Holds the cancel listener, the task post and the comment posts; uploadSubscriptions holds
     * only the upload and resize calls, which cancelPost checks to decide whether anything is in
     * flight.
     */
    private final CompositeSubscription subscriptions;
    private UserActivitiesRepository userActivitiesRepository;
    private CompositeSubscription uploadSubscriptions;
    private RxBusPublish bus;

    public PostSelfieService() {
        serverAPI = Dependencies.getServerAPI();
        taskRepository = new TaskDataRepository(serverAPI);
        subscriptions = new CompositeSubscription();
        userActivitiesRepository = new UserActivitiesDataRepository(serverAPI);
        bus = RxBusPublish.getInstance();
        uploadSubscriptions = new CompositeSubscription();
        // Registered in the constructor so a cancel can arrive at any point in this instance's
        // life; it ends when subscriptions is unsubscribed in onDestroy or cancelPost.
        subscriptions.add(bus.toObservable().subscribe(o -> {
            if (o instanceof CancelSelfiePostEvent) {
                Timber.e("---------> CANCEL POST <---------");
                cancelPost();
            }
        }, Throwable::printStackTrace));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onHandleIntent(intent);
        // With START_STICKY the system may restart the service with a null intent, which the first
        // check in onHandleIntent ignores.
        return START_STICKY;
    }

    protected void onHandleIntent(Intent intent) {
        if (intent == null || intent.getAction() == null || intent.getExtras() == null) {
            return;
        }
        String action = intent.getAction();
        if (action.equals("upload_image")) {
            String filePath = intent.getExtras().getString("file_path");
            // A missing extra leaves NO_ID, so the upload and resize still run but postTaskSelfie
            // sends nothing.
            taskTypeId = intent.getExtras().getInt("task_type_id", NO_ID);
            tashHashkey = intent.getExtras().getString("task_hashkey_id", null);
            if (!TextUtils.isEmpty(tashHashkey)) {
                // The hashkey joins the shared task list, which addRootTasks later extends and
                // sends as the request's tasks.
                ActionTasksUpdateRepository.getInstance().getTaskList().add(tashHashkey);
            }
            // Without a path nothing is uploaded, though the task id and hashkey above have
            // already been stored.
            if (filePath != null) {
                uploadImage(new File(filePath));
            }
        } else if (action.equals("add_comment")) {
            // Posted at once only when an earlier upload in this instance already produced an
            // activity; otherwise postTaskSelfie drains the queue after its success.
            commentTexts.add(intent.getExtras().getString("text"));
            if (!TextUtils.isEmpty(activityId)) {
                postNextComment();
            }
        }
    }

    /**
     * Shows an indeterminate progress notification; the title depends on contentType, which
     * generateFileRequestBody sets, so uploadImage builds the body first.
     */
    private void notificationProgress() {
        String NOTIFICATION_CHANNEL_ID = getString(R.string.app_name);
        String channelName = getString(R.string.app_name);
        String title = getString(R.string.cool_pic);
        String message = getString(R.string.optimizing_image_message);
        if (!TextUtils.isEmpty(contentType) && "image/gif".equals(contentType)) {
            title = getString(R.string.cool_gif_title);
        }
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationBuilder = new Notification.Builder(this);
        notificationBuilder.setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setPriority(Notification.PRIORITY_HIGH)
                .setProgress(0, 0, true);

        // From API 26 a notification needs a channel; channel id and name are both the app name,
        // and creating a channel whose id already exists does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        notificationManager.notify(notificationID, notificationBuilder.build());
    }

    /**
     * Switches the notification to a determinate 0–100 bar; it relies on notificationProgress
     * having created the builder and manager.
     */
    private void updateProgress(int i) {
        notificationBuilder.setProgress(100, i, false);
        notificationManager.notify(notificationID, notificationBuilder.build());
    }

    /**
     * The null check makes this a no-op when no progress notification was ever built, for example
     * after an offline attempt; cancelAll removes all of this app's notifications, not just the
     * progress one.
     */
    private void hideNotificationProgress() {
        if (notificationBuilder != null) {
            notificationBuilder.setProgress(0, 0, false);
            notificationManager.cancelAll();
        }
    }

    /**
     * When offline only an Error is posted: no state event is sent and the service keeps running.
     */
    public void uploadImage(File selectedImagePath) {
        if (CommonUtils.isNetworkOnline(this)) {
            RequestBody body = generateFileRequestBody(selectedImagePath);
            notificationProgress();
            bus.send(new SelfieStateEvent(SelfieUploadingState.UPLOADING_STATE.getValue()));
            AltazoManager.getInstance().sendAnalytics("Usage", "Send Action Card", "Started");
            uploadSubscriptions.add(serverAPI.uploadSelfiePhoto(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                                // 50 marks the raw upload as done; a successful resize moves it to
                                // 100.
                                bus.send(new SelfieUploadProgressEvent(50));
                                resizeImageRequest(response.image_name, response.image_path);
                            },
                            error -> {
                                AltazoManager.getInstance().sendAnalytics("Usage", "Send Action Card", "Failed");
                                bus.send(new ErrorUploadSelfieEvent());
                                hideNotificationProgress();
                                EventBus.getDefault().post(new Error(getString(R.string.error_upload_selfie_photo)));
                                error.printStackTrace();
                            }));
        } else {
            EventBus.getDefault().post(new Error(getString(R.string.errors_connection)));
        }
    }

    /**
     * The analytics event and UNDEFINED state are always sent, but teardown happens only while
     * upload calls are tracked; unsubscribing subscriptions also ends the cancel listener itself
     * before stopSelf.
     */
    private void cancelPost() {
        AltazoManager.getInstance().sendAnalytics("Usage", "Send Action Card", "Canceled");
        bus.send(new SelfieStateEvent(SelfieUploadingState.UNDEFINED_STATE.getValue()));
        if (uploadSubscriptions != null && uploadSubscriptions.hasSubscriptions()) {
            uploadSubscriptions.unsubscribe();
            subscriptions.unsubscribe();
            hideNotificationProgress();
            uploadSubscriptions = null;
            stopSelf();
        }
    }

    /**
     * Builds the multipart form: a random UUID name with an extension chosen from the path, e.g.
     * "a.gif" gives "<uuid>.gif" and contentType "image/gif", any other file gives ".jpg" and
     * "image/jpeg".
     */
    private RequestBody generateFileRequestBody(File file) {
        String image_name = UUID.randomUUID().toString();
        if (FileUtil.isGifExtension(file.getAbsolutePath())) {
            image_name += ".gif";
            contentType = "image/gif";
        } else {
            image_name += ".jpg";
            contentType = "image/jpeg";
        }
        // Routes the upload percentage into the notification bar as the file body is written.
        ProgressRequestBody fileBody = new ProgressRequestBody(file, new ProgressRequestBody.UploadCallbacks() {
            @Override
            public void onProgressUpdate(int percentage) {
                updateProgress(percentage);
            }

            @Override
            public void onError() {
            }

            @Override
            public void onFinish() {
            }
        });
        return new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), fileBody)
                .addFormDataPart("image_name", image_name)
                .addFormDataPart("image_path", "assets/")
                .build();
    }

    /**
     * Asks the server to resize the uploaded image; only a true status with an image id above 0
     * continues to postTaskSelfie, e.g. status true and id 42 posts the task with "42".
     */
    private void resizeImageRequest(String image_name, String image_path) {
        bus.send(new SelfieStateEvent(SelfieUploadingState.RESIZE_STATE.getValue()));
        uploadSubscriptions.add(serverAPI.resizeImageRequest(new ResizeImageRequest(image_name, image_path))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                            if (model.isImageStatus() && model.getImageId() > 0) {
                                bus.send(new SelfieUploadProgressEvent(100));
                                postTaskSelfie(String.valueOf(model.getImageId()));
                            } else if (!model.isImageStatus()) {
                                bus.send(new ErrorUploadSelfieEvent());
                                hideNotificationProgress();
                                stopSelf();
                            } else {
                                bus.send(new ErrorUploadSelfieEvent());
                                hideNotificationProgress();
                                stopSelf();
                            }
                        },
                        error -> {
                            AltazoManager.getInstance().sendAnalytics("Usage", "Send Action Card", "Failed");
                            bus.send(new ErrorUploadSelfieEvent());
                            hideNotificationProgress();
                            stopSelf();
                            error.printStackTrace();
                        }));
    }

    /**
     * preresized_asset is the resized image id as text; when taskTypeId is NO_ID the method
     * returns without sending anything.
     */
    private void postTaskSelfie(String preresized_asset) {
        if (taskTypeId != NO_ID) {
            UserDBEntity user = UserDBEntity.get();
            SelfieRequest selfieRequest = new SelfieRequest();
            // An empty user id is sent when no user is stored, and the same value is used in the
            // request path.
            selfieRequest.user_id = user == null ? "" : user.user_id;
            selfieRequest.preresized_asset = preresized_asset;
            selfieRequest.tasks = new ArrayList<>();
            // Tasks are the shared task list after addRootTasks appends the root task keys and
            // photoVerify.
            selfieRequest.tasks.addAll(addRootTasks());
            SelfieRequest.PhotoTask photoTask = new SelfieRequest.PhotoTask();
            photoTask.task_type_id = taskTypeId;
            selfieRequest.photo_tasks = new ArrayList<>();
            selfieRequest.photo_tasks.add(photoTask);

            bus.send(new SelfieStateEvent(SelfieUploadingState.TASK_STATE.getValue()));
            subscriptions.add(taskRepository.postTaskSelfie(selfieRequest.user_id, selfieRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                                AltazoManager.getInstance().sendAnalytics("Usage", "Send Action Card", "Ended");
                                // Stored before postNextComment runs, since each comment request
                                // is addressed to this activity.
                                activityId = response.activity.activityId;
                                // Sticky, so a subscriber that registers later still receives the
                                // new activity.
                                EventBus.getDefault().postSticky(response.activity);
                                hideNotificationProgress();
                                // Resets the shared task state so the next upload starts from
                                // empty collections; the error branch does the same.
                                ActionTasksUpdateRepository.getInstance().getTaskList().clear();
                                ActionTasksUpdateRepository.getInstance().getRootTaskCount().clear();
                                ActionTasksUpdateRepository.getInstance().getClickedSubtasks().clear();
                                ActionTasksUpdateRepository.getInstance().getMapTasksCount().clear();
                                ActionTasksUpdateRepository.getInstance().photoVerify = null;
                                // Queued comments keep the service alive until they are posted;
                                // without any, the state is reset and the service stops.
                                if (!commentTexts.isEmpty()) {
                                    postNextComment();
                                } else {
                                    bus.send(new SelfieStateEvent(SelfieUploadingState.UNDEFINED_STATE.getValue()));
                                    stopSelf();
                                }
                            },
                            error -> {
                                // On failure the shared state is still cleared, but the service is
                                // not stopped here.
                                ActionTasksUpdateRepository.getInstance().getTaskList().clear();
                                ActionTasksUpdateRepository.getInstance().getRootTaskCount().clear();
                                ActionTasksUpdateRepository.getInstance().getClickedSubtasks().clear();
                                ActionTasksUpdateRepository.getInstance().getMapTasksCount().clear();
                                ActionTasksUpdateRepository.getInstance().photoVerify = null;
                                AltazoManager.getInstance().sendAnalytics("Usage", "Send Action Card", "Failed");
                                bus.send(new ErrorUploadSelfieEvent());
                                hideNotificationProgress();
                                EventBus.getDefault().post(new Error(getString(R.string.errors_connection)));
                                error.printStackTrace();
                            })
            );
        }
    }

    /**
     * Sends the given task keys and clears the shared task state whether the call succeeds or
     * fails; the subscription is not kept in either composite.
     */
    void updateTasks(List<String> listTask) {
        UpdateTasksRequest updateTasksRequest = new UpdateTasksRequest(listTask);
        Timber.d(updateTasksRequest.toFormRequest());
        taskRepository.updateTasks(getStoredUserId(), updateTasksRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((UpdateTasksResponse response) -> {
                    ActionTasksUpdateRepository.getInstance().getTaskList().clear();
                    ActionTasksUpdateRepository.getInstance().getRootTaskCount().clear();
                    ActionTasksUpdateRepository.getInstance().getClickedSubtasks().clear();
                    ActionTasksUpdateRepository.getInstance().getMapTasksCount().clear();
                    ActionTasksUpdateRepository.getInstance().photoVerify = null;
                    Timber.e(response.toString());
                }, (Throwable throwable) -> {
                    ActionTasksUpdateRepository.getInstance().getTaskList().clear();
                    ActionTasksUpdateRepository.getInstance().getRootTaskCount().clear();
                    ActionTasksUpdateRepository.getInstance().getClickedSubtasks().clear();
                    ActionTasksUpdateRepository.getInstance().getMapTasksCount().clear();
                    ActionTasksUpdateRepository.getInstance().photoVerify = null;
                    Log.e("updateTasks", "updateTasks: ", throwable);
                });
    }

    /**
     * Appends the root task keys and photoVerify to the shared task list and returns that same
     * list; e.g. list [h1], keys {a, b}, photoVerify p gives [h1, a, b, p], with a and b in map
     * order, and a null photoVerify adds a null entry.
     */
    private List<String> addRootTasks() {
        HashMap<String, Integer> map = ActionTasksUpdateRepository.getInstance().getRootTaskCount();
        List<String> keys = new ArrayList<>(map.keySet());
        keys.add(ActionTasksUpdateRepository.getInstance().photoVerify);
        ActionTasksUpdateRepository.getInstance().getTaskList().addAll(keys);
        return ActionTasksUpdateRepository.getInstance().getTaskList();
    }

    /**
     * Returns null when no user is stored, whereas postTaskSelfie and postNextComment use an empty
     * string.
     */
    private String getStoredUserId() {
        UserDBEntity user = UserDBEntity.get();
        return user == null ? null : user.user_id;
    }

    /**
     * Each next comment starts only after the previous one succeeded; when the queue empties, the
     * state is reset, the last comment is posted sticky and the service stops.
     */
    private void postNextComment() {
        UserDBEntity user = UserDBEntity.get();
        String userId = user == null ? "" : user.user_id;
        PostCommentRequest body = new PostCommentRequest();
        body.text = commentTexts.poll();
        body.activity_id = activityId;
        body.user_id = userId;
        subscriptions.add(userActivitiesRepository.postCommentActivity(userId, activityId, body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe((Comment comment) -> {
                    if (commentTexts.isEmpty()) {
                        bus.send(new SelfieStateEvent(SelfieUploadingState.UNDEFINED_STATE.getValue()));
                        EventBus.getDefault().postSticky(comment);
                        stopSelf();
                    } else {
                        postNextComment();
                    }
                }, (Throwable err) -> {
                    // On failure the remaining texts stay queued and the service keeps running.
                    EventBus.getDefault().post(new Error(getString(R.string.errors_connection)));
                }));
    }

    /**
     * Message carrier posted on EventBus; inside this class the name hides java.lang.Error, and as
     * an inner class each instance keeps a reference to the service.
     */
    public class Error {
        public final String text;

        public Error(String text) {
            this.text = text;
        }
    }
}
