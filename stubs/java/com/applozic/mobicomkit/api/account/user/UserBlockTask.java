// Stand-in for the Applozic chat SDK (not served by any registry): blocks or unblocks a user in the local store.
package com.applozic.mobicomkit.api.account.user;

import android.content.Context;
import android.os.AsyncTask;

import com.applozic.mobicomkit.contact.AppContactService;
import com.applozic.mobicomkit.feed.ApiResponse;
import com.applozic.mobicommons.people.contact.Contact;

public class UserBlockTask extends AsyncTask<Void, Void, Boolean> {

    private final Context context;
    private final TaskListener taskListener;
    private final String userId;
    private final boolean block;
    private Exception exception;

    public UserBlockTask(Context context, TaskListener listener, String userId, boolean block) {
        this.context = context.getApplicationContext();
        this.taskListener = listener;
        this.userId = userId;
        this.block = block;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            // This stub only flags the contact in the local store, whereas the real task asks the
            // Applozic server to block or unblock the user.
            AppContactService contactService = new AppContactService(context);
            Contact contact = contactService.getContactById(userId);
            contact.setBlocked(block);
            contactService.upsert(contact);
            return true;
        } catch (Exception e) {
            exception = e;
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean ok) {
        if (ok) {
            taskListener.onSuccess(new ApiResponse("success"));
        } else {
            taskListener.onFailure(new ApiResponse("error"), exception);
        }
        taskListener.onCompletion();
    }

    public interface TaskListener {
        void onSuccess(ApiResponse apiResponse);

        void onFailure(ApiResponse apiResponse, Exception exception);

        void onCompletion();
    }
}
