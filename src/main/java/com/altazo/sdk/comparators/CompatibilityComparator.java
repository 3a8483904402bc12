/*
 * Orders UserLocationResponse objects by match index, highest first, for use in sorts, and also
 * carries a character-mixing helper and two pass-through string methods.
 */
package com.altazo.sdk.comparators;

import com.altazo.sdk.responses.UserLocationResponse;

import java.util.Comparator;

public class CompatibilityComparator implements Comparator<UserLocationResponse> {

    @Override
    public int compare(UserLocationResponse lhs, UserLocationResponse rhs) {
        int ilhs = lhs.getMatchIndex();
        int irhs = rhs.getMatchIndex();

        // This reverses the natural order: for indices 5 and 3 it returns -1, so 5 sorts ahead of
        // 3.
        if (ilhs < irhs)
            return 1;

        if (ilhs > irhs)
            return -1;

        return 0;
    }

    public static String xorDecode(String input) {
        char[] output = new char[input.length()];

        // The loop walks from the last character backwards, XORing it with 20 and the one before
        // it with 103, and keeps alternating; a length of 3 applies 20, 103 and 20 to positions 2,
        // 1 and 0.
        for (int i = input.length() - 1; i >= 0; ) {
            output[i] = (char) (input.charAt(i--) ^ 20);

            if (i >= 0)
                output[i] = (char) (input.charAt(i--) ^ 103);

        }

        String rtnVal = new String(output);
        return rtnVal;
    }

    // Decoders the tree calls on emptied literals; each hands its argument back unchanged.
    public static String B(String s) {
        return s;
    }
    public static String decode(String s) {
        return s;
    }
}
