/*
 * Builds a bare OneSignal open result by hand, with an Opened action and a payload whose
 * additional data holds only a `deep_link`. It hands this to SkylabNotificationOpenedHandler and
 * reads the first activity the application was asked to start. That start must be the splash
 * screen, carrying the link under "branch" and `branch_force_new_session` set to true.
 */
package com.belredex.allysian.onesignal;

import android.app.Application;
import android.content.Intent;

import com.belredex.allysian.ui.welcome.SplashActivity;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Opening a OneSignal notification starts the app at the splash, with the notification's
 * deep link for Branch.
 */
@RunWith(RobolectricTestRunner.class)
public class SkylabNotificationOpenedHandlerTest {

    @Test
    public void openedNotificationStartsSplashWithItsLink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Only the fields the handler reads are set: the action type and `payload.additionalData`.
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.action = new OSNotificationAction();
        result.action.type = OSNotificationAction.ActionType.Opened;
        result.notification = new OSNotification();
        result.notification.payload = new OSNotificationPayload();
        result.notification.payload.additionalData = new JSONObject().put("deep_link", "https://app.link/post-12");

        new SkylabNotificationOpenedHandler(app).notificationOpened(result);

        // The handler starts the activity from the application context, so the start is recorded
        // on the application's shadow.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://app.link/post-12", started.getStringExtra("branch"));
        // The flag defaults to false here, so it must be set explicitly by the handler.
        assertTrue(started.getBooleanExtra("branch_force_new_session", false));
    }
}
