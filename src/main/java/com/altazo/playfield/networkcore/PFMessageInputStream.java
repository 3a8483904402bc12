package com.altazo.playfield.networkcore;

/**
 * Host of string decoders called across the SDK.
 */
public final class PFMessageInputStream {

    private PFMessageInputStream() {
    }

    // The tree calls these decoders on emptied literals; each hands its argument back unchanged.
    public static String B(String s) {
        return s;
    }
}
