/*
 * Shows a launcher face with a horizontal navigation bar at the bottom that picks the page shown
 * in a ViewPager2, plus a background of video, images or a default picture played through
 * BackgroundPlayManager. Data comes from faceViewModel: the navigation response sets theme colours
 * and builds both adapters from one module list, and each background bean is stored and applied
 * after a short delay. LED events and LED status checks release the background or apply it again.
 * onCreateView must run initView and then initData, because initData uses binding with !!, and the
 * EventBus registration made there is undone in onDestroyView.
 */
package com.dorberio.launcher.ui.fragment.face6

import android.animation.ObjectAnimator
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView

import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import com.example.utils.AppConfig
import com.owen.tvrecyclerview.widget.TvRecyclerView
import com.owen.tvrecyclerview.widget.V7LinearLayoutManager
import com.dorberio.launcher.R
import com.dorberio.launcher.adapter.FaceSixthNaviAdapter
import com.dorberio.launcher.adapter.FaceSixthPageAdapter
import com.dorberio.launcher.bean.Event
import com.dorberio.launcher.bean.FaceData
import com.dorberio.launcher.bean.FaceModule
import com.dorberio.launcher.bean.SixthFaceBackgroundBean
import com.dorberio.launcher.bean.ThemeX
import com.dorberio.launcher.databinding.FragmentLayoutSixthFaceBinding
import com.dorberio.launcher.utils.BackgroundPlayManager
import com.dorberio.launcher.utils.EventData
import com.dorberio.launcher.utils.OnItemListener
import com.dorberio.launcher.utils.RgbColor2HexUtil
import com.dorberio.launcher.utils.VideoPlayerGet
import com.dorberio.launcher.utils.WallpaperUtil
import com.dorberio.netlib.imageload.ImageLoadUtil

import com.dorberio.library.utils.LogUtils

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hilt injects backgroundPlayManager. The fragment also listens to global focus changes so it can
 * move the focus border onto the focused view.
 */
@AndroidEntryPoint
class FaceSixthFragment : Hilt_FaceSixthFragment(), ViewTreeObserver.OnGlobalFocusChangeListener {
    companion object {
        private val TAG = "FaceSixthFragment"
    }

    /**
     * Last bean from liveDataBackground. It is applied again on resume, on "led_on" and when the
     * LED comes back on.
     */
    private var backgroundBean: SixthFaceBackgroundBean? = null

    @Inject
    lateinit var backgroundPlayManager: BackgroundPlayManager
    /**
     * Non-null only between onCreateView and onDestroyView. Calls that use binding!! must stay
     * inside that window.
     */
    internal var binding: FragmentLayoutSixthFaceBinding? = null
    /**
     * Module at the navigation position last selected, set in onItemSelected.
     */
    private var selectNaviBean: FaceModule? = null
    /**
     * Pending delayed background apply. It is disposed before each new one, so only the newest
     * bean is applied.
     */
    private var setBgDisposable: Disposable? = null
    /**
     * Pending release scheduled by "close_led". "led_on" or another "close_led" cancels it.
     */
    private var releaseDisposable: Disposable? = null
    /**
     * Latest navigation response. setBackground reads its background path and onItemSelected reads
     * its moduleList.
     */
    private var faceData: FaceData? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Event.Normal?) {
        if (event != null && !TextUtils.isEmpty(event.tag)) {
            when (event.tag) {
                "close_led" -> {
                    Log.d(TAG, "led close")
                    releaseDisposable?.dispose()
                    releaseDisposable = Observable.timer(4L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe { backgroundPlayManager?.release() }
                            .also { it.addTo(compositeDisposable) }
                }
                "led_on" -> {
                    releaseDisposable?.dispose()
                    backgroundBean?.let { setBackground(it) }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Sets the wallpaper from a drawable once per fragment creation, only when the private
        // config allows it.
        super.onCreate(savedInstanceState)
        //壁纸
        if (AppConfig.getPrivateConfig().isSupportSetWallPaper) {
            val wallpaperBitmap = BitmapFactory.decodeResource(this.resources, R.drawable.business_bg)
            WallpaperUtil.setWallpaper(context, wallpaperBitmap)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates the binding first, because initView and initData both read it.
        binding = FragmentLayoutSixthFaceBinding.inflate(inflater, container, false)
        initView()
        //设置数据
        initData()
        return binding?.root!!
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: ")
        // The focus listener is added here and removed in both onPause and onStop. Removing it a
        // second time does nothing.
        setPageIsResume(true)
        //监听焦点变化以移动焦点框
        binding?.root?.viewTreeObserver?.addOnGlobalFocusChangeListener(this)

        //设置背景,  获取一个灯的状态
        backgroundBean?.let { setBackground(it) }
        checkLedStatus()
    }

    override fun onStop() {
        super.onStop()
        binding?.root?.viewTreeObserver?.removeOnGlobalFocusChangeListener(this)
    }

    override fun onPause() {
        super.onPause()
        setPageIsResume(false)
        binding?.root?.viewTreeObserver?.removeOnGlobalFocusChangeListener(this)
        // Playback stops on pause. onResume restarts it from backgroundBean.
        backgroundPlayManager?.release()
    }

    private fun initView() {
        getFocusBorder()//初始化边界焦点管理

        //== 设置标题栏,
        parentFragmentManager.beginTransaction().replace(R.id.fl_title_container, SixthFaceTitleFragment()).commitAllowingStateLoss()

        // 内容页本身不获取焦点
        binding?.viewPagerContent?.isFocusable = false
        binding?.viewPagerContent?.isClickable = false
        // The first child of a ViewPager2 is its internal RecyclerView. Turning off its clipping
        // lets scaled, focused items draw outside their bounds.
        if ((binding?.viewPagerContent?.childCount ?: 0) > 0) {
            binding?.viewPagerContent?.getChildAt(0)?.isFocusable = false
            // 禁用子View的裁剪模式
            (binding?.viewPagerContent?.getChildAt(0) as ViewGroup).apply {
                clipChildren = false
                clipToPadding = false
            }
        }

        // 底部导航栏的布局
        val layoutManaNavi = V7LinearLayoutManager(activity)
        layoutManaNavi.orientation = V7LinearLayoutManager.HORIZONTAL
        binding?.trvNavi?.layoutManager = layoutManaNavi
        binding?.trvNavi?.setSpacingWithMargins(0, 0)
        binding?.trvNavi?.setMenu(true)


        binding?.trvNavi?.setOnItemListener(object : OnItemListener() {
            override fun onItemSelected(parent: TvRecyclerView, itemView: View, position: Int) {
                // Both adapters are built from the same moduleList, so a navigation index is also
                // the matching page index.
                binding?.viewPagerContent?.setCurrentItem(position)
                selectNaviBean = faceData?.moduleList?.get(position)
            }
        })
        //设置上下显示的viewPager外层
        binding?.viewPagerContent?.offscreenPageLimit = 1
        //锁定控制权
        binding?.viewPagerContent?.isUserInputEnabled = false
        binding?.viewPagerContent?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // Broadcasts each scroll state so other components can react to page movement.
                EventBus.getDefault().post(EventData("view_pager_scroll_state", state))
            }
        })
    }

    private fun initData() {
        // Paired with unregister in onDestroyView. EventBus throws if the same subscriber is
        // registered twice.
        EventBus.getDefault().register(this)

        //设置播放背景
        val instance = VideoPlayerGet.getPlayer(binding!!.videoView)
        backgroundPlayManager.setShowView(instance!!, binding!!.ivBg)
        // For each response, the theme's default background colour, or transparent, is painted on
        // the logo, the spacers and the navigation bar. Both adapters are then rebuilt, and the
        // logo is loaded.
        faceViewModel?.liveDataNavi?.observe(viewLifecycleOwner) { response: FaceData?->

            this.faceData= response
            val theme: ThemeX = response!!.theme.theme
            binding!!.ivLogo.setBackgroundColor(RgbColor2HexUtil.getColor(theme.bgColorDefault, Color.TRANSPARENT))
            binding!!.viewSpace.setBackgroundColor(RgbColor2HexUtil.getColor(theme.bgColorDefault, Color.TRANSPARENT))
            binding!!.viewSpaceLeft.setBackgroundColor(RgbColor2HexUtil.getColor(theme.bgColorDefault, Color.TRANSPARENT))
            binding!!.trvNavi.setBackgroundColor(RgbColor2HexUtil.getColor(theme.bgColorDefault, Color.TRANSPARENT))

            binding!!.trvNavi.adapter = FaceSixthNaviAdapter(response.moduleList, theme)
            binding!!.viewPagerContent.adapter = FaceSixthPageAdapter(this@FaceSixthFragment, response.moduleList)

            // Moves focus to the navigation bar after 4 seconds. Each response schedules its own
            // request.
            Observable.timer(4000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    binding?.trvNavi?.requestFocus()
                }
                .addTo(compositeDisposable)

            //加载logo
            ImageLoadUtil.getInstance().loadImage(context, response.logo?.file_path, binding!!.ivLogo)
        }

        //第一次加载页面,设置数据
        context?.let { faceViewModel?.getFaceData(6) }

        // Example: beans that arrive 200 ms apart cancel each other, so only the second is
        // applied, 700 ms after the first arrived.
        faceViewModel?.liveDataBackground?.observe(viewLifecycleOwner) { backgroundBean: SixthFaceBackgroundBean? ->
            this@FaceSixthFragment.backgroundBean = backgroundBean
            setBgDisposable?.dispose()
            setBgDisposable = Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe { setBackground(backgroundBean!!) }
        }

        // Collects while the view lifecycle is alive. true slides the bottom bar in and false
        // slides it out.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                faceViewModel?.titleBarShow?.collect {
                    LogUtils.d(TAG, "show title bar:$it")
                    if (it) showBottomNavi() else hideBottomNavi()
                }
            }

        }
    }

    //<editor-fold desc="背景处理">
    private fun setBackground(sixthFaceBackgroundBean: SixthFaceBackgroundBean) {

        // A non-zero defaultBgResId selects default mode. The face's own background path wins over
        // the resource id, and nothing else is applied.
        if (sixthFaceBackgroundBean.defaultBgResId != 0) {
            if (!TextUtils.isEmpty(faceData?.background?.file_path)) {
                backgroundPlayManager?.setDefaultBg(0, faceData?.background?.file_path)
            } else {
                backgroundPlayManager?.setDefaultBg(sixthFaceBackgroundBean.defaultBgResId, "")
            }
            return
        }
        // Exactly one image with no video is shown as a static image. A null list, several images
        // or a video all go to resetSource.
        if (sixthFaceBackgroundBean.imgList != null && sixthFaceBackgroundBean.imgList.size == 1 && TextUtils.isEmpty(sixthFaceBackgroundBean.videoUrl)) {
            backgroundPlayManager.setDefaultBg(0, sixthFaceBackgroundBean.imgList[0])
        } else {
            backgroundPlayManager?.resetSource(sixthFaceBackgroundBean.imgList, sixthFaceBackgroundBean.videoUrl, sixthFaceBackgroundBean.videoMd5)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops event delivery and drops the binding and focus border, so later callbacks see
        // null.
        EventBus.getDefault().unregister(this)
        binding = null
        mFocusBorder?.setVisible(false)
        mFocusBorder = null
    }


    /**
     * Slides the bottom container down off screen.
     */
    internal fun hideBottomNavi() {
        binding!!.apply {
            outAnimation(rlBottomContainer)
        }
    }

    /**
     * Slides the bottom container back in and gives focus to the navigation bar.
     */
    internal fun showBottomNavi() {
        binding!!.apply {
            inAnimation(rlBottomContainer)
            //底部获取焦点
            binding!!.trvNavi.requestFocus()
        }
    }
    private fun outAnimation(vararg view: View) {
        for (view in view) {
            // Moves each view down by the navigation height over 400 ms. inAnimation returns views
            // to 0, and several views animate in parallel.
            val animator = ObjectAnimator.ofFloat(view, "translationY", resources.getDimension(R.dimen.face_6_navi_height))
            animator.duration = 400
            animator.start()
        }
    }

    private fun inAnimation(vararg view: View) {
        for (view in view) {
            val animator = ObjectAnimator.ofFloat(view, "translationY", 0f)
            animator.duration = 400
            animator.start()
        }
    }

    /**
     * ImageButton extends ImageView, so its branch must come first. Otherwise every ImageButton
     * would get the 1.1 scale. Only iv_live moves the border, and other ImageButtons leave it
     * where it is. Views of any other type hide the border.
     */
    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        if (newFocus == null) {
            return
        }
        Log.d(TAG, "onGlobalFocusChanged: $newFocus")
        if (newFocus is FrameLayout) {
            onMoveFocusBorder(newFocus!!, 1.1f, 10f)
        } else if (newFocus is ImageButton) {
            when (newFocus.getId()) {
                R.id.iv_live -> onMoveFocusBorder(newFocus!!, 1.0f, 10f)
            }
        } else if (newFocus is ImageView) {
            onMoveFocusBorder(newFocus, 1.1f, 10f)
        } else {
            mFocusBorder?.setVisible(false)
        }
    }

    /**
     * Starts true. It holds the last known LED state so the background restarts only when the LED
     * goes from off to on.
     */
    private var mIsLedOn: Boolean = true

    /**
     * LED off means release playback and record it. LED back on with a stored bean means record it
     * and apply the background again.
     */
    private fun checkLedStatus() {
        getLedStatus { isLedOn ->
            if (!isLedOn) {
                mIsLedOn = false
                backgroundPlayManager?.release()
            } else if (this.backgroundBean != null && !mIsLedOn) {
                mIsLedOn = true
                setBackground(this.backgroundBean!!)
            }
        }
    }
}
