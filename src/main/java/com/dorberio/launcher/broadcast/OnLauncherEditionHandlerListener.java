/*
 * Callback that LauncherEditionReceiver invokes when its edition-change broadcast arrives.
 */
package com.dorberio.launcher.broadcast;

public interface OnLauncherEditionHandlerListener {
    void onlauncherEditionChange();
}
