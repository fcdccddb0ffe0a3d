/*
 * Shows the massagist list as a focusable five-column grid, with a focus border that follows the
 * selected cell. The list comes from the fragment arguments set by newInstance and is handed to
 * MassagistGridListAdapter. A click sends the clicked position with page 6 to the activity-scoped
 * NewPicViewModel. Since viewModel is assigned in initData, which runs after initView sets up the
 * click listener, the listener reads the field only when a click happens.
 */
package com.dorberio.launcher.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.owen.tvrecyclerview.widget.TvRecyclerView
import com.owen.tvrecyclerview.widget.V7GridLayoutManager
import com.dorberio.launcher.R
import com.dorberio.launcher.adapter.MassagistGridListAdapter
import com.dorberio.launcher.bean.MassagistBean
import com.dorberio.launcher.databinding.GridListMassagistFragmentBinding
import com.dorberio.launcher.hotel.BaseFragment
import com.dorberio.launcher.utils.OnItemListener
import com.dorberio.launcher.viewmodel.NewPicViewModel

import java.io.Serializable

class MassagistGridFragment : BaseFragment() {
    private var _binding : GridListMassagistFragmentBinding? = null

    private val binding get() = _binding!!

    /**
     * Stays null when the arguments carry no list, which leaves the grid without an adapter.
     */
    private var massagistList :List<MassagistBean>? = null

    companion object {
        fun newInstance(massagistList :List<MassagistBean>) :MassagistGridFragment {
            val fragment = MassagistGridFragment()
            val bundle = Bundle()
            bundle.putSerializable("massagist_data", massagistList as Serializable)
            fragment.arguments = bundle
            return fragment
        }

        private const val TAG = "MassagistGridFragment"
    }

    private var viewModel : NewPicViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = GridListMassagistFragmentBinding.inflate(inflater, container, false)
        initView()
        initData()
        return binding.root
    }

    fun initView() {
        // Prepares the inherited focus border in the face_6_border color before any item is
        // selected.
        getFocusBorder(ContextCompat.getColor(requireActivity(), R.color.face_6_border))
        // Five columns per row, scrolling vertically.
        val layoutManager = V7GridLayoutManager(activity,5)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.trvList.layoutManager = layoutManager
        binding.trvList.setSelectedItemAtCentered(true)
        binding.trvList.setSpacingWithMargins(resources.getDimensionPixelSize(R.dimen.dp_25), resources.getDimensionPixelSize(R.dimen.dp_25))
        binding.trvList.setOnItemListener(object : OnItemListener(){
            override fun onItemClick(parent: TvRecyclerView?, itemView: View?, position: Int) {
                Log.d(TAG, "onItemClick: $position")
                // Passes the grid position as the index; it matches an index into the same list
                // order handed to the adapter.
                viewModel?.setShowPage(6, position, false)
            }
        })
    }

    fun initData() {
        val massagistListData = arguments?.getSerializable("massagist_data")
        if (massagistListData != null) {
            this.massagistList = massagistListData as List<MassagistBean>
        }
        viewModel = activity?.let { ViewModelProvider(it)[NewPicViewModel::class.java] }
        // Null when the fragment is detached or no list was passed, and then the grid gets no
        // adapter.
        val adapter = activity?.let { fragmentActivity ->
            massagistList?.let { massagistList ->
                MassagistGridListAdapter(
                    fragmentActivity,
                    massagistList
                )
            }
        }
        binding.trvList.adapter = adapter
        binding.trvList.requestFocus()

        adapter?.setOnItemSelectListener(object :MassagistGridListAdapter.OnItemSelectListener{
            override fun onItemSelect(item: View?, position: Int) {
                item?.let {
                    // Moves the border onto the selected cell at scale 1.0, with corners matching
                    // item_massagist_corner.
                    onMoveFocusBorder(it, 1.0f, resources.getDimension(R.dimen.item_massagist_corner))
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // The border is hidden and released with the view, so the next view prepares a fresh one
        // in initView.
        mFocusBorder?.setVisible(false)
        mFocusBorder = null
    }
}
