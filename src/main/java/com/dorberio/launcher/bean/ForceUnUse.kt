/*
 * Immutable value pairing a list of agent strings with a boolean flag.
 */
package com.dorberio.launcher.bean

data class ForceUnUse(
    val agentList: List<String>,
    val isConfig: Boolean
)
