/*
 * Answers yes-or-no device checks by reading system properties through QnSystemInfoUtils, and
 * picks the boot video delay from an AppConfig flag.
 */
package com.dorberio.launcher.utils;

import android.content.Context;

import com.example.utils.AppConfig;
import com.dorberio.sys.library.QnSystemInfoUtils;

public class DeviceUsebility {


    //是否终端不可用
    public static boolean isDeviceUnusable(Context context)
    {
        // Either property equal to exactly "1" makes the device count as unusable; any other value
        // of both gives false.
        if ("1".equals(QnSystemInfoUtils.getProp(context,"persist.sys.pelraren.yb.new.auth","0")) || "1".equals(QnSystemInfoUtils.getProp(context,"persist.sys.pelraren.yb.auth","0")))
        {
            return true;
        }
        return false;
    }

    public static boolean isDeviceBelong2Rd(Context context)
    {
        // True only when that single property equals "1".
        if ("1".equals(QnSystemInfoUtils.getProp(context,"persist.sys.rd.auth","0")))
        {
            return true;
        }
        return false;
    }

    /**
     * 获取开机视频的播放延时
     */
    public static long getBootPlayVideoDelayTime()
    {
        // The delay is 3, raised to 10 when AppConfig.isSpecialSetBootVideo() is true.
        long delay = 3;
        if (AppConfig.isSpecialSetBootVideo())
        {
            delay = 10;
        }

        return delay;
    }
}
