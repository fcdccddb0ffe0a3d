/*
 * Singleton object exposing a no-argument getWifi that returns nothing.
 */
package com.dorberio.launcher.utils

object WifiUtil {

    fun getWifi() {
    }
    
}
