/*
 * Exposes two asynchronous operations as suspend functions: fetching intro info for the device's
 * pid over an RxJava request, and downloading a font file through FileDownloader. Each wraps its
 * callback in suspendCancellableCoroutine and resumes with the value or an exception. The request
 * subscribes on the IO scheduler and delivers on the Android main thread, and cancelling the
 * coroutine disposes its subscription. The download registers no cancellation handler.
 */
package com.dorberio.launcher.repository

import com.dorberio.launcher.NewLauncherApis
import com.dorberio.launcher.bean.IntroInfo
import com.dorberio.netlib.DefaultRequestObserver
import com.dorberio.netlib.download.FileDownloader
import com.dorberio.sys.library.QnSystemInfoUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class HorseRaceLampRepository @Inject constructor(
    private val launcherApis: NewLauncherApis,
    private val fileDownloader: FileDownloader,
) {

    companion object {
        private const val TAG = "HorseRaceLampModel"
    }

    /**
     * The pid comes from QnSystemInfoUtils rather than a parameter. The body is not wrapped in
     * ApiBaseResponse, so any non-null IntroInfo is returned as it is.
     */
    suspend fun getHorseRaceLampInfo(): IntroInfo {
        // doOnSubscribe links disposal to the continuation, so cancelling the caller also stops
        // the network request.
        return suspendCancellableCoroutine { cont ->
            launcherApis.getHorseLamp(QnSystemInfoUtils.getPid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { d -> cont.invokeOnCancellation { d.dispose() } }
                .subscribe(object : DefaultRequestObserver<IntroInfo>() {
                    override fun onSuccess(response: IntroInfo?) {
                        if (response != null) {
                            cont.resume(response)
                        } else {
                            cont.resumeWithException(NullPointerException("data is null"))
                        }
                    }

                    override fun onFailed(e: Throwable) {
                        cont.resumeWithException(e)
                    }
                })
        }
    }

    /**
     * Returns the local path that the downloader reports, and treats a null or blank path as a
     * failure. Because no invokeOnCancellation is registered, cancelling the caller leaves the
     * download running.
     */
    suspend fun downloadIntroduceFont(
        downloadUrl: String,
        fileName: String,
    ): String {
        return suspendCancellableCoroutine { cont ->
            fileDownloader.download(downloadUrl, fileName, true) { path ->
                if (path.isNullOrBlank()) {
                    cont.resumeWithException(Exception("数据为空"))
                } else {
                    cont.resume(path)
                }
            }
        }
    }

    interface HorseRaceLampCallback {
        fun onSuccess(introInfo: IntroInfo)
        fun onFailed(info: String)
    }

    interface HorseRaceLampFontCallback {
        fun onSuccess(downloadPath: String?)
        fun onFailed(downloadPath: String?, errorInfo: String?)
    }

}
