/*
 * Stand-in for the TV/projector device (its vendor platform is not available here): the device
 * state that the stand-in managers and service keep in memory, and its identity, read from
 * system properties so that a run can set them (ro.serialno, and the MAC in
 * persist.sys.pelraren.mac).
 */
package com.pelraren.gmpf.api;

import java.lang.reflect.Method;

final class Device {
    static boolean screenOn = true;
    static int projectorPutMode;
    static byte powerOnMode;
    static boolean bootWizard;
    static boolean hdmiAutoSwitch;

    private Device() {
    }

    static String property(String key, String def) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
            String value = (String) get.invoke(null, key, def);
            return value == null || value.isEmpty() ? def : value;
        } catch (ReflectiveOperationException e) {
            return def;
        }
    }
}
