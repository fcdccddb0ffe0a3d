/*
 * onStartCommand posts the work runnable once, and each run reposts itself INTERVAL later, so it
 * repeats on the main thread until onDestroy removes it. The running flag keeps repeated start
 * commands from posting parallel loops, and lastTopPackage carries the previous run's top app so
 * FaceUseReport learns whether it changed.
 */
package com.dorberio.launcher.service

import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.dorberio.launcher.utils.FaceUseReport
import com.dorberio.launcher.utils.ServiceAliveCheckUtil
import com.dorberio.launcher.utils.TimeShow
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The launcher's background work, every interval while it runs: the time overlay, the other
 * services of the device kept alive, and the app-use report when the top app changes.
 */
@AndroidEntryPoint
class LauncherBasicService : Hilt_LauncherBasicService() {

    @Inject
    lateinit var timeShow: TimeShow

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Null before the first run, so the first run reports a change unless the top app is null too.
     */
    private var lastTopPackage: String? = null
    private var running = false

    private val work = object : Runnable {
        override fun run() {
            val context = this@LauncherBasicService
            timeShow.showOrCancelTimeView(context)
            ServiceAliveCheckUtil.checkQnCinemaService(context)
            ServiceAliveCheckUtil.checkQnAuthService(context)
            ServiceAliveCheckUtil.checkSpeechService(context)
            ServiceAliveCheckUtil.checkScreenCastingService(context)
            ServiceAliveCheckUtil.checkReportService(context)
            val top = com.dorberio.library.utils.AppsManager.getTopAppInfo(context)
            // Example: one package then another passes true; the same package on two runs in a row
            // passes false.
            FaceUseReport.saveAppUse(context, top != lastTopPackage)
            lastTopPackage = top
            // The delay counts from the end of each run, so the gap is 30 s after each run ends,
            // not a fixed rate.
            handler.postDelayed(this, INTERVAL)
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (!running) {
            running = true
            handler.post(work)
        }
        return START_STICKY
    }

    override fun onDestroy() {
        handler.removeCallbacks(work)
        // Reset so a later start command can post the loop again.
        running = false
        super.onDestroy()
    }

    companion object {
        private const val INTERVAL = 30_000L
    }
}
