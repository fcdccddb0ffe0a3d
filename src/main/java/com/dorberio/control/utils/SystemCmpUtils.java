/*
 * Passes a system property key straight to QnDeviceUtils.getSystemProp and returns its result.
 */
package com.dorberio.control.utils;

import com.dorberio.library.utils.QnDeviceUtils;

public final class SystemCmpUtils {
    private SystemCmpUtils() {
    }

    public static String getSystemProp(String key) {
        return QnDeviceUtils.getSystemProp(key);
    }
}
