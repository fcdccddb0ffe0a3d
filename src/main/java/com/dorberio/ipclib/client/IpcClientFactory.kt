/*
 * Builds an IPC client from a type code: only IPC_TYPE_HTTP yields one, while TCP, UDP and other
 * codes return null.
 */
package com.dorberio.ipclib.client

class IpcClientFactory {
    companion object {

        const val IPC_TYPE_HTTP = 10
        const val IPC_TYPE_TCP = 20
        const val IPC_TYPE_UDP = 30

        const val SEND_DATA_SUCCESS = 1
        const val SEND_DATA_FAILED = 2

        fun create(ipcType: Int): IIpcClient? = when (ipcType) {
            IPC_TYPE_HTTP -> IpcHttpClient()
            else -> null
        }
    }
}
