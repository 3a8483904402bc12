/*
 * Parses a date or date-time string by trying a fixed list of ISO-8601 layouts in order, returning
 * the first that matches and reading times without an offset as UTC.
 */
package com.belredex.allysian.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads the server's ISO-8601 times, e.g. "2020-05-01T10:20:30.000Z", "2020-05-01T10:20:30+07:00"
 * or "2020-05-01".
 */
public class ISO8601DateFormat {

    /**
     * Longest layouts come first because parse accepts a matching prefix, so "yyyy-MM-dd" tried
     * first would read "2020-05-01T10:20:30Z" as midnight.
     */
    private static final String[] PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"};

    public Date parse(String text) throws ParseException {
        if (text != null) {
            for (String pattern : PATTERNS) {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                format.setLenient(false);
                try {
                    return format.parse(text);
                } catch (ParseException ignored) {
                }
            }
        }
        // Reached for null input or when no layout matches.
        throw new ParseException("Not an ISO-8601 time: " + text, 0);
    }
}
