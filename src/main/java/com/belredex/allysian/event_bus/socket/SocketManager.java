/*
 * Owns one Socket.IO client connection for the signed-in user and delivers the server's named
 * events to the listener interfaces passed to the connect overloads. Each overload first calls
 * initialize, which builds the socket from the stored chat URL and user id or reconnects the
 * existing one. It then attaches handlers that parse the first event argument with the shared Gson
 * through fromJson and call the listener; the SocketManagerListener overload sends every event
 * through the callListener switch, which also saves badges and sends analytics. Handlers pile up
 * on the shared socket across calls, so removal matters: the off methods drop every handler for
 * the named events, disconnect(Map) drops only those a connect call returned, and disconnect()
 * clears all handlers and discards the socket so the next connect builds a new one. When the URL
 * or user is missing, no socket exists and the connect overloads register nothing.
 */
package com.belredex.allysian.event_bus.socket;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.LockChat;
import com.belredex.allysian.data.entities.UpdateItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.enums.NotificationResourceType;
import com.belredex.allysian.data.repository.BadgesDataRepository;
import com.belredex.allysian.data.repository.datastorage.BadgeDataStoreFactory;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.event_bus.appsharingcontest.AppSharingContestEvent;
import com.belredex.allysian.event_bus.appsharingcontest.CloseAppSharingContestEvent;
import com.belredex.allysian.event_bus.badges.RedeemBadge;
import com.belredex.allysian.event_bus.badges.WinBadge;
import com.belredex.allysian.event_bus.models.ChatClearHistoryEvent;
import com.belredex.allysian.event_bus.models.ChatLeaveRoomEvent;
import com.belredex.allysian.event_bus.models.ChatReadRoomEvent;
import com.belredex.allysian.event_bus.models.DeleteCommentEvent;
import com.belredex.allysian.event_bus.models.EditCommentEvent;
import com.belredex.allysian.event_bus.models.ParticipantRoomEvent;
import com.belredex.allysian.event_bus.selfiecontest.UploadPhotoEventModel;
import com.belredex.allysian.event_bus.selfiecontest.VoteEventModel;
import com.belredex.allysian.event_bus.socket.challenge.CompleteChallenge;
import com.belredex.allysian.event_bus.socket.challenge.CompleteChallengeContest;
import com.belredex.allysian.event_bus.socket.challenge.CompleteStep;
import com.belredex.allysian.event_bus.socket.challenge.RedeemChallenge;
import com.belredex.allysian.event_bus.socket.challenge.RedeemStep;
import com.belredex.allysian.event_bus.socket.listener.AdminRightsListener;
import com.belredex.allysian.event_bus.socket.listener.ChatEventListener;
import com.belredex.allysian.event_bus.socket.listener.DeleteActivityListener;
import com.belredex.allysian.event_bus.socket.listener.LocationSocketListener;
import com.belredex.allysian.event_bus.socket.listener.PostDetailListener;
import com.belredex.allysian.event_bus.socket.listener.SocketManagerListener;
import com.belredex.allysian.event_bus.socket.listener.SuspendedSocketListener;
import com.belredex.allysian.event_bus.socket.listener.UpdateWLListener;
import com.belredex.allysian.live_stream.model.LiveStreamConfig;
import com.belredex.allysian.live_stream.model.LiveStreamEvent;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.ui.main.MainActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.StringUtil;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.lang.ref.WeakReference;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.parceler.Parcels;

import timber.log.Timber;

/**
 * Every public method tolerates a null socket: the connect overloads skip registration, and the
 * off, connected and disconnect methods do nothing or report false.
 */
public class SocketManager {
    /**
     * Each event name is both the Socket.IO event passed to on and off and, where routed through
     * callListener, its case label, so each value must equal the name the server emits.
     */
    public static final String USER_EVENT_NEW_MESSAGE = "message";
    public static final String CHAT_SNOOZE_MESSAGE = "snooze";
    /**
     * Its handler in the chat overload reports CHAT_SNOOZE_MESSAGE to the listener, so listeners
     * receive snooze and clear-snooze under the same name.
     */
    private static final String CHAT_UNSNOOZE_MESSAGE = "clear-snooze";

    private static final String USER_EVENT_NEW_ACTIVITY = "create-activity";
    private static final String GET_LOCATION_EVENT = "get-location";
    private static final String SUSPENDED_EVENT = "suspended";
    private static final String DELETE_ACTIVITY = "delete-activity";
    private static final String USER_EVENT_NEW_NOTIFICATION = "notification_center:broadcast_message";
    private static final String USER_EVENT_INIT = "init";
    private static final String USER_EVENT_LIKE_ACTIVITY = "create-like";
    private static final String USER_EVENT_COMMENT_ACTIVITY = "create-comment";
    private static final String USER_DELETED_MESSAGE = "delete-message";
    private static final String USER_UPDATED_MESSAGE = "update-message";
    private static final String CHAT_LEAVE_ROOM_EVENT = "leave-room";

    private static final String DELETE_COMMENT = "delete-comment";
    private static final String EDIT_COMMENT = "edit-comment";

    // PostDetailActivity
    private static final String HIDE_CONTENT = "hide-user-content";

    // User Unseen Message
    private static final String USER_EVENT_UNSEEN_CHANNEL = "unseen-channel";

    /**
     * The four live-stream events reach listeners only through callListener, which drops payloads
     * that did not parse into a model.
     */
    private static final String START_LIVE_STREAM = "live-stream-start";
    private static final String STOP_LIVE_STREAM = "live-stream-stop";
    private static final String LIVE_CONFIG_INSERT = "live-config-insert";
    private static final String LIVE_CONFIG_UPDATE = "live-config-update";


    // SELFIE CONTEST
    private static final String SELFIE_CONTEST_VOTE = "vote-selfie-photo";
    private static final String SELFIE_CONTEST_UN_VOTE = "unvote-selfie-photo";
    private static final String SELFIE_CONTEST_UPLOAD_PHOTO = "upload-selfie-photo";
    private static final String SELFIE_CONTEST_DELETE_PHOTO = "delete-selfie-photo";
    private static final String SELFIE_CONTEST_REPORT_PHOTO = "bad-report-selfie-photo";

    // ALL_YSIAN CHALLENGE
    private static final String COMPLETE_CHALLENGE = "complete-challenge";
    private static final String COMPLETE_CHALLENGE_CONTEST = "complete-challenge-contest";
    /**
     * Registered at most once per socket, by the SocketManagerListener overload; offBadgesEvent
     * removes it so that a later call can register it again.
     */
    private static final String WIN_BADGE = "win-badge";
    private static final String REDEEM_CHALLENGE = "redeem-challenge";
    private static final String REDEEM_STEP = "redeem-step";
    private static final String REDEEM_BADGE = "redeem-badge";
    private static final String COMPLETE_CHALLENGE_STEP = "complete-challenge-step";
    /**
     * All four white-label names share one handler body, updateWL, registered by the
     * UpdateWLListener overload.
     */
    private static final String UPDATE_WHITE_LABEL_SETTING = "wl-setting-change";
    private static final String UPDATE_WHITE_LABEL_SETTING_MOBILE = "wl-setting-mobile-change";
    private static final String UPDATE_WHITE_LABEL_USER_ENV = "user-env-change";
    private static final String UPDATE_WHITE_LABEL_ACTION_CHANGE = "wl-task-action-change";
    private static final String ADMIN_RIGHTS_CHANGED = "admin-rights-changed";
    private static final String APP_SHARING_CONTEST = "app-sharing-contests";
    private static final String CLOSE_APP_SHARING_CONTEST = "close-sharing-contests";

    // CHAT FEATURE
    private static final String CHAT_LOCK_ROOM = "lock-room";
    private static final String CHAT_UNLOCK_ROOM = "unlock-room";
    private static final String CHAT_CLEAR_HISTORY = "clear-history";
    private static final String CHAT_READ_ROOM = "read-room";
    private static final String CHAT_ADD_PARTICIPANT = "add-participant";
    private static final String CHAT_REMOVE_PARTICIPANT = "delete-participant";

    private static final String CHAT_CREATE_ROOM_EVENT = "create-room";
    private static final String CHAT_DELETE_ROOM_EVENT = "delete-room";

    /**
     * Both security events are guarded by hasListeners in their overload, so a socket carries at
     * most one handler for each from there.
     */
    private static final String FORCE_LOGOUT = "force-logout";
    private static final String FORCE_RELOAD_WALL = "force-reload-wall";

    // Socket and Gson
    private Socket socket = null;
    /**
     * Shared by every fromJson call across all overloads; the WIN_BADGE log line uses a separate
     * default Gson instead.
     */
    private Gson gson = null;

    // Others
    private Context context = null;

    /**
     * Creates a SocketManager; Gson skips final, transient and static fields.
     */
    public SocketManager(Context context) {
        this.context = context;
        // This replaces Gson's default exclusions with these three, so a final field in an event
        // model is not filled from the payload.
        this.gson = new GsonBuilder()
                .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                .create();
    }

    /**
     * Set up a new socket if none exists, otherwise ask the existing socket to connect when needed.
     */
    private void initialize() {
        // A socket that exists, including one still connecting, is kept and asked to connect
        // again, so handlers registered on it stay in place. Every connect overload registers its
        // handlers after this call.
        if (socket == null) {
            // setupSocket can leave socket null when the URL or user is missing or the URL fails
            // to parse; every connect overload checks socket afterwards.
            setupSocket();
        } else if (!socket.connected() || socket.id() == null){
            // A socket without an id has not completed its handshake, so it is asked to connect
            // even if connected() reports true.
            socket.connect();
        }
    }

    /**
     * Setup socket based on socket url and user ID.
     */
    private void setupSocket() {
        try {
            IO.Options opts = new IO.Options();
            // The URL is read only when a socket is built, so a new PRE_CHAT_URL or a different
            // stored user takes effect only after disconnect() has discarded the current socket.
            SharedPreferences preferences = context.getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE);
            String chatUrl = preferences.getString("PRE_CHAT_URL", null);
            UserDBEntity userDBEntity = UserDBEntity.get();
            // Both a stored user and a non-empty URL are required; otherwise the method returns
            // with socket still null and nothing is logged.
            if (userDBEntity != null && !TextUtils.isEmpty(chatUrl)) {
                // The user id goes into the handshake query as username; with user_id 42 the query
                // is username=42.
                opts.query = "username=" + userDBEntity.user_id;
                // Connection timeout in milliseconds: 40 * 1000 = 40000, that is 40 seconds.
                opts.timeout = 40 * 1000;

                // IO.socket parses the URL and throws URISyntaxException for a malformed one,
                // which the catch below logs.
                socket = IO.socket(chatUrl, opts);
                if (socket != null) {
                    // These logging handlers are not recorded in any map and no off method names
                    // their events, so they stay on the socket until disconnect() removes all
                    // handlers.
                    socket.on(USER_EVENT_INIT, args -> Timber.e("SocketManager -> INIT..."));

                    socket.on(Socket.EVENT_CONNECT, args -> {
                        if (socket != null && socket.connect() != null) {
                            Timber.e("SocketManager -> CONNECT.... ID = " + socket.connect().id());
                        }
                    });

                    // Lifecycle events are only logged here; a SocketManagerListener sees connect
                    // and disconnect through the extra handlers its overload adds, and both sets
                    // run for each event.
                    socket.on(Socket.EVENT_DISCONNECT, args -> Timber.e("SocketManager -> DISCONNECT...."));

                    socket.on(Socket.EVENT_ERROR, args -> Timber.e("SocketManager -> EVENT_ERROR...."));

                    socket.on(Socket.EVENT_CONNECT_ERROR, args -> Timber.e("SocketManager -> EVENT_CONNECT_ERROR...."));

                    socket.on(Socket.EVENT_RECONNECT_ERROR, args -> Timber.e("SocketManager -> EVENT_RECONNECT_ERROR...."));

                    // The connect overloads attach their own handlers after initialize returns,
                    // that is, after this first connect request.
                    socket.connect();
                }
            }
        } catch (URISyntaxException | NullPointerException e) {
            // Either exception leaves socket null, so the calling connect overload registers
            // nothing and returns.
            Timber.e(e, "The socket url is incorrect. Please check again.");
        }
    }

    /**
     * An Emitter whose on() puts each handler on the socket and into map, so disconnect(Map)
     * removes just those.
     */
    private Emitter recordingOn(Map<String, Emitter.Listener> map) {
        // Only on() is overridden: the returned emitter stores nothing itself and forwards each
        // registration to the current socket, so callers check socket for null first.
        return new Emitter() {
            @Override
            public Emitter on(String event, Emitter.Listener fn) {
                socket.on(event, fn);
                // One entry per event name: registering the same event twice through one recorder
                // keeps only the last handler in the map.
                map.put(event, fn);
                // Returning the recorder rather than the socket keeps chained on() calls
                // recording.
                return this;
            }
        };
    }

    /**
     * Connect socket with socket listener (Activity, Fragment)
     * @param listener callback for event listener
     * @return the registered listeners by event name, for disconnect(Map)
     */
    public Map<String, Emitter.Listener> connect(SocketManagerListener listener) {
        initialize();

        // Returned even when empty, so callers can pass it to disconnect(Map) without a null
        // check.
        Map<String, Emitter.Listener> map = new HashMap<>();

        if (socket == null) {
            return map;
        }

        // Every handler in the chains below goes through the recorder and so lands in map.
        Emitter handlers = recordingOn(map);

        // The realtime handlers hold only this weak reference and resolve it per event in
        // callListener, so they do not keep the listener alive.
        WeakReference<SocketManagerListener> listenerWeakReference = new WeakReference<>(listener);

        // Init connection option
        if (listenerWeakReference.get() != null) {
            // Runs only when a non-null listener was passed, because the parameter still holds it
            // here. These three lambdas capture listener itself, so unlike the realtime handlers
            // they keep it reachable while registered.
            handlers.on(USER_EVENT_INIT, args -> listener.onConnectionEvent(USER_EVENT_INIT, args))
                    .on(Socket.EVENT_CONNECT, args -> listener.onConnectionEvent(Socket.EVENT_CONNECT, args))
                    .on(Socket.EVENT_DISCONNECT, args -> listener.onConnectionEvent(Socket.EVENT_DISCONNECT, args));
        }

        // Socket Realtime event
        handlers.on(USER_EVENT_NEW_ACTIVITY, args -> callListener(listenerWeakReference, USER_EVENT_NEW_ACTIVITY, args))
                .on(USER_EVENT_LIKE_ACTIVITY, args -> callListener(listenerWeakReference, USER_EVENT_LIKE_ACTIVITY, args))
                .on(START_LIVE_STREAM, args -> callListener(listenerWeakReference, START_LIVE_STREAM, args))
                .on(STOP_LIVE_STREAM, args -> callListener(listenerWeakReference, STOP_LIVE_STREAM, args))
                .on(LIVE_CONFIG_INSERT, args -> callListener(listenerWeakReference, LIVE_CONFIG_INSERT, args))
                .on(LIVE_CONFIG_UPDATE, args -> callListener(listenerWeakReference, LIVE_CONFIG_UPDATE, args))
                .on(USER_EVENT_COMMENT_ACTIVITY, args -> callListener(listenerWeakReference, USER_EVENT_COMMENT_ACTIVITY, args))
                .on(USER_EVENT_NEW_MESSAGE, args -> callListener(listenerWeakReference, USER_EVENT_NEW_MESSAGE, args))
                .on(USER_UPDATED_MESSAGE, args -> callListener(listenerWeakReference, USER_UPDATED_MESSAGE, args))
                .on(USER_DELETED_MESSAGE, args -> callListener(listenerWeakReference, USER_DELETED_MESSAGE, args))
                .on(USER_EVENT_UNSEEN_CHANNEL, args -> callListener(listenerWeakReference, USER_EVENT_UNSEEN_CHANNEL, args))
                .on(USER_EVENT_NEW_NOTIFICATION, args -> callListener(listenerWeakReference, USER_EVENT_NEW_NOTIFICATION, args))
                .on(DELETE_ACTIVITY, args -> callListener(listenerWeakReference, DELETE_ACTIVITY, args))
                .on(SELFIE_CONTEST_VOTE, args -> callListener(listenerWeakReference, SELFIE_CONTEST_VOTE, args))
                .on(SELFIE_CONTEST_UN_VOTE, args -> callListener(listenerWeakReference, SELFIE_CONTEST_UN_VOTE, args))
                .on(SELFIE_CONTEST_UPLOAD_PHOTO, args -> callListener(listenerWeakReference, SELFIE_CONTEST_UPLOAD_PHOTO, args))
                .on(COMPLETE_CHALLENGE_CONTEST, args -> callListener(listenerWeakReference, COMPLETE_CHALLENGE_CONTEST, args))
                .on(COMPLETE_CHALLENGE, args -> callListener(listenerWeakReference, COMPLETE_CHALLENGE, args))
                .on(COMPLETE_CHALLENGE_STEP, args -> callListener(listenerWeakReference, COMPLETE_CHALLENGE_STEP, args))
                .on(REDEEM_CHALLENGE, args -> callListener(listenerWeakReference, REDEEM_CHALLENGE, args))
                .on(REDEEM_STEP, args -> callListener(listenerWeakReference, REDEEM_STEP, args))
                .on(REDEEM_BADGE, args -> callListener(listenerWeakReference, REDEEM_BADGE, args))
                .on(APP_SHARING_CONTEST, args -> callListener(listenerWeakReference, APP_SHARING_CONTEST, args))
                .on(CLOSE_APP_SHARING_CONTEST, args -> callListener(listenerWeakReference, CLOSE_APP_SHARING_CONTEST, args))
                .on(SELFIE_CONTEST_DELETE_PHOTO, args -> callListener(listenerWeakReference, SELFIE_CONTEST_DELETE_PHOTO, args))
                .on(SELFIE_CONTEST_REPORT_PHOTO, args -> callListener(listenerWeakReference, SELFIE_CONTEST_REPORT_PHOTO, args))
                .on(CHAT_DELETE_ROOM_EVENT, args -> callListener(listenerWeakReference, CHAT_DELETE_ROOM_EVENT, args))
                .on(CHAT_CREATE_ROOM_EVENT, args -> callListener(listenerWeakReference, CHAT_CREATE_ROOM_EVENT, args));

        // socket.on adds another handler each time it is called, and the other events above are
        // added again on every call. Win-badge is guarded so one handler per socket remains, and
        // the analytics call and local save in callListener run once per event. That handler keeps
        // the first listener registered until the event is turned off or its handlers disconnected.
        if (!socket.hasListeners(WIN_BADGE)) {
            // Win-badge lands in map only when this call added it; otherwise the returned map
            // lacks it, and disconnect(Map) leaves the earlier handler in place.
            handlers.on(WIN_BADGE, args -> callListener(listenerWeakReference, WIN_BADGE, args));
        }

        socket.connect();
        return map;
    }

    /**
     * Call listener when build-in event fired.
     * @param eventName name event which fired
     * @param args json from event
     */
    private void callListener(WeakReference<SocketManagerListener> listenerWeakReference, String eventName, Object... args) {
        // A collected listener makes the event a no-op, including the analytics call and badge
        // save for win-badge.
        SocketManagerListener listener = listenerWeakReference.get();
        if (listener == null) {
            return;
        }

        // Each handler passes its own constant, and every event registered by the
        // SocketManagerListener overload has a case here; a name with no case does nothing.
        switch (eventName) {
            case USER_EVENT_NEW_ACTIVITY:
                Timber.d("onNewActivityEvent");
                // fromJson returns null when the first argument is not a JSONObject; some cases
                // below drop a null result, while this one and several others pass it to the
                // listener as is.
                listener.onNewActivityEvent(fromJson(ActivityItem.class, args));
                break;
            case USER_UPDATED_MESSAGE:
                Timber.d("onNewActivityEvent");
                listener.updateMessage(fromJson(UpdateItem.class, args));
                break;
            case USER_DELETED_MESSAGE:
                Timber.d("onNewActivityEvent");
                listener.deleteMessage(fromJson(UpdateItem.class, args));
                break;
            case USER_EVENT_LIKE_ACTIVITY:
                Timber.d("onLikeEvent");
                LikeEvent likeEvent = fromJson(LikeEvent.class, args);
                if (likeEvent != null) {
                    listener.onLikeEvent(likeEvent);
                }
                break;
            case START_LIVE_STREAM:
                Timber.d("onLiveStreamEvent");
                Log.e("onLiveStreamEvent", args + "");
                LiveStreamEvent liveStreamEvent = fromJson(LiveStreamEvent.class, args);
                if (liveStreamEvent != null) {
                    listener.onLiveStreamEvent(liveStreamEvent);
                }
                break;
            case STOP_LIVE_STREAM:
                Timber.d("onLiveStreamEvent");
                Log.e("onLiveStreamEvent", args + "");
                LiveStreamEvent liveStreamEnd = fromJson(LiveStreamEvent.class, args);
                if (liveStreamEnd != null) {
                    listener.onLiveStreamStopEvent(liveStreamEnd);
                }
                break;
            case LIVE_CONFIG_INSERT:
                Timber.d("onLiveStreamEvent");
                Log.e("onLiveConfigInsert", args + "");
                LiveStreamConfig liveStreamConfigInsert = fromJson(LiveStreamConfig.class, args);
                if (liveStreamConfigInsert != null) {
                    listener.onLiveConfigInsert(liveStreamConfigInsert);
                }
                break;
            case LIVE_CONFIG_UPDATE:
                Timber.d("onLiveStreamEvent");
                Log.e("onLiveConfigUpdate", args + "");
                LiveStreamConfig liveStreamConfigUpdate = fromJson(LiveStreamConfig.class, args);
                if (liveStreamConfigUpdate != null) {
                    listener.onLiveConfigUpdate(liveStreamConfigUpdate);
                }
                break;
            case USER_EVENT_COMMENT_ACTIVITY:
                Timber.d("onCommentEvent");
                listener.onCommentEvent(fromJson(CommentEvent.class, args));
                break;
            case USER_EVENT_NEW_MESSAGE:
                Timber.d("onNewMessage");
                listener.onNewMessage(fromJson(NewChatMessageEvent.class, args));
                break;
            case USER_EVENT_UNSEEN_CHANNEL:
                Timber.d("onNewUnseenChannel");
                listener.onNewUnseenChannel();
                break;
            case USER_EVENT_NEW_NOTIFICATION:
                Timber.d("onNewNotification");
                NewNotificationEvent newNotificationEvent = fromJson(NewNotificationEvent.class, args);
                // Notifications whose type t equals the SELFIE_WIN_HAS_BADGE value are dropped
                // here; any other type reaches onNewNotification.
                if (newNotificationEvent.t != NotificationResourceType.SELFIE_WIN_HAS_BADGE.getValue()) {
                    listener.onNewNotification(newNotificationEvent);
                }
                break;
            case DELETE_ACTIVITY:
                Timber.d("onDeleteActivity");
                DeleteActivityEvent deleteActivityEvent = fromJson(DeleteActivityEvent.class, args);
                // listenerWeakReference.get() returns the same object as listener, because the
                // local listener keeps it reachable for the rest of this call.
                listenerWeakReference.get().onDeleteActivity(deleteActivityEvent.deleted_activity_id);
                break;
            case SELFIE_CONTEST_VOTE:
                Timber.d("onVote");
                // Vote and unvote share onVote; the event name passed first tells the listener
                // which one arrived.
                listenerWeakReference.get().onVote(SELFIE_CONTEST_VOTE, fromJson(VoteEventModel.class, args));
                break;
            case SELFIE_CONTEST_UN_VOTE:
                Timber.d("onUnVote");
                listenerWeakReference.get().onVote(SELFIE_CONTEST_UN_VOTE, fromJson(VoteEventModel.class, args));
                break;
            case SELFIE_CONTEST_UPLOAD_PHOTO:
                Timber.d("onUpLoadPhoto");
                listenerWeakReference.get().onUploadPhoto(SELFIE_CONTEST_UPLOAD_PHOTO, fromJson(UploadPhotoEventModel.class, args));
                break;
            case APP_SHARING_CONTEST:
                Timber.d("onSharing Contest");
                listenerWeakReference.get().onHaveSharingUser(fromJson(AppSharingContestEvent.class, args));
                break;
            case CLOSE_APP_SHARING_CONTEST:
                Timber.d("onClose App Sharing Contest");
                listenerWeakReference.get().onCloseSharingContest(fromJson(CloseAppSharingContestEvent.class, args));
                break;
            case COMPLETE_CHALLENGE_CONTEST:
                Timber.d("complete challenge contest");
                listenerWeakReference.get().onCompleteChallengContest(fromJson(CompleteChallengeContest.class, args));
                break;
            case COMPLETE_CHALLENGE:
                Timber.d("complete challenge");
                listenerWeakReference.get().onCompleteChallenge(fromJson(CompleteChallenge.class, args));
                break;
            case COMPLETE_CHALLENGE_STEP:
                Timber.d("complete challenge step");
                listenerWeakReference.get().onCompleteChallengeStep(fromJson(CompleteStep.class, args));
                break;
            case REDEEM_CHALLENGE:
                Timber.d("redeem challenge");
                listenerWeakReference.get().onRedeemChallenge(fromJson(RedeemChallenge.class, args));
                break;
            case REDEEM_STEP:
                Timber.d("redeem step");
                listenerWeakReference.get().onRedeemStep(fromJson(RedeemStep.class, args));
                break;
            case REDEEM_BADGE:
                Timber.d("redeem badge");
                listenerWeakReference.get().onRedeemBadge(fromJson(RedeemBadge.class, args));
                break;
            case WIN_BADGE:
                // Sent before the payload is parsed, so it is counted whichever branch the badge
                // type selects below.
                AltazoManager.getInstance().sendAnalytics("Usage", "Badge", "Earned");
                Timber.d("win badge");
                WinBadge winbadge = fromJson(WinBadge.class, args);

                Timber.e("----------> WIN BADGE:  " + new Gson().toJson(winbadge));
                // The types others, normal and action each go to their own listener method, so a
                // type of normal calls onNormalWinBadge only; any other type skips the listener
                // and is stored through saveBadge.
                switch (winbadge.type) {
                    case "others":
                        listenerWeakReference.get().onOthersWinBadge(winbadge);
                        break;
                    case "normal":
                        listenerWeakReference.get().onNormalWinBadge(winbadge);
                        break;
                    case "action":
                        listenerWeakReference.get().onActionWinBadge(winbadge);
                        break;
                    default:
                        saveBadge(winbadge);
                        break;
                }
                break;

            case SELFIE_CONTEST_DELETE_PHOTO:
                // Delete and report both reuse VoteEventModel as their payload shape.
                listenerWeakReference.get().deletePhoto(fromJson(VoteEventModel.class, args));
                break;

            case SELFIE_CONTEST_REPORT_PHOTO:
                listenerWeakReference.get().reportPhoto(fromJson(VoteEventModel.class, args));
                break;

            case CHAT_CREATE_ROOM_EVENT:
                Timber.d("create-room");
                ChatRoomItem chatRoomItem = fromJson(ChatRoomItem.class, args);
                Intent intentCreateRoom = new Intent();
                // The new room is delivered through onNewMessage, so it is repackaged as a
                // NewChatMessageEvent that carries the room id and uses the owner as user id.
                NewChatMessageEvent chatItem = new NewChatMessageEvent();
                chatItem.room_id = chatRoomItem.room_id;
                chatItem.user_id = chatRoomItem.owner;
                // The first of last_messages becomes the message, and if it has no user the first
                // room user is set on it; a room with no messages leaves the message unset.
                if (chatRoomItem.last_messages != null && chatRoomItem.last_messages.size() > 0) {
                    chatItem.message = chatRoomItem.last_messages.get(0);
                    if (chatItem.message.user == null) {
                        if (chatRoomItem.users != null && chatRoomItem.users.size() > 0) {
                            chatItem.message.user = chatRoomItem.users.get(0);
                        }
                    }
                }

                // A missing room_id means the payload nests the room under "room" with its own t
                // and id. It is parsed again in that shape, and the values copied from the first
                // parse are overwritten. The first of last_messages is read only when there is one.
                if (chatRoomItem.room_id == null) {
                    ChatRoomItemMTResponse chatRoomItemMT = fromJson(ChatRoomItemMTResponse.class, args);
                    chatItem.room_id = chatRoomItemMT.room.room_id;
                    chatItem.user_id = chatRoomItemMT.room.owner;
                    chatItem.t = chatRoomItemMT.t;
                    chatItem.id = chatRoomItemMT.id;
                    if (chatRoomItemMT.room.last_messages != null && !chatRoomItemMT.room.last_messages.isEmpty()) {
                        chatItem.message = chatRoomItemMT.room.last_messages.get(0);
                        if (chatRoomItemMT.room.users != null && !chatRoomItemMT.room.users.isEmpty()) {
                            // Unlike the flat shape, this sets the first room user on the message
                            // whenever users is non-empty, replacing any user the message already
                            // had.
                            chatItem.message.user = chatRoomItemMT.room.users.get(0);
                        }
                    }
                }
                intentCreateRoom.putExtra("chat_message", Parcels.wrap(chatItem));
                intentCreateRoom.setAction("com.belredex.allysian.new.message");
                listener.onNewMessage(chatItem);
                break;
            case CHAT_DELETE_ROOM_EVENT:
                Timber.d("delete-room");
                ChatRoomItem deleteRoomItem = fromJson(ChatRoomItem.class, args);
                // A missing action_user selects the nested shape: the payload is parsed again, and
                // only its top-level user's user_id is copied into a new UserEntity.
                if (deleteRoomItem.action_user == null) {
                    deleteRoomItem.action_user = new UserEntity();
                    ChatRoomItemMTResponse chatRoomItemMT = fromJson(ChatRoomItemMTResponse.class, args);
                    deleteRoomItem.action_user.user_id = chatRoomItemMT.user.user_id;
                }
                listener.onDeleteRoomEvent(deleteRoomItem);
                break;
        }
    }

    /**
     * Stores a win-badge whose type none of the listener branches take. A new data store factory
     * and repository are built from context on each call, and SaveBadgeId runs with a fresh
     * JobExecutor and UIThread; nothing here waits for the result.
     */
    private void saveBadge(WinBadge badge) {
        BadgeDataStoreFactory factory = new BadgeDataStoreFactory(context);
        BadgesDataRepository repository = new BadgesDataRepository(factory);
        new SaveBadgeId(badge, repository, new JobExecutor(), new UIThread()).execute(new DefaultSubscriber<>());
    }

    /**
     * Connect socket with socket listener (Activity, Fragment)
     * @param listener callback for event listener
     */
    public void connect(ChatEventListener listener) {
        initialize();

        WeakReference<ChatEventListener> listenerWeakReference = new WeakReference<>(listener);
        // The weak reference is resolved once, and the lambdas capture this strong local, so the
        // chat listener stays reachable while these handlers are registered; none are recorded, so
        // only off for an event or disconnect() removes them.
        ChatEventListener listenerChat = listenerWeakReference.get();

        if (socket != null) {
            // Delete-room, create-room and message are also handled by the SocketManagerListener
            // overload; when both overloads have registered, each handler runs for the same event.
            socket.on(CHAT_LEAVE_ROOM_EVENT, args -> {
                ChatLeaveRoomEvent socketModel = fromJson(ChatLeaveRoomEvent.class, args);
                listenerChat.onLeaveEvent(socketModel.user, socketModel.room);
            }).on(CHAT_DELETE_ROOM_EVENT, args -> {
                ChatRoomItem chatRoomItem = fromJson(ChatRoomItem.class, args);
                listenerChat.onDeleteRoomEvent(chatRoomItem);
            }).on(USER_EVENT_NEW_MESSAGE, args -> listenerChat.onNewChatRoomEvent(USER_EVENT_NEW_MESSAGE))
            .on(CHAT_SNOOZE_MESSAGE, args -> listenerChat.onNewChatRoomEvent(CHAT_SNOOZE_MESSAGE))
            .on(CHAT_UNSNOOZE_MESSAGE, args -> listenerChat.onNewChatRoomEvent(CHAT_SNOOZE_MESSAGE))
            .on(CHAT_READ_ROOM, args -> {
                ChatReadRoomEvent readRoomEvent = fromJson(ChatReadRoomEvent.class, args);
                listenerChat.onReadRoomEvent(readRoomEvent);
            }).on(CHAT_ADD_PARTICIPANT, args -> {
                ParticipantRoomEvent participantRoomEvent = fromJson(ParticipantRoomEvent.class, args);
                listenerChat.onAddParticipantEvent(participantRoomEvent);
            }).on(CHAT_REMOVE_PARTICIPANT, args -> {
                ParticipantRoomEvent participantRoomEvent = fromJson(ParticipantRoomEvent.class, args);
                listenerChat.onRemoveParticipantEvent(participantRoomEvent);
            }).on(CHAT_LOCK_ROOM, args -> listenerChat.onLockChat(fromJson(LockChat.class, args)))
            .on(CHAT_UNLOCK_ROOM, args -> listenerChat.onUnLockChat(fromJson(LockChat.class, args)))
            .on(CHAT_CLEAR_HISTORY, args -> {
                ChatClearHistoryEvent clearHistoryEvent = fromJson(ChatClearHistoryEvent.class, args);
                listenerChat.onClearHistoryEvent(clearHistoryEvent.user_id, clearHistoryEvent.room, clearHistoryEvent.unseen_count);
            }).on(CHAT_CREATE_ROOM_EVENT, args -> listenerChat.onCreateRoomEvent(fromJson(ChatRoomItem.class, args)));

            socket.connect();
        }
    }

    /**
     * Connect socket with socket listener (Activity, Fragment)
     * @param listener callback for event listener
     * @return the registered listeners by event name, for disconnect(Map)
     */
    public Map<String, Emitter.Listener> connect(UpdateWLListener listener) {
        initialize();

        Map<String, Emitter.Listener> map = new HashMap<>();

        if (socket != null) {
            // The returned map holds all four handlers, so disconnect(Map) removes every one of
            // them, unlike offUpdateWL.
            Emitter handlers = recordingOn(map);

            // All four events share the same updateWL check; the listener is captured strongly for
            // as long as each handler stays registered.
            handlers.on(UPDATE_WHITE_LABEL_SETTING, args -> {
                updateWL(args, listener);
            })
            .on(UPDATE_WHITE_LABEL_SETTING_MOBILE, args -> {
                updateWL(args, listener);
            })
            .on(UPDATE_WHITE_LABEL_USER_ENV, args -> {
                updateWL(args, listener);
            })
            .on(UPDATE_WHITE_LABEL_ACTION_CHANGE, args -> {
                updateWL(args, listener);
            });

            socket.connect();
        }
        return map;
    }

    /**
     * Connect socket with socket listener (Activity, Fragment)
     * @param listener callback for event listener
     */
    public void connect(AdminRightsListener listener) {
        initialize();

        if (socket != null) {
            // Not recorded in a map and no off method names this event: each call adds another
            // handler, and all of them run on every event until disconnect() clears the socket.
            socket.on(ADMIN_RIGHTS_CHANGED, args -> {
                updateAdminRights(args, listener);
            });

            socket.connect();
        }
    }

    /**
     * Connect socket with socket listener (Activity, Fragment)
     * @param listener callback for event listener
     */
    public void connect(LocationSocketListener listener) {
        initialize();

        if (socket != null) {
            // Like the admin-rights handler, this is removed only by disconnect(), and repeated
            // calls stack handlers that all run.
            socket.on(GET_LOCATION_EVENT, args -> {
                getLocation(args, listener);
            });

            socket.connect();
        }
    }

    /**
     * Get location event
     */
    private void getLocation(Object[] args, LocationSocketListener listener) {
        // Only a first argument that is a JSONObject is handled; no arguments or any other type is
        // ignored without logging.
        if (args.length > 0) {
            WeakReference<LocationSocketListener> listenerWeakReference = new WeakReference<>(listener);
            LocationSocketListener locationSocketListener = listenerWeakReference.get();
            if (args[0] instanceof JSONObject) {
                JSONObject jsonObject = (JSONObject) args[0];
                // optString with a null fallback gives null when the key is absent, which the
                // check below rejects.
                String task_completion_id = jsonObject.optString("task_completion_id", null);
                // optInt yields 0 when special_user is missing or not a number, so
                // {"task_completion_id":"t1"} becomes LocationEvent("t1", 0).
                Integer special_user = jsonObject.optInt("special_user");

                // This checks the parameter but calls the resolved local, which is the same object
                // because the parameter keeps it reachable.
                if (listener != null && !TextUtils.isEmpty(task_completion_id)) {
                    locationSocketListener.getLocationEvent(new LocationEvent(task_completion_id, special_user));
                } else {
                    Timber.e("Listener or taskCompletionId --- null");
                }
            }
        }
    }

    /**
     * Connect socket with socket listener (Activity, Fragment)
     * @param listener callback for event listener
     */
    public void connect(SuspendedSocketListener listener) {
        initialize();

        if (socket != null) {
            // Removed only by disconnect(); repeated calls stack handlers that all run for one
            // event.
            socket.on(SUSPENDED_EVENT, args -> {
                getSuspendedEvent(args, listener);
            });

            socket.connect();
        }
    }

    /**
     * Suspended event
     */
    private void getSuspendedEvent(Object[] args, SuspendedSocketListener listener) {
        if (args.length > 0) {
            WeakReference<SuspendedSocketListener> listenerWeakReference = new WeakReference<>(listener);
            SuspendedSocketListener suspendedSocketListener = listenerWeakReference.get();
            if (args[0] instanceof JSONObject) {
                JSONObject jsonObject = (JSONObject) args[0];
                String client_admin = jsonObject.optString("client_admin", null);
                // Defaults to false when is_suspended is missing, so {"client_admin":"a1"} becomes
                // SuspendedEvent("a1", false).
                Boolean is_suspended = jsonObject.optBoolean("is_suspended", false);

                // A missing or empty client_admin is logged and not delivered.
                if (listener != null && !TextUtils.isEmpty(client_admin)) {
                    suspendedSocketListener.getSuspendedEvent(new SuspendedEvent(client_admin, is_suspended));
                } else {
                    Timber.e("Listener or client_admin --- null");
                }
            }
        }
    }

    /**
     * Set admin rights event
     */
    private void updateAdminRights(Object[] args, AdminRightsListener listener) {
        if (args.length > 0) {
            WeakReference<AdminRightsListener> listenerWeakReference = new WeakReference<>(listener);
            AdminRightsListener adminRightsListener = listenerWeakReference.get();
            if (args[0] instanceof JSONObject) {
                JSONObject jsonObject = (JSONObject) args[0];
                String userId = jsonObject.optString("user_id", null);
                // A missing or empty user_id is logged and not delivered.
                if (listener != null && !TextUtils.isEmpty(userId)) {
                    adminRightsListener.adminRightsChanged(userId);
                } else {
                    Timber.e("Listener or userID --- null");
                }
            }
        }
    }

    /**
     * WhiteLabel update event
     */
    private void updateWL(Object[] args, UpdateWLListener listener) {
        // The current environment comes from the static presenter on WhiteLabelSettingActivity and
        // stays null when that screen has no presenter or environment.
        String currentUserEnvId = null;
        if (WhiteLabelSettingActivity.whiteLabelSettingPresenter != null &&
                WhiteLabelSettingActivity.whiteLabelSettingPresenter.getUserEnv() != null) {
            currentUserEnvId = WhiteLabelSettingActivity.whiteLabelSettingPresenter.getUserEnv().user_env_id;
        }

        if (args.length > 0) {
            WeakReference<UpdateWLListener> updateWLListenerWeakReference = new WeakReference<>(listener);
            UpdateWLListener updateWLListener = updateWLListenerWeakReference.get();
            if (args[0] instanceof JSONObject) {
                JSONObject jsonObject = (JSONObject) args[0];
                String userEnvID = jsonObject.optString("user_env_id", null);
                if (updateWLListener != null) {
                    // onUpdate runs unless both ids are set and differ: current e1 with payload e1
                    // updates, current e1 with payload e2 does not, and a payload without
                    // user_env_id updates.
                    if (StringUtil.isEmptyString(currentUserEnvId)
                            || StringUtil.isEmptyString(userEnvID)) {
                        updateWLListener.onUpdate();
                    } else if (userEnvID.equals(currentUserEnvId))
                        updateWLListener.onUpdate();
                }
            } else if (args[0] instanceof String) {
                // A plain string payload triggers onUpdate with no environment check.
                updateWLListener.onUpdate();
            }
        }
    }

    /**
     * The handlers capture the resolved listener strongly; offPostDetailListener removes
     * delete-comment and edit-comment, while hide-user-content stays until disconnect().
     */
    public void connect(PostDetailListener listener) {
        initialize();

        if (socket != null) {
            WeakReference<PostDetailListener> listenerWeakReference = new WeakReference<>(listener);
            PostDetailListener postDetailListener = listenerWeakReference.get();
            socket.on(DELETE_COMMENT, args -> {
                Timber.d("delete-comment");
                DeleteCommentEvent deleteCommentEvent = fromJson(DeleteCommentEvent.class, args);
                postDetailListener.onDeleteCommentEvent(deleteCommentEvent);
            }).on(EDIT_COMMENT, args -> {
                Timber.d("edit-comment");
                EditCommentEvent editCommentEvent = fromJson(EditCommentEvent.class, args);
                postDetailListener.onEditCommentEvent(editCommentEvent);
            }).on(HIDE_CONTENT, args -> {
                HideCommentEvent hideCommentEvent = fromJson(HideCommentEvent.class, args);
                // Only the user_id of the hide payload reaches the listener.
                postDetailListener.onHideUserContent(hideCommentEvent.user_id);
            });

            socket.connect();
        }
    }

    /**
     * Disconnect post detail socket
     */
    public void offPostDetailListener() {
        if (socket != null) {
            // off with an event name removes every handler for that event, including ones added by
            // other calls.
            socket.off(DELETE_COMMENT);
            socket.off(EDIT_COMMENT);
        }
    }

    /**
     * The handler keeps only the weak reference and checks it per event, so a collected listener
     * makes the event a no-op; the payload is parsed before that check.
     */
    public void connect(DeleteActivityListener listener) {
        initialize();

        if (socket != null) {
            WeakReference<DeleteActivityListener> listenerWeakReference = new WeakReference<>(listener);
            // DELETE_ACTIVITY is also registered by the SocketManagerListener overload; each
            // registered handler runs for the same event.
            socket.on(DELETE_ACTIVITY, args -> {
                DeleteActivityEvent deleteActivityEvent = fromJson(DeleteActivityEvent.class, args);
                if (listenerWeakReference == null || listenerWeakReference.get() == null) {
                    return;
                }

                listenerWeakReference.get().onDeleteActivity(deleteActivityEvent.deleted_activity_id);
            });

            socket.connect();
        }
    }

    /**
     * Return whether a socket connected or not.
     * @return true if socket connected
     */
    public boolean connected() {
        // Reflects the library's connection state; false when no socket was built or after
        // disconnect().
        return socket != null && socket.connected();
    }

    /**
     * Convert Json object from event to event model.
     */
    private <T> T fromJson(Class<T> type, Object... args) {
        // Only args[0] is used: a payload such as {"id":"x"} is turned back into text and parsed
        // into type, while a String, an array or empty args gives null.
        if (args.length > 0 && args[0] instanceof JSONObject) {
            String json = ((JSONObject) args[0]).toString();
            return gson.fromJson(json, type);
        }

        return null;
    }

    /**
     * Disconnect socket
     */
    public void disconnect() {
        if (socket != null) {
            // off() with no arguments removes every handler on the socket. A later connect
            // overload must register its handlers again, and initialize sets up a new socket for
            // the user then stored.
            socket.disconnect();
            socket.off();
            socket = null;
        }
    }

    /**
     * Destroy socket
     */
    public void destroy() {
        // Does the same as disconnect(), after which socket is null.
        if (socket != null) {
            disconnect();
            socket = null;
        }
    }

    /**
     * Disconnect whitelabel socket
     */
    public void offUpdateWL() {
        // WhiteLabel
        if (socket != null) {
            // Only the two setting events are removed. The user-env-change and
            // wl-task-action-change handlers stay until disconnect() clears everything or
            // disconnect(Map) removes those of one connect call.
            socket.off(UPDATE_WHITE_LABEL_SETTING);
            socket.off(UPDATE_WHITE_LABEL_SETTING_MOBILE);
        }
    }

    /**
     * Disconnect conversation event socket
     */
    public void offConversationEvents() {
        // Removes all handlers for these two events, including those in a map a connect call
        // returned; disconnect(Map) on that map then removes nothing for them.
        if (socket != null) {
            socket.off(USER_DELETED_MESSAGE);
            socket.off(USER_UPDATED_MESSAGE);
        }
    }

    /**
     * Disconnect user event socket
     */
    public void offUserEvents() {
        // Only these five SocketManagerListener events are removed; the others, such as
        // delete-activity and the contest events, stay registered.
        if (socket != null) {
            socket.off(USER_EVENT_NEW_MESSAGE);
            socket.off(USER_EVENT_NEW_ACTIVITY);
            socket.off(USER_EVENT_NEW_NOTIFICATION);
            socket.off(USER_EVENT_COMMENT_ACTIVITY);
            socket.off(USER_EVENT_LIKE_ACTIVITY);
        }
    }

    /**
     * Disconnect badges event socket
     */
    public void offBadgesEvent() {
        // With win-badge gone, the next SocketManagerListener connect registers it again with that
        // call's listener.
        if (socket != null) {
            socket.off(WIN_BADGE);
            socket.off(REDEEM_BADGE);
        }
    }

    /**
     * Connect socket with user security listener (MainActivity)
     * @param listener callback for force logout and force reload events
     * @return the registered listeners by event name
     */
    public Map<String, Emitter.Listener> connect(MainActivity.UserSecurityListener listener) {
        initialize();

        Map<String, Emitter.Listener> map = new HashMap<>();

        if (socket != null) {
            // Only the first caller per socket gets a handler; later calls return a map without
            // this event, and their listener is not called for it.
            if(!socket.hasListeners(FORCE_LOGOUT)) {
                Emitter.Listener handleUserSecurity = new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                        // Captures listener strongly, so it stays reachable until the handler is
                        // removed.
                        listener.onForceLogoutEvent();
                    }
                };
                socket.on(FORCE_LOGOUT, handleUserSecurity);
                // Recording here lets disconnect(Map) remove the handler, after which a later call
                // can register a new one.
                map.put(FORCE_LOGOUT,handleUserSecurity);
            }
            if(!socket.hasListeners(FORCE_RELOAD_WALL)) {
                Emitter.Listener handleRefreshWall = new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                        listener.onForceReloadEvent();
                    }
                };
                socket.on(FORCE_RELOAD_WALL, handleRefreshWall);
                map.put(FORCE_RELOAD_WALL,handleRefreshWall);
            }
            socket.connect();
        }
        // Empty when both events already had handlers.
        return map;
    }

    /**
     * Disconnect the listeners a connect call returned (user security or socket listener)
     * @param listener listeners by event name
     */
    public void disconnect(Map<String,  Emitter.Listener> listener) {
        if (socket != null) {
            // Removes exactly the handlers in the map, so other handlers for the same events stay
            // registered.
            for (Map.Entry<String, Emitter.Listener> entry : listener.entrySet()) {
                socket.off(entry.getKey(),entry.getValue());
            }
        }
        // Cleared even when socket is null, so a second call with the same map does nothing; the
        // map must be mutable, as the HashMaps from the connect overloads are.
        listener.clear();
    }
}
