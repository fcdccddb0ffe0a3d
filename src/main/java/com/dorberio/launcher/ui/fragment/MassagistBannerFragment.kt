/*
 * Shows one massagist per page in a looping pager, starting at a chosen index, with each page
 * running its own auto-turning photo carousel and a text block of details and likes. The list and
 * starting index come in through the fragment arguments from newInstance, and initData sets them
 * into the pager before the selection timer fires. The position callback keeps currentPosition and
 * currentMassagistBean in step with the visible page. Key codes arrive through the activity-scoped
 * NewPicViewModel: back asks it to change page, and center or enter reports a like for the current
 * massagist and redraws the pager.
 */
package com.dorberio.launcher.ui.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.lifecycle.ViewModelProvider

import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.bigkoo.convenientbanner.holder.Holder
import com.example.utils.FaceControlManger
import com.dorberio.launcher.R
import com.dorberio.launcher.bean.MassagistBean
import com.dorberio.launcher.databinding.ItemMassagistDetailBinding
import com.dorberio.launcher.databinding.MassagistBannerFragmentBinding
import com.dorberio.launcher.hotel.BaseFragment
import com.dorberio.launcher.viewmodel.NewPicViewModel
import com.dorberio.launcher.widgets.viewpager.holder.ViewHolder
import com.dorberio.netlib.imageload.ImageLoadUtil

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

import java.io.Serializable
import java.util.concurrent.TimeUnit

class MassagistBannerFragment : BaseFragment() {
    private var _binding : MassagistBannerFragmentBinding? = null

    private val binding get() = _binding!!

    /**
     * Replaced by the argument list in initData; the position callback uses its size to
     * bound-check positions.
     */
    private var massagistList :MutableList<MassagistBean>? = mutableListOf()

    private var imgLoopDispose : Disposable? = null
    private var newPicViewModel : NewPicViewModel? = null
    private var currentPosition = 0
    /**
     * Target of like reports and local like increments; stays null until the pager reports a
     * position.
     */
    private var currentMassagistBean : MassagistBean? = null

    companion object {
        /**
         * The list is stored as Serializable, so the list passed in must also implement
         * Serializable at runtime or the cast fails.
         */
        fun newInstance(massagistList :List<MassagistBean>, index : Int) :MassagistBannerFragment {
            val fragment = MassagistBannerFragment()
            val bundle = Bundle()
            bundle.putSerializable("massagist_data", massagistList as Serializable)
            bundle.putInt("massagist_index", index)
            fragment.arguments = bundle
            return fragment
        }

        private const val TAG = "MassagistBannerFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?, ) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so this fragment shares the same view model instance as the grid
        // fragment and any other fragment of that activity.
        newPicViewModel = activity?.let { ViewModelProvider(it)[NewPicViewModel::class.java] }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MassagistBannerFragmentBinding.inflate(inflater, container, false)
        initView()
        initData()
        return binding.root
    }

    fun initView(){
        binding.viewPager.requestFocus()
        binding.viewPager.isShowIndicator(false)
        binding.viewPager.setInterval(10000)
        binding.viewPager.setAutoPlay(false)
        binding.viewPager.setCanLoop(true)

        binding.viewPager.setCurrentPositionCallback { _, position ->
            Log.d(TAG, "initView: $position")
            // Ignores positions outside the list so the like target is never set from an invalid
            // index.
            if(position >= 0 && position < massagistList!!.size) {
                currentMassagistBean = massagistList?.get(position)
                currentPosition = position
            }
        }
    }

    fun initData(){
        val massagistListData = arguments?.getSerializable("massagist_data")
        if (massagistListData != null) {
            this.massagistList = massagistListData as MutableList<MassagistBean>
            val index = arguments?.getInt("massagist_index")
            // Seeds likeCount from sort, so shown counts start at that value and local likes add
            // on top of it.
            massagistList!!.forEach {
                it.likeCount = it.sort
            }
            binding.viewPager.setPages(massagistList) {
                MassagistContentViewHolder()
            }
            if(index != null) {
                Log.d(TAG, "initData: index:$index")
                val tempIndex = index
                // The starting page is selected once, 200 ms later on the main thread; the
                // disposable is kept so onDestroyView can cancel a pending selection.
                imgLoopDispose = Observable.timer(200, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe{
                        binding.viewPager.setSelection(massagistList?.get(tempIndex))
                    }
            }
        }
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // does not touch a cleared binding.
        newPicViewModel?.liveDataKeyClick?.observe(viewLifecycleOwner) {
            Log.d(TAG, "initData: receive key click:$it")
            if (it == KeyEvent.KEYCODE_BACK) {
                //返回
                newPicViewModel?.setShowPage(5, 0, false)
            }

            if (it == KeyEvent.KEYCODE_DPAD_CENTER || it == KeyEvent.KEYCODE_ENTER) {
                val face = FaceControlManger.getInstance().getFace(context)
                newPicViewModel?.reportLike(binding.viewPager, context, currentMassagistBean?.f_sn, currentMassagistBean?.ext_sn, face)
                // The count is raised locally and notifyData rebinds the pages so tvLikeTimes
                // shows the new value.
                currentMassagistBean?.likeCount = currentMassagistBean?.likeCount!! + 1
                binding.viewPager.notifyData()
            }
        }
    }

    /**
     * Inner so each page can call the fragment's private setImage to build its photo carousel.
     */
    inner class MassagistContentViewHolder :ViewHolder<MassagistBean> {
        private var binding: ItemMassagistDetailBinding? = null

        override fun createView(context: Context?, position: Int): View {
            binding = ItemMassagistDetailBinding.inflate(LayoutInflater.from(context))
            binding?.tvLike?.setOnClickListener {
                Log.d(TAG, "click position:$position ")
            }
            // The inner carousel and its first child give up focus so D-pad keys stay with the
            // outer pager.
            binding?.cbMassagistPic?.isFocusable = false
            binding?.cbMassagistPic?.getChildAt(0)?.isFocusable = false
            return binding?.root!!
        }

        override fun onBind(context: Context?, data: MassagistBean?, position: Int, size: Int) {
            setImage(data?.imgList, binding?.cbMassagistPic as ConvenientBanner<String>)
            binding?.tvMassagistDetail?.text = data?.introduction
            Log.d(TAG, "onBind: like count: ${data?.likeCount}")
            if(data?.likeCount != null) {
                // Counts above 10000 are shown in units of ten thousand: with integer counts,
                // 25000 shows 2w, while exactly 10000 shows 10000.
                if(data.likeCount!! > 10000) {
                    binding?.tvLikeTimes?.text = "点赞数："+data.likeCount!!/10000+"w"
                } else {
                    binding?.tvLikeTimes?.text = "点赞数："+data.likeCount
                }
            }

            binding?.tvInfoLeft?.text = "编号：${data?.num}\n" +
                    "年龄：${data?.age}岁\n" +
                    "身高：${data?.height}cm\n" +
                    "从业：${data?.workingYear}年"
            binding?.tvInfoRight?.text = "姓名：${data?.name}\n" +
                    "星座：${data?.constellation}\n" +
                    "体重：${data?.weight}kg\n" +
                    "等级：${data?.grade}"
        }
    }

    /**
     * Holds one carousel image; updateUI loads the URL string into the item view and does nothing
     * when no context was given.
     */
    private class LoopImageViewHolder(val context: Context?, itemView: View?) :
        Holder<String>(itemView) {
        private val imageView: ImageView? = itemView as ImageView?

        override fun initView(itemView: View) {
            itemView.let {
                it.isEnabled = false
                it.isFocusableInTouchMode = false
                it.isFocusable = false
            }
        }

        override fun updateUI(data: String) {
            if (context != null){
                ImageLoadUtil.getInstance().loadImage(context, data, imageView)
            }
        }
    }

    private fun setImage(bannerData: List<String>?, banner: ConvenientBanner<String>) {
        // Stops when the fragment is no longer attached, since the holders need the activity as
        // their context.
        activity?:return
        val creator = object : CBViewHolderCreator {
            override fun createHolder(itemView: View?): Holder<String> {
                itemView!!.let {
                    it.isEnabled = false
                    it.isFocusable = false
                    it.isFocusableInTouchMode = false
                }
                val loopImageViewHolder = LoopImageViewHolder(activity, itemView)
                return loopImageViewHolder
            }

            override fun getLayoutId(): Int {
                return R.layout.item_mssagist_loop
            }
        }
        // The carousel turns every 6000 ms.
        banner.setPages(creator, bannerData).startTurning(6000)
        // A single image turns looping off after the pages are set.
        if(bannerData?.size == 1) {
            banner.isCanLoop = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped so the destroyed view is not kept, and any pending selection
        // timer is cancelled.
        _binding = null
        imgLoopDispose?.dispose()
    }
}
