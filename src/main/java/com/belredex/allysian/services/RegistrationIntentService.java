/*
 * Gets the current FCM token and registers it with the server on a JobIntentService background
 * thread, recording the result in the "NOTIFICATION_PRE" preferences. onHandleWork reads the token
 * and calls sendRegistrationToServer, which blocks on a latch until the server call's callback
 * runs. This keeps the work from finishing before the answer is stored. On success it sets
 * "sentTokenToServer" to true, stores the returned registration id as "deviceToken" and sends a
 * local "registrationComplete" broadcast.
 */
package com.belredex.allysian.services;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.JobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.PostFCMResponse;
import com.belredex.allysian.data.database.auth.Auth;

import rx.schedulers.Schedulers;

import java.util.concurrent.CountDownLatch;

import timber.log.Timber;

public class RegistrationIntentService extends JobIntentService {

    /**
     * enqueueWork must use the same job id for this class on every call.
     */
    public static final int JOB_ID = 1187;

    private static final String TAG = "RegIntentService";
    public RegistrationIntentService() {
    }

    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, RegistrationIntentService.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        SharedPreferences sharedPreferences = getSharedPreferences("NOTIFICATION_PRE", Context.MODE_PRIVATE);
        try {
            String mToken = FirebaseInstanceId.getInstance().getToken();
            // An empty token ends the work without changing the stored flag.
            if (TextUtils.isEmpty(mToken)) {
                Timber.e("TOKEN IS NULL");
                return;
            }
            Timber.e("GCM Registration Token received");
            sendRegistrationToServer(mToken);
        } catch (Exception e) {
            Log.e(TAG, "Failed to complete token refresh", e);
            sharedPreferences.edit().putBoolean("sentTokenToServer", false).apply();
        }
    }

    /**
     * Sends the FCM token to the server and records whether it was accepted.
     *
     * @param mToken The new token.
     */
    private void sendRegistrationToServer(String mToken) {
        // Without a stored access token nothing is sent and the flag keeps its previous value.
        if (Auth.get() == null || TextUtils.isEmpty(Auth.get().access_token)) {
            return;
        }
        SharedPreferences sharedPreferences = getSharedPreferences("NOTIFICATION_PRE", Context.MODE_PRIVATE);
        ServerAPI serverAPI = Dependencies.getServerAPI();
        // Each of the three callback paths counts down exactly once, so the await below always
        // returns after the call ends.
        CountDownLatch latch = new CountDownLatch(1);
        // The answer is handled on the io thread, so waiting for it below does not need the main
        // thread.
        serverAPI.postDeviceTokenFCM("android", mToken, "android").subscribeOn(Schedulers.io())
                .subscribe((PostFCMResponse postFCMResponse) -> {
                    // Accepted only when the reply's type is "android" and it carries a non-empty
                    // registration id.
                    if (!"android".equals(postFCMResponse.getType()) || TextUtils.isEmpty(postFCMResponse.getRegistrationId())) {
                        Timber.e("send device token to server is failed");
                        sharedPreferences.edit().putBoolean("sentTokenToServer", false).apply();
                        latch.countDown();
                        return;
                    }
                    Timber.e("send device token to server is success");
                    sharedPreferences.edit().putBoolean("sentTokenToServer", true).apply();
                    Intent registrationComplete = new Intent("registrationComplete");
                    LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
                    // Stores the registration id from the reply, not the token that was sent.
                    sharedPreferences.edit().putString("deviceToken", postFCMResponse.getRegistrationId()).apply();
                    latch.countDown();

                }, (Throwable throwable) -> {
                    Timber.e("send device token to server is failed");
                    sharedPreferences.edit().putBoolean("sentTokenToServer", false).apply();
                    latch.countDown();
                });
        try {
            // No timeout: the job thread waits as long as the server call takes.
            latch.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the job's thread still sees the interruption.
            Thread.currentThread().interrupt();
        }
    }
}
