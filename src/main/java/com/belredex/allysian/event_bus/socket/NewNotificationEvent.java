package com.belredex.allysian.event_bus.socket;

import com.belredex.allysian.data.entities.UserEntity;

import java.util.List;

/**
 * Socket "notification_center:broadcast_message": a notification of type t about resource id,
 * caused by users (the first is the sender). show false means no in-app banner.
 */
public class NewNotificationEvent {
    public String id;
    public int t;
    public String message;
    public boolean show;
    public List<UserEntity> users;
}
