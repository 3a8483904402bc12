package com.belredex.allysian.live_stream.model;

/**
 * A paid (super) chat of a live stream: who paid, how much, the text, its two colours (bubble and
 * message) and how long it stays pinned: from start_time (ms) for show_time seconds.
 */
public class ModifiedPaidChatLiveStream {

    private String name;
    private String image;
    private String amount;
    private String text;
    private String color_f;
    private String color_s;
    private long start_time;
    private int show_time;
    private long expiredTime;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getAmount() {
        return amount;
    }

    public String getText() {
        return text;
    }

    public String getColor_f() {
        return color_f;
    }

    public String getColor_s() {
        return color_s;
    }

    public long getStart_time() {
        return start_time;
    }

    public int getShow_time() {
        return show_time;
    }

    public long getExpiredTime() {
        return expiredTime;
    }
}
