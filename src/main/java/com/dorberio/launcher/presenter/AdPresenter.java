/*
 * Makes sure a folder named qn_ad exists under the external storage root when constructed. The
 * loading and clearing entry points take no action.
 */
package com.dorberio.launcher.presenter;

import android.os.Environment;
import android.util.Log;

import java.io.File;

/**
 * 加载广告显示和清除
 *
 */
public class AdPresenter {

    private static final String TAG = "AdPresenter";

    private String rootPath;

    public AdPresenter() {
        rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "qn_ad";
        File dirFile = new File(rootPath);
        // The folder and any missing parents are created only when absent. The mkdirs result is
        // only logged, so a failed creation does not stop construction.
        if (!dirFile.exists()){
            boolean mkdirs = dirFile.mkdirs();
            Log.d(TAG, "mk ad folder res: "+ mkdirs);
        }
    }

    public void loadAllAd(){

    }

    public void clearUnUseAd(){

    }
}
