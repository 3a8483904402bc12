// Stand-in for the Applozic chat SDK (not served by any registry): renames a group in the local chat store.
package com.applozic.mobicomkit.uiwidgets.async;

import android.content.Context;
import android.os.AsyncTask;

import com.applozic.mobicomkit.channel.service.ChannelService;

public class ApplozicChannelNameUpdateTask extends AsyncTask<Void, Void, Boolean> {

    private final Context context;
    private final Integer channelKey;
    private final String channelName;
    private final ChannelNameUpdateListener listener;

    public ApplozicChannelNameUpdateTask(Context context, Integer channelKey, String channelName,
                                         ChannelNameUpdateListener listener) {
        this.context = context.getApplicationContext();
        this.channelKey = channelKey;
        this.channelName = channelName;
        this.listener = listener;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        return ChannelService.getInstance(context).updateChannel(channelKey, channel -> channel.setName(channelName));
    }

    @Override
    protected void onPostExecute(Boolean ok) {
        // The listener gets the fixed strings "success" or "error", not a server response as in
        // the SDK task.
        if (ok) {
            listener.onSuccess("success", context);
        } else {
            listener.onFailure("error", new IllegalArgumentException("No group " + channelKey), context);
        }
    }

    public interface ChannelNameUpdateListener {
        void onSuccess(String response, Context context);

        void onFailure(String response, Exception e, Context context);
    }
}
