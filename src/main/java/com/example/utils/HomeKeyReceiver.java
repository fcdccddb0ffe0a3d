/*
 * Listens for ACTION_CLOSE_SYSTEM_DIALOGS and uses the intent's "reason" extra to tell a Home key
 * press ("homekey") from a long press ("recentapps"). It forwards each to the listener given at
 * construction. Other reasons, or a null listener, produce no callback. register builds the
 * receiver, registers it with the given Context using the filter from getIntentFilter, and returns
 * it so the caller can unregister it later.
 */
package com.example.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

/**
 * @desc : 监听 Home 键广播
 */
public class HomeKeyReceiver extends BroadcastReceiver {

    private static final String SYSTEM_REASON = "reason";//定义字段
    private static final String SYSTEM_HOME_KEY = "homekey";//home key
    private static final String SYSTEM_HOME_KEY_LONG = "recentapps";//long home key

    /**
     * 监听广播
     */
    public HomeKeyReceiver(OnHomeKeyListener onHomeKeyListener) {
        this.onHomeKeyListener = onHomeKeyListener;
    }

    /**
     * 事件
     */
    private OnHomeKeyListener onHomeKeyListener;

    /**
     * 注册广播
     */
    public static HomeKeyReceiver register(Context context, OnHomeKeyListener onHomeKeyListener) {
        HomeKeyReceiver receiver = new HomeKeyReceiver(onHomeKeyListener);
        // The returned receiver is what the caller must pass to unregisterReceiver on the same
        // Context.
        context.registerReceiver(receiver, getIntentFilter());
        return receiver;
    }

    /**
     * 过滤广播
     */
    private static IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        return filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
            if (onHomeKeyListener != null) {
                String reason = intent.getStringExtra(SYSTEM_REASON);
                // TextUtils.equals handles a null reason, which matches neither constant and so
                // triggers no callback.
                if (TextUtils.equals(reason, SYSTEM_HOME_KEY)) {
                    onHomeKeyListener.onHomeKey();
                } else if (TextUtils.equals(reason, SYSTEM_HOME_KEY_LONG)) {
                    onHomeKeyListener.onHomeKeyLong();
                }
            }
        }
    }

    public interface OnHomeKeyListener {

        void onHomeKey();

        void onHomeKeyLong();

    }

}
