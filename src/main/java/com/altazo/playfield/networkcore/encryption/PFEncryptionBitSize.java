package com.altazo.playfield.networkcore.encryption;

/**
 * The key size of the encryption.
 */
public enum PFEncryptionBitSize {
    BIT_128
}
