package com.dorberio.ipclib.client

import android.util.Log
import com.dorberio.ipclib.client.IpcClientFactory.Companion.SEND_DATA_FAILED
import com.dorberio.ipclib.client.IpcClientFactory.Companion.SEND_DATA_SUCCESS
import com.dorberio.netlib.Retrofit2Manager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

class IpcHttpClient : IIpcClient {

    companion object {
        private const val TAG = "IpcHttpClient"
    }

    /**
     * Subscription of the most recent retry loop, kept so the next sendMsg can cancel it.
     */
    private var disposable: Disposable? = null

    override fun sendMsg(sendData: String, port: Int, callback: ((result: String) -> Unit)?) {
        // Stops the previous loop so only the newest one keeps issuing requests.
        disposable?.dispose()
        // Retry every second; give up after the fifth failed attempt
        var current: Disposable? = null
        // The first tick comes after 1 ms, then one every 1000 ms, numbered 0, 1, 2 and on; ticks
        // do not wait for earlier replies, so requests can overlap.
        current = Observable.interval(1, 1000, TimeUnit.MILLISECONDS)
            .subscribe(object : Consumer<Long> {
                override fun accept(time: Long) {
                    sendMsgByRequest(sendData, port) { code, msg: String ->
                        when (code) {
                            SEND_DATA_SUCCESS -> {
                                callback?.invoke(msg)
                                current?.dispose()
                            }
                            else -> {
                                // Tick numbers start at 0, so failures on ticks 0 to 3 are dropped
                                // silently, and a failure on tick 4 stops the loop and reports its
                                // message.
                                if (time >= 4) {
                                    current?.dispose()
                                    callback?.invoke(msg)
                                }
                            }
                        }
                    }
                }
            })
        disposable = current
    }

    private fun sendMsgByRequest(sendData: String, port: Int, callback: ((code: Int, msg: String) -> Unit)) {
        // A fresh Api proxy is made on every attempt; the absolute URL passed through @Url
        // replaces any base URL.
        Retrofit2Manager.getInstance()
                .create(Api::class.java)
                .sendMessage("http://127.0.0.1:$port/send_ipc", sendData)
                .enqueue(object : Callback<String> {
                    override fun onResponse(call: Call<String>, response: Response<String>) {
                        val result = response.body()
                        // A null body, as Retrofit gives for non-2xx replies, counts as a failed attempt.
                        if (result != null) {
                            Log.d(TAG, "onResponse: $result")
                            try {
                                // Non-JSON text throws here, and so does a code that cannot be
                                // read as an int; both reach the catch and count as failures with
                                // the exception text as message.
                                val json = JSONObject(result)
                                // A missing code or one other than 200 counts as a failed attempt.
                                if (!json.isNull("code") && json.getInt("code") == 200) {
                                    callback.invoke(SEND_DATA_SUCCESS, result)
                                } else {
                                    callback.invoke(SEND_DATA_FAILED, result)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                callback.invoke(SEND_DATA_FAILED, e.toString())
                            }
                        } else {
                            // For example, a 404 reply reports the message "HTTP 404".
                            callback.invoke(SEND_DATA_FAILED, "HTTP ${response.code()}")
                        }
                    }

                    override fun onFailure(call: Call<String>, t: Throwable) {
                        Log.d(TAG, "onFailure: $t")
                        // Network errors, such as nothing listening on the port, count as a failed
                        // attempt like any other.
                        callback.invoke(SEND_DATA_FAILED, t.toString())
                    }
                })
    }

    /**
     * Form-encoded POST whose whole target comes from the url argument; the message travels as
     * form field "data" and the reply is typed as String.
     */
    interface Api {
        @POST
        @FormUrlEncoded
        fun sendMessage(@Url url: String, @Field("data") json: String): Call<String>
    }
}
