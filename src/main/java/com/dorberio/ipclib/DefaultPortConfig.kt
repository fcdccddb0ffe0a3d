/*
 * Default local port numbers, 7081 through 7088 in sequence, one per named receiver; no two
 * constants share a port.
 */
package com.dorberio.ipclib

class DefaultPortConfig {
    companion object {
        const val DEFAULT_PORT_CINEMA = 7081
        const val DEFAULT_PORT_OTT = 7082
        const val DEFAULT_PORT_OTT_PREMIERE = 7083
        const val DEFAULT_PORT_QNAUTH = 7084
        const val DEFAULT_PORT_ROBOT_CONTROL = 7085
        const val DEFAULT_PORT_LAUNCHER = 7086
        const val DEFAULT_PORT_LAUNCHER_SPARE = 7087
        const val DEFAULT_PORT_QN_REPORT = 7088
    }
}
