/*
 * Pairs each chat room mode with its lowercase string value and looks modes up by that value.
 */
package com.belredex.allysian.data.enums;

public enum RoomMode {
    ONE_TO_ONE("one_to_one"),
    GROUP("group"),
    BCC("bcc"),
    BROADCAST("broadcast"),
    ALL("all");

    private String value;

    RoomMode(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Exact, case-sensitive match, so GROUP does not match group; an unknown or null value throws
     * IllegalArgumentException.
     */
    public static RoomMode get(String value) {
        for (RoomMode item : values()) {
            if (item.value.equals(value)) {
                return item;
            }
        }
        throw new IllegalArgumentException("The value is incorrect.");
    }
}
