/*
 * Requests device verification for this device's id through NewLauncherApis and passes the string
 * result, or the error text, to a CustomVerifyContract callback on the Android main thread.
 */
package com.dorberio.launcher.model;

import com.dorberio.launcher.NewLauncherApis;
import com.dorberio.launcher.contract.CustomVerifyContract;
import com.dorberio.library.utils.LogUtils;
import com.dorberio.netlib.DefaultRequestObserver;
import com.dorberio.netlib.Retrofit2Manager;
import com.dorberio.sys.library.QnSystemInfoUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class CustomVerifyModel {
    public void getVerificationInfo(CustomVerifyContract.VerifyCallback callback) {
        String pid = QnSystemInfoUtils.getPid();
        Retrofit2Manager.getInstance().create(NewLauncherApis.class).deviceVerify(pid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultRequestObserver<String>() {
                    @Override
                    public void onSuccess(String response) {
                        LogUtils.d(response);
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onFailed(Throwable error) {
                        // The error reaches the callback as its toString text, which is the class
                        // name followed by the message.
                        callback.onFailed(error.toString());
                    }
                });
    }
}
