/*
 * Sends a string message to a local port, optionally returning a string result.
 */
package com.dorberio.ipclib.client

interface IIpcClient {
    fun sendMsg(sendData: String, port: Int, callback: ((result: String) -> Unit)? = null)
}
