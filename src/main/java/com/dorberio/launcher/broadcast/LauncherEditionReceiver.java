/*
 * Forwards one broadcast action to a listener: onReceive compares the intent's action with
 * launcherEditionChangeAciotn and, on a match, calls onlauncherEditionChange on the listener
 * passed to the constructor.
 */
package com.dorberio.launcher.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LauncherEditionReceiver extends BroadcastReceiver {
    private OnLauncherEditionHandlerListener onLauncherEditionHandlerListener;
    public static String launcherEditionChangeAciotn="com.pelraren.settings.launcheredition";

    public LauncherEditionReceiver(OnLauncherEditionHandlerListener onLauncherEditionHandlerListener) {
        this.onLauncherEditionHandlerListener = onLauncherEditionHandlerListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The constant is the receiver of equals, so a null action fails the match instead of
        // throwing.
        if(launcherEditionChangeAciotn.equals(action)){
            if(onLauncherEditionHandlerListener!=null){
                onLauncherEditionHandlerListener.onlauncherEditionChange();
            }
        }
    }
}
