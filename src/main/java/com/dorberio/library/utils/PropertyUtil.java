/*
 * Reads and writes Android system properties by looking up the hidden SystemProperties class
 * through reflection on each call; every failure is logged and swallowed.
 */
package com.dorberio.library.utils;

import android.util.Log;

import java.lang.reflect.Method;

/**
 * Android system properties, through android.os.SystemProperties.
 */
public final class PropertyUtil {
    private PropertyUtil() {
    }

    /**
     * The property's value, or def when it is unset or empty.
     */
    public static String getProperty(String key, String def) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            String value = (String) get.invoke(null, key, def);
            // The empty check also turns a property that is present but set to nothing into def.
            return value == null || value.isEmpty() ? def : value;
        } catch (Exception e) {
            Log.e("PropertyUtil", "get " + key, e);
            return def;
        }
    }

    public static void setProperty(String key, String value) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            // A refused or failed write is only logged; the caller gets no sign of it.
            c.getMethod("set", String.class, String.class).invoke(null, key, value);
        } catch (Exception e) {
            Log.e("PropertyUtil", "set " + key, e);
        }
    }
}
