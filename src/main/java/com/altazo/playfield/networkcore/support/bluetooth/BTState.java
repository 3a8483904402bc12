package com.altazo.playfield.networkcore.support.bluetooth;

/**
 * How far a Bluetooth device is connected.
 */
public enum BTState {
    STATE_DISCONNECTED,
    STATE_CONNECTING,
    STATE_CONNECTED
}
