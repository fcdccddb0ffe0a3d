/*
 * Queues download requests in a bounded channel, and one collector coroutine serves them one at a
 * time. Each file is saved under a cache folder, and its result is reported on the main thread. A
 * file that already exists is returned without a network call. Lookups and downloads reset a
 * file's modification time, and the sweep in initConfig uses that time to delete old files. A size
 * check over the folder gates new downloads, and the collector stops when the channel drains and
 * restarts on the next request.
 */
package com.dorberio.netlib.download

import android.content.Context
import android.util.Log
import com.dorberio.netlib.FileAccessTimeUtil
import com.dorberio.netlib.Retrofit2Manager
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

open class FileDownloader(private val context: Context) {
    companion object {
        private const val TAG = "FileDownloader"
    }

    /**
     * 缓存路径
     */
    open val rootFolderPath: String
        get() {
            return context.cacheDir.absolutePath + File.separator + "qn_cache"
        }

    /**
     * 文件最大容量，单位为MB，默认100MB
     */
    private var maxSize = 100

    /**
     * 初始化配置
     *
     * @param maxSize 单位为MB，默认100MB
     * @param maxDays 单位为天，默认15天
     */
    open fun initConfig(
        maxSize: Int = 100,
        maxDays: Int = 15
    ) {
        // maxSize is stored before the folder checks, so it takes effect even if the blank-path
        // check below throws.
        this.maxSize = maxSize
        if (rootFolderPath.isBlank()) {
            throw NullPointerException("文件夹不能为空")
        }
        val rootFile = File(rootFolderPath)
        if (!rootFile.exists()) {
            // The new folder is made readable and traversable by all but writable only by the
            // owner; the permissions are set only when mkdirs reports that it created the folder.
            val mkdirs = rootFile.mkdirs()
            if (mkdirs) {
                rootFile.setReadable(true, false)
                rootFile.setExecutable(true, false)
                rootFile.setWritable(true, true)
            }
        }
        // The sweep is asynchronous, so initConfig returns before old files are removed.
        clearTimeOutFile(context, maxDays)
    }

    private fun clearTimeOutFile(
        context: Context,
        maxDays: Int
    ) {
        val files = File(rootFolderPath).listFiles()
        if (files.isNullOrEmpty()) {
            return
        }
        scope.launch(Dispatchers.IO) {
            files.asFlow().filter { file ->
                val lastModified = file.lastModified() / 1000
                Log.d(TAG, "initConfig last modified:$lastModified,path:${file.absolutePath} ")
                val currentTimeMillis = System.currentTimeMillis() / 1000
                val diff = currentTimeMillis - lastModified
                // Ages are compared in whole seconds; with maxDays = 15 the limit is 15 * 86400 =
                // 1,296,000 seconds, so a file untouched for 16 days is deleted along with its
                // key.
                diff > (maxDays * 24 * 60 * 60)
            }.collect {
                it.delete()
                // 删除对应的key
                FileAccessTimeUtil.deleteKey(context, it.name)
            }
        }
    }

    val scope by lazy {
        // SupervisorJob keeps one failing child, such as a sweep or a queued send, from cancelling
        // the other coroutines in this scope.
        CoroutineScope(Dispatchers.IO + SupervisorJob())
    }
    private val channel by lazy {
        // With capacity 4, a fifth pending request suspends its sender coroutine until the
        // collector takes one.
        Channel<DownloadBean>(4)
    }
    private var job: Job? = null
    private var isDownloading = false

    /**
     * 根据url获取文件名
     *
     * @param url 文件url
     * @return 文件名
     */
    fun getFileNameByUrl(url: String?): String? {
        if (url.isNullOrBlank()) {
            return null
        }
        val parts = "/".toRegex().split(url).dropLastWhile { it.isEmpty() }.toTypedArray()
        return parts[parts.size - 1]
    }

    /**
     * 根据文件名获取已经下载好的文件路径
     *
     * @param fileName 文件名
     * @return 文件路径
     */
    fun getFilePath(fileName: String?): String? {
        if (fileName.isNullOrBlank()) {
            return null
        }
        val path = rootFolderPath + File.separator + fileName
        val file = File(path)
        return if (file.exists()) {
            Log.d(TAG, "getVideoPath:$path ")
            val nowTime = System.currentTimeMillis()
            // 更改访问时间
            file.setLastModified(nowTime)
            Log.d(TAG, "getFilePath access time:${file.lastModified()} ,set time:${nowTime}")
            path
        } else {
            null
        }
    }

    /**
     * 判断缓存容量是否允许下载
     *
     * @return 是否可以下载
     */
    val canDownload: Boolean
        get() {
            val rootFile = File(rootFolderPath)
            if (!rootFile.exists()) {
                return false
            }
            val files = rootFile.listFiles()
            if (files.isNullOrEmpty()) {
                return true
            }
            var size = 0L
            // Blocks the calling thread while the lengths of the folder's direct children are
            // summed.
            runBlocking {
                files.asFlow().collect {
                    size += it.length()
                }
            }
            // Integer division rounds down to whole megabytes, so 99.9 MB counts as 99 and passes
            // the default limit of 100, while 100 MB does not.
            val trueSize = (size / (1024 * 1024)).toInt()
            return trueSize < maxSize
        }

    /**
     * 下载文件
     *
     * @param url 文件url
     * @param fileName 文件名
     * @param forceDownload 是否强制下载
     * @param progressCallback 下载进度回调[Int]
     * @param callback 下载完成回调[String] ，返回文件路径
     */
    fun download(
        url: String, fileName: String?, forceDownload: Boolean = false,
        progressCallback: ((Int) -> Unit)? = null, callback: (String?) -> Unit
    ) {
        // Requests without a file name are dropped, and their callback is never called.
        if (fileName.isNullOrBlank()) {
            return
        }
        // Starting the loop before the send puts a collector in place to take the item. The second
        // check after the send covers a collector that stopped itself while this send was
        // suspended.
        startLoopIfIdle()
        scope.launch {
            channel.send(DownloadBean(url, fileName, forceDownload, callback, progressCallback))
            // The collector may have ended while the request waited to be queued.
            startLoopIfIdle()
        }
    }

    private fun startLoopIfIdle() {
        // Shares the instance lock with the drain check in loopDownload, so starting a collector
        // cannot interleave with one deciding to stop.
        synchronized(this@FileDownloader) {
            if (job == null || job?.isActive == false) {
                loopDownload()
            }
        }
    }

    /**
     * 循环下载视频
     */
    private fun loopDownload() {
        isDownloading = true
        job = scope.launch {
            channel.receiveAsFlow().filter {
                // A request that fails this filter is consumed without a callback; forceDownload
                // bypasses the size limit.
                canDownload || it.forceDownload
            }.collect {
                val videoPath = rootFolderPath + File.separator + it.fileName
                // 视频是否存在
                if (File(videoPath).exists()) {
                    withContext(Dispatchers.Main) {
                        it.callback(videoPath)
                    }
                } else {
                    // 不存在下载
                    try {
                        val downloadPath = download(
                            it.url,
                            videoPath,
                            it.progressCallback
                        )
                        // Marks the new file as just accessed, so the age sweep measures from the
                        // download.
                        File(downloadPath).setLastModified(System.currentTimeMillis())
                        withContext(Dispatchers.Main) {
                            it.callback(downloadPath)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        withContext(Dispatchers.Main) {
                            it.callback(null)
                        }
                    }
                }
                // After each item, an empty channel ends this collector by cancelling its own job;
                // the next download call sees the inactive job and starts a new one.
                synchronized(this@FileDownloader) {
                    if (channel.isEmpty) {
                        job?.cancel()
                        isDownloading = false
                    }
                }
            }
        }
    }

    /**
     * 下载网络文件到本地
     * @param url 文件url
     * @param videoPath 文件路径
     * @param progressCallback 下载进度回调[Int]
     * @return 文件路径
     */
    private suspend fun download(url: String, videoPath: String, progressCallback: ((Int) -> Unit)?) =
        suspendCancellableCoroutine<String> {
            // Turns the callback-style download into a suspension that resumes with the path from
            // onFinish or throws with the message from onFail.
            Retrofit2Manager.getInstance().download(url, videoPath, object : DownloadListener() {
                override fun onFinish(path: String) {
                    it.resume(path)
                }

                override fun onFail(errorInfo: String) {
                    super.onFail(errorInfo)
                    it.resumeWithException(Exception(errorInfo))
                }

                override fun onProgress(progress: Int) {
                    super.onProgress(progress)
                    // Progress is passed to the caller on whichever thread the listener calls
                    // onProgress from.
                    progressCallback?.invoke(progress)
                }
            })
        }

    /**
     * 下载文件参数
     *
     * @property url 文件url
     * @property fileName 文件名
     * @property forceDownload 是否强制下载
     * @property callback 下载完成回调[String] ，返回文件路径
     * @property progressCallback 下载进度回调[Int]
     */
    data class DownloadBean(
        val url: String, val fileName: String, val forceDownload: Boolean,
        val callback: (String?) -> Unit,
        val progressCallback: ((Int) -> Unit)?
    )
}
