/*
 * Bootstraps the launcher process. onCreate starts the system info service, sets up logging, binds
 * a service on TCL devices, runs a version check, starts the usage-time loop and configures both
 * downloaders. It then sets up crash reporting and analytics, either at once or after a
 * boot-complete flow emits true. The companion's appContext is set in onCreate and read through
 * getContext() by the version check and the usage loop, so it must be assigned before either runs.
 * The scope field runs the usage loop and is cancelled in onTerminate.
 */
package com.dorberio.launcher.mslauncher

import android.content.Context
import android.util.Log
import androidx.multidex.MultiDex
import com.example.utils.AppConfig
import com.dorberio.launcher.utils.BootCheckUtil
import com.dorberio.launcher.utils.LauncherBehaviorReportUtil
import com.dorberio.launcher.utils.QnBaseConfigUtils
import com.dorberio.launcher.utils.UsageUtils
import com.dorberio.launcher.utils.auth.VersionCheckUtils
import com.dorberio.library.utils.LogUtils
import com.dorberio.library.utils.MetaDataUtil
import com.dorberio.library.utils.QnDeviceUtils
import com.dorberio.netlib.download.FileDownloader
import com.dorberio.netlib.download.VideoDownloader
import com.dorberio.sys.library.QnSystemInfoUtils
import com.dorberio.sys.library.ServiceBindUtil
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.commonsdk.UMConfigure
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

@HiltAndroidApp
class LauncherApplication : Hilt_LauncherApplication() {

    @Inject
    lateinit var videoDownloader: VideoDownloader

    @Inject
    lateinit var fileDownloader: FileDownloader

    /**
     * Lazy, so the checker is built only when delayInit takes the boot-check path.
     */
    private val bootCheckUtil by lazy {
        BootCheckUtil()
    }

    /**
     * SupervisorJob keeps one failed child from cancelling the others.
     */
    private val scope by lazy {
        CoroutineScope(Dispatchers.IO + SupervisorJob())
    }


    companion object {
         /**
          * Null until onCreate assigns it, so getContext() returns null to any caller that runs
          * earlier.
          */
         private var appContext: Context? = null

        fun getContext() : Context? {
            return appContext
        }

        /**
         * logLever sets only the file filter, while the console filter stays at 2. Log files are
         * written under the app cache directory.
         */
        fun initLog(context: Context,logLever: Int){
            LogUtils.d(
                LogUtils.Builder()
                    // 设置 LogCat 的开关
                    .setLogSwitch(true)
                    // 设置是否输出到控制台开关
                    .setConsoleSwitch(true)
                    // 设置 log 全局标签
                    .setGlobalTag(null)
                    // 设置 log 头信息开关
                    .setLogHeadSwitch(true)
                    // 打印 log 时是否存到文件的开关
                    .setLog2FileSwitch(true)
                    // 写入应用缓存目录下的 /log/ 目录中
                    .setDir(context?.cacheDir.toString() + "/log/")
                    // 设置 log 边框开关
                    .setBorderSwitch(false)
                    // log 的控制台过滤器
                    .setConsoleFilter(2)
                    // log 文件过滤器
                    .setFileFilter(logLever)
                    .toString(), *arrayOf<Any>()
            )

        }
    }

    override fun onCreate() {
        super.onCreate()
        removeSystemApps()
        // Must come before the version check and reportDeviceUse, because both read getContext().
        appContext = this@LauncherApplication
        QnSystemInfoUtils.initService(applicationContext)
        initLog(applicationContext, 3)

        if (QnDeviceUtils.isTcl()) {
            var service = ServiceBindUtil()
            service.bindService(this)
        }

        if (AppConfig.needInitContext()) {
            AppConfig.setContext(applicationContext)
        }
        Log.d("LauncherApplication", "onCreate: ")
        VersionCheckUtils().checkCodeAuto(getContext())
        LauncherBehaviorReportUtil.initAliyunLog(this)

        reportDeviceUse()
        videoDownloader.initConfig(200)
        fileDownloader.initConfig()
        delayInit()
    }

    private fun delayInit() {
        if (QnBaseConfigUtils.needCheckBootFinish(this@LauncherApplication)) {
            CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
                // Each true value the flow emits runs both SDK inits on the main thread. False
                // values are ignored.
                bootCheckUtil.isBootComplete().collect { complete ->
                    if (complete) {
                        withContext(Dispatchers.Main) {
                            initBugly()
                            initUmeng()
                        }
                    }
                }
            }
        } else {
            // Without the boot check, both SDKs start synchronously inside onCreate.
            initBugly()
            initUmeng()
        }
    }

    private fun initBugly() {

        // The same getPid() value becomes both the device ID and the user ID, so reports from one
        // device share one identifier.
        val strategy = CrashReport.UserStrategy(this).apply {
            deviceID = QnSystemInfoUtils.getPid()
            deviceModel = QnDeviceUtils.getDevice(this@LauncherApplication)
        }
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false, strategy)
        CrashReport.setUserId(QnSystemInfoUtils.getPid())
    }

    private fun initUmeng() {
        // Key and channel come from manifest meta-data, with the third argument returned when an
        // entry is absent.
        val umeng_appkey = MetaDataUtil.getAppMetaDataString(
            this,
            "UMENG_APPKEY",
            ""
        )
        val umeng_channel = MetaDataUtil.getAppMetaDataString(
            this,
            "UMENG_CHANNEL",
            ""
        )
        // preInit receives the same key and channel that the full init below uses, and is called
        // before it.
        UMConfigure.preInit(
            this,
            umeng_appkey,
            umeng_channel
        )

        //Appkey 和 Channel 通过读取 manifest 来配置

        UMConfigure.init(
            this,//上下文
            umeng_appkey,//数据来源
            umeng_channel, //渠道id
            UMConfigure.DEVICE_TYPE_BOX,//分析统计中识别的设备类型
            ""//为消息分发的Message Secret
        )
    }

    private fun removeSystemApps() {
    }

    override fun onTerminate() {
        super.onTerminate()
        // If releasing the service throws, scope.cancel() is skipped and the exception is only
        // printed.
        try {
            QnSystemInfoUtils.releaseService(applicationContext)
            scope.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // Loads the secondary dex files so classes outside the main dex can be found.
        MultiDex.install(newBase);
    }

    private fun reportDeviceUse() {
        scope.launch {
            // Emits 0, 1, 2, … every 30 s and runs until scope is cancelled. Every tick saves
            // usage time. Only ticks divisible by 10 report: tick 0 at start, then tick 10 at 300
            // s, tick 20 at 600 s, so one report every 5 minutes.
            flow {
                var time = 0L
                while (true) {
                    emit(time)
                    time += 1
                    delay(1000 * 30L)
                }
            }.onEach {
                UsageUtils.saveTime(getContext())
            }.filter {
                it % 10 == 0L//每隔5分钟上报一次
            }.collect {
                UsageUtils.reportUseTime(getContext())
            }
        }
    }


}
