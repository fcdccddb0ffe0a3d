/*
 * Turns the callback-based download from Retrofit2Manager into a suspend function. The caller
 * either gets back the path of the saved file or receives an exception: onFail's message is
 * rethrown, and onFinish is only accepted when the file really exists.
 */
package com.dorberio.launcher.utils

import com.dorberio.netlib.Retrofit2Manager
import com.dorberio.netlib.download.DownloadListener
import java.io.File
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

object RetrofitDownloadUtil {

    suspend fun download(url: String, destPath: String): String {
        return suspendCancellableCoroutine { continuation ->
            Retrofit2Manager.getInstance().download(url, destPath, object : DownloadListener() {
                override fun onFail(errorInfo: String) {
                    super.onFail(errorInfo)
                    // The error text from the listener becomes the exception message, so the
                    // awaiting coroutine throws it.
                    continuation.resumeWithException(Exception(errorInfo))
                }

                override fun onFinish(path: String) {
                    super.onFinish(path)
                    // A finish callback alone is not enough. If the reported path is missing on
                    // disk, the caller gets a "文件不存在" exception instead of a path.
                    if (File(path).exists()) {
                        continuation.resume(path)
                    } else {
                        continuation.resumeWithException(Exception("文件不存在"))
                    }
                }
            })
        }
    }
}
