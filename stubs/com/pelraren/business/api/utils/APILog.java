/*
 * Stand-in for the TV device vendor's log helper (vendor platform, not available here).
 */
package com.pelraren.business.api.utils;

import android.util.Log;

public final class APILog {
    private APILog() {
    }

    public static void i(String msg) {
        Log.i("PelrarenAPI", msg);
    }
}
