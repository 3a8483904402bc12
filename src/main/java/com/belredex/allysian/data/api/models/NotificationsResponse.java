/*
 * A page of notifications; is_next tells whether another page exists.
 */
package com.belredex.allysian.data.api.models;

import com.belredex.allysian.data.entities.NotificationItem;

import java.util.List;


public class NotificationsResponse {
    public List<NotificationItem> notifications;
    public boolean is_next;
}
