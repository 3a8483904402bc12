/*
 * Receives Firebase Cloud Messaging events and turns data messages into system notifications and
 * app broadcasts. When the token is refreshed, onNewToken passes it to the Applozic chat SDK,
 * updates the server push id if a chat user is registered, and queues RegistrationIntentService.
 * For each data message, onMessageReceived first lets Applozic take chat pushes. Otherwise it
 * parses the payload into local values plus the per-message fields mVideoId and isLive, then sends
 * it to the selfie-contest, virality-contest, live-stream or plain builder. Those builders read
 * CHANNEL_ID, mChannel and notificationManager, which onMessageReceived sets, so they only work
 * when called from it.
 */
package com.belredex.allysian.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.applozic.mobicomkit.Applozic;
import com.applozic.mobicomkit.api.account.register.RegisterUserClientService;
import com.applozic.mobicomkit.api.account.user.MobiComUserPreference;
import com.applozic.mobicomkit.api.notification.MobiComPushReceiver;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.enums.NotificationActionType;
import com.belredex.allysian.data.enums.NotificationResourceType;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.services.RegistrationIntentService;
import com.belredex.allysian.ui.welcome.SplashActivity;
import com.belredex.allysian.utils.StringUtil;

import java.util.Map;
import java.util.Random;

import me.leolin.shortcutbadger.ShortcutBadger;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class FcmListenerService extends FirebaseMessagingService {

    /**
     * Payload keys. A message with video_id takes its body from "title" and its resource id from
     * "type_id"; any other message uses "message" and "id".
     */
    private static final String KEY_TITLE = "title";
    private static final String RESOURCE_ID_KEY = "id";
    private static final String BADGE_ID_KEY = "badge";
    private static final String TYPE_ID_KEY = "type";
    private static final String TYPE_ID_KEY_LIVE_VIDEO = "type_id";
    private static final String MESSAGE_KEY = "message";
    private static final String ACTION_TYPE_KEY = "action_type";
    private static final String VIDEO_ID_KEY = "video_id";
    private static final String IS_LIVE_KEY = "is_live";
    private static final String APP_SHARING_CONTEST_ID_KEY = "app_sharing_contest";
    /**
     * Reloaded from resources at the start of every message and passed to setChannelId in each
     * builder on API 26 and later.
     */
    private String CHANNEL_ID;
    /**
     * Set in onMessageReceived; sendNotification, badgeNotification and viralityNotification use
     * this field, while sendNotificationForLiveStream fetches its own manager.
     */
    private NotificationManager notificationManager;
    /**
     * Created only on API 26+ and only for messages with data; each builder registers it again
     * with the same id before posting.
     */
    private NotificationChannel mChannel;
    /**
     * Read by the routing in onMessageReceived and sent as the message extra when the action type
     * is "15".
     */
    private String mVideoId;
    private boolean isLive;

    /**
     * Each new token goes to Applozic first, then to the chat server only if a chat user is
     * already registered, and last to RegistrationIntentService for the app's own registration.
     */
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        Timber.d(s);
        Timber.e("FcmListenerService", "Found Registration Id:" + s);
        Applozic.getInstance(this.getApplicationContext()).setDeviceRegistrationId(s);
        // The server update is wrapped so that a failure is only printed and the
        // RegistrationIntentService enqueue below still runs.
        if (MobiComUserPreference.getInstance(this.getApplicationContext()).isRegistered()) {
            try {
                new RegisterUserClientService(this.getApplicationContext()).updatePushNotificationId(s);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // background service
        Intent intent = new Intent(this, RegistrationIntentService.class);
        // Queued as JobIntentService-style work, so registration runs in the background and not in
        // this callback.
        RegistrationIntentService.enqueueWork(this, intent);
    }

    /**
     * Only logs the message id string before handing the error to the base class.
     */
    @Override
    public void onSendError(String s, Exception e) {
        Timber.e(s);
        super.onSendError(s, e);
    }

    /**
     * This function is fired when a message is received
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        // Set first because every builder reached from the branches below passes CHANNEL_ID to
        // setChannelId.
        CHANNEL_ID = getString(R.string.default_notification_channel_id);
        // The live-video state belongs to this message only, not to earlier ones of this service.
        mVideoId = null;
        isLive = false;
        Timber.i("Message data:" + message.getData());

        // Kept in the field for the builders that don't fetch their own manager.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Starts a branding-colour fetch on the io scheduler with an empty subscriber; nothing
        // below waits for it or uses its result.
        new WhiteLabelDataRepository(this).getBrandingColor()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
        // A message without data entries is ignored, so no notification or broadcast is produced.
        if (message.getData().size() > 0) {
            /* For Applozic notification */
            if (MobiComPushReceiver.isMobiComPushNotification(message.getData())) {
                Timber.i("Applozic notification processing...");
                // Returning here keeps chat pushes out of the app's own builders.
                MobiComPushReceiver.processMessageAsync(this.getApplicationContext(), message.getData());
                return;
            }

            /* initialize all the variable in onMessageReceived method  */
            Map<String, String> data = message.getData();
            Timber.e("data : " + data);
            // Defaults for missing keys. Text is empty, action is "100000", type is CHAT, badge is
            // 0 and contest id is -1; title only names the channel.
            String messageText = "";
            String actionType = "100000";
            int resourceType = NotificationActionType.CHAT.getValue();
            String resourceId = "";
            String title = getString(R.string.app_name);
            int badgeCount = 0;
            int viralityContestId = -1;

            // One channel object is built per message, and the chosen builder registers it with
            // the manager.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mChannel = new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_DEFAULT);
            }

            if (data != null) {

                // Having video_id switches to the live-video key layout. For example,
                // {video_id:"v1", is_live:"true", type:"x"} keeps type CHAT and routes to the
                // live-stream builder.
                if (data.containsKey(VIDEO_ID_KEY)) {
                    mVideoId = data.get(VIDEO_ID_KEY);
                    if (data.containsKey(ACTION_TYPE_KEY)) {
                        actionType = data.get(ACTION_TYPE_KEY);
                    }
                    if (data.containsKey(IS_LIVE_KEY)) {
                        // parseBoolean gives true only for "true" in any case; other values,
                        // including an empty one, give false.
                        isLive = Boolean.parseBoolean(data.get(IS_LIVE_KEY));
                    }
                    if (data.containsKey(TYPE_ID_KEY)) {
                        try {
                            // A type that isn't a number leaves resourceType at the CHAT default.
                            resourceType = Integer.parseInt(data.get(TYPE_ID_KEY));
                        } catch (NumberFormatException ignored) {
                        }
                    }
                    if (data.containsKey(TYPE_ID_KEY_LIVE_VIDEO)) {
                        resourceId = data.get(TYPE_ID_KEY_LIVE_VIDEO);
                    }
                    if (data.containsKey(KEY_TITLE)) {
                        // In video messages the "title" value becomes the body text, not the
                        // notification title.
                        messageText = data.get(KEY_TITLE);
                    }
                } else {
                    if (data.containsKey(MESSAGE_KEY)) {
                        messageText = data.get(MESSAGE_KEY);
                    }
                    if (data.containsKey(ACTION_TYPE_KEY)) {
                        actionType = data.get(ACTION_TYPE_KEY);
                    }
                    if (data.containsKey(RESOURCE_ID_KEY)) {
                        resourceId = data.get(RESOURCE_ID_KEY);
                    }
                    try {
                        if (data.containsKey(TYPE_ID_KEY)) {
                            String resourceTypeString = data.get(TYPE_ID_KEY);
                            // An empty type string is skipped, so the CHAT default stays; number
                            // errors are also swallowed.
                            if (!StringUtil.isEmptyString(resourceTypeString)) {
                                try {
                                    resourceType = Integer.valueOf(resourceTypeString);
                                } catch (NumberFormatException ignored) {
                                }
                            }
                        }
                    } catch (Exception e) {
                        Timber.e(e);
                    }

                    // The badge count is read only for SELFIE_WIN_HAS_BADGE messages, and when the
                    // socket is connected the method returns without any notification or
                    // broadcast.
                    if (data.containsKey(BADGE_ID_KEY) && resourceType == NotificationResourceType.SELFIE_WIN_HAS_BADGE.getValue()) {
                        //if socket connected do not show notification
                        if (Dependencies.getSocketManager().connected()) return;
                        badgeCount = Integer.parseInt(data.get(BADGE_ID_KEY));
                    }

                    if (data.containsKey(APP_SHARING_CONTEST_ID_KEY)) {
                        // The contest id is passed only to viralityNotification, which puts it on
                        // the tap intent.
                        viralityContestId = Integer.parseInt(data.get(APP_SHARING_CONTEST_ID_KEY));
                    }
                }

            }

            /* if the notification is of selfie like or win then send a selfie contest notification */
            if (resourceType >= NotificationResourceType.SELFIE_VOTE.getValue() && resourceType <= NotificationResourceType.SELFIE_WIN_HAS_BADGE.getValue()) {
                // Checked first, with both bounds inclusive. Any type from SELFIE_VOTE to
                // SELFIE_WIN_HAS_BADGE goes to badgeNotification, even in a video message.
                badgeNotification(messageText, actionType, resourceId, resourceType);
                return;
            }

            //Virality contest
            if (resourceType == NotificationActionType.APP_SHARE_CONTEST.getValue() || resourceType == NotificationActionType.APP_SHARE_WINNER.getValue()) {
                // Checked before the live-video test, so a share contest or winner type never
                // reaches the video branches.
                viralityNotification(messageText,actionType,resourceId,resourceType,viralityContestId);
                return;
            }

            //LIVE VIDEO NOTIFICATION LOGIC
            if (resourceType == NotificationActionType.LIVE_VIDEO.getValue()) {

                // A LIVE_VIDEO type posts the live notification whatever is_live says, so it never
                // gets the stop broadcast below.
                sendNotificationForLiveStream(messageText, actionType, resourceId, resourceType, badgeCount);
                return;
            }

            // If slient notification with no live video
            if (!TextUtils.isEmpty(mVideoId) && !isLive) {
                // Reached for video messages whose type isn't live video. With is_live false, only
                // the stop broadcast is sent and nothing is posted.
                broadcastSlientNotification();
            } else if (!TextUtils.isEmpty(mVideoId) && isLive) { // if Live video with notification
                // Here the type isn't LIVE_VIDEO, so the live-stream builder falls back to the
                // launcher icon.
                sendNotificationForLiveStream(messageText, actionType, resourceId, resourceType, badgeCount);
            } else {
                /* Normal Notification */
                sendNotification(messageText, actionType, resourceId, resourceType, badgeCount);
            }

        }

    }

    /**
     * Posts a heads-up notification that opens SplashActivity with the resource id and action
     * type, then broadcasts live_stream_start. Unlike sendNotification, it posts even when the app
     * is open.
     */
    private void sendNotificationForLiveStream(String messageText, String actionType, String resourceId, int resourceType, int badgeCount) {
        int icon_notification;

        // The video icon is used only when the type is LIVE_VIDEO; calls from the is_live branch
        // get the launcher icon.
        if (resourceType == NotificationActionType.LIVE_VIDEO.getValue()) {
            icon_notification = R.drawable.video_white;
        } else {
            icon_notification = R.drawable.ic_launcher;
        }

        Intent intent = new Intent(this, SplashActivity.class);
        intent.putExtra("RESOURCE_ID_KEY", resourceId);
        intent.putExtra("RESOURCE_TYPE_KEY", actionType);
        // For action "15" the splash screen gets the video id under the message key instead of the
        // body text.
        if (actionType.equalsIgnoreCase("15")) {
            intent.putExtra(MESSAGE_KEY, mVideoId);
        } else {
            intent.putExtra(MESSAGE_KEY, messageText);
        }

        // The request code comes from the current time cast to int, so each notification gets its
        // own PendingIntent. Otherwise FLAG_UPDATE_CURRENT would rewrite the extras of an earlier
        // notification's intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        String title = this.getApplicationContext().getString(R.string.app_name);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


        RemoteViews remoteViews = new RemoteViews(getPackageName(),
                R.layout.notification_remote_view);
        remoteViews.setTextViewText(R.id.notification_message, messageText);
        remoteViews.setImageViewResource(R.id.notification_icon, icon_notification);

        // A local manager shadows the field here, so this method doesn't depend on the field being
        // set.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = null;

        Notification.Builder builder = new Notification.Builder(FcmListenerService.this)
                .setSmallIcon(icon_notification)
                .setTicker(messageText)
                .setWhen(0)
                .setContentTitle(title)
                .setContentText(messageText)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setVibrate(new long[]{})
                .setPriority(Notification.PRIORITY_HIGH);

        // SCHEDULE and UNKNOWN action strings get no content intent, so tapping only dismisses the
        // notification through auto-cancel.
        if (!NotificationResourceType.SCHEDULE.getString().equals(actionType)
                && !NotificationResourceType.UNKNOWN.getString().equals(actionType)) {
            builder.setContentIntent(pendingIntent);
        }

        Random random = new Random();
        // A random id keeps each notification separate; a repeated id would replace the earlier
        // one. Negative ids are allowed.
        int notificationId = random.nextInt();
        Timber.d("notification id: " + notificationId);

        // From API 26 on, the channel, not the builder, sets importance, sound and vibration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(CHANNEL_ID);
            notificationManager.createNotificationChannel(mChannel);
        }

        notification = builder.build();

        notificationManager.notify(notificationId, notification);

        // Sent after posting so listeners on "newLiveStreamNotification" see live_stream_start set
        // to true.
        Intent broadcastIntent = new Intent();
        broadcastIntent.setAction("newLiveStreamNotification");
        broadcastIntent.putExtra("live_stream_start", true);
        sendBroadcast(broadcastIntent);
    }

    /**
     * Tells "newLiveStreamNotification" listeners that the stream stopped by sending
     * live_stream_stop set to true; nothing is posted.
     */
    private void broadcastSlientNotification() {
        Intent broadcastIntent = new Intent();
        broadcastIntent.setAction("newLiveStreamNotification");
        broadcastIntent.putExtra("live_stream_stop", true);
        sendBroadcast(broadcastIntent);
    }

    private void handleNow() {
        Timber.d("Short lived task is done.");
    }

    /**
     * Posts the ordinary notification, or when the app is open only broadcasts, so open screens
     * can refresh.
     */
    private void sendNotification(String messageText, String actionType, String resourceId, int resourceType, int badgeCount) {
        int icon_notification;
        // The first matching type wins. LIKE and SELFIE_VOTE share the heart icon, and any
        // unmatched type gets the launcher icon.
        if (resourceType == NotificationActionType.LIKE.getValue()) {
            icon_notification = R.drawable.icn_big_heart_white;
        } else if (resourceType == NotificationActionType.COMMENT.getValue()) {
            icon_notification = R.drawable.icn_pushnotification_comment;
        } else if (resourceType == NotificationActionType.CREATE_POST.getValue()) {
            icon_notification = R.drawable.icn_pushnotification_post;
        } else if (resourceType == NotificationActionType.CREATE_CHAT.getValue()) {
            icon_notification = R.drawable.icn_notification_chat;
        } else if (resourceType == NotificationActionType.SELFIE_VOTE.getValue()) {
            icon_notification = R.drawable.icn_big_heart_white;
        } else if (resourceType == NotificationActionType.SELFIE_WINNER.getValue()) {
            icon_notification = R.drawable.ic_img_activitycard_badge_icon;
        } else if (resourceType == NotificationResourceType.CONTACT.getValue()) {
            icon_notification = R.drawable.ic_notification_contactad;
        }else if (resourceType == NotificationActionType.LIVE_VIDEO.getValue()) {
            icon_notification = R.drawable.video_white;
        } else {
            icon_notification = R.drawable.ic_launcher;
        }
        //if app is open do not play sound and vibrate
        if (SkylabApplication.IS_APP_OPEN) {
            // Open screens still refresh their unseen count. Action "15" sends nothing here: its
            // live-stream broadcast has no start or stop extra, and the main screen reads one.
            if (!actionType.equalsIgnoreCase("15")) sendBroadcast(new Intent("newNotificationAction"));
            // When the app is open, nothing is posted and the launcher badge is left unchanged.
            return;
        }
        // Applies the badge count parsed from the payload, which stays 0 unless the badge key was
        // read.
        ShortcutBadger.applyCount(this.getApplicationContext(), badgeCount);

        /* click on notification start activity */
        Intent intent = new Intent(this, SplashActivity.class);
        intent.putExtra("RESOURCE_ID_KEY", resourceId);
        intent.putExtra("RESOURCE_TYPE_KEY", actionType);
        // Same extras as the live-stream builder: action "15" carries the video id in place of the
        // text.
        if (actionType.equalsIgnoreCase("15")) {
            intent.putExtra(MESSAGE_KEY, mVideoId);
        } else {
            intent.putExtra(MESSAGE_KEY, messageText);
        }

        // A time-based request code keeps this tap intent from overwriting the extras of earlier
        // notifications' intents.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        String title = this.getApplicationContext().getString(R.string.app_name);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        RemoteViews remoteViews = new RemoteViews(getPackageName(),
                R.layout.notification_remote_view);
        remoteViews.setTextViewText(R.id.notification_message, messageText);
        remoteViews.setImageViewResource(R.id.notification_icon, icon_notification);

        Notification notification = null;

        Notification.Builder builder = new Notification.Builder(FcmListenerService.this)
                .setSmallIcon(icon_notification)
                .setTicker(messageText)
                .setWhen(0)
                .setContentTitle(title)
                .setContentText(messageText)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setVibrate(new long[]{})
                .setPriority(Notification.PRIORITY_HIGH);

        // SCHEDULE and UNKNOWN actions are posted without a tap target.
        if (!NotificationResourceType.SCHEDULE.getString().equals(actionType)
                && !NotificationResourceType.UNKNOWN.getString().equals(actionType)) {
            builder.setContentIntent(pendingIntent);
        }

        Random random = new Random();
        int notificationId = random.nextInt();
        Timber.d("notification id: " + notificationId);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(CHANNEL_ID);
            // Uses the field set in onMessageReceived, so calling this method from anywhere else
            // would find it unset.
            notificationManager.createNotificationChannel(mChannel);
        }

        notification = builder.build();

        notificationManager.notify(notificationId, notification);

        Intent broadcastIntent = new Intent();
        // Action "15" gets a bare "newLiveStreamNotification" broadcast with no start or stop
        // extra; every other action gets "newNotificationAction".
        if (actionType.equalsIgnoreCase("15")) {
            broadcastIntent.setAction("newLiveStreamNotification");
            sendBroadcast(broadcastIntent);
        } else {
            broadcastIntent.setAction("newNotificationAction");
            sendBroadcast(broadcastIntent);
        }
    }

    /**
     * Builds the selfie-contest notification with a custom layout. SELFIE_VOTE gets the heart icon
     * and a fixed "Selfie Contest!" title; every other type in the range gets the badge icon and
     * the winner title from resources.
     */
    private void badgeNotification(String messageText, String actionType, String resourceId, int resourceType) {
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        int drawableResourceId = R.drawable.ic_img_activitycard_badge_icon;
        if (resourceType == NotificationResourceType.SELFIE_VOTE.getValue()) {
            drawableResourceId = R.drawable.icn_big_heart;
        }

        // Using RemoteViews to bind custom layouts into Notification
        RemoteViews remoteViews = new RemoteViews(getPackageName(),
                R.layout.notification_selfie_contest);
        remoteViews.setImageViewResource(R.id.iv_Icon, drawableResourceId);
        remoteViews.setTextViewText(R.id.tv_Title, resourceType == NotificationResourceType.SELFIE_VOTE.getValue() ?
                "Selfie Contest!" : getResources().getString(R.string.title_selfie_contest_winner_notification));
        remoteViews.setTextViewText(R.id.tv_Message, messageText);

        /* click on notification start activity */
        Intent intent = new Intent(this, SplashActivity.class);
        // The tap intent has no extras, so it only opens the splash screen.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        int icon;
        if (resourceType == NotificationResourceType.SELFIE_VOTE.getValue()) {
            icon = R.drawable.icn_big_heart;
        } else {
            icon = R.drawable.ic_img_activitycard_badge_icon;
        }

        Notification notification = null;
        Notification.Builder builder = new Notification.Builder(this)
                .setCategory(Notification.CATEGORY_PROMO)
                .setContent(remoteViews)
                .setContentTitle(resourceType == NotificationResourceType.SELFIE_VOTE.getValue() ? "Selfie Contest!" : getResources().getString(R.string.title_selfie_contest_winner_notification))
                .setContentText(messageText)
                .setSmallIcon(icon)
                .setTicker(messageText)
                .setWhen(0)
                .setAutoCancel(true)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setContentIntent(pendingIntent)
                .setSound(defaultSoundUri)
                .setPriority(Notification.PRIORITY_HIGH);

        // The channel is registered before the app-open check, so it exists even when nothing is
        // posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(CHANNEL_ID);
            notificationManager.createNotificationChannel(mChannel);
        }
        //if app is open do not play sound and vibrate
        if (SkylabApplication.IS_APP_OPEN) return;
        // Reached only when the app isn't open; with the app open, this method shows nothing.
        Random random = new Random();
        int notificationId = random.nextInt();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(mChannel);
        }
        // The random id above means several selfie notifications can stay in the shade together.
        notification = builder.build();
        notificationManager.notify(notificationId, notification);
    }

    /**
     * Shows the app-share contest or winner notification, which opens the app at the contest.
     */
    private void viralityNotification(String messageText, String actionTypes, String resourceId, int resourceType, int viralContestId) {
        if (notificationManager != null) {
            // Clears every notification this app has posted, even when the app is open and nothing
            // new is posted below.
            notificationManager.cancelAll();
        }
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Using RemoteViews to bind custom layouts into Notification
        RemoteViews remoteViews = new RemoteViews(getPackageName(),
                R.layout.notification_selfie_contest);

        /* click on notification start activity */
        Intent intent = new Intent(this, SplashActivity.class);
        // The contest id is -1 when the payload had no app_sharing_contest key.
        intent.putExtra("virality-contest-id", viralContestId);
        intent.putExtra("virality-contest-action", actionTypes);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP); //clear activities above the target and reuse it

        // The launcher icon stays only if the type matches neither share value; routing sends only
        // those two types here.
        int icon = R.drawable.ic_launcher;
        if (resourceType == NotificationActionType.APP_SHARE_CONTEST.getValue()) {
            icon = R.drawable.icn_actdash_share;
        } else if (resourceType == NotificationActionType.APP_SHARE_WINNER.getValue()) {
            icon = R.drawable.icn_how_to_win;
        }
        //if app is open do not play sound and vibrate
        if (SkylabApplication.IS_APP_OPEN) return;
        // Returns when the app is open, after the cancel above, so the shade is left empty.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Notification notification = null;
        // The vibrate pattern starts with a 1000 ms delay, then alternates 1000 ms on and 1000 ms
        // off. On API 26+ the channel decides vibration instead.
        Notification.Builder builder = new Notification.Builder(this)
                .setCategory(Notification.CATEGORY_PROMO)
                .setContent(remoteViews)
                .setContentTitle(getResources().getString(R.string.message_virality_contest_start))
                .setContentText(messageText)
                .setSmallIcon(icon)
                .setTicker(messageText)
                .setWhen(0)
                .setAutoCancel(true)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setContentIntent(pendingIntent)
                .setSound(defaultSoundUri)
                .setPriority(Notification.PRIORITY_HIGH)
                .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(CHANNEL_ID);
            notificationManager.createNotificationChannel(mChannel);
        }

        // A fixed id of 0 means a newer virality notification replaces the previous one instead of
        // stacking.
        notificationManager.notify(0, builder.build());

        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // These flags turn the screen on at full brightness when the notification arrives. The
        // 15000 ms timeout makes the system release the lock after 15 seconds.
        PowerManager.WakeLock wakeLock = pm.newWakeLock((PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP), "TAG");
        wakeLock.acquire(15000);
    }

    /**
     * Only logs; no shared state is torn down here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.d("OnDestroy");
    }
}
