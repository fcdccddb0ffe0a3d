/*
 * Shows a scrolling text banner whose settings are parsed again from the ACache key
 * "horse_race_lamp_config" on each use. One config drives two outputs: an AutoScrollTextView on
 * the launcher home screen, and an XToast overlay while home is not in front. The overlay is only
 * shown for the system uid and when display_position_type is "2". updatedAndShow starts a
 * countdown that ticks once per second from msg_time, and at zero it hides the home banner through
 * its callback and dismisses the overlay. updateLauncherState records whether home is in front and
 * whether the overlay is allowed, and shows or hides it to match. Whatever time is left on the
 * countdown becomes the overlay's duration.
 */
package com.dorberio.launcher.utils

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.widget.Toast
import com.example.utils.ACache
import com.google.gson.Gson
import com.dorberio.launcher.bean.IntroInfo
import com.dorberio.library.utils.MD5Util
import com.dorberio.library.widgets.AutoScrollTextView
import com.dorberio.library.widgets.XToast
import com.dorberio.netlib.download.FileDownloader
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

/**
 * 跑马灯功能工具
 */
@Singleton
class HorseRaceLampUtil @Inject constructor(
    @ApplicationContext private val context: Context,
    private val fileDownloader: FileDownloader,
    private val gson: Gson,
    private val aCache: ACache
) {

    /**
     * Non-null while a countdown runs; null lets the next updatedAndShow reset remainingTime from
     * msg_time.
     */
    private var countDownDisposable: Disposable? = null

    /**
     * 是否在首页运行
     */
    private var isLauncherHomeRunning = false

    /**
     * Current overlay; a new instance replaces it on each show instead of reusing it.
     */
    private var xToast: XToast? = null

    /**
     * Set through updateLauncherState; the overlay needs this true and home not running.
     */
    private var isCanShowGlobalToast = true

    /**
     * Stays -1 until a countdown starts. showGlobalToast needs a positive value, so no toast
     * can appear before that.
     */
    private var remainingTime: Long = -1

    companion object {
        private const val TAG = "HorseRaceLampUtil"
    }

    /**
     * The callback receives true when home is running at call time and false when the countdown
     * ends.
     */
    fun updatedAndShow(showHomeHorse: (Boolean) ->Unit) {
        getIntroInfo()?.apply {
            if(isLauncherHomeRunning){
                showHomeHorse(true)
            }
            // Reset only when no countdown is active, so a call during a countdown keeps the time
            // already left.
            if (countDownDisposable == null) {
                remainingTime = msg_time.toLong()
            }
            if(!isLauncherHomeRunning){
                showGlobalToast()
            }

            val oldRemainingTime = msg_time
            if (countDownDisposable == null) {
                countDownDisposable = Observable.interval(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // interval emits 0, 1, 2 and so on, one per second; with msg_time 10 the
                        // first tick gives 10 and tick 10, at 11 seconds, reaches 0.
                        remainingTime = (oldRemainingTime - it)
                        if ((oldRemainingTime - it) <= 0) {
                            countDownDisposable?.dispose()
                            // Clearing to null allows a later updatedAndShow to start a fresh
                            // countdown.
                            countDownDisposable = null
                            showHomeHorse(false)
                            dismissGlobalToast()
                        }
                    }
            }
        }
    }

    fun showLauncherHorsRaceLamp(scrollTextView: AutoScrollTextView) {

        getIntroInfo()?.apply {
            val data = this.data
            scrollTextView.text = data?.intruduce
            // -1 equals Color.WHITE, used when msg_color is blank or cannot be parsed.
            var intColorParse = -1
            if (!msg_color.isNullOrBlank()) {
                try {
                    intColorParse = Color.parseColor(this.msg_color)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            scrollTextView.setTextColor(intColorParse)

            // "3" maps to 1, "1" to 5, and anything else, null included, to 3; showGlobalToast
            // uses the same mapping.
            val speed = when (display_speed_type) {
                "3" -> 1f
                "1" -> 5f
                else -> 3f
            }
            scrollTextView.setScrollSpeed(speed)

            // msg_size 0 means unset, so the text falls back to 24sp.
            var sp = 24F
            if (this.msg_size != 0) {
                sp = this.msg_size.toFloat()
            }

            scrollTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp)

            val fileName = "${this.md5}.ttf"
            // The font is applied only when md5 is non-empty, the downloader knows a path for
            // "<md5>.ttf", and the file's hash equals md5; otherwise the current typeface stays.
            if (!TextUtils.isEmpty(md5)) {
                val fontFilePath = fileDownloader.getFilePath(fileName)
                if (!fontFilePath.isNullOrBlank()) {
                    val fontFile = File(fontFilePath)
                    if (md5 == MD5Util.getFileMD5String(fontFile)) {
                        try {
                            val mTypeface = Typeface.createFromFile(fontFile.path)
                            scrollTextView.typeface = mTypeface
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Log.d(TAG, "error: $e")
                        }
                    }
                }
            }

            scrollTextView.startScroll()
        }
    }

    /**
     * The reference is cleared only when the overlay is showing; a non-showing one stays until the
     * next show replaces it.
     */
    private fun dismissGlobalToast(){
        if(xToast?.isShowing == true){
            xToast?.dismiss()
            xToast = null
        }
    }

    /**
     * A null argument leaves its flag unchanged, so each flag can be updated on its own.
     */
    fun updateLauncherState(isRunning: Boolean? = null, isCanShow: Boolean? = null ) {
        isRunning?.also {
            isLauncherHomeRunning = it
        }
        isCanShow?.also {
            isCanShowGlobalToast = it
        }
        if(!isLauncherHomeRunning && isCanShowGlobalToast){
            showGlobalToast()
        }else{
            dismissGlobalToast()
        }
    }

    private fun showGlobalToast() {
        if(!QnBaseConfigUtils.isSystemUid(context)) return
        getIntroInfo()?.apply {
            // remainingTime > 0 also blocks the overlay before any countdown has started and after
            // one has ended.
            if(this.display_position_type == "2" && !isLauncherHomeRunning && remainingTime >0){
                var intColorParse = -1
                try {
                    intColorParse = Color.parseColor(this.msg_color)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Dismissing first keeps at most one overlay on screen.
                if(xToast?.isShowing == true){
                    xToast?.dismiss()
                    xToast = null
                }
                xToast = XToast(context, this.data.intruduce, Toast.LENGTH_LONG)
                //设置跑马灯字体
                val md5 = this.md5
                val storageDir = context.cacheDir
                // Unlike the home banner, this looks for the font directly in cacheDir instead of
                // asking fileDownloader.
                val fontFile = File("${storageDir}${File.separator}${md5}.ttf")

                if(fontFile.exists() && md5 == MD5Util.getFileMD5String(fontFile)) {
                    xToast?.setTextFont(fontFile.absolutePath)
                }

                // Remaining seconds become milliseconds; 7 seconds left gives 7000.
                xToast?.setDuration((remainingTime*1000).toInt())
                xToast?.setTextColor(intColorParse)
                xToast?.setTextSize(this.msg_size)
                val scrollSpeed = when (this.display_speed_type) {
                    "3" -> 1
                    "1" -> 5
                    else -> 3
                }
                xToast?.setScrollSpeed(scrollSpeed)
                xToast?.show()
            }
        }
    }

    /**
     * Missing, blank or unparseable JSON gives null, and every caller then does nothing.
     */
    private fun getIntroInfo(): IntroInfo? {
        val introInfoStr: String? = aCache.getAsString("horse_race_lamp_config")
        if (!introInfoStr.isNullOrBlank()) {
            try {
                val introInfo = gson.fromJson(introInfoStr, IntroInfo::class.java)
                return introInfo
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }
}
