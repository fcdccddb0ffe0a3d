/*
 * Decides from system properties, chosen per device check, whether boot playback is over or still
 * running, and on some devices writes a property marking that the launcher is up. All members are
 * static and share no mutable state beyond the two property-key fields. bootVideoOver and the two
 * device-specific "over" helpers read properties. isPlayingBootVideo picks one of those checks, or
 * another property, per device and inverts it into a "still playing" answer.
 */
package com.example.utils;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;

import com.dorberio.control.utils.SystemCmpUtils;
import com.dorberio.launcher.commonhelper.PelrarenDevice;
import com.dorberio.library.utils.QnDeviceUtils;
import com.dorberio.sys.library.QnSystemInfoUtils;

/**
 * 判断开机动画播放结束
 *
 */
public class BootVideoUtils {
    private static String BOOTLOADSEEK = "persist.sys.STARTMODE";
    private static String BOOTLOADSEEK_VIDEO = "pelraren.player.status";

    public static boolean bootVideoOver(Context context) {
        // On the three listed devices this is true at once. Otherwise a STARTMODE value other than
        // "2" (for example "3") also gives true. Only when it reads "2", which is also the default
        // passed, does the result depend on the player status property being exactly "1".
        return PelrarenDevice.isZ3S() || QnDeviceUtils.isM2S() || QnDeviceUtils.isMX2() ? true : (!QnSystemInfoUtils.getProp(context, BOOTLOADSEEK, "2").equals("2") ? true : QnSystemInfoUtils.getProp(context, BOOTLOADSEEK_VIDEO, "0").equals("1"));
    }

    public static boolean isMX2BootVideoOver(Context context) {
        // Reads the same key as BOOTLOADSEEK but passes "0" as the default. Only the value "3"
        // makes the answer depend on dev.bootcomplete; any other value counts as already over.
        String prop = QnSystemInfoUtils.getProp(context, "persist.sys.STARTMODE", "0");
        if ("3".equals(prop)) {
            prop = QnSystemInfoUtils.getProp(context, "dev.bootcomplete", "0");
            return "1".equals(prop) ? true : false;
        } else {
            return true;
        }
    }

    public static boolean isMH1BootVideoOver(Context context){
        String prop = QnSystemInfoUtils.getProp(context, "init.svc.bootanim", "0");
        Log.d("BootCheck", "value: " + prop);
        // Only the exact value "stopped" means over. The default "0" passed for a missing property
        // therefore reads as not over.
        return "stopped".equals(prop) ? true : false;
    }

    public static boolean isPlayingBootVideo(Context context){
        // Branches are tried in order and the first match wins, so a device passing the MX2 check
        // never reaches the device-type or product-name tests. Any exception in any branch ends in
        // the catch below and reports "not playing".
        try {
            if(QnDeviceUtils.isMX2()){
                return !isMX2BootVideoOver(context);
            } else if(AppConfig.getDeviceType() == 10){
                Log.d("BootCheck", "is V3");
                return !isMH1BootVideoOver(context);
            } else if("VIDAA_TV".equals(QnDeviceUtils.getBuildProductName())){
                String value = SystemCmpUtils.getSystemProp("sys.bootvideo.playing");
                Log.d("CheckBootVideo", "hisense value: " + value);
                return "1".equals(value) ? true : false;
            }else if("ak30a5".equals(QnDeviceUtils.getBuildProductName())){
                String value = SystemCmpUtils.getSystemProp("service.bootanim.exit");
                // Inverted test: "1" means not playing, while any other value, including null,
                // means still playing.
                return "1".equals(value) ? false : true;
            }else if(AppConfig.getDeviceType() == 4){
                String value = SystemCmpUtils.getSystemProp("sys.boot_completed");
                Log.d("CheckBootVideo","skyworth value boot complete: " + value);
                return "1".equals(value)? false : true;
            }else{
                AudioManager am = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
                // Fallback for unmatched devices: any active music stream is taken as the boot
                // video still playing.
                return am.isMusicActive();
            }
        } catch (Exception e){
            e.printStackTrace();
            return false;
        }

    }

    /**
     * 在部分机型上标记 launcher 已启动
     *
     */
    public static void launcherOnTag(Context context) {
        // Only these three device checks write the property; on every other device the method does
        // nothing.
        if (PelrarenDevice.is928() || PelrarenDevice.isZ4X() || PelrarenDevice.isZ4XP()) {
            QnSystemInfoUtils.setProp(context, "mstar.pelraren.launcheron", "true");
        }
    }
}
