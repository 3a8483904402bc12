package com.belredex.allysian.data.enums;

/**
 * What a notification opens. The server sends the number, as a string in notification types and
 * push extras (getString) and as an int in push type ids (getValue).
 */
public enum NotificationResourceType {
    ACTIVITY(1),
    CHANNEL(2),
    POST(3),
    CHAT(4),
    CONTACT(5),
    SCHEDULE(6),
    LIVE_VIDEO(15),
    SELFIE_VOTE(20),
    SELFIE_WIN_NO_BADGE(21),
    SELFIE_WIN_HAS_BADGE(22),
    UNKNOWN(100000);

    private final int value;

    NotificationResourceType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public String getString() {
        return String.valueOf(value);
    }
}
