/*
 * Keeps the system boot animation in step with a server-provided file. getBootAnimation asks
 * BootAnimationModel for metadata. The callback stores it in bootAnimationBean, which
 * setBootAnimation and isVideo read later, so metadata must arrive before a download finishes. On
 * a background thread the cached bootanimation.zip is compared by MD5 with the expected hash. A
 * changed or absent file is downloaded to a .bak file, checked again, renamed into place and
 * installed through QnSystemInfoUtils.
 */
package com.dorberio.launcher.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.example.utils.AppConfig;
import com.dorberio.launcher.bean.BootAnimationBean;
import com.dorberio.launcher.contract.BootAnimationContract;
import com.dorberio.launcher.model.BootAnimationModel;
import com.dorberio.library.utils.FileUtils;
import com.dorberio.library.utils.MD5Util;
import com.dorberio.sys.library.QnSystemInfoUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executors;

public class BootAnimationPresenter {

    private static final String TAG = "BootAnimationPresenter";

    private Context context;
    private BootAnimationModel bootAnimationModel;

    private BootAnimationBean bootAnimationBean;

    public BootAnimationPresenter(Context context) {
        this.context = context;
        bootAnimationModel = new BootAnimationModel();
    }

    /**
     * The cache directory holds both the installed zip and the .bak download.
     */
    private String getBootAnimationRootPath() {
        return context.getCacheDir().getAbsolutePath();
    }

    public void getBootAnimation() {

        // Nothing is fetched when the private config does not allow setting a boot animation.
        if (!AppConfig.getPrivateConfig().isSupportSetBootAnimation()){
            return;
        }

        Log.d(TAG, "getBootAnimation: ");
        bootAnimationModel.getNewBootAnimation(context, bootAnimationCallback);
    }

    /**
     * The bean is stored before processing so the later download result can check its MD5 and
     * type.
     */
    private BootAnimationContract.BootAnimationCallback bootAnimationCallback = bootAnimationBean -> {
        this.bootAnimationBean = bootAnimationBean;
        getBootAnimationFile(bootAnimationBean);
    };

    private void getBootAnimationFile(BootAnimationBean bootAnimationBean) {
        Log.d(TAG, "getBootAnimationFile");
        // Missing metadata or an empty download URL ends the update with no file work.
        if (bootAnimationBean == null || bootAnimationBean.getData() == null) {
            return;
        }
        if (TextUtils.isEmpty(bootAnimationBean.getData().getDownload_url())) {
            return;
        }
        final String localBootFilePath = getBootAnimationRootPath() + "/bootanimation.zip";
        final File localBootFile = new File(localBootFilePath);


        // MD5 hashing and file I/O run on a new thread started from the default thread factory.
        Executors.defaultThreadFactory().newThread(() -> {
            //存在并且没有更新
            if (localBootFile.exists() && MD5Util.getFileMD5String(localBootFile).equalsIgnoreCase(bootAnimationBean.getData().getFile_md5())
            ) {
                //系统升级后需要重新设置
                if ("1".equals(QnSystemInfoUtils.getProp(context, "persist.sys.pelraren.yb.ota.update", "0"))) {
                    QnSystemInfoUtils.setBootAnimation(context, localBootFile.getAbsolutePath(), isVideo());
                    QnSystemInfoUtils.setProp(context, "persist.sys.pelraren.yb.ota.update", "0");
                }
            } else {//不存在或者文件更新了

                try {
                    // Downloading into a separate .bak file keeps the current zip in place until
                    // the new one passes the MD5 check.
                    String fileName = getBootAnimationRootPath() + File.separator + "bootanimation.zip.bak";
                    File bootFile = new File(fileName);
                    bootFile.createNewFile();
                    bootAnimationModel.getBootAnimationFile(bootAnimationBean, bootFile.getAbsolutePath(), bootAnimationDownloadResult);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }).start();

    }

    private BootAnimationContract.BootAnimationDownloadResult bootAnimationDownloadResult = new BootAnimationContract.BootAnimationDownloadResult() {
        @Override
        public void onDownloadResult(String localFileName) {
            setBootAnimation(localFileName);

        }

        @Override
        public void onDownloadError(String fileName) {
            // A failed download deletes the partial file.
            FileUtils.deleteSomeFile(fileName);
        }
    };


    private void setBootAnimation(String localFileName) {
        Log.d(TAG, "setBootAnimation");
        String saveFileName = getBootAnimationRootPath() + File.separator + "bootanimation.zip";
        File fileName = new File(localFileName);
        String md5 = MD5Util.getFileMD5String(fileName);
        Log.d(TAG, "file md5: " + md5);
        // Only a download whose MD5 matches the metadata replaces the old zip. The old file is
        // deleted, the .bak is renamed, and the result is installed. A mismatch discards the
        // download and keeps the old file.
        if (md5.equalsIgnoreCase(bootAnimationBean.getData().getFile_md5())) {
            //删除旧文件
            File oldBootFile = new File(saveFileName);
            if (oldBootFile.exists()) {
                boolean delete = oldBootFile.delete();
                Log.d(TAG, "delete saved boot result: " + delete);
            }
            FileUtils.reNamePath(localFileName, saveFileName);
            //设置开机动画
            QnSystemInfoUtils.setBootAnimation(context, saveFileName, isVideo());

        } else {
            Log.d(TAG, "md5 not same ");
            FileUtils.deleteSomeFile(localFileName);
        }
    }

    /**
     * Returns true only when the metadata type is exactly "video". This is passed to the system
     * call that installs the animation.
     */
    private boolean isVideo() {
        return "video".equals(bootAnimationBean.getData().getType());
    }
}
