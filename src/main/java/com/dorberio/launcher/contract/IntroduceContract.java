/*
 * Groups a Presenter that loads an introduction and downloads a font from a URL to a file path,
 * the View showing IntroInfo, and two success/failure callbacks.
 */
package com.dorberio.launcher.contract;

import com.dorberio.launcher.bean.IntroInfo;

public class IntroduceContract {

    public interface Presenter{

        void loadIntroduce();
        void downloadFont(String filePath,String url);
    }

    public interface View{

        void showIntroduce(IntroInfo introInfo);
    }

    public interface IntroduceCallback{

        void onSuccess(IntroInfo introInfo);

        void onFailed(String msg);
    }

    public interface IntroduceFontCallback{

        void onSuccess(String msg);

        void onFailed(String key,String msg);
    }



}
