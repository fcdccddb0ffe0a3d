/*
 * Shows a FaceModule's child modules as a horizontally scrolling two-row grid and opens the chosen
 * child when it is clicked. The module comes from the arguments set by newInstance. onResume asks
 * ChildModuleViewModel to load its children, and the LiveData observer registered in initData
 * stores the list, rebuilds span sizes and attaches a new adapter. Loading is requested again on
 * each resume until a non-empty list has arrived. On pause the grid is scrolled back to the start
 * and hidden, unless a click has just opened a child.
 */
package com.dorberio.launcher.ui.fragment.face6

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.ViewModelProvider
import com.owen.tvrecyclerview.widget.TvRecyclerView
import com.owen.tvrecyclerview.widget.V7GridLayoutManager
import com.dorberio.launcher.R
import com.dorberio.launcher.adapter.FaceSixthServiceListAdapter
import com.dorberio.launcher.bean.FaceModule
import com.dorberio.launcher.bean.ModuleChild
import com.dorberio.launcher.databinding.ServiceDescFragmentBinding
import com.dorberio.launcher.ui.fragment.FaceBaseFragment
import com.dorberio.launcher.utils.OnItemListener
import com.dorberio.launcher.viewmodel.face6.ChildModuleViewModel

class ServiceDescFragment : FaceBaseFragment() {
    private var _binding: ServiceDescFragmentBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it after _binding is cleared
     * throws.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: ChildModuleViewModel

    private var layoutManager: V7GridLayoutManager? = null

    /**
     * Last list delivered by the view model and null until the first load; it serves both the
     * click lookup and the reload check in onResume.
     */
    private var moduleChildList: List<ModuleChild>? = null

    companion object {
        private const val TAG = "ServiceDescFragment"
        fun newInstance(data: FaceModule): ServiceDescFragment {
            val fragment = ServiceDescFragment()
            val bundle = Bundle()
            bundle.putSerializable("navi_data", data)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = ServiceDescFragmentBinding.inflate(inflater, container, false)
        Log.d(TAG, "onCreateView: ")
        initView()
        initData()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: ")
        // viewModel is set by initData inside onCreateView, which always runs before onResume.
        if (moduleChildList.isNullOrEmpty()) {
            // The cast is non-null, so a fragment created without the navi_data argument throws
            // here.
            val module = arguments?.getSerializable("navi_data") as FaceModule
            viewModel.getModuleList(module)
        }
        setDefaultBackground()
        setContentVisible(binding.trvServiceList)
    }

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause: ")
        // The click handler sets isStartOther, so returning from an opened child keeps the scroll
        // position and visibility.
        if (!isStartOther) {
            binding.trvServiceList.scrollToPosition(0)
            setContentInVisible(binding.trvServiceList)
        }
    }

    fun initView() {
        // With horizontal orientation, a span count of 2 means two rows, and items fill each
        // column top to bottom.
        layoutManager = V7GridLayoutManager(activity, 2).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        binding.trvServiceList.layoutManager = layoutManager
        val childSpace = resources.getDimensionPixelSize(R.dimen.face_6_app_space)
        binding.trvServiceList.setSpacingWithMargins(childSpace, childSpace)
        binding.trvServiceList.setMemoryFocus(false)
        binding.trvServiceList.setOnItemListener(object : OnItemListener() {
            override fun onItemClick(parent: TvRecyclerView?, itemView: View?, position: Int) {
                super.onItemClick(parent, itemView, position)
                Log.d(TAG, "onItemClick: $position")
                // Position indexes the same list the adapter was built from; the result is null if
                // no list has loaded yet.
                val moduleChild = moduleChildList?.get(position)
                activity?.let { openChildModule(it, moduleChild) }
                isStartOther = true
            }
        })
    }

    fun initData() {
        viewModel = ViewModelProvider(this)[ChildModuleViewModel::class.java]
        val liveDataModuleList = viewModel.liveDataModuleList
        liveDataModuleList.observe(viewLifecycleOwner) { moduleChildList: List<ModuleChild> ->
            this.moduleChildList = moduleChildList
            // Spans are set before the new adapter lays out items, and the lookup closes over this
            // exact list.
            setSpan(moduleChildList)
            val adapter = activity?.let {
                FaceSixthServiceListAdapter(
                    it, moduleChildList
                )
            }
            binding.trvServiceList.adapter = adapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    // Modules of size 1 span both grid rows.
    private fun setSpan(moduleChildList: List<ModuleChild>) {
        layoutManager?.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Example: sizes [1, 2, 2] give spans [2, 1, 1], so the first item fills column
                // one and the other two share column two.
                return if (moduleChildList[position].module_size == 1) {
                    2
                } else {
                    1
                }
            }
        }
    }
}
