package com.altazo.support.unsigned;

/**
 * Base of the unsigned number types.
 */
public abstract class UNumber extends Number {

    private static final long serialVersionUID = 1L;

    @Override
    public long longValue() {
        return intValue();
    }

    @Override
    public float floatValue() {
        return intValue();
    }

    @Override
    public double doubleValue() {
        return intValue();
    }

    @Override
    public String toString() {
        return String.valueOf(intValue());
    }

    // The tree calls these decoders on emptied literals; each hands its argument back unchanged.
    public static String B(String s) {
        return s;
    }

    public static String decode(String s) {
        return s;
    }
}
