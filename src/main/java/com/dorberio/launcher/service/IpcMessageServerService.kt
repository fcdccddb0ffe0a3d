/*
 * onStartCommand builds and starts one HttpServer whose listener hands each message string to
 * onMessage, and keeps the server only if starting succeeded. onMessage parses the string as an
 * IPCMsg and answers "error" or "ok"; only the marquee type acts, caching its data and having the
 * injected HorseRaceLampUtil refresh the marquee. onDestroy stops and drops the server.
 */
package com.dorberio.launcher.service

import android.content.Intent
import android.os.IBinder
import android.util.Log
import com.dorberio.ipclib.DefaultPortConfig
import com.dorberio.ipclib.IPCMsg
import com.dorberio.ipclib.server.HttpServer
import com.dorberio.ipclib.utils.IpcUtil
import com.dorberio.launcher.utils.EventData
import com.dorberio.launcher.utils.HorseRaceLampUtil
import com.example.utils.ACache
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

/**
 * The launcher's IPC server: other apps of the device post messages to /send_ipc on its port
 * (from the IPC config, else DefaultPortConfig.DEFAULT_PORT_LAUNCHER). A marquee message becomes
 * the marquee the launcher shows.
 */
@AndroidEntryPoint
class IpcMessageServerService : Hilt_IpcMessageServerService() {

    @Inject
    lateinit var horseRaceLampUtil: HorseRaceLampUtil

    private var server: HttpServer? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A failed start leaves server null, so the next start command tries again; a running
        // server is never replaced.
        if (server == null) {
            val configured = IpcUtil.getServerPort(this)
            // A configured port of 0 or below falls back to the default.
            val port = if (configured > 0) configured else DefaultPortConfig.DEFAULT_PORT_LAUNCHER
            val httpServer = HttpServer(port)
            httpServer.startListen { data -> onMessage(data) }
            try {
                httpServer.start()
                server = httpServer
            } catch (e: IOException) {
                Log.e(TAG, "ipc server on port $port: $e")
            }
        }
        // If the system recreates the service, server starts out null in the new instance and a
        // new one is built.
        return START_STICKY
    }

    private fun onMessage(data: String): String {
        val msg = try {
            Gson().fromJson(data, IPCMsg::class.java)
        } catch (e: Exception) {
            // Bad JSON throws and empty input parses to null; both answer "error" and change
            // nothing.
            null
        } ?: return "error"
        // Any other message type is still answered "ok" with no effect.
        if (msg.msgType == IPCMsg.MSG_TYPE_LAUNCHER_MARQUEE) {
            ACache.get(this).put("horse_race_lamp_config", msg.msgData)
            // The home screen shows it as it shows the backend's marquee (LauncherActivity).
            horseRaceLampUtil.updatedAndShow { isShow ->
                EventBus.getDefault().post(EventData(HORSE_RACE_LAMP_SHOW, isShow))
            }
        }
        return "ok"
    }

    override fun onDestroy() {
        server?.stop()
        server = null
        super.onDestroy()
    }

    companion object {
        private const val TAG = "IpcMessageServer"
        const val HORSE_RACE_LAMP_SHOW = "horse_race_lamp_show"
    }
}
