// Stand-in for the Rollout ROX SDK (not served by any registry): string helpers.
package io.rollout.utils;

import java.util.List;

public class StringUtils {

    public static String join(String separator, List<String> parts) {
        return android.text.TextUtils.join(separator, parts);
    }
}
