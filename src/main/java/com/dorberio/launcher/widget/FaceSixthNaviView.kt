/*
 * A focusable LinearLayout row for side navigation that shows a label, an icon and a background
 * view, and restyles them for three looks: default, focused and activated. setContent parses six
 * color strings, builds a tinted background drawable for focus, and when a logo URL is given loads
 * it with Picasso, then makes three tinted copies of the bitmap. onFocusChanged switches between
 * the focused and default looks, and drawableStateChanged applies the activated look whenever
 * isActivated is true. setContent must run before the view gains or loses focus or becomes
 * activated, since the color fields are unwrapped with !!.
 */
package com.dorberio.launcher.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.dorberio.launcher.R
import com.dorberio.launcher.databinding.ItemSixthFaceHomeNaviBinding
import com.dorberio.launcher.utils.RgbColor2HexUtil
import com.dorberio.netlib.imageload.ImageLoadUtil
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

import java.util.concurrent.TimeUnit

/**
 * 侧边导航控件，在focus改变或者activate变化时显示不同的背景颜色和字体颜色
 */
class FaceSixthNaviView : LinearLayout {


    companion object {
        private const val TAG = "FaceSixthNaviView"


    }

    private var binding: ItemSixthFaceHomeNaviBinding? = null
    /**
     * Tinted icon per state: index 0 default, 1 focused, 2 activated; slots stay null until a logo
     * has loaded.
     */
    private val iconDrawables = arrayOfNulls<Drawable>(3)
    private var bgDrawable: Drawable? = null
    /**
     * These six colors are null until setContent fills them.
     */
    private var mColorContentDefault: Int? = null
    private var mColorContentSelect: Int? = null
    private var mColorContentActivated: Int? = null
    private var mColorBgSelect: Int? = null
    private var mColorBgDefault: Int? = null
    private var mColorBgActivated: Int? = null


    constructor(context: Context) : super(context)

    /**
     * Runs after the superclass constructor and inflates the layout as children of this view;
     * focusable in touch mode lets a touch also give focus.
     */
    init {
        Log.d(TAG, "FaceSixthNaviView: init ")
        binding = ItemSixthFaceHomeNaviBinding.inflate(LayoutInflater.from(context), this, true)
        isFocusable = true
        isClickable = true
        isFocusableInTouchMode = true

    }


    /**
     * 设置侧边导航文字和图标、颜色
     *
     * @param name                    文字
     * @param logo                    图片链接
     * @param colorBgDefault          背景默认颜色
     * @param colorBgSelect           背景焦点颜色
     * @param colorBgActivated        背景激活颜色
     * @param colorContentDefault     左侧导航内容默认颜色
     * @param colorContentSelect      左侧导航内容焦点颜色
     * @param colorContentActivated   左侧导航内容激活颜色
     */
    fun setContent(
        name: String?,
        logo: String?,
        colorBgDefault: String,
        colorBgSelect: String,
        colorBgActivated: String,
        colorContentDefault: String,
        colorContentSelect: String,
        colorContentActivated: String
    ) {
        binding?.tvNaviName?.setText(name)
        ImageLoadUtil.getInstance().loadImage(context, logo, binding?.imgIcon)
        // Each color string is paired with a color resource in the getColor call.
        mColorContentDefault = RgbColor2HexUtil.getColor(colorContentDefault,
            R.color.face_6_navi_content_default_color)
        mColorContentSelect = RgbColor2HexUtil.getColor(colorContentSelect,
            R.color.face_6_navi_content_select_color)
        mColorContentActivated = RgbColor2HexUtil.getColor(colorContentActivated,
            R.color.face_6_navi_content_activated_color)
        mColorBgSelect = RgbColor2HexUtil.getColor(colorBgSelect, R.color.face_6_navi_bg_select_color)
        mColorBgDefault = RgbColor2HexUtil.getColor(colorBgDefault, R.color.face_6_navi_bg_default_color)
        mColorBgActivated =
            RgbColor2HexUtil.getColor(colorBgActivated, R.color.face_6_navi_bg_activated_color)

        //set Drawable tint color
        bgDrawable = ContextCompat.getDrawable(context, R.drawable.face_six_navi_select)
        // SRC_ATOP keeps the drawable's own alpha shape and paints the select color over it, so
        // the background keeps its outline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {    // 10 (Q) and above use BlendMode
            bgDrawable?.colorFilter = BlendModeColorFilter(mColorBgSelect!!, BlendMode.SRC_ATOP)
        } else {                                               // Below 10, just use PorterDuff setColorFilter
            bgDrawable?.setColorFilter(mColorBgSelect!!, PorterDuff.Mode.SRC_ATOP)
        }
        // The default text color applies right away, before any focus change.
        binding?.tvNaviName?.setTextColor(mColorContentDefault!!)

        if (!TextUtils.isEmpty(logo)) {
            Picasso.with(context).load(logo).into(binding?.imgIcon, object : Callback {
                override fun onSuccess() {
                    // The cast assumes Picasso put a BitmapDrawable into the ImageView.
                    val drawable = binding?.imgIcon?.drawable as BitmapDrawable
                    // mutate() gives this drawable its own state, so changes to it do not reach
                    // other drawables that share the same loaded image.
                    drawable.mutate()
                    setTintDrawable(drawable.bitmap)
                }

                override fun onError() {
                    Log.d(TAG, " picasso onError: ")
                }

            })
        }


    }

    /**
     * Builds three separate BitmapDrawables over one bitmap so each can hold its own tint.
     * drawable holds the focused tint and goes to slot 1, drawable1 holds the default tint and
     * goes to slot 0.
     */
    private fun setTintDrawable(bitmap: Bitmap) {
        val drawable = BitmapDrawable(context.resources, bitmap)
        val drawable1 = BitmapDrawable(context.resources, bitmap)
        val drawable2 = BitmapDrawable(context.resources, bitmap)
        // API 21 and above tint directly; older versions tint through a DrawableCompat wrapper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawable2.setTint(mColorContentActivated!!)
            drawable1.setTint(mColorContentDefault!!)
            drawable.setTint(mColorContentSelect!!)
            iconDrawables[2] = drawable2
            iconDrawables[1] = drawable
            iconDrawables[0] = drawable1
        } else {
            var wrap = DrawableCompat.wrap(drawable2)
            DrawableCompat.setTint(wrap, mColorContentActivated!!)
            iconDrawables[2] = wrap
            wrap = DrawableCompat.wrap(drawable)
            DrawableCompat.setTint(wrap, mColorContentSelect!!)
            iconDrawables[1] = wrap
            wrap = DrawableCompat.wrap(drawable1)
            DrawableCompat.setTint(wrap, mColorContentDefault!!)
            iconDrawables[0] = wrap
        }
        // After 100 ms on the main thread, the untinted image Picasso placed is replaced with the
        // default tinted icon.
        Observable.timer(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
            .subscribe { binding?.imgIcon?.setImageDrawable(iconDrawables[0]) }
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        if (gainFocus) {//Got focus
            Log.d(TAG, "onFocusChanged: get focus")

            binding?.tvNaviName?.setTextColor(mColorContentSelect!!)
            binding?.tvNaviName?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            // If no logo was given or it has not loaded yet, the slot is null and the icon is
            // cleared.
            binding?.imgIcon?.setImageDrawable(iconDrawables[1])
            // API 18 and below get a plain color fill; newer versions use the tinted bgDrawable.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                binding?.viewBg?.setBackgroundColor(mColorBgSelect!!)
            } else {
                binding?.viewBg?.background = bgDrawable
            }

        } else {
            binding?.tvNaviName?.setTextColor(mColorContentDefault!!)
            binding?.tvNaviName?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            binding?.imgIcon?.setImageDrawable(iconDrawables[0])
            // The background turns transparent even when activated. Android refreshes the drawable
            // state on focus changes, so drawableStateChanged then runs and can put the activated
            // look back.
            binding?.viewBg?.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * This only acts while activated; otherwise the look set by onFocusChanged stays.
     */
    override fun drawableStateChanged() {
        super.drawableStateChanged()
        if (isActivated) {
            binding?.tvNaviName?.setTextColor(mColorContentActivated!!)
            binding?.tvNaviName?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            binding?.imgIcon?.setImageDrawable(iconDrawables[2])
            binding?.viewBg?.setBackgroundColor(mColorBgActivated!!)
        }
    }
}
