/*
 * Gives ViewPager2 one fragment per FaceModule, choosing the fragment class from app_type. A null
 * list yields no pages.
 */
package com.dorberio.launcher.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dorberio.launcher.bean.FaceModule
import com.dorberio.launcher.ui.fragment.MovieFragment
import com.dorberio.launcher.ui.fragment.face7.Face7LiveFragment
import com.dorberio.launcher.ui.fragment.face7.Face7ModuleFragment
import com.dorberio.launcher.ui.fragment.face7.RecommendFragment

class Face7PageAdapter(fragment: Fragment, private val list: List<FaceModule>?): FragmentStateAdapter(fragment)  {
    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    override fun createFragment(position: Int): Fragment {
        val faceModule = list?.get(position)
        // Type 9 and any type not listed both give RecommendFragment, as does a null module, which
        // reaches the else branch.
        return when (faceModule?.app_type) {
            8 -> {
                //直播
                Face7LiveFragment.newInstance(faceModule)
            }
            9 -> {
                RecommendFragment.newInstance(faceModule)
            }
            // Types 6 and 7 share the module-grid fragment.
            7,6 -> {
                Face7ModuleFragment.newInstance(faceModule)
            }
            5 -> {
                MovieFragment.newInstance(faceModule)
            }
            else -> {
                RecommendFragment.newInstance(faceModule)
            }
        }
    }
}
