/*
 * Creates one page fragment per face module for a ViewPager2. The module's app_type picks which
 * fragment class is shown. A null list gives no pages.
 */
package com.dorberio.launcher.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dorberio.launcher.bean.FaceModule
import com.dorberio.launcher.ui.fragment.MovieFragment
import com.dorberio.launcher.ui.fragment.face6.AppFragment
import com.dorberio.launcher.ui.fragment.face6.HomeFragment
import com.dorberio.launcher.ui.fragment.face6.LiveFragment
import com.dorberio.launcher.ui.fragment.face6.ServiceDescFragment
import com.dorberio.library.utils.LogUtils

class FaceSixthPageAdapter(fragment: Fragment, private val list: List<FaceModule>?) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    override fun createFragment(position: Int): Fragment {
        val faceModule = list?.get(position)
        LogUtils.d("createFragment app type:${'$'}${faceModule?.app_type},name:${faceModule?.module_name}")
        // Type 10 and any unknown type fall back to HomeFragment. A null module or a null app_type
        // also lands in else, and newInstance then receives the null module.
        return when (faceModule?.app_type) {
            //首页
            10 -> HomeFragment.newInstance(faceModule)
            //电影
            5 -> MovieFragment.newInstance(faceModule)
            //直播
            8 -> LiveFragment.newInstance(faceModule)
            //应用
            7 -> AppFragment.newInstance(faceModule)
            //服务说明
            6 -> ServiceDescFragment.newInstance(faceModule)
            else -> HomeFragment.newInstance(faceModule)
        }
    }
}
