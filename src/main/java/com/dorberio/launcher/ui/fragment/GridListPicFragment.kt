/*
 * Shows a serialized list of ServicePicBean items as a two-column vertical TV grid, with a focus
 * border that follows the selected cell. A click asks the activity-scoped NewPicViewModel to show
 * page 1 at that position. newInstance stores the list in the arguments. onCreateView inflates the
 * binding, then initView sets up the list and initData reads the arguments, gets the view model
 * and attaches the adapter. onDestroyView drops the binding and hides and releases the focus
 * border.
 */
package com.dorberio.launcher.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.owen.tvrecyclerview.widget.TvRecyclerView
import com.owen.tvrecyclerview.widget.V7GridLayoutManager
import com.dorberio.launcher.R
import com.dorberio.launcher.adapter.ServiceGridListAdapter
import com.dorberio.launcher.bean.ServicePicBean
import com.dorberio.launcher.hotel.BaseFragment
import com.dorberio.launcher.utils.OnItemListener
import com.dorberio.launcher.viewmodel.NewPicViewModel
import java.io.Serializable

class GridListPicFragment : BaseFragment() {
    companion object {
        private const val TAG = "LeftListPicFragment"

        @JvmStatic
        fun newInstance(list: List<ServicePicBean>): GridListPicFragment {
            return GridListPicFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("pic_data", list as Serializable)
                }
            }
        }
    }

    private var _binding: com.dorberio.launcher.databinding.GridListPicFragmentBinding? = null
    private var picList: List<ServicePicBean>? = null
    private var viewModel: NewPicViewModel? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = com.dorberio.launcher.databinding.GridListPicFragmentBinding.inflate(inflater, container, false)
        initView()
        initData()
        return binding.root
    }

    fun initView() {
        val borderValue = ContextCompat.getColor(requireActivity(), R.color.face_6_border)
        getFocusBorder(borderValue)

        // Two spans laid out vertically fill each row left to right, so position 3 lands in row 1,
        // column 1 (both 0-based).
        val v7GridLayoutManager = V7GridLayoutManager(activity, 2)
        v7GridLayoutManager.orientation = RecyclerView.VERTICAL
        binding.trvList.layoutManager = v7GridLayoutManager
        binding.trvList.isSelectedItemAtCentered = true
        binding.trvList.setSpacingWithMargins(
            resources.getDimensionPixelSize(R.dimen.dp_30),
            resources.getDimensionPixelSize(R.dimen.dp_30)
        )
        binding.trvList.setOnItemListener(object : OnItemListener() {
            override fun onItemSelected(parent: TvRecyclerView, itemView: View?, position: Int) {
                itemView?.let {
                    // The corner radius is read from resources on every selection and passed with
                    // the selected view to the inherited border mover.
                    val mCorner = resources.getDimension(R.dimen.pic_grid_item_corner)
                    onMoveFocusBorder(it, 1.0f, mCorner)
                }
            }

            override fun onItemClick(parent: TvRecyclerView, itemView: View?, position: Int) {
                // If no activity was attached when initData ran, viewModel is null and clicks do
                // nothing.
                viewModel?.setShowPage(1, position, true)
            }
        })
    }


    fun initData() {
        // Scoped to the activity, so every fragment of that activity that asks for NewPicViewModel
        // gets this same instance.
        viewModel = activity?.let { ViewModelProvider(it).get(NewPicViewModel::class.java) }
        val arguments = arguments
        val dataSerializable = arguments?.getSerializable("pic_data")
        if (dataSerializable != null) {
            // Unchecked cast; the adapter is set only when the argument exists, so a fragment
            // built without newInstance shows an empty grid.
            picList = dataSerializable as List<ServicePicBean>?
            binding.trvList.adapter = activity?.let { ServiceGridListAdapter(it, picList!!) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // The border is hidden before the reference is dropped.
        mFocusBorder?.setVisible(false)
        mFocusBorder = null
    }

}
