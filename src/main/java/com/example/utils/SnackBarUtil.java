/*
 * Shows a short black Snackbar with white 20sp text attached to view. Any failure, such as make
 * finding no suitable parent or the text view lookup returning null, is printed and swallowed.
 */
package com.example.utils;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.dorberio.ipclib.R;

public class SnackBarUtil {
    public static void showSnackBar(String mesage, View view) {
        try {
            Snackbar snackbar = Snackbar.make(view, mesage, Snackbar.LENGTH_SHORT);
            snackbar.getView().setBackgroundColor(Color.BLACK);
            TextView tv = (TextView) snackbar.getView().findViewById(R.id
                    .snackbar_text);
            tv.setTextSize(20);
            tv.setTextColor(Color.WHITE);
            snackbar.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
