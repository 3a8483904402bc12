package com.altazo.support.unsigned;

/**
 * An unsigned 16-bit value, 0 to 65535; a negative short reads as its unsigned value.
 */
public final class UShort extends UNumber {

    private static final long serialVersionUID = 1L;

    private final int value;

    private UShort(int value) {
        this.value = value;
    }

    public static UShort valueOf(int value) {
        return new UShort(value & 0xFFFF);
    }

    @Override
    public int intValue() {
        return value;
    }

    @Override
    public short shortValue() {
        return (short) value;
    }
}
