/*
 * Contract each device presenter implements to start settings, the app manager or the source
 * manager.
 */
package com.dorberio.launcher.presenter.facecontrol;

import android.content.Context;

public interface IStartActivityBasePresenter {

    public void startSettings (Context context);

    public void startAppsManger (Context context);

    public void startSourceManger (Context context);
}
