/*
 * Draws one tab of the seventh-face navigation bar, which shows either an image or a text title
 * and restyles itself on focus and activation. initView inflates the layout, setContent chooses
 * between image and text, and setTheme resolves the colors and builds the tinted focus background.
 * setTheme must run before the tab gains focus or is activated, because those handlers read the
 * colors with !! and bgDrawable is lateinit.
 */
package com.dorberio.launcher.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.dorberio.launcher.R
import com.dorberio.launcher.databinding.Face7NaviTabBinding
import com.dorberio.launcher.utils.RgbColor2HexUtil
import com.dorberio.netlib.imageload.ImageLoadUtil

/**
 * 第7套导航tab栏
 */
class Face7TabView: RelativeLayout {

    /**
     * Title colors for the unfocused, focused and activated states, resolved in setTheme.
     */
    private var mColorContentDefault: Int? = null
    private var mColorContentSelect: Int? = null
    private var mColorContentActivated: Int? = null
    private var mColorBgDefault: Int? = null
    private var mColorBgSelect: Int? = null
    private var mColorBgActivated: Int? = null
    /**
     * Tinted focus background, assigned only in setTheme and shown by onFocusChanged.
     */
    private lateinit var bgDrawable: Drawable

    private var binding: Face7NaviTabBinding? = null

    constructor(context: Context): super(context) {
        initView()
    }

    fun initView() {
        binding = Face7NaviTabBinding.inflate(LayoutInflater.from(context), this, true)

        // The binding above attaches the layout to this tab. These flags apply
        // to this tab itself, not to the inflated child.
        isFocusable = true
        isClickable = true
        isFocusableInTouchMode = true
    }

    fun setContent(title: String?, titleUrl: String?) {

        // A non-empty titleUrl wins, so the image loads and the text is hidden; otherwise the
        // title shows and the image is hidden, and INVISIBLE keeps the hidden view's space.
        if (!TextUtils.isEmpty(titleUrl)) {
            ImageLoadUtil.getInstance()
                .loadImage(context, titleUrl, binding?.ivTab)
            binding?.tvTab?.visibility = View.INVISIBLE
        } else {
            binding?.tvTab?.text = title
            binding?.ivTab?.visibility = View.INVISIBLE
        }

    }

    fun setTheme(colorBgDefault: String?, colorBgSelect: String?, colorBgActivated: String?,
                 colorContentDefault: String?, colorContentSelect: String?, colorContentActivated: String?) {

        // Each server color string is resolved together with a matching color resource.
        mColorContentDefault = RgbColor2HexUtil.getColor(colorContentDefault, R.color.face_7_navi_content_default_color)
        mColorContentSelect = RgbColor2HexUtil.getColor(colorContentSelect, R.color.face_7_navi_content_select_color)
        mColorContentActivated = RgbColor2HexUtil.getColor(colorContentActivated, R.color.face_7_navi_content_activated_color)

        mColorBgSelect = RgbColor2HexUtil.getColor(colorBgSelect, R.color.face_7_navi_bg_select_color)
        mColorBgDefault = RgbColor2HexUtil.getColor(colorBgDefault, R.color.face_7_navi_bg_default_color)
        mColorBgActivated = RgbColor2HexUtil.getColor(colorBgActivated, R.color.face_7_navi_bg_activated_color)

        // mutate gives this tab its own drawable state, so tinting it does not recolor other users
        // of the same resource.
        val drawable = ContextCompat.getDrawable(context, R.drawable.face_7_navi_bg_select)?.mutate()
        bgDrawable = drawable!!
        // setTint exists from Lollipop on; older versions tint through a DrawableCompat wrapper,
        // which then replaces bgDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            bgDrawable.setTint(mColorBgSelect!!)
        } else {
            val wrapDrawable: Drawable = DrawableCompat.wrap(bgDrawable)
            DrawableCompat.setTint(wrapDrawable, mColorBgSelect!!)
            bgDrawable = wrapDrawable
        }

        binding?.tvTab?.setTextColor(mColorContentDefault!!)
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        // On focus the tab shows the tinted background, a bold title in the select color and a
        // cleared bottom line; on blur the background reverts to table_not_selected and the title
        // to plain default color.
        if (gainFocus) {
            // 获得焦点
            binding?.ivBg?.setImageDrawable(bgDrawable)
            binding?.tvTab?.paint?.isFakeBoldText = true
            binding?.tvTab?.setTextColor(mColorContentSelect!!)
            binding?.bottomLine?.setBackgroundColor(Color.TRANSPARENT)
        } else {
            // 失去焦点
            binding?.ivBg?.setImageResource(R.drawable.table_not_selected)
            binding?.tvTab?.paint?.isFakeBoldText = false
            binding?.tvTab?.setTextColor(mColorContentDefault!!)
        }
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        //在drawableStateChanged的方法中添加判断语句，就能区别是否点击的状态等参数
        if (isActivated()) {
            binding?.tvTab?.setTextColor(mColorContentActivated!!)
            binding?.bottomLine?.setBackgroundColor(mColorContentActivated!!)
        }
    }
}
