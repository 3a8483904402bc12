/*
 * Orders UserLocationResponse objects by getDistanceFromMe, nearest first, and carries the same
 * kind of character-mixing helper and pass-through methods as CompatibilityComparator.
 */
package com.altazo.sdk.comparators;

import com.altazo.sdk.responses.UserLocationResponse;

import java.util.Comparator;

public class DistanceComparator implements Comparator<UserLocationResponse>
{
    @Override
    public int compare(UserLocationResponse o1, UserLocationResponse o2)
    {
        // lowest distance first
        Double d1 = Double.valueOf(o1.getDistanceFromMe());
        Double d2 = Double.valueOf(o2.getDistanceFromMe());

        // The comparison unboxes the Doubles, and a NaN distance is neither less nor greater, so
        // it ties with everything.
        if (d1 < d2)
            return -1;

        if (d1 > d2)
            return 1;

        return 0;
    }

    public static String xorDecode(String input) {
        char[] output = new char[input.length()];

        // Characters are paired from the end as in CompatibilityComparator: 58 goes on the last,
        // third-from-last and so on, and 17 on the others. An empty input yields an empty string.
        for(int i = input.length() - 1; i >= 0; ) {
            output[i] = (char)(input.charAt(i--) ^ 58);

            if(i >=0)
                output[i] = (char)(input.charAt(i--) ^ 17);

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
    public static String decodeString(String s) {
        return s;
    }
}
