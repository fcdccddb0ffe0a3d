/*
 * Base RxJava Observer for requests: each emitted item goes to onSuccess and an error goes to
 * onFailed, while subscription and completion are ignored, so subclasses implement only those two.
 */
package com.dorberio.netlib

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

abstract class DefaultRequestObserver<T : Any> : Observer<T> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(response: T) {
        onSuccess(response)
    }

    override fun onError(e: Throwable) {
        onFailed(e)
    }

    override fun onComplete() {

    }

    /**
     * success response
     */
    abstract fun onSuccess(response: T?)

    /**
     * failed response
     */
    abstract fun onFailed(e: Throwable)
}
