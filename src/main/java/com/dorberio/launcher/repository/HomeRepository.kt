/*
 * Turns the callback-style time-config request into a suspend call. getTimeShowConfig gets the
 * request from NewLauncherApis and passes it, with an observer, to requestObserve. The observer
 * then resumes the waiting coroutine with the response's data or with an exception.
 */
package com.dorberio.launcher.repository

import com.dorberio.launcher.NewLauncherApis
import com.dorberio.launcher.bean.GlobalTimeConfig
import com.dorberio.netlib.ApiBaseResponse
import com.dorberio.netlib.DefaultRequestObserver
import com.dorberio.netlib.requestObserve
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class HomeRepository @Inject constructor(
    private val launcherApis: NewLauncherApis
) {

    /**
     * Suspends until the observer reports back. Non-null data is returned, while a missing
     * response, missing data or a failed request is thrown to the caller as an exception.
     */
    suspend fun getTimeShowConfig(pid: String): GlobalTimeConfig {
        return suspendCancellableCoroutine { cont ->
            val observable = launcherApis.getTimeConfig(pid)
            requestObserve(
                observable,
                object : DefaultRequestObserver<ApiBaseResponse<GlobalTimeConfig>>() {
                    override fun onSuccess(response: ApiBaseResponse<GlobalTimeConfig>?) {
                        // A null response and a response whose data is null are handled the same
                        // way. The later !! is still required because the compiler does not
                        // smart-cast this property after the check.
                        if (response?.data != null) {
                            cont.resume(response.data!!)
                        } else {
                            cont.resumeWithException(NullPointerException("空数据"))
                        }
                    }

                    override fun onFailed(e: Throwable) {
                        cont.resumeWithException(e)
                    }
                })
        }
    }

}
