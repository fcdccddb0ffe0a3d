/*
 * Reports how the launcher's faces and modules are used. getFaceType turns the work mode from
 * FaceControlManger and the StoreUtil checks into one of the FACE_TYPE_* strings. The reporting
 * methods tag their data with that type, a caller-given type or the welcome type. saveAppUse
 * builds a JSON payload with the top app, the face and the store agent details and sends it over
 * IPC when the com.dorberio.qnreport package is installed. The other methods pass counts and
 * durations to LauncherBehaviorReportUtil.reportFaceUse.
 */
package com.dorberio.launcher.utils

import android.content.Context
import android.text.TextUtils
import android.util.Log

import com.example.utils.ACache
import com.example.utils.FaceControlManger
import com.google.gson.Gson
import com.dorberio.ipclib.IPCMsg
import com.dorberio.ipclib.client.IpcClientFactory
import com.dorberio.library.utils.AppsManager
import com.dorberio.library.utils.QnDeviceUtils

import org.json.JSONObject

/**
 * 脸使用情况上报
 */
object FaceUseReport {

    private const val TAG = "FaceUseReport"

    /**
     * These values are what getFaceType returns and what is sent as faceType; FACE_TYPE_WELCOME is
     * used only by reportWelcomePage.
     */
    const val FACE_TYPE_MT = "mt"
    const val FACE_TYPE_HOTEL_FOOT = "hotel_footbath"
    const val FACE_TYPE_CINEMA_TECH = "cinema_tech"
    const val FACE_TYPE_CINEMA_FRANCHISED = "cinema_franchised"
    const val FACE_TYPE_FAMILY_OLD = "family_old"
    const val FACE_TYPE_FAMILY_NEW = "family_new"
    const val FACE_TYPE_WELCOME = "welcome"

    /**
     * 上报应用使用情况
     */
    fun saveAppUse(context: Context, isTopPackageChanged: Boolean) {
        //判断IPC的Service包名是否存在
        if (!AppsManager.isPackageInstalled(
                context,
                "com.dorberio.qnreport"
            )
        ) return
        // Together with the com.dorberio.qnreport check above, a missing package, agent info or agent
        // data makes this return without sending anything.
        val agentInfo = AgentUtil.getAgentInfo(context) ?: return
        if (agentInfo.data == null) {
            return
        }
        val topPkg = AppsManager.getTopAppInfo(context)
        Log.d(TAG, "saveAppUse: $topPkg,is changed$isTopPackageChanged")
        val faceType = getFaceType(context)
        // Only the hotel/footbath type carries a face value, which is "interface_" followed by
        // FaceControlManger's current face; every other type sends an empty string.
        val faceValue =
            if (faceType == FACE_TYPE_HOTEL_FOOT) "interface_" + FaceControlManger.getInstance().getFace(
                context
            ) else ""
        val data = agentInfo.data
        // data was checked for null above, and the !! relies on that check.
        val agent = data!!.agent
        val ipcMsg = IPCMsg()
        ipcMsg.msgType = 7
        val jsonObject = JSONObject()
        jsonObject.put("packageChanged",isTopPackageChanged)
        jsonObject.put("faceType", faceType)
        jsonObject.put("faceValue", faceValue)
        jsonObject.put("topPackage", topPkg)
        jsonObject.put("op", "interface_time")
        jsonObject.put("psn_model", QnDeviceUtils.getDevice(context))
        jsonObject.put("store_sn", agent?.agentId)
        jsonObject.put("store_type", agent?.agentType?.toString())

        // A missing cached module_name is sent as an empty string rather than being left out.
        val moduleName = ACache.get(context).getAsString("module_name") ?: ""
        jsonObject.put("model_name", moduleName)
        ipcMsg.msgData = jsonObject.toString()
        val gson = Gson()
        // If create returns null, the message is dropped and nothing is sent.
        val client = IpcClientFactory.create(10)
        client?.sendMsg(gson.toJson(ipcMsg), 7088)
    }

    /**
     * 上报服务模块使用时长
     */
    fun reportServiceUse(context: Context, moduleName: String?, time: Long) {
        Log.d(TAG, "reportServiceUse: name: $moduleName time: $time")
        val faceType = getFaceType(context)
        val faceValue =
            if (faceType == FACE_TYPE_HOTEL_FOOT) "interface_" + FaceControlManger.getInstance().getFace(
                context
            ) else ""
        // A null moduleName becomes an empty string in both argument positions, and the duration
        // is sent as a decimal string; for example, 1500 becomes "1500".
        LauncherBehaviorReportUtil.reportFaceUse(context, "interface_time",
            faceType, faceValue, moduleName?: "", time.toString(), moduleName?:"")
    }

    /**
     * 上报欢迎页面统计
     */
    fun reportWelcomePage(context: Context, welcomePageType:Int) {
        // The page type becomes the face value; for example, 2 is sent as welcome_2.
        LauncherBehaviorReportUtil.reportFaceUse(context, "interface_number", FACE_TYPE_WELCOME, "welcome_$welcomePageType")
    }

    /**
     * 上报脸的使用次数
     */
    fun reportFaceUse(context: Context, faceType: String, faceIndex: Int? = null) {
        // Without an index, only the type is reported; with one, index 3 for example adds the
        // value interface_3.
        if(faceIndex == null){
            LauncherBehaviorReportUtil.reportFaceUse(context, "interface_number", faceType)
        }else{
            LauncherBehaviorReportUtil.reportFaceUse(context, "interface_number", faceType, "interface_$faceIndex")
        }
    }

    /**
     * 在访问各个模块的时候调用
     *
     * @param moduleName
     */
    fun reportModuleClick(context: Context, moduleName: String, appPkg: String = "") {
        val faceType = getFaceType(context)
        val faceValue =
            if (faceType == FACE_TYPE_HOTEL_FOOT) "interface_" + FaceControlManger.getInstance().getFace(
                context
            ) else ""
        // An empty appPkg falls back to moduleName for the fourth argument, and a click sends no
        // time.
        LauncherBehaviorReportUtil.reportFaceUse(context, "interface_number", faceType, faceValue,
            if(TextUtils.isEmpty(appPkg)) moduleName else appPkg, null, moduleName)
    }

    /**
     * 获取脸的类型
     *
     * @param context
     * @return
     */
    fun getFaceType(context: Context): String {
        var faceType = ""
        val work_mode = FaceControlManger.getInstance().getWorkMode(context)
        // 2: 影院, 3/4: 美团或酒店足浴, 5: 家庭
        faceType = when (work_mode) {
            // Mode 3 gives mt only while StoreUtil reports a Meituan page. Otherwise mode 3 gives
            // hotel_footbath, as mode 4 always does. Any unlisted mode yields an empty type.
            3, 4 -> if (work_mode == 3 && StoreUtil.isMeituanPage(
                    context
                )
            ) FACE_TYPE_MT else FACE_TYPE_HOTEL_FOOT
            2 -> if (StoreUtil.isCinemaFranchised(context)) FACE_TYPE_CINEMA_FRANCHISED else FACE_TYPE_CINEMA_TECH
            5 -> if (StoreUtil.isOldFamily(context)) FACE_TYPE_FAMILY_OLD else FACE_TYPE_FAMILY_NEW
            else -> ""
        }
        return faceType
    }

}
