/*
 * Shows and hides the soft keyboard through the system InputMethodManager, either at once, after a
 * short delay, or by window token.
 */
package com.example.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.Timer;
import java.util.TimerTask;

public class InputUtils {


    /**
     * 显示软键盘
     */
    public static void showInputMethod(Context context, EditText view) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    public static void showInputdelay(Context context, EditText view) {
        // Focus is requested first, and showSoftInput runs 100 ms later on the Timer's thread,
        // giving the focus change time to take effect. The task cancels the timer, so its thread
        // ends after one run.
        view.requestFocus();
        final EditText editText = view;
        final InputMethodManager inputManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                inputManager.showSoftInput(editText, 0);
                timer.cancel();
            }
        }, 100);
    }

    public static void hideInputMethod(Context context) {
        // context must be an Activity, or this cast throws ClassCastException. When nothing has
        // focus, nothing is hidden.
        Activity activity = (Activity) context;
        View view = activity.getCurrentFocus();
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

    }

    public static void hideinputWithtext(Context context, EditText edit) {

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        // Uses edit's own window token, so this works whether or not edit currently holds focus.
        imm.hideSoftInputFromWindow(edit.getWindowToken(), 0); //强制隐藏键盘

    }
}
