/*
 * Base class for fragments with a title bar marquee. A subclass passes its AutoScrollTextView to
 * showHomeHorseRaceLamp, which shows or hides the view whenever the boolean flow from the
 * activity-scoped LauncherViewModel emits. horseRaceLampUtil is an injected field, so it must be
 * filled before that method runs.
 */
package com.dorberio.launcher.ui.fragment

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dorberio.launcher.hotel.BaseFragment
import com.dorberio.launcher.utils.HorseRaceLampUtil
import com.dorberio.launcher.utils.setInVisible
import com.dorberio.launcher.utils.setVisible
import com.dorberio.launcher.viewmodel.LauncherViewModel
import com.dorberio.library.widgets.AutoScrollTextView
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * 有标题栏使用 标题跑马灯之类的
 */
open class TitleBaseFragment : BaseFragment() {
    private var launcherViewModel: LauncherViewModel? = null
    @Inject
    lateinit var horseRaceLampUtil: HorseRaceLampUtil

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when no activity is attached at onCreate; showHomeHorseRaceLamp then returns
        // without collecting.
        launcherViewModel = activity?.let {
            ViewModelProvider(it).get(
                LauncherViewModel::class.java
            )
        }
    }

    fun showHomeHorseRaceLamp(scrollTextView: AutoScrollTextView){
        // Runs in the fragment's lifecycleScope and ends when the fragment is destroyed; each call
        // starts another collector.
        lifecycleScope.launch {
            val shareFlow = launcherViewModel?.horseRaceLampHomeShow ?: return@launch
            shareFlow.collect {
                Log.d("MarqueeShow", "showHomeHorseRaceLamp: $it")
                // A true value shows the view and starts the marquee; a false value stops
                // scrolling and then hides the view.
                if (it){
                    scrollTextView.setVisible()
                    horseRaceLampUtil.showLauncherHorsRaceLamp(scrollTextView)
                } else {
                    scrollTextView.stopScroll()
                    scrollTextView.setInVisible()
                }
            }
        }
    }
}
