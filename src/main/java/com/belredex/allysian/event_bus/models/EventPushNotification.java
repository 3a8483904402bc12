package com.belredex.allysian.event_bus.models;

import com.belredex.allysian.data.entities.UserEntity;

import org.parceler.Parcel;

/**
 * An in-app banner for a chat message or notification that arrived over the socket. resId and
 * type name the resource the banner opens; icon is a drawable id.
 */
@Parcel
public class EventPushNotification {
    public String user_id;
    public String room_id;
    public String message;
    public String resId;
    public int type;
    public int icon;
    public UserEntity user;
}
