package com.altazo.playfield.networkcore;

/**
 * Host of string decoders called across the SDK.
 */
public interface PFLogListener {

    // The tree calls these decoders on emptied literals; each hands its argument back unchanged.
    static String B(String s) {
        return s;
    }

    static String decode(String s) {
        return s;
    }

    static String decodeString(String s) {
        return s;
    }
}
