package com.altazo.sdk.helpers;

import ch.boye.httpclientandroidlib.entity.ContentType;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What one run of an API call carries: the caller's tag objects and the parameters the call
 * declares (built once, on the first run).
 */
public class AltazoTaskObjects {

    /** One declared parameter of a call. */
    public static final class Param {
        public final String name;
        public final Class<?> type;
        public boolean required;
        public String orRequired;
        public boolean list;
        public boolean fileUpload;
        public boolean deprecated;
        public boolean compressionIndicator;
        public ContentType body;
        public Object defaultValue;

        public Param(String name, Class<?> type) {
            this.name = name;
            this.type = type;
        }
    }

    private final Object[] userTag;
    private final Map<String, Param> params = new LinkedHashMap<>();
    private boolean paramsBuilt;

    public AltazoTaskObjects(Object... userTag) {
        this.userTag = userTag;
    }

    public Object[] getUserTag() {
        return userTag;
    }

    public Map<String, Param> getParams() {
        return params;
    }

    /** Marks the parameters built and tells whether they already were. */
    public boolean markParamsBuilt() {
        boolean was = paramsBuilt;
        paramsBuilt = true;
        return was;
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
