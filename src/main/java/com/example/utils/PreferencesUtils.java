/*
 * Reads and writes typed values in one private SharedPreferences file that every method looks up
 * by the same name. The getters return the caller's default when a key is absent, and the setters
 * store asynchronously through apply.
 */
package com.example.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesUtils {
    /** Key of the network type that NetworkUtil reads. */
    public static String networkType = "network_type";
    private static final String NAME = "launcher_preferences";

    private PreferencesUtils() {
    }

    /**
     * Every method fetches the file by this one name, so values written by any setter are visible
     * to every getter.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * As SharedPreferences does, a getter throws ClassCastException when the key holds a value of
     * another type.
     */
    public static boolean getBoolean(Context context, String key, boolean def) {
        return prefs(context).getBoolean(key, def);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply updates the in-memory copy at once, so a later get sees the value, and it writes
        // to disk later without reporting failure.
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key, int def) {
        return prefs(context).getInt(key, def);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String key, long def) {
        return prefs(context).getLong(key, def);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static String getString(Context context, String key, String def) {
        return prefs(context).getString(key, def);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
