/*
 * Routes a tapped launcher module to an app or screen. openChildModule first reports the click and
 * stores the module name in ACache. It then branches on app_type: it launches or downloads a
 * third-party package, opens a built-in page chosen by package name, or starts VideoActivity or
 * NewPicActivity with Serializable extras built from the module's extension and music data.
 * openFolderPage tries an activity in another package first and falls back to the local
 * FolderActivity only when that start throws. openTvLive turns a live-TV app name into a
 * channel-play intent and, when nothing starts, asks a broadcast receiver to download that app.
 */
package com.dorberio.launcher.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import com.example.utils.ACache
import com.example.utils.FaceControlManger
import com.dorberio.launcher.bean.AppList
import com.dorberio.launcher.bean.FaceServicePicBean
import com.dorberio.launcher.bean.LiveItem
import com.dorberio.launcher.bean.MassagistBean
import com.dorberio.launcher.bean.ModuleChild
import com.dorberio.launcher.bean.ServiceMusicBean
import com.dorberio.launcher.bean.ServicePicBean
import com.dorberio.launcher.bean.ServiceVideoBean
import com.dorberio.launcher.mslauncher.FolderActivity
import com.dorberio.launcher.mslauncher.SuggestionActivity
import com.dorberio.launcher.mslauncher.VideoActivity
import com.dorberio.launcher.ui.activity.NewPicActivity
import com.dorberio.library.utils.AppsManager
import com.dorberio.library.utils.LogUtils
import java.io.Serializable

class FaceChildModuleOpenUtil {

    /**
     * All members sit in the companion object, so callers use them without an instance and no
     * state is kept between calls except the ACache entry.
     */
    companion object{
        private val TAG = "Face6ChildModuleOpenUti"
        /**
         * The click report and the cache write happen before the branch, so they run even for
         * app_type values not listed here, which then do nothing else. The reported package is ""
         * when app_list is null or empty.
         */
        fun openChildModule(context: Context,child: ModuleChild){
            FaceUseReport.reportModuleClick(context, child.module_name, child.app_list?.firstOrNull()?.pack_name ?: "")
            //记录点击的模块名
            ACache.get(context).put("module_name", child.module_name)
            when(child.app_type){
                1->{//第三方应用
                    // Only the first app_list entry is used. A null or empty list, or a null or
                    // empty pack_name, leaves the tap with no visible effect.
                    if (!child.app_list.isNullOrEmpty()){
                        val appItem = child.app_list!![0]
                        val packName = appItem.pack_name
                        Log.d(TAG,"openChildModule: ${child.module_name}")
                        packName?.let {
                            if (it.isNotEmpty()){
                                // An installed package is launched directly. Otherwise the package
                                // name and app_name go to
                                // CheckAppDownloadUtil.downloadAppByPackage.
                                if (AppsManager.isPackageInstalled(context,packName)){
                                    AppsManager.launchAPP(context,packName)
                                } else{
                                    CheckAppDownloadUtil.downloadAppByPackage(context,packName,appItem.app_name)
                                }
                            }
                        }
                    }
                }
                4 ->{//内置应用，按包名匹配
                    if (!child.app_list.isNullOrEmpty()){
                        val appItem = child.app_list!![0]
                        val packName = appItem.pack_name
                        // Matching is by exact string, so a null or unlisted pack_name lands in
                        // the else branch and shows the toast.
                        when(packName){
                            "com.dorberio.appsmanger"->{//内置“应用管理器”，对应打开的类为“FolderActivity”
                                openFolderPage(context)
                            }
                            "com.dorberio.hdmi" ->{
                                LauncherOpenPageUtils.openDefaultHdmi(context)
                            }
                            "com.dorberio.suggestion" ->{//意见反馈
                                context.startActivity(Intent(context, SuggestionActivity::class.java))
                            }
                            else ->{
                                Toast.makeText(context,"未知数据",Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
                6 ->{
                    // Only projector_show 2 opens the single-video page; every other value,
                    // including null, goes to the picture page below.
                    if (child.projector_show == 2) {//纯纯的视频播放静态页面的
                        val videoMd5 = child.video_md5
                        // TextUtils.isEmpty treats null and "" alike, so either one stops here
                        // with a toast before any activity starts.
                        if (TextUtils.isEmpty(videoMd5)) {
                            Toast.makeText(context, "视频数据异常，无法播放", Toast.LENGTH_SHORT).show()
                            return
                        }
                        // The list always holds exactly one video built from this module's path
                        // and md5. These extras use hyphenated keys, unlike the underscore keys of
                        // the picture branch.
                        val videoList = arrayListOf(ServiceVideoBean(child.video_path, videoMd5, "1"))
                        val intent = Intent(context, VideoActivity::class.java)
                        val bundle = Bundle()
                        bundle.putSerializable("video-list", videoList)
                        bundle.putString("video-tag", child.f_sn)
                        bundle.putString("module_name", child.module_name)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    } else {
                        Log.d(TAG, "openChildModule: start NewPicActivity 1 ")
                        val intent = Intent(context, NewPicActivity::class.java)
                        val bundle = Bundle()
                        val picDataList = child.extension
                        // When ext_type is 5, the data goes under "massagist_data"; otherwise it
                        // goes under "pic_data". In both cases ext_type is also stored as
                        // "pic_type".
                        if (child.ext_type == 5){//足浴房按摩师对应图片信息
                            val massagistData = getMassagistList(child.f_sn,picDataList)
                            // The helpers return List, but both build it with arrayListOf, so at
                            // runtime it is an ArrayList and the Serializable cast succeeds.
                            bundle.putSerializable("massagist_data",massagistData as Serializable)
                        }else{
                            val servicePicData = getServicePicList(picDataList)
                            bundle.putSerializable("pic_data",servicePicData as Serializable)
                        }
                        bundle.putInt("pic_type",child.ext_type)
                        // music_data is always put, as an empty list when music_list is null or
                        // empty. A null entry still adds a ServiceMusicBean with a null path and a
                        // null md5.
                        val serviceMusicData = arrayListOf<ServiceMusicBean>()
                        val musicList = child.music_list
                        if(!musicList.isNullOrEmpty()){
                            for (music in musicList){
                                serviceMusicData.add(ServiceMusicBean(music?.music_path,music?.music_md5))
                            }
                        }
                        bundle.putSerializable("music_data",serviceMusicData)
                        bundle.putString("module_name",child.module_name)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
            }
        }

        /**
         * A null context returns silently without starting anything.
         */
        fun openFolderPage(context: Context?) {
            if (context == null)
                return
            // For example, if faceType is "hotel_footbath" and getFace returned 3, face_value
            // would be "interface_3"; any other face type sends "".
            val faceType = FaceUseReport.getFaceType(context)
            // Tries the activity in the com.dorberio.qnauthapp.func.all package first and falls back
            // to the local FolderActivity only when that start throws. face_value is filled only
            // for the "hotel_footbath" face type and is empty otherwise.
            if (!startFolderPage(context,"com.dorberio.qnauthapp.func.all","com.dorberio.qnauthapp.activity.FolderActivity",faceType, if (faceType == "hotel_footbath") "interface_${FaceControlManger.getInstance().getFace(context)}" else "")){
                context.startActivity(Intent(context,FolderActivity::class.java))
            }
        }

        /**
         * Returns true only if startActivity returns normally. A null pack or clas makes !! throw,
         * and a missing target activity makes startActivity throw; both are caught, logged and
         * reported as false, which triggers the caller's fallback.
         */
        private fun startFolderPage(context: Context,
                                        pack: String?, clas: String?,faceType:String? = "",faceValue:String? = ""): Boolean {
            try {
                val comp = ComponentName(pack!!, clas!!)
                val intent = Intent()
                intent.component = comp
                intent.putExtra("face_type",faceType)
                intent.putExtra("face_value",faceValue)
                // CLEAR_TASK together with NEW_TASK starts the target as the root of a fresh task,
                // clearing any existing task for it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                return true
            } catch (e: Exception) {
                LogUtils.d("AppsManager", "exception: $e")
            }
            return false
        }

        /**
         * Returns true only when one of the three known app names starts successfully. A null or
         * empty app_name returns false at once, without trying a download. Unknown names and
         * failed starts both fall through to downloadApkIfNeed.
         */
        fun openTvLive(context:Context,liveInfo:AppList?,liveItem: LiveItem): Boolean {
            if (TextUtils.isEmpty(liveInfo?.app_name)){
                return false
            }
            Log.d(TAG,"openTvLive: app:${liveInfo?.app_name},channel id:${liveItem.id}")
            when(liveInfo?.app_name){
                "电视家2.0"->{
                    val intentToSource = Intent()
                    intentToSource.action = "com.dianshijia.tvlive2.player.PlayChannelId"
                    intentToSource.setPackage("com.elinkway.tvlive2")
                    intentToSource.putExtra("channel_id", liveItem.id)
                    intentToSource.putExtra("from",context.packageName)
                    // Assigning flags replaces any flags set earlier, unlike the addFlags calls in
                    // the other branches.
                    intentToSource.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    try {
                        context.startActivity(intentToSource)
                        return true
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.d(TAG,"turnToSource:faile: $e")
                        Toast.makeText(context,"打开应用异常，稍后再试", Toast.LENGTH_SHORT).show()
                    }
                }
                "HDP"->{
                    // This branch sets no package, so any activity handling the action can receive
                    // it. On failure it only prints the stack trace, with no toast.
                    try {
                        val eventIntent = Intent()
                        eventIntent.action = "com.hdpfans.live.start"
                        eventIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        eventIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        eventIntent.putExtra("ChannelNum", liveItem.id)
                        context.startActivity(eventIntent)
                        return true
                    } catch (ed: java.lang.Exception) { ed.printStackTrace() }
                }
                "电视家3.0"->{
                    val intentToSource = Intent()
                    intentToSource.setPackage("com.dianshijia.newlive")
                    intentToSource.action = "com.dianshijia.newlive.player.PlayChannelId"
                    intentToSource.addCategory(Intent.CATEGORY_DEFAULT)
                    intentToSource.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intentToSource.putExtra("channel_id", liveItem.id)
                    intentToSource.putExtra("from",context.packageName)
                    try {
                        context.startActivity(intentToSource)
                        return true
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.d(TAG,"turnToSource:faile: $e")
                        Toast.makeText(context,"打开应用异常，稍后再试", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            // Reached after a failed start or an unmatched name. The download is attempted only
            // when liveInfo has a URL and its package is not installed.
            downloadApkIfNeed(context,liveInfo?.url,liveInfo?.pack_name,liveInfo?.app_name)
            return false
        }

        /**
         * Null items are skipped and input order is kept. Each bean takes the first image, or ""
         * when img_list is null or empty.
         */
        private fun getServicePicList(picDataList: List<FaceServicePicBean?>?): List<ServicePicBean>{
            val list = arrayListOf<ServicePicBean>()
            if (!picDataList.isNullOrEmpty()){
                for (picItem in picDataList){
                    if (picItem != null) {
                        list.add(ServicePicBean(picItem.img_list?.firstOrNull() ?: "",picItem.name,picItem.introduction,picItem.sort))
                    }
                }
            }
            return list
        }

        /**
         * Unlike getServicePicList, null items are not skipped. They yield a bean whose only set
         * field is f_sn and whose sort is 0.
         */
        private fun getMassagistList(fSn:String?,picDataList: List<FaceServicePicBean?>?): List<MassagistBean>{
            val list = arrayListOf<MassagistBean>()
            if (!picDataList.isNullOrEmpty()){
                for (picItem in picDataList){
                    val massagistBean = MassagistBean()
                    massagistBean.ext_sn = picItem?.ext_sn
                    massagistBean.f_sn = fSn
                    massagistBean.num = picItem?.code
                    massagistBean.name = picItem?.name
                    massagistBean.weight = picItem?.weight
                    massagistBean.age = picItem?.age
                    massagistBean.imgList = picItem?.img_list
                    massagistBean.grade = picItem?.grade
                    massagistBean.constellation = picItem?.constellation
                    massagistBean.height = picItem?.height
                    massagistBean.sort = picItem?.sort ?: 0L
                    massagistBean.workingYear = picItem?.working_years
                    massagistBean.introduction = picItem?.introduction
                    list.add(massagistBean)
                }
            }
            // The result is sorted by sort, highest first. For example, sorts 2, null and 5 come
            // out as 5, 2, 0. The size check only skips lists where sorting changes nothing.
            if (list.isNotEmpty() && list.size >1){
                list.sortByDescending { it.sort }
            }
            return list
        }

        /**
         * Does nothing but log when url is null or empty. The broadcast is sent only when a
         * non-empty package is not installed. An empty package name also reaches the "app is
         * installed" log.
         */
        private fun downloadApkIfNeed(context: Context,url:String?,appPkg:String?,appName:String?){
            if (url.isNullOrEmpty()) {
                Log.d(TAG,"url is empty")
                return
            }
            if (!appPkg.isNullOrEmpty() && !AppsManager.isPackageInstalled(context,appPkg)){
                val name = if (appName.isNullOrEmpty()) "应用" else appName
                val tip = "$name"+"正在下载中,请稍后重试"
                val intent = Intent("com.dorberio.other.app.install")
                intent.setPackage("com.dorberio.qnauthapp.func.all")
                // The explicit component sends the broadcast straight to the receiver class in the
                // other package, carrying the download URL and the package name. The toast names
                // the app, or the generic word when appName is empty.
                intent.component = ComponentName("com.dorberio.qnauthapp.func.all", "com.dorberio.qnauthapp.broadcast.LauncherKeyClickReceiver")
                intent.putExtra("download_path",url)
                intent.putExtra("app_package", appPkg)
                context.sendBroadcast(intent)
                Log.d(TAG,"send broad cast")
                Toast.makeText(context,tip,Toast.LENGTH_LONG).show()
            } else {
                Log.d(TAG,"app is installed")
            }
        }

    }

}
