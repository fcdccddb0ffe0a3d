/*
 * Shows a serialized list of ServicePicBean items as a vertical TV list; choosing an item shows
 * its title, description and image after a 300 ms debounce. A repeating timer moves the selection
 * one step forward every 10 s after a 60 s pause and wraps at the end. The timer starts when the
 * view is created and restarts on each key-click event from the activity-scoped NewPicViewModel.
 * onItemSelected updates selectPosition, which the timer reads, so manual moves and auto-advance
 * share one index. Both timers join the inherited compositeDisposable, which onDestroyView
 * disposes before releasing the binding.
 */
package com.dorberio.launcher.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.owen.tvrecyclerview.widget.TvRecyclerView
import com.owen.tvrecyclerview.widget.V7LinearLayoutManager
import com.dorberio.launcher.adapter.ServiceLeftListAdapter
import com.dorberio.launcher.bean.ServicePicBean
import com.dorberio.launcher.hotel.BaseFragment
import com.dorberio.launcher.utils.OnItemListener
import com.dorberio.launcher.viewmodel.NewPicViewModel
import com.dorberio.netlib.imageload.ImageLoadUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.io.Serializable
import java.util.concurrent.TimeUnit

class LeftListPicFragment : BaseFragment() {
    companion object {
        private const val TAG = "LeftListPicFragment"

        @JvmStatic
        fun newInstance(list: List<ServicePicBean>): LeftListPicFragment {
            return LeftListPicFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("pic_data", list as Serializable)
                }
            }
        }
    }

    private var _binding: com.dorberio.launcher.databinding.LeftListPicFragmentBinding? = null
    private var disposable: Disposable? = null
    private var imgLoopDispose: Disposable? = null
    private var picList: List<ServicePicBean>? = null
    private var newPicViewModel: NewPicViewModel? = null
    /**
     * Index last reported by onItemSelected; the loop advances from here, so with 5 items a value
     * of 4 wraps to 0.
     */
    private var selectPosition: Int = 0

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = com.dorberio.launcher.databinding.LeftListPicFragmentBinding.inflate(inflater, container, false)
        initView()
        initData()
        return binding.root
    }

    fun initView() {
        val v7LinearLayoutManager = V7LinearLayoutManager(activity)
        v7LinearLayoutManager.orientation = V7LinearLayoutManager.VERTICAL
        binding.trvList.layoutManager = v7LinearLayoutManager
        binding.trvList.isSelectedItemAtCentered = true
        binding.trvList.setOnItemListener(object : OnItemListener() {
            override fun onItemSelected(parent: TvRecyclerView, itemView: View?, position: Int) {
                //切换背景
                Log.d(TAG, "onItemSelected: $position")
                // setBg debounces, so fast scrolling loads only the image of the item where the
                // focus stops.
                setBg(picList?.get(position))
                selectPosition = position
            }
        })
    }


    fun initData() {
        val arguments = arguments
        val dataSerializable = arguments?.getSerializable("pic_data")
        if (dataSerializable != null) {
            @Suppress("UNCHECKED_CAST")
            picList = dataSerializable as List<ServicePicBean>?
            binding.trvList.adapter = activity?.let { picList?.let { it1 -> ServiceLeftListAdapter(it, it1) } }
        }
        // The same activity-scoped instance other fragments use, so key clicks published there
        // reach the observer below.
        newPicViewModel = activity?.let {
            ViewModelProvider(it)[NewPicViewModel::class.java]
        }
        // Tied to viewLifecycleOwner, so the observer is removed with the view; each key click
        // restarts the loop, which pushes auto-advance back another 60 s.
        newPicViewModel?.liveDataKeyClick?.observe(viewLifecycleOwner) {
            Log.d(TAG, "initData: receive key click:$it")
            setStartLoop()
        }
        // Starts the loop once at creation, even if no key click ever arrives.
        setStartLoop()
    }


    override fun onStop() {
        super.onStop()

    }

    private fun setStartLoop() {
        // With a missing or empty list no timer starts, which also avoids a modulo by zero below.
        if (picList.isNullOrEmpty()) return
        // The previous loop is cancelled so only one timer drives the selection.
        imgLoopDispose?.dispose()
        // First tick at 60 s, then one every 10 s after that (70 s, 80 s, and so on).
        val newDisposal = Observable.interval(60000L, 10000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { it ->
                Log.d(TAG, "setStartLoop: set selection")
                // Wraps after the last item: with 3 items and selectPosition 2, (2 + 1) % 3 = 0.
                binding.trvList.setSelection((selectPosition + 1) % picList!!.size)
            }
        // Joining compositeDisposable lets onDestroyView stop this timer together with the view.
        imgLoopDispose = newDisposal.addTo(compositeDisposable)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        Log.d(TAG, "onDestroyView: ")
        // The timers are disposed before _binding is nulled, because their callbacks read binding.
        compositeDisposable.dispose()
        compositeDisposable.clear()
        _binding = null
    }

    /**
     * 设置背景
     */
    fun setBg(picDataBean: ServicePicBean?) {
        // Cancels the pending update so only the latest selection within 300 ms applies: selecting
        // item 1, then item 2 after 100 ms, shows only item 2.
        disposable?.dispose()
        disposable = Observable.timer(300L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { it ->
                Log.d(TAG, "setBg: ")
                // Exceptions from setting text or loading the image are printed and swallowed, so
                // they never reach the subscriber as an error.
                try {
                    // A null bean sets null text, which leaves the title and content empty.
                    binding.tvTitle.text = picDataBean?.imgTitle
                    binding.tvContent.text = picDataBean?.desc
                    ImageLoadUtil.getInstance().loadImage(activity, picDataBean?.imgUrl, binding.ivBg)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        disposable = disposable?.addTo(compositeDisposable)
    }

}
