/*
 * Shows a home page that pairs an auto-scrolling image banner with a queue of downloaded videos,
 * both loaded by HomeViewModel for the FaceModule passed in the arguments. onCreateView inflates
 * the binding and wires focus and click handling. It then builds the VideoPlayManger and observes
 * the view model. Image lists feed the banner, and video lists go to VideoDownloadUtil. Its
 * callback queues each ready file with its sort value and starts playback once the boot video has
 * finished and the page is resumed. Lifecycle callbacks, the LED status check and EventBus LED
 * events pause and resume that playback.
 */
package com.dorberio.launcher.ui.fragment.face6

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.bigkoo.convenientbanner.holder.Holder
import com.example.utils.ToastShowUtil
import com.dorberio.launcher.R
import com.dorberio.launcher.bean.Event
import com.dorberio.launcher.bean.FaceModule
import com.dorberio.launcher.bean.FaceSixthVideoBean
import com.dorberio.launcher.bean.VideoPathBean
import com.dorberio.launcher.commonhelper.UmengReportManger
import com.dorberio.launcher.databinding.HomeFragmentBinding
import com.dorberio.launcher.utils.BootVideoCheckUtil
import com.dorberio.launcher.utils.FaceUseReport
import com.dorberio.launcher.utils.VideoDownloadUtil
import com.dorberio.launcher.utils.VideoPlayManger
import com.dorberio.launcher.utils.VideoPlayerGet
import com.dorberio.launcher.viewmodel.face6.HomeViewModel
import com.dorberio.netlib.imageload.ImageLoadUtil
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.io.File
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; all access goes through the nullable
     * binding, so callbacks that arrive after the view is gone do nothing to the UI.
     */
    private var _binding: HomeFragmentBinding? = null
    private val binding: HomeFragmentBinding?
        get() = _binding

    /**
     * Latest video list from the view model, null until the first emission; it maps a ready file
     * back to its sort value and finds the redirect target on click.
     */
    private var faceSixthVideoBeanList: List<FaceSixthVideoBean>? = null

    @Inject
    lateinit var videoCheckUtil: VideoDownloadUtil
    /**
     * Created in initData from the VideoView's player, so it stays null before onCreateView, which
     * is why every lifecycle call on it is a safe call.
     */
    var videoPlayManager: VideoPlayManger? = null
    /**
     * Registered with videoCheckUtil in initData before any checkVideo call, so results for the
     * first list are delivered here.
     */
    private val videoCheckCallback: VideoDownloadUtil.VideoCallback =
        object : VideoDownloadUtil.VideoCallback {
            override fun playVideo(path: String) {
                Log.d(TAG, "playVideo: :$path")
                val binding = binding
                if (binding != null) {
                    // The download area is hidden once a file is ready; a new video list from the
                    // view model makes it visible again.
                    if (binding.llDownloadContainer.visibility == View.VISIBLE) {
                        binding.llDownloadContainer.visibility = View.INVISIBLE
                    }
                }

                val paths = ArrayList<String>()
                faceSixthVideoBeanList?.let { pathList ->
                    if (pathList.isNotEmpty()) {
                        pathList.forEach {
                            // Matching uses only the last "/" segment: a url ending
                            // "a/b/clip1.mp4" and a local path ending "videos/clip1.mp4" both give
                            // "clip1.mp4", so that entry's sort value goes with the queued path.
                            val split = it.url.split("/")
                            val endPath = split[split.size - 1]
                            paths.add(endPath)
                            val currentPlayEndPath = path.split("/")
                            val currentPlayPath = currentPlayEndPath[currentPlayEndPath.size - 1]
                            // Every entry whose file name matches queues the path, so two entries
                            // sharing one file name would add it twice.
                            if (endPath == currentPlayPath) {
                                val videoPathBean = VideoPathBean()
                                videoPathBean.playPath = path
                                videoPathBean.sortNumber = it.sort
                                videoPlayManager?.addVideo(videoPathBean)
                            }
                        }

                    }
                }
                // Playback starts only after the boot video check completes and only while
                // pageIsResume is true; otherwise the video stays queued.
                BootVideoCheckUtil().isBootVideoFinish(context) {
                    if (pageIsResume) {
                        videoPlayManager?.startPlayVideo()
                    }
                }
            }

            override fun videoDownloading() {
            }

            override fun onVideoError(msg: String) {
            }
        }

    private lateinit var viewModel: HomeViewModel

    /**
     * Records that playback was paused because the LED was off, so checkLedStatus resumes only
     * playback that it paused itself.
     */
    private var mIsLedOn = true

    companion object {
        private const val TAG = "HomeFragment"
        /**
         * The module is stored under "navi_data", the same key initData reads back and casts to a
         * non-null FaceModule.
         */
        fun newInstance(data: FaceModule?) : HomeFragment {
            val fragment = HomeFragment()
            val args = Bundle()
            args.putSerializable("navi_data", data)
            fragment.arguments = args
            return fragment
        }
    }

    private fun initView() {
        binding?.imageBanner?.getChildAt(0)?.setFocusable(false)
        // Shows a selection frame drawable over the video while it has focus and a transparent one
        // otherwise.
        binding?.ivVideoBg?.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus: Boolean ->
                if (hasFocus) { //进入到视频区域
                    binding?.ivVideoBg?.setImageResource(R.drawable.shape_video_select)
                } else {
                    binding?.ivVideoBg?.setImageResource(R.drawable.shape_video_trans)
                }
            }

        binding?.ivVideoBg?.setOnClickListener {
            Log.d(TAG, "setOnClickListener: ")
            // The path now playing tells which list entry the click refers to.
            val pathBean: VideoPathBean? = videoPlayManager?.currentPlayPath
            if (faceSixthVideoBeanList != null) {
                if (faceSixthVideoBeanList!!.isNotEmpty()) {
                    // No entry matching the playing file name means the click does nothing and no
                    // report is sent.
                    val videoTurn = getVideoTurn(pathBean!!.playPath, faceSixthVideoBeanList)
                    if (videoTurn != null) {
                        FaceUseReport.reportModuleClick(requireContext(),"video", "")
                        val redirectUrl = videoTurn.redirect_url
                        // With an empty redirect the click is still reported, but nothing is
                        // launched.
                        if (TextUtils.isEmpty(redirectUrl)) {
                            return@setOnClickListener
                        }
                        try {
                            // The redirect is parsed as an intent URI with flags 0; a parse
                            // failure or a failed launch both land in the catch block and show the
                            // toast.
                            val intent =
                                Intent.parseUri(
                                    redirectUrl,
                                    0
                                )
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                            //umeng 埋点上报
                            UmengReportManger.getInstance()
                                .reportThirdFaceVideoClick(context, videoTurn.url)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ToastShowUtil.toastShow(
                                context,
                                "进入应用：异常，请检查是否安装"
                            )
                            Log.d("ThirdFaceException", "e: $e")
                        }
                    }
                }
            }
        }
    }

    private fun initData() {
        // Registered here and unregistered in onDestroyView, so onEvent runs only while the view
        // exists.
        EventBus.getDefault().register(this)
        // The VideoView is made unfocusable and disabled so focus and clicks go to the ivVideoBg
        // overlay and its listeners.
        binding?.videoView?.setFocusable(false)
        binding?.videoView?.setEnabled(false)
        val videoPlayer = VideoPlayerGet.getPlayer(binding!!.videoView)
        videoPlayManager = VideoPlayManger(videoPlayer!!)
        videoCheckUtil.setCallback(videoCheckCallback)

        // The view model is scoped to this fragment, and its LiveData is observed with
        // viewLifecycleOwner, so observers end with the view.
        viewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
        val liveImage = viewModel.liveDataImg
        liveImage.observe(viewLifecycleOwner) { list -> setImage(list) }
        val liveVideo = viewModel.liveDataVideo
        // Each emission replaces the stored list, shows the download area and requests a check per
        // entry; the callback then fires for each file that becomes ready.
        liveVideo.observe(viewLifecycleOwner) { list ->
            faceSixthVideoBeanList = list
            binding?.llDownloadContainer?.visibility = View.VISIBLE
            list.forEach {
                Log.d(TAG, "initData: url:" + it.url + ">>>>")
                videoCheckUtil.checkVideo(it.url, it.md5, true)
            }
        }
        // The cast needs "navi_data" to hold a FaceModule, as set by newInstance; without it the
        // cast throws.
        val faceModule = arguments?.getSerializable("navi_data") as FaceModule
        viewModel.getData(faceModule)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before initView and initData, since both read views from it.
        _binding = HomeFragmentBinding.inflate(inflater, container, false)
        initView()
        initData()
        Log.d(TAG, "onCreateView: ")
        return binding?.root!!
    }

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause: ")
        // The manager gets state 2 on pause and stop and state 1 on resume.
        videoPlayManager?.setCurrentPageState(2)
        videoPlayManager?.pause()
        binding?.imageBanner?.stopTurning()
        // Video and overlay are hidden while paused; onResume makes both visible again.
        binding?.videoView?.visibility = View.GONE
        binding?.ivVideoBg?.visibility = View.INVISIBLE
    }

    override fun onStop() {
        super.onStop()
        Log.d(TAG, "onStop: ")
        videoPlayManager?.setCurrentPageState(2)
        videoPlayManager?.pause()
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResumess: ")
        videoPlayManager?.setCurrentPageState(1)
        videoPlayManager?.resumePlay()
        setDefaultBackground()
        binding?.imageBanner?.startTurning()
        // Runs after resumePlay, so an LED that reports off pauses playback again right away.
        checkLedStatus()
        binding?.videoView?.visibility = View.VISIBLE
        binding?.ivVideoBg?.visibility = View.VISIBLE
    }

    private fun checkLedStatus() {
        // Off while playing pauses and sets mIsLedOn false; on, while not playing after such a
        // pause, resumes and sets it back to true.
        getLedStatus { isOn: Boolean ->
            if (!isOn) {
                if (videoPlayManager?.isPlaying == true) {
                    videoPlayManager?.pause()
                    mIsLedOn = false
                }
            } else {
                if (videoPlayManager?.isPlaying == false && !mIsLedOn) {
                    videoPlayManager?.resumePlay()
                    mIsLedOn = true
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        Log.d(TAG, "onDestroyView: ")
        EventBus.getDefault().unregister(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.d(TAG, "onHiddenChanged: $hidden")
    }

    private fun setImage(list: List<String>) {
        Log.d(TAG, "setImage: ")
        // Holders are built with the activity as context, so no banner is set up without one.
        if (null == activity) {
            return
        }
        val imageCover =
            binding?.imageBanner
                ?.setPages(object : CBViewHolderCreator {
                    override fun createHolder(itemView: View): Holder<String> {
                        return LoopImageViewHolder(activity, itemView)
                    }

                    override fun getLayoutId(): Int {
                        return R.layout.item_loop
                    }
                }, list)
        // Pages turn every 5000 ms, and looping is turned off when there is only one image.
        imageCover?.startTurning(5000)
        if(list.size == 1){
            binding?.imageBanner?.setCanLoop(false)
        }
    }

    private class LoopImageViewHolder(
        val context: Context?,
        itemView: View
    ) :
        Holder<String>(itemView) {
        /**
         * The root of item_loop must be an ImageView, or this cast throws.
         */
        private val imageView: ImageView = itemView as ImageView

        init {
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            // Match-parent params with FIT_XY stretch each image to fill the banner page.
            val layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            imageView.layoutParams = layoutParams
        }

        override fun updateUI(data: String) {
            Log.d(TAG, "updateUI: wid:${imageView.width},height:${imageView.height}")
            // Images load with the application context, and a holder without a context shows
            // nothing.
            if (context != null) {
                ImageLoadUtil.getInstance()
                    .loadImage(context.applicationContext, data, imageView)
            }
        }

        override fun initView(itemView: View) {
            // Banner items are disabled and unfocusable so they never take focus or clicks.
            itemView.setEnabled(false)
            itemView.setFocusableInTouchMode(false)
            itemView.setFocusable(false)
        }
    }

    // Finds the video entry whose url file name matches the file name of the playing path
    private fun getVideoTurn(path: String, pathList: List<FaceSixthVideoBean>?): FaceSixthVideoBean? {
        // A null or empty list or an empty path returns null without searching.
        if (pathList == null || pathList.isEmpty() || TextUtils.isEmpty(path)) return null
        for (videoTurn in pathList) {
            // File(path).name is the segment after the last separator, compared with the url's
            // last "/" segment.
            val name = File(path).name
            val split = videoTurn.url.split("/").toTypedArray()
            if (name == split[split.size - 1]) {
                return videoTurn
            }
        }
        return null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(normal: Event.Normal?) {
        // Events with a null or empty tag are ignored.
        if (normal == null) return
        if (TextUtils.isEmpty(normal.tag)) return
        if (normal.tag == "close_led") {
            Log.d("HomeFragment", "led close")
            // "close_led" pauses after a 4-second delay on the main thread, and only if the video
            // is still playing then; the subscription is added to compositeDisposable.
            val start = Observable.timer(4, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    Log.d("HomeFragment", "led close doing")
                    if (videoPlayManager?.isPlaying == true){
                        videoPlayManager?.pause()
                    }
                }
            addTo(start, compositeDisposable)
        } else if (normal.tag == "led_on") {
            // "led_on" resumes at once without consulting mIsLedOn.
            videoPlayManager?.resumePlay()
        }
    }
}
