// Stand-in for the Applozic chat SDK (not served by any registry): registers the push token, off the main thread.
package com.applozic.mobicomkit.api.account.user;

import android.content.Context;
import android.os.AsyncTask;

import com.applozic.mobicomkit.api.account.register.RegisterUserClientService;
import com.applozic.mobicomkit.api.account.register.RegistrationResponse;

public class PushNotificationTask extends AsyncTask<Void, Void, Boolean> {

    private final String pushNotificationId;
    private final TaskListener taskListener;
    private final Context context;
    private RegistrationResponse registrationResponse;
    private Exception exception;

    public PushNotificationTask(String pushNotificationId, TaskListener listener, Context context) {
        this.pushNotificationId = pushNotificationId;
        this.taskListener = listener;
        this.context = context.getApplicationContext();
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            // This stub only saves the token on this device, whereas the real task sends it to the
            // Applozic server.
            registrationResponse = new RegisterUserClientService(context).updatePushNotificationId(pushNotificationId);
            return true;
        } catch (Exception e) {
            exception = e;
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean ok) {
        if (ok) {
            taskListener.onSuccess(registrationResponse);
        } else {
            taskListener.onFailure(registrationResponse, exception);
        }
    }

    public interface TaskListener {
        void onSuccess(RegistrationResponse registrationResponse);

        void onFailure(RegistrationResponse registrationResponse, Exception exception);
    }
}
