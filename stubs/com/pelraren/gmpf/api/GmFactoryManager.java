/*
 * Stand-in for the TV/projector device's factory data (vendor platform, not available here):
 * serial number and MAC from system properties a run can set, power-on mode in memory.
 */
package com.pelraren.gmpf.api;

public final class GmFactoryManager {
    private static final GmFactoryManager INSTANCE = new GmFactoryManager();

    private GmFactoryManager() {
    }

    public static GmFactoryManager getInstance() {
        return INSTANCE;
    }

    public String getSerialNumber() {
        return Device.property("ro.serialno", "");
    }

    public String getMacAddress() {
        return Device.property("persist.sys.pelraren.mac", "");
    }

    public byte getPowerOnMode() {
        return Device.powerOnMode;
    }

    public void setPowerOnMode(byte mode) {
        Device.powerOnMode = mode;
    }
}
