/*
 * Stand-in for the TV/projector device's display manager (vendor platform, not available here):
 * lamp on/off, projection mode, zoom and keystone, held in memory.
 */
package com.pelraren.gmpf.api;

import com.pelraren.gmpf.rp.KeyStoneFullCoordinates;
import com.pelraren.gmpf.rp.ScreenResolution;

public final class DisplayManager {
    private static final DisplayManager INSTANCE = new DisplayManager();
    private final ScreenResolution resolution = new ScreenResolution();
    private final KeyStoneFullCoordinates keystone = new KeyStoneFullCoordinates();

    private DisplayManager() {
        resolution.center = 100;
        resolution.verticality = 100;
        resolution.horizontal = 100;
    }

    public static DisplayManager getInstance() {
        return INSTANCE;
    }

    public boolean getScreenOnOff() {
        return Device.screenOn;
    }

    public void setScreenOnOff(boolean on) {
        Device.screenOn = on;
    }

    public int getProjectorPutMode() {
        return Device.projectorPutMode;
    }

    public void setProjectorPutMode(byte mode) {
        Device.projectorPutMode = mode;
    }

    public void getScreenResolution(ScreenResolution out) {
        out.center = resolution.center;
        out.verticality = resolution.verticality;
        out.horizontal = resolution.horizontal;
    }

    public void setScreenResolution(ScreenResolution in) {
        resolution.center = in.center;
        resolution.verticality = in.verticality;
        resolution.horizontal = in.horizontal;
    }

    public void getCorrectKeystone(KeyStoneFullCoordinates out) {
        for (int v = 0; v < 2; v++) {
            for (int h = 0; h < 2; h++) {
                out.coordinates[v][h].x = keystone.coordinates[v][h].x;
                out.coordinates[v][h].y = keystone.coordinates[v][h].y;
            }
        }
    }
}
