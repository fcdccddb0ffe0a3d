/*
 * Runs the launcher's delayed startup work and offers device-level helpers. initBasicSettings
 * stores the context and sets a boot flag on MH1 devices. After a 20-second timer it checks the
 * network; once connected it clears the boot input source on unusable devices, runs the auth
 * checks, loads screensaver, ad and app-start data, and fetches other launcher config. After the
 * boot video finishes it resets family-mode data. getScreenSaver uses the same screensaverModel
 * and the stored context, so it needs initBasicSettings first. killAllProcess force-stops other
 * apps' tasks on a background thread.
 */
package com.dorberio.launcher.presenter;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.example.utils.ACache;
import com.example.utils.FaceControlManger;
import com.example.utils.NetworkConnect;
import com.example.utils.PreferencesUtils;
import com.google.gson.Gson;
import com.dorberio.launcher.bean.AppStartInfo;
import com.dorberio.launcher.bean.FaceListInfo;
import com.dorberio.launcher.model.AdDataModel;
import com.dorberio.launcher.model.OtherLauncherConfigModel;
import com.dorberio.launcher.model.ScreensaverModel;
import com.dorberio.launcher.model.StartAppModel;
import com.dorberio.launcher.model.SystemPackageModel;
import com.dorberio.launcher.utils.BootVideoCheckUtil;
import com.dorberio.launcher.utils.DeviceUsebility;
import com.dorberio.launcher.utils.StoreUtil;
import com.dorberio.library.utils.QnDeviceUtils;
import com.dorberio.sys.library.QnSystemInfoUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class LauncherPresenter {

    private static final String TAG = "LauncherPresenter";

    /**
     * Set only by initBasicSettings; getScreenSaver passes it on, so it is null before that call.
     */
    private Context context;
    private final ScreensaverModel screensaverModel = new ScreensaverModel();

    public static final String PKG_NAME_SETTING = "com.android.settings";
    public static final String PKG_NAME_NEW_SETTING = "com.android.newsettings";
    public static final String PREFERENCE_NAME = "local_settings";

    public void initBasicSettings(Context context) {
        Log.d(TAG, "initBasicSettings: ");
        this.context = context;
        // The yb.boot flag is written only while sys.boot_completed is not yet "1", and only on
        // MH1 hardware.
        if (!QnSystemInfoUtils.getProp(context, "sys.boot_completed", "").equals("1")) {
            if (QnDeviceUtils.isMH1()) {
                QnSystemInfoUtils.setProp(context, "persist.sys.pelraren.yb.boot", "1");
            }
        }
        // All network work waits 20 seconds. The subscriber runs on the main thread, and the
        // returned Disposable is not kept.
        Observable.timer(20, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    Log.d(TAG, "Observable.timer: ");
                    new NetworkConnect().checkNetwork(context, new NetworkConnect.OnNetworkCallback() {
                        @Override
                        public void connectSuccess() {

                            Log.d(TAG, "check auth");
                            // Clears the boot source before the auth checks start, using the same
                            // connected context.
                            disableBootSource(context);

                            AuthCheckPresenter authCheckPresenter = new AuthCheckPresenter();
                            authCheckPresenter.checkAuth(context);
                            authCheckPresenter.doCheckAuthByRd(context);

                            screensaverModel.loadScreensaver(context);
                            AdDataModel adDataModel = new AdDataModel(context);
                            adDataModel.loadAdData();
                            FaceControlManger faceControlManger = FaceControlManger.getInstance();
                            String face = faceControlManger.getFace(context);
                            StartAppModel startAppModel = new StartAppModel();
                            // The result is cached only when it parses with code 0, so a failed or
                            // malformed response keeps the previous app_start_info. What gets
                            // stored is the Gson re-serialization, not the raw text.
                            startAppModel.getAppStartInfo(QnSystemInfoUtils.getPid(), face, result -> {
                                if (!TextUtils.isEmpty(result)) {
                                    Gson gson = new Gson();
                                    ACache aCache = ACache.get(context);
                                    try {
                                        AppStartInfo appInfo = gson.fromJson(result, AppStartInfo.class);
                                        if (appInfo != null && appInfo.getCode() == 0) {
                                            aCache.put("app_start_info", gson.toJson(appInfo));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                return null;
                            });

                            OtherLauncherConfigModel configModel = new OtherLauncherConfigModel();
                            configModel.getOtherLauncherConfig(context, QnSystemInfoUtils.getPid());
                            // The system package config is fetched only on MH1 devices.
                            if (QnDeviceUtils.isMH1()) {
                                new SystemPackageModel().getConfig(context);
                            }

                            BootVideoCheckUtil bootVideoCheckUtil = new BootVideoCheckUtil();
                            // resetFamilyData is called only from here, once BootVideoCheckUtil
                            // reports that the boot video has finished.
                            bootVideoCheckUtil.isBootVideoFinish(context, () -> {
                                resetFamilyData(context);
                                return null;
                            });
                        }

                        @Override
                        public void connectFailed() {
                        }
                    });
                });
    }

    public FaceListInfo.DataBean.ModuleListBean getScreenSaver() {
        return screensaverModel.getScreensaver(context);
    }

    private void resetFamilyData(Context context) {
        // first_reset_family defaults to true and becomes false after the family reset, so the
        // volume and boot-file reset runs once per entry into family mode. Leaving family mode
        // sets it back to true, so a later switch back resets again.
        if (StoreUtil.Companion.isFamily(context)) {
            // 首次家用重置保存标识
            boolean isFirstFamilyReset = PreferencesUtils.getBoolean(context, "first_reset_family", true);
            if (isFirstFamilyReset) {
                PreferencesUtils.putBoolean(context, "first_reset_family", false);

                // 最大音量
                QnSystemInfoUtils.setMaxVolume(100);
                File file = new File("/data/local");
                if (file.exists()) {
                    File[] listFiles = file.listFiles();
                    // If the listing returns null, the two target files are tried directly so the
                    // deletion still happens.
                    if (listFiles == null) {
                        listFiles = new File[]{new File(file, "bootanimation.zip"), new File(file, "bootvideo.mp4")};
                    }
                    for (File listFile : listFiles) {
                        // Only bootanimation.zip and bootvideo.mp4 are deleted; other files in
                        // /data/local are left alone.
                        if (listFile.getName().equals("bootanimation.zip") || listFile.getName().equals("bootvideo.mp4")) {
                            listFile.delete();
                        }
                    }
                }
            }
        } else {
            // 非家用把首次家用重置标识重置
            boolean isFirstFamilyReset = PreferencesUtils.getBoolean(context, "first_reset_family", true);
            if (!isFirstFamilyReset) {
                PreferencesUtils.putBoolean(context, "first_reset_family", true);
            }
        }
    }

    public void disableBootSource(Context context) {
        try {
            QnSystemInfoUtils.getBootInputSource(context, bootSource -> {
                // The boot source is cleared only when one is set and the device is unusable.
                if (!TextUtils.isEmpty(bootSource) && isDeviceUnusable(context)) {
                    QnSystemInfoUtils.setBootInputSource(context, "");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendResetSoundBroadCast(Context context) {
        Intent intent = new Intent();
        // The broadcast carries only an action, with no extras and no target package.
        intent.setAction("com.dorberio.action.reset_sound");
        context.sendBroadcast(intent);
    }

    public boolean isDeviceUnusable(Context context) {
        return DeviceUsebility.isDeviceUnusable(context);
    }

    public boolean isDeviceBelong2Rd(Context context) {
        return DeviceUsebility.isDeviceBelong2Rd(context);
    }

    public void killAllProcess(Context context) {
        Log.d(TAG, "killQunaer");
        // The stop calls run on a new thread from the default factory, so the caller is not
        // blocked.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ThreadFactory threadFactory = Executors.defaultThreadFactory();
        Thread thread = threadFactory.newThread(new Runnable() {
            @Override
            public void run() {
                kill(activityManager);
            }
        });
        thread.start();
    }

    private static void kill(ActivityManager activityManager) {
        // At most 20 running tasks are examined, and an empty list returns at once.
        List<ActivityManager.RunningTaskInfo> list = activityManager.getRunningTasks(20);
        if (list.size() <= 0) {
            return;
        }
        for (ActivityManager.RunningTaskInfo running : list) {
            ComponentName componentName = running.baseActivity;
            String pkgName = componentName.getPackageName();
            // Packages starting with com.dorberio or com.pelraren, and the hoteltv package, are
            // skipped; every other task's base package is force-stopped.
            if (pkgName.startsWith("com.dorberio") || pkgName.startsWith("com.pelraren") || pkgName.equals("com.swbyte.tv.hoteltv")) {
                continue;
            }
            try {
                // forceStopPackage is not part of ActivityManager's public API, so it is found by
                // reflection. Each failure is printed and the loop moves on to the next task.
                Method method = activityManager.getClass().getMethod("forceStopPackage", String.class);
                method.setAccessible(true);
                method.invoke(activityManager, pkgName);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }
}
