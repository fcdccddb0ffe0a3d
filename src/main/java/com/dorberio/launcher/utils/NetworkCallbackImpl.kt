/*
 * Turns ConnectivityManager network callbacks into two abstract integer callbacks that subclasses
 * implement. onAvailable and onLost report NET_STATUS_CONNECT or NET_STATUS_DISCONNECT through
 * netStateCallback. onCapabilitiesChanged reports a NET_TYPE code through netTypeCallback, but
 * only for validated networks.
 */
package com.dorberio.launcher.utils

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.util.Log

abstract class NetworkCallbackImpl : ConnectivityManager.NetworkCallback() {
    companion object {
        private const val TAG = "NetworkCallbackImpl"
        const val NET_STATUS_CONNECT = 1
        const val NET_STATUS_DISCONNECT = 2

        /**
         * Type codes reuse the values 1 and 2 from the status codes, so a value's meaning depends
         * on which callback delivered it.
         */
        const val NET_TYPE_WIFI_CONNECT = 1
        const val NET_TYPE_WIRED_CONNECT = 2
        const val NET_TYPE_CELLULAR_CONNECT = 3

    }

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        Log.d(TAG, "网络已链接")
        netStateCallback(NET_STATUS_CONNECT)

    }

    override fun onLost(network: Network) {
        super.onLost(network)
        Log.d(TAG, "网络已断开")
        netStateCallback(NET_STATUS_DISCONNECT)

    }

    abstract fun netStateCallback(netState: Int)
    abstract fun netTypeCallback(netType: Int)

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        // A network that is not validated produces no type callback at all.
        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                Log.d(TAG, "wifi已经连接")
                netTypeCallback(NET_TYPE_WIFI_CONNECT)

            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                Log.d(TAG, "数据流量已经连接")
                netTypeCallback(NET_TYPE_CELLULAR_CONNECT)

            } else {
                Log.d(TAG, "其他网络")
                netTypeCallback(NET_TYPE_WIRED_CONNECT)

            }
        }
    }
}
