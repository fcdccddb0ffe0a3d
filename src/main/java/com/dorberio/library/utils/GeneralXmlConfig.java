/*
 * Keeps string and long settings in one private preferences file; each call fetches it again from
 * the given Context, so no handle is held and every caller sees the same values.
 */
package com.dorberio.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class GeneralXmlConfig {
    private static final String NAME = "general_config";

    private GeneralXmlConfig() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String def) {
        return prefs(context).getString(key, def);
    }

    public static void putString(Context context, String key, String value) {
        // apply() writes to disk in the background, so a read straight after already sees the new
        // value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static long getLong(Context context, String key, long def) {
        return prefs(context).getLong(key, def);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }
}
