/*
 * Shows a horizontal, looping strip of service pictures passed in as fragment arguments, and shows
 * the selected item's title, description and image as the page background. Selecting an item moves
 * the focus border and, after a 300 ms debounce, fills in the background views. A repeating timer
 * moves focus to the next item, and each key click reported through the activity-scoped
 * NewPicViewModel restarts that timer. All timers go into compositeDisposable, which is disposed
 * in onDestroyView before the binding is released.
 */
package com.dorberio.launcher.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.owen.tvrecyclerview.widget.TvRecyclerView
import com.dorberio.launcher.R
import com.dorberio.launcher.adapter.ServiceBottomListAdapter
import com.dorberio.launcher.bean.ServicePicBean
import com.dorberio.launcher.databinding.BottomListPicFragmentBinding
import com.dorberio.launcher.hotel.BaseFragment
import com.dorberio.launcher.utils.OnItemListener
import com.dorberio.launcher.viewmodel.NewPicViewModel
import com.dorberio.launcher.widgets.looperlayoutmanager.LooperLinearLayoutManager
import com.dorberio.netlib.imageload.ImageLoadUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.Serializable
import java.util.concurrent.TimeUnit

class BottomListPicFragment : BaseFragment() {

    private var _binding: BottomListPicFragmentBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    /**
     * Items from the pic_data argument; stays null when the argument is absent, and then
     * setStartLoop does nothing.
     */
    private var picList: List<ServicePicBean>? = null
    private var newPicViewModel: NewPicViewModel? = null
    /**
     * Pending background update from setBg; it is replaced on each selection so only the latest
     * one runs.
     */
    private var disposable: Disposable? = null
    /**
     * Last selected adapter position; it starts at 0, so the first selection of item 0 takes the
     * delayed border path.
     */
    private var selectPosition = 0
    /**
     * Auto-advance timer, disposed and recreated by setStartLoop.
     */
    private var imgLoopDispose: Disposable? = null
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = BottomListPicFragmentBinding.inflate(inflater, container, false)
        initView()
        initData()
        return binding.root
    }

    override fun onStop() {
        super.onStop()
    }



    fun initView() {
        getFocusBorder()
        mFocusBorder?.setVisible(false)
        val listLayoutManager = LooperLinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        listLayoutManager.stackFromEnd
        binding.trvList.layoutManager = listLayoutManager
        val dp = resources.getDimensionPixelSize(R.dimen.dp_25)
        binding.trvList.setSpacingWithMargins(0, dp)
        binding.trvList.setOnItemListener(object : OnItemListener() {
            override fun onItemSelected(parent: TvRecyclerView, itemView: View?, position: Int) {
                Log.d(TAG, "onItemSelected: $position")
                // Selecting the recorded position again, including the first selection of 0, moves
                // the border after 300 ms on the main thread rather than at once.
                if (selectPosition == position) {
                    this@BottomListPicFragment.addTo(
                            Observable.timer(300, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread()).subscribe ({
                                        itemView?.let {
                                            onMoveFocusBorder(it, 1.1f, 10f)
                                        }
                                    }), compositeDisposable
                    )
                } else {
                    itemView?.let {
                        onMoveFocusBorder(it, 1.1f, 10f)
                    }
                }
                selectPosition = position
                // Title, text and image change through setBg's debounce, not immediately.
                setBg(picList?.get(position))
            }
        })
    }

    fun initData() {
        val data = arguments?.getSerializable("pic_data")
        if (data != null) {
            // Unchecked cast: the argument must hold ServicePicBean items, as newInstance stores
            // them.
            picList = data as List<ServicePicBean>
            val adapter = activity?.let {
                ServiceBottomListAdapter(
                        it, picList!!
                )
            }
            binding.trvList.adapter = adapter
        }
        newPicViewModel = activity?.let {
            // Scoped to the activity, so key clicks posted elsewhere in the same activity reach
            // this fragment.
            ViewModelProvider(it as ViewModelStoreOwner).get(
                    NewPicViewModel::class.java
            )
        }
        newPicViewModel?.liveDataKeyClick?.observe(viewLifecycleOwner, {
            Log.d(TAG, "initData: receive key click:$it")
            // Each key click restarts the countdown, so auto-advance resumes only after a full
            // minute without clicks.
            setStartLoop()
        })
        setStartLoop()
    }

    /**
     * 设置重新轮播
     */
    private fun setStartLoop() {
        if (picList.isNullOrEmpty()) {
            return
        }
        // Drop the previous timer so that only one loop runs at a time.
        imgLoopDispose?.dispose()
        // The first step comes after 60 s, then one every 10 s, on the main thread because it
        // changes focus.
        imgLoopDispose = this@BottomListPicFragment.addTo(
            Observable.interval(60000, 10000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe{
                    // With nothing focused, focusedChild is null, indexOfChild returns -1 and
                    // focus goes to child 0; if child 2 has focus, it passes to child 3.
                    val view = binding.trvList.focusedChild
                    val indexOfChild = binding.trvList.indexOfChild(view)
                    // Past the last attached child, getChildAt returns null and requestFocus
                    // throws; the catch only prints the stack trace and the next tick tries again.
                    try {
                        binding.trvList.getChildAt(indexOfChild + 1).requestFocus()
                    }catch (e : Exception){
                        e.printStackTrace()
                    }

                }, compositeDisposable
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops all pending timers before the binding is cleared, so none of them reach a released
        // view.
        compositeDisposable.dispose()
        compositeDisposable.clear()
        _binding = null
    }

    fun setBg(picDataBean: ServicePicBean?) {
        // Debounce: cancelling the pending update means rapid selections apply only the last item,
        // 300 ms after it.
        disposable?.dispose()
        disposable = this.addTo(
                Observable.timer(300, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread()).subscribe ({
                            try {
                                binding.tvTitle.text = picDataBean?.imgTitle
                                binding.tvContent.text = picDataBean?.desc
                                ImageLoadUtil.getInstance().loadImage(activity,picDataBean?.imgUrl,binding.ivBg)
                            }catch (e:Exception){
                                e.printStackTrace()
                            }
                        }), compositeDisposable
        )
    }

    companion object {
        private const val TAG = "BottomListPicFragment"

        @JvmStatic
        fun newInstance(list: List<ServicePicBean>): BottomListPicFragment {
            val fragment = BottomListPicFragment()
            val args = Bundle()
            // The list must be a Serializable implementation, or this cast throws
            // ClassCastException.
            args.putSerializable("pic_data", list as Serializable)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Sets the focus border colour used by this page.
     */
    fun getFocusBorder() {
        getFocusBorder(ContextCompat.getColor(requireActivity(), R.color.face_6_border))
    }
}
