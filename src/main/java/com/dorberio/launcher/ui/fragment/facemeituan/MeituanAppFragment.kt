/*
 * Shows one app tile whose image and target apps come from the FaceMeituanData passed through
 * newInstance. A click launches each listed app with status 1, reports the click, and sets
 * isStartOther so that onPause keeps the tile focusable. A pause without such a launch makes the
 * tile unfocusable until onResume restores it.
 */
package com.dorberio.launcher.ui.fragment.facemeituan

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.dorberio.launcher.R
import com.dorberio.launcher.bean.FaceMeituanData
import com.dorberio.launcher.databinding.FragmentMeituanAppBinding
import com.dorberio.launcher.utils.FaceMeituanChildOpenUtil
import com.dorberio.launcher.utils.LauncherBehaviorReportUtil
import com.dorberio.netlib.imageload.ImageLoadUtil

class MeituanAppFragment :
    FaceMeituanBaseFragment<FragmentMeituanAppBinding>() {
    companion object {
        private const val TAG = "MeituanMovieFragment"
        fun newInstance(data: FaceMeituanData): MeituanAppFragment {
            val fragment = MeituanAppFragment()
            val args = Bundle()
            args.putParcelable("navi_data", data)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initData() {
        val data: FaceMeituanData?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 and later use the typed getParcelable overload; older versions fall back to
            // the untyped one.
            data=arguments?.getParcelable("navi_data", FaceMeituanData::class.java)
        } else {
            data=arguments?.getParcelable("navi_data")
        }
        if (data != null) {
            ImageLoadUtil.getInstance().loadImage(
                context,
                data.img_list?.getOrNull(0)?.url,
                R.mipmap.default_tmp,
                binding?.ivApp
            )
        }
        binding?.ivApp?.setOnClickListener {
            if (data != null) {
                // Each entry with status 1 is opened and reported, so one click can launch several
                // apps; a null data or app_list makes the click do nothing.
                data.app_list?.forEachIndexed { _, appsDTO ->
                    if (appsDTO.status == 1) {
                        FaceMeituanChildOpenUtil.openApp(context, appsDTO.pack_name, data.module_type!=6)
                        isStartOther = true
                        LauncherBehaviorReportUtil.report(
                            "view_click",
                            "MeituanAppFragment",
                            "info",
                            data.toString(),
                            appsDTO.pack_name
                        )
                    }
                }
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // This runs after the base onResume has cleared isStartOther, and re-enables the tile that
        // onPause may have disabled.
        setViewFocusable(binding?.ivApp)
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMeituanAppBinding {
        return FragmentMeituanAppBinding.inflate(inflater, container, false)
    }

    override fun onPause() {
        super.onPause()
        if (!isStartOther) {
            setViewUnFocusable(binding?.ivApp)
        }
    }


}
