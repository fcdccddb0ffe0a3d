/*
 * Shows a movie shelf: rows of films grouped into albums, with a header above them that shows the
 * film in focus. initData collects MovieViewModel.liveDataMovie into one AlbumLineAdapter per
 * album plus a footer, all handed to a DelegateAdapter on the list. Selection callbacks from the
 * rows update the header and insert album title rows. D-pad and back keys arriving over EventBus
 * while the fragment is resumed remove those title rows again. Clicks open another app's screens,
 * and the isStartDetail and isStartOther flags decide what onPause and onResume reset when the
 * user returns.
 */
package com.dorberio.launcher.ui.fragment

import android.animation.ObjectAnimator
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.example.utils.ACache
import com.example.utils.NetworkConnect
import com.owen.tvrecyclerview.widget.VLayoutManager
import com.dorberio.launcher.R
import com.dorberio.launcher.adapter.AlbumLineAdapter
import com.dorberio.launcher.adapter.MovieAlbumTitleAdapter
import com.dorberio.launcher.adapter.MovieFooterAdapter
import com.dorberio.launcher.bean.FaceModule
import com.dorberio.launcher.bean.Film
import com.dorberio.launcher.databinding.MovieFragmentBinding
import com.dorberio.launcher.ui.fragment.face6.FaceSixthFragment
import com.dorberio.launcher.ui.fragment.face7.Face7Fragment
import com.dorberio.launcher.utils.EventData
import com.dorberio.launcher.utils.FaceUseReport
import com.dorberio.launcher.utils.load
import com.dorberio.launcher.viewmodel.MovieViewModel
import com.dorberio.library.utils.AppsManager
import com.dorberio.library.utils.ScreenUtils
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class MovieFragment : Hilt_MovieFragment(), ViewTreeObserver.OnGlobalFocusChangeListener {
    /**
     * Set only after another app's screen has been opened from here. onPause then keeps the scroll
     * position, and onResume restores currentFilm instead of the default film; onResume clears it
     * again.
     */
    private var isStartDetail = false
    private val viewModel: MovieViewModel by viewModels()
    /**
     * Last film reported by the rows' selection callback; onResume shows it again after returning
     * from a detail screen.
     */
    private var currentFilm: Film? = null
    private var _binding: MovieFragmentBinding? = null
    /**
     * Copied from the "navi_data" argument in initData; supplies the data url and the module name
     * used for reporting.
     */
    private var faceModule: FaceModule? = null
    var delegateAdapter: DelegateAdapter? = null
    /**
     * Holds one AlbumLineAdapter per album plus a trailing footer (n+1 entries), or, with title
     * rows inserted, a title before each album (2n+1 entries). addAlbumTitle and removeAlbumTitle
     * tell the two layouts apart only by this size.
     */
    private val adapters: LinkedList<DelegateAdapter.Adapter<*>> by lazy { LinkedList() }
    private var lastFocusedView: View? = null
    /**
     * Throws if touched outside onCreateView..onDestroyView, because _binding is nulled in
     * onDestroyView.
     */
    private val binding get() = _binding!!
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MovieFragmentBinding.inflate(inflater, container, false)
        Log.d(TAG, "onCreateView: ")
        // initView runs first so that delegateAdapter exists by the time the collector started in
        // initData calls setAdapters.
        initView()
        initData()
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Key events are received only while resumed, which matches the register call in onResume.
        EventBus.getDefault().unregister(this)
        if (!isStartDetail) {
            binding.trvMovies.scrollToPosition(0)
        }
        // isStartOther is set by movie and footer clicks, so the list stays visible when another
        // app was opened from here.
        if (!isStartOther) {
            setContentInVisible(binding.trvMovies)
        }
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
        // Coming back from a detail screen shows the film that was selected; otherwise the header
        // shows the first film of the first album as the default.
        if (viewModel.liveDataMovie.value.isNotEmpty()) {
            if (isStartDetail)
                setSource(currentFilm, false)
            else
                setSource(viewModel.liveDataMovie.value[0].films[0], true)
        }
        isStartDetail = false
        setContentVisible(binding.trvMovies)
        // Covers a first load that failed or never ran, for example when initData's network check
        // reported no connection.
        if (viewModel.liveDataMovie.value.isEmpty()) {
            viewModel.getMoVieData(faceModule?.url)
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        // Removed before _binding is cleared, since the binding getter would throw afterwards.
        binding.root.viewTreeObserver.removeOnGlobalFocusChangeListener(this@MovieFragment)
        super.onDestroyView()
        _binding = null
    }

    fun initView() {
        binding.trvMovies.apply {
            // The list itself does not take focus, so D-pad focus lands on its items.
            isFocusable = false
            setSpacingWithMargins(
                0, resources.getDimensionPixelSize(R.dimen.face_6_home_movie_space_margin)
            )
            setSelectedItemAtCentered(true)//设置开启小标签居中
            // The second offset is the screen width minus one and a half item widths plus 60 px;
            // for example a 1920 px screen with 400 px items gives 1920 - 600 + 60 = 1380.
            setSelectedItemOffset(
                resources.getDimensionPixelSize(R.dimen.dp_40),
                (ScreenUtils.getScreenWidth(activity) - resources.getDimensionPixelSize(R.dimen.face_6_item_movie_width) * 1.5 + 60).toInt()
            )
            delegateAdapter =
                DelegateAdapter(layoutManager as VLayoutManager, true)
            setAdapter(delegateAdapter)
            setMemoryFocus(false)
        }
        binding.root.viewTreeObserver.addOnGlobalFocusChangeListener(this@MovieFragment)
    }

    fun initData() {
        val footerAdapter = MovieFooterAdapter(
            requireContext(),
        ).apply {
            // Sets both flags before launching, so on return onPause keeps the scroll position and
            // list visibility and onResume restores currentFilm.
            setBottomClick {
                isStartOther = true
                AppsManager.launchAPP(requireContext(), "com.ott.dorberio.onlinecinema")
                isStartDetail = true
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Each non-empty emission rebuilds the whole adapter list from scratch, so any
            // inserted title rows are dropped and the list is back to n+1 entries.
            viewModel.liveDataMovie.collect { list ->
                if (list.isNotEmpty()) {
                    adapters.clear()
                    list.asFlow()
                        .onEach { menu ->
                            val data = menu.films
                            // menu.films is changed in place, so this check keeps a re-emitted
                            // album from getting a second sentinel entry at its end.
                            if (data.lastOrNull()?.filmName != "查看全部")
                            data.add(
                                Film(
                                    "查看全部",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    ""
                                )
                            )
                            val adapter = AlbumLineAdapter(
                                requireContext(),
                                LinearLayoutHelper(1),
                                list.indexOf(menu) + 1,
                                data,
                                selectCallback
                            )
                            adapters.add(adapter)
                        }
                        .onCompletion {
                            adapters.add(footerAdapter)
                            delegateAdapter?.setAdapters(adapters)
                        }.collect()
                }
            }
        }


        val navigationData = arguments?.getSerializable("navi_data") as? FaceModule
        navigationData?.run {
            faceModule = navigationData
            val content = this
            // Data is requested only when the check reports a connection; on failure onResume
            // retries later while the list is still empty.
            NetworkConnect().checkNetwork(context, object :
                NetworkConnect.OnNetworkCallback {
                override fun connectSuccess() {
                    //网络连接成功加载数据
                    viewModel.getMoVieData(content.url)
                }

                override fun connectFailed() {
                    Log.d(TAG, "connectFailed: ")
                }
            })

        }
    }

    /**
     * isDefault picks between the default and the regular background call; the title then shows
     * either the name logo image or, when the logo is null or empty, the plain film name.
     */
    fun setSource(movieBean: Film?, isDefault: Boolean) {
        if (isDefault)
            setDefaultBackground(movieBean)
        else
            setBackground(movieBean)
        if (TextUtils.isEmpty(movieBean?.filmNameLogo)) {
            binding.ivTitlePoster.visibility = View.INVISIBLE
            binding.tvMovieName.visibility = View.VISIBLE
            binding.tvMovieName.text = movieBean?.filmName
        } else {
            binding.ivTitlePoster.visibility = View.VISIBLE
            binding.tvMovieName.visibility = View.INVISIBLE
            binding.tvMovieName.text = ""
            binding.ivTitlePoster.load(movieBean?.filmNameLogo)
        }
        binding.tvDescribe.text = movieBean?.filmShow
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKeyClickEvent(event: EventData) {
        // Other EventBus keys are ignored; for this key, data is expected to be an Int key code.
        if (event.key == "key_click") {
            dealKeyClick((event.data as Int))
        }
    }

    private fun dealKeyClick(keyEvent: Int){
        // Up removes the titles only under a Face7Fragment parent, down only under a
        // FaceSixthFragment parent, and back always forces removal.
        when (keyEvent) {
            KeyEvent.KEYCODE_DPAD_UP -> {
                if (requireParentFragment() is Face7Fragment) {
                    removeAlbumTitle()
                }
            }

            KeyEvent.KEYCODE_DPAD_DOWN -> {
                if (requireParentFragment() is FaceSixthFragment) {
                    removeAlbumTitle()
                }
            }
            KeyEvent.KEYCODE_BACK->{
                removeAlbumTitle(true)
            }
        }
    }

    fun alphaTo50(view: View) {
        val animotor = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.1f)
        animotor.duration = 500
        animotor.start()
    }

    fun alphaTo100(view: View) {
        val animotor = ObjectAnimator.ofFloat(view, "alpha", 0.1f, 1.0f)
        animotor.duration = 500
        animotor.start()
    }

    private fun movieClick(currentMovie: Film) {
        // Set before the checks, so the list stays visible in onPause even when the sentinel entry
        // opened the app's main screen.
        isStartOther = true
        //点击事件上报
        FaceUseReport.reportModuleClick(requireContext(), faceModule?.module_name ?: "")
        val aCache = ACache.get(context)
        aCache.put("module_name", faceModule?.module_name ?: "")
        // The sentinel row end does not set isStartDetail, so on return the list scrolls back to
        // the start and the default film is shown.
        if (currentMovie.filmName == "查看全部") {
            AppsManager.launchAPP(requireContext(), "com.ott.dorberio.onlinecinema")
            return
        }
        val cn = ComponentName(
            "com.ott.dorberio.onlinecinema",
            "com.pelraren.gimicinema.activity.CloudCinemaDetailActivity"
        )
        val gimintent = Intent()
        gimintent.component = cn
        gimintent.putExtra("cloud_movie_id", currentMovie.qfSn)
        gimintent.putExtra("source_sn", currentMovie.sourceSn)
        gimintent.putExtra("price_type", currentMovie.priceType)
        // The detail screen starts in a new, cleared task of the other app.
        gimintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context?.startActivity(gimintent)
            // Reached only if startActivity did not throw, so a failed launch leaves the
            // default-film restore in onResume.
            isStartDetail = true
        } catch (e: Exception) {
            Toast.makeText(context, "打开应用出错", Toast.LENGTH_SHORT).show()
        }
    }

    fun translateRight2in(view: View) {
        // Slides the view in from 400 px to its right over 300 ms; translateLeft2in mirrors this
        // from the left.
        val oa = ObjectAnimator.ofFloat(view, "translationX", 400f, 0f)
        oa.duration = 300
        oa.start()
    }

    fun translateLeft2in(view: View) {
        val oa = ObjectAnimator.ofFloat(view, "translationX", -400f, 0f)
        oa.duration = 300
        oa.start()
    }

    private fun addAlbumTitle() {
        val movieAlumb = viewModel.liveDataMovie.value
        // Runs only while no titles are present (n+1 entries). Inserting at index*2 interleaves
        // them: for n=2, [A0,A1,F] becomes [T0,A0,A1,F] and then [T0,A0,T1,A1,F].
        if (adapters.size == movieAlumb.size + 1) {
            for (index in movieAlumb.indices) {
                adapters.add(
                    index * 2,
                    MovieAlbumTitleAdapter(requireContext(), movieAlumb[index].subName)
                )
            }
            delegateAdapter?.setAdapters(adapters)
            getFaceViewModel()?.setTitleBarShow(false)
            // After 500 ms, position 1 of the list is selected on the main thread; the
            // subscription is kept in compositeDisposable.
            Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    binding.trvMovies.setSelection(1)
                }.addTo(compositeDisposable)
        }
    }

    private val selectCallback = object : AlbumLineAdapter.SelectMovieCallback {
        override fun onSelect(selectedMovie: Film, focusedView: View, position: Int) {
            //添加
            addAlbumTitle()
            currentSelectPosition = position
            setSource(selectedMovie, false)
            currentFilm = selectedMovie
            //此处需要设置动画
            if (currentSelectPosition > lastSelectPosition) {  //右滚
                translateRight2in(binding.tvMovieName)
                translateRight2in(binding.ivTitlePoster)
                translateRight2in(binding.tvDescribe)
            } else if (currentSelectPosition < lastSelectPosition) {//左滚
                translateLeft2in(binding.tvMovieName)
                translateLeft2in(binding.ivTitlePoster)
                translateLeft2in(binding.tvDescribe)
            }
            lastSelectPosition = position
        }

        override fun onMovieClick(selectedMovie: Film) {
            movieClick(selectedMovie)
        }
    }

    private fun removeAlbumTitle(forceRemoveTitle: Boolean = false) {
        // Shows the first film only when liveDataMovie holds an album with at least one film.
        viewModel.liveDataMovie.value.firstOrNull()?.films?.firstOrNull()?.let { setSource(it, true) }
        val movieAlumb = viewModel.liveDataMovie.value
        //去除角标要判断选中的tiem是否是第一个
        val needRemove  =
            forceRemoveTitle || ((requireParentFragment() is FaceSixthFragment && lastFocusedView is Button) ||
            (binding.trvMovies.selectedPosition <= 1 && requireParentFragment() is Face7Fragment))
        if (adapters.size == movieAlumb.size * 2 + 1 && needRemove) {
            Log.d(TAG, "removeAlbumTitle: ")
            // Walking down in steps of two from size-3 removes every title without shifting the
            // ones still to remove: for [T0,A0,T1,A1,F] it removes index 2, then index 0, leaving
            // [A0,A1,F].
            for (index in adapters.size - 3 downTo 0 step 2) {
                adapters.removeAt(index)
            }
            delegateAdapter?.setAdapters(adapters)
            getFaceViewModel()?.setTitleBarShow(true)
            binding.trvMovies.scrollToPosition(0)
        }
    }

    /**
     * Position last reported by onSelect; lastSelectPosition holds the one before it, used to pick
     * the slide direction.
     */
    var currentSelectPosition: Int = 0
    var lastSelectPosition: Int = 0
    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        // Stored so removeAlbumTitle can check whether focus last landed on a Button.
        lastFocusedView = newFocus
    }

    companion object {
        private const val TAG = "MovieFragment"
        /**
         * The FaceModule is stored under "navi_data", the key initData reads it back from.
         */
        fun newInstance(data: FaceModule) = MovieFragment().apply {
            arguments = Bundle().apply {
                putSerializable("navi_data", data)
            }
        }
    }
}
