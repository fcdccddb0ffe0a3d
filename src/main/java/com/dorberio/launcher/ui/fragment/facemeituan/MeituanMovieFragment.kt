/*
 * Shows a movie card with a horizontal list of category images and one or two poster images, and
 * opens the matching content in an external video app when an item is clicked. newInstance stores
 * a FaceMeituanData under "navi_data". initData reads it to build the list, pick the target app
 * and set the card layout. View-model live data then replaces the app and supplies the posters.
 * Clicks check that the app is installed, branch on its package name and then report the click.
 * onPause and onResume toggle focus and list visibility based on faceType and the start-other
 * flag.
 */
package com.dorberio.launcher.ui.fragment.facemeituan

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.owen.tvrecyclerview.widget.TvRecyclerView
import com.owen.tvrecyclerview.widget.V7LinearLayoutManager
import com.dorberio.launcher.R
import com.dorberio.launcher.adapter.MeituanAppListAdapter
import com.dorberio.launcher.bean.FaceMeituanData
import com.dorberio.launcher.bean.MeituanApp
import com.dorberio.launcher.bean.MeituanMediaData
import com.dorberio.launcher.databinding.FragmentMeituanMovieBinding
import com.dorberio.launcher.utils.FaceMeituanChildOpenUtil
import com.dorberio.launcher.utils.LauncherBehaviorReportUtil
import com.dorberio.launcher.utils.OnItemListener
import com.dorberio.library.utils.AppsManager
import com.dorberio.netlib.imageload.ImageLoadUtil

/**
 * Shared state is meituanApp, written by both initData and live data, plus mediaList and faceType;
 * click handlers read whichever values are current.
 */
class MeituanMovieFragment :
    FaceMeituanBaseFragment<FragmentMeituanMovieBinding>() {

    // 影视资源
    private var mediaList: List<MeituanMediaData>? = null

    // 影视应用信息
    private var meituanApp: MeituanApp? = null

    //卡片形式，1：普通，2：独占
    private var faceType: Int = 1

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause: ")
        // Focus and the list are hidden only when the pause did not come from a click here
        // launching another app; onResume restores them unconditionally.
        if (!isStartOther()) {
            // In the exclusive style (faceType 2) only the left poster takes part in focus.
            if (faceType == 2) {
                setViewUnFocusable(binding?.ivLeft)
            } else {
                setViewUnFocusable(binding?.ivLeft, binding?.ivRight)
            }
            // INVISIBLE rather than GONE, so the layout keeps its space.
            binding?.trvApp?.visibility = View.INVISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        if (faceType == 2) {
            setViewFocusable(binding?.ivLeft)
        } else {
            setViewFocusable(binding?.ivLeft, binding?.ivRight)
        }
        binding?.trvApp?.visibility = View.VISIBLE
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMeituanMovieBinding {
        return FragmentMeituanMovieBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        val lm = V7LinearLayoutManager(context)
        lm.orientation = RecyclerView.HORIZONTAL
        binding?.trvApp?.layoutManager = lm
        binding?.trvApp?.setSpacingWithMargins(0, resources.getDimensionPixelSize(R.dimen.face_meituan_item_space))
        // A single opener instance is shared by list clicks and poster clicks.
        val openTx = FaceMeituanChildOpenUtil.openTl()
        binding?.trvApp?.setOnItemListener(object : OnItemListener() {
            override fun onItemClick(parent: TvRecyclerView?, itemView: View, position: Int) {
                // The flag is set before the install check, so it stays set even when the check
                // fails and the click returns early.
                setStartOther(true)
                if (!FaceMeituanChildOpenUtil.checkMediaAppInstall(
                        context,
                        meituanApp?.pack_name,
                        meituanApp?.app_name
                    )
                ) {
                    return
                }
                // For the two special packages the clicked position is passed on as a category
                // index; any other package just has its app launched and the position is ignored.
                when (meituanApp?.pack_name) {
                    "com.gitvvideo.guangshu" -> {
                        FaceMeituanChildOpenUtil.jumpIqiyiCategorize(context, position)
                    }

                    "com.jiang.tvlauncher" -> {
                        openTx.invoke(context, position, "")
                    }

                    else -> {
                        AppsManager.launchAPP(context, meituanApp?.pack_name)
                    }
                }
                // Reached only after the install check passes, so clicks on a missing app are not
                // reported.
                LauncherBehaviorReportUtil.report(
                    "view_click",
                    "MeituanMovieFragment",
                    "info",
                    meituanApp?.pack_name,
                    position.toString()
                )
            }
        })
        binding?.ivLeft?.setOnClickListener {
            // If posters have not arrived yet, mediaList is null and openDetail receives null,
            // which opens the app's home page.
            openDetail(mediaList?.get(0), openTx, "view_left")
        }
        binding?.ivRight?.setOnClickListener {
            openDetail(mediaList?.get(1), openTx, "view_right")
        }
    }

    override fun initData() {
        Log.d(TAG, "initData: ")
        // API 33 added the typed getParcelable overload; older versions use the untyped call.
        val meituanItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable<FaceMeituanData>(
                "navi_data",
                FaceMeituanData::class.java
            )
        } else {
            arguments?.getParcelable("navi_data")
        }
        meituanItem?.let {
            // Posted so the list has been measured and its width can be passed to the adapter.
            binding?.trvApp?.post {

                binding?.trvApp?.adapter =
                    context?.let { it1 -> MeituanAppListAdapter(it1, it.img_list, binding?.trvApp?.width) }
            }
            // If several apps have status 1, the last one wins; if none does, meituanApp stays
            // null until live data supplies one.
            it.app_list?.forEach { app ->
                if (app.status == 1) {
                    meituanApp = app
                }
            }
            val layoutParams =
                binding?.guideline?.layoutParams as? ConstraintLayout.LayoutParams?
            faceType = it.face_type
            if (faceType == 2) {
                //独占的样式
                binding?.root?.post {
                    val parentWidth = binding?.root?.width
                    parentWidth?.let { pw ->
                        val spaceLeftWidth =
                            (pw - resources.getDimension(R.dimen.face_meituan_item_space) * 3) / 4 * 3
                        val guidePercent =
                            ((resources.getDimension(R.dimen.face_meituan_item_space) * 2.5 + spaceLeftWidth) / pw).toFloat()
                        layoutParams?.guidePercent = guidePercent
                        binding?.guideline?.layoutParams = layoutParams
                    }
                }
            }
        }
        // A value here overwrites the app chosen from the arguments.
        getMeituanViewModel()?.liveDataMovieApp?.observe(viewLifecycleOwner) {
            Log.d(TAG, "initData: show package:${it?.pack_name}")
            meituanApp = it
        }
        getMeituanViewModel()?.liveDataMediaData?.observe(viewLifecycleOwner) {
            Log.d(TAG, "initData: show media resource")
            mediaList = it
            // getOrNull means a list with fewer than two items passes a null URL for the missing
            // poster.
            ImageLoadUtil.getInstance().loadImage(
                context,
                it?.getOrNull(0)?.horizontalPosterUrl,
                binding?.ivLeft
            )
            ImageLoadUtil.getInstance().loadImage(
                context,
                it?.getOrNull(1)?.horizontalPosterUrl,
                binding?.ivRight
            )
        }
    }

    /**
     * Opens a poster's content in the current app. It uses the same install check and start-other
     * flag as list clicks, but reports before launching.
     */
    private fun openDetail(
        mediaData: MeituanMediaData?,
        openTx: (context: Context?, index: Int, name: String) -> Unit,
        clickName: String
    ) {
        setStartOther(true)
        if (!FaceMeituanChildOpenUtil.checkMediaAppInstall(
                context,
                meituanApp?.pack_name,
                meituanApp?.app_name
            )
        ) {
            return
        }
        LauncherBehaviorReportUtil.report(
            "view_click",
            "MeituanMovieFragment",
            "info",
            mediaData?.toString(),
            clickName
        )
        // A null poster means no media data, so the app is opened at its home page.
        if (mediaData == null) {
            //打开应用首页
            AppsManager.launchAPP(context, meituanApp?.pack_name)
        } else {
            when (meituanApp?.pack_name) {
                "com.gitvvideo.guangshu" -> {
                    FaceMeituanChildOpenUtil.jumpIqyMovie(
                        context,
                        mediaData.channelId,
                        mediaData.episodeId
                    )
                }

                "com.jiang.tvlauncher" -> {
                    // -1 marks that no list position applies; the media name identifies the
                    // content instead.
                    openTx.invoke(context, -1, mediaData.name)
                }

                else -> {
                    AppsManager.launchAPP(context, meituanApp?.pack_name)
                }
            }
        }
    }

    companion object {
        private const val TAG = "MeituanMovieFragment"

        /**
         * Arguments must be set this way, because initData reads the data back only from the
         * "navi_data" key.
         */
        fun newInstance(
            data: FaceMeituanData
        ): MeituanMovieFragment {
            val fragment = MeituanMovieFragment()
            val bundle = Bundle()
            bundle.putParcelable("navi_data", data)
            fragment.arguments = bundle
            return fragment
        }
    }
}
