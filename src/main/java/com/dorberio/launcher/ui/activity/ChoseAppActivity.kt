/*
 * Shows a fixed-size dialog listing the apps returned by AppsManager.getThirdApp in a four-column
 * TV grid, and returns the app the user clicks to the caller. onCreate sets up the window and grid
 * in initView before initData loads the list, so the click handler reads appList, which is filled
 * only afterwards. A click wraps that app in a FamilyAppBean and returns it with RESULT_OK. The
 * result also carries back the start_type value the caller sent, so the caller can match the
 * result to its request. A translucent color focus border follows whichever grid item is selected.
 */
package com.dorberio.launcher.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import com.owen.tvrecyclerview.widget.TvRecyclerView
import com.owen.tvrecyclerview.widget.V7GridLayoutManager
import com.dorberio.launcher.R
import com.dorberio.launcher.adapter.FamilyChoseAppListAdapter
import com.dorberio.launcher.bean.FamilyAppBean
import com.dorberio.launcher.databinding.ActivityChoseAppBinding
import com.dorberio.launcher.general.widgets.focusborder.AbsFocusBorder
import com.dorberio.launcher.general.widgets.focusborder.FocusBorder
import com.dorberio.launcher.mslauncher.BaseActivity
import com.dorberio.launcher.utils.OnItemListener
import com.dorberio.library.beans.AppInfo
import com.dorberio.library.utils.AppsManager
import java.io.Serializable

class ChoseAppActivity : BaseActivity() {

    private var binding: ActivityChoseAppBinding? = null
    /**
     * Grid positions index straight into this list, so the adapter and the click handler must both
     * use this same instance.
     */
    private var appList: List<AppInfo>? = null
    /**
     * Read from the launching intent (default 0) and returned unchanged in the result.
     */
    private var startType = 0
    private var mFocusBorder: FocusBorder? = null
    companion object {
        private const val TAG = "ChoseAppActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChoseAppBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        initView()
        initData()
    }

    private fun initData() {
        startType = intent.getIntExtra("start_type", 0)
        appList = AppsManager.getThirdApp(this)
        Log.d(TAG, "initData: app list" + appList?.size)
        appList?.let {apps->
            if(apps.isNotEmpty()){
                val adapter = FamilyChoseAppListAdapter(this, apps)
                binding?.trvApp?.adapter = adapter
            }
        }
    }

    private fun initView() {
        val window: Window? = window
        val layoutParams: WindowManager.LayoutParams? = window?.attributes
        // 设置window大小
        layoutParams?.width = resources.getDimensionPixelSize(R.dimen.dialog_chose_app_width)
        layoutParams?.height = resources.getDimensionPixelSize(R.dimen.dialog_chose_app_height)
        layoutParams?.gravity = Gravity.CENTER
        window?.attributes = layoutParams

        val focusBorderColor = Color.parseColor("#4dffffff")
        getFocusBorder(focusBorderColor)
        // Four columns with vertical scrolling; for example, ten apps fill rows of 4, 4 and 2.
        val gridLayoutManager = V7GridLayoutManager(this, 4)
        gridLayoutManager.orientation = RecyclerView.VERTICAL
        binding?.trvApp?.let {
            it.layoutManager = gridLayoutManager
            val space = it.resources.getDimensionPixelSize(R.dimen.family_ui_chose_app_space_h)
            val spaceV = it.resources.getDimensionPixelSize(R.dimen.family_ui_chose_app_space_v)
            // The vertical spacing value is passed before the horizontal one.
            it.setSpacingWithMargins(spaceV, space)
            it.setOnItemListener(object : OnItemListener() {
                override fun onItemSelected(parent: TvRecyclerView, itemView: View, position: Int) {
                    // A scale of 1.0 and a radius of 0 keep the item unscaled, with square border
                    // corners.
                    onMoveFocusBorder(itemView, 1.0f, 0f)
                }

                override fun onItemClick(parent: TvRecyclerView?, itemView: View?, position: Int) {
                    val intent = Intent()
                    // If appList is null, the bean is null, and a null app_data extra is still
                    // returned with RESULT_OK.
                    val familyAppBean =
                        appList?.get(position)?.let { appInfo ->
                            FamilyAppBean(
                                appInfo.appLabel,
                                appInfo.pkgName, true,
                                0,
                                false
                            )
                        }
                    // The cast picks the Serializable overload of putExtra, and it throws if
                    // FamilyAppBean is not Serializable.
                    intent.putExtra("app_data",familyAppBean as Serializable?)
                    intent.putExtra("start_type",startType)
                    setResult(Activity.RESULT_OK,intent)
                    finish()
                }

            })
        }
    }

    /**
     * Builds the border once; any later call keeps the first instance.
     */
    fun getFocusBorder(focusBorderColor: Int) {
        if (mFocusBorder != null) {
            return
        }
        mFocusBorder = FocusBorder.Builder()
            .asColor()
            .borderColor(focusBorderColor)
            .borderWidth(
                TypedValue.COMPLEX_UNIT_DIP,
                4f
            )
            .shadowColor(focusBorderColor)
            .shadowWidth(
                TypedValue.COMPLEX_UNIT_DIP,
                10f
            )
            .animDuration(300L)
            .noBreathing()
            .animMode(AbsFocusBorder.Mode.SEQUENTIALLY)
            .padding(5f)
            .build(this)
    }

    /**
     * Does nothing until getFocusBorder has run; the !! operators throw if focusView, scale or
     * radius is null.
     */
    fun onMoveFocusBorder(focusView: View?, scale: Float?, radius: Float?) {
        if (mFocusBorder == null) {
            return
        }
        mFocusBorder!!.onFocus(
            focusView!!,
            FocusBorder.OptionsFactory.get(scale!!, scale, radius!!)
        )
    }
}
