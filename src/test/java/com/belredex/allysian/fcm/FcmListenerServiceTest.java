/*
 * Feeds Firebase messages straight into `FcmListenerService.onMessageReceived` and inspects the
 * outcome through Robolectric shadows. The outcome is either the notification posted to the system
 * NotificationManager or the broadcast sent to the app. For a notification, the test unwraps its
 * PendingIntent to check which screen it opens and which extras it carries. Each test builds its
 * own service instance with `Robolectric.buildService(...).create()`.
 */
package com.belredex.allysian.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.ui.welcome.SplashActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A push of the app's server is shown as a notification that opens the splash with the
 * pushed resource.
 */
@RunWith(RobolectricTestRunner.class)
public class FcmListenerServiceTest {

    @Test
    public void pushIsShownAsNotificationThatOpensItsResource() {
        SkylabApplication.IS_APP_OPEN = false; // the app is in the background (a main screen of another test may be left open)
        // The service is created, not started, so `onMessageReceived` can be called directly on
        // the main thread.
        FcmListenerService service = Robolectric.buildService(FcmListenerService.class).create().get();

        service.onMessageReceived(new RemoteMessage.Builder("server@fcm")
                .addData("message", "Ann commented on your post")
                .addData("action_type", "2")
                .addData("id", "77")
                .addData("type", "2")
                .build());

        // The shadow of the system NotificationManager records every notification posted, so
        // exactly one must be there.
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("Ann commented on your post", shadowOf(notification).getContentText().toString());
        // `getSavedIntent` unwraps the PendingIntent to the Intent it would launch when the
        // notification is tapped.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
        // The resource id extra is copied from the push's "id" key.
        assertEquals("77", opens.getStringExtra("RESOURCE_ID_KEY"));
    }

    @Test
    public void livePushIsShownOnceAndOpensItsStream() {
        // As in the first test, the app is marked closed so the push is handled as a background
        // notification.
        SkylabApplication.IS_APP_OPEN = false;
        FcmListenerService service = Robolectric.buildService(FcmListenerService.class).create().get();

        service.onMessageReceived(new RemoteMessage.Builder("server@fcm")
                .addData("video_id", "kickoff701")
                .addData("title", "Monday kickoff is live")
                .addData("action_type", "15")
                .addData("is_live", "true")
                .addData("type", "15")
                .addData("type_id", "701")
                .build());

        List<Notification> shown = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        Intent opens = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        // This push has no "id" key, and the extra takes "701" from "type_id" instead. In the same
        // way, the "message" extra carries the video id "kickoff701" rather than the title.
        assertEquals("701", opens.getStringExtra("RESOURCE_ID_KEY"));
        assertEquals("kickoff701", opens.getStringExtra("message"));
    }

    @Test
    public void streamEndPushWithAnEmptyTypeTellsTheAppTheStreamStopped() {
        // `IS_APP_OPEN` is left as earlier code set it, because the result checked here is a
        // broadcast rather than a notification.
        FcmListenerService service = Robolectric.buildService(FcmListenerService.class).create().get();

        // With "type" empty, the same action type "15" as the live push leads to a stop broadcast
        // instead of a notification.
        service.onMessageReceived(new RemoteMessage.Builder("server@fcm")
                .addData("video_id", "kickoff701")
                .addData("action_type", "15")
                .addData("type", "")
                .build());

        // The broadcast must have action "newLiveStreamNotification" and carry `live_stream_stop`
        // = true. The extra defaults to false, so a broadcast without it does not match.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "newLiveStreamNotification".equals(i.getAction()) && i.getBooleanExtra("live_stream_stop", false)));
    }
}
