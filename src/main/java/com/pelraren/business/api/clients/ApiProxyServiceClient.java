/*
 * Wraps a bound AIDL service in another package behind a single shared client, turning each device
 * operation into a string-named call on that service. binderAidlService must run first, and
 * callers should wait for the listener's onSuccess, because mAIDL is only assigned in
 * onServiceConnected; release unbinds and clears the state. Remote failures are handed to the
 * listener's onFailure instead of being thrown, and getters then fall back to their defaults. The
 * max-volume and USB-disk-dialog helpers are built on setSystemProperties and getSystemProperties
 * with fixed property keys.
 */
package com.pelraren.business.api.clients;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import com.pelraren.business.api.enums.EnumProjectorButton;
import com.pelraren.business.api.enums.EnumRemoteButton;
import com.pelraren.customservice.IPelrarenApiProxyAidl;
import com.pelraren.customservice.IPelrarenApiProxyCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A single-constant enum, so the connection, service proxy and listener are shared by every caller
 * in the process; a second bind replaces the stored listener.
 */
public enum ApiProxyServiceClient {
    INSTANCE;

    private static final String SERVICE_PACKAGE = "com.pelraren.customservice";
    private static final String SERVICE_NAME = SERVICE_PACKAGE+".services.ApiService";
    /**
     * Sent unchanged as the second argument of the setDeviceName command.
     */
    private static final int DEVICE_CUSTOMER_CODE = 4;

    public static final String PROPERTY_VOLUME_MAX = "persist.pelraren.max_vol";
    public static final String PROPERTY_UDISK_DIALOG = "persist.pelraren.filemanager.udisk_dialog";

    /**
     * Null before the connection completes and after release; any command made then dereferences
     * null.
     */
    private IPelrarenApiProxyAidl mAIDL;
    private IAidlConnectListener mConnectListener;
    /**
     * One connection object is reused, so the same instance can be passed to unbindService in
     * release.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mAIDL = IPelrarenApiProxyAidl.Stub.asInterface(service);
            if (mConnectListener != null) {
                mConnectListener.onSuccess();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            if (mConnectListener != null) {
                mConnectListener.onFailure(new RemoteException("ServiceDisconnected,"+name.toString()));
            }
        }
    };

    /**
     * The boolean only says whether Android accepted the bind request; readiness is signalled
     * later through onSuccess. BIND_AUTO_CREATE starts the service if it is not running.
     */
    public boolean binderAidlService(Context context, IAidlConnectListener listener) {
        mConnectListener = listener;
        Intent aidlService = new Intent();
        aidlService.setComponent(new ComponentName(SERVICE_PACKAGE, SERVICE_NAME));
        return context.bindService(aidlService, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Android expects the same Context that was used to bind here. Clearing the listener
     * afterwards means later failures are no longer reported.
     */
    public void release(Context context) {
        context.unbindService(mServiceConnection);
        mAIDL = null;
        mConnectListener = null;
    }

    /**
     * 安装包
     * @param filePath 文件路径
     * @param callback 结果回调
     */
    public void silentInstallPackage(String filePath, IPelrarenApiProxyCallback callback) {
        try {
            // The install outcome arrives asynchronously through the callback, not through this
            // method's return.
            mAIDL.command2("installPkg", filePath, null, null, null, callback);
        } catch (RemoteException e) {
            throwRemoteException(e);
        }
    }

    /**
     * 卸载包
     * @param packageName 包名
     * @param callback 结果回调
     */
    public void silentUninstallPackage(String packageName, IPelrarenApiProxyCallback callback) {
        try {
            mAIDL.command2("uninstallPkg", packageName, null, null, null, callback);
        } catch (RemoteException e) {
            throwRemoteException(e);
        }
    }

    /**
     * 重启系统
     */
    public void reboot() {
        try {
            mAIDL.command("reboot", null, null, null, null);
        } catch (RemoteException e) {
            throwRemoteException(e);
        }
    }

    /**
     * 锁定遥控器指定按键
     * @param buttons 按键列表
     */
    public void lockRemoteButton(EnumRemoteButton... buttons) {
        // A null array is ignored, but an empty array still sends an empty string.
        if (buttons == null) {
            return;
        }
        // Joins key codes with a trailing comma: codes 1 and 2 become "1,2,".
        StringBuilder buttonCodes = new StringBuilder();
        for (EnumRemoteButton button : buttons) {
            buttonCodes.append(button.getKeyCode()).append(",");
        }
        try {
            mAIDL.command("lockRemoteButton", buttonCodes.toString(), null, null, null);
        } catch (RemoteException e) {
            throwRemoteException(e);
        }
    }

    /**
     * 锁定投影仪指定按键
     * @param buttons 按键列表
     */
    public void lockProjectorButton(EnumProjectorButton... buttons) {
        if (buttons == null) {
            return;
        }
        StringBuilder buttonCodes = new StringBuilder();
        for (EnumProjectorButton button : buttons) {
            buttonCodes.append(button.getKeyCode()).append(",");
        }
        try {
            mAIDL.command("lockProjectorButton", buttonCodes.toString(), null, null, null);
        } catch (RemoteException e) {
            throwRemoteException(e);
        }
    }

    /**
     * 获取设备名称
     */
    public String getDeviceName() {
        // Stays "" if the remote call fails.
        String name = "";
        try {
            name = mAIDL.get("getDeviceName", null, null, null, null);
        } catch (RemoteException e) {
            throwRemoteException(e);
        }
        return name;
    }

    /**
     * 设置设备名称
     * @param name 新的名称
     */
    public void setDeviceName(String name) {
        try {
            mAIDL.command2("setDeviceName", name, String.valueOf(DEVICE_CUSTOMER_CODE), null, null, null);
        } catch (RemoteException e) {
            throwRemoteException(e);
        }
    }

    /**
     * 设置系统属性
     * @param key 属性
     * @param value 数值
     */
    public void setSystemProperties(String key, String value) {
        try {
            mAIDL.command("setSystemProperties", key, value, null, null);
        } catch (RemoteException e) {
            throwRemoteException(e);
        }
    }

    /**
     * 获取系统属性
     * @param key 属性
     * @param defValue 默认值
     */
    public String getSystemProperties(String key, String defValue) {
        // Returns defValue on failure; otherwise whatever the service returns.
        String value = defValue;
        try {
            value = mAIDL.get("getSystemProperties", key, defValue, null, null);
        } catch (RemoteException e) {
            throwRemoteException(e);
        }
        return value;
    }

    /**
     * Passes width and height as decimal strings and receives image bytes through a file
     * descriptor. It returns null if no descriptor comes back, if reading fails, or if
     * BitmapFactory cannot decode the bytes.
     */
    public Bitmap getScreenshotBitmap(int width, int height) {
        ParcelFileDescriptor descriptor = null;
        InputStream inputStream = null;
        try {
            String[] args = new String[]{String.valueOf(width), String.valueOf(height)};
            descriptor = mAIDL.getMemoryFile("getScreenshot", args[0], args[1], null, null);
            if (descriptor == null) {
                return null;
            }

            inputStream = new ParcelFileDescriptor.AutoCloseInputStream(descriptor);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

            // Copies the stream into memory in 512-byte chunks, so the whole encoded image is held
            // before decoding.
            byte[] buffer = new byte[512];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            outputStream.close();
            inputStream.close();

            return BitmapFactory.decodeByteArray(outputStream.toByteArray(), 0, outputStream.size());

        } catch (RemoteException e) {
            throwRemoteException(e);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes the stream again on every path, covering exceptions thrown mid-read; closing
            // it a second time has no further effect.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        return null;
    }

    /**
     * Forwards the error to the listener only; nothing propagates to the caller, which then
     * returns its default value.
     */
    private void throwRemoteException(RemoteException e) {
        if (mConnectListener != null) {
            mConnectListener.onFailure(e);
        }
    }

    public static interface IAidlConnectListener {
        void onSuccess();
        void onFailure(RemoteException e);
    }

    public void setMaxVolume(int maxVolume) {
        // Values outside 0–100 are dropped silently: 150 changes nothing, and 0 and 100 are
        // accepted.
        if (maxVolume < 0 || maxVolume > 100) {
            return;
        }
        setSystemProperties(PROPERTY_VOLUME_MAX, String.valueOf(maxVolume));
    }

    public int getMaxVolume() {
        int maxVolume = 100;
        try {
            // Falls back to 100 when the property is missing, non-numeric, or comes back null,
            // because parseInt throws NumberFormatException in each case.
            maxVolume = Integer.parseInt(getSystemProperties(PROPERTY_VOLUME_MAX, "100"));
        } catch(NumberFormatException ignored) {}

        return maxVolume;
    }

    //Enable the udisk dialog
    public void setUDiskDialogEnable(boolean enable) {
        setSystemProperties(PROPERTY_UDISK_DIALOG, String.valueOf(enable));
    }

    //Check if the udisk dialog is enabled
    public boolean isUDiskDialogEnable() {
        // A missing property reads as enabled; any stored value other than "true"
        // (case-insensitive) reads as false.
        return Boolean.parseBoolean(getSystemProperties(PROPERTY_UDISK_DIALOG, "true"));
    }

    public void setBootSignalSource(int source) {
        try {
            // The source number is sent as its decimal string.
            mAIDL.command("setBootSignalSource", String.valueOf(source), null, null, null);
        } catch (RemoteException e) {
            throwRemoteException(e);
        }
    }

    public void setBootAnimation(String path) {
        try {
            mAIDL.command("setBootAnimation", path, null, null, null);
        } catch (RemoteException e) {
            throwRemoteException(e);
        }
    }

    public void deleteBootAnimation(String path) {
        try {
            mAIDL.command("deleteBootAnimation", path, null, null, null);
        } catch (RemoteException e) {
            throwRemoteException(e);
        }
    }

    public int getBootSignalSource() {
        int source = 0;
        try {
            // Read through the interface's set call, which returns an int; 0 is returned when the
            // call fails.
            source = mAIDL.set("getBootSignalSource", null, null, null, null);
        } catch (RemoteException e) {
            throwRemoteException(e);
        }
        return source;
    }

}
