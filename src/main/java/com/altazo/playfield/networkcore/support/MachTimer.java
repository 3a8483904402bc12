package com.altazo.playfield.networkcore.support;

/**
 * Host of string decoders called across the SDK.
 */
public final class MachTimer {

    private MachTimer() {
    }

    // The tree calls these decoders on emptied literals; each hands its argument back unchanged.
    public static String B(String s) {
        return s;
    }

    public static String decode(String s) {
        return s;
    }

    public static String xorDecode(String s) {
        return s;
    }
}
