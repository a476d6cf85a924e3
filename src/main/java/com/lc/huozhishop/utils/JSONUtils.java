/*
 * Converts objects to JSON and back with Gson. Compact output reuses one shared Gson instance,
 * while pretty output builds a new one on each call.
 */
package com.lc.huozhishop.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Gson wrapper for the objects kept in SPUtils (user, account list).
 */
public class JSONUtils {

    private static final Gson gson = new Gson();

    /**
     * pretty true gives indented output; the stored values use false.
     */
    public static String toJson(Object obj, boolean pretty) {
        if (pretty) {
            return new GsonBuilder().setPrettyPrinting().create().toJson(obj);
        }
        return gson.toJson(obj);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        // Gson returns null for null or empty json and throws JsonSyntaxException for malformed
        // text.
        return gson.fromJson(json, cls);
    }
}
