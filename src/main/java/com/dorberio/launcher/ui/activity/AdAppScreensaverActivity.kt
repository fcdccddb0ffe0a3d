/*
 * Shows an ad as a full-screen image screensaver. onCreate reads the ad from the intent and
 * increments a per-app-type show counter in preferences. It then gives the ad's file list to a
 * banner that rotates one image page every show_time seconds, and each page holder loads its
 * file's url. When the screen is paused it reports the whole seconds it was visible and finishes
 * itself. Any key press also finishes it, which passes through onPause and so through the report.
 */
package com.dorberio.launcher.ui.activity

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.bigkoo.convenientbanner.holder.Holder
import com.example.utils.PreferencesUtils
import com.dorberio.launcher.R
import com.dorberio.launcher.bean.AdDataBean
import com.dorberio.launcher.databinding.ActivityAdBinding
import com.dorberio.launcher.utils.AdManager
import com.dorberio.netlib.imageload.ImageLoadUtil

class AdAppScreensaverActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAdBinding
    private lateinit var context: Context
    private var startTime: Long = 0
    private lateinit var adBean: AdDataBean.DataBean.AdBean
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAdBinding.inflate(layoutInflater)
        context = this@AdAppScreensaverActivity
        setContentView(binding.root)
        // The !! throws if the "ad_data" extra is absent, and the cast throws if the extra holds
        // another type, so callers must send an AdBean under that key.
        adBean = intent.getSerializableExtra("ad_data")!! as AdDataBean.DataBean.AdBean
        val ssAppType = intent.getStringExtra("app_type")
        // The counter starts at 0 when nothing is stored, so the first show saves 1. A missing
        // "app_type" extra makes the key start with "null".
        var adssIndex: Int = PreferencesUtils.getInt(context, "${ssAppType}_ad_screensaver_index",0)
        adssIndex +=1
        Log.d("AdManager", "set adss index: "+adssIndex+">>>>ssappType: "+ssAppType)
        PreferencesUtils.putInt(context, "${ssAppType}_ad_screensaver_index",adssIndex)
        initData(adBean)
        startTime =  System.currentTimeMillis()
    }

    /**
     * 初始化数据
     */
    fun initData(adBean: AdDataBean.DataBean.AdBean) {
        // The turn interval is show_time seconds in milliseconds; for example, 5 gives 5000 ms per
        // image.
        binding.imageBanner.setPages(object :CBViewHolderCreator{
            override fun getLayoutId(): Int {
                return R.layout.item_ad_screensaver
            }

            override fun createHolder(itemView: View?): Holder<*> {
                return AdImageViewHolder(itemView, context)
            }
        }, adBean.file
        ).startTurning(adBean.show_time.toLong()*1000)

    }

    /**
     * The ImageView is looked up once in init so that updateUI can reuse it on every page change.
     * A null itemView leaves it null.
     */
    class AdImageViewHolder(itemView: View?, private val context: Context) : Holder<AdDataBean.DataBean.AdBean.FileBean>(itemView) {
        private var imageView: ImageView? = null
        init {
            imageView = itemView?.findViewById(R.id.iv_ad_screensaver)
        }
        /**
         * Each page is made disabled and unfocusable, so a page never holds focus itself.
         */
        override fun initView(itemView: View) {
            itemView.isEnabled = false
            itemView.isFocusableInTouchMode = false
            itemView.isFocusable = false
        }

        override fun updateUI(data: AdDataBean.DataBean.AdBean.FileBean) {
            ImageLoadUtil.getInstance().loadImage(context, data.url, imageView)
        }

    }

    override fun onStop() {
        super.onStop()
        Log.d("AppScreensaverActivity", "onStop")

    }

    /**
     * The report runs before finish, so the shown time is always sent once the screen leaves the
     * foreground, and the activity never resumes afterwards.
     */
    override fun onPause() {
        super.onPause()
        Log.d("AppScreensaverActivity", "onPause")
        reportAd()
        finish()
    }

    /**
     * Every key code is consumed and closes the screen.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        finish()
        return true
    }

    private fun reportAd(){
        val endTime = System.currentTimeMillis()
        // Integer division truncates the time; for example, 7900 ms is reported as 7 seconds.
        AdManager.getInstance().reportAd(((endTime - startTime)/1000).toInt(), adBean)
    }

}
