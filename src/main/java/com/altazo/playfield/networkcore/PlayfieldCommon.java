package com.altazo.playfield.networkcore;

import android.util.Log;

/**
 * Base of the playfield's parts: the instance (one node of the playfield) a part belongs to, its
 * log tag, and that node's network.
 */
public abstract class PlayfieldCommon {

    private final String mInstanceKey;
    private final String mTag;

    protected PlayfieldCommon(String instanceKey, Class<?> type) {
        this(instanceKey, type.getSimpleName());
    }

    protected PlayfieldCommon(String instanceKey, String tag) {
        mInstanceKey = instanceKey;
        mTag = tag;
    }

    public String getInstanceKey() {
        return mInstanceKey;
    }

    /** The part's name and instance: its key among a network's listeners and its log tag. */
    public String getTag() {
        return mTag + "[" + mInstanceKey + "]";
    }

    public PFNetwork getNetwork() {
        return PFNetwork.getInstance(mInstanceKey);
    }

    /** This node's id among its peers. */
    public String getSystemId() {
        return getNetwork().getSystemId();
    }

    protected void logV(String message) {
        Log.v(getTag(), String.valueOf(message));
    }

    protected void logD(String message) {
        Log.d(getTag(), String.valueOf(message));
    }

    protected void logI(String message) {
        Log.i(getTag(), String.valueOf(message));
    }

    protected void logW(String message) {
        Log.w(getTag(), String.valueOf(message));
    }

    protected void logE(String message) {
        Log.e(getTag(), String.valueOf(message));
    }

    protected void logE(String message, Throwable throwable) {
        Log.e(getTag(), String.valueOf(message), throwable);
    }
}
