// Stand-in for the Rollout ROX SDK (not served by any registry): what identifies this app and device.
package io.rollout.reporting;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

public class DeviceProperties {

    private final Map<String, String> properties = new HashMap<>();

    public DeviceProperties(Context context, String appKey) {
        properties.put(PropertyType.PLATFORM.toString(), "Android");
        properties.put(PropertyType.APP_KEY.toString(), appKey);
        properties.put(PropertyType.LIB.toString(), "rox-android-stand-in");
        properties.put(PropertyType.API.toString(), String.valueOf(Build.VERSION.SDK_INT));
    }

    public Map<String, String> getAllProperties() {
        return properties;
    }

    public enum PropertyType {
        PLATFORM, APP_KEY, LIB, API, FEATURE_FLAGS, CUSTOM_PROPERTIES, REMOTE_VARIABLES, CACHE_MISS_URL,
        PROXY_CACHE_MISS_URL, buidGeneratorsList, BUID
    }
}
