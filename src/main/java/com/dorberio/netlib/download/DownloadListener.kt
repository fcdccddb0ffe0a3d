/*
 * Callback base for download events; every hook has an empty default, so subclasses override only
 * what they need.
 */
package com.dorberio.netlib.download

abstract class DownloadListener {
    /**
     * 准备下载
     */
    open fun onStart() {}

    /**
     * 下载进度改变
     */
    open fun onProgress(progress: Int) {}

    /**
     * 下载完成
     */
    open fun onFinish(path: String) {}

    /**
     * 下载失败
     */
    open fun onFail(errorInfo: String) {}
}
