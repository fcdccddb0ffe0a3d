/*
 * Hosts a PelrarenAlertView in a titleless dialog with a transparent window background, giving the
 * view an inner main-looper Handler in place of the caller's so each of its messages can dismiss
 * the dialog before being passed on; setDialogText forwards straight to the view.
 */
package com.dorberio.library.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Window;

/**
 * A dialog around a PelrarenAlertView: its buttons send their message to the handler and close
 * the dialog.
 */
public class PelrarenDialog extends Dialog {
    private final PelrarenAlertView alertView;

    public PelrarenDialog(Context context, Handler handler) {
        super(context);
        Handler closing = new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                dismiss();
                // A copy is sent because the original message is recycled once handleMessage
                // returns.
                handler.sendMessage(Message.obtain(msg));
            }
        };
        alertView = new PelrarenAlertView(context, closing);
        // Must come before setContentView, which would otherwise make requestWindowFeature throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(alertView);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setDialogText(String title, String tip, String leftText, String rightText) {
        alertView.setDialogText(title, tip, leftText, rightText);
    }
}
