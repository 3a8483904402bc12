/*
 * Implements the channel repository as a thin layer over ServerAPI. It covers channel lists and
 * details, open-status updates, paged posts, follows, post details, Vimeo video config and
 * unsubscribing. Every method but channelUnsubscribed returns the API Observable untouched; that
 * one runs on the io scheduler and delivers on the Android main thread.
 */
package com.belredex.allysian.data.repository;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.Channel;
import com.belredex.allysian.data.api.models.ChannelDetail;
import com.belredex.allysian.data.api.models.GetVimeoVideoConfigResponse;
import com.belredex.allysian.data.api.models.PostFollowingResponse;
import com.belredex.allysian.data.api.models.UpdateOpenStatusResponse;
import com.belredex.allysian.data.entities.BasePaginationPostModel;
import com.belredex.allysian.data.entities.PostDetail;
import com.belredex.allysian.domain.repository.ChannelRepository;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChannelDataRepository implements ChannelRepository {

    private ServerAPI serverAPI;

    // The given API is ignored; the shared instance from Dependencies is used.
    public ChannelDataRepository(ServerAPI serverAPI) {
        this.serverAPI = Dependencies.getServerAPI();
    }

    @Override
    public Observable<List<Channel>> getChannels() {
        return serverAPI.getChannels();
    }

    @Override
    public Observable<ChannelDetail> getChannelDetails(int channelId) {
        return serverAPI.getChannelDetails(channelId);
    }

    @Override
    public Observable<UpdateOpenStatusResponse> updateOpenStatusChannel(String channelId) {
        return serverAPI.updateOpenStatusChannel(channelId);
    }

    @Override
    public Observable<BasePaginationPostModel> callChannelPost(String channelId, int page) {
        // Inserts the constant 10 between channelId and page; page is passed through as the caller
        // gives it.
        return serverAPI.callChannelPost(channelId,10,page);
    }

    @Override
    public Observable<PostFollowingResponse> callUserFollowsPost(String channelId) {
        return serverAPI.callUserFollowsPost(channelId);
    }

    @Override
    public Observable<PostDetail> getChannelPostDetails(int channelId, int postId) {
        return serverAPI.getChannelPostDetails(channelId,postId);
    }

    @Override
    public Observable<GetVimeoVideoConfigResponse> getVimeoVideoConfig(String url) {
        // The API method is named getVimeoVideo rather than matching this method; the url goes
        // through unchanged.
        return serverAPI.getVimeoVideo(url);
    }

    @Override
    public Observable<Object> channelUnsubscribed(int channelId, int userId, String userEnvId) {
        // subscribeOn moves the request onto the io scheduler and observeOn delivers results on
        // the main thread, so subscribers can update views directly. The other methods here leave
        // both choices to the caller.
        return serverAPI.channelUnsubscribed(channelId, userId, userEnvId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
