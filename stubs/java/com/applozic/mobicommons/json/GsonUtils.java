// Stand-in for the Applozic chat SDK (not served by any registry): JSON through Gson.
package com.applozic.mobicommons.json;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonUtils {

    public static Object getObjectFromJson(String json, Type type) {
        return new Gson().fromJson(json, type);
    }

    public static String getJsonFromObject(Object object, Type type) {
        return new Gson().toJson(object, type);
    }
}
