/*
 * Measures download speed by downloading a URL into the app cache inside a cancellable coroutine.
 * The coroutine resumes with a "KB/S" string, or fails with an exception. checkNetSpeed2 uses the
 * Retrofit2Manager download listener and takes the byte count from the saved file's length when
 * the download finishes. checkNetSpeed uses OkHttpClientManager.downloadAsyn and takes the byte
 * count from the progress listener once done equals total. Both write to the same "test.file" path
 * in cacheDir, so calls running at the same time share that file.
 */
package com.dorberio.launcher.utils

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.dorberio.library.utils.OkHttpClientManager
import com.dorberio.netlib.Retrofit2Manager
import com.dorberio.netlib.download.DownloadListener
import com.squareup.okhttp.Request
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class NetSpeedUtil {
    companion object {
        private const val TAG = "NetSpeedUtil"

        suspend fun checkNetSpeed2(context: Context, url:String) =
            suspendCancellableCoroutine<String> { con ->
                val savePath: String = context.cacheDir.absolutePath + File.separator + "test.file"
                // The start time is taken before the download is requested, so the elapsed time
                // also covers connection setup.
                val timer = System.currentTimeMillis()
                Retrofit2Manager.getInstance().download(
                    url, savePath,
                    object : DownloadListener() {
                        override fun onFinish(path: String) {
                            var file = File(path)
                            if (file.exists()) {
                                val fileLen = file.length()
                                Log.d(TAG, "onFinish file len:${fileLen} ")
                                // The threshold is 1024 * 1024 = 1,048,576 bytes; anything shorter
                                // fails the coroutine instead of reporting a speed.
                                if (fileLen < 1024 * 1024) {//下载文件太小不能说明网络速度
                                    con.resumeWithException(Exception("download file error"))
                                } else {
                                    val time = System.currentTimeMillis() - timer;
                                    // Integer bytes per millisecond, scaled to KB per second. For
                                    // example, 2,097,152 bytes in 1000 ms gives 2097, then 2097 *
                                    // 1000 / 1024 = 2047, which becomes "2047KB/S".
                                    val speed = fileLen / time
                                    Log.d(TAG, "checkNetSpeed: speed:${speed}")
                                    val netSpeedStr:String = ((speed*1000)/1024).toString() + "KB/S"
                                    con.resume(netSpeedStr)
                                }
                                // The test file is removed after either outcome, as long as it
                                // existed.
                                file.delete()
                            }
                        }

                        override fun onFail(errorInfo: String) {
                            super.onFail(errorInfo)
                            Log.d(TAG, "onError info:${errorInfo} ")
                            // Download failures surface to the caller as an exception carrying the
                            // listener's error text.
                            con.resumeWithException(Exception(errorInfo))
                        }

                    }
                )
            }

        suspend fun checkNetSpeed(context: Context, url: String) =
            suspendCancellableCoroutine<String> { con ->
                val savePath: String = context.cacheDir.absolutePath + File.separator + "test.file"
                val timer = System.currentTimeMillis()
                OkHttpClientManager.downloadAsyn(
                    url, savePath,
                    object : OkHttpClientManager.ResultCallback<String>() {
                        override fun onError(request: Request?, e: Exception?) {
                            con.resumeWithException(e!!)
                        }

                        // The result is reported by the progress listener; this callback only
                        // deletes the downloaded file at the returned path.
                        override fun onResponse(response: String?) {
                            if (!TextUtils.isEmpty(response)) {
                                File(response).delete()
                            }
                        }
                    },
                    object : OkHttpClientManager.ProgressListener {
                        override fun onResponseProgress(done: Long, total: Long) {
                            // Completion is detected when the bytes done reach the reported total,
                            // and that total is used as the size.
                            if (done == total) {//下载完成
                                if (total < 1024 * 1024) {//下载文件太小不能说明网络速度
                                    con.resumeWithException(Exception("download file error"))
                                } else {
                                    val time = System.currentTimeMillis() - timer;
                                    val speed = total / time
                                    Log.d(TAG, "checkNetSpeed: speed:${speed}")
                                    val netSpeedStr:String = ((speed*1000)/1024).toString() + "KB/S"
                                    con.resume(netSpeedStr)
                                }
                            }
                        }
                    }
                )
            }
    }
}
