/*
 * Shows a guide screen with three image buttons; focusing a button loads that button's content
 * image into a shared panel and moves a color focus border onto it. The images come from the
 * navi_data Parcelable, split by type into three lists and sorted by sort. The first button delays
 * its border move with an RxJava timer, kept in disposable so that onPause can cancel it. The
 * screen also loads a logo from img_logo and sets the hotel name from agent info. When the
 * logo_ttf path names an existing file, the hotel name uses that font.
 */
package com.dorberio.launcher.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.dorberio.control.model.TypeModel
import com.dorberio.launcher.R
import com.dorberio.launcher.bean.FaceMeituanData
import com.dorberio.launcher.bean.MeituanImg
import com.dorberio.launcher.databinding.ActivityMeituanUserGuideBinding
import com.dorberio.launcher.general.widgets.focusborder.AbsFocusBorder
import com.dorberio.launcher.general.widgets.focusborder.FocusBorder
import com.dorberio.launcher.mslauncher.BaseActivity
import com.dorberio.launcher.utils.AgentUtil
import com.dorberio.netlib.imageload.ImageLoadUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import java.util.concurrent.TimeUnit

class MeituanUserGuideActivity : BaseActivity() {
    private var binding: ActivityMeituanUserGuideBinding? = null
    private var mFocusBorder: FocusBorder? = null
    /**
     * The pending delayed border move started by the first button; onPause disposes of it.
     */
    private var disposable: Disposable? = null
    /**
     * Stays true until the first button gains focus for the first time; that first focus gets the
     * longer delay.
     */
    private var isFirstFocus = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMeituanUserGuideBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        initData()
    }

    private fun initData() {
        // The border is built before any focus listener is set, so their moves have a border to
        // act on.
        val focusBorderColor = ContextCompat.getColor(this, R.color.meituan_border)
        getFocusBorder(focusBorderColor)
        val faceMeituanData = this.intent.getParcelableExtra<FaceMeituanData>("navi_data")
        if (faceMeituanData != null) {

            //2左 3上 4第三栏
            val leftList = ArrayList<MeituanImg>()
            val topList = ArrayList<MeituanImg>()
            val rightList = ArrayList<MeituanImg>()
            // Entries whose type is not 2, 3 or 4 are ignored.
            if (!faceMeituanData.img_list.isNullOrEmpty()) {
                faceMeituanData.img_list?.let { list ->
                    list.forEach { img ->
                        when (img.type) {
                            2 -> {
                                leftList.add(img)
                            }
                            3 -> {
                                topList.add(img)
                            }
                            4 -> {
                                rightList.add(img)
                            }
                        }
                    }
                }
            }
            // Sorting by ascending sort decides the roles; for example, entries with sort 7 and 3
            // become [3, 7], so the sort-3 entry is content and the sort-7 entry is the button.
            if (leftList.size > 1) {
                leftList.sortBy { it.sort }
            }
            if (topList.size > 1) {
                topList.sortBy { it.sort }
            }
            if (rightList.size > 1) {
                rightList.sortBy { it.sort }
            }

            // After sorting, index 1 of each list is the button image and index 0 is the content
            // shown when that button gains focus. A list with fewer than two entries leaves only
            // its own button unloaded.
            try {
                leftList.getOrNull(1)?.let { ImageLoadUtil.getInstance()
                    .loadImage(this, it.url, binding?.btnGuide1) }
                topList.getOrNull(1)?.let { ImageLoadUtil.getInstance()
                    .loadImage(this, it.url, binding?.btnGuide2) }
                rightList.getOrNull(1)?.let { ImageLoadUtil.getInstance()
                    .loadImage(this, it.url, binding?.btnGuide3) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Corner radius in pixels, used for every border move on this screen.
            val cornerSpace = this.resources.getDimension(R.dimen.meituan_img_corner)
            binding?.btnGuide1?.setOnFocusChangeListener(object : View.OnFocusChangeListener {
                override fun onFocusChange(view: View?, isFocus: Boolean) {
                    if (isFocus) {
                        Log.d("GuideActivity", "guide1 has focus: ")
                        leftList.getOrNull(0)?.let { showLeftImg(it.url) }
                        // The first focus waits 200 ms before moving the border, and every later
                        // focus waits 1 ms.
                        var discountTime: Long = 1
                        if (isFirstFocus || mFocusBorder == null) {
                            isFirstFocus = false
                            discountTime = 200
                        }
                        // The timer result is observed on the main thread, because the border move
                        // touches views.
                        disposable = Observable.timer(discountTime, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                onMoveFocusBorder(view, 1.0f, cornerSpace)
                            }
                    }
                }
            })
            // Buttons 2 and 3 move the border at once, without the timer.
            binding?.btnGuide2?.setOnFocusChangeListener { view, isFocus ->
                if (isFocus) {
                    topList.getOrNull(0)?.let { showLeftImg(it.url) }
                    onMoveFocusBorder(view, 1.0f, cornerSpace)
                }

            }
            binding?.btnGuide3?.setOnFocusChangeListener { view, isFocus ->
                if (isFocus) {
                    rightList.getOrNull(0)?.let { showLeftImg(it.url) }
                    onMoveFocusBorder(view, 1.0f, cornerSpace)
                }
            }
        }
        val imgLogo = intent.getStringExtra("img_logo")
        ImageLoadUtil.getInstance()
            .loadImage(this, imgLogo, R.drawable.logo_qn, binding?.ivLogo)
        setAgentInfo()
        val ttfPath = this.intent.getStringExtra("logo_ttf")
        // An empty or missing path, or a file that does not exist, leaves the default typeface.
        if (!TextUtils.isEmpty(ttfPath)) {
            val file = File(ttfPath!!)
            if (file.exists()) {
                val customFont = Typeface.createFromFile(file)
                binding?.tvHotelName?.typeface = customFont
            }
        }

    }

    private fun setAgentInfo() {
        val agentInfo: TypeModel? = AgentUtil.getAgentInfo(this)
        agentInfo?.data?.agent?.let {
            // If agentName is null, %s formats it as the text "null".
            val hotelName = String.format("%s", it.agentName)
            binding?.tvHotelName?.text = hotelName
        }

    }

    private fun showLeftImg(url: String?) {
        ImageLoadUtil.getInstance().loadImage(this, url, binding?.ivContent)
    }

    /**
     * Builds the border only once; any later call returns early.
     */
    private fun getFocusBorder(focusBorderColor: Int) {
        if (mFocusBorder != null) {
            return
        }
        mFocusBorder = FocusBorder.Builder()
            .asColor()
            .borderColor(focusBorderColor)
            .borderWidth(
                TypedValue.COMPLEX_UNIT_DIP,
                2f
            )
            .shadowColor(focusBorderColor)
            .shadowWidth(
                TypedValue.COMPLEX_UNIT_DIP,
                10f
            )
            .animDuration(200L)
            .noBreathing()
            .animMode(AbsFocusBorder.Mode.SEQUENTIALLY)
            .padding(2f)
            .build(this)
    }

    fun onMoveFocusBorder(focusView: View?, scale: Float, radius: Float?) {
        // Returns quietly when the border or the view is missing; a null radius still throws at
        // the !!.
        if (mFocusBorder == null || focusView == null) {
            return
        }
        Log.d("GuideActivity", "onMoveFocusBorder: ")
        mFocusBorder!!.onFocus(
            focusView,
            FocusBorder.OptionsFactory.get(scale, scale, radius!!)
        )
    }

    override fun onPause() {
        super.onPause()
        // Cancels a pending timer so the border does not move after the screen pauses.
        disposable?.dispose()
        disposable = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the reference, so any later onMoveFocusBorder call returns early.
        mFocusBorder = null
    }
}
