/*
 * A count and id, plus level and tier items borrowed from NextOpenLessonResponse.
 */
package com.belredex.allysian.data.api.models;

public class GetCountNotificationResponse {
    public int count;
    public int id;
    public NextOpenLessonResponse.Item level;
    public NextOpenLessonResponse.Item tier;
}
