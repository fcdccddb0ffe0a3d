/*
 * Plays a looping playlist of service background music. playBackgroundMusic(list) stores the beans
 * and clears the ready list. checkMusic keeps cached "<md5>.mp3" files whose hash matches and
 * downloads the rest. Each verified file is appended to savePathList, which the no-argument
 * playBackgroundMusic walks through using currentPlayIndex. MediaPlayer's completion and error
 * callbacks drive the advance to the next track. stopMusicPlay releases the player, after which
 * every playback call does nothing.
 */
package com.dorberio.launcher.utils

import android.media.MediaPlayer
import android.text.TextUtils
import android.util.Log
import com.dorberio.launcher.bean.ServiceMusicBean
import com.dorberio.library.utils.MD5Util
import com.dorberio.netlib.download.FileDownloader
import java.io.File
import java.io.IOException
import javax.inject.Inject

class ServiceBackgroundMusicUtil @Inject constructor(private val fileDownloader: FileDownloader){

    private var musicBeanList: List<ServiceMusicBean>? = null

    /**
     * 已经下载好的
     */
    internal val savePathList: MutableList<String> = mutableListOf()

    /**
     * The index is not reset for a new playlist; playBackgroundMusic wraps it to 0 when it runs
     * past the end.
     */
    private var currentPlayIndex = 0

    private var mediaPlayer: MediaPlayer? = MediaPlayer()

    init {
        mediaPlayer?.apply {
            setOnCompletionListener {
                currentPlayIndex++
                playBackgroundMusic()
            }
            // Returning true marks the error as handled, so MediaPlayer does not also fire the
            // completion listener. The failing track is skipped.
            setOnErrorListener { _, _, _ ->
                currentPlayIndex++
                playBackgroundMusic()
                true
            }

            // Playback begins only after prepareAsync completes.
            setOnPreparedListener { mp ->
                mp.start()
            }
        }

    }

    companion object{
        private const val TAG = "MusicPresenter"
    }

    fun playBackgroundMusic(serviceMusicBeans: List<ServiceMusicBean>?) {
        musicBeanList = serviceMusicBeans
        // Tracks from the previous list are dropped, but the player itself is not stopped.
        savePathList.clear()
        checkMusic()
    }

    private fun checkMusic() {
        val musicBeans = musicBeanList
        if (musicBeans.isNullOrEmpty()) {
            return
        }
        for (musicBean in musicBeans) {
            val md5 = musicBean.md5
            val downloadUrl = musicBean.url
            // Beans missing a url or md5 are skipped.
            if (TextUtils.isEmpty(downloadUrl) || TextUtils.isEmpty(md5)) continue
            val fileName = "$md5.mp3"
            val filePath = fileDownloader.getFilePath(fileName)
            // A missing or hash-mismatched cache file is downloaded. Only matching files become
            // playable immediately.
            if (filePath.isNullOrBlank() || MD5Util.getFileMD5String(File(filePath)) != md5) {
                Log.d(TAG, "checkMusic: start download: $downloadUrl")
                downloadMusic(downloadUrl!!, fileName, md5!!)
            } else {
                savePathList.add(filePath)
            }
        }
        // This plays whatever is already verified. If nothing is, downloads will start playback as
        // they finish.
        playBackgroundMusic()
    }

    /**
     * 播放背景音乐
     */
    internal fun playBackgroundMusic() {
        val mediaPlayer = mediaPlayer
        // A finished download therefore only appends its file while a track is playing, without
        // interrupting it.
        if (mediaPlayer?.isPlaying == true) {
            return
        }
        // For example, with 3 paths an index of 3 wraps to 0.
        if (currentPlayIndex >= savePathList.size) {
            currentPlayIndex = 0
        }
        if (savePathList.size > 0) {
            val filePath = savePathList[currentPlayIndex]
            val file = File(filePath)
            if (file.exists()) {
                try {
                    mediaPlayer?.let {
                        it.reset()
                        it.setDataSource(file.absolutePath)
                        it.prepareAsync()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            } else {
                // After the removal, the same index points at the next entry. The recursion ends
                // when a file exists or the list becomes empty.
                savePathList.removeAt(currentPlayIndex)
                playBackgroundMusic()
            }
        }
    }

    /**
     * 停止播放服务音乐
     */
    fun stopMusicPlay() {
        mediaPlayer?.apply {
            stop()
            release()
            // Nulling the field makes later play calls and callbacks do nothing.
            mediaPlayer = null
        }
    }

    private fun downloadMusic(downloadUrl: String, fileName: String, md5: String) {
        fileDownloader.download(downloadUrl, fileName) { savePath ->
            if (!savePath.isNullOrBlank()) {
                // A downloaded file whose hash does not match is dropped without retry.
                if (MD5Util.getFileMD5String(File(savePath)) == md5) {
                    savePathList.add(savePath)
                    playBackgroundMusic()
                }
            }
        }
    }
}
