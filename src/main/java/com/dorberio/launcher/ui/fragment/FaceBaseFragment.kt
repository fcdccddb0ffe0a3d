/*
 * Base for the main-screen pages: tracks whether the page is resumed and whether it has started
 * another screen, holds the activity-scoped FaceViewModel, and offers helpers for showing views,
 * choosing a background and opening child modules. Background choices go as
 * SixthFaceBackgroundBean to FaceViewModel.setBackground, so every page of the activity feeds the
 * same background. faceViewModel is set in onCreate; the background helpers do nothing if called
 * before that.
 */
package com.dorberio.launcher.ui.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.dorberio.launcher.R
import com.dorberio.launcher.bean.Film
import com.dorberio.launcher.bean.ModuleChild
import com.dorberio.launcher.bean.SixthFaceBackgroundBean
import com.dorberio.launcher.hotel.BaseFragment
import com.dorberio.launcher.utils.FaceChildModuleOpenUtil
import com.dorberio.launcher.viewmodel.FaceViewModel

/**
 * 介绍：主界面基类
 */
open class FaceBaseFragment : BaseFragment() {

    // 页面是在onResume（true）还是onPause和onStop(false)
    @set:JvmName("putPageIsResume")
    var pageIsResume: Boolean = false
    /**
     * The JVM accessor names are changed so that the properties' generated getters and setters do
     * not clash with the explicit functions below, such as setStartOther and isStartOther.
     */
    @get:JvmName("startOther") @set:JvmName("putStartOther")
    var isStartOther: Boolean = false

    @get:JvmName("faceViewModelOrNull")
    var faceViewModel: FaceViewModel? = null

    // The pages use these accessors in their function form.
    fun setPageIsResume(resume: Boolean) {
        pageIsResume = resume
    }

    fun isStartOther() = isStartOther

    fun setStartOther(startOther: Boolean) {
        isStartOther = startOther
    }

    fun getFaceViewModel() = faceViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        faceViewModel = ViewModelProvider(requireActivity() as ViewModelStoreOwner).get(FaceViewModel::class.java)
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
        // Coming back to this page clears the flag that another screen was started.
        isStartOther = false

    }

    fun setContentVisible(vararg views: View) {
        for (item in views) {
            // Only hidden views fade in, so repeated calls do not restart the animation on views
            // already showing.
            if (item.visibility != View.VISIBLE) {
                val inAnimation = AnimationUtils.loadAnimation(activity, R.anim.fade_in)
                item.startAnimation(inAnimation)
                item.visibility = View.VISIBLE
            }
        }
    }

    fun setContentInVisible(vararg views: View) {
        for (item in views) {
            item.visibility = View.INVISIBLE
        }
    }

    fun setBackground(movieBean: Film?) {
        // Posters are comma-separated, so "a.jpg,b.jpg" gives two images.
        val split = movieBean?.sourcePosterUrl?.split(",")
        // The default is used only when there is no poster list and no trailer; otherwise the bean
        // carries both, and either may be null.
        if (split.isNullOrEmpty() && TextUtils.isEmpty(movieBean?.filmTrailers)) {

            setDefaultBackground()
        } else {

            faceViewModel?.setBackground(SixthFaceBackgroundBean().apply {
                imgList = split
                videoUrl = movieBean?.filmTrailers
            })
        }
    }

    fun setDefaultBackground(movieBean: Film?) {
        val split = movieBean?.sourcePosterUrl?.split(",")
        Log.d("FaceBase", "setDefaultBackground: $split")
        if (split.isNullOrEmpty()) {
            setDefaultBackground()
        } else {
            faceViewModel?.setBackground(SixthFaceBackgroundBean().apply {
                // Only the first poster is kept, with no trailer.
                imgList = mutableListOf(split[0])
            })
        }
    }

    fun setDefaultBackground() {
        faceViewModel?.setBackground(SixthFaceBackgroundBean().apply {
            defaultBgResId = R.drawable.face_6_default_bg
        })
    }

    fun openChildModule(context: Context, child: ModuleChild?) {
        if (child != null) {
            FaceChildModuleOpenUtil.openChildModule(context, child)
        } else {
            // A null child shows a short error toast instead of opening anything.
            Toast.makeText(context, "数据异常", Toast.LENGTH_SHORT).show()
        }

    }

    fun getFocusBorder() {
        getFocusBorder(ContextCompat.getColor(requireActivity(), R.color.face_6_border))
    }
}

