/*
 * Reads a JSON ad configuration from a hidden folder on external storage and picks ads by
 * placement type and, for most placements, by app type. It rotates through matching ads using
 * indices kept per key in preferences or a cache. It resolves locally cached ad videos, reports ad
 * plays to a log service and an HTTP endpoint, and downloads or prunes cached videos. Every lookup
 * goes through getDataBean and getAdDataBean, which read and parse the config file again on each
 * call, so the only in-memory state is the singleton itself. A getter can fill videoPath only for
 * files that downloadVideoIfNeed has already saved under the names getVideoName produces.
 */
package com.dorberio.launcher.utils

import android.content.Context
import android.os.Environment
import android.os.StatFs
import android.text.TextUtils
import android.util.Log
import com.example.utils.ACache
import com.example.utils.PreferencesUtils
import com.example.utils.net.api.LauncherApis
import com.google.gson.Gson
import com.dorberio.aliyunlog.ALiYunLogManager
import com.dorberio.launcher.bean.AdDataBean
import com.dorberio.launcher.mslauncher.LauncherApplication
import com.dorberio.library.utils.FileUtils
import com.dorberio.library.utils.MD5Util
import com.dorberio.library.utils.OkHttpClientManager
import com.dorberio.netlib.Retrofit2Manager
import com.dorberio.sys.library.QnSystemInfoUtils
import com.squareup.okhttp.Request
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

/**
 * 广告管理类
 */
class AdManager {

    /**
     * The TYPE_AD_* codes are compared with DataBean.type in getDataBean to select the block of
     * ads for one placement.
     */
    companion object {

        // ---------------------------广告方式---------------------------------------
        // 开机广告
        const val TYPE_AD_BOOT = 5
        // 屏保
        const val TYPE_AD_SCREENSAVER = 4
        // 影片暂停播放时广告
        const val TYPE_AD_VIDEO_PAUSE = 3
        // 影片的前贴广告
        const val TYPE_AD_VIDEO_PRE = 2
        // 开屏广告
        const val TYPE_AD_SPLASH = 1
        // 开机前预播的广告
        const val TYPE_AD_LAUNCH_PRE = 6
        // 影片播放时角标
        const val TYPE_AD_MOVIE_CORNER = 7
        // 影片结束后广告
        const val TYPE_AD_VIDEO_AFTER = 8


        // ---------------------------应用类型---------------------------------------
        const val APP_TYPE_CINEMA = "1"
        /**
         * The APP_TYPE_* values are looked up by substring inside an ad's app_types string, so one
         * ad can list several app types in a single string.
         */
        const val APP_TYPE_OTT = "2"
        const val APP_TYPE_OTT_PREMIERE = "3"

        //配置文件名称
        const val JSON_CONFIG_FILE_NAME = "ad_config.txt"
        //广告视频文件夹名称
        const val VIDEO_FOLDER_NAME = "video_ad"

        // 广告可使用状态
        private const val STATUS_AD_CAN_USE = 2

        private const val TAG = "AdManager"

        /**
         * Lazily created singleton; it is written only inside the synchronized block of
         * getInstance.
         */
        private var adManager: AdManager? = null

        /**
         * The first null check skips the lock once the instance exists, and the second check
         * inside the lock stops two threads that both saw null from each creating an instance.
         */
        @JvmStatic
        fun getInstance(): AdManager {
                if (adManager == null) {
                    synchronized(AdManager::class.java) {
                        if (adManager == null) {
                            adManager = AdManager()
                        }
                    }
                }
                return adManager!!
            }
    }

    /**
     * 获取暂停广告
     */
    fun getPauseAd(context: Context?, appType: String): AdDataBean.DataBean.AdBean? {

        // The rotation index is keyed by appType, so each app type cycles through pause ads on its
        // own.
        val index = PreferencesUtils.getInt(context, "${appType}_pause_ad_index", 0)

        // The `return null` statements inside these inline lets leave getPauseAd itself, not just
        // the lambda, so an empty filtered list ends the call early.
        val filterAdList = getDataBean(TYPE_AD_VIDEO_PAUSE)?.let {
            it.ad?.let {

                if (it.size > 0) {
                    val filterList = mutableListOf<AdDataBean.DataBean.AdBean>()
                    it.forEach {
                        // An ad qualifies only when its status is usable and its app_types text
                        // contains appType; an empty app_types excludes the ad.
                        if (it.status == STATUS_AD_CAN_USE && !TextUtils.isEmpty(it.app_types) && it.app_types.contains(appType)) {
                            filterList.add(it)
                        }
                    }
                    if (filterList.size <= 0) {
                        return null
                    }

                    filterList
                } else {
                    null
                }
            }
        }

        if (filterAdList == null) {
            return null
        }

        // An index past the end wraps to 0. For example, with 3 matching ads and a stored index of
        // 3, ad 0 is used and 1 is stored.
        val trueIndex = if (index < filterAdList.size) index else 0
        val result = filterAdList[trueIndex]
        val files: List<AdDataBean.DataBean.AdBean.FileBean> = result.file

        // The next index is saved before the file check, so an ad with no files still advances the
        // rotation even though null is returned.
        PreferencesUtils.putInt(context, "${appType}_pause_ad_index", trueIndex + 1)

        // The ad is returned only if it has at least one file entry.
        return if (files.isNotEmpty()) {
            result
        } else {
            null
        }

    }

    /**
     * 获取屏保广告
     *
     * 获取 全部 app 屏保广告
     */
    fun getScreensaverAd(): MutableList<String>? {

        // Unlike the other getters, this one ignores app_types and does not touch any rotation
        // index.
        val dataBean = getDataBean(TYPE_AD_SCREENSAVER)

        if (dataBean == null) {
            return null
        }

        // 广告文件若-空
        if (dataBean.ad == null || dataBean.ad?.size!! <= 0) {
            return null
        }

        // 满足条件的 广告
        val filterAdList = mutableListOf<AdDataBean.DataBean.AdBean>()
        // Only ads whose status equals STATUS_AD_CAN_USE are kept.
        dataBean.ad?.let {
            it.forEach {
                // 落在可使用状态的广告文件
                if (it.status == STATUS_AD_CAN_USE) {
                    filterAdList.add(it)
                }
            }
        }

        if (filterAdList.size <= 0) {
            return null
        }

        // Flattens the result into one URL per file, in ad order and then file order, so an ad
        // with two files adds two entries.
        val filePath = mutableListOf<String>()
        // 获取 屏保的广告文件
        filterAdList.let {
            it.forEach { item ->
                // 可能有多个 文件url
                item.file.forEach {
                    filePath.add(it.url)
                }
            }
        }

        return filePath
    }

    /**
     * 针对不同 设备 获取 屏保 广告
     *
     * appType 应用类型 APP_TYPE_CINEMA / APP_TYPE_OTT / APP_TYPE_OTT_PREMIERE
     */
    fun getAppScreensaverAd(context: Context?, appType: String): AdDataBean.DataBean.AdBean? {

        // Chooses one screensaver ad per app type, using the same status and app_types filter as
        // getPauseAd.
        val adBean = getDataBean(TYPE_AD_SCREENSAVER)?.let {
            it.ad?.let {
                if (it.size > 0) {
                    val filterList = mutableListOf<AdDataBean.DataBean.AdBean>()
                    it.forEach {
                        // 返回针对不同app的轮播屏保
                        if (it.status == STATUS_AD_CAN_USE && !TextUtils.isEmpty(it.app_types) && it.app_types.contains(appType)) {
                            filterList.add(it)
                        }
                    }

                    if (filterList.size == 0) {
                        return null
                    }

                    // The index is read inside the filter step, after the list is known to be
                    // non-empty.
                    val index = PreferencesUtils.getInt(context,"${appType}_ad_screensaver_index",0)

                    // The saved value is realIndex, not realIndex + 1, so repeated calls return
                    // the same ad. The only change made here is resetting an out-of-range index:
                    // for example, a stored 5 with 2 matching ads becomes 0 and is saved.
                    val realIndex = if (index < filterList.size) index else 0
                    Log.d(TAG, "get screensaver index: $realIndex")
                    Log.d(TAG, " screensaver size: ${filterList.size}")

                    // 保存下标
                    PreferencesUtils.putInt(context, "${appType}_ad_screensaver_index", realIndex)

                    filterList[realIndex]
                } else {
                    null
                }
            }
        }

        return adBean
    }

    /**
     * 应该区分 不同 版本的 app 该 取那个角标
     *
     * appType 应用类型 APP_TYPE_CINEMA / APP_TYPE_OTT / APP_TYPE_OTT_PREMIERE
     */
    fun getCornerAd(context: Context?, appType: String): AdDataBean.DataBean.AdBean? {

        // Corner ads rotate per appType exactly like pause ads, but an ad with no files is still
        // returned.
        val index = PreferencesUtils.getInt(context, "${appType}_corner_ad_index", 0)

        val filterAdList = getDataBean(TYPE_AD_MOVIE_CORNER)?.let {
            it.ad?.let {

                if (it.size > 0) {
                    val filterList = mutableListOf<AdDataBean.DataBean.AdBean>()
                    it.forEach {
                        if (it.status == STATUS_AD_CAN_USE && !TextUtils.isEmpty(it.app_types) && it.app_types.contains(appType)) {
                            filterList.add(it)
                        }
                    }

                    if (filterList.size <= 0) {
                        return null
                    }

                    filterList
                } else {
                    null
                }
            }
        }

        if (filterAdList == null) {
            return null
        }

        val trueIndex = if (index < filterAdList.size) index else 0
        val result = filterAdList[trueIndex]

        PreferencesUtils.putInt(context, "${appType}_corner_ad_index", trueIndex + 1)

        return result
    }

    /**
     * 获取 开机前标广告
     */
    fun getLaunchPreAd(context: Context?): AdDataBean.DataBean.AdBean? {
        // This index lives in ACache as a string and is not split by app type, so all callers
        // share one launch-pre rotation.
        val cache = ACache.get(context)

        val indexString = cache.getAsString("launch_pre_ad_index")
        // A missing or empty value starts at 0; a stored value that is not numeric makes toInt
        // throw.
        val index = if (TextUtils.isEmpty(indexString)) 0 else indexString.toInt()

        val dataBean = getDataBean(TYPE_AD_LAUNCH_PRE)?.let {
            it.ad?.let {
                if (it.size > 0) {
                    val filterList = mutableListOf<AdDataBean.DataBean.AdBean>()
                    it.forEach {
                        if (it.status == STATUS_AD_CAN_USE) {
                            filterList.add(it)
                        }
                    }

                    if (filterList.size <= 0) {
                        return null
                    }

                    filterList
                } else {
                    null
                }
            }
        }
        if (dataBean == null) {
            return null
        }


        // Uses the same wrap rule as the other getters: an index at or past the list size restarts
        // at 0.
        val realIndex = if (index < dataBean.size) index else 0
        val result = dataBean[realIndex]

        // Saves the next index as a decimal string, for example "2" after showing ad 1.
        cache.put("launch_pre_ad_index", "${realIndex + 1}")

        val items: List<AdDataBean.DataBean.AdBean.FileBean?>? = result.file

        if (items != null && items.size > 0) {
            // For each file, builds the cached name that getVideoName gives (md5 plus the URL
            // extension) and sets videoPath only when that file exists in the video folder.
            for (item in items) {
                val folderPath = getAdVideoFolderPath()
                // A null element in the file list makes the `!!` throw here.
                val videoName = getVideoName(item!!)
                val filePath = folderPath + File.separator + videoName
                val file = File(filePath)

                if (file.exists()) {
                    item?.let {
                        it.videoPath = filePath
                    }
                }
            }
            // The ad is returned even when none of its files are cached, so callers must check
            // videoPath on each file before playing it locally.
            return result
        }
        return null
    }

    /**
     * 获取 影片结束广告
     */
    fun getAfterVideoAd(context: Context?, appType: String): AdDataBean.DataBean.AdBean? {
        // Post-roll ads use their own per-appType index key and the same filter as the pause
        // getter.
        val index = PreferencesUtils.getInt(context, "${appType}_after_video_play_index", 0)

        val bean = getDataBean(TYPE_AD_VIDEO_AFTER)?.let {
            it.ad?.let {
                if (it.size > 0) {
                    val filterList = mutableListOf<AdDataBean.DataBean.AdBean>()
                    it.forEach {
                        if (it.status == STATUS_AD_CAN_USE && !TextUtils.isEmpty(it.app_types) && it.app_types.contains(appType)) {
                            filterList.add(it)
                        }
                    }

                    if (filterList.size <= 0) {
                        return null
                    }

                    filterList
                } else {
                    null
                }
            }
        }

        if (bean == null) {
            return null
        }

        val realIndex = if (index < bean.size) index else 0
        val resultBean = bean[realIndex]

        // 给每个广告视频 设置 videoPath 属性（本地已缓存时）
        val items: List<AdDataBean.DataBean.AdBean.FileBean?>? = resultBean.file

        // The index advances before the file check, so a file-less ad still moves the rotation
        // forward.
        PreferencesUtils.putInt(context, "${appType}_after_video_play_index", realIndex + 1)

        if (items != null && items.size > 0) {
            for (item in items) {

                val folderPath = getAdVideoFolderPath()
                val videoName = getVideoName(item!!)

                val filePath = folderPath + File.separator + videoName
                val file = File(filePath)

                if (file.exists()) {
                    item?.let {
                        it.videoPath = filePath
                    }
                }
            }
            return resultBean
        }

        // Null when the chosen ad has no file list or an empty one.
        return null
    }

    /**
     * 播放广告上报
     *
     * @param playTime 播放时间
     * @param adBean   广告
     */
    fun reportAd(playTime: Int, adBean: AdDataBean.DataBean.AdBean) {

        // The ad number and type are taken from the bean itself, with no config lookup.
        val adSn = adBean.ad_sn

        val adType: Int = adBean.type

        // The single report object is wrapped in a JSON array, so this overload sends info as an
        // array string.
        val info = JSONArray()
        info.put(getJSONObject(playTime, adType, adSn))
        Log.d(TAG, "report data: $info")
        report(adSn, info.toString())
    }

    /**
     * @param map key 广告编号 value 播放时间
     */
    fun reportAd(map: HashMap<String, Int>?) {
        // A null map reports nothing.
        if (map == null) {
            return
        }
        map.let {
            it.forEach {

                val adTime = it.value
                val adSn = it.key

                // The type is looked up from the current config file; an ad number that is not
                // found is reported with type -1.
                val adType: Int = getAdTypeByAdSn(adSn)

                // This overload sends the bare object string without an array, so the info format
                // differs from the other reportAd overload.
                val info = getJSONObject(adTime, adType, adSn)
                report(adSn, info.toString())
            }
        }
    }

    /**
     * Builds one record with ad_count fixed at 1. It returns null only if a JSONException is
     * thrown, and null then reaches report as the text "null".
     */
    private fun getJSONObject(playTime: Int, adType: Int, adSn: String): JSONObject? {
        try {
            val `object` = JSONObject()
            `object`.put("ad_count", 1) //广告的数量
            `object`.put("ad_time", playTime) //广告播报或可见秒数。
            `object`.put("ad_type", adType) //广告的样式类型
            `object`.put("ad_sn", adSn) //广告sn

            val arr = JSONArray()
            arr.put(`object`)

            return `object`
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Each report goes to two places: the log service under topic "ad_report", and the reportAd
     * API call.
     */
    private fun report(adSn: String, info: String) {
        Log.d(TAG, "report info: $info")
        val context = LauncherApplication.getContext()
        val agentId: String? = AgentUtil.getAgentId(context)
        Log.d(TAG, "agent id: $agentId")
        // reportType is always "1" for both places.
        val reportType: String = "1"
        val pid = QnSystemInfoUtils.getPid()
        // The report time is in whole seconds, not milliseconds.
        val reportTime = System.currentTimeMillis() / 1000

        val jsonObject = JSONObject()
        jsonObject.put("reportType", reportType)
        jsonObject.put("report_time", reportTime)
        jsonObject.put("agent_id", agentId)
        jsonObject.put("info", info)
        ALiYunLogManager.getInstance().sendLog(
            "ad_report",
            null,
            null,
            jsonObject.toString(),
            adSn
        )
        // The request is queued asynchronously, so report returns at once; failures are only
        // logged and never retried.
        Retrofit2Manager.getInstance()
            .create(LauncherApis::class.java)
            .reportAd(pid, reportType, reportTime, agentId, info)
            .enqueue(reportCallback())
    }

    /**
     * 广告上报接口回调
     */
    private fun <T> reportCallback(): Callback<T> = object : Callback<T> {
        // Any HTTP status, including error codes, lands here and is only logged.
        override fun onResponse(call: Call<T>, response: Response<T>) {
            Log.d(TAG, "report ad response code: ${response.code()}")
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            Log.e(TAG, "report ad failed: ${t.message}")
        }
    }

    /**
     * 通过广告播放路径获取 广告编号
     */
    fun getAdSn(path: String): String? {
        // A missing or unreadable config file yields null.
        val adDataBean = getAdDataBean() ?: return null
        // 如果传递的是 网络路径
        if (path.startsWith("http")) {
            // Network paths are matched by exact equality with a file URL across every placement;
            // the first match ends the search.
            val data = adDataBean.data
            if (data == null || data.size <= 0) {
                return null
            }
            data.forEach {
                it.ad.forEach { adBean ->
                    adBean.file.forEach { fileBean ->
                        if (path == fileBean.url) {
                            return adBean.ad_sn
                        }
                    }
                }
            }
        } else { // 如果是 本地路径
            // Takes the last path segment. For example, "/sdcard/.qn_ad/video_ad/abc123.mp4" gives
            // "abc123.mp4".
            val adFileName = path.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[path.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().size - 1]
            // Keeps the text before the first dot, "abc123" in that example, which is then
            // compared with each file's md5. This matches the names that getVideoName gives cached
            // videos.
            val adFileMd5 = adFileName.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
            val data = adDataBean.data
            if (data == null || data.size <= 0) {
                return null
            }
            data.forEach {
                it.ad.forEach { adBean ->
                    adBean.file.forEach { fileInfo ->
                        if (adFileMd5 == fileInfo.md5) {
                            return adBean.ad_sn
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * 通过广告编号获取 广告类型
     *
     * @param adSn 广告编号
     */
    fun getAdTypeByAdSn(adSn: String): Int {
        // Every call reads the config file again.
        val adDataBean = getAdDataBean()

        // Searches every placement block, and the first ad whose ad_sn matches supplies the type.
        if (!TextUtils.isEmpty(adSn) && adDataBean != null && adDataBean.data != null && adDataBean.data.size > 0) {
            adDataBean.data.forEach {
                it.ad.forEach {
                    if (adSn == it.ad_sn) {
                        return it.type
                    }
                }

            }
        }
        // -1 means the ad number is empty, the config is unavailable, or no ad has this number.
        return -1
    }

    /**
     * 获取 广告配置文件 广告资源缓存时文件
     */
    private fun getAdDataBean(): AdDataBean? {
        // No result is cached; the file is read and parsed each time.
        val filePath = getAdConfigFilePath()

        val configFile = File(filePath)
        if (configFile.exists()) {
            val text = FileUtils.read(filePath)
            val gson = Gson()

            var bean: AdDataBean? = null
            try {
                // A parse failure returns null, the same result as a missing file.
                bean = gson.fromJson(text, AdDataBean::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return bean
        }
        return null
    }

    /**
     * Returns the first data block whose type equals the requested TYPE_AD_* code, or null.
     */
    private fun getDataBean(type: Int): AdDataBean.DataBean? {
        val adBean = getAdDataBean()
        if (adBean == null) {
            return null
        }

        adBean.data?.let {
            for (dataBean in it) {
                if (dataBean.type == type) {
                    return dataBean
                }
            }

        }

        return null
    }

    /**
     * 获取广告文件跟路径
     */
    private fun getAdRootPath(): String {
        // The root is a ".qn_ad" folder at the top of external storage, created if missing; the
        // mkdirs result is not checked.
        val sb = StringBuilder()
        sb.append(Environment.getExternalStorageDirectory().absolutePath)
                .append(File.separator).append(".qn_ad")
        val root = File(sb.toString())
        if (!root.exists()) {
            root.mkdirs()
        }
        return root.absolutePath
    }

    /**
     * 获取广告资源配置文件路径
     */
    fun getAdConfigFilePath() : String{
        // Calls getAdRootPath, so the root folder is created as a side effect.
        return getAdRootPath() + File.separator + JSON_CONFIG_FILE_NAME
    }

    /**
     * 获取广告资源视频缓存资源文件夹 路径
     */
    private fun getAdVideoFolderPath(): String {
        // This folder is not created here; downloadVideoIfNeed creates it.
        return getAdRootPath() + File.separator + VIDEO_FOLDER_NAME
    }

    /**
     * 获取 手机内存空间
     */
    fun readSDCard() {
        // Only logs storage figures; nothing is returned.
        val state = Environment.getExternalStorageState()
        if (Environment.MEDIA_MOUNTED == state) {
            val sdcardDir = Environment.getExternalStorageDirectory()
            val sf = StatFs(sdcardDir.path)
            //获取单个数据块的大小(Byte)
            val blockSize = sf.blockSize.toLong()
            //获取所有数据块数
            val allBlocks = sf.blockCount.toLong()
            //获取可用的数据块数
            val availableBlocks = sf.availableBlocks.toLong()
            // Sizes are in KB: for example, 4096-byte blocks × 1000 blocks / 1024 = 4000 KB.
            Log.d(TAG,
                    "block大小:$blockSize,block数目:$allBlocks,总大小:" + blockSize * allBlocks / 1024 + "KB")
            Log.d(TAG,
                    "可用的block数目：:$availableBlocks,剩余空间:" + availableBlocks * blockSize / 1024 + "KB")
        }
    }

    /**
     * 删除未使用到的视频
     */
    fun deleteUnusedVideoFile(adBeanList: List<AdDataBean.DataBean.AdBean>) {

        // A missing video folder means there is nothing to prune.
        val folderPath = getAdVideoFolderPath()
        val file = File(folderPath)
        if (!file.exists()) {
            return
        }

        // 用于判断 哪些视频
        val filePaths = mutableListOf<String>()

        // The keep list is built with getVideoName, the same naming used for downloads, so a file
        // is kept only if some listed ad still refers to it.
        adBeanList.forEach {
            it.file.forEach {
                val videoName = getVideoName(it)
                filePaths.add(folderPath + File.separator + videoName)
            }
        }

        val files = file.listFiles()

        if (files != null && files.size > 0) {

            files.forEach {
                // The comparison is on absolute path strings; every entry in the folder that is
                // not in the keep list is deleted.
                if (!filePaths.contains(it.absolutePath)) {
                    it.delete()
                }
            }
        }
    }

    /**
     * Canonical paths resolve ".." and symlinks. Adding the separator stops a sibling such as
     * "video_ad2" from counting as inside "video_ad". Any exception counts as outside.
     */
    private fun isInFolder(folder: File, file: File): Boolean {
        return try {
            file.canonicalPath.startsWith(folder.canonicalPath + File.separator)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The name is the md5 plus the text after the URL's last dot. For example, md5 "abc" and url
     * ".../clip.mp4" give "abc.mp4".
     */
    private fun getVideoName(fileBean: AdDataBean.DataBean.AdBean.FileBean) : String {
        // 取 url 的后缀
        val urlRemoveDot = fileBean.url.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // 视频名称
        return (fileBean.md5 + "." + urlRemoveDot[urlRemoveDot.size - 1])
    }

    /**
     * 下载广告视频
     */
    fun downloadVideoIfNeed(adBeanList: List<AdDataBean.DataBean.AdBean>?) {

        // A null or empty list does nothing, and the folder is not created.
        if (adBeanList == null || adBeanList.isEmpty()) {
            return
        }

        val folderPath = getAdVideoFolderPath()
        val folder = File(folderPath)
        if (!folder.exists()) {
            // The folder is created on first use; the result is only logged.
            val result = folder.mkdirs()
            Log.d(TAG, "mk video folder res: $result")
        }

        adBeanList.forEach {
            it.file.forEach {
                val videoName = getVideoName(it)
                val filePath = folderPath + File.separator + videoName
                val video = File(filePath)
                // Skips any file whose md5 or URL would build a path outside the video folder,
                // such as one containing "../".
                if (!isInFolder(folder, video)) {
                    Log.e(TAG, "ad video path outside folder: $filePath")
                    return@forEach
                }
                // Downloads when the file is missing, or when the MD5 of the file on disk differs
                // from the config value, ignoring case. The existing file is hashed on the calling
                // thread.
                if (!video.exists() || !MD5Util.getFileMD5String(video).equals(it.md5, true)) {// 如果视频不存在，或者md5与原来的不一致（视频更改，但是视频名称不变）重新下载
                    val fileBean = it
                    // The download writes asynchronously straight to the final path. Both
                    // callbacks only log, and the result is not checked against the md5.
                    OkHttpClientManager.downloadAsyn(it.url, filePath, object : OkHttpClientManager.ResultCallback<String>() {
                        override fun onError(request: Request?, e: Exception?) {
                            Log.e(TAG, "download ad video failed: $filePath, url: ${fileBean.url}")
                        }

                        override fun onResponse(response: String?) {
                            Log.d(TAG, "download ad video success: $filePath, md5: ${fileBean.md5}")
                        }
                    })
                }

            }
        }
    }
}
