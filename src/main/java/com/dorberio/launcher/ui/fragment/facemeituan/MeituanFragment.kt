/*
 * Hosts a screen with a horizontal navigation row and a view pager of page fragments, both built
 * from the navigation list the view model publishes. initData registers for event bus messages and
 * observes the view model's live data for the list, background, font, room-binding QR code,
 * authorization state and room-bind status, then requests data and starts the network check. Focus
 * changes anywhere under the root view move a shared focus border, and selecting a navigation item
 * switches the pager page. Timers for focus and network-speed requests are held as disposables and
 * disposed in onDestroyView, where the event bus registration is also undone.
 */
package com.dorberio.launcher.ui.fragment.facemeituan

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.example.utils.AppConfig
import com.owen.tvrecyclerview.widget.TvRecyclerView
import com.owen.tvrecyclerview.widget.V7LinearLayoutManager
import com.dorberio.launcher.R
import com.dorberio.launcher.adapter.FaceMeituanNaviAdapter
import com.dorberio.launcher.adapter.FaceMeituanPageAdapter
import com.dorberio.launcher.bean.EventBusData
import com.dorberio.launcher.bean.FaceMeituanData
import com.dorberio.launcher.databinding.FragmentLayoutMeituanBinding
import com.dorberio.launcher.utils.LauncherBehaviorReportUtil
import com.dorberio.launcher.utils.MTUnAuthorizationDialog
import com.dorberio.launcher.utils.OnItemListener
import com.dorberio.launcher.utils.WallpaperUtil
import com.dorberio.launcher.utils.ZxingUtil
import com.dorberio.library.utils.ScreenUtils
import com.dorberio.netlib.imageload.ImageLoadUtil

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MeituanFragment : FaceMeituanBaseFragment<FragmentLayoutMeituanBinding>(),
    ViewTreeObserver.OnGlobalFocusChangeListener {
    private var naviList: List<FaceMeituanData>? = null
    private var naviAdapter: FaceMeituanNaviAdapter? = null
    /**
     * Font path from the home font live data, kept so that a navigation adapter created later by
     * the list observer gets the same font, whichever observer fires first.
     */
    private var ttfPath: String? = null

    //room bind qrcode
    private var dialog: AlertDialog? = null
    /**
     * Created on first show and set back to null on cancel, so a later show builds a fresh one.
     */
    private var meituanAuthorizationDialog: MTUnAuthorizationDialog? = null
    /**
     * Pending one-second timer that moves focus into the navigation row; disposed in onDestroyView
     * so it cannot fire against a destroyed view.
     */
    private var requestFocusDisposable: Disposable? = null
    /**
     * Pending delayed request for the network speed config; replaced on each state-1 network
     * change.
     */
    private var netSpeedDisposable: Disposable? = null

    /**
     * Runs on the main thread because both branches touch dialogs; registration happens in
     * initData and is undone in onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventBusData: EventBusData<Any>) {
        when (eventBusData.key) {
            "cancel_meituan_qrcode_dialog" -> {
                // Clearing the reference after dismiss keeps showCustomLockDialog from dismissing
                // the same dialog again; a toast follows and verify is requested again.
                dialog?.dismiss()
                dialog = null
                Toast.makeText(context, "绑定房间成功", Toast.LENGTH_SHORT).show()
                meituanViewModel?.verify()
            }

            "meituan_authorization_dialog" ->{
                meituanViewModel?.cancelUnAuthorizationDialog()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only when the private config allows it, the bundled business background is decoded and
        // set as the wallpaper, once per fragment creation.
        if (AppConfig.getPrivateConfig().isSupportSetWallPaper) {
            val bitmap = BitmapFactory.decodeResource(
                resources,
                R.drawable.business_bg
            )
            WallpaperUtil.setWallpaper(context, bitmap)
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentLayoutMeituanBinding {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        return FragmentLayoutMeituanBinding.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        setPageIsResume(true)
        // Removing before adding keeps a single registration, since onResume can run again after
        // onPause without onStop in between.
        binding?.root?.getViewTreeObserver()?.removeOnGlobalFocusChangeListener(this)
        binding?.root?.getViewTreeObserver()?.addOnGlobalFocusChangeListener(this)
    }

    override fun onStop() {
        super.onStop()
        // Paired with onResume; the listener stays during onPause, so focus tracking continues
        // while paused but still visible.
        binding?.root?.getViewTreeObserver()?.removeOnGlobalFocusChangeListener(this)
    }

    override fun onPause() {
        super.onPause()
        setPageIsResume(false)
    }

    override fun initView() {
        getFocusBorder()
        // commitAllowingStateLoss lets the title transaction go through even if state was already
        // saved, instead of throwing.
        parentFragmentManager.beginTransaction()
            .replace(R.id.fl_title_container, FaceMeituanTitleFragment()).commitAllowingStateLoss()
        binding?.viewPagerContent?.isFocusable = false
        binding?.viewPagerContent?.isClickable = false

        // Guarded by the child count; turning off clipping on the pager's first child lets its
        // children draw outside their bounds.
        if ((binding?.viewPagerContent?.childCount ?: 0) > 0) {
            binding?.viewPagerContent?.getChildAt(0)?.isFocusable = false
            val viewGroup = binding?.viewPagerContent?.getChildAt(0) as ViewGroup
            viewGroup.clipChildren = false
            viewGroup.clipToPadding = false
        }

        val layoutManager = V7LinearLayoutManager(activity)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        binding?.trvNavi?.layoutManager = layoutManager
        binding?.trvNavi?.setSpacingWithMargins(0, 0)
        binding?.trvNavi?.setMenu(true)
        binding?.trvNavi?.setOnItemListener(object : OnItemListener() {
            override fun onItemSelected(parent: TvRecyclerView, itemView: View, position: Int) {
                // Selection, not click, drives the pager: moving focus along the row shows the
                // page at the same index, so the row and the page adapter must share list order.
                binding?.viewPagerContent?.currentItem = position
                val meituanData = naviList?.get(position)
                LauncherBehaviorReportUtil.report("view_select", "MeituanFragment", null, null, meituanData?.module_name)
            }
        })
        // Up to four pages on each side stay created, and input is disabled so pages change only
        // through the navigation row.
        binding?.viewPagerContent?.offscreenPageLimit = 4
        binding?.viewPagerContent?.setUserInputEnabled(false)
    }

    override fun initData() {
        Log.d(TAG, "initData: ")
        EventBus.getDefault().register(this)

        meituanViewModel?.liveDataNavi?.observe(viewLifecycleOwner, Observer { list ->
            Log.d(TAG, "initData: show module list")
            naviList = list
            //底部入口
            binding?.trvNavi?.post {
                // Read inside post so the row has had a layout pass before its width is handed to
                // the adapter.
                val width = binding?.trvNavi?.width
                naviAdapter = FaceMeituanNaviAdapter(list, width)
                naviAdapter?.setTextTtf(ttfPath)
                binding?.trvNavi?.adapter = naviAdapter
                // After one second, on the main thread, focus is requested on the row so the
                // remote starts in the navigation entries.
                requestFocusDisposable = Observable.timer(1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe {
                        binding?.trvNavi?.requestFocus()
                    }
            }
            //viewpager的子fragment
            val pagerAdapter = FaceMeituanPageAdapter(this, list)
            // Built from the same list as the row, so row index n matches page n.
            binding?.viewPagerContent?.adapter = pagerAdapter
        })

        meituanViewModel?.liveDataBackground?.observe(viewLifecycleOwner
        ) { url ->
            val load = ImageLoadUtil.getInstance()
            load.loadImage(activity, url, R.mipmap.default_tmp, binding?.ivBg)
        }

        //首页：字体
        meituanViewModel?.liveDataHomeTtf?.observe(viewLifecycleOwner) { url ->
            ttfPath = url
            // Covers the font arriving after the adapter exists; notifyDataSetChanged rebinds
            // every item with the new font. If the adapter is still null, ttfPath alone carries
            // it.
            naviAdapter?.setTextTtf(ttfPath)
            naviAdapter?.notifyDataSetChanged()
        }

        // Each URL is encoded as a square bitmap whose side comes from a dimension resource, or
        // 400 pixels when the context is gone; a null bitmap shows nothing.
        meituanViewModel?.liveDataQrcode?.observe(viewLifecycleOwner) { url ->
            val qrcodeSize =
                context?.getResources()?.getDimensionPixelSize(R.dimen.meituan_qrcode_width_height)
                    ?: 400
            val bitmap = ZxingUtil.createBitmap(url, qrcodeSize, qrcodeSize)
            if (bitmap != null) {
                context?.let { showCustomLockDialog(it, bitmap) }
            }
        }
        // Null values do nothing: true shows the dialog, false cancels it.
        meituanViewModel?.liveDataUnAuthorization?.observe(viewLifecycleOwner){ isShow ->
            if (isShow == true) {
                showUnAuthorizationDialog()
            }

            if (isShow == false){
                cancelUnAuthorizationDialog()
            }
        }

        // Only a true status triggers verify; false or null is ignored.
        meituanViewModel?.liveDataRoomBind?.observe(viewLifecycleOwner){ status ->
            if (status == true){
                meituanViewModel?.verify()
            }
        }

        //fetch data
        meituanViewModel?.getFaceData(false)
        checkNetWork()
    }

    private fun showUnAuthorizationDialog(){
        if (meituanAuthorizationDialog == null){
            meituanAuthorizationDialog = MTUnAuthorizationDialog()
        }
        meituanAuthorizationDialog?.show(context)
    }

    private fun cancelUnAuthorizationDialog(){
        meituanAuthorizationDialog?.cancel()
        meituanAuthorizationDialog = null
    }
    override fun onNetStateChanged(netState: Int) {
        super.onNetStateChanged(netState)
        // Other states do nothing.
        if (netState == 1) {
            Log.d(TAG, "onEvent: net enable")
            // Data is refetched with true only while a context exists, because the delayed speed
            // request captures it.
            context?.let { ctx ->
                meituanViewModel?.getFaceData(true)
                // Disposing the previous timer first means rapid changes leave one pending speed
                // request, fired five seconds after the last.
                netSpeedDisposable?.dispose()
                netSpeedDisposable = Observable.timer(5, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        meituanViewModel?.getNetSpeedConfig(ctx)
                    }
            }

            // 更新二维码信息
            meituanViewModel?.getRoomBindQrcode()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        // Border hidden and released so nothing stays drawn for the destroyed view.
        mFocusBorder?.setVisible(false)
        mFocusBorder = null
        requestFocusDisposable?.dispose()
        requestFocusDisposable = null
        netSpeedDisposable?.dispose()
        netSpeedDisposable = null
    }

    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        // A null new focus keeps the last focusedView and leaves the border where it is.
        if (newFocus == null) {
            return
        }
        focusedView = newFocus

        // FrameLayout gets square corners, ImageView the radius from meituan_img_corner, and any
        // other view hides the border.
        if (newFocus is FrameLayout) {
            onMoveFocusBorder(newFocus, 1.0f, 0f)
        } else if (newFocus is ImageView) {
            onMoveFocusBorder(
                newFocus, 1.0f, resources.getDimension(R.dimen.meituan_img_corner)
            )
        } else {
            mFocusBorder?.setVisible(false)
        }
    }

    private fun showCustomLockDialog(context: Context, bitmap: Bitmap) {
        // Cancel is disabled on both builder and dialog, so back cannot close it; it closes
        // through the event bus key or when a new QR code replaces it.
        val builder = AlertDialog.Builder(
            context, R.style.dialog_full_screen
        )
        builder.setCancelable(false)
        // Any earlier QR dialog is dismissed first, so repeated QR updates leave only one on
        // screen.
        dialog?.dismiss()
        dialog = builder.create()
        dialog?.setCancelable(false)
        dialog?.show()
        val window = dialog?.window
        window?.let {
            // Applied after show: the window is sized to the full screen in pixels and its content
            // replaced with the QR layout.
            val params = window.attributes
            window.setGravity(Gravity.CENTER)
            params.width = ScreenUtils.getScreenWidth(context)
            params.height = ScreenUtils.getScreenHeight(context)
            window.attributes = params
            window.setContentView(R.layout.activity_qrcode_room_bind)

            val ivQrcode = window.findViewById<ImageView>(R.id.iv_qrcode)
            ivQrcode.setImageBitmap(bitmap)
        }

    }
    companion object {
        private const val TAG = "MeituanFragment"
    }

}
