/*
 * Asks a server for this device's authorization status and mirrors the answer into persistent
 * system properties. checkAuth starts the flow: doCheckAuth posts the device pid, and verifyAuth
 * turns the returned status code into property writes. Code 1 clears the expiry flags. Code 2 sets
 * them. Any other code bumps a persisted counter, which shows warnings and opens an authorization
 * app from the 4th response and marks the device expired after the 10th. doCheckAuthByRd is a
 * separate path: it checks the pid against a remote list, then probes a local gateway to set
 * persist.sys.rd.auth. The static handler delays toasts.
 */
package com.dorberio.launcher.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.widget.Toast;

import com.example.utils.AppConfig;
import com.dorberio.launcher.bean.AuthData;
import com.dorberio.launcher.bean.RdAuth;
import com.dorberio.launcher.bean.RdCheck;
import com.dorberio.launcher.utils.StoreUtil;
import com.dorberio.library.utils.AppsManager;
import com.dorberio.library.utils.OkHttpClientManager;
import com.dorberio.sys.library.QnSystemInfoUtils;
import com.squareup.okhttp.Request;

public class AuthCheckPresenter {


    /**
     * Both properties hold "0" or "1". Which one verifyAuth reads as the previous result depends
     * on whether the default home app is one of the packages listed in isDorbeRioLauncher.
     */
    private static final String PROP_TIME_LIMIT_OLD = "persist.sys.pelraren.yb.auth";
    private static final String PROP_TIME_LIMIT_NEW = "persist.sys.pelraren.yb.new.auth";


    /**
     * 设备未过期
     */
    private static final int NOT_TIME_OUT = 1;
    /**
     * 设备过期
     */
    private static final int TIME_OUT = 2;
    /**
     * 设备即将过期
     */
    private static final int WILL_TIME_OUT = 3;
    /**
     * 检测次数达到该值后提示并打开授权页面
     */
    private static final int NORMAL_CHECK = 4;

    /**
     * prop检测结果正常 ， 设备在时间可用范围内
     */
    private final static String PROP_RESULT_DEVICE_NORMAL = "0";

    /**
     * prop检测结果 设备使用权限已到期
     */
    private final static String PROP_RESULT_DEVICE_TIME_OUT = "1";

    /**
     * The counter lives in persist.sys.pelraren.yb.auth.count. Each unknown-status response raises
     * it by one while it is below 10. Trace from 9: it becomes 10 and still only warns. The next
     * response finds 10, which is not below 10, so the device is marked expired.
     */
    private static final int CHECK_COUNT = 10;
    /**
     * A Handler built with no arguments binds to the Looper of the thread that first loads this
     * class, so the delayed toasts run on that thread.
     */
    private static Handler handler = new Handler();

    /**
     * The whole check is skipped when StoreUtil reports a family device.
     */
    public void checkAuth(Context context) {
        if (!StoreUtil.Companion.isFamily(context)) {
            doCheckAuth(context);
        }
    }

    private void doCheckAuth(final Context context) {
        final String pid = QnSystemInfoUtils.getPid();
        // The system pid is sent under the form field name "imei". On a network error nothing
        // happens, so the properties keep their last values.
        OkHttpClientManager.Param param = new OkHttpClientManager.Param("imei", pid);
        String url = AppConfig.baseUrl + "/fbms/projector/status";
        OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<AuthData>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(AuthData response) {
                //校验授权
                verifyAuth(context, response);
            }
        }, param);
    }

    /**
     * Returns without changes for a null response or null data. Otherwise it reads the previous
     * result with a "0" default and switches on the numeric status.
     */
    private void verifyAuth(final Context context, AuthData response) {
        if (response == null) {
            return;
        }
        final String pid = QnSystemInfoUtils.getPid();
        if (response.getData() != null) {
            int data = response.getData().getData();
            String oldAuthResult;
            // For the listed launchers the previous result comes from the new property, otherwise
            // from the old one.
            if (isDorbeRioLauncher(context)) {
                oldAuthResult = QnSystemInfoUtils.getProp(context, PROP_TIME_LIMIT_NEW, "0");
            } else {
                oldAuthResult = QnSystemInfoUtils.getProp(context, PROP_TIME_LIMIT_OLD, "0");
            }
            switch (data) {
                case NOT_TIME_OUT:
                    //未过期
                    //需要更新 authResult
                    if (PROP_RESULT_DEVICE_TIME_OUT.equals(oldAuthResult)) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(context, "已重新授权请重启机器", Toast.LENGTH_LONG).show();
                            }
                        }, 3 * 1000);
                    }
                    // Both flags are cleared and the counter is reset. setProp skips writes whose
                    // value is already stored.
                    setProp(context, PROP_TIME_LIMIT_OLD, PROP_RESULT_DEVICE_NORMAL);
                    setProp(context, PROP_TIME_LIMIT_NEW, PROP_RESULT_DEVICE_NORMAL);
                    setProp(context, "persist.sys.pelraren.yb.auth.count", "0");
                    break;
                case TIME_OUT:
                    //到期 ，设置 prop属性
                    setProp(context, PROP_TIME_LIMIT_NEW, PROP_RESULT_DEVICE_TIME_OUT);
                    if (isDorbeRioLauncher(context)) {
                        String oldResult = QnSystemInfoUtils.getProp(context, PROP_TIME_LIMIT_OLD, "0");
                        if (PROP_RESULT_DEVICE_TIME_OUT.equalsIgnoreCase(oldResult)) {
                            setProp(context, PROP_TIME_LIMIT_OLD, PROP_RESULT_DEVICE_NORMAL);
                        }
                    } else {
                        //非 dorberio 桌面 旧属性设为 1
                        setProp(context, PROP_TIME_LIMIT_OLD, PROP_RESULT_DEVICE_TIME_OUT);
                    }
                    break;
                default:
                    // Counting happens only while the previous result is "0". Once the device is
                    // marked expired, further unknown responses change nothing.
                    if (PROP_RESULT_DEVICE_NORMAL.equals(oldAuthResult)) {
                        String countStr = QnSystemInfoUtils.getProp(context, "persist.sys.pelraren.yb.auth.count", "0");
                        int count = Integer.parseInt(countStr);
                        if (count < CHECK_COUNT) {
                            count++;
                            // The counter is written directly, without the skip-if-equal helper,
                            // because its value changes on every pass.
                            QnSystemInfoUtils.setProp(context, "persist.sys.pelraren.yb.auth.count", count + "");
                            // Example: with a stored count of 3 the counter becomes 4, which
                            // reaches NORMAL_CHECK. That triggers the toast now, a repeat 3
                            // seconds later, and the authorization page.
                            if (count >= NORMAL_CHECK) {
                                Toast.makeText(context, "请联系相关工作人员后台处理，否则可能导致设备不能正常使用,当前机器串号:" + pid, Toast.LENGTH_LONG).show();
                                final Context context1 = context;
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(context1, "请联系相关工作人员后台处理，否则可能导致设备不能正常使用,当前机器串号:" + pid, Toast.LENGTH_LONG).show();
                                    }
                                }, 3000);
                                openPage(context);
                            }
                        } else {
                            // When the counter has reached CHECK_COUNT, the same flag writes as
                            // the TIME_OUT case are applied.
                            setProp(context, PROP_TIME_LIMIT_NEW, PROP_RESULT_DEVICE_TIME_OUT);
                            if (isDorbeRioLauncher(context)) {
                                String oldResult = QnSystemInfoUtils.getProp(context, PROP_TIME_LIMIT_OLD, "0");
                                if (PROP_RESULT_DEVICE_TIME_OUT.equalsIgnoreCase(oldResult)) {
                                    setProp(context, PROP_TIME_LIMIT_OLD, PROP_RESULT_DEVICE_NORMAL);
                                }
                            } else {
                                //非 dorberio 桌面 旧属性设为 1
                                setProp(context, PROP_TIME_LIMIT_OLD, PROP_RESULT_DEVICE_TIME_OUT);
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Fetches the remote authorization list. Errors are ignored and leave persist.sys.rd.auth as
     * it was.
     */
    public void doCheckAuthByRd(final Context context) {
        // 网络检测授权，在授权列表中再检测网关
        OkHttpClientManager.getAsyn("http://store.vendor.example/android-config/rd-ma-au/rd-m-auth.json", new OkHttpClientManager.ResultCallback<RdAuth>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(RdAuth response) {
                verifyRdAuth(context, response);
            }
        });
    }

    private void verifyRdAuth(final Context context, RdAuth response) {
        String pid = QnSystemInfoUtils.getPid();
        // A null response or a list without this pid sets persist.sys.rd.auth to "0" and skips the
        // gateway probe.
        if (response == null || !response.getData().contains(pid)) {
            //没有授权
            QnSystemInfoUtils.setProp(context, "persist.sys.rd.auth", "0");
            return;
        }
        doLocalCheckByRd(context);
    }

    /**
     * Probes a fixed local address. A failed request sets persist.sys.rd.auth to "1", and any
     * parsed response sets it to "0".
     */
    private void doLocalCheckByRd(final Context context) {
        QnSystemInfoUtils.getPid();
        OkHttpClientManager.getAsyn("http://192.168.10.254/check", new OkHttpClientManager.ResultCallback<RdCheck>() {
            @Override
            public void onError(Request request, Exception e) {
                QnSystemInfoUtils.setProp(context, "persist.sys.rd.auth", "1");
            }

            @Override
            public void onResponse(RdCheck response) {
                QnSystemInfoUtils.setProp(context, "persist.sys.rd.auth", "0");
            }
        });
    }

    /**
     * Starts the authorization app's main activity by explicit package and class names.
     */
    private static void openPage(Context context) {
        String pkg = "com.dorberio.qnauthapp.func.all";
        String cls = "com.dorberio.qnauthapp.func.all.activity.MainActivity";
        AppsManager.launchActivity(context, pkg, cls);
    }

    /**
     * Resolves which activity handles the HOME intent. It returns null when no activity info comes
     * back or when the resolved package is "android", meaning no default is chosen.
     */
    private static String getLauncherPackageName(Context context) {
        final Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        final ResolveInfo res = context.getPackageManager().resolveActivity(intent, 0);
        if (res.activityInfo == null) {
            // should not happen. A home is always installed, isn't it?
            return null;
        }
        if ("android".equals(res.activityInfo.packageName)) {
            // No default selected.
            return null;
        } else {
            //默认
            return res.activityInfo.packageName;
        }
    }

    /**
     * Compares the default home package, ignoring case, against five package names. A null result
     * from getLauncherPackageName matches none of them and yields false.
     */
    private static boolean isDorbeRioLauncher(Context context) {
        String launcher = getLauncherPackageName(context);
        if ("com.pelraren.launcher".equalsIgnoreCase(launcher)) {
            return true;
        } else if ("com.dorberio.launcher".equalsIgnoreCase(launcher)) {
            return true;
        } else if ("com.pelraren.home".equalsIgnoreCase(launcher)) {
            return true;
        } else if ("com.himedia.mg.launcher".equalsIgnoreCase(launcher)) {
            return true;
        } else if ("com.pelraren.business.launcher".equalsIgnoreCase(launcher)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reads the current value with a "0" default and writes only when it differs. Writing "0" to a
     * property that was never set is therefore skipped.
     */
    private void setProp(Context context, String key, String value) {
        String oldValue = QnSystemInfoUtils.getProp(context, key, "0");
        if (value.equals(oldValue)) {
            //相等无需修改
            return;
        }
        QnSystemInfoUtils.setProp(context, key, value);
    }
}
