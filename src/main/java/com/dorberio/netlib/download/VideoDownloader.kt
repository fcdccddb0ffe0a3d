/*
 * Specialises the file downloader for video: files go to a video_cache folder under the app cache
 * directory, and configuring it starts a background sweep of stray .mp4 files. The sweep is
 * skipped once FileAccessTimeUtil reports it done. Otherwise it runs on the inherited scope with
 * the IO dispatcher and sets that flag when the flow completes.
 */
package com.dorberio.netlib.download

import android.content.Context

import com.dorberio.netlib.FileAccessTimeUtil

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onCompletion

class VideoDownloader(private val context: Context) : FileDownloader(context) {

    override fun initConfig(maxSize: Int, maxDays: Int) {
        super.initConfig(maxSize, maxDays)
        clearOldCacheVideo(context)
    }

    override val rootFolderPath: String
        get() = context.cacheDir.absolutePath + File.separator + "video_cache"

    /**
     * Deletes leftover .mp4 files directly under the cache and files directories,
     * unless that cleanup has already been done.
     */
    private fun clearOldCacheVideo(context: Context) {
        if (FileAccessTimeUtil.isOldFileDel(context)) {
            return
        }
        val cacheFileDir = context.cacheDir
        val dataFileDir = context.filesDir
        val cacheListFiles = cacheFileDir.listFiles()
        val dataListFiles = dataFileDir.listFiles()
        var allListFiles: Array<File?>? = null
        // Both listings must succeed to be merged; if either listFiles returns null, nothing is
        // deleted and the flag is left unset.
        if (dataListFiles != null && cacheListFiles != null) {
            allListFiles = cacheListFiles + dataListFiles
        }
        scope.launch(Dispatchers.IO) {
            allListFiles?.let {
                // An empty merged listing skips the flow, so the flag stays unset and the check
                // repeats on the next initConfig.
                if (it.isNotEmpty()) {
                    // This is a case-sensitive suffix match on top-level entries only; subfolders
                    // such as video_cache are not entered.
                    it.asFlow().filter { file -> file?.absolutePath?.endsWith(".mp4") == true }
                        .onCompletion { FileAccessTimeUtil.oldVideoFileDel(context) }
                        .collect { file -> file?.delete() }
                }
            }
        }
    }
}
