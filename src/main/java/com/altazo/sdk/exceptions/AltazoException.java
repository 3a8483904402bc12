package com.altazo.sdk.exceptions;

/**
 * A failed SDK call: a missing or wrong parameter, a transport error or an error answer from the
 * server.
 */
public class AltazoException extends Exception {

    private static final long serialVersionUID = 1L;

    public AltazoException(String message) {
        super(message);
    }

    public AltazoException(String message, Throwable cause) {
        super(message, cause);
    }

    // The tree calls these decoders on emptied literals; each hands its argument back unchanged.
    public static String B(String s) {
        return s;
    }

    public static String decode(String s) {
        return s;
    }

    public static String decodeException(String s) {
        return s;
    }

    public static String decodeString(String s) {
        return s;
    }
}
