/*
 * Static facade over a projector device API that an app calls to read hardware state and change
 * system settings. initService binds a proxy service asynchronously, and the shared isInitSuccess
 * flag then gates most methods that use the ApiProxyServiceClient singleton; until a bind succeeds
 * they do nothing or return a fixed default. Queries on NewPelrarenDeviceClient (zoom, keystone,
 * MAC, direct boot, signal list) build a fresh client per call and skip that flag. File work
 * (silent install, boot animation, OTA) runs shell commands through ShellUtils with paths wrapped
 * by shellQuote, and the long steps run on new threads from the default thread factory.
 */
package com.dorberio.sys.library;

import android.content.Context;
import android.os.Build;
import android.os.RecoverySystem;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.dorberio.library.utils.PropertyUtil;
import com.dorberio.library.utils.ShellUtils;
import com.pelraren.business.api.beans.SystemGlobalInfo;
import com.pelraren.business.api.clients.ApiProxyServiceClient;
import com.pelraren.business.api.clients.NewPelrarenDeviceClient;
import com.pelraren.business.api.enums.EnumProjectorButton;
import com.pelraren.business.api.hardwares.FanAndTemperatureManager;
import com.pelraren.customservice.IPelrarenApiProxyCallback;
import com.pelraren.customservice.model.AidlCallbackBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.Executors;

public class QnSystemInfoUtils {

    /**
     * Result hook for silentInstall and silentUninstall: success when the service reports code 0,
     * failure for any other code.
     */
    public interface InstallResultCallback {
        void success();
        void failure();
    }

    /**
     * Set true only in the onSuccess of the bind listeners in initService and getBootInputSource,
     * and set false in their onFailure handlers. Most proxy calls below read it first and do
     * nothing when it is false.
     */
    private static boolean isInitSuccess = false;

    /**
     * Binding is asynchronous, so isInitSuccess is still false when this returns. Once a bind has
     * succeeded, later calls return at once; calls made before that start another bind.
     */
    public static void initService(Context context) {
        if (isInitSuccess) {
            return;
        }
        Log.d("QnSystemInfoUtils","start bind pelraren interface service");
        ApiProxyServiceClient.INSTANCE.binderAidlService(context, new ApiProxyServiceClient.IAidlConnectListener() {
            @Override
            public void onSuccess() {
                isInitSuccess = true;
                Log.d("QnSystemInfoUtils","bind service success");
                // Runs only after a successful bind: if the device reports the boot wizard flag as
                // set, it is cleared. Each step builds its own client instance.
                if (new NewPelrarenDeviceClient().getBootWizard()){
                    new NewPelrarenDeviceClient().setBootWizard(false);
                }
            }

            @Override
            public void onFailure(RemoteException e) {
                isInitSuccess = false;
                Log.d("QnSystemInfoUtils","bind service failed: " + e.toString());
            }
        });

    }

    /**
     * Releases only when a bind has succeeded. isInitSuccess stays true afterwards, so a later
     * initService call returns early without rebinding.
     */
    public static void releaseService(Context context) {
        if (!isInitSuccess)return;
        ApiProxyServiceClient.INSTANCE.release(context);
    }

    public static String getPid(){
        return new NewPelrarenDeviceClient().getMachineId();
    }

    /**
     * The context argument is unused; the value comes from PropertyUtil, and defVal is passed
     * through as the fallback.
     */
    public static String getProp(Context context, String key, String defVal) {
        return PropertyUtil.getProperty(key,defVal);
    }

    public static void setProp(Context context, String key, String val) {
        PropertyUtil.setProperty(key,val);
    }

    /**
     * Cached temperature. It holds 46 until the refresh listener first fires, and after that it
     * holds the listener's second argument.
     */
    static float temp = 46;
    /**
     * 获取主板温度
     *
     * @return
     */
    public static float getTemp() {
        // The first call only registers the listener, so it returns the cached value (46 at
        // startup); later readings arrive through the callback.
        getDeviceTempture();
        return temp;
    }
    private static boolean tempListenerRegistered = false;
    /**
     * Synchronized, and the flag is set before registering, so concurrent first callers register
     * exactly one listener and every later call just returns the cache.
     */
    private static synchronized float getDeviceTempture() {
        if (tempListenerRegistered) {
            return temp;
        }
        tempListenerRegistered = true;
        FanAndTemperatureManager.INSTANCE.registerTemperatureRefreshListener(new FanAndTemperatureManager.ITemperatureRefreshListener() {
            @Override
            public void onRefresh(int i, int i1) {
                // Only the second callback argument is stored; the first is ignored.
                temp = i1;
            }
        });
        return temp;
    }
    /**
     * 获取风扇转速
     *
     * @return
     */
    public static int getFanSpeed(Context context) {
        return FanAndTemperatureManager.INSTANCE.getWindSpeedLevel();
    }

    /**
     * 获取镜头位置
     */
    public static String getFocus() {
        NewPelrarenDeviceClient client = new NewPelrarenDeviceClient();
        int hZoom = client.getHorizontalZoomValue();
        int vZoom = client.getVerticalZoomValue();
        int zoom = client.getZoomValue();
        // Joined as "zoom,horizontal,vertical": zoom 10, horizontal 2, vertical -1 gives
        // "10,2,-1".
        return zoom + "," + hZoom + "," + vZoom;
    }

    /**
     * 获取校正坐标
     */
    public static int[] getPoint(Context context) {
        // Each comma-separated field fills one of eight slots in order; missing trailing slots
        // stay 0. For "5,5,0,0,0,0,0,0" the result is {5,5,0,0,0,0,0,0}. A field that is not an
        // integer, including an empty string, makes parseInt throw, and more than eight fields
        // overrun the array.
        String[] strings = new NewPelrarenDeviceClient().getCorrectKeyStone().split(",");

        int[] points = {0, 0, 0, 0, 0, 0, 0, 0};
        for (int i = 0; i < strings.length; i++) {
            points[i] = Integer.parseInt(strings[i]);
        }
        return points;
    }

    /**
     * Despite the name, it returns nothing and only logs the boot source when the service is
     * bound.
     */
    public static void getBootSource(Context context) {
        if (!isInitSuccess)return;
        int ss = ApiProxyServiceClient.INSTANCE.getBootSignalSource();
        Log.d("QnSystem", "getBootSource: " + ss);
    }
    /**
     * 获取当前系统版本
     *
     * @return *
     */
    public static String getTvAndroidVersion() {

        // Returns the same Build.VERSION.RELEASE string as getBuildStr.
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取系统信息
     * @return
     */
    public static String getBuildStr() {
        return Build.VERSION.RELEASE;
    }


    /**
     * 获取wifi的mac地址
     */
    public static String getWirelessMacAddress(Context context) {

        return new NewPelrarenDeviceClient().getWeirdnessMac(context);
    }

    /**
     * 获取当前ip地址
     *
     * @return
     */
    public static String getHostIP() {
        return getHostIP1();
    }

    /**
     * 获取系统版本
     *
     * @return
     */
    public static String getTvSystemVersion() {
        // The build's incremental version, upper-cased.
        return Build.VERSION.INCREMENTAL.toUpperCase();
    }


    /**
     * 获取有线mac地址
     */
    public static String getWireMacAddress(Context context) {
        // Always reads the eth0 interface.
        return getMacAddr("eth0");
    }

    /**
     * Returns "" when the interface does not exist, has no hardware address, or lookup throws
     * SocketException. Otherwise bytes become two-digit upper-case hex joined by colons: {0x0a,
     * 0x1b, 0xff} gives "0A:1B:FF".
     */
    public static String getMacAddr(String interfaceName) {
        String macSerial = "";
        try {
            NetworkInterface item = NetworkInterface.getByName(interfaceName);
            StringBuffer stringBuffer = new StringBuffer();
            byte[] bytes = item == null ? null : item.getHardwareAddress();
            if (bytes == null) {
                return macSerial;
            }
            for ( int i = 0; i < bytes.length; i++) {
                // Masking with 0xFF treats the byte as unsigned: byte -1 becomes "ff" rather than
                // "ffffffff".
                String str = Integer.toHexString(bytes[i] & 0xFF);
                if (i != 0){
                    stringBuffer.append(':');
                }
                // toHexString drops leading zeros, so 0x0a gives "a" and is padded to "0a".
                if (str.length() == 1) {
                    str = '0' + str;
                }
                stringBuffer.append(str);
            }
            macSerial = stringBuffer.toString().toUpperCase();
        }catch (SocketException e) {
            e.printStackTrace();
        }
        return macSerial;
    }



    /**
     * 静默安装
     *
     * @param context
     * @param filePath
     */
    public static void silentInstall(Context context, String filePath, InstallResultCallback callback) {
        Log.d("QnSystemInfoUtils", "into method: ");
        // When the service is not bound or the path is empty, it returns without calling the
        // callback, so the caller gets no result at all.
        if (!isInitSuccess) return;
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        File file = new File(filePath);
        // Opens the file's permissions to everyone before the service is given the path; the path
        // is single-quoted for the shell. A missing file skips the chmod and is still passed on.
        if (file.exists()) {
            ShellUtils.execCommand(new String[]{"chmod 777 " + shellQuote(file.getAbsolutePath())}, false);
        }

        // The result arrives later on the binder callback, not on the calling thread. A null
        // result bean is ignored, and a null callback is allowed here.
        ApiProxyServiceClient.INSTANCE.silentInstallPackage(filePath, new IPelrarenApiProxyCallback.Stub() {
            @Override
            public void callback(AidlCallbackBean aidlCallbackBean) {
                if (aidlCallbackBean != null) {
                    Log.d("QnSystemInfoUtils", "install res: " + aidlCallbackBean.getResult());
                    if (callback != null) {
                        if (aidlCallbackBean.getCode() == 0) {
                            callback.success();
                        } else {
                            callback.failure();
                        }
                    }
                }
            }
        });
    }

    /**
     * 卸载应用
     *
     * @param context
     * @param packageName
     */
    public static void silentUninstall(Context context, String packageName, InstallResultCallback callback) {
        // The callback is called without a null check in the result handler, so callers must pass
        // one.
        if (!isInitSuccess) return;
        Log.d("QnSystemInfoUtils", "uninstall bind success: ");
        ApiProxyServiceClient.INSTANCE.silentUninstallPackage(packageName, new IPelrarenApiProxyCallback.Stub() {
            @Override
            public void callback(AidlCallbackBean aidlCallbackBean) {
                if (aidlCallbackBean != null) {
                    Log.d("QnSystemInfoUtils", "uninstall res: " + aidlCallbackBean.getResult());
                    if (aidlCallbackBean.getCode() == 0) {
                        callback.success();
                    } else {
                        callback.failure();
                    }
                }
            }
        });
    }

    /**
     * 直接开机关闭时返回true
     * @return
     */
    public static boolean isPowerOn() {
        // Inverts the device's direct-boot flag: returns true when direct boot is off. The flag is
        // read twice, once for the log and once for the result.
        Log.d("QnSystem","is power on: " + !new NewPelrarenDeviceClient().isDirectBoot());
        return !new NewPelrarenDeviceClient().isDirectBoot();
    }

    /**
     * 设置直接开机，isOpen为true时关闭直接开机
     *
     * @param isOpen
     */
    public static void setPowerOn(final boolean isOpen) {
        Log.d("QnSystem","set power on mode : " + isOpen);
        // Also inverted: isOpen true turns direct boot off, and false turns it on.
        new NewPelrarenDeviceClient().setDirectBoot(!isOpen);
    }

    /**
     * 获取IP地址
     *
     * @return
     */
    private static String getHostIP1() {
        String hostIp = null;
        try {
            Enumeration nis = NetworkInterface.getNetworkInterfaces();
            InetAddress ia;
            while (nis.hasMoreElements()) {
                NetworkInterface ni = (NetworkInterface) nis.nextElement();
                Enumeration<InetAddress> ias = ni.getInetAddresses();
                while (ias.hasMoreElements()) {
                    ia = ias.nextElement();
                    // IPv6 addresses are skipped, so only IPv4 addresses can be returned.
                    if (ia instanceof Inet6Address) {
                        continue;// skip ipv6
                    }
                    String ip = ia.getHostAddress();

                    // 过滤掉127.0.0.1
                    if (!"127.0.0.1".equals(ip)) {
                        hostIp = ia.getHostAddress();
                        break;
                    }
                }
            }
        } catch (SocketException e) {
            Log.i("netlog", "SocketException");
            e.printStackTrace();
        }
        return hostIp;
    }

    /**
     * 灯泡开关，false为灭，true为亮
     * @param b
     */
    public static void setLedStatus(boolean b) {
        Log.d("Qnsysteminfo", "set led status: " + b);
        // Passes the flag directly to setDLPState: true lights the lamp, false turns it off.
        new NewPelrarenDeviceClient().setDLPState(b);
    }

    /**
     * Switches to the first signal whose name equals sourceName exactly (case-sensitive). It does
     * nothing when the list is null, empty, or has no match.
     */
    public static void changeSource(Context context, String sourceName) {
        List<SystemGlobalInfo.SignalBean> list = new NewPelrarenDeviceClient().getSignalList(context);
        if (list != null && list.size() > 0) {
            for (SystemGlobalInfo.SignalBean bean : list) {
                if (sourceName.equals(bean.getName())) {
                    new NewPelrarenDeviceClient().switchToSignalSource(context, bean);
                    return;
                }
            }
        }
    }


    /**
     * 设置开机动画
     * @param path 动画文件
     * @param isVideo 是否视频
     */
    public static void setBootAnimation(Context context, final String path, boolean isVideo) {
        // When not bound, it only starts a bind and returns without applying anything, so the
        // caller must call again after the bind completes.
        if (!isInitSuccess) {
            Log.d("QnSystem","init service: false");
            initService(context);
            return;
        }

        Log.d("QnSystem","path: " + path);
        File file = new File(path);
        if (!file.exists()) {
            return;
        }

        if (isVideo) {
            // Video input on this product is unzipped here and handed to the proxy service. Other
            // products go to setM8BootAnimation, which copies files and sets a mode property
            // instead.
            if (android.os.Build.PRODUCT.equals("Product_mh1")) {
                Executors.defaultThreadFactory().newThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Extraction goes into a "ziptarget" folder next to the archive,
                            // created if absent.
                            File targetFile = new File(file.getParentFile(), "ziptarget");
                            if (!targetFile.exists()) {
                                boolean res = targetFile.mkdirs();
                                Log.d("QnSystem", "un zip res: " + res);
                            }

                            // 解压文件到一个新的文件夹
                            ZipUtils.unzip(path, targetFile.getAbsolutePath());
                            Log.d("QnSystem","file un zip end");
                            // 从这个文件夹里面找到视频文件
                            File[] listFiles = targetFile.listFiles();
                            // Only top-level entries are scanned, and only a file named exactly
                            // bootvideo.mp4 is used. If listFiles returns null, the loop throws
                            // and the catch below logs it.
                            for (File f : listFiles) {
                                if (f.getName().endsWith("mp4") && f.getName().equals("bootvideo.mp4")) {
                                    // 找到指定命名的视频文件bootvideo.mp4，重命名为bootvideo_qingning.mp4
                                    File destFile = new File(f.getParent(), "bootvideo_qingning.mp4");
                                    // The video is renamed in place to bootvideo_qingning.mp4 and
                                    // passed to the service only if the rename succeeds.
                                    boolean res = f.renameTo(destFile);
                                    if (res) {
                                        Log.d("QnSystem", "video path: " + destFile.getAbsolutePath());
                                        ApiProxyServiceClient.INSTANCE.setBootAnimation(destFile.getAbsolutePath());
                                    }
                                }
                            }
                            //最后删除解压出来的文件
                            ShellUtils.execCommand(new String[]{"su", "rm -rf "
                                    + shellQuote(targetFile.getAbsolutePath())}, false);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.d("QnSystem","exception: " + e.toString());
                        }
                    }
                }).start();
            } else {
                setM8BootAnimation(context, path, true);
            }
        } else {
            // 复制为两个开机动画文件并逐个设置为开机动画
            setProp(context, "persist.sys.STARTMODE", "0");
            ShellUtils.execCommand("chmod 777 " + shellQuote(path), false);
            // Two copies of the same archive are made next to the source, suffixed 1 and 0. Old
            // copies are deleted first so the copy writes fresh files.
            File destFile1 = new File(file.getParentFile().getAbsolutePath() + File.separator + "bootanimation1_qingning.zip");
            File destFile0 = new File(file.getParentFile().getAbsolutePath() + File.separator + "bootanimation0_qingning.zip");
            if (destFile1.exists()) {
                destFile1.delete();
            }
            if (destFile0.exists()) {
                destFile0.delete();
            }

            // Any video at this fixed path is deleted; the file is chmod-ed first whether it
            // exists or not.
            File video = new File("/data/local/bootvideo_qingning.mp4");
            ShellUtils.execCommand("chmod 777 " + video.getAbsolutePath(), false);
            if (video.exists()) {
                Log.d("QnSystem","video file exist");
                video.delete();
            }else{
                Log.d("QnSystem","video file is not exist");
            }

            // Both copies come from the same source. Each is passed to the service only if its own
            // copy succeeded, copy 1 before copy 0, and the log reports only the first result.
            boolean res = copyFile(file.getAbsolutePath(), destFile1.getAbsolutePath());
            boolean res2 = copyFile(file.getAbsolutePath(), destFile0.getAbsolutePath());
            Log.d("QnSystem", "rename res: " + res + ">>dest: " + destFile1.getAbsolutePath());
            if (res) {
                ApiProxyServiceClient.INSTANCE.setBootAnimation(destFile1.getAbsolutePath());
            }
            if (res2) {
                ApiProxyServiceClient.INSTANCE.setBootAnimation(destFile0.getAbsolutePath());
            }
        }
    }
    /*
     * 手动设置M8的开机动画
     */
    private static void setM8BootAnimation(Context context, final String path, final boolean isVideo) {
        // The only caller passes isVideo true, so the mode written below is "3" on that path. A
        // missing archive returns before any thread starts.
        Log.d("oemBootAnimation", "path: " + path);
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        Log.d("oemBootAnimation", "file exist " + " is video " + isVideo);
        Executors.defaultThreadFactory().newThread(new Runnable() {
            @Override
            public void run() {
                try {
                    File targetFile = new File(file.getParentFile(), "ziptarget");
                    if (!targetFile.exists()) {
                        boolean res = targetFile.mkdirs();
                        Log.d("oemBootAnimation", "un zip res: " + res);
                    }

                    // 解压文件到一个新的文件夹
                    ZipUtils.unzip(path, targetFile.getAbsolutePath());
                    Log.d("oemBootAnimation","file un zip end");
                    // 将解压后的文件夹和里面的文件，拷贝到指定目录
                    File[] listFiles = targetFile.listFiles();
                    // Each top-level entry is copied with gmsu: .ini files go to /data,
                    // directories are copied recursively to /data/local, and other files go to
                    // /data/local.
                    for (File f : listFiles) {
                        if (f.getAbsolutePath().endsWith("ini")) {
                            ShellUtils.execCommand(new String[]{ "gmsu", "cp " + shellQuote(f.getAbsolutePath()) + " /data"}, false);
                            // The chmod targets the fixed name /data/bootanimation.ini, whatever
                            // the copied .ini file was called.
                            ShellUtils.execCommand("chmod 777 /data/bootanimation.ini",false);
                        } else if (f.isDirectory()) {
                            Log.d("oemBootAnimation","cp dir: " + f.getAbsolutePath());
                            ShellUtils.execCommand(new String[]{ "gmsu", "cp -r " + shellQuote(f.getAbsolutePath()) + " /data/local"}, false);
                        } else {
                            Log.d("oemBootAnimation", "cp file: " + f.getAbsolutePath());
                            ShellUtils.execCommand(new String[]{ "gmsu", "cp " + shellQuote(f.getAbsolutePath()) + " /data/local"}, false);
                        }
                    }

                    Log.d("oemBootAnimation","cp file end");
                    // 设置开机动画mode:（0为本地开机动画，3位视频开机动画）
                    if(isVideo){
                        setProp(context, "persist.sys.STARTMODE", "3");
                    }else{
                        setProp(context, "persist.sys.STARTMODE", "0");
                    }

                    // 将解压文件的目录也删除
                    ShellUtils.execCommand(new String[]{"gmsu", "rm -rf "
                            + shellQuote(targetFile.getAbsolutePath())}, false);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("oemBootAnimation","exception: " + e.toString());
                }
            }
        }).start();
    }

    /**
     * 设置Ota更新
     *
     * @param context
     * @param filePath
     */
    public static void InstallOta(Context context, String filePath) {

        // A missing file returns without starting a thread. This path does not check
        // isInitSuccess, because it uses no proxy call.
        File file = new File(filePath);
        if (file.exists()) {
            String fileName = file.getName();
            Executors.defaultThreadFactory().newThread(new Runnable() {
                @Override
                public void run() {
                    Log.d("QnSystemInfo", "saved path:>>  " + filePath);
                    // The package is copied into /cache with gmsu and then looked up there by its
                    // original file name. If the copy did not produce that file, nothing else
                    // happens.
                    ShellUtils.execCommand(new String[]{"gmsu", "cp " + shellQuote(filePath) + " /cache"}, false);
                    File renamePath = new File("/cache/" + fileName);
                    Log.d("QnSystemInfo", "rename path: " + renamePath.getAbsolutePath());
                    if (renamePath.exists()) {
                        Log.d("QnSystemInfo", "rename path: is exist");
                        try {
                            // RecoverySystem.installPackage reboots into recovery to install. The
                            // shell reboot runs only if that call returns, and an IOException
                            // skips both.
                            RecoverySystem.installPackage(context, renamePath);
                            ShellUtils.execCommand("reboot", false);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }).start();
        }
    }

    /**
     * 获取最大音量，服务未连接时返回100
     */
    public static int getMaxVolume() {
        // Returns 100 while the service is not bound.
        if (!isInitSuccess) return 100;
        return ApiProxyServiceClient.INSTANCE.getMaxVolume();
    }

    /**
     * 设置系统音量增益
     *
     * @param value
     */
    public static void setMaxVolume(int value) {
        // Ignored while the service is not bound.
        if (!isInitSuccess) return;
        ApiProxyServiceClient.INSTANCE.setMaxVolume(value);
    }

    /**
     * 获取支持的hdmi输入源
     * @return
     */
    public static List<String> getHdmi(Context context) {
        Log.d("QnSystemInfoUtils","get hdmi name: ");
        List<String> hdmiList = new ArrayList<>();
        List<SystemGlobalInfo.SignalBean> list = new NewPelrarenDeviceClient().getSignalList(context);
        // The signal list is iterated without a null check. Names match case-insensitively, so
        // "Hdmi1" is kept because "HDMI1" contains "HDMI".
        for (SystemGlobalInfo.SignalBean bean : list){
            Log.d("QnSystemInfoUtils","hdmi name: " + bean.getName());
            if (bean.getName().toUpperCase().contains("HDMI")) {
                hdmiList.add(bean.getName());
            }

        }
        return hdmiList;
    }

    public static boolean isPelrarenSoundMode() {
        // Always false.
        return false;
    }


    /**
     * 复制文件
     *
     * @param oldname 源文件路径名称
     * @param dest 目标路径名称
     * @return
     */
    private static boolean copyFile(String oldname, String dest) {
        // Returns false if the source is missing, not a regular file, unreadable, or if any
        // exception occurs while copying; an existing destination is overwritten. Data moves in
        // 1024-byte chunks, and try-with-resources closes both streams even on failure.
        try {
            File oldFile = new File(oldname);
            if (!oldFile.exists()) {
                Log.e("--Method--", "copyFile:  oldFile not exist.");
                return false;
            } else if (!oldFile.isFile()) {
                Log.e("--Method--", "copyFile:  oldFile not file.");
                return false;
            } else if (!oldFile.canRead()) {
                Log.e("--Method--", "copyFile:  oldFile cannot read.");
                return false;
            }
            try (FileInputStream fosfrom = new FileInputStream(oldname);
                 FileOutputStream fosto = new FileOutputStream(dest)) {
                byte bt[] = new byte[1024];
                int c;
                while ((c = fosfrom.read(bt)) != -1) {
                    fosto.write(bt, 0, c);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
        return true;
    }

    public static void lockMusicButton() {
        // The log line is written before the bound check, so it appears even when no lock is sent.
        Log.d("Qnsystem","按键锁定");
        if (!isInitSuccess)return;
        ApiProxyServiceClient.INSTANCE.lockProjectorButton(EnumProjectorButton.SOUNDER_HW_MUSIC_KEY);
    }

    /**
     * 开机源
     * @param context
     * @param callback
     */
    public static void getBootInputSource(Context context, BootSourceCallback callback) {
        // The callback receives the boot source as a decimal string, e.g. 2 becomes "2", or "" if
        // the bind fails or the query throws. When not bound, the query runs inside the bind
        // success handler, which also sets isInitSuccess.
        if (!isInitSuccess) {
            ApiProxyServiceClient.INSTANCE.binderAidlService(context, new ApiProxyServiceClient.IAidlConnectListener() {
                @Override
                public void onSuccess() {
                    isInitSuccess = true;
                    try {
                        int type = ApiProxyServiceClient.INSTANCE.getBootSignalSource();
                        Log.d("QnSystemsss","get boot source  " + type);
                        callback.onResult(String.valueOf(type));
                    } catch (Exception r) {
                        r.printStackTrace();
                        callback.onResult("");
                    }

                }

                @Override
                public void onFailure(RemoteException e) {
                    isInitSuccess = false;
                    callback.onResult("");
                    Log.d("QnSystemInfoUtils","bind service failed: " + e.toString());
                }
            });
        }else{
            try {
                int type = ApiProxyServiceClient.INSTANCE.getBootSignalSource();
                Log.d("QnSystem","get boot source  " + type);
                callback.onResult(String.valueOf(type));
            } catch (Exception r) {
                r.printStackTrace();
                callback.onResult("");
            }
        }
    }
    /**
     * An empty or non-numeric source sets boot source 0: "3" sets 3, and "abc" sets 0 after
     * logging the parse error. This bind path does not set isInitSuccess, so each call made while
     * unbound binds again; a bind failure is only logged.
     */
    public static void setBootInputSource(Context context, final String source) {
        if (!isInitSuccess) {
            ApiProxyServiceClient.INSTANCE.binderAidlService(context, new ApiProxyServiceClient.IAidlConnectListener() {
                @Override
                public void onSuccess() {
                    if (TextUtils.isEmpty(source)) {
                        ApiProxyServiceClient.INSTANCE.setBootSignalSource(0);
                    }else {
                        try {
                            int type = Integer.parseInt(source);
                            ApiProxyServiceClient.INSTANCE.setBootSignalSource(type);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ApiProxyServiceClient.INSTANCE.setBootSignalSource(0);
                        }
                    }

                }

                @Override
                public void onFailure(RemoteException e) {
                    Log.d("QnSystem","set boot signal source: failure ");
                }
            });
        }else {
            if (TextUtils.isEmpty(source)) {
                ApiProxyServiceClient.INSTANCE.setBootSignalSource(0);
            }else {
                try {
                    int type = Integer.parseInt(source);
                    ApiProxyServiceClient.INSTANCE.setBootSignalSource(type);
                } catch (Exception e) {
                    e.printStackTrace();
                    ApiProxyServiceClient.INSTANCE.setBootSignalSource(0);
                }
            }
        }
    }


    /**
     * 开关红外
     * @param open
     */
    public static void switchInfrared(boolean open) {

    }

    /**
     * Always true.
     */
    public static boolean isInfraredOn() {
        return true;
    }

    /**
     * 显示/隐藏 系统mount usb弹窗
     * @param context
     * @param show
     */
    public static void showUsbDialog(Context context, boolean show) {
        // Ignored while the service is not bound.
        if (!isInitSuccess)return;
        Log.d("QnSystem", "set show : " + show);
        ApiProxyServiceClient.INSTANCE.setUDiskDialogEnable(show);
    }
    public static boolean isShowUsbDialog(Context context) {
        // Reports true while the service is not bound.
        if (!isInitSuccess) return true;
        return ApiProxyServiceClient.INSTANCE.isUDiskDialogEnable();
    }
    /**
     * Delivers getBootInputSource's result as a string; it is empty on failure.
     */
    public interface BootSourceCallback {
        void onResult(String type);
    }
    /**
     * No-op.
     */
    public static void setTvCommand(String s,int i) {

    }
    /**
     * No-op.
     */
    public static void setEnvironment(String s,String s1) {

    }
    public static String getEnvironment(String s,String s1) {

        // Always returns "", whatever the arguments.
        return "";
    }
    /**
     * No-op.
     */
    public static void deleteBootAnimationVersion(String a) {

    }

    /**
     * Wraps the string in single quotes and turns each embedded quote into '\'' (close quote,
     * escaped quote, reopen), so the shell reads it as one literal word: a'b becomes 'a'\''b'.
     */
    private static String shellQuote(String s) {
        return "'" + s.replace("'", "'\\''") + "'";
    }
}
