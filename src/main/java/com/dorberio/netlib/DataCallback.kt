/*
 * Callback that reports a typed result on success or a failure message.
 */
package com.dorberio.netlib

interface DataCallback<T> {
    fun onSuccess(data: T)
    fun onFailed(info: String)
}
