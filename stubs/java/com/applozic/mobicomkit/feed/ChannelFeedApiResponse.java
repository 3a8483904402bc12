// Stand-in for the Applozic chat SDK (not served by any registry): outcome of a group operation.
package com.applozic.mobicomkit.feed;

public class ChannelFeedApiResponse extends ApiResponse {

    public ChannelFeedApiResponse(String status) {
        super(status);
    }
}
