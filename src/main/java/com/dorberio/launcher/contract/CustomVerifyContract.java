/*
 * Groups three interfaces: a Presenter whose verify takes a Context and the View to report to,
 * that View, and a success/failure callback.
 */
package com.dorberio.launcher.contract;

import android.content.Context;

public class CustomVerifyContract {

    public interface Presenter{

        void verify(Context context, View view);
    }

    public interface View{

        void onVerifyResult(String result);

        void onStoreType(String type);

        void onFailed(String msg);
    }

    public interface VerifyCallback{

        void onSuccess(String result);

        void onFailed(String msg);
    }
}
