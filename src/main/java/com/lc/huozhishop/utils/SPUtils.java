/*
 * Reads and writes String and boolean values in one private SharedPreferences file, looked up
 * again on every call through the context from RootUtils.
 */
package com.lc.huozhishop.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences helper. The Context comes from RootUtils, so RootUtils.init must have run.
 */
public class SPUtils {

    private static final String FILE_NAME = "huozhishop";

    private static SharedPreferences getSp() {
        return RootUtils.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns "" when the key is not stored, so callers can compare without a null check.
     */
    public static String getString(String key) {
        return getSp().getString(key, "");
    }

    public static void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following getString already sees the value.
        getSp().edit().putString(key, value).apply();
    }

    /**
     * Stores the value as its text form, to be read back with getString.
     */
    public static void put(String key, Object value) {
        // String.valueOf turns null into the text "null"; since the value is stored as a String,
        // reading the same key with getBoolean throws ClassCastException.
        putString(key, String.valueOf(value));
    }

    public static boolean getBoolean(String key, boolean def) {
        return getSp().getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        getSp().edit().putBoolean(key, value).apply();
    }
}
