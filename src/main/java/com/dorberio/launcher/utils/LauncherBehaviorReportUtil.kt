package com.dorberio.launcher.utils

import android.app.Application
import android.content.Context
import com.dorberio.aliyunlog.ALiYunLogManager
import com.dorberio.aliyunlog.ConstantAliyun
import com.dorberio.library.utils.PropertyUtil
import com.dorberio.sys.library.QnSystemInfoUtils
import org.json.JSONObject

/**
 * Reports what the user does in the launcher (clicks, selections, network speed, device use) to
 * the behaviour log.
 */
object LauncherBehaviorReportUtil {

    fun initAliyunLog(application: Application) {
        val test = PropertyUtil.getProperty("persist.sys.pelraren.yb.test", "false") == "true"
        ALiYunLogManager.getInstance().init(
            application,
            if (test) ConstantAliyun.LOG_STORE_TEST else ConstantAliyun.LOG_STORE
        )
    }

    /** One behaviour of a page: its operation, page, level, content and search key. */
    fun report(op: String, page: String?, level: String?, content: String?, key: String?) {
        val json = JSONObject()
        json.put("psn", QnSystemInfoUtils.getPid())
        json.put("page", page ?: "")
        json.put("content", content ?: "")
        ALiYunLogManager.getInstance().sendLog(op, page, level, json.toString(), key)
    }

    /**
     * The use of a face: its type and value (such as "interface_3"), and, for a module, its target,
     * the time it was used and its name.
     */
    fun reportFaceUse(
        context: Context, op: String, faceType: String, faceValue: String = "",
        target: String? = null, time: String? = null, moduleName: String? = null
    ) {
        val json = JSONObject()
        json.put("psn", QnSystemInfoUtils.getPid())
        json.put("face_type", faceType)
        json.put("face_value", faceValue)
        json.put("target", target ?: "")
        json.put("time", time ?: "")
        ALiYunLogManager.getInstance().sendLog(op, context.packageName, "info", json.toString(), moduleName ?: faceType)
    }

    /** The device's use, with one named value (such as the use time) beside its content. */
    fun reportDeviceUse(
        context: Context, op: String, topic: String?, level: String?, content: String,
        keyName: String, keyValue: String
    ) {
        val json = JSONObject(content)
        json.put("psn", QnSystemInfoUtils.getPid())
        json.put("package", context.packageName)
        json.put(keyName, keyValue)
        ALiYunLogManager.getInstance().sendLog(op, topic, level, json.toString(), keyValue)
    }
}
