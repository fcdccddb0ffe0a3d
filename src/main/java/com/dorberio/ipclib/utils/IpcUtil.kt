/*
 * Looks up local IPC ports from a JSON config cached under "ipc_config". Each public method parses
 * it afresh and scans its opConfig entries in order.
 */
package com.dorberio.ipclib.utils

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.dorberio.ipclib.IPCPortOpConfig
import com.example.utils.ACache

class IpcUtil {
    companion object {
        /**
         * Returns null when the cached string is empty or Gson cannot parse it, so callers treat a
         * bad config like a missing one.
         */
        private fun getIPCConfig(context: Context): IPCPortOpConfig? {
            val ipcConfigJson =
                ACache.get(context).getAsString("ipc_config")
            val gson = Gson()
            return if (TextUtils.isEmpty(ipcConfigJson)) null else try {
                gson.fromJson(
                    ipcConfigJson,
                    IPCPortOpConfig::class.java
                )
            } catch (e: Exception) {
                null
            }
        }

        /**
         * Returns the port of the first entry whose appPackage equals this app's package name, or
         * -1 when the config, its list or a match is missing.
         */
        fun getServerPort(context: Context): Int {
            val ipcConfig = getIPCConfig(context)
            ipcConfig?.let {
                val configList = it.opConfig
                configList ?: return -1
                configList.forEach { config ->
                    if (config.appPackage == context.packageName) {
                        return config.port
                    }
                }
            }
            return -1
        }

        /**
         * Collects the ports of entries whose opName contains op, in config order and with
         * duplicates kept; the list is empty when nothing matches.
         */
        fun getNeedSendInfoPort(context: Context, op: String): List<Int> {
            val ipcConfig = getIPCConfig(context)
            val portList = mutableListOf<Int>()
            ipcConfig?.let {
                it.opConfig?.forEach { config ->
                    if (config.opName.contains(op)) {
                        portList.add(config.port)
                    }
                }
            }
            return portList
        }

        /**
         * Includes every entry's port, this app's own included.
         */
        fun getAllPort(context: Context): List<Int> {
            val ipcConfig = getIPCConfig(context)
            val portList = mutableListOf<Int>()
            ipcConfig?.let {
                it.opConfig?.forEach { config ->
                    portList.add(config.port)
                }
            }
            return portList
        }
    }
}
