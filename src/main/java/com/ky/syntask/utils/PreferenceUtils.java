/*
 * Wraps one private SharedPreferences file named fentavik, kept in a static field; UserUtils
 * stores its own keys through the package-private putString and getString.
 */
package com.ky.syntask.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved settings, kept in SharedPreferences so that they survive a restart. init is
 * called once by the host activity before any other call.
 */
public class PreferenceUtils {
    private static final String CITY_MATCH_INFO = "cityMatchInfo";

    private static SharedPreferences preferences;

    public static void init(Context context) {
        // Until this runs preferences is null, so any read or write before it throws
        // NullPointerException.
        preferences = context.getSharedPreferences("fentavik", Context.MODE_PRIVATE);
    }

    public static void saveCityMatchInfo(String cityMatchJson) {
        putString(CITY_MATCH_INFO, cityMatchJson);
    }

    public static String getCityMatchInfo() {
        return getString(CITY_MATCH_INFO);
    }

    static void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // already sees the value.
        preferences.edit().putString(key, value).apply();
    }

    static String getString(String key) {
        return preferences.getString(key, "");
    }
}
