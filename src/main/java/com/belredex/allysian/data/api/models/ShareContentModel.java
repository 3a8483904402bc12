/*
 * Holds one share's fields as public values, filled step by step through the nested builder.
 */
package com.belredex.allysian.data.api.models;

/**
 * One share of the app or of a post, counted by the server's virality stats.
 */
public class ShareContentModel {

    public String user_id;
    public String post_id;
    /**
     * Stays 0 when shareNumber is never called; the string fields stay null if their setters are
     * skipped.
     */
    public int share_number;
    public String share_type;
    public String destination;

    /**
     * Each setter writes into the one model instance and returns the builder, so calls chain;
     * build returns that same instance, so setter calls made after build still change it.
     */
    public static class ShareContentBuilder {
        private final ShareContentModel model = new ShareContentModel();

        public ShareContentBuilder userId(String userId) {
            model.user_id = userId;
            return this;
        }

        public ShareContentBuilder postId(String postId) {
            model.post_id = postId;
            return this;
        }

        public ShareContentBuilder shareNumber(int shareNumber) {
            model.share_number = shareNumber;
            return this;
        }

        public ShareContentBuilder shareType(String shareType) {
            model.share_type = shareType;
            return this;
        }

        public ShareContentBuilder destination(String destination) {
            model.destination = destination;
            return this;
        }

        public ShareContentModel build() {
            return model;
        }
    }
}
