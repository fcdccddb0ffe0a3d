/*
 * Stores launcher settings as strings in FaceControlDbManger under integer type keys: theme
 * choice, screen-off duration, work mode, live-stream app and type, and agent type. Getters pass a
 * default to getData and, for numeric settings, parse the string to an int, returning a fixed
 * fallback when parsing fails. setFaceChoice and setAwaitTimeIndex write first and then notify the
 * single registered listener of their kind. The instance is a double-checked-locking singleton
 * holding the FaceControlDbManger instance obtained once in the constructor.
 */
package com.example.utils;

import android.content.Context;
import android.util.Log;

import com.dorberio.control.db.FaceControlDbManger;
import com.dorberio.launcher.commonhelper.LauncherAppsManger;
import com.dorberio.launcher.utils.StoreUtil;
import com.dorberio.library.utils.LogUtils;

import java.util.List;

/**
 * 控制台数据主要是基于数据库的操作
 */

public class FaceControlManger {
    /**
     * volatile makes sure the double-checked read in getInstance sees a fully constructed instance
     * from another thread.
     */
    private static volatile FaceControlManger faceControlManger;
    private FaceControlDbManger faceControlDbManger;

    private FaceControlManger() {
        faceControlDbManger = FaceControlDbManger.getInstance();
    }

    public static FaceControlManger getInstance() {
        if (faceControlManger == null) {
            synchronized (FaceControlManger.class) {
                if (faceControlManger == null) {
                    faceControlManger = new FaceControlManger();
                }
            }
        }
        return faceControlManger;
    }


    /**
     * These values are the keys rows are stored under. Changing one makes later reads miss data
     * already saved under the old key.
     */
    private static final int TYPE_FACE_CHOICE = 91;//主题
    private static final int TYPE_AWAIT_TIME = 93;//息屏时长
    public static final int TYPE_FAMILY = 8;//家属机地址保存
    public static final int TYPE_FAMILY_2 = 10;//新家属机地址保存
    private static final int TYPE_WORK_MODE = 1;//工作模式
    private static final int TYPE_ZHI_BO_PACK_NAME = 18;//直播包名
    private static final int TYPE_ZHI_BO_APP_NAME = 20;//直播应用名称
    private static final int TYPE_AGENT_TYPE = 94;//家属机类型
    private static final int TYPE_ZHI_BO = 31;//直播类型

    public void setFaceChoice(Context context, String type) {
        // The write happens before the callback, so a listener that calls getFace sees the new
        // value.
        faceControlDbManger.update(context, TYPE_FACE_CHOICE, type);
        if (faceChangeListener != null) {
            Log.d("FaceControl", "======face change");
            faceChangeListener.onFaceChange();
        }

    }

    public String getFace(Context context) {
        Log.d("FaceControl", "getFace");
        return faceControlDbManger.getData(context, TYPE_FACE_CHOICE, "3");
    }


    public void setAwaitTimeIndex(Context context, String time) {
        faceControlDbManger.update(context, TYPE_AWAIT_TIME, time);
        if (timeChangeListener != null) {
            timeChangeListener.onTimeChange();
        }

    }

    /**
     * 息屏时长
     */
    public int getAwaitTimeIndex(Context context) {
        // "5" is passed as the default when nothing is stored. A stored value that is not an
        // integer also yields 5: for example "abc" gives 5 and "10" gives 10.
        String time = faceControlDbManger.getData(context, TYPE_AWAIT_TIME, "5");
        int time_i = 5;
        try {
            time_i = Integer.parseInt(time);
        } catch (NumberFormatException e) {
        }

        return time_i;
    }

    public void setZhibo(Context context, String type) {
        faceControlDbManger.update(context, TYPE_ZHI_BO, type);
    }

    public void setWorkMode(Context context, String modeString) {
        faceControlDbManger.update(context, TYPE_WORK_MODE, modeString);
    }

    /**
     * 获取主人模式工作模式
     */
    public int getWorkMode(Context context) {
        // The stored-value default comes from StoreUtil. A stored value that fails to parse
        // returns 0, not that default: with defMode 2 and a stored "x", the result is 0.
        int defMode = StoreUtil.Companion.getWorkMode(context);
        String mode = faceControlDbManger.getData(context, TYPE_WORK_MODE, String.valueOf(defMode));
        int mode_i = 0;
        try {
            mode_i = Integer.parseInt(mode);
        } catch (NumberFormatException e) {
        }

        return mode_i;
    }

    /**
     * 设置直播包名和 AppName
     */
    public void setZhiBoApp(Context context, String packName, String appName) {
        // Two separate updates, pack name first, so a failure between them can leave the two keys
        // out of step.
        faceControlDbManger.update(context, TYPE_ZHI_BO_PACK_NAME, packName);
        faceControlDbManger.update(context, TYPE_ZHI_BO_APP_NAME, appName);
    }


    /**
     * 获取直播 AppName
     */
    public String getZhiboAppName(Context context) {
        return faceControlDbManger.getData(context, TYPE_ZHI_BO_APP_NAME, "");
    }


    /**
     * 获取直播Pack默认第一个app的pack
     */
    public String getTypeZhiBoPackName(Context context) {

        // The app list is fetched on every call, even when a stored pack name will be returned. An
        // empty list leaves the default as "".
        List<String> datas = LauncherAppsManger.getAppInfos(context, false);
        String defaultName = "";

        if (datas.size() > 0) {
            defaultName = datas.get(0);
        }

        return faceControlDbManger.getData(context, TYPE_ZHI_BO_PACK_NAME, defaultName);
    }


    /**
     * 获取直播类型
     */
    public int getTypeZhibo(Context context) {
        // Missing values default to "0", and unparsable ones also give 0.
        String zhibo = faceControlDbManger.getData(context, TYPE_ZHI_BO, "0");
        int mode_i = 0;
        try {
            mode_i = Integer.parseInt(zhibo);
        } catch (NumberFormatException e) {
        }

        return mode_i;
    }


    public void setAgentType(Context context, String agentType) {
        faceControlDbManger.update(context, TYPE_AGENT_TYPE, agentType);
    }

    /**
     * 获取家属机类型
     */
    public int getAgentType(Context context) {
        String type = faceControlDbManger.getData(context, TYPE_AGENT_TYPE, "0");
        int type_i = 0;
        try {
            type_i = Integer.parseInt(type);
        } catch (NumberFormatException e) {
        }

        // Logs the raw stored string before returning the parsed number.
        LogUtils.d(type);
        return type_i;
    }

    /**
     * A single slot: registering replaces the previous listener, and registering null stops
     * notifications because setFaceChoice checks for null.
     */
    private FaceChangeListener faceChangeListener;

    /**
     * 注册主题变化的监听
     */
    public void registerFaceChangerListener(FaceChangeListener listener) {
        faceChangeListener = listener;
    }

    public interface FaceChangeListener {
        void onFaceChange();
    }

    private AwaitTimeChangeListener timeChangeListener;

    /**
     * 注册时间息屏时间的监听
     */
    public void registerAwaitTimeChangeListener(AwaitTimeChangeListener listener) {
        // Same single-slot rule as the face listener: the last registration wins and null disables
        // callbacks from setAwaitTimeIndex.
        timeChangeListener = listener;
    }

    public interface AwaitTimeChangeListener {
        void onTimeChange();
    }


}
