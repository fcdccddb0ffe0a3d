/*
 * Stand-in for the TV device vendor's device helper (vendor platform, not available here).
 */
package com.pelraren.business.api.utils;

import android.os.Build;

public final class PelrarenDeviceUtils {
    private PelrarenDeviceUtils() {
    }

    /** Android 9 (API 28) or later. */
    public static boolean isAndroidP() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }
}
