/*
 * Provides the shared lifecycle for view-binding pages. onCreate fetches an activity-scoped
 * FaceMeituanViewModel, and onCreateView inflates the subclass binding before it runs initView and
 * initData. onDestroyView drops the binding and clears compositeDisposable. onResume, onPause and
 * onStop keep the pageIsResume and isStartOther flags current, and subclasses read these to decide
 * focus handling. Helpers toggle focusability, fade views in, set a focus border and apply a font
 * file.
 */
package com.dorberio.launcher.ui.fragment.facemeituan

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.dorberio.launcher.R
import com.dorberio.launcher.hotel.BaseFragment
import com.dorberio.launcher.viewmodel.facemeituan.FaceMeituanViewModel

import java.io.File

abstract class FaceMeituanBaseFragment<viewBinding : ViewBinding> :
    BaseFragment() {
    private var _binding: viewBinding? = null
    /**
     * Null before onCreateView and after onDestroyView, so callers must use safe calls.
     */
    val binding get() = _binding

    /**
     * The JvmName renames stop the generated accessors from clashing on the JVM with the explicit
     * setPageIsResume, isStartOther, setStartOther and getMeituanViewModel functions below.
     */
    @set:JvmName("putPageIsResume")
    var pageIsResume: Boolean = false
    @get:JvmName("startOther") @set:JvmName("putStartOther")
    var isStartOther = false
    @get:JvmName("meituanViewModelOrNull")
    var meituanViewModel: FaceMeituanViewModel? = null

    // The pages use these accessors in their function form.
    fun setPageIsResume(resume: Boolean) {
        pageIsResume = resume
    }

    fun isStartOther() = isStartOther

    fun setStartOther(startOther: Boolean) {
        isStartOther = startOther
    }

    fun getMeituanViewModel() = meituanViewModel
    var focusedView: View? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The model is scoped to the activity, so each page in the same activity gets the same
        // instance; it stays null if no activity is attached.
        meituanViewModel =
            activity?.let { ViewModelProvider(it).get(FaceMeituanViewModel::class.java) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is assigned first so that initView and initData can reach it.
        _binding = getViewBinding(inflater, container);
        initView()
        initData()
        return binding?.root
    }

    abstract fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): viewBinding


    open fun initView() {

    }

    open fun initData() {

    }

    override fun onPause() {
        super.onPause()
        pageIsResume = false
    }

    override fun onStop() {
        super.onStop()
        pageIsResume = false
    }

    override fun onResume() {
        super.onResume()
        pageIsResume = true
        // Cleared on each resume, so a true value only marks a launch started since the last
        // resume.
        isStartOther = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        compositeDisposable?.clear()
    }


    fun setContentVisible(view: View) {
        // Only hidden or gone views are animated, so repeated calls do not restart the fade.
        if (view.visibility != View.VISIBLE) {
            val fadeInAnimation = AnimationUtils.loadAnimation(activity, R.anim.fade_in)
            view.startAnimation(fadeInAnimation)
            view.visibility = View.VISIBLE
        }
    }

    /**
     *   设置不可聚焦
     */
    fun setViewUnFocusable(vararg views: View?) {
        for (view in views) {
            // Views that are already not focusable are skipped and keep their clickable state.
            if (view == null || !view.isFocusable) continue
            view.isClickable = false
            view.isFocusable = false

        }

    }


    fun setViewFocusable(vararg views: View?) {
        for (view in views) {
            // Only non-focusable views are changed; the safe calls turn the null case into a
            // no-op.
            if (view == null || !view.isFocusable) {
                view?.isFocusable = true
                view?.isClickable = true
            }
        }
    }


    fun getFocusBorder() {
        val strokeWidthInDp = 2f
        val borderColor = ContextCompat.getColor(requireActivity(), R.color.meituan_border)
        getFocusBorder(
            borderColor,
            strokeWidthInDp
        )
    }


    /**
     * set Meituan Textview font
     */
    fun setTypeFace(ttfPath: String, vararg textView: TextView?) {
        // An empty path or a missing file leaves every view's font unchanged; otherwise one
        // Typeface is loaded and shared by all non-null views.
        if (!TextUtils.isEmpty(ttfPath)) {
            if (File(ttfPath).exists()) {
                Log.d("FaceMeituanBase", "setTypeFace:${ttfPath} ")
                val tv = Typeface.createFromFile(
                    File(ttfPath)
                )
                for (tv2: TextView? in textView) {
                    tv2?.typeface = tv

                }
            }
        }
    }

}

