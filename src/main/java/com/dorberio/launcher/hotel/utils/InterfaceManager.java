/*
 * Keeps one current UI configuration in a static field and fills it from several sources: the page
 * presenter for hotel or cinema pages, a cached ui.json file, a remote JSON config, and a built-in
 * default for the family UI. getUiData and getCinemaUiData store a presenter result and notify
 * only when its JSON form differs from what is already held. getFamilyUiData answers at once from
 * the cache or the default, then fetches the remote config and answers again if it changed.
 * getScreensaver, getLogoData and getWallPaper read the stored value; the last two poll on a
 * Handler until it is set, so a loader has to run first for them to succeed.
 */
package com.dorberio.launcher.hotel.utils;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.example.utils.FaceControlManger;
import com.google.gson.Gson;
import com.dorberio.launcher.bean.FaceListInfo;
import com.dorberio.launcher.presenter.PageInfoPresenter;
import com.dorberio.launcher.utils.StoreUtil;
import com.dorberio.library.utils.FileUtils;
import com.dorberio.library.utils.OkHttpClientManager;
import com.squareup.okhttp.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class InterfaceManager {
    public static final String VIDEO = "2";
    public static final String PIC = "1";
    private static final String HOTEL_INTRODUCE = "1";

    public static final String TYPE_APP = "1";
    public static final String TYPE_PIC_VIDEO = "2";
    public static final String PICTURE_LIST = "picture_list";

    private int countCur = 0;

    private static volatile InterfaceManager interfaceManager;

    /**
     * The single shared UI config. All loaders write it and all readers take it from here, and it
     * is static, so every caller of the class sees the same value whatever instance they hold.
     */
    private static FaceListInfo faceList;

    /**
     * Built-in family UI config in the FaceListInfo JSON shape: a logo, a background and six app
     * modules. getFamilyUiData parses it both as the fallback and as the baseline that a cached
     * file is compared against.
     */
    public static final String TMP_FAMILY_DATA="{\n" +
            "  \"code\": 0,\n" +
            "  \"msg\": \"success\",\n" +
            "  \"data\": {\n" +
            "    \"logo\": {\n" +
            "      \"fileId\": \"1741\",\n" +
            "      \"fileType\": \"30\",\n" +
            "      \"image\": \"http://assets.launcher.example/fbms/upload/img/15744744493453JZHurXRa9c.png\",\n" +
            "      \"name\": \"足浴logo\",\n" +
            "      \"md5\": \"539687495e83d1cd3b215111715aebd7\",\n" +
            "      \"sort\": \"1\"\n" +
            "    },\n" +
            "    \"background\": {\n" +
            "      \"fileId\": \"1756\",\n" +
            "      \"fileType\": \"42\",\n" +
            "      \"image\": \"http://assets.launcher.example/android-config/family-new-ui-config/family_bg.png\",\n" +
            "      \"name\": \"背景图\",\n" +
            "      \"md5\": \"e41b72d8a03f9a1670236b047a75ecdf\",\n" +
            "      \"sort\": \"1\"\n" +
            "    },\n" +
            "    \"moduleList\": [\n" +
            "      {\n" +
            "        \"fileId\": \"11220\",\n" +
            "        \"fileType\": \"42012\",\n" +
            "        \"image\": \"http://assets.launcher.example/android-config/family-new-ui-config/family_tv_live.png\",\n" +
            "        \"name\": \"电视直播\",\n" +
            "        \"md5\": \"adaae48958efe1eb33fd30e00f5475d4\",\n" +
            "        \"background_image\": \"\",\n" +
            "        \"background_md5\": \"\",\n" +
            "        \"defaultType\": \"1\",\n" +
            "        \"userDefine\": false,\n" +
            "        \"status\": 1,\n" +
            "        \"appType\": \"1\",\n" +
            "        \"appPackName\": \"com.elinkway.tvlive2\",\n" +
            "        \"projectorAppName\": \"电视家\",\n" +
            "        \"video\": [],\n" +
            "        \"pictureList\": [],\n" +
            "        \"sort\": 2\n" +
            "      },\n" +
            "      {\n" +
            "        \"fileId\": \"11229\",\n" +
            "        \"fileType\": \"42015\",\n" +
            "        \"image\": \"http://assets.launcher.example/android-config/family-new-ui-config/online_mvie.png\",\n" +
            "        \"name\": \"在线影视\",\n" +
            "        \"md5\": \"BB7762A7231AA12967E0B7F441AD11E4\",\n" +
            "        \"background_image\": \"\",\n" +
            "        \"background_md5\": \"\",\n" +
            "        \"defaultType\": \"1\",\n" +
            "        \"userDefine\": false,\n" +
            "        \"status\": 1,\n" +
            "        \"appType\": \"1\",\n" +
            "        \"appPackName\": \"com.gitvjimi.video\",\n" +
            "        \"projectorAppName\": \"内置奇异果\",\n" +
            "        \"video\": [],\n" +
            "        \"pictureList\": [],\n" +
            "        \"sort\": 1\n" +
            "      },\n" +
            "      {\n" +
            "        \"fileId\": \"11062\",\n" +
            "        \"fileType\": \"42011\",\n" +
            "        \"image\": \"http://assets.launcher.example/android-config/family-new-ui-config/music.png\",\n" +
            "        \"name\": \"听听音乐\",\n" +
            "        \"md5\": \"a9c0010190e4ff241cbe20c9540ac874\",\n" +
            "        \"background_image\": \"\",\n" +
            "        \"background_md5\": \"\",\n" +
            "        \"defaultType\": \"1\",\n" +
            "        \"userDefine\": false,\n" +
            "        \"status\": 1,\n" +
            "        \"appType\": \"1\",\n" +
            "        \"appPackName\": \"com.tencent.qqmusictv\",\n" +
            "        \"projectorAppName\": \"QQ音乐\",\n" +
            "        \"video\": [],\n" +
            "        \"pictureList\": [],\n" +
            "        \"sort\": 3\n" +
            "      },\n" +
            "      {\n" +
            "        \"fileId\": \"11045\",\n" +
            "        \"fileType\": \"42004\",\n" +
            "        \"image\": \"http://assets.launcher.example/android-config/family-new-ui-config/screen.png\",\n" +
            "        \"name\": \"手机投屏\",\n" +
            "        \"md5\": \"5726e97c4cd33379947f24e086bfe574\",\n" +
            "        \"background_image\": \"\",\n" +
            "        \"background_md5\": \"\",\n" +
            "        \"defaultType\": \"1\",\n" +
            "        \"userDefine\": false,\n" +
            "        \"status\": 1,\n" +
            "        \"appType\": \"1\",\n" +
            "        \"appPackName\": \"com.pelraren.wirelessscreen\",\n" +
            "        \"projectorAppName\": \"无线投屏\",\n" +
            "        \"video\": [],\n" +
            "        \"pictureList\": [],\n" +
            "        \"sort\": 4\n" +
            "      },\n" +
            "      {\n" +
            "        \"fileId\": \"1746\",\n" +
            "        \"fileType\": \"35\",\n" +
            "        \"image\": \"http://assets.launcher.example/android-config/family-new-ui-config/apps_center.png\",\n" +
            "        \"name\": \"应用中心\",\n" +
            "        \"md5\": \"5726e97c4cd33379947f24e086bfe574\",\n" +
            "        \"background_image\": \"\",\n" +
            "        \"background_md5\": \"\",\n" +
            "        \"defaultType\": \"1\",\n" +
            "        \"userDefine\": false,\n" +
            "        \"status\": 1,\n" +
            "        \"appType\": \"1\",\n" +
            "        \"appPackName\": \"com.dorberio.appscenter\",\n" +
            "        \"projectorAppName\": \"\",\n" +
            "        \"video\": [],\n" +
            "        \"pictureList\": [],\n" +
            "        \"sort\": 5\n" +
            "      },\n" +
            "      {\n" +
            "        \"fileId\": \"1743\",\n" +
            "        \"fileType\": \"32\",\n" +
            "        \"image\": \"http://assets.launcher.example/android-config/family-new-ui-config/signal.png\",\n" +
            "        \"name\": \"信号源\",\n" +
            "        \"md5\": \"4d56568b9d451b7e5f0b6e1ed500ef22\",\n" +
            "        \"background_image\": \"\",\n" +
            "        \"background_md5\": \"\",\n" +
            "        \"defaultType\": \"1\",\n" +
            "        \"userDefine\": false,\n" +
            "        \"status\": 1,\n" +
            "        \"appType\": \"1\",\n" +
            "        \"appPackName\": \"com.dorberio.signal\",\n" +
            "        \"projectorAppName\": \"\",\n" +
            "        \"video\": [],\n" +
            "        \"pictureList\": [],\n" +
            "        \"sort\": 6\n" +
            "      }\n" +
            "    ]\n" +
            "  }\n" +
            "}";

    /**
     * For getFamilyUiData success can arrive twice per call, first from local data and later from
     * the network. For getUiData and getCinemaUiData no callback arrives at all when the data is
     * unchanged.
     */
    public interface IGetUiData {
        void getUiDataSuccess(FaceListInfo faceListInfo);
        void getUiDataFailure(String msg);
    }

    /**
     * Called on the thread of the Handler that getLogoData creates. Failure comes only after the
     * polling described on getLogoData runs out.
     */
    public interface IGetLogoData {
        void getLogoSuccess(FaceListInfo.DataBean.LogoBean logo);
        void getLogoFailure(String msg);
    }

    /**
     * Called on the thread of the Handler that getWallPaper creates, with the same timing as
     * IGetLogoData.
     */
    public interface IGetWallPaper {
        void getWallPaperSuccess(FaceListInfo.DataBean.BackgroundBean background);
        void getWallPaperFailure(String msg);
    }

    public static InterfaceManager getInstance() {
        // The field is volatile, so the second check inside the lock sees an instance that is
        // fully built, and only one is ever created.
        if (interfaceManager == null) {
            synchronized (InterfaceManager.class) {
                if (interfaceManager == null) {
                    interfaceManager = new InterfaceManager();
                }
            }
        }
        return interfaceManager;
    }

    private InterfaceManager() {
    }

    /**
     * After this the next getUiData or getCinemaUiData result is delivered even if it equals the
     * previous one. Until a loader runs again, getScreensaver returns null and the polling readers
     * keep retrying.
     */
    public void reset() {
        faceList = null;
    }

    public void getUiData(Context context, IGetUiData getUiData) {
        PageInfoPresenter pageInfoPresenter = new PageInfoPresenter(context);
        // The lambda parameter shadows the static field, which is why the field is written as
        // InterfaceManager.faceList below.
        pageInfoPresenter.getPageData(faceList -> {
            if (faceList != null) {
                try {
                    Gson gson = new Gson();
                    // Gson turns a null field into the text "null", which never equals a loaded
                    // list, so the first result after start or reset is delivered.
                    String oldJson = gson.toJson(InterfaceManager.faceList);
                    String newJson = gson.toJson(faceList);
                    // When the serialized forms are equal nothing is stored and neither callback
                    // runs, so callers must not wait for a reply on unchanged data.
                    if (TextUtils.isEmpty(oldJson) || !oldJson.equals(newJson)) {
                        InterfaceManager.faceList = faceList;
                        if (getUiData != null) {
                            getUiData.getUiDataSuccess(faceList);
                        }
                    }
                } catch (Exception e) {
                    // A serialization error leaves the stored field as it was and reports failure.
                    e.printStackTrace();
                    if (getUiData != null) {
                        getUiData.getUiDataFailure("数据异常");
                    }
                }
            } else {
                Log.d("InterFace", "data error");
                if (getUiData != null) {
                    getUiData.getUiDataFailure("数据异常");
                }
            }
        });
    }

    /**
     * The callback is used without a null check here, so callers must pass one. Its first call
     * happens synchronously before this method returns.
     */
    public void getFamilyUiData(Context context, IGetUiData iGetUiData){
        Gson gson=new Gson();
        // The default is parsed again on every call, so each delivery of it is a new object.
        FaceListInfo faceListInfo=gson.fromJson(TMP_FAMILY_DATA, FaceListInfo.class);
        // The same path is passed to getFamilyUiConfigData, which reads and writes the file there.
        String savePath = context.getCacheDir().getAbsolutePath() + File.separator + "ui.json";
        File file = new File(savePath);
        //如果本地有缓存文件
        if (file.exists()){
                // A cache that fails to read or parse is logged and the built-in default is
                // delivered instead. The network request below still runs.
                String read = FileUtils.read(savePath);
                try {
                    FaceListInfo localFaceLIst = gson.fromJson(read, FaceListInfo.class);
                    String faceJson = gson.toJson(localFaceLIst);
                    String tmpDataJson=gson.toJson(faceListInfo);
                    // Both sides are re-serialized with Gson, so formatting differences in the
                    // file do not count. A parse that yields null, or content equal to the
                    // default, leads to delivering the default object.
                    if (localFaceLIst != null && !faceJson.equals(tmpDataJson)){
                        iGetUiData.getUiDataSuccess(localFaceLIst);
                        faceList=localFaceLIst;
                    }else {
                        iGetUiData.getUiDataSuccess(faceListInfo);
                        faceList=faceListInfo;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    iGetUiData.getUiDataSuccess(faceListInfo);
                    faceList=faceListInfo;
                }

        }else {
            iGetUiData.getUiDataSuccess(faceListInfo);
            faceList=faceListInfo;
        }

        // Runs in every branch and only after the first delivery, so callers see local data first
        // and may get a second update later.
        getFamilyUiConfigData(context,savePath,iGetUiData);


    }

    private void getFamilyUiConfigData(Context context,String savePath, IGetUiData iGetUIData) {
        String url;
        // StoreUtil decides between the two config URLs; the response is handled the same way for
        // both.
        if (StoreUtil.Companion.isOldFamily(context)){
            url = "http://assets.launcher.example/fbms/config/family-ui/family-ui-config.json";
        }else {
            url = "http://assets.launcher.example/android-config/family-new-ui-config/family-ui-config.json";
        }
//        与本地缓存比较，数据有变化或本地没有缓存时写入本地并刷新 UI


        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            // Network errors are ignored: no failure callback is sent, and the config delivered
            // from cache or default stays in use.
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                try {
                    // Parsing comes before any file access, so a response Gson rejects throws into
                    // the catch and leaves the cache file untouched.
                    FaceListInfo info = new Gson().fromJson(response, FaceListInfo.class);
                    File file = new File(savePath);
                    if (file.exists()){
                        // The raw response text is compared with the file text, not with the
                        // stored object. Identical JSON with different spacing therefore counts as
                        // changed and is written and delivered again, while equal text causes no
                        // callback.
                        if (!response.equals(FileUtils.read(savePath))){
                            Log.d("UiData","data changed: ");
                            FileUtils.write(context,savePath,response);
                            faceList=info;
                            iGetUIData.getUiDataSuccess(info);

                        }
                    }else {
                        Log.d("UiData","write data: ");
                        // The result of createNewFile is only logged; the write is attempted
                        // either way.
                        boolean newFile = file.createNewFile();
                        Log.d("UiData","create file res: "+newFile);
                        FileUtils.write(context,savePath,response);
                        faceList=info;
                        iGetUIData.getUiDataSuccess(info);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("UiData","write data exception: "+e.toString());
                }

            }
        });
    }

    /**
     * Same flow as getUiData but through getCinemaPageInfo. The comparison is against whatever any
     * loader stored last, so data from another source is delivered whenever its JSON differs.
     */
    public void getCinemaUiData(Context context, IGetUiData getUiData) {
        PageInfoPresenter pageInfoPresenter = new PageInfoPresenter(context);
        pageInfoPresenter.getCinemaPageInfo(faceList -> {
            if (faceList != null) {
                try {
                    Gson gson = new Gson();
                    String oldJson = gson.toJson(InterfaceManager.faceList);
                    String newJson = gson.toJson(faceList);
                    if (TextUtils.isEmpty(oldJson) || !oldJson.equals(newJson)) {
                        InterfaceManager.faceList = faceList;
                        if (getUiData != null) {
                            getUiData.getUiDataSuccess(faceList);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (getUiData != null) {
                        getUiData.getUiDataFailure("数据异常");
                    }
                }
            } else {
                Log.d("InterFace", "data error");
                if (getUiData != null) {
                    getUiData.getUiDataFailure("数据异常");
                }
            }
        });
    }

    /**
     * Returns null when no list is stored, the module list is empty, or no module matches.
     */
    public FaceListInfo.DataBean.ModuleListBean getScreensaver(Context context) {
        if (faceList != null && faceList.getData() != null && faceList.getData().getModuleList() != null && faceList.getData().getModuleList().size() > 0) {
            // The face style picks the rule. Style "4" returns a random module whose appType is
            // "2"; any other style returns the first module with one of the listed fileType codes.
            String faceStyle = FaceControlManger.getInstance().getFace(context);
            List<FaceListInfo.DataBean.ModuleListBean> moduleList = faceList.getData().getModuleList();
            List<FaceListInfo.DataBean.ModuleListBean> temp = new ArrayList<>();
            for (FaceListInfo.DataBean.ModuleListBean moduleListBean : moduleList) {
                String fileType = moduleListBean.getFileType();
                if ("4".equals(faceStyle)) {
                    if ("2".equals(moduleListBean.getAppType())) {
                        temp.add(moduleListBean);
                    }
                } else {
                    // The first module in list order with a listed fileType wins, and its appType
                    // is ignored.
                    if (fileType.equals("19005") || fileType.equals("38") || fileType.equals("1001") || fileType.equals("1")) {
                        return moduleListBean;
                    }
                }
            }
            // The list is filled only under style "4". Example: three modules with appType "2"
            // give nextInt(3), so index 0, 1 or 2 with equal chance; none gives null.
            if (temp.size() > 0) {
                Random random = new Random();
                int index = random.nextInt(temp.size());
                return temp.get(index);
            }
        }
        return null;
    }

    /**
     * Waits for faceList to be filled. It checks once right away, then retries every second. With
     * the retry count starting at 0 that is six checks over about five seconds before failure is
     * reported.
     */
    public void getLogoData(IGetLogoData getLogoData) {
        // A Handler made without arguments binds to the calling thread's Looper, so this must be
        // called on a thread that has one, and the callbacks run on that thread.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            private int count = 0;

            @Override
            public void run() {
                if (faceList != null && faceList.getData() != null && faceList.getData().getLogo() != null) {
                    // Each poll keeps its own retry count, so overlapping polls do not affect
                    // each other.
                    count = 0;
                    if (getLogoData != null) {
                        getLogoData.getLogoSuccess(faceList.getData().getLogo());
                    }
                } else if (count++ < 5) {
                    handler.postDelayed(this, 1000);
                } else {
                    count = 0;
                    if (getLogoData != null) {
                        getLogoData.getLogoFailure("获取logo数据失败");
                    }
                }
            }
        });

    }

    /**
     * Same polling as getLogoData, for the background image, with its own retry count.
     */
    public void getWallPaper(IGetWallPaper iGetWallPaper) {
        // After getFamilyUiData the field is already set synchronously, so if the data has a
        // background this succeeds on the first, immediate check.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            private int count = 0;

            @Override
            public void run() {
                if (faceList != null && faceList.getData() != null && faceList.getData().getBackground() != null) {
                    count = 0;
                    if (iGetWallPaper != null) {
                        iGetWallPaper.getWallPaperSuccess(faceList.getData().getBackground());
                    }
                } else if (count++ < 5) {
                    handler.postDelayed(this, 1000);
                } else {
                    count = 0;
                    if (iGetWallPaper != null) {
                        iGetWallPaper.getWallPaperFailure("获取wallpaper数据失败");
                    }
                }
            }
        });
    }

    /**
     * Reads the same shared field as getLogoData, so it returns the cinema logo only if
     * getCinemaUiData stored the value last.
     */
    public void getCinemaLogoData(IGetLogoData getLogoData) {
        getLogoData(getLogoData);

    }

    /**
     * Like getCinemaLogoData, this delegates to the shared poll and returns whichever background
     * was stored last.
     */
    public void getCinemaWallPaper(IGetWallPaper iGetWallPaper) {
        getWallPaper(iGetWallPaper);

    }

}
