/*
 * Reuses one static Toast built with the first context, replacing its text on later calls instead
 * of queueing new toasts.
 */
package com.example.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastShowUtil {
    private static Toast toast;

    public static void toastShow(Context context,String ss){
        if (toast==null){
            toast= Toast.makeText(context,ss,Toast.LENGTH_SHORT);
        }else {
            toast.setText(ss);
        }
        toast.show();

    }
}
