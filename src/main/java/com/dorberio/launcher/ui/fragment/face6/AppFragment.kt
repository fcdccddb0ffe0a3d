/*
 * Shows a two-row, horizontally scrolling grid of the child modules that belong to the FaceModule
 * passed in the arguments. onCreateView builds the grid and starts observing the view model, and
 * onResume asks for the list only while none has arrived yet. Each list that arrives is stored,
 * sets the span size of each cell and gets a new adapter. A click opens the child at that position
 * and sets the start-other flag. onPause checks that flag to decide whether to reset the scroll
 * position and hide the content.
 */
package com.dorberio.launcher.ui.fragment.face6

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.owen.tvrecyclerview.widget.TvRecyclerView
import com.owen.tvrecyclerview.widget.V7GridLayoutManager
import com.dorberio.launcher.R
import com.dorberio.launcher.adapter.FaceSixthAppListAdapter
import com.dorberio.launcher.bean.FaceModule
import com.dorberio.launcher.bean.ModuleChild
import com.dorberio.launcher.databinding.AppFragmentBinding
import com.dorberio.launcher.ui.fragment.FaceBaseFragment
import com.dorberio.launcher.utils.OnItemListener
import com.dorberio.launcher.viewmodel.face6.ChildModuleViewModel

class AppFragment : FaceBaseFragment() {
  companion object {
    private const val TAG = "AppFragment"
    /**
     * The module is stored as a Serializable under "navi_data", the same key onResume reads back
     * to request the list.
     */
    fun newInstance(data: FaceModule): AppFragment {
      val appFragment = AppFragment()
      val args = Bundle()
      args.putSerializable("navi_data", data)
      appFragment.arguments = args;
      return appFragment;
    }
  }

  private var _binding: AppFragmentBinding? = null
  /**
   * Only valid between onCreateView and onDestroyView; outside that window the !! throws.
   */
  private val binding get() = _binding!!

  private lateinit var viewModel: ChildModuleViewModel
  /**
   * Null until the first list arrives from the view model, so onResume keeps requesting until a
   * non-empty list has been stored.
   */
  private var moduleChildList: List<ModuleChild>? = null
  private var layoutManager: V7GridLayoutManager? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = AppFragmentBinding.inflate(inflater, container, false);
    Log.d(TAG, "onCreateView: ")
    initView()
    // initData sets viewModel, which onResume uses, so it has to run before the view is returned.
    initData()
    return binding.root
  }

  override fun onResume() {
    super.onResume()
    Log.d(TAG, "onResume: ")
    // Once a non-empty list is held, coming back to the fragment reuses it instead of requesting
    // again.
    if (moduleChildList.isNullOrEmpty()) {
      viewModel.getModuleList(arguments?.getSerializable("navi_data") as FaceModule)
    }
    setDefaultBackground();
    setContentVisible(binding.trvAppList)
  }

  override fun onPause() {
    super.onPause()
    Log.d(TAG, "onPause: ")
    // When the user left to start another screen, the scroll position and visibility are kept so
    // they are unchanged on return.
    if (!isStartOther()) {
      binding.trvAppList.scrollToPosition(0);
      setContentInVisible(binding.trvAppList)
    }
  }

  fun initView() {
    getFocusBorder()
    // With horizontal orientation the span count of 2 means two rows, and items fill column by
    // column.
    layoutManager = V7GridLayoutManager(activity, 2).apply {
      setOrientation(RecyclerView.HORIZONTAL)
    }
    binding.trvAppList.setMemoryFocus(false)
    binding.trvAppList.setLayoutManager(layoutManager)
    val margin = resources.getDimensionPixelSize(R.dimen.face_6_app_space)
    binding.trvAppList.setSpacingWithMargins(margin, margin)
    binding.trvAppList.setOnItemListener(object : OnItemListener() {
      override fun onItemClick(
        parent: TvRecyclerView?,
        itemView: View?,
        position: Int
      ) {
        // The position indexes the same list the adapter was built from, so the clicked cell and
        // the child match.
        val child = moduleChildList?.get(position)
        activity?.let { openChildModule(it, child) }
        setStartOther(true)

      }
    })
  }

  fun initData() {
    viewModel = ViewModelProvider(this).get(ChildModuleViewModel::class.java)
    viewModel.liveDataModuleList.observe(viewLifecycleOwner) {
        moduleChildList = it
        // The span lookup is replaced before the new adapter is set, so it always indexes the list
        // that is being shown.
        setSpan(it)
      binding.trvAppList.adapter = activity?.let { act ->
        FaceSixthAppListAdapter(act, it)
      }
    }

  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  // Modules of size 1 take both rows of the grid
  private fun setSpan(moduleChildList: List<ModuleChild>) {
    layoutManager?.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
      override fun getSpanSize(position: Int): Int {
        // For module_size values [1, 2, 2], the spans are 2, 1, 1: the first item fills a whole
        // column and the next two share one.
        return if (moduleChildList[position].module_size == 1) {
          2
        } else {
          1
        }
      }
    }
  }
}
