/*
 * Checks, one minute after delayRequest is called, whether this device's lease has ended, and
 * records whether it is a leased device. delayRequest stores the context in mContext and schedules
 * a network check. On a connection, the device pid is posted to the lease status endpoint, and the
 * reply's code and data array set the "is_lease_device" preference. A lease-expired code also
 * opens a blocking system dialog showing the pid. A failed network check, request error or
 * unparseable reply falls back to the stored flag, and showNetErrorDialog is called only when the
 * device was last known to be leased.
 */
package com.dorberio.launcher.presenter;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.utils.AppConfig;
import com.example.utils.NetworkConnect;
import com.example.utils.PreferencesUtils;
import com.dorberio.launcher.R;
import com.dorberio.library.utils.OkHttpClientManager;
import com.dorberio.library.utils.ScreenUtils;
import com.dorberio.sys.library.QnSystemInfoUtils;
import com.squareup.okhttp.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 租赁任务
 */

public class LeasePresenter {

    /**
     * Path appended to AppConfig.baseUrl; the request posts the device pid under the parameter
     * name "psn".
     */
    private static final String LEASE_INFO = "/bz-mix/bz/lease/projector/psn/status";

    //租赁已到期的code
    private static final int LEASE_MATURITY = 220001;
    // 该设备未开通租赁服务
    private static final int LEASE_ROOM_NOT_OPEN = 220007;
    // 系统未找到该设备信息
    private static final int LEASE_ROOM_NOT_FOUND = 220005;

    private static final String TAG = "LeasePresenter";
    /**
     * Set by delayRequest and read by every callback below, so delayRequest has to run before the
     * network callback or getLeaseInfo fires.
     */
    private Context mContext;

    public void delayRequest(final Context context) {
        mContext = context;
        // new Handler() binds to the calling thread's Looper, so delayRequest must be called on a
        // thread that has one, such as the main thread; the check then runs on that thread after
        // 60 * 1000 = 60000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                new NetworkConnect().checkNetwork(context, onNetworkCallback);
            }
        }, 60 * 1000);

    }

    private void getLeaseInfo() {
        Log.d(TAG, "request lease info ");
        String pid = QnSystemInfoUtils.getPid();
        OkHttpClientManager.Param param = new OkHttpClientManager.Param("psn", pid);
        OkHttpClientManager.postAsyn(AppConfig.baseUrl + LEASE_INFO, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.d(TAG, "request lease info error ");
                // On a request error the stored flag decides: a device that earlier reported as
                // leased gets showNetErrorDialog, and any other device is left alone.
                boolean isLease = PreferencesUtils.getBoolean(mContext, "is_lease_device", false);
                if (isLease) {
                    showNetErrorDialog(mContext);
                }
            }

            @Override
            public void onResponse(String response) {
                Log.d(TAG, "lease info: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    // Code 220001 shows the dialog and marks the device leased. Any other code is
                    // judged only by data[0], so a reply with code 220005 or 220007 and an empty
                    // data array clears the flag. A missing "code" or "data" key throws
                    // JSONException and lands in the catch.
                    if (code == LEASE_MATURITY) {
                        showLeaseMaturityDialog(mContext);
                        PreferencesUtils.putBoolean(mContext, "is_lease_device", true);
                    } else {
                        // data[0] true marks the device leased, while false or an empty array
                        // clears the flag; org.json getBoolean also accepts the strings "true" and
                        // "false".
                        if (jsonObject.getJSONArray("data").length() > 0) {
                            if (jsonObject.getJSONArray("data").getBoolean(0)) {
                                PreferencesUtils.putBoolean(mContext, "is_lease_device", true);
                            } else {
                                PreferencesUtils.putBoolean(mContext, "is_lease_device", false);
                            }
                        } else {
                            PreferencesUtils.putBoolean(mContext, "is_lease_device", false);
                        }
                    }
                } catch (JSONException e) {
                    // A parse failure is treated the same way as a request error.
                    e.printStackTrace();
                    boolean isLease = PreferencesUtils.getBoolean(mContext, "is_lease_device", false);
                    if (isLease) {
                        showNetErrorDialog(mContext);
                    }

                }
            }
        }, param);
    }

    private void showNetErrorDialog(Context context) {
    }

    /**
     * 租赁到期显示的页面
     */
    private void showLeaseMaturityDialog(Context context) {
        // The dialog can't be dismissed by the back key or an outside touch, because cancelable is
        // turned off on both the builder and the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        //点击其他区域不隐藏
        builder.setCancelable(false);
        AlertDialog leaseDialog = builder.create();
        leaseDialog.setCancelable(false);
        // TYPE_SYSTEM_DIALOG makes this a system window rather than one tied to an Activity; the
        // type is set before show() so that it applies.
        leaseDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_DIALOG);
        leaseDialog.show();

        // Size and content are applied after show(): 500 x 248 dp is converted to pixels by
        // ScreenUtils, the window is centered, and then the lease layout replaces the window
        // content.
        Window dialogWindow = leaseDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        lp.width = ScreenUtils.dipToPx(context, 500);
        lp.height = ScreenUtils.dipToPx(context, 248);

        dialogWindow.setAttributes(lp);
        dialogWindow.setContentView(R.layout.dialog_lease_maturity);

        // The pid shown here is the same value sent as "psn" in the request.
        TextView pidView = dialogWindow.findViewById(R.id.pid_tv);
        pidView.setText(QnSystemInfoUtils.getPid());
    }

    /**
     * Runs when the delayed network check finishes. Success starts the lease request, and failure
     * uses the stored flag just as the request error path does.
     */
    private NetworkConnect.OnNetworkCallback onNetworkCallback = new NetworkConnect.OnNetworkCallback() {
        @Override
        public void connectSuccess() {
            Log.d(TAG, "net work connect success");
            getLeaseInfo();
        }

        @Override
        public void connectFailed() {
            Log.d(TAG, "net work connect  error");
            boolean isLease = PreferencesUtils.getBoolean(mContext, "is_lease_device", false);
            if (isLease) {
                showNetErrorDialog(mContext);
            }
        }
    };

}
