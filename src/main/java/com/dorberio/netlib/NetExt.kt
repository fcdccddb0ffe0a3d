/*
 * Runs an RxJava Observable with its work on the IO scheduler and its results delivered to a
 * DefaultRequestObserver on the Android main thread. Both suspend functions go through
 * requestObserve and turn the observer's onSuccess or onFailed callback into a resumption of the
 * coroutine; await throws on null or failure, while awaitNoException returns null instead.
 */
package com.dorberio.netlib

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

fun <T : Any> Observable<T>.requestObserve(observer: DefaultRequestObserver<T>) {
    // subscribeOn moves the upstream work to the IO pool, and observeOn then hands the callbacks
    // to the main thread.
    this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer)
}

/**
 * Without JvmName, this function and the extension above would compile to static methods with the
 * same JVM signature.
 */
@JvmName("requestObserveOn")
fun <T : Any> requestObserve(observable: Observable<T>, observer: DefaultRequestObserver<T>) =
    observable.requestObserve(observer)

/**
 * 返回值不能为null
 */
suspend fun <T : Any> Observable<T>.await(): T = suspendCancellableCoroutine { continuation ->
    this.requestObserve(object : DefaultRequestObserver<T>() {
        override fun onSuccess(response: T?) {
            if (response != null) {
                continuation.resume(response)
            } else {
                // A null response reaches the awaiting caller as an exception, which keeps the
                // non-null return type T.
                continuation.resumeWithException(NullPointerException("data is null"))
            }
        }

        override fun onFailed(e: Throwable) {
            continuation.resumeWithException(e)
        }
    })
}

/**
 * Resumes with null on a null response or on failure instead of throwing.
 */
suspend fun <T : Any> Observable<T>.awaitNoException(): T? =
    suspendCancellableCoroutine<T?> { continuation ->
        this.requestObserve(object : DefaultRequestObserver<T>() {
            override fun onSuccess(response: T?) {
                if (response != null) {
                    continuation.resume(response)
                } else {
                    continuation.resume(null)
                }
            }

            override fun onFailed(e: Throwable) {
                // The Throwable is dropped here, so a caller sees the same null for a failure as
                // for a null response.
                continuation.resume(null)
            }
        })
    }
