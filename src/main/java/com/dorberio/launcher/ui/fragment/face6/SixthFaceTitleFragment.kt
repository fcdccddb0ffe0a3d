/*
 * Draws a title bar with a clock, a date and a scrolling intro line over a dark-to-clear gradient,
 * plus a row of settings icons that slides in and out. Focus on a settings icon drives the row:
 * gaining focus plays the show animation, and losing it plays the hide animation. Each animation
 * has a flag that is set when it starts and cleared when it ends, so the same animation cannot
 * restart while it runs. The clock and date are hidden when a show starts and reappear only when a
 * hide finishes.
 */
package com.dorberio.launcher.ui.fragment.face6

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
import com.dorberio.launcher.databinding.FragmentLayoutSixthFaceTitleBinding
import com.dorberio.launcher.metro.view.TitleSettingsIcon
import com.dorberio.launcher.utils.GradientDrawableUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SixthFaceTitleFragment : Hilt_SixthFaceTitleFragment() {
    private var _binding: FragmentLayoutSixthFaceTitleBinding? = null
    private val binding get() = _binding!!

    private var showItems: TranslateAnimation? = null
    private var hideItems: TranslateAnimation? = null

    private var isShowAnimationRunning = false
    private var isHideAnimationRunning = false

    companion object {
        private const val TAG = "SixthFaceTitleFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLayoutSixthFaceTitleBinding.inflate(inflater, container, false)
        initView()
        initData()
        return binding.root
    }

    fun initView() {
        // Both formats use HH:mm, so the clock shows 24-hour time whatever the system setting, in
        // the fixed GMT+08:00 zone set below.
        binding.clock.format24Hour = "HH:mm"
        binding.clock.format12Hour = "HH:mm"
        binding.clock.setTimeZone("GMT+0800")
        initAnimation()
        addSettingView(TitleSettingsIcon(activity, TitleSettingsIcon.SETTING_CONTROLAPP))
        binding.tvDate.format12Hour = "EEEE MM \u6708dd\u65e5"
        // The gradient runs from black at 0x66 alpha (about 40% opaque) to fully transparent
        // white.
        binding.root.background = GradientDrawableUtil.getGradientDrawable(
            Color.parseColor("#66000000"), Color.parseColor("#00ffffff")
        )

        // The row starts hidden: the hide animation plays once at creation, and its end sets the
        // row's alpha to 0 and shows the clock and date.
        hideLayout()
    }

    fun initData() {
        showHomeHorseRaceLamp(binding.introTv)
    }

    override fun onDestroyView() {
        // Stops any running slide while the binding is still set, before it is cleared.
        binding.layoutSettings.clearAnimation()
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun addSettingView(settingsIcon: TitleSettingsIcon) {
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Layout margins are in pixels, so this gap does not scale with screen density.
        layoutParams.leftMargin = (20)
        settingsIcon.onFocusChangeListener = View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
            Log.d(TAG, "addSettingView:$hasFocus ")
            if (hasFocus) {
                showLayout()
            } else {
                hideLayout()
            }
        }
        binding.layoutSettings.addView(settingsIcon, layoutParams)
    }

    private fun showLayout() {
        // Repeats of a show already in progress are ignored, but a show requested during a hide
        // still starts and takes over.
        if (isShowAnimationRunning) return
        // Restores the alpha that the last finished hide left at 0; otherwise the row would slide
        // in invisible.
        binding.layoutSettings.alpha = 1.0f
        binding.layoutSettings.startAnimation(showItems)
    }

    private fun hideLayout() {
        if (isHideAnimationRunning) return
        binding.layoutSettings.startAnimation(hideItems)
    }

    private fun initAnimation() {
        // Show and hide use mirrored endpoints (-1 to 0 and 0 to -1) with the same duration
        // argument; the bounce shapes the arrival and the anticipate-overshoot shapes the
        // departure.
        showItems = AnimationUtil.getTranslateAnimation(
            0f, 0f, -1f, 0f, 400, BounceInterpolator()
        )
        hideItems = AnimationUtil.getTranslateAnimation(
            0f, 0f, 0f, -1f, 400, AnticipateOvershootInterpolator()
        )
        showItems?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // Clearing the opposite flag here means a hide cut short by this show cannot block
                // later hides.
                isHideAnimationRunning = false
                isShowAnimationRunning = true
                binding.clock.visibility = View.INVISIBLE
                binding.tvDate.visibility = View.INVISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                isShowAnimationRunning = false
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        hideItems?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // Likewise, a show cut short by this hide cannot block later shows.
                isShowAnimationRunning = false
                isHideAnimationRunning = true
            }

            override fun onAnimationEnd(animation: Animation) {
                isHideAnimationRunning = false
                binding.layoutSettings.alpha = 0f
                binding.clock.visibility = View.VISIBLE
                binding.tvDate.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

}
