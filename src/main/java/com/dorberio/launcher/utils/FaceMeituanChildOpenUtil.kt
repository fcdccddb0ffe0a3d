/*
 * Routes launcher clicks in the Meituan sub-module to other screens and apps. Local activities get
 * their data as intent extras, and each of those opens is followed by a behavior report through
 * LauncherBehaviorReportUtil. Third-party apps are opened in one of three ways: by package launch,
 * by action intents carrying a JSON playInfo string for iQiyi, or by tenvideo2 deep links for
 * Tencent. openTl returns a function that keeps its own last-launch time and, within an hour of
 * that launch, forwards to the Tencent search or category methods instead. The iQiyi and Tencent
 * launches catch exceptions from startActivity and only print them.
 */
package com.dorberio.launcher.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.Toast

import com.dorberio.launcher.bean.FaceMeituanData
import com.dorberio.launcher.bean.MeituanImg
import com.dorberio.launcher.ui.activity.MeituanHotelDescribeActivity
import com.dorberio.launcher.ui.activity.MeituanUserGuideActivity
import com.dorberio.library.utils.AppsManager

import java.io.Serializable

class FaceMeituanChildOpenUtil {
    companion object {
        private const val TAG = "FaceMeituanChildOpenUti"

        /**
         * 美团子模块 应用的跳转
         * @param	needDownloadApp	如果应用没有安装是否要去应用市场下载
         */
        fun openApp(context: Context?, packageName: String?, needDownloadApp: Boolean) {
            Log.d(TAG, "openApp: $packageName")
            // A null or empty package name stops here, so no launch, download or toast happens.
            if (TextUtils.isEmpty(packageName)) {
                Log.d(TAG, "openApp: 异常数据")
                return
            }

            // Installed apps are launched directly. Otherwise needDownloadApp chooses between
            // handing the package to CheckAppDownloadUtil with an empty app name and showing a
            // short install prompt.
            if (AppsManager.isPackageInstalled(context, packageName)) {
                AppsManager.launchAPP(context, packageName)
            } else {
                if (needDownloadApp) {
                    CheckAppDownloadUtil.downloadAppByPackage(context, packageName, "")
                } else {
                    Toast.makeText(context, "请安装应用", Toast.LENGTH_SHORT).show()
                }
            }
        }

        /**
         * 美团子模块  跳转至用户指导界面
         */
        fun openUserGuidePage(context: Context?, faceData: FaceMeituanData, imgLogo: String?, logoTtf: String?) {
            val intent = Intent(context, MeituanUserGuideActivity::class.java)
            intent.putExtra("navi_data", faceData)
            intent.putExtra("img_logo", imgLogo)
            intent.putExtra("logo_ttf", logoTtf)
            context?.startActivity(intent)

            // The click is reported with faceData's toString as info even when context is null and
            // no activity was started.
            LauncherBehaviorReportUtil.report("view_click",
                    "MeituanUserGuideFragment", "info", faceData.toString(), "type = user_guide")
        }

        /**
         * 美团子模块  跳转美团酒店介绍页面
         */
        fun openHotelDescribePage(context: Context?, imgList: List<MeituanImg>) {
            // An empty list returns before starting anything, which also guarantees that
            // imgList[0] exists for the report's type field below.
            if(imgList.isEmpty()){
                return
            }

            val intent = Intent(context, MeituanHotelDescribeActivity::class.java)
            // The list goes in as a Serializable extra, so the object passed in has to implement
            // Serializable at runtime or the cast throws.
            intent.putExtra("hotel_img_list", imgList as Serializable)
            context?.startActivity(intent)

            LauncherBehaviorReportUtil.report("view_click",
                    "MeituanHotelDescribeFragment", "info", imgList.toString(), "type = ${imgList[0].type}")
        }

        /**
         * 检查 应用已安装
         */
        fun checkMediaAppInstall(context: Context?, packageName: String?, appName: String?): Boolean {
            // Returns true when the app is installed. Otherwise it starts a download under
            // appName, only when context is non-null, and returns false so callers can skip
            // opening the app.
            return if (!AppsManager.isPackageInstalled(context, packageName)) {
                context?.let { CheckAppDownloadUtil.downloadAppByPackage(it, packageName, appName) }
                false
            } else {
                true
            }
        }

        /**
         * 打开爱奇艺影片播放页面
         */
        fun jumpIqyMovie(context: Context?, videoType: Int, videoId: String) {
            val intent = Intent("com.gitvvideo.guangshu.action.ACTION_DETAIL")
            val bundle = Bundle()
            // videoId fills both the videoId and the episodeId fields, and videoType becomes
            // chnId.
            val info = "{\"playType\":\"history\"," +
                    "\"videoId\":\"" + videoId + "\"," +
                    "\"episodeId\":\"" + videoId + "\"," +
                    "\"history\" :\"0\"," +
                    "\"chnId\":\"" + videoType + "\" ," +
                    "\"customer\":\"tcl\"," +
                    "\"backstrategy\":\"home\"}"

            bundle.putString("playInfo", info)
            Log.d(TAG, info)
            intent.putExtras(bundle).addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Catching here keeps a missing or refusing iQiyi app from crashing the launcher; the
            // failure is only printed.
            try {
                context?.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        /**
         * 跳转至爱奇艺不同的分类列表
         */
        fun jumpIqiyiCategorize(context: Context?, position: Int) {
            // The two arrays are parallel, so position picks a channel id and its name; for
            // example, position 1 gives chnId 2 and 电视剧. position must be 0..3, or the lookup
            // throws before the try is reached.
            val listType = arrayOf(1, 2, 6, 15)
            val listTypeStr = arrayOf("电影", "电视剧", "综艺", "少儿")
            val type = listType[position]
            val typeStr = listTypeStr[position]
            val intent = Intent("com.gitvvideo.guangshu.action.ACTION_ALBUMLIST")
            val bundle = Bundle()
            val info = "{listType:\"channel\",chnId:\"$type\",chnName:\"$typeStr\" ,\"customer\":\"tcl\"}}"

            bundle.putString("playInfo", info)
            Log.d(TAG, info)
            intent.putExtras(bundle).addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            try {
                context?.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        /**
         * 跳转taolun
         */
        fun openTl(): (context: Context?, position: Int, videoName: String) -> Unit {
            // The timestamp is captured by the returned lambda, so each openTl() call gets its own
            // clock starting at 0, and its first invocation always launches. Callers must keep and
            // reuse one returned function to get the hourly behavior.
            var lastOpenTl: Long = 0
            return { context, position, videoName ->
                val currentTime = System.currentTimeMillis()
                // For example, after a launch at time T, a call at T plus 20 minutes takes the
                // Tencent branch. A call after T plus one hour launches again and resets the time.
                if (currentTime - lastOpenTl > 3600 * 1000){
                    Log.d(TAG, "open tl: ")
                    AppsManager.launchActivity(context, "com.jiang.tvlauncher", "com.jiang.tvlauncher.activity.MainActivity")
                    lastOpenTl = currentTime
                }else{
                    Log.d(TAG, "open tx: ")
                    // A non-empty videoName searches Tencent for that name; otherwise position
                    // picks a category tab.
                    if(!TextUtils.isEmpty(videoName)){
                        openTxDetail(context, videoName)
                    }else{
                        jumpTxCategorize(context, position)
                    }
                }
            }
        }

        /**
         * 跳转至腾讯不同的分类列表
         */
        fun jumpTxCategorize(context: Context?, position: Int) {
            // position must be 0..3; for example, 2 opens the variety tab. Any other value throws
            // outside the try.
            val tabIds = arrayOf("movie", "tv", "variety", "children")
            val tabId = tabIds[position]
            //打开首页或某个分栏
            val deeplinkIntent = Intent()
            deeplinkIntent.data = Uri.parse("tenvideo2://?action=4&tab_id=$tabId")
            deeplinkIntent.action = "com.tencent.qqlivetv.open"
            deeplinkIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // setPackage limits the intent to the Tencent TV app, so no other handler can receive
            // it.
            deeplinkIntent.setPackage("com.ktcp.tvvideo")

            try {
                context?.startActivity(deeplinkIntent)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        /**
         * 跳转至具体影片
         */
        fun openTxDetail(context: Context?, videoId: String, videoName: String, url: String) {
            //打开具体视频
            val deeplinkIntent = Intent()
            // Uri.encode percent-encodes videoName so that spaces or Chinese characters survive in
            // the query, while videoId is inserted as is.
            deeplinkIntent.data = Uri.parse("tenvideo2://?action=7&video_id=$videoId&video_name=${Uri.encode(videoName)}")
            deeplinkIntent.action = "com.tencent.qqlivetv.open"
            deeplinkIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            deeplinkIntent.setPackage("com.ktcp.tvvideo")

            try {
                context?.startActivity(deeplinkIntent)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }


        /**
         * 腾讯视频搜索
         */
        fun openTxDetail(context: Context?, videoName: String) {
            // 全局搜索
            val deeplinkIntent = Intent()
            // Only the action and the encoded search key differ from the other Tencent links built
            // here.
            deeplinkIntent.data = Uri.parse("tenvideo2://?action=9&search_key=${Uri.encode(videoName)}")
            deeplinkIntent.action = "com.tencent.qqlivetv.open"
            deeplinkIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            deeplinkIntent.setPackage("com.ktcp.tvvideo")

            try {
                context?.startActivity(deeplinkIntent)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }
}
