/*
 * Carries one integer named interface, which needs backquotes because interface is a Kotlin
 * keyword.
 */
package com.dorberio.launcher.bean

data class ConfigData(
    val `interface`: Int
)
