/*
 * One chat user's image URL, kept private and read through getImageUrl.
 */
package com.belredex.allysian.data.api.models.chat;

public class ChatUserResponse {

    private String image_url;

    public String getImageUrl() {
        return image_url;
    }
}
