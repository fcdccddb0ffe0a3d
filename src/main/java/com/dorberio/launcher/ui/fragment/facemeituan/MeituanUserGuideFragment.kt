/*
 * Shows a user-guide panel built from the FaceMeituanData passed in by newInstance. initData reads
 * that data back from the arguments, sorts its images by type, and loads the first two type-1
 * images with the first one's info text. Clicking the right image opens the user guide page,
 * passing the logo URL and logo font last received from the shared view model, and sets
 * isStartOther. onPause and onResume switch the right image's focusability, but onPause leaves it
 * alone once another page was started from here.
 */
package com.dorberio.launcher.ui.fragment.facemeituan

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dorberio.launcher.bean.FaceMeituanData
import com.dorberio.launcher.bean.MeituanImg
import com.dorberio.launcher.databinding.FragmentUserGuideBinding
import com.dorberio.launcher.utils.FaceMeituanChildOpenUtil
import com.dorberio.netlib.imageload.ImageLoadUtil

class MeituanUserGuideFragment :FaceMeituanBaseFragment<FragmentUserGuideBinding>(){

    companion object {
        private const val TAG = "MeituanMovieFragment"

        /**
         * The data is stored under "navi_data", the same key initData reads.
         */
        fun newInstance(data: FaceMeituanData): MeituanUserGuideFragment {
            val fragment = MeituanUserGuideFragment()
            val bundle = Bundle()
            bundle.putParcelable("navi_data", data)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var imgLogo: String?=null

    private var logoTtf: String?=null

        override fun initData() {
            // API 33 and later use the typed getParcelable overload, and older versions use the
            // deprecated one. Both give null when there are no arguments.
            val data=if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable("navi_data", FaceMeituanData::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments?.getParcelable<FaceMeituanData>("navi_data")
            }
            data?.let {
                val infoList=it.img_list
                val imgMovie=ArrayList<MeituanImg>()
                val imgRestaurant=ArrayList<MeituanImg>()
                val imgHotel=ArrayList<MeituanImg>()
                // Images whose type is not 1, 2 or 3 are dropped, and a null img_list leaves every
                // list empty.
                infoList?.forEach { img->
                    when(img.type){
                        1->{
                            imgMovie.add(img)
                        }
                        2->{
                            imgRestaurant.add(img)
                        }
                        3->{
                            imgHotel.add(img)
                        }
                    }

                }
                // With fewer than two type-1 images, nothing is loaded and the info text stays
                // unset.
                if (imgMovie.size>=2){
                    ImageLoadUtil.getInstance().loadImage(context,imgMovie[0].url,binding?.ivBgHotel)
                    binding?.tvHotelInfo?.text=imgMovie[0].info

                    ImageLoadUtil.getInstance().loadImage(context,imgMovie[1].url,binding?.ivRight)
                }
                binding?.ivRight?.setOnClickListener {
                    // imgLogo and logoTtf are read when the click happens, so they hold the latest
                    // observed values, or null if nothing has been emitted yet.
                    FaceMeituanChildOpenUtil.openUserGuidePage(context,data, imgLogo, logoTtf)
                    isStartOther=true
                }
                // Observing with viewLifecycleOwner ends delivery when the fragment's view is
                // destroyed.
                meituanViewModel?.liveDataLogo?.observe(viewLifecycleOwner){
                    Log.d(TAG,"initData: show logo:url:$it")
                    imgLogo =it
                }
                meituanViewModel?.liveDataLogoTtf?.observe(viewLifecycleOwner){
                    logoTtf = it
                }
            }
        }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentUserGuideBinding {
        return FragmentUserGuideBinding.inflate(inflater, container, false)
    }

    override fun onPause() {
        super.onPause()
        if (!isStartOther){
            setViewUnFocusable(binding?.ivRight)
        }
    }

    override fun onResume() {
        super.onResume()
        setViewFocusable(binding?.ivRight)
    }

}
