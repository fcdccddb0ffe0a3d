/*
 * Decides whether this app's key-listening accessibility service is enabled by reading two secure
 * system settings. The global accessibility switch must be 1, and the service's flattened
 * component name must appear in the colon-separated list of enabled services.
 */
package com.example.utils;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

public final class AccessiblityUtil {
    private AccessiblityUtil() {
    }

    /**
     * Whether accessibility is on and this app's KeyListenService is among the enabled services.
     */
    public static boolean isAccessibilitySettingsOn(Context context) {
        // An absent setting defaults to 0 and counts as off.
        int enabled = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 0);
        if (enabled != 1) {
            return false;
        }
        String services = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (TextUtils.isEmpty(services)) {
            return false;
        }
        String me = new ComponentName(context.getPackageName(),
                "com.dorberio.launcher.service.KeyListenService").flattenToString();
        // The list is split at ':' and each entry is compared case-insensitively; for example
        // "a/b:c/d" yields "a/b" and then "c/d".
        TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(':');
        splitter.setString(services);
        while (splitter.hasNext()) {
            if (splitter.next().equalsIgnoreCase(me)) {
                return true;
            }
        }
        return false;
    }
}
