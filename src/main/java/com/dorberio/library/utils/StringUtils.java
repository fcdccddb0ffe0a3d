/*
 * Null-tolerant helpers for emptiness checks and int parsing with a fallback.
 */
package com.dorberio.library.utils;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static int toInt(String s, int def) {
        if (s == null) {
            return def;
        }
        try {
            // Trims first, so " 42 " gives 42; "4.2", "abc" or a number beyond int range give def.
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
