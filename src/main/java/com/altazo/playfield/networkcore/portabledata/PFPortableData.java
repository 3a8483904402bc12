package com.altazo.playfield.networkcore.portabledata;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A sequence of typed values in the portable-data encoding (see {@link PortableDataWriter}):
 * built with addItem and sent as getBytes, or read from received bytes item by item.
 */
public class PFPortableData {

    /** The encoded types; a value's type is written as its ordinal. */
    public enum DataType {
        uint8, int8, uint16, int16, uint32, int32, float32, float64, utf8String, bytes, collection, map;

        /** Throws IndexOutOfBoundsException for an ordinal no type has. */
        public static DataType typeFromOrdinal(int ordinal) {
            return values()[ordinal];
        }
    }

    /** A value the encoding has no form for. */
    public static class InvalidTypeException extends Exception {
        private static final long serialVersionUID = 1L;
    }

    private final List<Object> items = new ArrayList<>();
    private final ByteArrayOutputStream encoded = new ByteArrayOutputStream();
    private int next;

    public PFPortableData() {
    }

    /** Reads the items of bytes; reading stops at the end or at the first value it cannot read. */
    public PFPortableData(byte[] bytes) {
        encoded.write(bytes, 0, bytes.length);
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
        try {
            while (in.available() > 0) {
                items.add(PortableDataReader.readObject(in));
            }
        } catch (IOException | InvalidTypeException e) {
            // keep the items read so far
        }
    }

    /**
     * Appends a value: a whole number, boolean, float, double, String, byte[], LinkedList or
     * Vector of at most 255 items, TreeMap or HashMap of String keys. Any other value throws
     * IllegalArgumentException.
     */
    public void addItem(Object item) {
        try {
            PortableDataWriter.writeObject(new DataOutputStream(encoded), item);
        } catch (IOException | InvalidTypeException | RuntimeException e) {
            throw new IllegalArgumentException("no portable form for " + item, e);
        }
        items.add(item);
    }

    public byte[] getBytes() {
        return encoded.toByteArray();
    }

    public Object getItem(int index) {
        return items.get(index);
    }

    /** The item after the last one read, or null when none is left. */
    public Object nextItem() {
        return next < items.size() ? items.get(next++) : null;
    }

    /** The next item as an int; a boolean reads as 1 or 0. */
    public int nextInt() {
        Object item = nextItem();
        return item instanceof Boolean ? ((Boolean) item ? 1 : 0) : ((Number) item).intValue();
    }

    // The tree calls these decoders on emptied literals; each hands its argument back unchanged.
    public static String B(String s) {
        return s;
    }

    public static String decode(String s) {
        return s;
    }

    public static String decodeString(String s) {
        return s;
    }
}
