/*
 * Shows a live-TV screen for one launcher face: a tile that opens the HDMI input and, unless the
 * module's hidden value is nonzero, a vertical list of channel groups built from LiveViewModel
 * data. onCreateView inflates the binding, then initView wires a DelegateAdapter to the list, then
 * initData reads the FaceModule argument, asks the view model for the groups and rebuilds all
 * sub-adapters on every emission. Clicks on the tile or on a channel set the start flag through
 * setStartOther. onPause reads isStartOther() to decide whether to hide content, and onResume
 * reads it to decide whether to force-stop the module's package before showing content again.
 */
package com.dorberio.launcher.ui.fragment.face7

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.example.utils.ACache
import com.owen.tvrecyclerview.widget.VLayoutManager
import com.dorberio.launcher.adapter.HomeLiveTitleAdapter
import com.dorberio.launcher.adapter.TvLiveLineAdapter
import com.dorberio.launcher.bean.AppList
import com.dorberio.launcher.bean.FaceModule
import com.dorberio.launcher.bean.LiveItem
import com.dorberio.launcher.databinding.Face7LiveFragmentBinding
import com.dorberio.launcher.ui.fragment.FaceBaseFragment
import com.dorberio.launcher.utils.FaceChildModuleOpenUtil
import com.dorberio.launcher.utils.LauncherOpenPageUtils
import com.dorberio.launcher.utils.setInVisible
import com.dorberio.launcher.utils.setVisible
import com.dorberio.launcher.viewmodel.LiveViewModel
import java.lang.reflect.Method
import java.util.LinkedList

class Face7LiveFragment : FaceBaseFragment() {

    private var _binding: Face7LiveFragmentBinding? = null
    /**
     * Non-null view of _binding, valid only between onCreateView and onDestroyView; reading it
     * outside that window, for example from a late callback, throws.
     */
    private val binding: Face7LiveFragmentBinding
        get() = _binding!!

    private var delegateAdapter: DelegateAdapter? = null
    /**
     * Sub-adapters in display order, a title adapter followed by its line adapter for each group;
     * the list is rebuilt whole on each emission and handed to delegateAdapter.
     */
    private var adapters: LinkedList<DelegateAdapter.Adapter<*>>? = null

    /**
     * App entry of the module, used for its pack_name in killLive and passed along when a channel
     * is opened.
     */
    private var liveName: AppList? = null

    /**
     * Copied from the module's app list: 0 shows the channel list, and any other value keeps it
     * invisible both in initData and in onResume.
     */
    private var hidden = 0

    private lateinit var viewModel: LiveViewModel

    override  fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = Face7LiveFragmentBinding.inflate(inflater, container, false)
        Log.d(TAG, "onCreateView: ")
        initView()
        initData()
        return binding.root
    }

    override  fun onResume() {
        setDefaultBackground()
        Log.d(TAG, "onResume: ")
        setContentVisible(
            binding.ivLive
        )
        // Only a module whose hidden value is 0 gets its channel list back; with hidden = 1, only
        // the tile is made visible again.
        if (hidden == 0) {
            setContentVisible(binding.trvLiveContent)
        }
        // Runs before super.onResume(), and does nothing unless a package name is known and
        // isStartOther() is true.
        killLive(liveName?.pack_name)
        super.onResume()
    }

    override  fun onPause() {
        super.onPause()
        // The list always scrolls back to the top, even when content stays visible because another
        // page was started.
        binding.trvLiveContent.scrollToPosition(0)
        Log.d(TAG, "onPause: ")
        if (!isStartOther()) {
            setContentInVisible()
            setContentInVisible(binding.ivLive, binding.trvLiveContent)
        }
    }

    fun initView() {
        val layoutManager = binding.trvLiveContent.layoutManager as VLayoutManager
        val virtualLayoutManager: VirtualLayoutManager = layoutManager
        // The DelegateAdapter shares the RecyclerView's own VirtualLayoutManager, so each
        // sub-adapter's layout helper is placed by that manager.
        delegateAdapter = DelegateAdapter(virtualLayoutManager, false)
        binding.trvLiveContent.adapter = delegateAdapter
        binding.trvLiveContent.setMemoryFocus(false)
        adapters = LinkedList()
        binding.ivLive.setOnClickListener {
            // The module name is cached under "module_name" before the HDMI page opens; the flag
            // is then set so the following onPause, which checks isStartOther(), can skip hiding.
            ACache.get(context).put("module_name", "\u7535\u89c6\u76f4\u64ad")
            LauncherOpenPageUtils.openHdmi(context)
            setStartOther(true)
        }
    }

    fun initData() {
        viewModel = ViewModelProvider(this).get(LiveViewModel::class.java)
        // Without the navi_data argument that newInstance supplies, nothing is requested and the
        // list stays empty.
        val fragmentData = arguments?.getSerializable("navi_data")
        if (fragmentData != null) {
            val module = fragmentData as FaceModule
            liveName = module.app_list
            hidden = module.app_list.hidden
            if (hidden == 0) {
                binding.trvLiveContent.setVisible()
            } else {
                binding.trvLiveContent.setInVisible()
            }
            viewModel.getLiveList(module)
            viewModel.liveDataLiveList.observe(viewLifecycleOwner) { data ->
                Log.d(TAG, "initData: " + data.size)
                // Clearing first makes each emission replace the groups instead of appending to
                // those from an earlier emission.
                adapters?.clear()
                for (tvList in data) {
                    val adapter = HomeLiveTitleAdapter(activity, tvList.id)
                    adapters?.add(adapter)
                    // Line numbers start at 1, so the first group gets index 0 plus 1. With no
                    // activity attached the line adapter is null, and only the group's title
                    // adapter is added.
                    val adapter2 = activity?.let {
                        TvLiveLineAdapter(
                            it,
                            LinearLayoutHelper(RecyclerView.VERTICAL),
                            data.indexOf(tvList) + 1,
                            tvList.list,
                            selectCallback
                        )
                    }
                    if (adapter2 != null) {
                        adapters?.add(adapter2)
                    }
                }
                delegateAdapter?.setAdapters(adapters)
            }
        }
    }

    /**
     * Initialized at construction, before onCreateView runs, so initData can hand it to every
     * TvLiveLineAdapter; focus changes are ignored and only clicks act.
     */
    private val selectCallback = object : TvLiveLineAdapter.SelectMovieCallback {
        override fun onSelect(liveItem: LiveItem, focusedView: View, position: Int) {
        }

        override fun onMovieClick(liveItem: LiveItem) {
            activity?.let {
                // The start flag takes whatever openTvLive returns, whereas the tile click always
                // sets it to true.
                setStartOther(FaceChildModuleOpenUtil.openTvLive(it, liveName, liveItem))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val TAG = "LiveFragment"

        fun newInstance(data: FaceModule) =
            Face7LiveFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("navi_data", data)
                }
            }
    }

    /**
     * Force-stops a package through ActivityManager.forceStopPackage, which is looked up by
     * reflection because it is not public SDK API. Any failure, such as a missing method or a
     * permission refusal wrapped by invoke, is caught and logged, so onResume carries on.
     */
    private fun killLive(packageName: String?) {
        try {
            if (!TextUtils.isEmpty(packageName)) {
                Log.d(TAG, "killLive: start")
                val activityManager =
                    this.context?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                if (isStartOther()) {
                    Log.d(TAG, "kill process")
                    val method: Method =
                        activityManager.javaClass.getMethod(
                            "forceStopPackage",
                            String::class.java
                        )
                    method.isAccessible = true
                    method.invoke(activityManager, packageName)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d(TAG, "killLive: exception: $e")
        }
    }
}
