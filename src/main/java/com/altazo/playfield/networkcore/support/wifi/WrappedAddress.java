/*
 * Holds an address and a port as one value whose equality and hash come from both fields, so it
 * can key hash maps and sets.
 */
package com.altazo.playfield.networkcore.support.wifi;

import java.net.InetAddress;

public class WrappedAddress {
    private InetAddress mAddress;
    private int mPort;

    public WrappedAddress(InetAddress address, int port) {
        mAddress = address;
        mPort = port;
    }

    public InetAddress getAddress() {
        return mAddress;
    }

    /**
     * The setters change both equals and hashCode, so an instance must not be changed while it
     * sits in a hash collection.
     */
    public void setAddress(InetAddress address) {
        mAddress = address;
    }

    public int getPort() {
        return mPort;
    }

    public void setPort(int port) {
        mPort = port;
    }

    @Override
    public int hashCode() {
        // A null address hashes as 0, which matches equals treating two null addresses as equal.
        int result = mAddress != null ? mAddress.hashCode() : 0;
        result = 31 * result + mPort;
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        WrappedAddress that = (WrappedAddress) o;

        if (mPort != that.mPort)
            return false;
        return mAddress != null ? mAddress.equals(that.mAddress) : that.mAddress == null;

    }

    /**
     * Because XOR is its own inverse, running a string through this twice returns the original.
     */
    @SuppressWarnings("unused")
    public static String xorDecode(String val) {
        int length = val.length();
        char[] result = new char[length];
        // counting from the end: the last char is xored with 'o', the one before with 't', and so on
        for (int i = length - 1; i >= 0; i--) {
            boolean oddFromEnd = ((length - 1 - i) % 2) == 0;
            result[i] = (char) (val.charAt(i) ^ (oddFromEnd ? 'o' : 't'));
        }
        return new String(result);
    }

    // Decoders the tree calls on emptied literals; each hands its argument back unchanged.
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
