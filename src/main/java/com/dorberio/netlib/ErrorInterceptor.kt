package com.dorberio.netlib

import android.util.Log

import com.dorberio.aliyunlog.ALiYunLogManager

import java.util.concurrent.Executors
import java.util.regex.Pattern

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response

import org.json.JSONObject

class ErrorInterceptor : Interceptor {

    companion object {
        private const val TAG = "ErrorInterceptor"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val bodyUrl = request.url()
        try {
            val response = chain.proceed(request)
            // Reporting happens before the response is returned and uses only the status code, so
            // the response body is never read here.
            reportData(bodyUrl.toString(), request.method(), response.code(), request.body())
            return response
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d(TAG, "intercept exception:$e ")
            if (!bodyUrl.toString().contains("127.0.0.1")) {
                val jsonObj = JSONObject()
                jsonObj.put("url", bodyUrl.toString())
                jsonObj.put("requestError", e.toString())
                ALiYunLogManager.getInstance().sendLog("request", null, null, jsonObj.toString(), bodyUrl.toString())
            }
        }
        // retry once after a failed request
        val response = chain.proceed(request)

        return response
    }

    private fun reportData(url: String, method: String, responseCode: Int, requestBody: RequestBody?) {
        if (url.contains("127.0.0.1")) {
            return
        }
        // Each response gets a new thread, so the log call stays off the request thread. The level
        // is error for any code other than 200, so 201 or 204 also count as error.
        Executors.defaultThreadFactory().newThread {
            val jsonObj = JSONObject()
            jsonObj.put("url", url)
            jsonObj.put("request_method", method)
            jsonObj.put("responseCode", responseCode)
            // Only form bodies add fields, stored under their URL-encoded names and values. A
            // repeated name overwrites the earlier value in the JSONObject, so for a=1&a=2 only
            // a=2 is kept.
            if (requestBody is FormBody && requestBody.size() > 0) {
                val totalSize = requestBody.size()
                for (ii in 0 until totalSize) {
                    jsonObj.put(requestBody.encodedName(ii),requestBody.encodedValue(ii))
                }

            }
            ALiYunLogManager.getInstance().sendLog("request", null, if (responseCode != 200) "error" else "info", jsonObj.toString(), url)
        }.start()
    }

    private fun decode(encodeText: String?): String? {

        if (encodeText == null || encodeText.isBlank()) {
            return null
        }

        val p = Pattern.compile("(\\\\u(\\p{XDigit}{4}))")
        val m = p.matcher(encodeText)
        var textWithoutCoding = encodeText
        while (m.find()) {
            val codeStr = m.group(2)
            val character = Integer.parseInt(codeStr, 16).toChar()
            if (textWithoutCoding != null) {
                textWithoutCoding = textWithoutCoding.replace(m.group(1), character.toString())
            }
        }
        return textWithoutCoding
    }
}
