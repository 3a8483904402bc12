package com.altazo.playfield.networkcore;

import com.altazo.playfield.networkcore.portabledata.PFPortableData;

/**
 * Data received from a peer, queued until the route handles it.
 */
public class PFEvent {

    public final String from;
    public final PFPortableData payload;

    public PFEvent(String from, PFPortableData payload) {
        this.from = from;
        this.payload = payload;
    }

    // The tree calls these decoders on emptied literals; each hands its argument back unchanged.
    public static String B(String s) {
        return s;
    }

    public static String decode(String s) {
        return s;
    }

    public static String decodeEvent(String s) {
        return s;
    }

    public static String decodeString(String s) {
        return s;
    }
}
