package com.dorberio.launcher.utils

import android.app.AlertDialog
import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.example.utils.ACache
import com.dorberio.launcher.R
import com.dorberio.launcher.bean.GlobalTimeConfig
import com.dorberio.library.utils.AppsManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * @Description:全局时间显示
 */
class TimeShow @Inject constructor(private val aCache: ACache) {
    /**
     * Pending 60-second auto-dismiss timer; cancel() disposes it so it cannot fire later.
     */
    private var cancelDisposable: Disposable? = null
    /**
     * Non-null from show() until cancel(). isShowing() reads it, so at most one time dialog exists
     * at once.
     */
    private var dialog: AlertDialog? = null

    private fun show(context: Context?) {
        if (context == null) {
            return
        }
        // Repeated calls while the dialog is up do nothing, so a periodic caller never stacks
        // dialogs.
        if (isShowing()) {
            return
        }
        dialog = AlertDialog.Builder(context, R.style.mt_prompt_dialog).create()
        // Set before show() so the window is created as a system dialog type, which lets it appear
        // over other apps' activities.
        dialog?.window?.setType(WindowManager.LayoutParams.TYPE_SYSTEM_DIALOG)
        dialog?.show()
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.time_dialog, null, false)

        val window: Window? = dialog?.window
        if (window != null) {
            val layoutParams = window.attributes
            window.setGravity(Gravity.CENTER)
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // layoutParams was fetched before setGravity(CENTER), so writing it back makes TOP|END
            // the final gravity and places the dialog in the top-end corner.
            layoutParams.gravity = Gravity.TOP or Gravity.END
            // No dimming behind the dialog, so the screen underneath stays fully visible.
            layoutParams.dimAmount = 0.0f
            window.attributes = layoutParams
            window.addFlags(8)
            window.setContentView(view)
        }
        // Touches outside do not dismiss it; only cancel() does.
        dialog?.setCanceledOnTouchOutside(false)
    }

    /**
     * Each call either hides the dialog when LauncherActivity is on top, or shows it according to
     * displayType.
     */
    fun showOrCancelTimeView(context: Context) {
        val topActivity = AppsManager.getTopActivities(context)
        if (topActivity == "com.dorberio.launcher.mslauncher.LauncherActivity") {
            if (isShowing()) {
                cancel()
            }
            return
        }
        val timeConfig = getGlobalTimeConfig()
        // 不显示
        if (timeConfig.displayType == 0) {
            return
        }
        // 始终显示
        if (timeConfig.displayType == 1) {
            // The always-on display has no timer, so it stays until LauncherActivity comes to the
            // top.
            show(context)
            return
        }
        // 是否到了整点或半点时间
        val isTimeToShow = isTimeToShow(timeConfig.displayType == 3)
        if (isTimeToShow) {
            show(context)
            // The timed dialog closes 60 seconds later. For example, a dialog shown at 10:59:30 is
            // dismissed at about 11:00:30.
            loopCancelTime()
        }

    }

    private fun isShowing(): Boolean {
        return dialog?.isShowing ?: false
    }

    private fun loopCancelTime() {
        cancelDisposable = Observable.timer(60, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (isShowing()) {
                    cancel()
                }
            }
    }

    /**
     * Clearing dialog after dismissing lets the next show() build a fresh one.
     */
    private fun cancel() {
        cancelDisposable?.dispose()
        dialog?.dismiss()
        dialog?.cancel()
        dialog = null
    }

    companion object {
        private const val TAG = "TimeShow"
    }

    /**
     * 在整点(或半点)前一分钟的第26秒起开始显示时间
     */
    private fun isTimeToShow(isHalfHour: Boolean): Boolean {
        val instance = Calendar.getInstance()
        val minute = instance.get(Calendar.MINUTE)
        val seconds = instance.get(Calendar.SECOND)
        Log.d(TAG, "isTimeToShow is half:${isHalfHour},min:$minute seconds：${seconds} ")
        // Example: at 10:29:40 the time shows only in half-hour mode, while at 10:59:25 it shows
        // in neither mode because the seconds are below 26.
        return if (isHalfHour) {
            (minute in listOf(29, 59) && seconds >= 26)
        } else {
            minute == 59 && seconds >= 26
        }
    }

    /**
     * 获取全局时间显示配置信息
     */
    private fun getGlobalTimeConfig(): GlobalTimeConfig {
        val globalTimeSetConfig = aCache.getAsString("global_time_set_config")
        // A missing, blank or undecodable config falls back to GlobalTimeConfig(0), and decode
        // errors are logged, not thrown.
        var configBean = GlobalTimeConfig(0)
        if (!globalTimeSetConfig.isNullOrBlank()) {
            try {
                configBean = Json.decodeFromString<GlobalTimeConfig>(globalTimeSetConfig)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return configBean
    }
}
