package com.belredex.allysian.data.api.models;

import java.util.List;

/**
 * Creates activities from the given verbs; data names the content they were done on.
 */
public class CreateActivityRequest {

    public List<String> verbs;

    public Data data;

    public CreateActivityRequest(List<String> verbs, Data data) {
        this.verbs = verbs;
        this.data = data;
    }

    public static class Data {
        public String channelId;
        public String post_id;
        public String tier_id;
        public String level_id;
    }
}
