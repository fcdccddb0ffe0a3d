/*
 * Stand-in for the TV/projector device's zoom values (vendor platform, not available here).
 */
package com.pelraren.gmpf.rp;

public class ScreenResolution {
    public byte center;
    public byte verticality;
    public byte horizontal;
}
