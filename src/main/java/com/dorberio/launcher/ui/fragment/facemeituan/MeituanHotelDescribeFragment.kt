/*
 * Reads a FaceMeituanData from the fragment arguments and splits its images into three lists by
 * type, each sorted by its sort value. The first two type-1 images fill the hotel and room panels.
 * Clicking either panel opens a describe page with the type-2 or type-3 list. Typefaces arrive
 * through view-model LiveData. Panel focusability is switched on pause and resume unless another
 * page was started from here.
 */
package com.dorberio.launcher.ui.fragment.facemeituan

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dorberio.launcher.bean.FaceMeituanData
import com.dorberio.launcher.bean.MeituanImg
import com.dorberio.launcher.databinding.FragmentMeituanHotelDescribeBinding
import com.dorberio.launcher.utils.FaceMeituanChildOpenUtil
import com.dorberio.netlib.imageload.ImageLoadUtil
import android.os.Bundle

class MeituanHotelDescribeFragment : FaceMeituanBaseFragment<FragmentMeituanHotelDescribeBinding>(){

    /**
     * Type-1 images: after sorting, index 0 fills the hotel panel and index 1 fills the room
     * panel.
     */
    private val homeList: ArrayList<MeituanImg> = arrayListOf()
    /**
     * Type-2 images, handed to the describe page when the hotel panel is clicked.
     */
    private val leftList: ArrayList<MeituanImg> = arrayListOf()
    /**
     * Type-3 images, handed to the describe page when the room panel is clicked.
     */
    private val rightList: ArrayList<MeituanImg> = arrayListOf()

    override fun initData() {
        // API 33 and up uses the typed getParcelable overload, and older versions use the untyped
        // one; the key must match the one newInstance writes.
        val data = if (Build.VERSION.SDK_INT >= 33) arguments?.getParcelable(
            "navi_data",
            FaceMeituanData::class.java
        ) else arguments?.getParcelable<FaceMeituanData?>(
            "navi_data"
        )
        data?.apply {
            img_list?.apply {
                for (imgData in this) {
                    // Images of any other type are dropped.
                    when(imgData.type) {
                        1 -> {
                            homeList.add(imgData)
                        }
                        2 -> {
                            leftList.add(imgData)
                        }
                        3 -> {
                            rightList.add(imgData)
                        }
                    }
                }
            }
            // sortBy is stable and ascending, so images with equal sort values keep their list
            // order.
            if (homeList.size > 1) {
                homeList.sortBy {
                    it.sort
                }
            }
            if (leftList.size > 1) {
                leftList.sortBy {
                    it.sort
                }
            }
            if (rightList.size > 1) {
                rightList.sortBy {
                    it.sort
                }
            }
            // Both panels need two type-1 images; with only one, neither panel is filled.
            if (homeList.size >= 2) {
                ImageLoadUtil.getInstance().loadImage(
                    context, homeList[0].url, binding?.ivBgHotel
                )
                binding?.tvHotelName?.text = homeList[0].name
                binding?.tvHotelInfo?.text = homeList[0].info

                ImageLoadUtil.getInstance().loadImage(
                    context, homeList[1].url, binding?.ivBgRoom
                )
                binding?.tvRoomTitle?.text = homeList[1].name
                binding?.tvRoomInfo?.text = homeList[1].info
            }
        }

        // Observing with viewLifecycleOwner ties delivery to the fragment's view lifecycle.
        meituanViewModel?.liveDataHotelDescContentTtf?.observe(viewLifecycleOwner) {
            setTypeFace(it, binding?.tvHotelInfo, binding?.tvRoomInfo)
        }

        meituanViewModel?.liveDataHotelDescTitleTtf?.observe(viewLifecycleOwner) {
            setTypeFace(it, binding?.tvHotelName, binding?.tvRoomTitle)
        }

        binding?.ivBgHotel?.setOnClickListener {
            // Setting this before opening lets onPause skip unfocusing the panels while the new
            // page shows.
            setStartOther(true)
            FaceMeituanChildOpenUtil.openHotelDescribePage(context, leftList)
        }

        binding?.ivBgRoom?.setOnClickListener {
            setStartOther(true)
            FaceMeituanChildOpenUtil.openHotelDescribePage(context, rightList)
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMeituanHotelDescribeBinding =
        FragmentMeituanHotelDescribeBinding.inflate(inflater, container, false)

    override fun onPause() {
        super.onPause()
        if (!isStartOther()) {
            setViewUnFocusable(binding?.ivBgHotel, binding?.ivBgRoom)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isStartOther()) {
            setViewFocusable(binding?.ivBgHotel, binding?.ivBgRoom)
        }
    }

    companion object {

        private const val TAG = "MeituanHotelDescribeFragment"

        /**
         * Stores the data under the key that initData reads.
         */
        fun newInstance(data: FaceMeituanData): MeituanHotelDescribeFragment {
            val fragment = MeituanHotelDescribeFragment()
            val args = Bundle()
            args.putParcelable("navi_data", data)
            fragment.arguments = args
            return fragment
        }

    }
}
