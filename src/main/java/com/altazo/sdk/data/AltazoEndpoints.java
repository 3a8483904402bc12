package com.altazo.sdk.data;

/**
 * Host of string decoders called across the SDK.
 */
public final class AltazoEndpoints {

    private AltazoEndpoints() {
    }

    // The tree calls these decoders on emptied literals; each hands its argument back unchanged.
    public static String B(String s) {
        return s;
    }

    public static String decode(String s) {
        return s;
    }
}
