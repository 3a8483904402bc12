package com.belredex.allysian.live_stream.youtube_util;

/**
 * A YouTube live broadcast and the RTMP address its bound stream takes the video at ("" when no
 * stream is bound).
 */
public class EventData {

    private final String id;
    private final String ingestionAddress;

    public EventData(String id, String ingestionAddress) {
        this.id = id;
        this.ingestionAddress = ingestionAddress;
    }

    public String getId() {
        return id;
    }

    public String getIngestionAddress() {
        return ingestionAddress;
    }
}
