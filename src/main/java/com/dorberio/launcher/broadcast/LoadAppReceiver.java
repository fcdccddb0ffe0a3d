/*
 * Turns download-state broadcasts into OnAppStateChangeListener calls. onReceive accepts only
 * intents whose action equals Action and whose sort extra is Download. It then dispatches on the
 * task extra to the add, progress, fail-or-cancel, finish or cancel-all callback, passing along
 * package, name, icon or progress extras.
 */
package com.dorberio.launcher.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorberio.library.utils.StringUtils;

public class LoadAppReceiver extends BroadcastReceiver {
    private OnAppStateChangeListener onAppStateChangeListener;
    public static String Action="Progress";

    public LoadAppReceiver(OnAppStateChangeListener onAppStateChangeListener) {
        this.onAppStateChangeListener = onAppStateChangeListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent==null){
            return;
        }
        String action = intent.getAction();
        if(action.equals(Action)){
            if(onAppStateChangeListener!=null){
                // Only the Download sort is handled; the comparisons are case-sensitive, and a
                // task value matching no branch produces no callback.
                if(intent.getStringExtra("sort").equals("Download")){
                    String type=intent.getStringExtra("task");
                    if(type.equals("add")){
                        onAppStateChangeListener.onAppLoadingAdd(intent.getStringExtra("Package_name"),intent.getStringExtra("app_name"),intent.getStringExtra("app_icon"));
                    }else if(type.equals("Progress")){
                        // The Progress extra arrives as a string and is converted to an int before
                        // the callback, with 0 passed to StringUtils.toInt.
                        onAppStateChangeListener.onAppLoadingProgress(intent.getStringExtra("Package_name"), StringUtils.toInt(intent.getStringExtra("Progress"),0));
                    }else if(type.equals("cancel")||type.equals("Fail")){
                        onAppStateChangeListener.onAppLoadingFailOrCancel(intent.getStringExtra("package_name"));
                    }else if(type.equals("Finish")){
                        onAppStateChangeListener.onAppLoadingFinish(intent.getStringExtra("package_name"));
                    }else if(type.equals("cancel_all")){
                        onAppStateChangeListener.onAppLoadingCancelAll();
                    }
                }
            }
        }
    }

    public interface OnAppStateChangeListener{
        void onAppLoadingAdd(String packageName,String appName,String appIcon);
        void onAppLoadingProgress(String packageName,int progress);
        void onAppLoadingFailOrCancel(String packageName);
        void onAppLoadingFinish(String packageName);
        void onAppLoadingCancelAll();
    }
}
