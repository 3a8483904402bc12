package com.belredex.allysian.data.api.models;

/**
 * The unread counts shown on the channels and training tabs.
 */
public class GetBadgeResponse {
    public Count channels;
    public Count training;

    public static class Count {
        public int text;
    }
}
