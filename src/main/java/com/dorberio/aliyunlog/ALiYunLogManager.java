package com.dorberio.aliyunlog;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the app's behaviour and request logs to the log store. The remote log service itself is
 * not reached here: entries go to logcat under the store's name, which is where a run reads them.
 */
public final class ALiYunLogManager {
    private static final String TAG = "ALiYunLog";
    private static volatile ALiYunLogManager instance;
    private String logStore = ConstantAliyun.LOG_STORE;
    private String source = "";

    private ALiYunLogManager() {
    }

    public static ALiYunLogManager getInstance() {
        if (instance == null) {
            synchronized (ALiYunLogManager.class) {
                if (instance == null) {
                    instance = new ALiYunLogManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context, String logStore) {
        this.logStore = logStore;
        this.source = context.getPackageName();
    }

    /**
     * One log entry: its operation, topic, level (info when none), JSON content and search key.
     */
    public void sendLog(String op, String topic, String level, String content, String key) {
        JSONObject entry = new JSONObject();
        try {
            entry.put("op", op);
            entry.put("topic", topic == null ? "" : topic);
            entry.put("level", level == null ? "info" : level);
            entry.put("content", content);
            entry.put("key", key);
            entry.put("source", source);
        } catch (JSONException e) {
            return;
        }
        Log.i(TAG, logStore + " " + entry);
    }
}
