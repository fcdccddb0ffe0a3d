/*
 * Gives ViewPager2 one fragment per FaceMeituanData, choosing the fragment from module_type:
 * video, apps, screen casting, hotel or user guide. A null list yields no pages.
 */
package com.dorberio.launcher.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dorberio.launcher.bean.FaceMeituanData
import com.dorberio.launcher.ui.fragment.facemeituan.MeituanAppFragment
import com.dorberio.launcher.ui.fragment.facemeituan.MeituanHotelDescribeFragment
import com.dorberio.launcher.ui.fragment.facemeituan.MeituanMovieFragment
import com.dorberio.launcher.ui.fragment.facemeituan.MeituanScreenCastingFragment
import com.dorberio.launcher.ui.fragment.facemeituan.MeituanUserGuideFragment

class FaceMeituanPageAdapter(fragment: Fragment, private val list: List<FaceMeituanData>?)
    : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    override fun createFragment(position: Int): Fragment {
        val faceModule = list?.get(position)
        // Type 9 and any type outside 4 to 9, including a null module_type, all give the user
        // guide fragment.
        return when (faceModule?.module_type) {
            4 -> {
                //视频
                MeituanMovieFragment.newInstance(faceModule)
            }
            5,6 -> {
               //应用
                MeituanAppFragment.newInstance(faceModule)
            }
            7 -> {
                //投屏
                MeituanScreenCastingFragment.newInstance(faceModule)
            }
            8 -> {
                //酒店
                MeituanHotelDescribeFragment.newInstance(faceModule)
            }
            9 -> {
                MeituanUserGuideFragment.newInstance(faceModule)

            }
            else -> {
                // The !! cannot throw here, because createFragment only runs for positions within
                // the non-null list counted by getItemCount.
                MeituanUserGuideFragment.newInstance(faceModule!!)
            }
        }
    }
}
