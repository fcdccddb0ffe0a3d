/*
 * Shows a swipeable banner of ServicePicBean pictures passed in through the arguments, and updates
 * the title and description text whenever the page changes. Auto-play stays off until 60 seconds
 * pass with no key click. Each key click from the activity-scoped NewPicViewModel calls
 * setStartLoop, which stops the loop and restarts that timer. About 200 ms after the view is
 * built, the pager jumps to the picture at the argument index. Both timers and every view access
 * depend on _binding, which exists only between onCreateView and onDestroyView.
 */
package com.dorberio.launcher.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.dorberio.launcher.bean.ServicePicBean
import com.dorberio.launcher.databinding.PicBannerFragmentBinding
import com.dorberio.launcher.hotel.BaseFragment
import com.dorberio.launcher.viewmodel.NewPicViewModel
import com.dorberio.launcher.widget.BannerPicViewHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.io.Serializable
import java.util.concurrent.TimeUnit

class PicBannerFragment : BaseFragment() {
    private var _binding: PicBannerFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because _binding is null outside that
     * span and the !! throws.
     */
    private val binding get() = _binding!!

    private var imgLoopDispose: Disposable? = null

    private var selectionDispose: Disposable? = null

    /**
     * Holds the raw argument list; each element is cast to ServicePicBean? where it is read.
     */
    private var picList: List<*>? = null

    private var isGrid = false

    private var newPicViewModel: NewPicViewModel? = null

    companion object {
        private const val TAG = "PicBannerFragment"

        @JvmStatic
        fun newInstance(
            list: MutableList<ServicePicBean?>?,
            index: Int,
            isGrid: Boolean
        ): PicBannerFragment {
            val fragment = PicBannerFragment()
            val args = Bundle()
            // A null list, or one whose runtime class is not Serializable, makes this cast throw.
            args.putSerializable("pic_data", list as Serializable)
            args.putInt("index", index)
            args.putBoolean("is_grid", isGrid)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so this fragment shares the activity's instance; the field stays
        // null if no activity is attached.
        newPicViewModel = activity?.let {
            ViewModelProvider(it).get(
                NewPicViewModel::class.java
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PicBannerFragmentBinding.inflate(inflater, container, false)
        initView()
        initData()
        return binding.root
    }

    /**
     * Only the auto-play timer is cancelled here; the pending selection is cancelled in
     * onDestroyView.
     */
    override fun onStop() {
        super.onStop()
        imgLoopDispose?.dispose()
    }

    fun initView() {
        binding.viewPager.isShowIndicator(false)
        binding.viewPager.interval = 10000
        binding.viewPager.setAutoPlay(false)
        binding.viewPager.isCanLoop = true

    }


    fun initData() {
        // Each call restarts the 60 s idle countdown from zero.
        setStartLoop()
        newPicViewModel?.liveDataKeyClick?.observe(viewLifecycleOwner) { keyCode ->
            Log.d(TAG, "initData: receive key click:$keyCode")
            setStartLoop()
        }
        newPicViewModel?.liveDataKeyClick?.observe(viewLifecycleOwner) { keyCode ->
            Log.d(TAG, "initData: receive key click:$keyCode")
            // LiveData delivers only once the view lifecycle is started, so isGrid already holds
            // the argument value read below when this runs.
            if (keyCode == 4) {
                newPicViewModel?.setShowPage(2, 0, isGrid)
            }

        }

        val list = arguments?.getSerializable("pic_data")
        // Gives 0 when the key is missing; it is null only when there are no arguments.
        val index = arguments?.getInt("index")
        Log.d(TAG, "initData: $index")
        isGrid = arguments?.getBoolean("is_grid") as Boolean
        if (list != null) {
            picList = list as List<*>
            Log.d(TAG, "initData: list size" + picList?.size)
            binding.viewPager.setPages(
                picList as List<ServicePicBean?>?

            ) { BannerPicViewHolder() }
        } else {
            Log.d(TAG, "initData: list is null")
        }


        // The range check skips positions outside the list; for example, with 3 pictures only
        // positions 0 to 2 change the text.
        binding.viewPager.setCurrentPositionCallback { _, position ->
            Log.d(TAG, "initView: $position")
            // 设置描述
            if (position >= 0 && position < picList?.size!!) {
                val picData = picList?.get(position) as ServicePicBean?
                binding.tvContent.text = picData?.desc
                binding.tvTitle.text = picData?.imgTitle
            }
        }
        index?.let {
            Log.d(TAG, "initData: index:$it")
            selectionDispose?.dispose()
            // Disposing first keeps a single pending jump; after 200 ms it selects the bean at
            // index on the main thread.
            selectionDispose = Observable.timer(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe { _ ->
                    binding.viewPager.setSelection(picList?.get(it))
                }
        }

    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelled before _binding is cleared, so a pending jump cannot reach the released view.
        selectionDispose?.dispose()
        _binding = null
    }

    private fun setStartLoop() {
        binding.viewPager.setAutoPlay(false)
        binding.viewPager.stopLoop()
        imgLoopDispose?.dispose()
        // After 60000 ms with no key click, auto-play is switched on; another key click or onStop
        // cancels the countdown.
        imgLoopDispose = Observable.timer(60000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                binding.viewPager.setAutoPlay(true)
                binding.viewPager.startLoop()
            }
    }
}
