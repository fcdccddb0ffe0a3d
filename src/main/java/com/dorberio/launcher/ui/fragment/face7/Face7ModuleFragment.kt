/*
 * Shows a face module's child entries as a horizontal row with centred selection, and opens the
 * chosen child on click. initData registers an observer that stores each list and builds a
 * Face7ModuleListAdapter from it. The fetch itself is issued from onResume whenever the stored
 * list is still null or empty, so the first load follows the first resume. A click sets the start
 * flag, and onPause reads isStartOther() to decide whether to reset and hide the row.
 */
package com.dorberio.launcher.ui.fragment.face7

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.owen.tvrecyclerview.widget.TvRecyclerView
import com.owen.tvrecyclerview.widget.V7LinearLayoutManager
import com.dorberio.launcher.R
import com.dorberio.launcher.adapter.Face7ModuleListAdapter
import com.dorberio.launcher.bean.FaceModule
import com.dorberio.launcher.bean.ModuleChild
import com.dorberio.launcher.databinding.Face7ModuleFragmentBinding
import com.dorberio.launcher.ui.fragment.FaceBaseFragment
import com.dorberio.launcher.utils.OnItemListener
import com.dorberio.launcher.viewmodel.face6.ChildModuleViewModel

class Face7ModuleFragment : FaceBaseFragment() {
    private var _binding: Face7ModuleFragmentBinding? = null
    private val binding get() = _binding!!

    /**
     * Filled only by the view-model observer; it both guards reloading in onResume and maps click
     * positions back to items.
     */
    private var moduleChildList: List<ModuleChild>? = null
    private lateinit var layoutManager: V7LinearLayoutManager
    private lateinit var viewModel: ChildModuleViewModel


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = Face7ModuleFragmentBinding.inflate(inflater, container, false)
        Log.d(TAG, "onCreateView: ")
        initView()
        initData()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: ")
        // Requests again until a non-empty list has arrived, so an empty result is fetched anew on
        // every resume.
        if (moduleChildList.isNullOrEmpty()) {
            val fragmentData = arguments?.getSerializable("navi_data")
            // Requires the navi_data argument that newInstance sets; without it the cast of null
            // throws.
            val module = fragmentData as FaceModule
            viewModel.getModuleList(module)
        }
        setDefaultBackground()
        setContentVisible(binding.trvAppList)

    }

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause: ")
        if (!isStartOther()) {
            // Scroll reset and hiding are both skipped while another page is started, so on return
            // the row stays where it was.
            binding.trvAppList.scrollToPosition(0)
            setContentInVisible(binding.trvAppList)
        }
    }

    fun initView() {
        layoutManager = V7LinearLayoutManager(activity)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        binding.trvAppList.setSelectedItemAtCentered(true)
        binding.trvAppList.layoutManager = layoutManager
        // One dimension supplies both spacing values.
        val space = resources.getDimensionPixelSize(R.dimen.face_7_module_list_space)
        binding.trvAppList.setSpacingWithMargins(space, space)
        binding.trvAppList.setOnItemListener(object : OnItemListener() {
            override fun onItemClick(parent: TvRecyclerView?, itemView: View?, position: Int) {
                Log.d(TAG, "onItemClick: $position")
                // The position comes from an adapter built on this same list, so it indexes the
                // list directly; item is null only when no list has been stored.
                val item = moduleChildList?.get(position)
                activity?.let { openChildModule(it, item) }
                // Set even when no activity was available to open the child.
                setStartOther(true)
            }
        })
    }

    fun initData() {
        viewModel = ViewModelProvider(this).get(ChildModuleViewModel::class.java)
        // Each emission swaps in the list and a new adapter together, which keeps click positions
        // in step with what is shown; with no activity the adapter is null and the row is cleared.
        viewModel.liveDataModuleList.observe(viewLifecycleOwner) {
            moduleChildList = it
            val adapter = activity?.let { context -> Face7ModuleListAdapter(context, it) }
            binding.trvAppList.adapter = adapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val TAG = "AppFragment"

        fun newInstance(data: FaceModule) =
            Face7ModuleFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("navi_data", data)
                }
            }
    }
}
