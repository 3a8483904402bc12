package com.altazo.sdk.api;

/**
 * Host of string decoders called across the SDK.
 */
public final class AltazoBaseObject {

    private AltazoBaseObject() {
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
}
