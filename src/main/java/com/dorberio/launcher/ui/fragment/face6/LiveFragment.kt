/*
 * Shows a live-TV entry image and, only when the module's hidden flag is 0, a vertical list built
 * from the view model's live groups, with a title adapter followed by a line adapter for each
 * group. Clicking the image stores a module name in ACache and opens HDMI input. Clicking a live
 * item opens it through FaceChildModuleOpenUtil, whose result becomes the start-other flag. On
 * resume, if that flag is set, the package named in the module's app list is force-stopped.
 * onPause hides the content unless another screen was started.
 */
package com.dorberio.launcher.ui.fragment.face6

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.example.utils.ACache
import com.owen.tvrecyclerview.widget.VLayoutManager
import com.dorberio.launcher.adapter.HomeLiveTitleAdapter
import com.dorberio.launcher.adapter.TvLiveLineAdapter
import com.dorberio.launcher.bean.AppList
import com.dorberio.launcher.bean.FaceModule
import com.dorberio.launcher.bean.LiveItem
import com.dorberio.launcher.databinding.LiveFragmentBinding
import com.dorberio.launcher.ui.fragment.FaceBaseFragment
import com.dorberio.launcher.utils.FaceChildModuleOpenUtil
import com.dorberio.launcher.utils.LauncherOpenPageUtils
import com.dorberio.launcher.utils.setInVisible
import com.dorberio.launcher.utils.setVisible
import com.dorberio.launcher.viewmodel.LiveViewModel
import java.util.LinkedList

class LiveFragment : FaceBaseFragment() {

  companion object {
    private const val TAG = "LiveFragment"
    fun newInstance(data: FaceModule): LiveFragment {
      val liveFragment = LiveFragment()
      val args = Bundle()
      args.putSerializable("navi_data", data)
      liveFragment.arguments = args;
      return liveFragment;
    }
  }

  private var _binding: LiveFragmentBinding? = null
  private val binding get() = _binding!!

  /**
   * Sub-adapters in display order, with a title adapter followed by a line adapter for each live
   * group.
   */
  private var adapters: LinkedList<DelegateAdapter.Adapter<*>?>? = null
  private var delegateAdapter: DelegateAdapter? = null
  /**
   * Copied from module.app_list.hidden; only 0 makes the live list visible.
   */
  private var hidden = 0

  private lateinit var viewModel: LiveViewModel
  private var liveName: AppList? = null
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = LiveFragmentBinding.inflate(inflater, container, false);
    Log.d(TAG, "onCreateView: ")
    initView()
    initData()
    return binding.root
  }

  override fun onResume() {
    setDefaultBackground();
    Log.d(TAG, "onResume: ")
    setContentVisible(binding.ivLive)
    // The image is always shown, but the list only when hidden is 0.
    if (hidden == 0) {
      setContentVisible(binding.trvLiveContent)
    }
    // Runs before super.onResume; killLive acts only when isStartOther is true and pack_name is
    // not empty.
    killLive(liveName?.pack_name)
    super.onResume()
  }

  override fun onPause() {
    super.onPause()
    // The list scrolls back to the top on every pause, even when another screen was started.
    binding.trvLiveContent.scrollToPosition(0)
    Log.d(TAG, "onPause: ")
    if (!isStartOther()) {
      setContentInVisible(binding.ivLive)
      setContentInVisible(binding.trvLiveContent)
    }
  }

  fun initView() {
    // Reuses the layout manager already set on the RecyclerView, which must be a VLayoutManager or
    // the cast throws.
    delegateAdapter = DelegateAdapter(binding.trvLiveContent.layoutManager as VLayoutManager, false)
    binding.trvLiveContent.adapter = delegateAdapter;
    binding.trvLiveContent.setMemoryFocus(false);
    adapters = LinkedList();
    binding.ivLive.setOnClickListener {
      ACache.get(context).put("module_name","电视直播")
      LauncherOpenPageUtils.openHdmi(context)
      setStartOther(true)
    }
  }

  fun initData() {
    viewModel = ViewModelProvider(this).get(LiveViewModel::class.java)
    // Without a module argument this returns early, leaving liveName null and no observer
    // registered.
    val module = arguments?.getSerializable("navi_data") as FaceModule? ?: return
    hidden = module.app_list.hidden
    Log.d(TAG, "initData: hidden" + hidden)
    if (hidden == 0) {
      binding.trvLiveContent.setVisible()
    } else {
      binding.trvLiveContent.setInVisible()
    }
    liveName = module.app_list
    viewModel.getLiveList(module)
    viewModel.liveDataLiveList.observe(viewLifecycleOwner) {
      Log.d(TAG, "initData: " + it.size)
      // Each delivery rebuilds the list from scratch instead of adding to the old adapters.
      adapters?.clear()
      it.forEach { tv ->
        adapters?.add(HomeLiveTitleAdapter(activity, tv.id))
        // The number passed is the group's 1-based position, so the third group gets 3.
        val item = activity?.let { act -> TvLiveLineAdapter(act, LinearLayoutHelper(1), it.indexOf(tv) + 1, tv.list, selectCallback) }
        // item is null when the fragment has no activity, and then only the title is added for
        // that group.
        if (item != null) {
            adapters?.add(item)
        }
      }
      delegateAdapter?.setAdapters(adapters)
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }


  private fun killLive(line: String?) {
    var activityManager: ActivityManager? = null
    try {
      // A null or empty package name returns early, before the activity manager is fetched.
      if (TextUtils.isEmpty(line)) return
      Log.d(TAG, "killLive: start")
      activityManager =
        context!!.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
      // The force stop happens only after this fragment has started another screen.
      if (isStartOther()) {
        Log.d(TAG, "kill process")
        // forceStopPackage is a hidden API, so it is called through reflection
        val method = activityManager.javaClass.getMethod("forceStopPackage", String::class.java)
        method.isAccessible = true
        method.invoke(activityManager, line)
      }
    } catch (e: Exception) {
      e.printStackTrace()
      Log.d(TAG, "killLive: exception: $e")
    }
  }


  private val selectCallback: TvLiveLineAdapter.SelectMovieCallback =
    object : TvLiveLineAdapter.SelectMovieCallback {
      // Selection needs no handling here; only clicks act.
      override fun onSelect(model: LiveItem, v: View, position: Int) {}
      override fun onMovieClick(model: LiveItem) {
        // The boolean that openTvLive returns becomes the start-other flag, which controls onPause
        // and killLive.
        activity?.let { setStartOther(FaceChildModuleOpenUtil.openTvLive(it, liveName, model)) }
      }
    }
}
