package com.altazo.support.unsigned;

/**
 * Host of string decoders called across the SDK.
 */
public final class Unsigned {

    private Unsigned() {
    }

    // The tree calls these decoders on emptied literals; each hands its argument back unchanged.
    public static String B(String s) {
        return s;
    }

    public static String decode(String s) {
        return s;
    }

    public static String decodeString(String s) {
        return s;
    }

    public static String decodeUnsigned(String s) {
        return s;
    }

    public static String xorDecode(String s) {
        return s;
    }
}
