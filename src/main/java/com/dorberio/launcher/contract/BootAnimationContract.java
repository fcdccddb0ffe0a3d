/*
 * Groups two callbacks: one hands back a BootAnimationBean, the other reports a download's result
 * or error as a string.
 */
package com.dorberio.launcher.contract;

import com.dorberio.launcher.bean.BootAnimationBean;

public class BootAnimationContract {

    public interface BootAnimationCallback{

        void onResult(BootAnimationBean bootAnimationBean);
    }

    public interface BootAnimationDownloadResult{

        void onDownloadResult(String result);

        void onDownloadError(String error);
    }
}
