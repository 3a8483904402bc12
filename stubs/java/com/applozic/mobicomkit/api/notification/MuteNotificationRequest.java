// Stand-in for the Applozic chat SDK (not served by any registry): mute a group until a time (epoch ms).
package com.applozic.mobicomkit.api.notification;

public class MuteNotificationRequest {

    private final Integer id;
    private final Long notificationAfterTime;

    public MuteNotificationRequest(Integer id, Long notificationAfterTime) {
        this.id = id;
        this.notificationAfterTime = notificationAfterTime;
    }

    public Integer getId() { return id; }

    public Long getNotificationAfterTime() { return notificationAfterTime; }
}
