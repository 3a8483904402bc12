package com.belredex.allysian.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Items the notification screens have loaded, kept by id for as long as the app runs.
 */
public class MemoryCache {

    private static final MemoryCache INSTANCE = new MemoryCache();

    private final Map<String, Object> values = new ConcurrentHashMap<>();

    public static MemoryCache getInstance() {
        return INSTANCE;
    }

    public void addValueToMemoryCache(String key, Object value) {
        if (key != null && value != null) values.put(key, value);
    }

    public Object getValueFromMemCache(String key) {
        return key == null ? null : values.get(key);
    }
}
