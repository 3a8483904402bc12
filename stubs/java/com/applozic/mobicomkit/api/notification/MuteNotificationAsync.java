// Stand-in for the Applozic chat SDK (not served by any registry): stores a group's mute end in the local store.
package com.applozic.mobicomkit.api.notification;

import android.content.Context;
import android.os.AsyncTask;

import com.applozic.mobicomkit.channel.service.ChannelService;
import com.applozic.mobicomkit.feed.ApiResponse;

public class MuteNotificationAsync extends AsyncTask<Void, Void, Boolean> {

    private final Context context;
    private final TaskListener taskListener;
    private final MuteNotificationRequest request;

    public MuteNotificationAsync(Context context, TaskListener listener, MuteNotificationRequest request) {
        this.context = context.getApplicationContext();
        this.taskListener = listener;
        this.request = request;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        // Here the mute end is only written to the local group row; the Applozic SDK sends the
        // mute request to its chat server.
        return ChannelService.getInstance(context).updateChannel(request.getId(),
                channel -> channel.setNotificationAfterTime(request.getNotificationAfterTime()));
    }

    @Override
    protected void onPostExecute(Boolean ok) {
        if (ok) {
            taskListener.onSuccess(new ApiResponse("success"));
        } else {
            taskListener.onFailure(new ApiResponse("error"), new IllegalArgumentException("No group " + request.getId()));
        }
        taskListener.onCompletion();
    }

    public interface TaskListener {
        void onSuccess(ApiResponse apiResponse);

        void onFailure(ApiResponse apiResponse, Exception exception);

        void onCompletion();
    }
}
