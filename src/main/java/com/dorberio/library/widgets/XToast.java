/*
 * Shows an AutoScrollTextView in a screen-wide overlay window added through the WindowManager,
 * starts its scroll once laid out, and schedules dismiss() on the main Handler after the duration.
 * The view is built on the application context so the toast can outlive the Context passed in.
 */
package com.dorberio.library.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import java.io.File;

/**
 * A marquee line shown over every app at the top of the screen for its duration, then removed.
 */
public class XToast {
    private final WindowManager windowManager;
    private final AutoScrollTextView textView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One Runnable instance, so dismiss() can remove exactly the pending timed hide.
     */
    private final Runnable hide = this::dismiss;
    private int duration;
    private boolean showing;

    public XToast(Context context, String text, int duration) {
        Context app = context.getApplicationContext();
        windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        textView = new AutoScrollTextView(app);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(0x66000000);
        // Toast.LENGTH_LONG and LENGTH_SHORT map to 3500 and 2000 ms; any other value counts as
        // milliseconds, so 5000 shows for five seconds.
        setDuration(duration == Toast.LENGTH_LONG ? 3500 : duration == Toast.LENGTH_SHORT ? 2000 : duration);
    }

    public void setDuration(int millis) {
        duration = millis;
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setTextSize(int sp) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setScrollSpeed(int speed) {
        textView.setScrollSpeed(speed);
    }

    /** Uses the font file at the path; the text keeps its font when the file can't be read. */
    public void setTextFont(String ttfPath) {
        if (new File(ttfPath).isFile()) {
            try {
                textView.setTypeface(Typeface.createFromFile(ttfPath));
            } catch (RuntimeException ignored) {
                // not a font file
            }
        }
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        if (showing) {
            return;
        }
        // The overlay window type needs the draw-over-other-apps permission; without it addView
        // throws.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        lp.gravity = Gravity.TOP;
        windowManager.addView(textView, lp);
        showing = true;
        // Posted so startScroll runs after layout, since it starts the text at getWidth(), which
        // is 0 before then.
        textView.post(textView::startScroll);
        // Changing the duration after show() does not move this already scheduled hide.
        handler.postDelayed(hide, duration);
    }

    public void dismiss() {
        // Calling dismiss while not showing only cancels any pending hide.
        handler.removeCallbacks(hide);
        if (showing) {
            textView.stopScroll();
            // Removed at once, so show() can add the same view again straight after.
            windowManager.removeViewImmediate(textView);
            showing = false;
        }
    }
}
