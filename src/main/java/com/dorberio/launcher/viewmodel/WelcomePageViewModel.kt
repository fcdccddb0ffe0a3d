/*
 * Resolves the welcome screen's font, music and picture to local files and publishes their paths,
 * plus the welcome type, through LiveData. For each asset, initData first looks at a file path and
 * md5 kept in ACache. It then downloads into the app's files directory when the server md5 differs
 * from the stored one or no cached file exists. After a download the cache entries are rewritten
 * and a replaced old file may be deleted. An observer can therefore get a path twice, first the
 * cached one and then the new one.
 */
package com.dorberio.launcher.viewmodel

import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.utils.ACache
import com.example.utils.ByhUtils
import com.dorberio.launcher.bean.ClientNameInfo
import com.dorberio.library.utils.MD5Util
import java.io.File

class WelcomePageViewModel : ViewModel() {
    //欢迎类型
    private val _liveDataWelcomeType = MutableLiveData<Int?>()
    val liveDataWelcomeType: LiveData<Int?> = _liveDataWelcomeType

    private val _liveDataTtfPath = MutableLiveData<String>()
    val liveDataTtfPath: LiveData<String> = _liveDataTtfPath

    private val _liveDataMusicPath = MutableLiveData<String>()
    val liveDataMusicPath: LiveData<String> = _liveDataMusicPath

    private val _liveDataPicPath = MutableLiveData<String>()
    val liveDataPicPath: LiveData<String> = _liveDataPicPath


    /**
     * The steps run in the order font, music, picture, then welcome type; a null clientNameInfo
     * means no download starts, only cached files are published, and the welcome type becomes
     * null.
     */
    fun initData(context: Context, clientNameInfo: ClientNameInfo?) {
        val aCache = ACache.get(context)
        val fileDirPath = context.filesDir
        val font = clientNameInfo?.data?.font
        getTTfPath(aCache, fileDirPath, font)
        val music = clientNameInfo?.data?.music
        getMusicPath(aCache, fileDirPath, music)
        val pic = clientNameInfo?.data?.pic
        getPic(aCache, fileDirPath, pic)
        _liveDataWelcomeType.value = clientNameInfo?.data?.welcome_type
    }

    private fun getPic(aCache: ACache?, fileDir: File, picture: ClientNameInfo.Picture?) {
        val picFilePath = aCache?.getAsString("pic_path") ?: ""
        val oldMd5 = aCache?.getAsString("pic_md5")
        val file2 = File(picFilePath)
        // The cached picture is published whenever its file exists; unlike font and music, its
        // content is not hashed against the stored md5.
        if (file2.exists()) {
            Log.d("WelcomePageViewModel", "load pic: $picFilePath")
            _liveDataPicPath.value = picFilePath
        }
        val newMd5 = picture?.picMd5
        // Example: stored md5 A, server md5 A and the file present means no download; server md5
        // B, no stored md5 or a missing file goes on to download when a URL is given.
        if (!TextUtils.isEmpty(oldMd5) && oldMd5 == newMd5 && file2.exists()) return
        if (TextUtils.isEmpty(picture?.picUrl)) return

        // The local name is the URL's last path segment, so a URL ending in /img/bg.jpg is saved
        // as filesDir/bg.jpg.
        val split = picture?.picUrl?.split("/")
        val fileName = split?.lastOrNull()
        Log.d("WelcomePageViewModel", "开始下载 图片文件")
        ByhUtils.getInstance()
            .downloadFile(picture?.picUrl, fileDir.absolutePath + "/" + fileName, object :
                ByhUtils.DownloadCallBack {
                override fun onSuccess(path: String) {
                    Log.d("WelcomePageViewModel", "picPath: $path")
                    // If the new download has the same file name, it lands on the old path, and
                    // this path check keeps the fresh file from being deleted.
                    if (file2.exists() && oldMd5 != newMd5 && file2.absolutePath != File(path).absolutePath) {
                        Log.d("WelcomePageViewModel", "pic file delete")
                        file2.delete()
                    }
                    aCache?.put("pic_path", path)
                    aCache?.put("pic_md5", newMd5)
                    _liveDataPicPath.value = path
                }

                override fun onFailed(error: String) {
                    Log.d("WelcomePageViewModel", "musicPath:  error")
                }
            })
    }


    private fun getTTfPath(aCache: ACache, fileDir: File, font: ClientNameInfo.Font?) {
        val fontPath = aCache.getAsString("ttf_path") ?: ""
        val oldMd5 = aCache.getAsString("ttf_md5")
        // A cached font whose computed hash still matches the stored md5 is published, and the
        // server data is not consulted.
        if (!TextUtils.isEmpty(fontPath)) {
            val ttfFile = File(fontPath)
            if (ttfFile.exists() && MD5Util.getFileMD5String(ttfFile).equals(oldMd5)) {
                _liveDataTtfPath.value = fontPath
                return
            }
        }
        val newMd5 = font?.fontMd5
        val file = File(fontPath)
        // Reached when the cached font is missing or its hash differs; an unchanged server md5
        // with the file present returns here without publishing any font path.
        if (!TextUtils.isEmpty(oldMd5) && oldMd5 == newMd5 && file.exists()) return
        if (TextUtils.isEmpty(font?.fontPath)) return
        val split = font?.fontPath?.split("/")
        val fileName = split?.lastOrNull()
        Log.d("WelcomePageViewModel", "开始下载 字体文件ss:" + font?.fontPath)
        ByhUtils.getInstance()
            .downloadFile(font?.fontPath, fileDir.absolutePath + "/" + fileName, object :
                ByhUtils.DownloadCallBack {
                override fun onSuccess(path: String) {
                    Log.d("WelcomePageViewModel", "font: $path")
                    if (file.exists() && oldMd5 != newMd5 && file.absolutePath != File(path).absolutePath) {
                        Log.d("WelcomePageViewModel", "ttf file delete")
                        file.delete()
                    }
                    aCache.put("ttf_path", path)
                    aCache.put("ttf_md5", newMd5)
                    _liveDataTtfPath.value = path
                }

                override fun onFailed(error: String) {
                    Log.d("WelcomePageViewModel", "fontPath:  error")
                }
            })
    }

    private fun getMusicPath(aCache: ACache, fileDir: File, music: ClientNameInfo.Music?) {
        val musicFilePath = aCache.getAsString("music_path") ?: ""
        val oldMd5 = aCache.getAsString("music_md5")
        val file2 = File(musicFilePath)
        if (file2.exists()) {
            Log.d("WelcomePageViewModel", "music exist: $musicFilePath")
            val fileMD5String = MD5Util.getFileMD5String(file2)
            Log.d("WelcomePageViewModel", "md5:" + fileMD5String + "==old md5: " + oldMd5)
            // The cached music is published only when its computed hash equals the stored md5, for
            // example stored A and file hash A.
            if (oldMd5 == fileMD5String) {
                Log.d("WelcomePageViewModel", "music play: ready ")
                _liveDataMusicPath.value = musicFilePath
            }
        }
        val newMd5 = music?.musicMd5
        // A verified cached file does not end this step: with server md5 B against stored A, the
        // cached path is published first and the download replaces it on success.
        if (!TextUtils.isEmpty(oldMd5) && oldMd5 == newMd5 && file2.exists()) return
        if (TextUtils.isEmpty(music?.musicPath)) return

        val split = music?.musicPath?.split("/")
        val fileName = split?.lastOrNull()
        Log.d("WelcomePageViewModel", "开始下载 音乐文件")
        ByhUtils.getInstance()
            .downloadFile(music?.musicPath, fileDir.absolutePath + "/" + fileName, object :
                ByhUtils.DownloadCallBack {
                override fun onSuccess(path: String) {
                    Log.d("WelcomePageViewModel", "musicPath: $path")
                    if (file2.exists() && oldMd5 != newMd5 && file2.absolutePath != File(path).absolutePath) {
                        Log.d("WelcomePageViewModel", "music file delete")
                        file2.delete()
                    }
                    aCache.put("music_path", path) //将地址保存好
                    aCache.put("music_md5", newMd5)
                    _liveDataMusicPath.value = path
                }

                override fun onFailed(error: String) {
                    Log.d("WelcomePageViewModel", "musicPath:  error")
                }
            })
    }

    companion object {
        private const val SP_KEY_MUSIC_MD5 = "music_md5"
        private const val SP_KEY_MUSIC_PATH = "music_path"
        private const val SP_KEY_PIC_MD5 = "pic_md5"
        private const val SP_KEY_PIC_PATH = "pic_path"
        private const val SP_KEY_TTF_MD5 = "ttf_md5"
        private const val SP_KEY_TTF_PATH = "ttf_path"
        private const val TAG = "WelcomePageViewModel"
    }
}
