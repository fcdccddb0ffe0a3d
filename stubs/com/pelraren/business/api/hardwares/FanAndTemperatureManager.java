/*
 * Stand-in for the TV/projector device's fan and temperature sensor (vendor platform, not
 * available here): readings come from system properties a run can set.
 */
package com.pelraren.business.api.hardwares;

import java.lang.reflect.Method;

public enum FanAndTemperatureManager {
    INSTANCE;

    public interface ITemperatureRefreshListener {
        void onRefresh(int sensor, int temperature);
    }

    /** Reports the current temperature to the listener at once. */
    public void registerTemperatureRefreshListener(ITemperatureRefreshListener listener) {
        listener.onRefresh(0, read("persist.sys.pelraren.temperature", 46));
    }

    public int getWindSpeedLevel() {
        return read("persist.sys.pelraren.fan_level", 1);
    }

    private static int read(String key, int def) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("getInt", String.class, int.class);
            return (Integer) get.invoke(null, key, def);
        } catch (ReflectiveOperationException e) {
            return def;
        }
    }
}
