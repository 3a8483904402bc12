package com.altazo.playfield.networkcore;

/**
 * The kinds of route a network reaches peers over.
 */
public enum PFNetworkRoute {
    WiFi,
    Internet
}
