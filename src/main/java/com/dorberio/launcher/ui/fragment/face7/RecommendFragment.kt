/*
 * Shows a horizontal list of recommended modules beside a welcome prompt panel. The FaceModule
 * passed to newInstance is read back in onResume, which asks RecommendViewModel to load data while
 * no list is held yet. Observers set up in initData then fill the list adapter, the icon image and
 * the prompt texts. Clicking an item opens that child module and sets the start-other flag, which
 * onPause checks before it resets the scroll position and hides the content.
 */
package com.dorberio.launcher.ui.fragment.face7

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.owen.tvrecyclerview.widget.TvRecyclerView
import com.owen.tvrecyclerview.widget.V7LinearLayoutManager
import com.dorberio.launcher.R
import com.dorberio.launcher.adapter.Face7ModuleListAdapter
import com.dorberio.launcher.bean.FaceModule
import com.dorberio.launcher.bean.ModuleChild
import com.dorberio.launcher.databinding.Face7RecommendLayoutBinding
import com.dorberio.launcher.ui.fragment.FaceBaseFragment
import com.dorberio.launcher.utils.OnItemListener
import com.dorberio.launcher.viewmodel.face7.RecommendViewModel
import com.dorberio.netlib.imageload.ImageLoadUtil

class RecommendFragment : FaceBaseFragment() {

    companion object {
        private const val TAG = "Face7RecommendFragment"
        /**
         * The module is stored under the "navi_data" key, and onResume reads it back with the same
         * key.
         */
        fun newInstance(data: FaceModule?) = RecommendFragment().apply {
            arguments = Bundle().apply {
                putSerializable("navi_data", data)
            }
        }
    }

    private lateinit var layoutManager: V7LinearLayoutManager
    private var _binding: Face7RecommendLayoutBinding? = null
    /**
     * This accessor throws if it is used before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    private var viewModel: RecommendViewModel? = null

    /**
     * Holds the last list emitted by the view model, so a clicked position maps to the same item
     * the adapter shows. An empty or null value here makes onResume request the data again.
     */
    private var moduleChildList: List<ModuleChild>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = Face7RecommendLayoutBinding.inflate(inflater, container, false)
        Log.d(TAG, "onCreateView: ")
        // initView must run first so the layout manager and listeners exist before an observer
        // attaches an adapter.
        initView()
        initData()
        return binding.root
    }

    fun initView() {
        layoutManager = V7LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.trvModule.isMemoryFocus = false
        binding.trvModule.layoutManager = layoutManager
        // The same pixel size is passed for both spacing arguments.
        resources.getDimensionPixelSize(R.dimen.face_7_module_list_space).also {
            binding.trvModule.setSpacingWithMargins(
                it,
                it
            )
        }

        // When the panel gains focus, tvInfo slides in with top_in and becomes visible. When it
        // loses focus, top_out plays and tvInfo becomes invisible.
        binding.rlPromptContainer.setOnFocusChangeListener { _, hasFocus ->
            Log.d(TAG, "initView: $hasFocus")
            if (hasFocus) {
                val topInAni = AnimationUtils.loadAnimation(activity, R.anim.top_in)
                binding.tvInfo.startAnimation(topInAni)
                binding.tvInfo.visibility = View.VISIBLE
                binding.tvPromptInfo.isSelected = true
            } else {
                val topInAni = AnimationUtils.loadAnimation(activity, R.anim.top_out)
                binding.tvInfo.startAnimation(topInAni)
                binding.tvInfo.visibility = View.INVISIBLE
                binding.tvPromptInfo.isSelected = false
            }
            // A marquee only scrolls while the TextView is selected, so toggling isSelected above
            // starts and stops the scrolling text.
            binding.tvPromptInfo.ellipsize = TextUtils.TruncateAt.MARQUEE
        }
        binding.trvModule.setOnItemListener(object : OnItemListener() {
            override fun onItemClick(parent: TvRecyclerView?, itemView: View?, position: Int) {
                Log.d(TAG, "onItemClick: $position")
                val data = moduleChildList?.get(position)
                activity?.let { openChildModule(it, data) }
                // This flag tells onPause that another screen was opened on purpose, so the list
                // keeps its position and stays visible.
                setStartOther(true)
            }

        })
    }

    fun initData() {
        viewModel = ViewModelProvider(this)[RecommendViewModel::class.java]
        viewModel?.liveDataModuleList?.observe(viewLifecycleOwner) {
            Log.d(TAG, "initData: liveDataModuleList callback")
            moduleChildList = it
            // A new adapter is built on every emission. If the activity is gone, the adapter is
            // null and the list is cleared.
            val adapter = activity?.let { it1 -> Face7ModuleListAdapter(it1, it) }
            binding.trvModule.adapter = adapter
        }
        viewModel?.liveDataIcon?.observe(viewLifecycleOwner) {
            ImageLoadUtil.getInstance().loadImage(
                context,
                it,
                binding.iv,
            )
        }
        viewModel?.liveDataWelcomeInfo?.observe(viewLifecycleOwner) {
            // A null welcome value clears all three texts instead of leaving old ones.
            binding.tvPromptTitle.text = it?.nick_name
            binding.tvPromptInfo.text = it?.welcome_msg
            binding.tvInfo.text = it?.infoStr
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: ")
        // Coming back from a child module with data already loaded skips the fetch.
        if (moduleChildList.isNullOrEmpty()) {
            val data = arguments?.getSerializable("navi_data") as FaceModule
            viewModel?.getRecommendData(data)
        }
        setDefaultBackground()
        setContentVisible(binding.trvModule,binding.rlPromptContainer)
    }

    override fun onPause() {
        super.onPause()
        // On a plain pause, the list goes back to item 0 and the content is hidden, so the next
        // resume starts from the first module.
        if (!isStartOther()) {
            binding.trvModule.scrollToPosition(0)
            setContentInVisible(binding.trvModule,binding.rlPromptContainer)
        }
    }
}
