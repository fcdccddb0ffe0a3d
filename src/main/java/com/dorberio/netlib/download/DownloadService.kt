/*
 * Retrofit endpoint that GETs any absolute URL; @Streaming keeps large bodies from being buffered
 * whole in memory.
 */
package com.dorberio.netlib.download

import io.reactivex.rxjava3.core.Observable

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadService {

    @Streaming
    @GET
    fun download(@Url url: String): Observable<ResponseBody>
}
