/*
 * Prepares every home activity in a fixed order: it decides whether to hand over to another
 * launcher, registers with EventBus, adds two receivers, starts four services and, if handing
 * over, launches the configured package. The receivers and the EventBus registration are kept in
 * fields or tied to the instance so that onDestroy can undo each one. Events posted here reach
 * subscribers through EventBus rather than direct calls. showCustomLockDialog may be called
 * repeatedly and keeps at most one lock window open per activity.
 */
package com.dorberio.launcher.mslauncher

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.ViewGroup
import com.dorberio.launcher.R
import com.dorberio.launcher.bean.Event
import com.dorberio.launcher.bean.OtherLauncherConfigBean
import com.dorberio.launcher.broadcast.LauncherEditionReceiver
import com.dorberio.launcher.databinding.ILockWindowBinding
import com.dorberio.launcher.presenter.LauncherPresenter
import com.dorberio.launcher.service.AdService
import com.dorberio.launcher.service.IpcMessageServerService
import com.dorberio.launcher.service.KeyListenService
import com.dorberio.launcher.service.LauncherBasicService
import com.dorberio.launcher.utils.ThirdLauncherControl
import com.dorberio.library.utils.AppsManager
import com.dorberio.sys.library.QnSystemInfoUtils
import com.example.utils.ACache
import com.example.utils.HomeKeyReceiver
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus

/**
 * The home activity's base: it registers the activity for its events, starts the launcher's
 * services, turns the work-mode broadcast and the HOME key into events, and hands over to
 * another launcher when one is configured.
 */
open class BaseLauncherActivity : BaseActivity() {

    val launcherPresenter = LauncherPresenter()

    /** Another launcher is configured and installed, so this one builds no face. */
    var startOtherLauncher = false

    /**
     * Kept so that onDestroy can unregister the same instances it registered; both stay null if
     * onCreate never got that far.
     */
    private var editionReceiver: LauncherEditionReceiver? = null
    private var homeKeyReceiver: HomeKeyReceiver? = null
    /**
     * Holds the one lock window, so a repeat call can see that it is still showing and return.
     */
    private var lockDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate, so the flag is already set when subclasses reach their own
        // code after calling super.onCreate.
        startOtherLauncher = ThirdLauncherControl.isStartThirdLauncher(this)
        super.onCreate(savedInstanceState)
        // Undone in onDestroy; EventBus throws if the same object registers twice, so this runs
        // once per instance.
        EventBus.getDefault().register(this)
        // The work-mode broadcast carries nothing further on; it becomes a plain named event for
        // whichever subscriber handles it.
        editionReceiver = LauncherEditionReceiver {
            EventBus.getDefault().post(Event.Normal("launchereditionchange"))
        }
        registerReceiver(editionReceiver, IntentFilter(LauncherEditionReceiver.launcherEditionChangeAciotn))
        // The returned receiver is later unregistered through this activity, so it has to be
        // registered on this same context.
        homeKeyReceiver = HomeKeyReceiver.register(this, object : HomeKeyReceiver.OnHomeKeyListener {
            override fun onHomeKey() {
                EventBus.getDefault().post(Event.Normal(Event.EVENT_KEY_HOME_KEY_PRESS))
            }

            // A long press of HOME is ignored on purpose; only a short press becomes an event.
            override fun onHomeKeyLong() {
            }
        })
        // These start again on every onCreate; for a service that is already running, startService
        // delivers another start command instead of creating a second instance.
        for (service in listOf(KeyListenService::class.java, AdService::class.java,
            LauncherBasicService::class.java, IpcMessageServerService::class.java)) {
            startService(Intent(this, service))
        }
        if (startOtherLauncher) {
            // The callback parses the cached JSON under "third_launcher_config" into
            // OtherLauncherConfigBean and launches the package named in its group_package_name.
            ThirdLauncherControl().startThirdLauncher(this) {
                val config = Gson().fromJson(
                    ACache.get(this).getAsString("third_launcher_config"), OtherLauncherConfigBean::class.java
                )
                AppsManager.launchAPP(this, config.data.group_package_name)
            }
        }
    }

    /** Rebuilds the face for the current work mode. */
    open fun launcherEditionUI() {
    }

    /** The full-screen lock that stays while the device may not be used, with its PID. */
    fun showCustomLockDialog(activity: Activity) {
        // Returns while a lock window is already showing, so repeated calls never stack a second
        // one.
        if (lockDialog?.isShowing == true) {
            return
        }
        val binding = ILockWindowBinding.inflate(activity.layoutInflater)
        binding.pidTv.text = QnSystemInfoUtils.getPid()
        // Not cancelable, so neither the back key nor a touch outside closes the lock; only
        // dismiss() does.
        lockDialog = AlertDialog.Builder(activity, R.style.dialog_full_screen).setCancelable(false).create()
        lockDialog?.show()
        // This has to come after show(): AlertDialog installs its own layout while it is being
        // created during show, and that layout would replace content set any earlier.
        lockDialog?.window?.setContentView(binding.root)
        // Set after the content so that the window fills the screen in both directions, not just
        // the size of the dialog.
        lockDialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Undoes each thing onCreate set up, and dismisses the lock so its window does not outlive the
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        editionReceiver?.let { unregisterReceiver(it) }
        homeKeyReceiver?.let { unregisterReceiver(it) }
        lockDialog?.dismiss()
    }
}
