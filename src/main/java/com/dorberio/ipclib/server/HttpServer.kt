/*
 * Runs a local HTTP endpoint that passes form-posted text to a registered callback and wraps the
 * result in a JSON body. serve hands every request to dealWith. Only /send_ipc requests with a
 * data field reach the callback set by startListen.
 */
package com.dorberio.ipclib.server

import android.text.TextUtils
import android.util.Log
import fi.iki.elonen.NanoHTTPD
import org.json.JSONObject

class HttpServer(port: Int) : NanoHTTPD("127.0.0.1", port) {
    companion object {
        private const val TAG = "HttpServer"
    }

    /**
     * Stays null until startListen is called; while it is null, every /send_ipc reply carries data
     * "ok".
     */
    private var ipcMsgCallbackWithData: ((data: String) -> String)? = null

    override fun serve(session: IHTTPSession?): Response {
        return dealWith(session)
    }

    private fun dealWith(session: IHTTPSession?): Response {
        var uri = session?.uri
        // Any other path, or a null session, gets code 404 inside the JSON, while the HTTP status
        // stays at newFixedLengthResponse's default.
        if ("/send_ipc" == uri && session != null) {
            var files = HashMap<String, String>() //file中存放的是临时文件地址
            // 获取 post body 参数，发送过来的都是用application/x-www-form-urlencoded编码放到post body里面
            session.parseBody(files)   // 这个parseBody的调用，很关键
            var parameters = session.parameters    //获取post上去的数据
            var result = ""
            var data = result
            // parameters maps each name to a list, so toString gives "[abc]" for one value; the
            // substring below strips this to "abc", and two values give "a, b".
            val data1 = parameters?.get("data")?.toString()
            if (!TextUtils.isEmpty(data1)) {
                // 去掉列表 toString 外层的方括号
                val substring = data1?.substring(1, data1.length - 1)
                Log.d(TAG, " new data: $substring")
                if (!TextUtils.isEmpty(substring)) {
                    // A null callback or a null result falls through to the "ok" reply.
                    val call = ipcMsgCallbackWithData?.invoke(substring!!)
                    if (call != null) {
                        data = call
                        return responseJsonString(200, data, "Success！")
                    }
                }
            }
            return responseJsonString(200, "ok", "Success！")
        } else {
            return responseJsonString(404, "", "Request not support!")
        }
    }

    private fun <T> responseJsonString(code: Int, data: T, msg: String): Response {
        val jo = JSONObject()
        jo.put("code", code)
        jo.put("data", data)
        jo.put("msg", msg)
        return newFixedLengthResponse(jo.toString())
    }

    fun startListen(callback: (data: String) -> String) {
        ipcMsgCallbackWithData = callback
    }

    override fun stop() {
        super.stop()
    }

}
