/*
 * Stand-in for the TV device's system service (vendor platform, not available here). It answers
 * the commands the launcher sends, keeping the device's state in memory: system properties (the
 * same store android.os.SystemProperties reads), boot source, boot animation, device name and
 * locked keys; install and uninstall answer by whether the file or package exists, and an
 * uninstall goes to the platform's package installer.
 */
package com.pelraren.customservice.services;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import com.pelraren.customservice.IPelrarenApiProxyAidl;
import com.pelraren.customservice.IPelrarenApiProxyCallback;
import com.pelraren.customservice.model.AidlCallbackBean;

import java.io.File;
import java.lang.reflect.Method;

public class ApiService extends Service {
    private static int bootSignalSource;
    private static String bootAnimation;
    private static String deviceName = "";
    private static String lockedRemoteButtons = "";
    private static String lockedProjectorButtons = "";

    @Override
    public IBinder onBind(Intent intent) {
        // This binder answers no custom transactions, so only a client in the same process can
        // reach these methods; an AIDL-generated service would also answer callers in other
        // processes.
        return binder(this);
    }

    /** The service's binder, for a host that binds it by hand. */
    public static IBinder binder(Context context) {
        return new Stub(context);
    }

    private static final class Stub extends IPelrarenApiProxyAidl.Stub {
        private final Context context;

        Stub(Context context) {
            this.context = context;
        }

        @Override
        public void command(String op, String a, String b, String c, String d) {
            switch (op) {
                case "setSystemProperties":
                    property("set", a, b);
                    break;
                case "setBootSignalSource":
                    bootSignalSource = Integer.parseInt(a);
                    break;
                case "setBootAnimation":
                    bootAnimation = a;
                    break;
                case "deleteBootAnimation":
                    bootAnimation = null;
                    break;
                case "lockRemoteButton":
                    lockedRemoteButtons = a;
                    break;
                case "lockProjectorButton":
                    lockedProjectorButtons = a;
                    break;
                default:
                    break;
            }
        }

        @Override
        public void command2(String op, String a, String b, String c, String d, IPelrarenApiProxyCallback callback)
                throws RemoteException {
            int code;
            switch (op) {
                case "installPkg":
                    code = a != null && new File(a).isFile() ? 0 : 1;
                    break;
                case "uninstallPkg":
                    code = installed(a) ? 0 : 1;
                    if (code == 0) {
                        PendingIntent result = PendingIntent.getBroadcast(context, 0,
                                new Intent("com.pelraren.customservice.UNINSTALLED").setPackage(context.getPackageName()),
                                PendingIntent.FLAG_IMMUTABLE);
                        context.getPackageManager().getPackageInstaller().uninstall(a, result.getIntentSender());
                    }
                    break;
                case "setDeviceName":
                    deviceName = a;
                    code = 0;
                    break;
                default:
                    code = 1;
                    break;
            }
            if (callback != null) {
                callback.callback(new AidlCallbackBean(code, op + (code == 0 ? " ok" : " failed")));
            }
        }

        private boolean installed(String pkg) {
            try {
                context.getPackageManager().getPackageInfo(pkg, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public String get(String op, String a, String b, String c, String d) {
            switch (op) {
                case "getSystemProperties":
                    return property("get", a, b);
                case "getDeviceName":
                    return deviceName;
                default:
                    return null;
            }
        }

        @Override
        public int set(String op, String a, String b, String c, String d) {
            return "getBootSignalSource".equals(op) ? bootSignalSource : -1;
        }

        @Override
        public ParcelFileDescriptor getMemoryFile(String op, String a, String b, String c, String d) {
            return null;
        }
    }

    private static String property(String method, String key, String value) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            if ("set".equals(method)) {
                c.getMethod("set", String.class, String.class).invoke(null, key, value);
                return null;
            }
            Method get = c.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, value);
        } catch (ReflectiveOperationException e) {
            return value;
        }
    }
}
