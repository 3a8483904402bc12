/*
 * Next open lesson: id, count, hashkey, link targets, messages, and its level and tier.
 */
package com.belredex.allysian.data.api.models;

public class NextOpenLessonResponse {
    public String id;
    public int count;
    public String hashkey;
    public String activity;
    public String linkto;
    public String linkto_url;
    public String messages;
    public Item level;
    public Item tier;

    /**
     * Id-and-title pair shared with GetCountNotificationResponse.
     */
    public static class Item {
        public String id;
        public String title;
    }
}
