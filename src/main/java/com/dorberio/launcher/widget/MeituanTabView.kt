/*
 * A focusable tab that shows either a remote image or a text title and recolours itself when focus
 * or the activated state changes. setContent chooses between image and text. setTheme turns six
 * colour strings, each paired with a colour resource, into colour ints and prepares a tinted
 * background drawable. The focus and drawable-state callbacks then apply those colours. Call
 * setTheme before the tab gains focus; otherwise no background image appears, and the text uses
 * the initial black and grey values.
 */
package com.dorberio.launcher.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.dorberio.launcher.R
import com.dorberio.launcher.databinding.FaceMeituanNaviTabBinding
import com.dorberio.launcher.utils.RgbColor2HexUtil
import com.dorberio.netlib.imageload.ImageLoadUtil

import java.io.File

class MeituanTabView(context: Context) : RelativeLayout(context) {

    /**
     * Assigned by initView, which init calls, before any other method can run. Inflating with
     * attachToParent true adds the layout as this view's child.
     */
    private var binding: FaceMeituanNaviTabBinding? = null
    /**
     * Only setTheme assigns this. onFocusChanged checks isInitialized, so gaining focus before
     * setTheme does not throw UninitializedPropertyAccessException.
     */
    private lateinit var bgDrawable: Drawable
    /**
     * These colour ints stay in use until setTheme replaces all six. The content colours are read
     * with !!, which would throw if one of them were ever null.
     */
    private var mColorContentSelect: Int? = Color.BLACK
    private var mColorContentActivated: Int? = Color.BLACK
    private var mColorContentDefault: Int? = Color.parseColor("#7F7F7F")
    private var mColorBgDefault: Int? = 0
    private var mColorBgSelect: Int? = 0
    private var mColorBgActivated: Int? = 0

    init {
        initView()
    }

    fun initView() {

        binding = FaceMeituanNaviTabBinding.inflate(LayoutInflater.from(context), this, true)

        // this makes the tab itself focusable
        isFocusable = true
    }

    /**
     * A null or empty titleUrl selects the text path, and a non-empty one loads the image and
     * hides the text. INVISIBLE, unlike GONE, keeps the hidden child's space in the layout. A null
     * ttfPath skips the font, and an empty one is ignored by setTypeFace.
     */
    fun setContent(title: String?, titleUrl: String?, ttfPath: String?) {
        if (!TextUtils.isEmpty(titleUrl)) {
            ImageLoadUtil.getInstance().loadImage(context, titleUrl, binding?.ivTab)
            binding?.tvTab?.visibility = INVISIBLE
        } else {
            binding?.tvTab?.text = title
            if (ttfPath != null) {
                setTypeFace(ttfPath)
            }
            binding?.ivTab?.visibility = INVISIBLE
        }
    }

    /**
     * A font file is applied only when the path is non-empty and the file exists; otherwise the
     * text keeps its current typeface.
     */
    private fun setTypeFace(ttfPath: String) {
        if (!TextUtils.isEmpty(ttfPath)) {
            val targetF = File(ttfPath)
            if (targetF.exists()) {
                Log.d(TAG, "setTypeFace: ")
                val typeface = Typeface.createFromFile(targetF)
                binding?.tvTab?.typeface = typeface
            }
        }
    }

    /**
     * Each colour string goes to RgbColor2HexUtil.getColor together with the matching colour
     * resource, and the result is stored for the focus and state callbacks.
     */
    fun setTheme(
        colorBgDefault: String?,
        colorBgSelect: String?,
        colorBgActivated: String?,
        colorContentDefault: String?,
        colorContentSelect: String?,
        colorContentActivated: String?
    ) {
        mColorContentDefault = RgbColor2HexUtil.getColor(
            colorContentDefault,
            R.color.face_7_navi_content_default_color
        )
        mColorContentSelect = RgbColor2HexUtil.getColor(
            colorContentSelect,
            R.color.face_7_navi_content_select_color
        )
        mColorContentActivated = RgbColor2HexUtil.getColor(
            colorContentActivated,
            R.color.face_7_navi_content_activated_color
        )
        mColorBgSelect = RgbColor2HexUtil.getColor(
            colorBgSelect,
            R.color.face_7_navi_bg_select_color
        )
        mColorBgDefault = RgbColor2HexUtil.getColor(
            colorBgDefault,
            R.color.face_7_navi_bg_default_color
        )
        mColorBgActivated = RgbColor2HexUtil.getColor(
            colorBgActivated,
            R.color.face_7_navi_bg_activated_color
        )

        //背景配置
        val drawable =
            ContextCompat.getDrawable(context, R.drawable.face_7_navi_bg_select)!!.mutate()
        // mutate() gives this view its own drawable state, so tinting it leaves other drawables
        // loaded from the same resource unchanged. The tint uses the select colour because the
        // background is shown only while the tab has focus.
        bgDrawable = drawable
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            bgDrawable.setTint(mColorBgSelect!!)
        } else {
            val wrappedDrawable = DrawableCompat.wrap(bgDrawable)
            DrawableCompat.setTint(wrappedDrawable, mColorBgSelect!!)
        }

        //背景配置 end

        //字体显示色，当前无焦点时设置
        binding?.tvTab?.setTextColor(mColorContentDefault!!)

    }

    override fun onFocusChanged(
        gainFocus: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        // Focused shows the select colour, a yellow bottom line and, once setTheme has tinted it,
        // the select background. Unfocused shows the default colour, and line colour 0 is
        // transparent.
        if (gainFocus) {
            if (::bgDrawable.isInitialized) binding?.ivBg?.setImageDrawable(bgDrawable)
            binding?.tvTab?.setTextColor(mColorContentSelect!!)
            binding?.bottomLine?.setBackgroundColor(Color.parseColor("#ffd000"))
        } else {
            // Clearing the image removes the focused background as soon as focus leaves.
            binding?.ivBg?.setImageDrawable(null)
            binding?.tvTab?.setTextColor(mColorContentDefault!!)
            binding?.bottomLine?.setBackgroundColor(0)
        }
    }

    /**
     * Runs on every drawable state change. While the tab is activated, it overrides the content
     * colour and hides the line; otherwise it leaves whatever onFocusChanged set.
     */
    override fun drawableStateChanged() {
        super.drawableStateChanged()
        if (isActivated) {
            binding?.tvTab?.setTextColor(mColorContentActivated!!)
            binding?.bottomLine?.setBackgroundColor(0)
        }
    }

    companion object {
        private const val TAG = "MeituanTabView"
    }
}
