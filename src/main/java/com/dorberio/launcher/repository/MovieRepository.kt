/*
 * Fetches a chosen-movie list from a caller-supplied url and exposes it as a suspend function.
 * getMovieData logs the url and hands the request and an observer to requestObserve. The observer
 * resumes the coroutine with the response's data, or throws if the request fails or comes back
 * without data.
 */
package com.dorberio.launcher.repository

import android.util.Log
import com.dorberio.launcher.NewLauncherApis
import com.dorberio.launcher.bean.FaceMovie
import com.dorberio.launcher.bean.MovieData
import com.dorberio.netlib.ApiBaseResponse
import com.dorberio.netlib.DefaultRequestObserver
import com.dorberio.netlib.requestObserve
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class MovieRepository @Inject constructor(
    private val newLauncherApis: NewLauncherApis
) {

    /**
     * Returns only the data field of the ApiBaseResponse, so the rest of the wrapper is dropped.
     */
    suspend fun getMovieData(url: String): FaceMovie {
        Log.d("MovieModel", "getMovieData: $url")
        return suspendCancellableCoroutine { cont ->
            requestObserve(
                newLauncherApis.getChosenMovieList(url),
                object : DefaultRequestObserver<ApiBaseResponse<FaceMovie>>() {
                    override fun onSuccess(response: ApiBaseResponse<FaceMovie>?) {
                        // A null response and null data both end in a NullPointerException, so
                        // callers see one failure type for an empty result. The !! remains because
                        // the property is not smart-cast after the null check.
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

    interface MovieCallback {
        fun onSuccess(data: MovieData?)
        fun onError(info: String?)
    }

}
