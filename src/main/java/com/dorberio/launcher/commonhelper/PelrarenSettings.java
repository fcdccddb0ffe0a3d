package com.dorberio.launcher.commonhelper;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Opens the device's settings app and its pages, and asks it to free memory.
 */
public final class PelrarenSettings {
    private static final String TAG = "PelrarenSettings";

    private PelrarenSettings() {
    }

    /** Opens the settings app at a page (0 its home). */
    public static void openSettings(Context context, int page) {
        Intent intent = new Intent("com.pelraren.settings.SETTINGS");
        intent.putExtra("page", page);
        start(context, intent);
    }

    public static void CleanMemoryBrocast(Context context) {
        context.sendBroadcast(new Intent("com.pelraren.clearmemory"));
    }

    /** Plays a help video of the settings app; the title and text are shown over it when given. */
    public static void showVideoTip(Context context, String videoPath, String title, String text) {
        Intent intent = new Intent("com.pelraren.settings.VIDEO_TIP");
        intent.putExtra("path", videoPath);
        intent.putExtra("title", title);
        intent.putExtra("text", text);
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, "cannot open " + intent, e);
        }
    }
}
