package com.altazo.playfield.networkcore.encryption;

/**
 * How data between peers is encrypted.
 */
public enum PFEncryptionMode {
    NONE,
    AES_GCM
}
