/*
 * Stand-in for the TV device's user-config service (vendor platform, not available here): config
 * 4 is the signal sources, a JSON {"signal":[{"name","source","sw"}]} that a run can set in the
 * system property persist.sys.pelraren.signal.
 */
package com.pelraren.api;

import android.content.Context;

public enum PelrarenStripServiceHelper {
    INSTANCE;

    public String getUserConfig(Context context, int type) {
        if (type != 4) {
            return null;
        }
        try {
            return (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class)
                    .invoke(null, "persist.sys.pelraren.signal", "{\"signal\":[]}");
        } catch (ReflectiveOperationException e) {
            return "{\"signal\":[]}";
        }
    }
}
