/*
 * Stand-in for the TV/projector device's system settings (vendor platform, not available here):
 * boot wizard and HDMI auto switch, held in memory.
 */
package com.pelraren.gmpf.api;

public final class SystemManager {
    private static final SystemManager INSTANCE = new SystemManager();

    private SystemManager() {
    }

    public static SystemManager getInstance() {
        return INSTANCE;
    }

    public boolean getBootWizard() {
        return Device.bootWizard;
    }

    public void setBootWizard(boolean show) {
        Device.bootWizard = show;
    }

    public boolean getHdmiAutoSwitch() {
        return Device.hdmiAutoSwitch;
    }

    public boolean setHdmiAutoSwitch(boolean on) {
        Device.hdmiAutoSwitch = on;
        return true;
    }
}
