/*
 * Shows one full-screen fragment of pictures or massagist items, picked from the "pic_type" extra
 * and then driven by the page changes that NewPicViewModel emits. The lists come from Intent
 * extras and are checked first; if they are missing or empty the activity shows a toast and
 * finishes. Each emitted PageChange swaps the fragment and is kept so Back handling can depend on
 * the current page. Key-up events go to the view model, optional background music stops on pause,
 * and the session length is reported when the activity is destroyed.
 */
package com.dorberio.launcher.ui.activity

import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.dorberio.launcher.R
import com.dorberio.launcher.bean.MassagistBean
import com.dorberio.launcher.bean.PageChange
import com.dorberio.launcher.bean.ServiceMusicBean
import com.dorberio.launcher.bean.ServicePicBean
import com.dorberio.launcher.databinding.ActivityPicNewBinding
import com.dorberio.launcher.ui.fragment.BottomListPicFragment
import com.dorberio.launcher.ui.fragment.GridListPicFragment
import com.dorberio.launcher.ui.fragment.LeftListPicFragment
import com.dorberio.launcher.ui.fragment.MassagistBannerFragment
import com.dorberio.launcher.ui.fragment.MassagistGridFragment
import com.dorberio.launcher.ui.fragment.PicBannerFragment
import com.dorberio.launcher.utils.FaceUseReport
import com.dorberio.launcher.utils.ServiceBackgroundMusicUtil
import com.dorberio.launcher.viewmodel.NewPicViewModel

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class NewPicActivity : Hilt_NewPicActivity() {

    companion object {
        private const val TAG = "NewPicActivity"
    }

    private var _binding: ActivityPicNewBinding? = null
    /**
     * Throws until onCreate assigns _binding.
     */
    private val binding get() = _binding!!

    private var picList: MutableList<ServicePicBean>? = null
    private var massagistList: List<MassagistBean>? = null
    private var musicList: MutableList<ServiceMusicBean>? = null
    private var viewModel: NewPicViewModel? = null
    private var startTime = 0L
    /**
     * The last PageChange the observer applied, including types that produced no fragment;
     * onKeyDown reads it.
     */
    private var currentPicType: PageChange? = null

    @Inject
    lateinit var musicUtil: ServiceBackgroundMusicUtil

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityPicNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Log.d(TAG, "onCreate: ")

        initData()
        // This is set after initData, so it is assigned even when initData has already called
        // finish().
        startTime = System.currentTimeMillis()
    }

    private fun initData() {
        // The default is 1 when the extra is absent; 5 selects "massagist_data", and any other
        // value selects "pic_data".
        val picType = intent.getIntExtra("pic_type", 1)
        if (picType == 5) {
            val data = intent.getSerializableExtra("massagist_data")
            // Returning here skips the music, view model and observer setup, so viewModel stays
            // null and dispatchKeyEvent forwards nothing.
            if (data == null) {
                Toast.makeText(this, "数据异常", Toast.LENGTH_SHORT).show()
                finish()
                return
            }
            massagistList = data as List<MassagistBean>
            if (massagistList.isNullOrEmpty()) {
                Toast.makeText(this, "数据异常", Toast.LENGTH_SHORT).show()
                finish()
                return
            }
        } else {
            val data = intent.getSerializableExtra("pic_data")
            if (data == null) {
                Toast.makeText(this, "数据异常", Toast.LENGTH_SHORT).show()
                finish()
                return
            }
            picList = data as MutableList<ServicePicBean>
            if (picList.isNullOrEmpty()) {
                Toast.makeText(this, "数据异常", Toast.LENGTH_SHORT).show()
                finish()
                return
            }
        }

        // Music is optional; onPause still calls stopMusicPlay when no list was played.
        intent.getSerializableExtra("music_data")?.let {
            musicList = it as MutableList<ServiceMusicBean>
            musicUtil.playBackgroundMusic(musicList)
        }

        viewModel = ViewModelProvider(this)[NewPicViewModel::class.java]
        // The first page uses index 0, with the grid flag true only for type 2; without that flag,
        // pageType 2 would create no fragment.
        viewModel?.setShowPage(picType, 0, picType == 2)

        // For example, PageChange(pageType = 6, index = 3) shows MassagistBannerFragment at item
        // 3; unknown types, or type 2 without the grid flag, leave the current fragment in place.
        viewModel?.liveDataPageChange?.observe(this) {
            Log.d(TAG, "initData: observe pic type: $it.")
            var fragment: Fragment? = null
            when (it.pageType) {
                1 -> fragment = PicBannerFragment.newInstance(picList as MutableList<ServicePicBean?>?, it.index, it.isGrid)
                2 -> if (it.isGrid) fragment = GridListPicFragment.newInstance(picList!!)
                3 -> fragment = BottomListPicFragment.newInstance(picList!!)
                4 -> fragment = LeftListPicFragment.newInstance(picList!!)
                5 -> fragment = MassagistGridFragment.newInstance(massagistList!!)
                6 -> fragment = MassagistBannerFragment.newInstance(massagistList!!, it.index)
            }
            if (fragment != null) {
                // commitAllowingStateLoss lets the swap go ahead even after the activity state has
                // been saved.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fl_fragment_container, fragment)
                    .commitAllowingStateLoss()
            }
            currentPicType = it
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        Log.d(TAG, "onKeyDown: $keyCode>>>>pic type:$currentPicType")
        // Returning true stops the default Back handling from finishing the activity on the
        // massagist banner page or on a banner opened from the grid; the key-up still reaches the
        // view model through dispatchKeyEvent.
        if ((currentPicType?.pageType == 6) && keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }

        if ((currentPicType?.pageType == 1 && currentPicType?.isGrid == true) && keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Only ACTION_UP is forwarded, so each press is reported once; super still runs, so
        // onKeyDown sees down events.
        if (event?.action == KeyEvent.ACTION_UP) {
            viewModel?.setKeyClick(event.keyCode)
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onPause() {
        super.onPause()
        musicUtil.stopMusicPlay()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Whole seconds by integer division, e.g. 90 500 ms gives 90; moduleName is null when the
        // extra was not supplied.
        val time = (System.currentTimeMillis() - startTime) / 1000
        val moduleName = intent.getStringExtra("module_name")
        FaceUseReport.reportServiceUse(this, moduleName, time)
    }
}
