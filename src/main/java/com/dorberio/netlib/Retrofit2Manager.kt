/*
 * Holds a single Retrofit client for the app's HTTP calls and saves downloaded files to disk with
 * progress callbacks. The companion's init block builds one shared OkHttpClient first; the lazily
 * created instance then builds Retrofit on top of it, so the client must exist before the
 * constructor runs. The constructor reads a system property to pick the test or production base
 * URL and registers named domains with RetrofitUrlManager. download() passes the response body
 * through writeResponseToDisk() to writeFileFromIs(), which streams it to a file and reports
 * start, progress, finish or failure to the listener.
 */
package com.dorberio.netlib

import android.os.Build
import android.text.TextUtils
import android.util.Log

import com.dorberio.netlib.download.DownloadListener
import com.dorberio.netlib.download.DownloadService
import com.dorberio.netlib.json.GsonDConverterFactory

import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import kotlin.jvm.JvmStatic

import com.dorberio.library.utils.PropertyUtil
import me.jessyan.retrofiturlmanager.RetrofitUrlManager

import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * <pre>
 *     desc   : 网络请求管理对象（单例类）
</pre> *
 */
class Retrofit2Manager private constructor() {
    private val mRetrofit: Retrofit
    private val BUFFER_SIZE: Int

    /**
     * A null service class throws NullPointerException at the !! before Retrofit sees it.
     */
    fun <T> create(reqServer: Class<T>?): T = mRetrofit.create(reqServer!!)

    //提供静态方法访问INSTANCE
    companion object {

        private const val DEFAULT_TIME_OUT = 5    //超时时间5秒
        private const val BASE_URL = "https://api.vendor-one.example"
        private const val BASE_URL_TEST = "https://api-test.vendor-one.example"
        private var okHttpClient: OkHttpClient? = null

        // Built on the first getInstance() call. By then the companion init has run, so
        // okHttpClient is already set or has stayed null.
        private val manager: Retrofit2Manager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Retrofit2Manager() }

        @JvmStatic
        fun getInstance(): Retrofit2Manager = manager

        // If either caught exception occurs, okHttpClient stays null and the constructor's
        // okHttpClient!! then throws.
        init {
            try {
                initOkHttpClient()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            } catch (e: KeyManagementException) {
                e.printStackTrace()
            }
        }

        //创建SSLSocketFactory
        @Throws(NoSuchAlgorithmException::class, KeyManagementException::class)
        private fun createSSLSocketFactory(trustManager: X509TrustManager): SSLSocketFactory {
            // Key managers are null, so the client presents no certificate of its own; server
            // checks rely only on the given trust manager.
            val sc = SSLContext.getInstance("TLS")
            sc.init(null, arrayOf(trustManager), SecureRandom())
            return sc.socketFactory
        }

        //系统默认的证书校验
        @Throws(NoSuchAlgorithmException::class, KeyStoreException::class)
        private fun systemTrustManager(): X509TrustManager {
            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory use the platform's default CA store.
            factory.init(null as KeyStore?)
            // Throws NoSuchElementException if the factory yields no X509TrustManager.
            return factory.trustManagers.first { it is X509TrustManager } as X509TrustManager
        }

        @Throws(NoSuchAlgorithmException::class, KeyManagementException::class)
        private fun initOkHttpClient() {
            if (okHttpClient == null) {
                // Double-checked locking on the OkHttpClient class object: the outer check skips
                // the lock once the client exists, and the inner check stops a second build.
                synchronized(OkHttpClient::class.java) {
                    if (okHttpClient == null) {
                        val trustManager = systemTrustManager()
                        //创建OkHttpClient对象
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
                            // RetrofitUrlManager.with() hooks the builder so a request can be
                            // redirected to a domain registered by name with putDomain. Connect,
                            // read and write timeouts are each 5 seconds.
                            okHttpClient = RetrofitUrlManager.getInstance().with(OkHttpClient.Builder())
                                .addInterceptor(ErrorInterceptor())
                                .connectTimeout(DEFAULT_TIME_OUT.toLong(), TimeUnit.SECONDS)
                                .readTimeout(DEFAULT_TIME_OUT.toLong(), TimeUnit.SECONDS)
                                .writeTimeout(DEFAULT_TIME_OUT.toLong(), TimeUnit.SECONDS)
                                .sslSocketFactory(createSSLSocketFactory(trustManager), trustManager)  //单向认证
                                .build()
                        } else {
                            okHttpClient = RetrofitUrlManager.getInstance().with(OkHttpClient.Builder())
                                .addInterceptor(ErrorInterceptor())
                                .connectTimeout(DEFAULT_TIME_OUT.toLong(), TimeUnit.SECONDS)
                                .readTimeout(DEFAULT_TIME_OUT.toLong(), TimeUnit.SECONDS)
                                .writeTimeout(DEFAULT_TIME_OUT.toLong(), TimeUnit.SECONDS)
                                .sslSocketFactory(createSSLSocketFactory(trustManager), trustManager)  //单向认证
                                .build()
                        }
                    }
                }
            }
        }

    }

    /**
     * 异步下载文件
     *
     * @param url      下载请求的网址
     * @param path     需要写入到的文件路径
     * @param downloadListener 下载过程的监听
     */
    fun download(
        url: String, path: String?, downloadListener: DownloadListener
    ) {
        // A null or empty path returns silently and the listener gets no callback.
        if (TextUtils.isEmpty(path)) return
        val service = mRetrofit.create(DownloadService::class.java)
        // Both subscribeOn and observeOn use the io scheduler, so the disk write and every
        // listener callback run off the main thread.
        service.download(url)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(object : DefaultRequestObserver<ResponseBody>() {
                override fun onSuccess(data: ResponseBody?) {
                    writeResponseToDisk(path!!,data, downloadListener)
                }

                override  fun onFailed(e: Throwable) {
                    downloadListener?.onFail(e.toString())
                }
            })
    }

    /**
     * A null body returns without any listener callback.
     */
    private fun writeResponseToDisk(path: String, body: ResponseBody?, downLoadListener: DownloadListener) {
        if (body == null) return
        writeFileFromIs(File(path), body.byteStream(), body.contentLength(), downLoadListener)
    }

    /**
     * 写文件的IO流方法2
     *
     * @param file          目标文件
     * @param inputStream   输入流
     * @param totalLength   输入流总长度
     * @param downLoadListener  进度回调
     */
    private fun writeFileFromIs(file: File, inputStream: InputStream, totalLength: Long, downLoadListener: DownloadListener) {
        // Set only after the copy loop ends without an IOException. It decides between onFinish
        // and onFail once the streams are closed.
        var success = false
        // Kept per call so every download starts reporting from 0 on its own.
        var lastProgress = 0
        //回调下载开始的状态
        downLoadListener.onStart()
        // An existing file is not deleted; FileOutputStream truncates it and it is overwritten.
        if (!file.exists()) {
            // The result of mkdirs() is ignored. A missing directory shows up as the
            // createNewFile() IOException below.
            if (file.parentFile != null && !file.parentFile!!.exists()) {
                file.parentFile?.mkdirs()
            }

            try {
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
                downLoadListener.onFail("createNewFile IOException")
                // Stop before any output stream is opened; the input stream is closed on this
                // path.
                runCatching { inputStream.close() }
                return
            }

        }
        //这个是缓冲区
        var os: OutputStream? = null
        try {
            os = BufferedOutputStream(FileOutputStream(file))
            val data = ByteArray(BUFFER_SIZE)
            var len: Int
            var readLength: Long = 0
            downLoadListener.onProgress(0)
            val startTime = System.currentTimeMillis()
            // read() returns -1 at end of stream. Each pass writes exactly len bytes, so a short
            // read never writes stale buffer data.
            while (inputStream.read(data, 0, BUFFER_SIZE).also { len = it } != -1) {
                os.write(data, 0, len)
                readLength += len.toLong()
                // 计算当前下载百分比，并经由回调传出
                val currentProgress = (100 * readLength / totalLength).toInt()
                // Reports only when the percent rises, so the listener gets at most one call per
                // percent step.
                if (lastProgress < currentProgress) {
                    lastProgress = currentProgress
                    downLoadListener.onProgress(currentProgress)
                }
            }
            val endTime = System.currentTimeMillis()
            //回调下载完成的监听，以及文件所在详细路径
            success = true
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Both streams are closed here before the outcome is reported. Closing the
            // BufferedOutputStream flushes its buffer, so the file is complete when onFinish
            // receives its path.
            try {
                inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            if (os != null) {
                try {
                    os.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
        }
        if (success) {
            // 100 is always sent on success, even if the last in-loop value was lower.
            downLoadListener.onProgress(100)
            val path = file.absolutePath
            downLoadListener.onFinish(path)
        } else {
            downLoadListener.onFail("IOException:")
        }
    }
    init {
        val url : String
        // Only the exact value "false", which is also the default when the property is unset,
        // selects production; any other value selects the test URL.
        url = if (PropertyUtil.getProperty(
                "persist.sys.pelraren.yb.test", "false") == "false") {
            BASE_URL
        } else {
            BASE_URL_TEST
        }
        Log.d("Retrofit", "base url: $url")
        // Retrofit tries converters in the order they are added, so the scalars converter handles
        // String and primitive bodies before the Gson converter. The RxJava3 adapter lets service
        // methods return Rx types, as download() relies on.
        mRetrofit = Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonDConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .client(okHttpClient!!)
            .build()

        // Registers named domains that requests can switch to by name through the url manager
        // attached to the shared client.
        RetrofitUrlManager.getInstance().putDomain("testBaseUrl", BASE_URL_TEST)
        RetrofitUrlManager.getInstance().putDomain("baseUrl", BASE_URL)
        RetrofitUrlManager.getInstance().putDomain("wxUrl", "https://api.weixin.qq.com")
        RetrofitUrlManager.getInstance().putDomain("ossUrl", "http://store.vendor-one.example")
        RetrofitUrlManager.getInstance().putDomain("mgBaseUrl","http://union.bz.mgtv.com")
        RetrofitUrlManager.getInstance().putDomain("LocalUrl","http://192.168.10.107:8000")


        // Must be assigned in the constructor because it is a val. writeFileFromIs uses it for
        // both the read buffer size and the read length.
        BUFFER_SIZE = 16 * 1024    //缓冲区大小：16KB
    }
}
