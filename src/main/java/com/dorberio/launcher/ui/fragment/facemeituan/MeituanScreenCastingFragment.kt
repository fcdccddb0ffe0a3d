/*
 * Shows a screen-casting guide page. initData reads the parcelled FaceMeituanData argument, loads
 * up to two images ordered by their sort field, fills four instruction lines that start with
 * icons, and shows the Wi-Fi account and password parsed from a JSON string. While the page is
 * resumed, an RxJava interval polls system properties, redraws the QR code and room name only when
 * the URL changes, and refreshes the shown Wi-Fi name. isWifiConnect is written by network-type
 * callbacks and read by the poll, and onPause disposes the poll so that onResume can start it
 * fresh.
 */
package com.dorberio.launcher.ui.fragment.facemeituan

import android.content.Context
import android.graphics.BitmapFactory
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import com.dorberio.launcher.R
import com.dorberio.launcher.bean.FaceMeituanData
import com.dorberio.launcher.databinding.FragmentLayoutMeituanScreencastingBinding
import com.dorberio.launcher.utils.ZxingUtil
import com.dorberio.launcher.widgets.VerticalImageSpan
import com.dorberio.netlib.imageload.ImageLoadUtil
import com.dorberio.sys.library.QnSystemInfoUtils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import org.json.JSONObject

/**
 * 投屏页面
 */
class MeituanScreenCastingFragment :
    FaceMeituanBaseFragment<FragmentLayoutMeituanScreencastingBinding>() {

    /**
     * Holds the polling subscription; it is non-null only between onResume and onPause.
     */
    private var qrcodeDisposable: Disposable? = null
    /**
     * Account parsed from the wifi JSON; the poll shows it again as the Wi-Fi name whenever the
     * device is not on Wi-Fi.
     */
    private var account: String? = null

    //判断wifi是否连接
    private var isWifiConnect = false

    //当前二维码地址
    private var lastQrcodeUrl: String? = null

    companion object {
        private const val TAG = "ScreenCastingFragment"
        /**
         * Stores the data under "navi_data", the same key initData reads back.
         */
        fun newInstance(data: FaceMeituanData): MeituanScreenCastingFragment {
            val mFragment = MeituanScreenCastingFragment()
            val bundle = Bundle()
            bundle.putParcelable("navi_data", data)
            mFragment.arguments = bundle
            return mFragment
        }
    }

    /**
     * Restarts polling each time the page becomes visible.
     */
    override fun onResume() {
        super.onResume()
        getScreenCastingQrcode()
    }


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentLayoutMeituanScreencastingBinding {
        return FragmentLayoutMeituanScreencastingBinding.inflate(inflater, container, false)
    }


    /**
     * Stops polling while the page is hidden so ticks no longer touch the binding.
     */
    override fun onPause() {
        super.onPause()
        qrcodeDisposable?.dispose()
        qrcodeDisposable = null
    }

    override fun initData() {
        // 处理数据
        val meituanData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 and later use the typed getParcelable overload; older versions fall back to
            // the deprecated one.
            arguments?.getParcelable("navi_data", FaceMeituanData::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<FaceMeituanData>("navi_data")
        }

        // Images are sorted ascending by sort, and the first two go left and right; any further
        // entries are ignored. For example, sorts [3,1,2] put sort 1 on the left and sort 2 on the
        // right.
        if (meituanData != null && meituanData.img_list?.isNotEmpty() == true) {
            meituanData.img_list?.sortedBy {
                it.sort
            }?.let {
                ImageLoadUtil.getInstance().loadImage(
                    context, it[0].url, binding?.ivContentLeft
                )
                if (it.size > 1) {
                    ImageLoadUtil.getInstance().loadImage(
                        context, it[1].url,
                        binding?.ivContentRight
                    )
                }
            }
        }

        // 设置文案
        binding?.tv1?.text = getSpannableString(
            " 手机连接与投影\n相同的WIFI网络",
            R.drawable.icon1
        )
        // Each text starts with a space that getSpannableString covers with an icon.
        binding?.tv2?.text = getSpannableString(
            " 微信扫码授权",
            R.drawable.icon2
        )
        binding?.tv3?.text = getSpecialSpannableString()
        binding?.tv4?.text = getSpannableString(
            " 选择下方的设备\n开启投屏",
            R.drawable.icon4
        )

        // 设置wifi信息
        setWifiInfo(meituanData?.wifi)

        checkNetWork()
    }

    /**
     * 网络连接变化
     */
    override fun onNetTypeChanged(netType: Int) {
        super.onNetTypeChanged(netType)
        Log.d(TAG, "onEvent: net type:$netType")
        // 1 表示 wifi
        isWifiConnect = netType == 1
    }

    /**
     * 处理wifi信息
     */
    private fun setWifiInfo(wifi: String?) {
        // A null or empty value leaves both Wi-Fi fields as laid out; a non-empty value that is
        // not valid JSON makes the JSONObject constructor throw JSONException.
        if (wifi.isNullOrEmpty()) {
            return
        }
        // 获取账户
        val jsonObject = JSONObject(wifi)
        // A missing or JSON-null key leaves the matching field unchanged.
        if (!jsonObject.isNull("account")) {
            account = jsonObject.getString("account")
            binding?.tvWifiNameValue?.text = account
        }
        // 获取密码
        if (!jsonObject.isNull("password")) {
            val password = jsonObject.getString("password")
            binding?.tvWifiPasswordValue?.text = password
        }
    }

    /**
     * 实时获取投屏二维码
     */
    private fun getScreenCastingQrcode() {
        qrcodeDisposable?.dispose()
        // Disposing first keeps a single poll. The first tick comes after 1 second and then every
        // 10 seconds, and ticks arrive on the main thread so views can be set directly.
        qrcodeDisposable = Observable
            .interval(1, 10, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                /**
                 * persist.sys.pelraren.url  二维码地址
                 * persist.sys.pelraren.yb.name  客厅名称
                 */
                val qrcodeUrl = QnSystemInfoUtils.getProp(activity, "persist.sys.pelraren.url", "")
                val roomName = QnSystemInfoUtils.getProp(activity, "persist.sys.pelraren.yb.name", "")
                // lastQrcodeUrl starts null, so the first tick always renders, even when the
                // property is empty; after that, the QR code and room name are redrawn only on a
                // change.
                if (lastQrcodeUrl != qrcodeUrl) {
                    lastQrcodeUrl = qrcodeUrl
                    createQrcode()
                    binding?.tvRoomName?.text = roomName
                }
                if (isWifiConnect) {
                    val wifiName = getConnectedWifi()
                    Log.d(TAG, "getScreenCastingQrcode:  wifi name:$wifiName")
                    // Writes only a non-empty SSID that differs from the text already shown.
                    if (!TextUtils.isEmpty(wifiName) && wifiName != binding?.tvWifiNameValue?.text) {
                        binding?.tvWifiNameValue?.text = wifiName
                    }
                } else {
                    // When the device is off Wi-Fi, the field reverts to the configured account,
                    // which is null if the JSON had no account.
                    binding?.tvWifiNameValue?.text = account
                }
            }
    }

    /**
     * 获取已经连接的wifi名称（ssid）
     */
    private fun getConnectedWifi(): String? {
        return context?.applicationContext?.let {
            val manager = it.getSystemService(Context.WIFI_SERVICE) as WifiManager
            // WifiManager wraps the SSID in double quotes; stripping them leaves the bare name.
            // The method returns null when the fragment has no context.
            val ssid = manager.connectionInfo.ssid
            ssid.replace("\"", "")
        }
    }

    /**
     * 创建二维码
     */
    private fun createQrcode() {
        // post defers the work until after layout, so the ImageView has its measured width and
        // height to size the bitmap.
        binding?.ivQrcode?.post {
            val width = binding?.ivQrcode?.width!!
            val height = binding?.ivQrcode?.height!!
            // Reads lastQrcodeUrl when the post runs, so the bitmap uses the newest URL.
            val qrcodeMap = ZxingUtil.createBitmap(lastQrcodeUrl!!, width, height)
            binding?.ivQrcode?.setImageBitmap(qrcodeMap)
        }
    }

    /**
     * 设置对齐文字与图片
     */
    private fun getSpannableString(content: String, source: Int): SpannableString {
        val bitmap = BitmapFactory.decodeResource(context?.resources, source)
        val imageSpan = VerticalImageSpan(context, bitmap)
        val spannableString = SpannableString(content)
        // The span covers character 0, so content must begin with a placeholder character that the
        // icon replaces.
        spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    private fun getSpecialSpannableString(): SpannableString {
        val bitmap = BitmapFactory.decodeResource(context?.resources, R.drawable.icon3)
        val bitmapTv = BitmapFactory.decodeResource(context?.resources, R.drawable.icon_tv)
        val imageSpan = VerticalImageSpan(context, bitmap)
        val imageSpan2 = VerticalImageSpan(context, bitmapTv)
        val spannableString =
            SpannableString(" 打开手机视频APP,点击播放页面的 或者打开手机自带屏幕镜像/投屏功能")
        spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Index 18 is the space after "点击播放页面的", so editing the text before it moves this offset.
        spannableString.setSpan(imageSpan2, 18, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }
}
