package com.altazo.playfield.networkcore;

/**
 * Host of string decoders called across the SDK.
 */
public final class PFLog {

    private PFLog() {
    }

    // The tree calls these decoders on emptied literals; each hands its argument back unchanged.
    public static String B(String s) {
        return s;
    }

    public static String decode(String s) {
        return s;
    }
}
