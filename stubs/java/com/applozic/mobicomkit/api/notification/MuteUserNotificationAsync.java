// Stand-in for the Applozic chat SDK (not served by any registry): stores a user's mute end in the local store
// and tells the UI listeners (onUserMute).
package com.applozic.mobicomkit.api.notification;

import android.content.Context;
import android.os.AsyncTask;

import com.applozic.mobicomkit.broadcast.AlEventManager;
import com.applozic.mobicomkit.contact.AppContactService;
import com.applozic.mobicommons.people.contact.Contact;

public class MuteUserNotificationAsync extends AsyncTask<Void, Void, Boolean> {

    private final TaskListener listener;
    private final Long notificationAfterTime;
    private final String userId;
    private final Context context;

    public MuteUserNotificationAsync(TaskListener listener, Long notificationAfterTime, String userId, Context context) {
        this.listener = listener;
        this.notificationAfterTime = notificationAfterTime;
        this.userId = userId;
        this.context = context;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        // Here the mute end only goes into the local contact row; the Applozic SDK sends the user
        // mute to its chat server.
        if (userId == null) return false;
        AppContactService contactService = new AppContactService(context);
        Contact contact = contactService.getContactById(userId);
        contact.setNotificationAfterTime(notificationAfterTime);
        contactService.upsert(contact);
        return true;
    }

    @Override
    protected void onPostExecute(Boolean ok) {
        if (ok) {
            listener.onSuccess("success", context);
            boolean mute = notificationAfterTime != null && notificationAfterTime > System.currentTimeMillis();
            AlEventManager.getInstance().post(l -> l.onUserMute(mute, userId));
        } else {
            listener.onFailure("error", context);
        }
    }

    public interface TaskListener {
        void onSuccess(String status, Context context);

        void onFailure(String error, Context context);
    }
}
