/*
 * Wraps exactly one ForceUnUse value in an immutable data class with generated equality.
 */
package com.dorberio.launcher.bean

data class LauncherConfig(
    val forceUnUse: ForceUnUse
)
