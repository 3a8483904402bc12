/*
 * Reacts to the user opening a push notification by launching SplashActivity in a new task. When
 * the payload's additional data holds a "deep_link" string, it is forwarded as the "branch" extra
 * together with a force-new-session flag. Otherwise, or when there is no additional data, the
 * splash screen opens with no extras. Taps on an action button are also logged with the button id.
 */
package com.belredex.allysian.onesignal;

import android.content.Context;
import android.content.Intent;

import com.belredex.allysian.ui.welcome.SplashActivity;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;

import timber.log.Timber;

public class SkylabNotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {
    private static final String DEEP_LINK_KEY = "deep_link";
    /**
     * Activities are started from this context rather than from an Activity, which is why each
     * intent sets FLAG_ACTIVITY_NEW_TASK.
     */
    private Context applicationContext;

    public SkylabNotificationOpenedHandler(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        OSNotificationAction.ActionType actionType = result.action.type;
        JSONObject additionalData = result.notification.payload.additionalData;
        if (additionalData != null) {
            // The null fallback sends a missing key to the plain-launch branch instead of passing
            // an empty link.
            String deepLink = additionalData.optString(DEEP_LINK_KEY, null);

            if (deepLink != null) {
                Timber.e("customkey set with value: " + deepLink);
                Intent intent = new Intent(applicationContext, SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("branch", deepLink);
                intent.putExtra("branch_force_new_session", true);
                applicationContext.startActivity(intent);
            } else {
                Intent intent = new Intent(applicationContext, SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                applicationContext.startActivity(intent);
            }
        } else {
            Intent intent = new Intent(applicationContext, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            applicationContext.startActivity(intent);
        }

        if (actionType == OSNotificationAction.ActionType.ActionTaken)
            Timber.e("Button pressed with id: " + result.action.actionID);
    }
}
