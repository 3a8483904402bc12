package com.belredex.allysian.live_stream.model;

import java.io.Serializable;

/**
 * A live stream of a user environment: its video, the admin streaming it and whether it is live.
 */
public class FetchLiveStreamResponse implements Serializable {

    private int id;
    private String title;
    private String video_id;
    private String admin;
    private String experience;
    private boolean live;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoId() {
        return video_id;
    }

    public String getAdmin() {
        return admin;
    }

    public String getExperience() {
        return experience;
    }

    public boolean getLive() {
        return live;
    }
}
