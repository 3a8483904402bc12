package com.altazo.playfield.networkcore;

/**
 * How data is sent to a peer: Reliable data is delivered in order or the peer is dropped.
 */
public enum PFNetworkSendMode {
    Unreliable,
    Reliable
}
