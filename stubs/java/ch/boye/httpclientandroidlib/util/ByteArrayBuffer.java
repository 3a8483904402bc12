package ch.boye.httpclientandroidlib.util;

import java.util.Arrays;

/**
 * Stand-in for the part of httpclientandroidlib (ch.boye, not served by a registry) that the SDK
 * calls: a byte array that grows as bytes are appended.
 */
public final class ByteArrayBuffer {

    private byte[] buffer;
    private int length;

    public ByteArrayBuffer(int capacity) {
        buffer = new byte[Math.max(capacity, 1)];
    }

    private void ensure(int extra) {
        if (length + extra > buffer.length) {
            buffer = Arrays.copyOf(buffer, Math.max(buffer.length * 2, length + extra));
        }
    }

    /** Appends the low byte of b. */
    public void append(int b) {
        ensure(1);
        buffer[length++] = (byte) b;
    }

    public void append(byte[] bytes, int offset, int count) {
        ensure(count);
        System.arraycopy(bytes, offset, buffer, length, count);
        length += count;
    }

    /** The backing array; its first bytes are the ones appended. */
    public byte[] buffer() {
        return buffer;
    }
}
