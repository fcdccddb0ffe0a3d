/*
 * Opens a picture or video screensaver page for a module, and looks up a screensaver entry in face
 * data cached as JSON. checkScreenSaver dispatches on the module's default type.
 * getNewPageScreensaver parses the cache under "face_six_data" and searches its module children.
 */
package com.dorberio.launcher.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.example.utils.ACache;
import com.google.gson.Gson;
import com.dorberio.launcher.bean.FaceBean;
import com.dorberio.launcher.bean.FaceListInfo;
import com.dorberio.launcher.bean.FaceModule;
import com.dorberio.launcher.bean.ModuleChild;
import com.dorberio.launcher.utils.LauncherOpenPageUtils;

import java.util.List;

public class ScreensaverPresenter {
    private Context context;

    public ScreensaverPresenter(Context context) {
        this.context = context;
    }

    public void checkScreenSaver(FaceListInfo.DataBean.ModuleListBean bean){
        // "1" opens the picture screensaver and "2" opens the video one. Any other value does
        // nothing, and a null type throws NullPointerException from the string switch.
        switch (bean.getDefaultType()){
            case "1":
                LauncherOpenPageUtils.openPictureScreensaver(context, bean);
                break;
            case "2":
                LauncherOpenPageUtils.openVideoPageScreenSaver(context, bean);
                break;
        }
    }

    public ModuleChild getNewPageScreensaver(int iotMode) {
        // Only mode 6 reads the cache. Every other mode returns null.
        if(iotMode == 6) {
            String aCache = ACache.get(context).getAsString("face_six_data");
            Gson gson = new Gson();
            if (!TextUtils.isEmpty(aCache)) {
                FaceBean gsonFromSrv = gson.fromJson(aCache, FaceBean.class);
                // A nonzero code or missing data falls through to null.
                if (gsonFromSrv.getCode() == 0 && gsonFromSrv.getData() != null) {
                    // FaceBean下有Data数据
                    List<FaceModule> faceModuleList = gsonFromSrv.getData().getModuleList();
                    if (faceModuleList != null && faceModuleList.size() > 0) {
                        // 模块中的列表数据
                        for (FaceModule faceModule : faceModuleList) {
                            List<ModuleChild> childList = faceModule.getChild_list();
                            if (childList != null && childList.size() > 0) {
                                for (ModuleChild moduleChild : childList) {
                                    // Returns the first child, in module order and then child
                                    // order, that has app_type 6 and ext_type 1.
                                    if (moduleChild.getApp_type() == 6 && moduleChild.getExt_type() == 1) {
                                        return moduleChild;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return null;
    }
}
