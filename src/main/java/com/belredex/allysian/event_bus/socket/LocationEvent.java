package com.belredex.allysian.event_bus.socket;

/**
 * Socket "get-location": the server asks for the device's position for a task completion.
 */
public class LocationEvent {

    private final String task_completion_id;
    private final Integer special_user;

    public LocationEvent(String task_completion_id, Integer special_user) {
        this.task_completion_id = task_completion_id;
        this.special_user = special_user;
    }

    public String getTask_completion_id() {
        return task_completion_id;
    }

    public Integer getSpecial_user() {
        return special_user;
    }
}
