/*
 * Stand-in for the TV/projector device's keystone corners (vendor platform, not available here).
 */
package com.pelraren.gmpf.rp;

public class KeyStoneFullCoordinates {
    public final Point[][] coordinates = {{new Point(), new Point()}, {new Point(), new Point()}};

    public static class Point {
        public int x;
        public int y;
    }
}
