package com.altazo.support.unsigned;

/**
 * An unsigned 8-bit value, 0 to 255; a negative byte reads as its unsigned value.
 */
public final class UByte extends UNumber {

    private static final long serialVersionUID = 1L;

    private final int value;

    private UByte(int value) {
        this.value = value;
    }

    public static UByte valueOf(int value) {
        return new UByte(value & 0xFF);
    }

    @Override
    public int intValue() {
        return value;
    }
}
