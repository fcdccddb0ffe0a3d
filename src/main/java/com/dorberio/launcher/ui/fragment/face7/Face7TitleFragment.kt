/*
 * Builds the top bar, made up of a clock, a weekday label, a scrolling intro text and a settings
 * row that slides in only while its icon has focus. The bar is hidden from the start by running
 * the hide animation. Focus changes on the settings icon call showLayout or hideLayout. The two
 * animation listeners flip the two running flags, swap the clock and date visibility, and fade the
 * row with alpha. The flags stop the same animation from restarting while it is already running.
 */
package com.dorberio.launcher.ui.fragment.face7

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnticipateOvershootInterpolator
import android.view.animation.BounceInterpolator
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import com.example.utils.AnimationUtil
import com.dorberio.launcher.databinding.FragmentLayout7FaceTitleBinding
import com.dorberio.launcher.metro.view.TitleSettingsIcon
import com.dorberio.launcher.utils.GradientDrawableUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class Face7TitleFragment : Hilt_Face7TitleFragment() {

    companion object{
        private const val TAG = "Face7TitleFragment"
    }

    private var _binding: FragmentLayout7FaceTitleBinding? = null
    private val binding get() = _binding!!

    /**
     * Both animations are built once in initAnimation and reused on every focus change.
     */
    private var showItems: TranslateAnimation? = null // 展开的动画
    private var hideItems: TranslateAnimation? = null // 关闭的动画
    /**
     * These two flags are never both true: each animation's start callback clears the other flag.
     */
    private var isHideAnimationRunning = false  // 隐藏的动画正在执行
    private var isShowAnimationRunning = false  // 显示的动画正在执行
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG,"onCreate")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        _binding = FragmentLayout7FaceTitleBinding.inflate(inflater, container, false)
        initView()
        initData()
        return binding.root
    }

    fun initView() {
        // Both patterns are "HH:mm", so the clock shows 24-hour time whatever the system setting,
        // in a fixed GMT+0800 zone.
        binding.clock.format24Hour = "HH:mm"
        binding.clock.format12Hour = "HH:mm"
        binding.clock.timeZone = "GMT+0800"


        // 初始化设置栏的显示和隐藏动画
        initAnimation()
        addSettingView(TitleSettingsIcon(activity, TitleSettingsIcon.SETTING_CONTROLAPP))
        // Only the 12-hour pattern is set here, so the weekday pattern applies only when the
        // system is not in 24-hour mode.
        binding.tvDate.format12Hour = "EEEE "
        val gradientDrawable = GradientDrawableUtil.getGradientDrawable(Color.parseColor("#66000000"), Color.parseColor("#00ffffff"))
        binding.root.background = gradientDrawable
        // Runs the hide animation at creation; when it ends, the row is transparent and the clock
        // and date are visible.
        hideLayout()
    }

    fun initData(){
        showHomeHorseRaceLamp(binding.introTv)
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The focus listener is attached before the icon is added, so the first focus gain already
     * shows the row.
     */
    private fun addSettingView(settingsIcon: TitleSettingsIcon){
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.leftMargin = 20
        settingsIcon.onFocusChangeListener = View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
            if (hasFocus) {
                showLayout()
            } else {
                hideLayout()
            }
        }
        binding.layoutSettings.addView(settingsIcon, params)

    }


    /**
     * A second focus gain during the show animation is ignored; alpha is restored to 1 because the
     * hide animation leaves it at 0.
     */
    private fun showLayout() {
        if (isShowAnimationRunning) {
            return
        }
        binding.layoutSettings.alpha = 1f
        binding.layoutSettings.startAnimation(showItems)
    }

    /**
     * Skips the call if a hide animation is already running, which avoids restarting it on
     * repeated focus loss.
     */
    private fun hideLayout() {
        if (isHideAnimationRunning) {
            return
        }
        binding.layoutSettings.startAnimation(hideItems)
    }


    private fun initAnimation() {
        showItems = AnimationUtil.getTranslateAnimation(
            0f,
            0f,
            -1f,
            0f,
            400,
            BounceInterpolator()
        )
        // The third and fourth arguments are swapped compared with showItems, so hiding reverses
        // the show movement, with the same 400 and a different interpolator.
        hideItems = AnimationUtil.getTranslateAnimation(
            0f,
            0f,
            0f,
            -1f,
            400,
            AnticipateOvershootInterpolator()
        )

        //显示监听动画
        showItems?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                isHideAnimationRunning = false
                isShowAnimationRunning = true
                // The clock and date are hidden as the settings row slides in, so the two do not
                // overlap.
                binding.clock.visibility = View.INVISIBLE
                binding.tvDate.visibility = View.INVISIBLE
            }
            override fun onAnimationEnd(animation: Animation) {
                isShowAnimationRunning = false
            }
            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        //隐藏监听动画
        hideItems?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                isShowAnimationRunning = false
                isHideAnimationRunning = true
            }

            override fun onAnimationEnd(animation: Animation) {
                isHideAnimationRunning = false
                // The row is made transparent only after the slide-out ends, and then the clock
                // and date come back.
                binding.layoutSettings.alpha = 0f
                binding.clock.visibility = View.VISIBLE
                binding.tvDate.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
    }
}
