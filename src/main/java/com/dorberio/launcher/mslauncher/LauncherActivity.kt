/*
 * Runs the launcher home screen. It fills layout containers with fragments chosen from the work
 * mode and face value in FaceControlManger, and records them in faceFragmentList so removeFragment
 * can tear them down before each rebuild. A debounced face-change listener and the
 * "launchereditionchange" EventBus event both trigger launcherEditionUI again. A successful
 * network check asks the view model for configuration, schedules the boot animation fetch,
 * requests model-name settings and may start a pre-launcher ad or the welcome page. Key handling
 * throttles held right-dpad presses, blocks up/down while the pager scrolls, and reports other
 * presses over EventBus.
 */
package com.dorberio.launcher.mslauncher

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.example.utils.ACache
import com.example.utils.FaceControlManger
import com.example.utils.NetworkConnect
import com.example.utils.NetworkConnect.OnNetworkCallback
import com.example.utils.SnackBarUtil
import com.google.gson.Gson
import com.dorberio.control.activity.EnterPassWordActivity
import com.dorberio.launcher.R
import com.dorberio.launcher.bean.AppStartInfo
import com.dorberio.launcher.bean.Event
import com.dorberio.launcher.cinema.CinemaFranchisedFragment
import com.dorberio.launcher.cinema.CinemaTechnologyFragment
import com.dorberio.launcher.cinema.CinemaTitleFragment
import com.dorberio.launcher.family.FamilyFragment
import com.dorberio.launcher.family.FamilyPromoteFragment
import com.dorberio.launcher.family.FamilyTitleFragment
import com.dorberio.launcher.hotel.NewHotelFragment
import com.dorberio.launcher.hotel.presenters.ModelNameSetPresenter
import com.dorberio.launcher.hotel.presenters.ModelNameSetPresenter.TextChangeCallback
import com.dorberio.launcher.hotel.utils.InterfaceManager
import com.dorberio.launcher.mslauncher.facefifth.FifthFaceFragment
import com.dorberio.launcher.mslauncher.facefourth.FourthFaceFragment
import com.dorberio.launcher.mslauncher.facefourth.FourthFaceTitleFragment
import com.dorberio.launcher.mslauncher.facethird.ThirdFaceFragment
import com.dorberio.launcher.mslauncher.facethird.ThirdFaceTitleFragment
import com.dorberio.launcher.mslauncher.fragment.WelcomeFragment
import com.dorberio.launcher.presenter.BootAnimationPresenter
import com.dorberio.launcher.presenter.CustomVerificationPresenter
import com.dorberio.launcher.presenter.ScreensaverPresenter
import com.dorberio.launcher.presenter.WelcomePagePresenter
import com.dorberio.launcher.ui.activity.AdVideoActivity
import com.dorberio.launcher.ui.fragment.face6.FaceSixthFragment
import com.dorberio.launcher.ui.fragment.face7.Face7Fragment
import com.dorberio.launcher.ui.fragment.facemeituan.MeituanFragment
import com.dorberio.launcher.utils.AdManager
import com.dorberio.launcher.utils.AppAbleUtils
import com.dorberio.launcher.utils.BootVideoCheckUtil
import com.dorberio.launcher.utils.EventData
import com.dorberio.launcher.utils.FaceChildModuleOpenUtil
import com.dorberio.launcher.utils.FaceUseReport
import com.dorberio.launcher.utils.HorseRaceLampUtil
import com.dorberio.launcher.utils.LauncherBaseSettings
import com.dorberio.launcher.utils.LeaseDialogShow
import com.dorberio.launcher.utils.StoreUtil
import com.dorberio.launcher.service.IpcMessageServerService
import com.dorberio.launcher.viewmodel.LauncherViewModel
import com.dorberio.launcher.widgets.MetroViewScroll
import com.dorberio.launcher.zyu.NewZyuFragment
import com.dorberio.library.utils.AppsManager
import com.dorberio.library.utils.PropertyUtil
import com.dorberio.library.utils.QnDeviceUtils
import com.dorberio.sys.library.CommonUtils
import com.dorberio.sys.library.QnSystemInfoUtils
import com.umeng.analytics.MobclickAgent
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import java.io.Serializable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class LauncherActivity : Hilt_LauncherActivity() {

    // ViewPager 滚动状态
    private var scrollState = 0
    /**
     * Activity-scoped view model from the viewModels delegate. It serves config, page, marquee and
     * time requests and exposes the LiveData and Flow observed in initData.
     */
    private val launcherViewModel: LauncherViewModel by viewModels()

    @Inject lateinit var launcherBaseSetting: LauncherBaseSettings
    @Inject lateinit var horseRaceLampUtil: HorseRaceLampUtil
    @Inject lateinit var leaseDialogUtil: LeaseDialogShow

    companion object {
        private const val TAG = "LauncherActivity"
        /**
         * Length in milliseconds of the window during which further right-dpad events are
         * swallowed once a repeat has been seen.
         */
        private const val KEY_EVENT_TIME = 300
        /**
         * Message code that clears eatKeyEvent when the delayed message posted by dispatchKeyEvent
         * arrives.
         */
        const val WHAT_EAT_KEY_EVENT = 8
        /**
         * Kept in the companion, so the flag is static and shared by every instance of this
         * activity, not held per instance.
         */
        private var eatKeyEvent = false
    }

    /**
     * Time of the last MENU handling that started a double-press window in openOrClosePairSwitch.
     */
    private var mExitTime: Long = 0
    /**
     * Holds the 30-second boot animation timer so onDestroy can cancel it.
     */
    private var bootAnimationDisposable: Disposable? = null
    private var faceControlManger: FaceControlManger? = null
    private var rlRoot: RelativeLayout? = null
    private var loadingDialog: Dialog? = null

    private var metroViewScroll: MetroViewScroll? = null

    /**
     * Face index last applied by addFace. Other work modes leave it unchanged. faceChangeListener
     * and the screensaver handler compare against it.
     */
    private var currentUiType = 0
    /**
     * Allocated in onCreate before launcherEditionUI runs, and every later access relies on that
     * through !!.
     */
    private var faceFragmentList: MutableList<Fragment>? = null

    /**
     * Runs when the model-name settings request reports a result, and tells listeners to refresh
     * their text.
     */
    private val callback = TextChangeCallback {
        Log.d("ModelNamePresenter", "onResult")
        EventBus.getDefault().post(Event.Normal("refresh_text"))
    }

    /**
     * Connectivity result from NetworkConnect.checkNetwork in onCreate. Only the success path
     * fetches remote configuration.
     */
    private val onNetworkCallback = object : OnNetworkCallback {
        override fun connectSuccess() {
            Log.d("ModelNamePresenter", "connectSuccess")
            launcherViewModel.getLauncherConfig()
            launcherViewModel.getPageChoseSetting()
            launcherViewModel.getHorseRaceLampConfig()
            launcherViewModel.updateTimeConfig()
            getBootAnimation()
            getModuleSettings()
            CustomVerificationPresenter().verify(this@LauncherActivity,null)
            // On MH1 devices the boot-source handling runs only when the boot property is "1".
            // Everywhere else it always runs. Past this point the property is reset to "0", so the
            // next success skips it on MH1.
            if ("1" != PropertyUtil.getProperty("persist.sys.pelraren.yb.boot", "") && QnDeviceUtils.isMH1()) {
                return
            }
            // A one-element array serves as a mutable holder the lambda can write. The first
            // callback replaces "-1", so any later callback returns at once.
            val bootSource = arrayOf("-1")
            PropertyUtil.setProperty("persist.sys.pelraren.yb.boot", "0")
            QnSystemInfoUtils.getBootInputSource(this@LauncherActivity) { source ->
                if ("-1" != bootSource[0]) return@getBootInputSource
                Log.d("bootSource", "boot source: $source")
                bootSource[0] = source
                // The ad or welcome page starts only when no boot source is set, the LED is on and
                // no other launcher has taken over. It then waits until the boot video has
                // finished.
                if (isNotHaveBootResource(source) && CommonUtils.isLedOn() && !startOtherLauncher) {
                    Log.d("bootSource", "get welcome page ")
                    BootVideoCheckUtil().isBootVideoFinish(this@LauncherActivity) {
                        Log.d(TAG, "is boot finish result: ")
                        startPreLauncherAdIfNeed()
                    }
                }
            }
        }

        override fun connectFailed() {
            Log.d(TAG, "net error")
        }
    }

    /**
     * The no-argument Handler binds to the looper of the constructing thread, which is the main
     * thread for an activity field. handleMessage therefore runs on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(message: Message) {
            if (message.what == WHAT_EAT_KEY_EVENT) {
                eatKeyEvent = false
            } else if (message.what == 56789) {
                val intent = Intent(this@LauncherActivity, EnterPassWordActivity::class.java)
                startActivity(intent)
            }
        }
    }

    private var faceChangeDisposable: Disposable? = null
    /**
     * Debounces face changes. Each change disposes the pending timer, so a burst collapses into
     * one check 2 seconds after the last change. A non-numeric face falls back to 1. A rebuild
     * happens only when the parsed index differs from currentUiType. For example, "4" with
     * currentUiType 3 rebuilds, and "abc" with currentUiType 1 does nothing. Only the face value
     * is compared, not the work mode.
     */
    private val faceChangeListener = FaceControlManger.FaceChangeListener {
        Log.d(TAG, "SQL data changed")
        faceChangeDisposable?.dispose()
        faceChangeDisposable = Observable.timer(2, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val initFace = faceControlManger!!.getFace(this)
                Log.d(TAG, "run: face change:$initFace")
                var index = 1
                try {
                    index = initFace.toInt()
                } catch (ignored: NumberFormatException) {
                }
                if (currentUiType != index) {
                    launcherEditionUI()
                }
            }
    }

    /**
     * The order matters. The layout must be set before initView and the fragment transactions.
     * faceFragmentList must exist before launcherEditionUI calls removeFragment. The listener is
     * registered only after the first build, so a change cannot race the initial setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        launcherBaseSetting.onCreateSetBaseData()
        Log.d(TAG, "onCreate")
        faceControlManger = FaceControlManger.getInstance()
        faceFragmentList = java.util.ArrayList<Fragment>()
        initView()
        launcherEditionUI()
        faceControlManger?.registerFaceChangerListener(faceChangeListener)
        launcherPresenter.initBasicSettings(this)
        initData()
        NetworkConnect().checkNetwork(this, onNetworkCallback)
    }
    /**
     * Wires observers for the lock flag and the marquee data. Both are tied to this activity's
     * lifecycle.
     */
    private fun initData() {
        launcherViewModel.getLiveDataForceUnUse().observe(this) { aBoolean ->
            Log.d(TAG, "force unuse: $aBoolean")
            // true locks the device: it disables the boot source, shows the lock dialog and
            // disables third-party apps. Any false value re-enables them.
            if (aBoolean) {
                Log.d(TAG, "initData: disable boot resource")
                launcherPresenter.disableBootSource(this@LauncherActivity)
                showCustomLockDialog(this@LauncherActivity)
                // 禁用所有第三方应用
                AppAbleUtils.disableAllThirdApp(this@LauncherActivity)
            } else {
                // 启用所有第三方应用
                AppAbleUtils.enableThirdApp(this@LauncherActivity)
            }
        }
        // The collection runs in lifecycleScope until the activity is destroyed. Null emissions
        // are skipped, and the util reports back whether the home marquee should be visible.
        lifecycleScope.launch {
            launcherViewModel.horseRaceLampData.collect { data ->
                if (data != null) {
                    horseRaceLampUtil.updatedAndShow { isShow ->
                        launcherViewModel.showHomeHorseRaceLamp(isShow)
                    }
                }
            }
        }

    }

    /**
     * Base settings and the lease check run on every return to the foreground. mHandler is handed
     * to the lease dialog helper, and the marquee helper is told the launcher is visible.
     */
    override fun onResume() {
        super.onResume()
        launcherBaseSetting.onResumeSetBaseData()
        leaseDialogUtil.showLeaseNetErrorDialog(mHandler);
        horseRaceLampUtil.updateLauncherState(true)
    }

    /**
     * Marks the launcher as no longer visible for the marquee helper. This mirrors onResume.
     */
    override fun onStop() {
        super.onStop()
        horseRaceLampUtil.updateLauncherState(false)
    }

    private fun initView() {
        rlRoot = findViewById<View>(R.id.root) as RelativeLayout
        metroViewScroll = findViewById(R.id.metroViewScroll)
    }

    /**
     * True for an empty string, "0", or one fixed literal. For example, "" and "0" return true,
     * while "3" returns false.
     */
    private fun isNotHaveBootResource(bootResource: String): Boolean {
        return (TextUtils.isEmpty(bootResource) || "\u5173\u95ed" == bootResource || "0" == bootResource)
    }

    /**
     * Waits 30 seconds and then fetches the boot animation unless another launcher has started.
     * Observable.timer emits on RxJava's computation scheduler, so this call does not run on the
     * main thread. Each network success stores a new disposable in this field.
     */
    private fun getBootAnimation() {
        bootAnimationDisposable = Observable.timer(30, TimeUnit.SECONDS)
            .subscribe {
                if (!startOtherLauncher) {
                    BootAnimationPresenter(this@LauncherActivity).getBootAnimation()
                }
            }
    }

    private fun getModuleSettings() {
        ModelNameSetPresenter().requestModelNameSettings(this, callback)
    }

    /**
     * 启动前置广告
     */
    fun startPreLauncherAdIfNeed() {
        val context: Context = this
        val adDataBean = AdManager.getInstance().getLaunchPreAd(context)
        val isCached = adDataBean != null && adDataBean.file.size > 0 &&
                !TextUtils.isEmpty(adDataBean.file[0].videoPath) &&
                File(adDataBean.file[0].videoPath).exists()
        if (isCached) {
            val intent = Intent(context, AdVideoActivity::class.java)
            intent.putExtra("ad_bean", adDataBean as Serializable)
            intent.putExtra("ad_type", 1)
            startActivity(intent)
        } else {
            WelcomePagePresenter().getWelcomePageData(context)
        }
    }

    /**
     * Everything that could call back into this activity after destruction is released here: the
     * system info service, the face listener, both timers and the dialog. The tracked fragments
     * are then removed.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "onDestroy: ")
        QnSystemInfoUtils.releaseService(this)
        // The manager outlives this activity, so it must stop calling this activity's listener.
        faceControlManger?.registerFaceChangerListener(null)
        faceChangeDisposable?.dispose()
        faceChangeDisposable = null
        bootAnimationDisposable?.dispose()
        bootAnimationDisposable = null
        loadingDialog?.dismiss()
        loadingDialog = null
        removeFragment()
    }

    /**
     * The rebuild goes through the loading dialog, which calls launcherEditionUI after its delay.
     */
    private fun changeLauncherEdition() {
        showLoadingDialog()
    }

    /**
     * Rebuilds the whole screen. It does nothing when another launcher is active. Otherwise it
     * removes the tracked fragments, resets InterfaceManager and picks a layout: mode 2 is cinema,
     * mode 3 is either the store page or hotel faces, mode 4 is foot-bath faces, mode 5 is a
     * family variant or the welcome page, and any other value is the welcome page.
     */
    override fun launcherEditionUI() {
        Log.d(TAG, "launcherEditionUI: ")
        if (startOtherLauncher) return
        removeFragment()
        InterfaceManager.getInstance().reset()
        val mode = faceControlManger!!.getWorkMode(this)
        Log.d(TAG, "work mode: $mode")
        when (mode) {
            2 -> addCinemaFace()
            3 -> {
                if(StoreUtil.isMeituanPage(this)){
                    addMeituanPage()
                }else {
                    addFace(false)
                }
            }
            4 -> addFace(true)
            5 -> {
                if (StoreUtil.isOldFamily(this)){
                    addOldFamilyUI()
                }else if(StoreUtil.isFamily2(this)){
                    addNewFamilyFragment()
                }else{
                    addWelcome()
                }
            }
            else -> addWelcome()
        }
    }

    /**
     * A face value that does not parse becomes index 3. currentUiType is updated and reported
     * before the layout is added. Index 2 picks the foot-bath or hotel variant from isFootBath. An
     * index outside 1..7 adds no fragment, so the containers stay empty after the earlier removal.
     */
    private fun addFace(isFootBath: Boolean) {
        val faceValue = faceControlManger!!.getFace(this)
        Log.d(TAG, "face value: $faceValue")
        var index: Int
        try {
            index = faceValue.toInt()
        } catch (e: NumberFormatException) {
            index = "3".toInt()
        }
        Log.d(TAG, "index value: $index")
        currentUiType = index
        FaceUseReport.reportFaceUse(this, "hotel_footbath", currentUiType)
        when (index) {
            1 -> addFaceFirst()
            2 -> if (isFootBath) zyUi2() else hotelUi2()
            3 -> addThirdFace()
            4 -> addFourthFace()
            5 -> addFifthFace()
            6 -> addSixthFace()
            7 -> addFace7()
        }
    }

    /**
     * Each replace is its own transaction. commitAllowingStateLoss lets this run after state is
     * saved without throwing, at the cost of that state not being restored.
     */
    private fun addWelcome() {
        val fragment1 = TitleFragment()
        val fragment2 = WelcomeFragment()
        supportFragmentManager.beginTransaction().replace(R.id.fragment_titlesettings, fragment1)
            .commitAllowingStateLoss()
        supportFragmentManager.beginTransaction().replace(R.id.fragment_bottom, fragment2)
            .commitAllowingStateLoss()
        faceFragmentList!!.add(fragment1)
        faceFragmentList!!.add(fragment2)
    }

    private fun addOldFamilyUI() {
        val fragment1 = FamilyTitleFragment()
        val fragment2 = FamilyFragment()
        val fragment3 = FamilyPromoteFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_titlesettings, fragment1).commitAllowingStateLoss()
        supportFragmentManager.beginTransaction().replace(R.id.fragment_center, fragment2)
            .commitAllowingStateLoss()
        supportFragmentManager.beginTransaction().replace(R.id.fragment_tbmb, fragment3)
            .commitAllowingStateLoss()
        faceFragmentList!!.add(fragment1)
        faceFragmentList!!.add(fragment2)
        faceFragmentList!!.add(fragment3)
        FaceUseReport.reportFaceUse(this, "family_old")
    }

    /**
     * Walks the list from the end and commits each removal immediately with commitNow. Removal is
     * therefore finished before later replace calls reuse the same containers. The index is
     * decremented before the element is removed, so the remaining indices stay valid. With three
     * entries, indices 2, 1 and 0 are removed in turn, which leaves the list empty.
     */
    private fun removeFragment() {
        if (faceFragmentList!!.size > 0) {
            var i = faceFragmentList!!.size-1;
            while (i >= 0) {
                val fragment = faceFragmentList!![i--]
                Log.d("Bin.zhao", "removeFragment: " + fragment.javaClass.name)
                supportFragmentManager.beginTransaction()
                    .remove(fragment)
                    .commitNowAllowingStateLoss()
                faceFragmentList!!.remove(fragment)
            }
        }
    }

    /**
     * The title always goes into the cinema title container. The store flag then picks the
     * franchised or technology face for the second container, and the report name follows that
     * choice.
     */
    private fun addCinemaFace() {
        Log.d(TAG, "addCinemaModel")
        val titleFragment: Fragment = CinemaTitleFragment()
        faceFragmentList!!.add(titleFragment)
        supportFragmentManager.beginTransaction()
            .replace(R.id.cinema_title_container, titleFragment).commitAllowingStateLoss()
        var cinemaEvent: String
        if (StoreUtil.isCinemaFranchised(this)) {
            val f0: Fragment = CinemaFranchisedFragment()
            supportFragmentManager.beginTransaction()
                .replace(R.id.cinema_face_container, f0).commitAllowingStateLoss()
            faceFragmentList!!.add(f0)
            cinemaEvent = "cinema_franchised"
        } else {
            val fragment: Fragment = CinemaTechnologyFragment()
            supportFragmentManager.beginTransaction()
                .replace(R.id.cinema_face_container, fragment).commitAllowingStateLoss()
            faceFragmentList!!.add(fragment)
            cinemaEvent = "cinema_tech"
        }
        FaceUseReport.reportFaceUse(this, cinemaEvent)
    }

    /**
     * Face 1 fills three containers: title, centre and the tbmb area.
     */
    private fun addFaceFirst() {
        val fragment1 = TitleFragment()
        val fragment2 = NewPublicFragment()
        val fragment3 = FootBathFragment1()
        supportFragmentManager.beginTransaction().replace(R.id.fragment_titlesettings, fragment1)
            .commitAllowingStateLoss()
        supportFragmentManager.beginTransaction().replace(R.id.fragment_center, fragment2)
            .commitAllowingStateLoss()
        supportFragmentManager.beginTransaction().replace(R.id.fragment_tbmb, fragment3)
            .commitAllowingStateLoss()
        faceFragmentList!!.add(fragment1)
        faceFragmentList!!.add(fragment2)
        faceFragmentList!!.add(fragment3)
    }

    /**
     * Shares the hotel TitleFragment in container aaa with hotelUi2. Only the fragment placed in
     * bbb differs.
     */
    private fun zyUi2() {
        val hf1: Fragment = com.dorberio.launcher.hotel.TitleFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.aaa, hf1).commitAllowingStateLoss()
        val hf2: Fragment = NewZyuFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.bbb, hf2).commitAllowingStateLoss()
        faceFragmentList!!.add(hf1)
        faceFragmentList!!.add(hf2)
    }

    private fun hotelUi2() {
        val hf1: Fragment = com.dorberio.launcher.hotel.TitleFragment()
        supportFragmentManager.beginTransaction().replace(R.id.aaa, hf1).commitAllowingStateLoss()
        val hf2: Fragment = NewHotelFragment()
        supportFragmentManager.beginTransaction().replace(R.id.bbb, hf2).commitAllowingStateLoss()
        faceFragmentList!!.add(hf1)
        faceFragmentList!!.add(hf2)
    }

    private fun addThirdFace() {
        val fragment1 = ThirdFaceTitleFragment()
        val fragment2 = ThirdFaceFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_titlesettings, fragment1).commitAllowingStateLoss()
        supportFragmentManager.beginTransaction().replace(R.id.fragment_bottom, fragment2)
            .commitAllowingStateLoss()
        faceFragmentList!!.add(fragment1)
        faceFragmentList!!.add(fragment2)
    }

    /**
     * The title fragment is added to the list first, so removeFragment removes the body before the
     * title.
     */
    private fun addFourthFace() {
        val fragment1 = FourthFaceFragment()
        val fragment2 = FourthFaceTitleFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_titlesettings, fragment2).commitAllowingStateLoss()
        supportFragmentManager.beginTransaction().replace(R.id.fragment_bottom, fragment1)
            .commitAllowingStateLoss()
        faceFragmentList!!.add(fragment2)
        faceFragmentList!!.add(fragment1)
    }

    /**
     * Faces 5, 6 and 7, the store page and the new family page all use fl_face_fifth_container.
     * Each replace therefore displaces whatever that container held.
     */
    private fun addFifthFace() {
        val fragment = FifthFaceFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_face_fifth_container, fragment).commitAllowingStateLoss()
        faceFragmentList!!.add(fragment)
    }

    private fun addSixthFace() {
        val fragment = FaceSixthFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_face_fifth_container, fragment).commitAllowingStateLoss()
        faceFragmentList!!.add(fragment)
    }

    private fun addFace7() {
        val fragment = Face7Fragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_face_fifth_container, fragment).commitAllowingStateLoss()
        faceFragmentList!!.add(fragment)
    }

    private fun addMeituanPage() {
        Log.d("MeituanFragment", "addMeituanPage: ")
        val fragment = MeituanFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_face_fifth_container, fragment).commitAllowingStateLoss()
        faceFragmentList!!.add(fragment)
        FaceUseReport.reportFaceUse(this, "mt")
    }

    /**
     * Unlike the other builders, this one uses commitNow, so the fragment is attached before the
     * method returns.
     */
    private fun addNewFamilyFragment() {
        val fragment = com.dorberio.launcher.ui.fragment.family.FamilyFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_face_fifth_container, fragment).commitNowAllowingStateLoss()
        faceFragmentList!!.add(fragment)
        FaceUseReport.reportFaceUse(this, "family_new")
    }

    /**
     * Reuses a single non-cancelable dialog. Its window content is replaced after show(), with the
     * loading layout and text. After 5000 ms the screen is rebuilt and the dialog dismissed. The
     * isDestroyed guard stops a rebuild on a destroyed activity.
     */
    private fun showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = AlertDialog.Builder(this).create()
            loadingDialog?.setCancelable(false)
            loadingDialog?.setCanceledOnTouchOutside(false)
        }
        loadingDialog!!.show()
        val view = LayoutInflater.from(this).inflate(R.layout.layout_loading, null)
        val loadingText = view.findViewById<TextView>(R.id.loading_text)
        loadingText.setText(R.string.loading_change)
        loadingDialog!!.window!!.setContentView(view)
        metroViewScroll!!.postDelayed({
            Log.d(TAG, "showLoadingDialog: ")
            if (isDestroyed) return@postDelayed
            launcherEditionUI()
            if (loadingDialog != null && loadingDialog!!.isShowing) {
                loadingDialog!!.dismiss()
            }
        }, 5000L)
    }

    /**
     * super is never called, so Back never finishes the launcher. The press is only broadcast as
     * an event.
     */
    override fun onBackPressed() {
        EventBus.getDefault().post(Event.Normal("onbackpressed"))
    }

    /**
     * Once a held right-dpad reports a repeat, the flag is set and every right-dpad event,
     * including key-up, is consumed until the cleanup message arrives 300 ms later. Removing
     * pending messages first leaves only one clear scheduled. The MENU check runs for every action
     * of that key, and the event then continues to normal dispatch.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            if (eatKeyEvent) {
                return true
            }
            if (event.repeatCount >= 1) {
                eatKeyEvent = true
                mHandler.removeMessages(WHAT_EAT_KEY_EVENT)
                val message = mHandler.obtainMessage(
                    WHAT_EAT_KEY_EVENT
                )
                mHandler.sendMessageDelayed(message, KEY_EVENT_TIME.toLong())
            }
        }
        if (event.keyCode == KeyEvent.KEYCODE_MENU) {
            openOrClosePairSwitch()
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Acts only on M4 devices. A call more than 1000 ms after mExitTime only records the time. A
     * call within that window toggles the RSSI property between "-62" and "100" and shows a
     * snackbar. Any value other than "-62", including the default "0", becomes "-62". mExitTime is
     * not updated on a toggle, so calls at 0, 600 and 900 ms toggle twice.
     */
    fun openOrClosePairSwitch() {
        if (QnDeviceUtils.isM4()) {
            if (System.currentTimeMillis() - mExitTime > 1000) {
                mExitTime = System.currentTimeMillis()
            } else {
                val str = QnSystemInfoUtils.getProp(
                    this.applicationContext,
                    "persist.sys.pelraren.bt.rssi",
                    "0"
                )
                if ("-62" == str) {
                    QnSystemInfoUtils.setProp(
                        this.applicationContext,
                        "persist.sys.pelraren.bt.rssi",
                        "100"
                    )
                    SnackBarUtil.showSnackBar(
                        getString(R.string.snack_bar_pair_switch_is_off),
                        rlRoot
                    )
                } else {
                    QnSystemInfoUtils.setProp(
                        this.applicationContext,
                        "persist.sys.pelraren.bt.rssi",
                        "-62"
                    )
                    SnackBarUtil.showSnackBar(
                        getString(R.string.snack_bar_pair_switch_is_on),
                        rlRoot
                    )
                }
            }
        }
    }

    /**
     * Each Event.Normal subscriber in this class receives every Normal event and acts only on its
     * own tag. This one stops MetroViewScroll scrolling when an apps item is selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventFocus(normal: Event.Normal) {
        if ("AppsFragment_selectitem" == normal.tag) {
            metroViewScroll!!.setNeedStopScroll(true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventLauncherChange(normal: Event.Normal) {
        if ("launchereditionchange" == normal.tag) {
            changeLauncherEdition()
        }
    }

    /**
     * With no configured screensaver, faces 6 and above open a page-specific child module, and
     * lower faces use InterfaceManager's data. A configured bean is always checked. The analytics
     * event is logged only when something is opened or checked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventKeyNotClick(normal: Event.Normal) {
        if ("key_not_click_open_screensaver" == normal.tag) {
            Log.d(TAG, "onEventKeyNotClick: receive key not click")
            val context: Context = this
            val presenter = ScreensaverPresenter(context)
            val bean = launcherPresenter.screenSaver
            if (bean == null) { // 默认屏保
                if (currentUiType >= 6) {
                    Log.d(TAG, "onEventKeyNotClick: face 6")
                    val chidlBean = presenter.getNewPageScreensaver(currentUiType)
                    if (chidlBean != null) {
                        MobclickAgent.onEvent(context, "screensaver_times")
                        FaceChildModuleOpenUtil.openChildModule(context, chidlBean)
                    }
                } else {
                    Log.d(TAG, "onEventKeyNotClick: face < 6")
                    val data = InterfaceManager.getInstance().getScreensaver(context)
                    if (data != null) {
                        presenter.checkScreenSaver(data)
                        MobclickAgent.onEvent(context, "screensaver_times")
                    }
                }
            } else {
                presenter.checkScreenSaver(bean)
                MobclickAgent.onEvent(context, "screensaver_times")
            }
        } else if ("key_not_click_open_ott" == normal.tag) {
            Log.d("onEventKeyNotClick", "onEventKeyNotClick: ")
            val context = this
            // Reads the cached start-up JSON. The named app is launched only when the response
            // code is 0 and a package name is present.
            val manager = ACache.get(context)
            val jsonStr = manager.getAsString("app_start_info")
            if (!TextUtils.isEmpty(jsonStr)) {
                val gson = Gson()
                val result = gson.fromJson(jsonStr, AppStartInfo::class.java)
                if (result != null && result.code == 0) {
                    val pack_name = result.data.pack_name
                    if (!TextUtils.isEmpty(pack_name)) {
                        AppsManager.doStartApplicationWithPackageName(context, pack_name)
                    }
                }
            }
        }
    }

    /**
     * The casts assume the sender puts an Int in the scroll-state event and a Boolean in the
     * marquee event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScrollState(event: EventData) {
        if ("view_pager_scroll_state" == event.key) {
            val data = event.data
            scrollState = (data as Int)
        } else if (IpcMessageServerService.HORSE_RACE_LAMP_SHOW == event.key) {
            launcherViewModel.showHomeHorseRaceLamp(event.data as Boolean)
        }
    }

    /**
     * While the pager is scrolling, meaning scrollState is non-zero, up and down are consumed and
     * are not broadcast. Every other key is posted as key_click before default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if ((keyCode == KeyEvent.KEYCODE_DPAD_UP) || (keyCode == KeyEvent.KEYCODE_DPAD_DOWN)) {
            if (scrollState != 0) {
                return true
            }
        }
        EventBus.getDefault().post(EventData("key_click", keyCode))
        return super.onKeyDown(keyCode, event)
    }
}
