/*
 * Sends a position tied to a task completion; coordinates are primitive doubles while special_user
 * is a boxed Integer, so it alone may be null.
 */
package com.belredex.allysian.data.api.models;

public class LocationUpdateEventRequest {

    public double latitude;

    public double longitude;

    public String task_completion_id;

    public Integer special_user;

    public LocationUpdateEventRequest(double latitude, double longitude, String task_completion_id, Integer special_user) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.task_completion_id = task_completion_id;
        this.special_user = special_user;
    }
}
