package com.belredex.allysian.data.enums;

/**
 * What happened, as push payloads and socket events number it.
 */
public enum NotificationActionType {
    LIKE(1),
    COMMENT(2),
    CREATE_POST(3),
    CREATE_CHAT(4),
    CHAT(5),
    LIVE_VIDEO(15),
    SELFIE_VOTE(20),
    SELFIE_WINNER(21),
    APP_SHARE_CONTEST(30),
    APP_SHARE_WINNER(31);

    private final int value;

    NotificationActionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
