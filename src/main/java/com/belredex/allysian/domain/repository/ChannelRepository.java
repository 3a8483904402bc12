/*
 * Declares channel data operations as RxJava Observables. They cover listing channels, fetching
 * one channel's details and paged posts, following, marking a channel open, reading a post,
 * resolving a Vimeo video config, and unsubscribing. Callers receive each result by subscribing.
 */
package com.belredex.allysian.domain.repository;

import com.belredex.allysian.data.api.models.Channel;
import com.belredex.allysian.data.api.models.ChannelDetail;
import com.belredex.allysian.data.api.models.GetVimeoVideoConfigResponse;
import com.belredex.allysian.data.api.models.PostFollowingResponse;
import com.belredex.allysian.data.api.models.UpdateOpenStatusResponse;
import com.belredex.allysian.data.entities.BasePaginationPostModel;
import com.belredex.allysian.data.entities.PostDetail;

import java.util.List;

import rx.Observable;

public interface ChannelRepository {

    Observable<List<Channel>> getChannels();

    Observable<ChannelDetail> getChannelDetails(int channelId);

    Observable<GetVimeoVideoConfigResponse> getVimeoVideoConfig(String vimeoUrl);

    /**
     * Unlike getChannelDetails, the channel id here and in the next two calls is a String.
     */
    Observable<PostFollowingResponse> callUserFollowsPost(String channelId);

    Observable<BasePaginationPostModel> callChannelPost(String channelId, int page);

    Observable<UpdateOpenStatusResponse> updateOpenStatusChannel(String channelId);

    /**
     * The channel id comes before the post id.
     */
    Observable<PostDetail> getChannelPostDetails(int channelId, int postId);

    /**
     * Needs the user's numeric id and a separate environment id string alongside the channel id.
     */
    Observable<Object> channelUnsubscribed(int channelId, int userId, String userEnvId);
}
