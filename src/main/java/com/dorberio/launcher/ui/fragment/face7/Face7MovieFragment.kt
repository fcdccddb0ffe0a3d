/*
 * Shows a horizontal TV row of movies and mirrors the focused movie in a header made of a title
 * poster or name text plus a description. The list comes from MovieViewModel, which is first asked
 * for data in initData after a network check and asked again in onResume while the list is still
 * empty. Item selection updates the header and slides it in from the side the focus moved toward.
 * A click opens a detail screen in another app, chosen by the movie type. State kept across
 * onPause and onResume decides whether to return to the chosen movie or reset to the first one.
 */
package com.dorberio.launcher.ui.fragment.face7

import android.animation.ObjectAnimator
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.utils.NetworkConnect
import com.owen.tvrecyclerview.widget.TvRecyclerView
import com.owen.tvrecyclerview.widget.V7LinearLayoutManager
import com.dorberio.launcher.R
import com.dorberio.launcher.bean.FaceModule
import com.dorberio.launcher.bean.FaceSixthMovieBean
import com.dorberio.launcher.databinding.Face7MovieFragmentBinding
import com.dorberio.launcher.ui.fragment.FaceBaseFragment
import com.dorberio.launcher.utils.OnItemListener
import com.dorberio.launcher.viewmodel.MovieViewModel
import com.dorberio.launcher.widget.Face7TabView
import com.dorberio.library.utils.ScreenUtils
import com.dorberio.netlib.imageload.ImageLoadUtil
import java.io.Serializable

class Face7MovieFragment : FaceBaseFragment() {
    companion object {
        private const val TAG = "Face7MovieFragment"
        /**
         * Packs the module into the arguments under "navi_data", the key initData reads back; the
         * cast throws ClassCastException if the runtime object does not implement Serializable.
         */
        fun newInstance(data: FaceModule): Face7MovieFragment {
            val fragment = Face7MovieFragment()
            val args = Bundle()
            args.putSerializable("navi_data", data as Serializable)
            fragment.arguments = args
            return fragment
        }
    }

    private var _binding: Face7MovieFragmentBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws,
     * because _binding is null there.
     */
    private val binding get() = _binding!!
    private lateinit var viewModel: MovieViewModel

    /**
     * Read by position in both item callbacks and the focus listener; while it is null or empty,
     * onResume requests the data again.
     */
    private var listMovieData: List<FaceSixthMovieBean>? = null


    /**
     * Holds the previously selected position so onItemSelected can tell which way the focus moved.
     */
    private var lastSelectPosition = 0


    private var currentSelectPosition = 0

    private var faceModule : FaceModule? = null
    /**
     * Set to true only after startActivity returns without throwing; onPause and onResume read it,
     * and onResume clears it.
     */
    private var isStartDetail: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = Face7MovieFragmentBinding.inflate(inflater, container, false)
        Log.d(TAG,"onCreateView: ")
        initView()
        initData()
        return binding.root
    }


    override fun onPause() {
        super.onPause()
        Log.d(TAG,"onPause: ")
        // Leaving without opening a detail screen scrolls the row back to the start, so the next
        // visit begins at the first movie.
        if (!isStartDetail){
            binding.trvMovie.scrollToPosition(0)
        }

        if (!isStartOther){
            setContentInVisible(binding.trvMovie)
        }

        // Removed here and added again in onResume, so tab-focus resets only happen while the
        // fragment is resumed.
        binding.root.viewTreeObserver.removeOnGlobalFocusChangeListener(focusChangeListener)

    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG,"onResume: ")
        // After returning from a detail screen the header shows the movie that was clicked;
        // otherwise it shows item 0, for example after switching tabs.
        if (!listMovieData.isNullOrEmpty()){
            if (isStartDetail){
                setSource(listMovieData!![currentSelectPosition], false)
            }else{
                setSource(listMovieData!![0], true)
            }
        }
        isStartDetail = false

        setContentVisible(binding.trvMovie)

        if (listMovieData.isNullOrEmpty()){
            viewModel.getMoVieData(faceModule?.url)
        }
        binding.root.viewTreeObserver.addOnGlobalFocusChangeListener(focusChangeListener)
    }

    override fun onStop() {
        super.onStop()
        Log.d(TAG,"onStop: ")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun initView() {
        //横向
        val linearLayoutManager = V7LinearLayoutManager(
            context
        )
        // The row scrolls horizontally; the vertical spacing and offset arguments below are 0.
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.trvMovie.layoutManager = linearLayoutManager
        binding.trvMovie.setMemoryFocus(false)
        binding.trvMovie.setSpacingWithMargins(
            0, resources.getDimensionPixelSize(R.dimen.face_6_home_movie_space_margin)
        )
        // The focused item is kept at screenWidth minus 1.5 item widths plus 50 pixels; for
        // example, 1920 - 300 × 1.5 + 50 = 1520.
        binding.trvMovie.setSelectedItemOffset(
            0, (ScreenUtils.getScreenWidth(activity).toDouble() - resources.getDimensionPixelSize(R.dimen.face_6_item_movie_width)
                .toDouble() * 1.5 + 50).toInt()
        )
        binding.trvMovie.setOnItemListener(object : OnItemListener() {
            override fun onItemClick(parent: TvRecyclerView, itemView: View, position: Int) {
                Log.d(TAG, "onItemClick: $position")
                val movieBean = listMovieData?.get(position)
                isStartOther = true
                // Type 1 opens the cloud-cinema detail with id, source and price extras; type 2
                // opens the premiere detail with only the id; any other value, or a null bean,
                // shows an error toast.
                when (movieBean?.type) {
                    1 -> {
                        val componentName = ComponentName(
                            "com.ott.dorberio.onlinecinema",
                            "com.pelraren.gimicinema.activity.CloudCinemaDetailActivity"
                        )
                        val intent = Intent()
                        intent.component = componentName
                        intent.putExtra("cloud_movie_id", movieBean.qfSn)
                        intent.putExtra("source_sn", movieBean.sourceSn)
                        intent.putExtra("price_type", movieBean.priceType)
                        // CLEAR_TASK only takes effect together with NEW_TASK, so the target
                        // screen starts in a fresh task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                        // If the target app is missing, startActivity throws, a toast is shown and
                        // isStartDetail stays false, so the next pause resets the row.
                        try {
                            context?.startActivity(intent)
                            isStartDetail = true
                        } catch (e: java.lang.Exception) {
                            Toast.makeText(context, "打开应用出错", Toast.LENGTH_SHORT).show()
                        }
                    }
                    2 -> {
                        val componentName = ComponentName(
                            "com.ott.dorberio.onlinecinema.premiere",
                            "com.pelraren.gimicinema.activity.PremiereMovieDetailActivity"
                        )
                        val intent = Intent()
                        intent.component = componentName
                        intent.putExtra("cloud_movie_id", movieBean.qfSn)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                        try {
                            context?.startActivity(intent)
                            isStartDetail = true
                        } catch (e: java.lang.Exception) {
                            Toast.makeText(context, "打开应用出错", Toast.LENGTH_SHORT).show()
                        }
                    }
                    else -> {
                        Toast.makeText(context, "数据异常，无法打开当前电影", Toast.LENGTH_SHORT).show()
                    }
                }
            }

            override fun onItemSelected(parent: TvRecyclerView, itemView: View, position: Int) {
                // Saved so onResume can restore this movie after a detail screen closes.
                currentSelectPosition = position
                val movieBean = listMovieData?.get(position)
                setSource(movieBean, false)
                // For example, moving from position 1 to position 3 slides the header in from the
                // right, and moving from 3 to 1 slides it in from the left; the same position
                // refreshes the text with no animation.
                if (position > lastSelectPosition) {
                    //右滑
                    translateRight2in(binding.tvMovieName)
                    translateRight2in(binding.ivTitlePoster)
                    translateRight2in(binding.tvDescribe)
                } else if (position < lastSelectPosition) {
                    translateLeft2in(binding.tvMovieName)
                    translateLeft2in(binding.ivTitlePoster)
                    translateLeft2in(binding.tvDescribe)
                }
                lastSelectPosition = position
            }
        })
    }

    fun initData() {
        // Scoped to this fragment, so the loaded list survives view recreation while the fragment
        // instance lives.
        viewModel = ViewModelProvider(this).get(MovieViewModel::class.java)

        arguments?.getSerializable("navi_data")?.let {
            faceModule = it as FaceModule
            // Data is only requested when the check succeeds; on failure nothing loads until
            // onResume finds the list empty.
            NetworkConnect().checkNetwork(context, object : NetworkConnect.OnNetworkCallback {
                override fun connectSuccess() {
                    viewModel.getMoVieData((it as FaceModule).url)
                }

                override fun connectFailed() {
                    Log.d(TAG, "connectFailed: ")
                }
            })
        }

    }


    /**
     * 设置选中的电影数据到对应的控件中
     *
     * @param movieBean
     */
    fun setSource(movieBean: FaceSixthMovieBean?, isDefault: Boolean) {
        Log.d(TAG, "setSource: ")
        // A null bean or an empty posterName falls back to the plain name text, which also becomes
        // null for a null bean.
        if (TextUtils.isEmpty(movieBean?.posterName)) {
            binding.ivTitlePoster.visibility = View.INVISIBLE
            binding.tvMovieName.visibility = View.VISIBLE
            binding.tvMovieName.text = movieBean?.name
        } else {
            binding.ivTitlePoster.visibility = View.VISIBLE
            binding.tvMovieName.visibility = View.INVISIBLE
            // The hidden name text is cleared so stale text from the previous movie does not
            // remain.
            binding.tvMovieName.text = ""
            ImageLoadUtil.getInstance().loadImage(activity, movieBean?.posterName, binding.ivTitlePoster)
        }
        binding.tvDescribe.text = movieBean?.describe
    }


    /**
     * 右滑动画
     * @param view 控件
     */
    fun translateRight2in(view: View) {
        // Starts the view 400 pixels to the right and moves it back to its resting position over
        // 300 ms.
        val oa = ObjectAnimator.ofFloat(view, "translationX", 400f, 0f)
        oa.duration = 300
        oa.start()
    }

    /**
     * 左滑动画
     * @param view 控件
     */
    fun translateLeft2in(view: View) {
        // Mirror of translateRight2in: the view starts 400 pixels to the left.
        val oa = ObjectAnimator.ofFloat(view, "translationX", -400f, 0f)
        oa.duration = 300
        oa.start()
    }


    /**
     * When focus lands on a Face7TabView, the header returns to the first movie, the same default
     * that onResume uses.
     */
    private val focusChangeListener = ViewTreeObserver.OnGlobalFocusChangeListener { _, newFocus ->
        if (newFocus != null){
            if (newFocus is Face7TabView){
                Log.d(TAG, "focus view: $newFocus")
                //切换为默认数据
                if (binding != null)
                    setSource(listMovieData?.get(0), true)

            }
        }
    }
}
