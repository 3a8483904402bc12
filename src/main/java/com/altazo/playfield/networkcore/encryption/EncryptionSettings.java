/*
 * Holds the encryption configuration (mode, bit size, key, cipher transformation, random source,
 * IV and tag sizes, and additional authenticated data) behind chained setters that return this.
 * Two setters derive other fields: setMode fills or clears the mode-specific ones, and setBitSize
 * fills the IV and tag sizes. Call order matters because setKey builds the SecretKey only for the
 * mode already set, and setMode(NONE) wipes the key, the AAD and the enabled flag. isValid then
 * confirms that the object is enabled and that every field the current mode needs is present.
 */
package com.altazo.playfield.networkcore.encryption;

import android.text.TextUtils;

import com.altazo.playfield.networkcore.PlayfieldCommon;
import com.altazo.sdk.helpers.StringHelper;

import java.security.SecureRandom;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class EncryptionSettings extends PlayfieldCommon {

    private PFEncryptionMode       mMode;
    private PFEncryptionBitSize    mBitSize;
    
    private String                 mCipherTransformation;

    /**
     * Starts false and changes only through setEnabled; the NONE branch of setMode sets it back to
     * false, so enable after choosing the mode.
     */
    private boolean                mEnabled     = false;

    private SecretKey              mSecretKey;
    private byte[]                 mKey;

    private SecureRandom           mRandom;

    /**
     * Derived by setBitSize: 16 for BIT_128 and 0 for any other size; there is no setter.
     */
    private int                    mIvSize;
    private int                    mTagSize;

    private byte[]                 mAAD;
    private int                    mAADCount;


    public EncryptionSettings(String parentThreadName, String logPrefix) {
        super(parentThreadName, logPrefix + EncryptionSettings.class.getSimpleName());

        // The NONE branch already calls setBitSize(BIT_128), so the next line repeats it; either
        // way a new object has IV and tag sizes of 16.
        setMode(PFEncryptionMode.NONE);
        setBitSize(PFEncryptionBitSize.BIT_128);
    }

    public byte[] getAAD() {
        return mAAD;
    }

    public EncryptionSettings setAAD(byte[] aAD) {
        this.mAAD = aAD;
        return this;
    }

    public int getAADCount() {
        return mAADCount;
    }

    public EncryptionSettings setAADCount(int aADCount) {
        this.mAADCount = aADCount;
        return this;
    }
    
    public PFEncryptionBitSize getBitSize() {
        return mBitSize;
    }

    public EncryptionSettings setBitSize(PFEncryptionBitSize bitSize) {
        this.mBitSize = bitSize;
        
        // A null bitSize makes this switch throw NullPointerException.
        switch (this.mBitSize) {
            case BIT_128:
                mIvSize = 16;
                mTagSize = 16;
                break;
            default:
                mIvSize = 0;
                mTagSize = 0;
                break;
        }
        return this;
    }

    public String getCipherTransformation() {
        return mCipherTransformation;
    }

    public EncryptionSettings setCipherTransformation(String cipherTransformation) {
        this.mCipherTransformation = cipherTransformation;
        return this;
    }

    public int getIvSize() {
        return mIvSize;
    }

    public byte[] getKey() {
        return mKey;
    }

    public EncryptionSettings setKey(byte[] key) {
        this.mKey = key;
        // A null or empty key leaves mSecretKey as it was. Calling setKey and then
        // setMode(AES_GCM) leaves mSecretKey null, because setMode never rebuilds it, so isValid
        // fails.
        if (mKey != null && mKey.length > 0) {
            switch (mMode) {
                case AES_GCM:
                    mSecretKey = new SecretKeySpec(mKey, StringHelper.decode(""));
                    break;
                default:
                    mSecretKey = null;
                    break;
            }
        }
        return this;
    }

    public PFEncryptionMode getMode() {
        return mMode;
    }

    public EncryptionSettings setMode(PFEncryptionMode mode) {
        this.mMode = mode;
        
        switch (this.mMode) {
            case AES_GCM:
                // Picking AES_GCM again creates a fresh SecureRandom and keeps any existing key
                // and AAD.
                mRandom = new SecureRandom();
                mCipherTransformation = "AES/GCM/NoPadding";
                break;
            case NONE:
            default:
                mEnabled = false;
                mKey = null;
                mCipherTransformation = null;
                mRandom = null;
                mSecretKey = null;
                mAAD = null;
                mAADCount = 0;
                setBitSize(PFEncryptionBitSize.BIT_128);
                break;
        }
        return this;
    }

    public SecureRandom getRandom() {
        return mRandom;
    }

    public SecretKey getSecretKey() {
        return mSecretKey;
    }

    public EncryptionSettings setSecretKey(SecretKey secretKey) {
        this.mSecretKey = secretKey;
        return this;
    }

    public int getTagSize() {
        return mTagSize;
    }
    
    public boolean isEnabled() {
        return mEnabled;
    }

    public EncryptionSettings setEnabled(boolean enabled) {
        this.mEnabled = enabled;
        return this;
    }

    public boolean isValid() {
        // These checks fail before the mode is examined, so a disabled object or an empty key is
        // never valid.
        if (!isEnabled() || mMode == null || mBitSize == null || mKey == null || mKey.length == 0) {
            return false;
        }
        
        // AES_GCM also needs the secret key, random source and transformation; NONE always fails,
        // and a mode matching no case falls through to true.
        switch (mMode) {
            case AES_GCM:
                if (mSecretKey == null || mRandom == null || TextUtils.isEmpty(mCipherTransformation)) {
                    return false;
                }
                break;
            case NONE:
                return false;
        }
        
        return true;
    }
}
