package com.altazo.playfield.networkcore.support;

/**
 * An object with the time it was last seen and how long it stays valid after that.
 */
public class TimedObjectHolder {

    private final Object mObject;
    private final float mTtl;
    private float mLastUpdate;

    public TimedObjectHolder(Object object, float ttl, float lastUpdate) {
        mObject = object;
        mTtl = ttl;
        mLastUpdate = lastUpdate;
    }

    public Object getObject() {
        return mObject;
    }

    public float getTtl() {
        return mTtl;
    }

    public float getLastUpdate() {
        return mLastUpdate;
    }

    public void setLastUpdate(float lastUpdate) {
        mLastUpdate = lastUpdate;
    }

    // The tree calls these decoders on emptied literals; each hands its argument back unchanged.
    public static String B(String s) {
        return s;
    }

    public static String decode(String s) {
        return s;
    }

    public static String xorDecode(String s) {
        return s;
    }
}
