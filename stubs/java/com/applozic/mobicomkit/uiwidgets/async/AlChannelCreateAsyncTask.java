// Stand-in for the Applozic chat SDK (not served by any registry): creates a group in the local chat store.
package com.applozic.mobicomkit.uiwidgets.async;

import android.content.Context;
import android.os.AsyncTask;

import com.applozic.mobicomkit.api.people.ChannelInfo;
import com.applozic.mobicomkit.channel.service.ChannelService;
import com.applozic.mobicomkit.feed.ChannelFeedApiResponse;
import com.applozic.mobicommons.people.channel.Channel;

public class AlChannelCreateAsyncTask extends AsyncTask<Void, Void, Channel> {

    private final Context context;
    private final ChannelInfo channelInfo;
    private final TaskListenerInterface taskListener;

    public AlChannelCreateAsyncTask(Context context, ChannelInfo channelInfo, TaskListenerInterface taskListener) {
        this.context = context.getApplicationContext();
        this.channelInfo = channelInfo;
        this.taskListener = taskListener;
    }

    @Override
    protected Channel doInBackground(Void... voids) {
        return ChannelService.getInstance(context).createChannel(channelInfo);
    }

    @Override
    protected void onPostExecute(Channel channel) {
        if (channel != null) {
            taskListener.onSuccess(channel, context);
        } else {
            // The failure response here is always a new one with the fixed status "error", not the
            // server's answer that the SDK task passes on.
            taskListener.onFailure(new ChannelFeedApiResponse("error"), context);
        }
    }

    public interface TaskListenerInterface {
        void onSuccess(Channel channel, Context context);

        void onFailure(ChannelFeedApiResponse channelFeedApiResponse, Context context);
    }
}
