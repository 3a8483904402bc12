// Stand-in for the Applozic chat SDK (not served by any registry): merges metadata into a group of the local
// chat store.
package com.applozic.mobicomkit.uiwidgets.async;

import android.content.Context;
import android.os.AsyncTask;

import com.applozic.mobicomkit.channel.service.ChannelService;

import java.util.HashMap;
import java.util.Map;

public class ApplozicChannelMetaDataUpdateTask extends AsyncTask<Void, Void, Boolean> {

    private final Context context;
    private final Integer channelKey;
    private final Map<String, String> metadata;
    private final ChannelMetaDataUpdateListener listener;

    public ApplozicChannelMetaDataUpdateTask(Context context, Integer channelKey, Map<String, String> metadata,
                                             ChannelMetaDataUpdateListener listener) {
        this.context = context.getApplicationContext();
        this.channelKey = channelKey;
        this.metadata = metadata;
        this.listener = listener;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        return ChannelService.getInstance(context).updateChannel(channelKey, channel -> {
            Map<String, String> merged = new HashMap<>(channel.getMetadata());
            merged.putAll(metadata);
            channel.setMetadata(merged);
        });
    }

    @Override
    protected void onPostExecute(Boolean ok) {
        // Both replies are fixed strings, "success" or "error", rather than the server's answer
        // that the SDK task passes to the listener.
        if (ok) {
            listener.onUpdateSuccess("success", context);
        } else {
            listener.onFailure("error", new IllegalArgumentException("No group " + channelKey), context);
        }
    }

    public interface ChannelMetaDataUpdateListener {
        void onUpdateSuccess(String response, Context context);

        void onFailure(String response, Exception e, Context context);
    }
}
