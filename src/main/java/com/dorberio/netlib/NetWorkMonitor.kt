/*
 * Reports whether the device has a usable network as Kotlin flows, for injection with the
 * application context. isNetWorkAvailable listens through a ConnectivityManager callback on API 23
 * and later, or polls every three seconds on older releases, and after each change emits the
 * result of isNetAvailable; conflate keeps only the newest value for a slow collector.
 * isNetWorkFirstConnect collects that flow and ends after the first true. Both flows are cold, so
 * each collector starts its own callback or polling loop.
 */
package com.dorberio.netlib

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.util.Log
import androidx.core.content.ContextCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow

class NetWorkMonitor @Inject constructor(
    @ApplicationContext private val context: Context
) {

    /**
     * Lazy and nullable because getSystemService can return null, so every use goes through ?. and
     * falls back to false.
     */
    private val connectivityManager by lazy { ContextCompat.getSystemService(context, ConnectivityManager::class.java) }

    // Emits true once the network first becomes available, then closes.
    val isNetWorkFirstConnect = callbackFlow<Boolean> {

        launch {
            isNetWorkAvailable.collect {
                if (it) {
                    trySend(true)
                    // Closing after the first true means a collector sees at most one value.
                    close()
                }
            }
        }
        // callbackFlow requires awaitClose to keep the producer open until close or cancellation.
        awaitClose { }
    }

    val isNetWorkAvailable = callbackFlow<Boolean> {

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {

            val connectivityManager =
                ContextCompat.getSystemService(context, ConnectivityManager::class.java)
            val connectivityManagerCallback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    Log.d(TAG, "onAvailable: ")
                    // Re-queries the active network rather than using the callback's network, so
                    // losing one network can still emit true if another is active.
                    trySend(isNetAvailable())
                }

                override fun onLost(network: Network) {
                    Log.d(TAG, "onLost: ")
                    trySend(isNetAvailable())
                }

                override fun onCapabilitiesChanged(
                    network: Network,
                    networkCapabilities: NetworkCapabilities
                ) {
                    // Capability changes only log; nothing is emitted here.
                    Log.d(TAG, "onCapabilitiesChanged: ")
                }
            }
            val netWorkRequest = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                .build()
            connectivityManager?.registerNetworkCallback(netWorkRequest, connectivityManagerCallback)

            // Sends the current state at once, so collectors need not wait for a change.
            trySend(isNetAvailable())

            awaitClose {
                connectivityManager?.unregisterNetworkCallback(connectivityManagerCallback)
            }

        } else {
            // Older devices: poll the connection state every 3 seconds and emit on change.
            var netConnect = false
            var launcher = true
            flow<Boolean> {
                while (launcher) {
                    // True when the stored state differs from a fresh check; starting from false,
                    // the first poll emits only if connected.
                    if (netConnect == !isNetAvailable()) {
                        netConnect = isNetAvailable()
                        emit(isNetAvailable())
                    }
                    // delay is a cancellation point, so cancelling the collector stops the loop.
                    delay(3 * 1000)
                }
            }.collect {
                Log.d(TAG, "network connect :" + netConnect + " ")
                trySend(it)
            }

            awaitClose {
                launcher = false
            }
        }
    }.conflate()

    fun isNetAvailable(): Boolean =
        connectivityManager?.let {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                val nc: NetworkCapabilities? = it.getNetworkCapabilities(it.activeNetwork)
                if (nc != null) {
                    val validated =
                        nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                    Log.d("dev.user", "checkNetWork: validated:$validated")
                    // An unvalidated network with INTERNET capability still counts as available;
                    // no active network gives false.
                    validated || nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                } else {
                    false
                }
            } else {
                // Before API 23, relies on the deprecated NetworkInfo connection flag.
                it.activeNetworkInfo?.isConnected ?: false
            }
        } ?: false


    companion object {
        private const val TAG = "NetWorkMonitor"
    }
}
