/*
 * Runs a title bar that shows a clock fixed to GMT+0800, a hotel name from agent info, logos and
 * fonts pushed through the view model's LiveData, and the current hour's temperature and weather.
 * Each weather update stores its hour list in weatherList. setBootWeather then polls that list at
 * once, and checkWeather rechecks it every five minutes while the fragment is resumed. A settings
 * icon slides layoutSettings in when it gains focus and out when it loses focus, and two flags
 * stop a running slide from being restarted.
 */
package com.dorberio.launcher.ui.fragment.facemeituan

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnticipateOvershootInterpolator
import android.view.animation.BounceInterpolator
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.example.utils.AnimationUtil
import com.dorberio.launcher.R
import com.dorberio.launcher.bean.QnWeatherHour
import com.dorberio.launcher.databinding.FragmentLayoutMeituanTitleBinding
import com.dorberio.launcher.metro.view.NetworkIcon
import com.dorberio.launcher.metro.view.TitleSettingsIcon
import com.dorberio.launcher.utils.AgentUtil
import com.dorberio.netlib.imageload.ImageLoadUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FaceMeituanTitleFragment : FaceMeituanBaseFragment<FragmentLayoutMeituanTitleBinding>() {
    private var showItems: TranslateAnimation? = null
    private var hideItems: TranslateAnimation? = null

    /**
     * Each animation's start clears the other flag, so a show can interrupt a hide and a hide can
     * interrupt a show.
     */
    private var isShowAnimationRunning: Boolean = false
    private var isHideAnimationRunning: Boolean = false
    private var networkIcon: NetworkIcon? = null

    /**
     * Read by getWeatherByHour from both the main-thread timer and the IO coroutine in
     * setBootWeather.
     */
    private var weatherList: List<QnWeatherHour>? = null
    /**
     * Holds at most one live timer, because checkWeather disposes the old one before it stores a
     * new one.
     */
    private var timeCheckDisposable: Disposable? = null
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLayoutMeituanTitleBinding {
        return FragmentLayoutMeituanTitleBinding.inflate(inflater, container, false)
    }

    override fun onPause() {
        super.onPause()
        // Stops the five-minute timer, so the text is not updated while the fragment is paused.
        timeCheckDisposable?.dispose()
    }

    override fun onResume() {
        super.onResume()
        // weatherList may still be null here, and then each tick finds nothing and leaves the text
        // alone.
        checkWeather()
    }

    override fun initView() {
        // Both patterns are the same, so the clock reads 24-hour whichever mode the system uses.
        binding?.tvClock?.format24Hour = "HH:mm"
        binding?.tvClock?.format12Hour = "HH:mm"
        binding?.tvClock?.timeZone = "GMT+0800"
        addSettingView(TitleSettingsIcon(activity, TitleSettingsIcon.SETTING_CONTROLAPP))
        initAnimation()
        setAgentInfo()

    }

    override fun initData() {
        // Every observer is tied to viewLifecycleOwner and stops when the view is destroyed. Each
        // image falls back to R.drawable.logo_qn.
        meituanViewModel?.liveDataLogo?.observe(viewLifecycleOwner) { url ->
            Log.d(TAG, "initData: show logo:url:$url")
            ImageLoadUtil.getInstance()
                .loadImage(
                    context,
                    url,
                    R.drawable.logo_qn,
                    binding?.ivLogo
                )
        }
        meituanViewModel?.liveDataOttLogo?.observe(viewLifecycleOwner){ logo->
            ImageLoadUtil.getInstance()
                .loadImage(
                    context,
                    logo,
                    R.drawable.logo_qn,
                    binding?.ivOttLogo
                )
        }
        meituanViewModel?.liveDataLogoTtf?.observe(viewLifecycleOwner){ path->
            setTypeFace(path, binding?.tvHotelName)
        }
        meituanViewModel?.liveDataHomeTtf?.observe(viewLifecycleOwner){ path->
            setTypeFace(path, binding?.tvClock, binding?.tvAddr, binding?.tvTemp, binding?.tvWeather)
        }
        // A null value shows a single space for the area. A null or empty hour list returns early,
        // keeping the old temperature text and leaving the timer as it was.
        meituanViewModel?.liveDataWeather?.observe(viewLifecycleOwner) {
            binding?.tvAddr?.text = it?.area?:" "
            weatherList = it?.hourList
            if (weatherList.isNullOrEmpty()){
                return@observe
            }
            // Fills the text right away, since the timer's first tick comes only after five
            // minutes.
            lifecycleScope.launch {
                setBootWeather()
            }
            checkWeather()
        }
        checkNetWork()
    }

    override fun onNetStateChanged(netState: Int) {
        super.onNetStateChanged(netState)
        Log.d(TAG, "onEvent: net status:$netState")
        // Only netState 1 asks for fresh weather; any other value is only logged.
        if (netState == 1) {
            Log.d(TAG, "onEvent: net enable")
            meituanViewModel?.getWeather()
        }
    }
    private fun getCurrentTimeFormat():String{
        // Builds a 10-character hour key such as yyyyMMddHH, in the same GMT+0800 zone as the clock,
        // which getWeatherByHour looks for inside each entry's time string.
        val simpleDateFormat = SimpleDateFormat("yyyyMMddHH", Locale.CHINA)
        simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT+0800")
        val nowTime = System.currentTimeMillis()
        val nowDate = Date()
        nowDate.time = nowTime
        val date: String = simpleDateFormat.format(nowDate)
        Log.d(TAG, "initData: date:$date")
        return date
    }
    private fun checkWeather(){
        // Disposing first keeps calls from onResume and from every weather update from stacking
        // timers.
        timeCheckDisposable?.dispose()
        // The first emission comes after five minutes, then one every five minutes. Views are
        // written on the main thread.
        timeCheckDisposable = Observable.interval(5,5, TimeUnit.MINUTES)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val now = getCurrentTimeFormat()
                val weather = getWeatherByHour(now)
                weather?.let {
                    // For example, a temperature of 26 shows as 26℃.
                    binding?.tvTemp?.text = "${it.temperature}℃"
                    binding?.tvWeather?.text = it.weather
                }
            }
    }
    // Retries every 3 seconds, at most 10 times, until the current hour's weather is found
    private suspend fun setBootWeather(){
        withContext(Dispatchers.IO) {
            var retry = true
            var count = 0
            // At most 10 tries, each after a 3 second wait, so about 30 seconds in total, stopping
            // at the first match.
            while (retry && count < 10) {
                delay(3000)
                count++
                val now = getCurrentTimeFormat()
                val weather = getWeatherByHour(now)
                weather?.let {
                    // Switches back to the main thread just for the view writes, then clears retry
                    // to end the loop.
                    withContext(Dispatchers.Main){
                        binding?.tvTemp?.text = "${weather.temperature}℃"
                        binding?.tvWeather?.text = weather.weather
                    }
                    retry = false
                }
            }
        }
    }
    /**
     * Returns the first entry whose time string contains the key as a substring, so text before or
     * after the key still matches. With duplicates the earliest entry wins. With a null or empty
     * list it returns null.
     */
    private fun getWeatherByHour(currentTime: String):QnWeatherHour?{
        weatherList?.let {
            for(weather in it) {
                if (weather.time.contains(currentTime)) {
                    return weather
                }
            }
        }
        return null
    }

    private fun setAgentInfo() {
        AgentUtil.getAgentInfo(requireContext())?.data?.agent?.let {
            // The text is set only when every link of the chain is non-null; otherwise the
            // layout's own text stays.
            binding?.tvHotelName?.text = String.format("%s", it.agentName)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        networkIcon = null
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Focus on this icon drives the slide of the whole layoutSettings row. The icon gets a 20
     * pixel left margin.
     */
    private fun addSettingView(networkIcon: TitleSettingsIcon) {
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.leftMargin = 20
        networkIcon.onFocusChangeListener = View.OnFocusChangeListener { view, b ->
            Log.d(TAG, "addSettingView:" + b + " ")
            if (b) {
                showLayout()
            } else {
                hideLayout()
            }
        }
        binding?.layoutSettings?.addView(networkIcon, params)
    }

    private fun showLayout() {
        // Ignores repeated focus events while the row is already sliding in.
        if (isShowAnimationRunning) {
            return
        }
        // Alpha goes back to 1 because the end of the hide animation set it to 0.
        binding?.layoutSettings?.alpha = 1.0f
        binding?.layoutSettings?.startAnimation(showItems)
    }


    private fun hideLayout() {
        if (isHideAnimationRunning) {
            return
        }
        binding?.layoutSettings?.startAnimation(hideItems)
    }



    private fun initAnimation() {
        // The two animations swap their third and fourth values, so hide plays show in reverse.
        // Both last 400.
        showItems = AnimationUtil.getTranslateAnimation(
            0.0f,
            0.0f,
            -1.0f,
            0.0f,
            400,
            BounceInterpolator()
        )
        hideItems = AnimationUtil.getTranslateAnimation(
            0.0f,
            0.0f,
            0.0f,
            -1.0f,
            400,
            AnticipateOvershootInterpolator()
        )
        showItems?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                isHideAnimationRunning = false
                isShowAnimationRunning = true
            }

            override fun onAnimationEnd(animation: Animation) {
                isShowAnimationRunning = false
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        hideItems?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                isShowAnimationRunning = false
                isHideAnimationRunning = true
            }

            override fun onAnimationEnd(animation: Animation) {
                isHideAnimationRunning = false
                // A finished animation without fill-after returns the view to its laid-out place,
                // so alpha 0 is what keeps the row hidden after sliding out.
                binding?.layoutSettings?.alpha = 0.0f
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
    }

    companion object {
        private const val TAG = "MeituanTitleFragment"
    }

}
