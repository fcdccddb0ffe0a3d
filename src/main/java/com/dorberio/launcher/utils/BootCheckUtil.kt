/*
 * Reports as a Flow whether the system property sys.boot_completed equals "1", reading it once per
 * second until it does. The first value this instance sends is held back 2 s on MH6 devices or 1 s
 * on others, and later values are sent at once.
 */
package com.dorberio.launcher.utils

import android.util.Log
import com.dorberio.library.utils.PropertyUtil
import com.dorberio.library.utils.QnDeviceUtils
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class BootCheckUtil @Inject constructor() {

    private var isBootComplete = false

    fun isBootComplete(): Flow<Boolean> = callbackFlow {
        flow {
            var bootState = PropertyUtil.getProperty("sys.boot_completed", "0")
            emit(bootState == "1")
            while (true) {
                Log.d("BootCheck", "isBootComplete: $bootState")
                delay(1000)
                // The check comes after the delay, so once "1" has been emitted the loop still
                // waits one more second before it ends.
                if (bootState == "1") {
                    break
                }
                bootState = PropertyUtil.getProperty("sys.boot_completed", "0")
                emit(bootState == "1")
            }
        }.collect {
            if (isBootComplete) {
                trySend(it)
            } else {
                isBootComplete = true
                delay(delayTime())
                trySend(it)
            }
        }
        // Keeps the flow open after polling stops, until the collector cancels it.
        awaitClose()
    }

    private fun delayTime(): Long =
        if (QnDeviceUtils.isMH6()) {//mh6 需要延迟2s
            2000L
        } else {
            1000L
        }
}
