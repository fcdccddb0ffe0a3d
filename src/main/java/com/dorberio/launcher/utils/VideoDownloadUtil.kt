/*
 * Makes sure a video for a URL is on local storage with the expected MD5, downloading it when
 * needed, and reports the outcome through the VideoCallback set by setCallback. setCallback must
 * be called before checkVideo, or results are dropped. The check runs in an IO coroutine on the
 * field-injected videoDownloader. A local hit is delivered on the main dispatcher, while a
 * download result is delivered from inside the downloader's completion lambda.
 */
package com.dorberio.launcher.utils

import android.util.Log
import com.dorberio.library.utils.MD5Util
import com.dorberio.netlib.download.VideoDownloader
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoDownloadUtil @Inject constructor() {
    @Inject
    lateinit var videoDownloader: VideoDownloader
    /**
     * Stays null until setCallback is called, and every report goes through a safe call, so
     * without a callback the results are silently lost.
     */
    private var videoCallback: VideoCallback? = null
    interface VideoCallback {
        fun videoDownloading()
        fun playVideo(path:String)
        fun onVideoError(msg:String)
    }

    fun setCallback(videoCallback: VideoCallback) {
        this.videoCallback = videoCallback
    }


    /**
     * A blank or null URL reports an error right away and starts no coroutine; forceDownload is
     * passed unchanged to the downloader.
     */
    fun checkVideo(downloadUrl:String?, fileMd5: String?, forceDownload: Boolean = false) {
        if (downloadUrl.isNullOrBlank()){
           videoCallback?.onVideoError("没有可播放视频")
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            Log.d("dev.tester", "checkVideo video downloader hash: ${videoDownloader.hashCode()}")
            val fileName = videoDownloader.getFileNameByUrl(downloadUrl)
            val localVideoPath = videoDownloader.getFilePath(fileName)
            // The download is skipped only when a local path exists and either no MD5 was given or
            // the file hashes to it; for example, an existing file with a null fileMd5 plays
            // without any check.
            val isDownload = localVideoPath.isNullOrBlank() ||
                    (!fileMd5.isNullOrBlank() && !isCorrectVideoFile(fileMd5, localVideoPath))
            if (!isDownload) {
                withContext(Dispatchers.Main) {
                    videoCallback?.playVideo(localVideoPath!!)
                }
            } else {
                videoDownloader.download(
                    downloadUrl,
                    fileName,
                    forceDownload
                ) { path ->
                    Log.d(TAG, "downloadVideo: $path")
                    // The downloaded file gets the same check as the local one: a blank path or a
                    // hash mismatch reports an error instead of playing.
                    if (path.isNullOrBlank() || (!fileMd5.isNullOrBlank() && !isCorrectVideoFile(
                            fileMd5,
                            path
                        ))
                    ) {
                        videoCallback?.onVideoError("视频下载校验失败，请重启设备重试")
                    } else {
                        videoCallback?.playVideo(path)
                    }

                }
            }
        }
    }


    /**
     * 校验正确的视频文件
     */
    private fun isCorrectVideoFile(serverFileMd5: String, path: String): Boolean {
        val fileMd5 = MD5Util.getFileMD5String(File(path))
        // The comparison ignores case, so digests that differ only in letter case still match.
        return fileMd5.equals(serverFileMd5, true)
    }

    companion object{
        private const val TAG = "VideoDownloadUtil"
    }

}
