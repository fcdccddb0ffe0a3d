/*
 * Plays one locally stored video ad and reports how long it was shown. onCreate reads the ad and
 * ad type from the intent and builds a non-looping player. Each onResume waits one second and then
 * plays the first file's local path, or finishes at once if that file is missing. When the
 * duration arrives, a countdown label is driven and the background views are hidden. Completion,
 * or an OK/back key when skip_status is 2, closes the screen, and for ad type 1 it first asks
 * WelcomePagePresenter for welcome page data. onPause reports, stops playback and cancels the
 * pending timer.
 */
package com.dorberio.launcher.ui.activity

import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dorberio.launcher.bean.AdDataBean
import com.dorberio.launcher.bean.VideoPathBean
import com.dorberio.launcher.databinding.ActivityAdVideoBinding
import com.dorberio.launcher.presenter.WelcomePagePresenter
import com.dorberio.launcher.utils.AdManager
import com.dorberio.launcher.utils.CountDownUtil
import com.dorberio.launcher.utils.VideoPlayManger
import com.dorberio.launcher.utils.VideoPlayerGet
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import java.util.concurrent.TimeUnit

class AdVideoActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAdVideoBinding
    private lateinit var adBean: AdDataBean.DataBean.AdBean
    private var adType: Int = 0
    private var videoPlayManager: VideoPlayManger? = null
    private lateinit var countDownUtl: CountDownUtil
    private var startTime: Long = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAdVideoBinding.inflate(layoutInflater)
        setContentView(binding.root )
        Log.d("AdVideoActivity", "onCreate")
        // There is no null check here, but a missing "ad_bean" extra still throws, because null is
        // cast to a non-null type.
        adBean =  intent.getSerializableExtra("ad_bean") as AdDataBean.DataBean.AdBean
        countDownUtl = CountDownUtil()
        // The !! fails here if no player can be obtained for the video view.
        videoPlayManager = VideoPlayManger(VideoPlayerGet.getPlayer(binding.videoView)!!)
        videoPlayManager?.setCanLoop(false)
        // The default of 0 means the welcome-page request on exit is skipped unless the caller
        // passes 1.
        adType = intent.getIntExtra("ad_type", 0)
        startTime = System.currentTimeMillis()
    }

    override fun onResume() {
        super.onResume()
        Log.d("AdVideoActivity", "onResume")
        videoPlayManager?.setCurrentPageState(1)
        // Any earlier timer is disposed so that repeated resumes cannot start playback twice.
        mDisposable?.dispose()
        //1000ms后初始化播放
        mDisposable = Observable.timer(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                initAdVideoPlay(adBean)
            }
    }

    override fun onPause() {
        super.onPause()
        Log.d("AdVideoActivity", "onPause")
        reportAd()
        videoPlayManager?.setCurrentPageState(2)
        videoPlayManager?.stopPlay()
        // If the screen is paused within the one-second delay, this cancels the playback start.
        mDisposable?.dispose()
    }

    override fun onStop() {
        super.onStop()
        Log.d("AdVideoActivity", "onStop")
        // Finishing on stop means the ad is never returned to once it is hidden.
        finish()
    }
    override fun onDestroy() {
        super.onDestroy()
        Log.d("AdVideoActivity", "onDestroy")
    }

    /**
     * Holds the pending start timer, which onResume creates and onPause cancels.
     */
    private var mDisposable: Disposable? = null
    /**
     * 播放广告
     */
    fun initAdVideoPlay(adBean: AdDataBean.DataBean.AdBean) {
        // Only the first file is used, and an empty file list throws here.
        val adVideoPath: String? = adBean.file[0].videoPath
        // A blank or missing path finishes the activity without playing, and onPause still
        // reports.
        if(!TextUtils.isEmpty(adVideoPath) && File(adVideoPath).exists()){
            Log.d(
                "AdVideoActivity",
                "play  ad after video: $adVideoPath"
            )
            val ad1: VideoPathBean = VideoPathBean()
            ad1.setPlayPath(adVideoPath)
            ad1.setSortNumber(1)
            videoPlayManager?.addVideo(ad1)
            videoPlayManager?.startPlayVideo()
            videoPlayManager?.setVideoDurationListener { millis ->
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(Runnable { //延迟800毫秒后隐藏
                    binding.ivBg.setVisibility(View.INVISIBLE)
                    binding.llDownloadContainer.setVisibility(View.INVISIBLE)
                }, 800)
                if (millis > 0) {
                    // The countdown truncates to whole seconds, so 15800 ms starts at 15. Both
                    // branches set the remaining time, and only a skip_status other than 1 also
                    // shows the skip hint.
                    countDownUtl.startCountDown(millis / 1000) { time ->
                        if(adBean.skip_status == 1){
                            binding.tvCountdownTime.text = time.toString()+"s"
                        }else{
                            binding.tvCountdownTime.text = time.toString()+"s"
                            binding.tvCountdown.text = "按OK键跳过   "
                        }
                    }
                }
            }

            // Finishing after completion triggers onPause, which sends the report.
            videoPlayManager?.setOnCompleteListener{
                if (adType == 1) {
                    WelcomePagePresenter().getWelcomePageData(this@AdVideoActivity)
                }
                finish()
            }
        }else{
            finish()
        }

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back, D-pad center and Enter all act as the OK key, but they skip only when skip_status
        // is 2.
        if(keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER){
            Log.d("AdVideoActivity", "on ok down")
            if(adBean.skip_status == 2){
                if (adType == 1) {
                    WelcomePagePresenter().getWelcomePageData(this)
                }
                finish()
                return true
            }

        }
        // When skip is allowed, other keys fall through to default handling. Otherwise every key
        // is swallowed, so keys cannot leave the ad.
        if(adBean.skip_status == 2){ // 如果跳过按钮为2,不遮蔽按键消失，否则遮蔽按键
            return super.onKeyDown(keyCode, event)
        }
        return true
    }

    private fun reportAd(){
        val endTime = System.currentTimeMillis()
        val videoPath: String? = (adBean.file[0]).videoPath
        // The reported seconds are the smaller of the video length and the elapsed time. For
        // example, a 30 s video closed after 12 s reports 12, and one open 35 s reports 30. The
        // elapsed time includes the one-second start delay.
        var showTimeSecond = getVideoDurationByPath(videoPath)
        val time_s = ((endTime - startTime) / 1000).toInt()
        if (time_s < showTimeSecond) showTimeSecond = time_s
        AdManager.getInstance().reportAd(showTimeSecond, adBean)
    }

    /**
     * 获取本地视频文件时长
     */
    private fun getVideoDurationByPath(videoPath: String?): Int {
        // Stays 0 when the path is blank, the metadata is absent or any step throws. In that case
        // reportAd sends 0.
        var duration = 0
        val retr = MediaMetadataRetriever()
        try {
            if (!TextUtils.isEmpty(videoPath)) {
                retr.setDataSource(videoPath)
            }
            val time = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            if (time != null) {
                // The duration metadata is in milliseconds, and the division truncates it to whole
                // seconds.
                duration = (time.toLong() / 1000).toInt()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            Log.d("videoduration", "exception: $ex")
        } finally {
            try {
                // Release sits in finally, so the retriever is freed on success and on failure,
                // and its own error is only logged.
                retr.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return duration
    }
}
