/*
 * Runs one face screen: a horizontal navigation strip drives a ViewPager2 of module pages, and a
 * background manager plays an image or video behind them. The view model feeds it. The navi
 * LiveData builds both adapters from one module list, tints the strip and loads the logo. The
 * background LiveData is debounced before setBackground chooses between a default image, a theme
 * video and network media. EventBus LED events, onResume's LED check and onPause stop or restart
 * the player. While the page is resumed, a global focus listener moves a focus border onto the
 * focused view, with a scale and radius chosen by view type.
 */
package com.dorberio.launcher.ui.fragment.face7

import android.animation.ObjectAnimator
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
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
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import com.example.utils.AppConfig
import com.owen.tvrecyclerview.widget.TvRecyclerView
import com.owen.tvrecyclerview.widget.V7LinearLayoutManager
import com.dorberio.launcher.R
import com.dorberio.launcher.adapter.Face7NaviAdapter
import com.dorberio.launcher.adapter.Face7PageAdapter
import com.dorberio.launcher.bean.Event
import com.dorberio.launcher.bean.FaceData
import com.dorberio.launcher.bean.FaceModule
import com.dorberio.launcher.bean.SixthFaceBackgroundBean
import com.dorberio.launcher.databinding.FragmentLayoutFace7Binding
import com.dorberio.launcher.utils.BackgroundPlayManager
import com.dorberio.launcher.utils.BootVideoCheckUtil
import com.dorberio.launcher.utils.EventData
import com.dorberio.launcher.utils.OnItemListener
import com.dorberio.launcher.utils.RgbColor2HexUtil
import com.dorberio.launcher.utils.VideoPlayerGet
import com.dorberio.launcher.utils.WallpaperUtil
import com.dorberio.launcher.widget.Face7TabView
import com.dorberio.launcher.widget.IjkVideoView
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

@AndroidEntryPoint
class Face7Fragment : Hilt_Face7Fragment(), ViewTreeObserver.OnGlobalFocusChangeListener {

    companion object{
        private const val TAG = "Face7Fragment"
    }

    /**
     * Set in onCreateView and cleared in onDestroyView. Calls made through binding?. do nothing
     * once the view is gone, but the binding!! sites throw.
     */
    private var _binding: FragmentLayoutFace7Binding? = null
    internal val binding get() = _binding
    /**
     * Holds the last bean from liveDataBackground, so onResume, "led_on" and the LED check can
     * reapply the background without waiting for a new emission.
     */
    private var backgroundBean: SixthFaceBackgroundBean? = null
    private var setBgDisposable: Disposable? = null
    /**
     * Holds the pending 4 s release started by "close_led". A later "led_on" or "close_led"
     * disposes it, so only the newest request takes effect.
     */
    private var ledReleaseDisposable: Disposable? = null

    @Inject
    lateinit var backgroundPlayManager: BackgroundPlayManager

    private var faceData : FaceData? = null
    private var selectNaviBean : FaceModule? = null
    
    // LED状态标志
    private var mIsLedOn: Boolean = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(data: Event.Normal?) {
        // Null events and empty tags are ignored.
        if (data == null || TextUtils.isEmpty(data.tag)) return
        when (data.tag) {
            "close_led" -> {
                Log.d(TAG, "led close")
                ledReleaseDisposable?.dispose()
                // The player is released 4000 ms after the event, not at once. The timer goes into
                // compositeDisposable, which onPause clears.
                val disposable = Observable.timer(4000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { backgroundPlayManager.release() }

                disposable.addTo(compositeDisposable)
                ledReleaseDisposable = disposable
            }
            "led_on" -> {
                ledReleaseDisposable?.dispose()
                // Does nothing if no background bean has arrived yet.
                backgroundBean?.let { setBackground(it) }
            }
        }
    }

    /**
     * 监听按键的点击事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKeyClickEvent(event: EventData) {
        when (event.key) {
            "key_click" -> {
                // The cast expects an Int payload for "key_click"; any other type throws
                // ClassCastException.
                val keyCode = event.data as Int
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment creation, and only when the private config allows it, using the
        // bundled business_bg drawable.
        if (AppConfig.getPrivateConfig().isSupportSetWallPaper) {
            val bitmap = BitmapFactory.decodeResource(resources, R.drawable.business_bg)
            WallpaperUtil.setWallpaper(context, bitmap)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without attaching. initView runs before initData, so the layout
        // manager and listeners exist before the observers assign adapters.
        _binding = FragmentLayoutFace7Binding.inflate(inflater, container, false)
        initView()
        initData()
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: ")
        setPageIsResume(true)
        // Added here and removed in onPause, so the border follows focus only while the page is
        // resumed.
        binding?.root?.viewTreeObserver?.addOnGlobalFocusChangeListener(this)
        // State 1 is passed on resume and 2 in onPause.
        backgroundPlayManager.setCurrentPageState(1)
        // Applied again on every resume, because onPause released the player.
        backgroundBean?.let {
            setBackground(it)
        }
        // 检查LED状态
        checkLedStatus()
    }

    /**
     * 检查LED状态并相应处理
     */
    private fun checkLedStatus() {
        // A false status releases the player and marks the LED off. A true status restarts
        // playback only if a bean exists and the LED was marked off. That avoids repeating the
        // setBackground call onResume has just made, since mIsLedOn starts true.
        getLedStatus { isled ->
            if (!isled) {
                // LED状态为false，关闭背景播放器
                mIsLedOn = false
                backgroundPlayManager.release()
            } else {
                // LED状态为true，恢复背景播放
                if (backgroundBean != null && !mIsLedOn) {
                    mIsLedOn = true
                    setBackground(backgroundBean!!)
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause: ")
        setPageIsResume(false)
        backgroundPlayManager.setCurrentPageState(2)
        // The debounce timer is not in the composite, so it is disposed here. Otherwise a pending
        // setBackground could restart the player after the release below.
        setBgDisposable?.dispose()
        backgroundPlayManager.release()
        binding?.root?.viewTreeObserver?.removeOnGlobalFocusChangeListener(this)
        // Cancels the pending LED release and the delayed focus request.
        compositeDisposable.clear()
    }

    private fun initView(){
        getFocusBorder()
        // commitAllowingStateLoss lets the commit go through even if state has already been saved.
        parentFragmentManager
            .beginTransaction()
            .replace(R.id.fl_title_container, Face7TitleFragment())
            .commitAllowingStateLoss()
        //禁止ViewPager2获取焦点
        binding?.viewPagerContent?.isFocusable = false
        binding?.viewPagerContent?.isClickable = false
        // Runs only if the pager already has a child. Clipping is turned off on that inner view
        // group so children can draw outside its bounds.
        if ((binding?.viewPagerContent?.childCount ?: 0) > 0){
            binding?.viewPagerContent?.getChildAt(0)?.isFocusable = false
            val group = binding?.viewPagerContent?.getChildAt(0) as ViewGroup
            group.clipChildren = false
            group.clipToPadding = false
        }
        val layoutManager = V7LinearLayoutManager(activity)
        layoutManager.orientation = V7LinearLayoutManager.HORIZONTAL
        binding?.trvNavi?.layoutManager = layoutManager
        binding?.trvNavi?.setSpacingWithMargins(0,0)
        binding?.trvNavi?.setMenu(true)
        // A navigation position maps straight to a pager position and a module. This works only
        // because both adapters are built from the same moduleList.
        binding?.trvNavi?.onItemListener = object : OnItemListener() {
            override fun onItemSelected(parent: TvRecyclerView?, itemView: View, position: Int) {
                binding?.viewPagerContent?.setCurrentItem(position)
                selectNaviBean = faceData?.moduleList?.get(position)
            }
        }
        //预加载的页面
        binding?.viewPagerContent?.offscreenPageLimit = 1
        binding?.viewPagerContent?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // Broadcasts every pager scroll-state change under "view_pager_scroll_state".
                EventBus.getDefault().post(EventData("view_pager_scroll_state",state))
            }
        })
    }

    private fun initData() {
        // Paired with unregister in onDestroyView.
        EventBus.getDefault().register(this)
        // The player and ivBg are handed to the manager before any background is applied.
        val videoPlayer = VideoPlayerGet.getPlayer(binding!!.ijkVideoView as IjkVideoView)
        backgroundPlayManager.setShowView(videoPlayer!!, binding!!.ivBg)

        val viewModel = getFaceViewModel()
        viewModel?.liveDataNavi?.observe(viewLifecycleOwner, { it ->
            faceData = it
            val theme = it.theme.theme
            // Posted so the adapter gets the strip's measured width. Focus is requested 1 s after
            // the adapter is set.
            binding?.trvNavi?.post {
                val mAdapter = Face7NaviAdapter(it.moduleList,theme, binding!!.trvNavi.width)
                binding?.trvNavi?.adapter = mAdapter
                val disposable = Observable.timer(1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        binding?.trvNavi?.requestFocus()
                    }
                disposable.addTo(compositeDisposable)
            }

            // mutate() lets the tint below change only this drawable instance, not other users of
            // the same resource.
            val drawable = context?.let { ContextCompat.getDrawable(it,R.drawable.face_7_title_bg)?.mutate() }
            // The theme's default background color is converted, falling back to transparent.
            val naviBgColor = RgbColor2HexUtil.getColor(theme.bgColorDefault,Color.TRANSPARENT)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawable?.setTint(naviBgColor)
            } else {
                val wrapped = drawable?.let { it1 -> DrawableCompat.wrap(it1) }
                wrapped?.let { it1 -> DrawableCompat.setTint(it1,naviBgColor) }
            }
            binding?.trvNavi?.background = drawable

            // Built from the same moduleList as the navigation adapter.
            val adapter = Face7PageAdapter(this,it.moduleList)
            binding?.viewPagerContent?.adapter = adapter

            //logo
            val imageLoader = ImageLoadUtil.getInstance()
            imageLoader.loadImage(context, it.logo?.file_path, binding?.ivLogo)

        })

        viewLifecycleOwner.lifecycleScope.launch {
            // Collected in the view lifecycle scope, so collection stops when the view is
            // destroyed. True shows the strip; false hides it.
            getFaceViewModel()?.titleBarShow?.collect { item ->
                LogUtils.d(TAG, "show title bar:$item")
                if (item){
                    showNavi()
                }else{
                    hideNavi()
                }
            }
        }

        if (context != null){
            // Requests data for face 7; results arrive through the observers above.
            viewModel?.getFaceData(7)
        }

        viewModel?.liveDataBackground?.observe(viewLifecycleOwner) { bean ->

            backgroundBean = bean
            // Disposing the previous timer before starting a new one means rapid background
            // updates apply only the latest bean, 500 ms after it arrives. This timer is not in
            // compositeDisposable; onPause disposes it directly.
            setBgDisposable?.dispose()
            setBgDisposable = Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    setBackground(bean)
                }

        }

    }

    private fun setBackground(background: SixthFaceBackgroundBean) {
        // A nonzero defaultBgResId selects the default branch. With app_type 2 and a non-blank
        // md5, the theme video plays once the boot video check calls back. With app_type 2 and a
        // blank md5, the resource image is shown. With any other app_type, a non-empty theme img
        // is shown as a path (resId 0); otherwise the resource image is shown.
        if (background.defaultBgResId != 0){ //背景是默认的图片
            if (faceData?.theme?.theme?.app_type != 2){ //app_type不是动画类型显示默认图片
                if (!faceData?.theme?.theme?.img.isNullOrEmpty()){
                    backgroundPlayManager.setDefaultBg(0, faceData?.theme?.theme?.img)
                }else{
                    backgroundPlayManager.setDefaultBg(background.defaultBgResId, "")
                }

            }else{
                val videoPath = faceData?.theme?.theme?.video_path
                val videoMD5 = faceData?.theme?.theme?.video_md5
                if (videoMD5.isNullOrBlank()){
                    backgroundPlayManager.setDefaultBg(background.defaultBgResId, "")
                }else{
                    BootVideoCheckUtil().isBootVideoFinish(context){
                        backgroundPlayManager.resetSource(null, videoPath, videoMD5, true)
                    }

                }

            }
        }else{ //背景是网络图
            // Exactly one image and no video show a static image. Any other combination passes the
            // image list, video URL and md5 to resetSource.
            if (background.imgList?.size == 1 && TextUtils.isEmpty(background.videoUrl)){
                backgroundPlayManager.setDefaultBg(0, background.imgList[0])
            }else{
                backgroundPlayManager.resetSource(background.imgList, background.videoUrl, background.videoMd5)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        _binding = null
        // Hides the border and drops it with the view.
        mFocusBorder?.setVisible(false)
        mFocusBorder = null
    }

    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        // Branch order matters. Face7TabView is checked inside the RelativeLayout branch.
        // ImageButton comes before ImageView because it is a subclass, so an ImageButton other
        // than iv_live leaves the border where it was.
        if (newFocus == null) return
        when (newFocus) {
            is FrameLayout -> {
                onMoveFocusBorder(newFocus, 1.1f, 10f)
            }
            is ConstraintLayout -> {
                onMoveFocusBorder(newFocus, 1.1f, 10f)
            }
            is RelativeLayout -> {
                if (newFocus is Face7TabView) {
                    mFocusBorder?.setVisible(false)
                } else {
                    onMoveFocusBorder(newFocus, 1.05f, 15f)
                }
            }
            is ImageButton -> {
                if (newFocus.id == R.id.iv_live) {
                    onMoveFocusBorder(newFocus, 1f, 10f)
                }
            }
            is ImageView -> {
                onMoveFocusBorder(newFocus, 1.1f, 10f)
            }
            else -> {
                mFocusBorder?.setVisible(false)
            }
        }
    }

    /**
     * Slides the bottom container up, off its position.
     */
    internal fun hideNavi() {
        outAnimation(binding!!.rlBottomContainer)
    }


    internal fun showNavi() {
        inAnimation(binding!!.rlBottomContainer)
        // Focus is requested now and again on the next pass of the view's message queue.
        binding!!.trvNavi.post{
            binding!!.trvNavi.requestFocus()
        }

        binding!!.trvNavi.requestFocus()
    }


    /**
     *  导航栏向上移出的动画
     */
    private fun outAnimation(vararg view: View) {
        for (v in view) {
            // The target is absolute, so repeated hides do not add up. For example, a logo height
            // of 100 px and a title height of 60 px give -160.
            val animator = ObjectAnimator.ofFloat(
                v,
                "translationY",
                -(resources.getDimension(R.dimen.face_7_logo_height) + resources.getDimension(R.dimen.face_6_title_height))
            )
            animator.duration = 400
            animator.start()
        }
    }

    /**
     * 导航栏移回原位的动画
     */
    private fun inAnimation(vararg view: View) {
        for (v in view) {
            // Returns to 0 over the same 400 ms the hide animation uses.
            val animator = ObjectAnimator.ofFloat(v, "translationY", 0f)
            animator.duration = 400
            animator.start()
        }
    }

}
