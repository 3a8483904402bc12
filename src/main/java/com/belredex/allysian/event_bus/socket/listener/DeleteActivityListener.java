/*
 * Callback through which a screen learns the id of a deleted activity.
 */
package com.belredex.allysian.event_bus.socket.listener;

/**
 * Socket "delete-activity" (SocketManager.connect(DeleteActivityListener)).
 */
public interface DeleteActivityListener {
    void onDeleteActivity(String activityId);
}
