/*
 * Builds a horizontal row of LauncherMetro tiles from module data fetched through
 * InterfaceManager, and sends tile clicks to apps, pages or a source dialog. onCreateView creates
 * the root LinearLayout and requests the data twice: once at once, and again after a network check
 * succeeds. Each successful response clears and rebuilds the row, so position i in launcherMetros
 * always matches module i in faceInfo. onClick and onKey both rely on that index. A global focus
 * listener moves the focus border onto the focused tile, and EventBus events either restyle tile
 * text or hand focus on past the last tile.
 */
package com.dorberio.launcher.family;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.example.utils.InterFaceUtils;
import com.example.utils.KLog;
import com.example.utils.NetworkConnect;
import com.example.utils.OpenCastScreenUtils;
import com.dorberio.launcher.R;
import com.dorberio.launcher.bean.CoverInfo;
import com.dorberio.launcher.bean.Event;
import com.dorberio.launcher.bean.FaceListInfo;
import com.dorberio.launcher.commonhelper.UmengReportManger;
import com.dorberio.launcher.hotel.BaseFragment;
import com.dorberio.launcher.hotel.presenters.ModelNameSetPresenter;
import com.dorberio.launcher.hotel.utils.InterfaceManager;
import com.dorberio.launcher.metro.view.LauncherMetro;
import com.dorberio.launcher.utils.FaceChildModuleOpenUtil;
import com.dorberio.launcher.utils.LauncherOpenPageUtils;
import com.dorberio.library.utils.AppsManager;
import com.dorberio.library.utils.QnDeviceUtils;
import com.dorberio.library.utils.ScreenUtils;
import com.dorberio.library.widgets.PelrarenDialog;
import com.dorberio.sys.library.QnSystemInfoUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FamilyFragment extends BaseFragment implements View.OnClickListener, View.OnKeyListener, ViewTreeObserver.OnGlobalFocusChangeListener {

    private LinearLayout rootLayout;
    /**
     * Tiles in display order; onClick finds a tile's module by its index here.
     */
    private List<LauncherMetro> launcherMetros = new ArrayList<>();
    private Handler handler = new Handler();
    private FaceListInfo faceInfo;
    private Context mContext;
    private float textSize;

    /**
     * Runs on the main thread because it changes views. It handles only the "refresh_text" tag: it
     * reads text color and size from ModelNameSetPresenter and applies them to every current tile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshText(Event.Normal obj) {
        if ("refresh_text".equals(obj.tag)) {
            ModelNameSetPresenter presenter = new ModelNameSetPresenter();
            int textColor = presenter.getFace1TextColor(mContext);
            textSize = presenter.getFace1TextSize(mContext);
            for (LauncherMetro metro : launcherMetros) {
                metro.refresh(textColor,textSize);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, which outlives the view, so events can
        // arrive between onDestroyView and a new onCreateView.
        EventBus.getDefault().register(this);
        // Taken from the activity at creation and used for every view, presenter and launch below.
        mContext = getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        // Removes the listener added in onCreateView so the view tree stops calling back once this
        // view is gone.
        rootLayout.getViewTreeObserver().removeOnGlobalFocusChangeListener(this);
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootLayout = new LinearLayout(mContext);
        rootLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        // Padding values are raw pixels, not dp.
        rootLayout.setPadding(76, 0, 15, 0);
        // A minimum width of the full screen keeps the row as wide as the screen even with few
        // tiles, and CENTER_HORIZONTAL centers them within it.
        rootLayout.setMinimumWidth(ScreenUtils.getScreenWidth(mContext));
        // Each response rebuilds the row from scratch, so the second request after a successful
        // network check replaces the tiles and does not duplicate them.
        initData();
        new NetworkConnect().checkNetwork(mContext, new NetworkConnect.OnNetworkCallback() {
            @Override
            public void connectSuccess() {
                initData();
            }

            @Override
            public void connectFailed() {

            }
        });
        // Sets up the focus border in this color before the listener that moves it is attached.
        getFocusBorder(Color.parseColor("#5cb4d9"));
        rootLayout.getViewTreeObserver().addOnGlobalFocusChangeListener(this);
        return rootLayout;
    }

    private void initData() {
        InterfaceManager.getInstance().getFamilyUiData(mContext, iGetUiData);
    }

    private InterfaceManager.IGetUiData iGetUiData = new InterfaceManager.IGetUiData() {

        @Override
        public void getUiDataSuccess(FaceListInfo obj) {
            // The old tiles, tile list and previous response are all dropped before rebuilding,
            // which keeps launcherMetros and faceInfo describing the same list.
            faceInfo = null;
            rootLayout.removeAllViews();
            faceInfo = obj;
            launcherMetros.clear();
            // A response with no data or no module list leaves the row empty, so no tile exists to
            // click.
            if (obj.getData() != null && obj.getData().getModuleList() != null) {
                for (int i = 0; i < obj.getData().getModuleList().size(); i++) {
                    // Each module becomes a one-entry CoverInfo carrying its image, image md5 and
                    // name as the title, which is the form LauncherMetro.initData takes.
                    CoverInfo cover = new CoverInfo();
                    List<CoverInfo.DataEntity> list = new ArrayList<>();
                    CoverInfo.DataEntity data = new CoverInfo.DataEntity();
                    data.setRec_img(obj.getData().getModuleList().get(i).getImage());
                    data.setRec_img_md5(obj.getData().getModuleList().get(i).getMd5());
                    data.setTitle(obj.getData().getModuleList().get(i).getName());
                    list.add(data);
                    cover.setData(list);
                    addLauncherMetro(obj.getData().getModuleList().get(i).getFileType(), cover);
                }
            }
            // After 2000 ms, and only if at least one tile exists, focus is requested on the row.
            rootLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    View v = rootLayout.getChildAt(0);
                    if (v != null) {
                        rootLayout.requestFocus();
                        rootLayout.requestFocusFromTouch();
                    }
                }
            }, 2 * 1000L);
        }

        @Override
        public void getUiDataFailure(String content) {
            // The error text is shown as a toast; empty text shows nothing.
            showPromote(content);
        }
    };

    /**
     * Creates one tile that wraps its width and fills the row's height, with a left margin from
     * launcheritem_space. It sets this fragment as its click and key listener, then appends it to
     * the layout and to launcherMetros in the same order.
     */
    private void addLauncherMetro(String fileType, CoverInfo cover) {
        LauncherMetro launcherMetro = new LauncherMetro(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.leftMargin = (int) mContext.getResources().getDimension(R.dimen.launcheritem_space);
        launcherMetro.initData(fileType, "", cover, false, true);
        launcherMetro.setOnClickListener(this);
        launcherMetro.setOnKeyListener(this);
        rootLayout.addView(launcherMetro, layoutParams);
        launcherMetros.add(launcherMetro);
    }

    /**
     * Reports the click, then branches on app type. "1" opens a built-in target chosen by the file
     * type mapped through InterFaceUtils.getType, and falls back to startApp. "2" opens a picture
     * or video page by default type. Any other app type does nothing after the report.
     */
    @Override
    public void onClick(View v) {
        int x = launcherMetros.indexOf(v);
        String type = InterFaceUtils.getType(faceInfo.getData().getModuleList().get(x).getFileType());
        Log.d("FamilyLog", "file type: " + type);
        UmengReportManger.getInstance().reportFaceOneUmeng(mContext, faceInfo.getData().getModuleList().get(x));
        switch (faceInfo.getData().getModuleList().get(x).getAppType()) {
            case "1":
                switch (type) {
                    case "cinema":
                        AppsManager.launchActivity(mContext, "com.pelraren.gimicinema", "com.pelraren.gimicinema.activity.StartActivity");
                        break;
                    case "tv":
                        LauncherOpenPageUtils.openTv(mContext);
                        break;
                    case "zhibo":
                        // The dialog gets mHandler, which receives the chosen source as a message
                        // code and switches the input.
                        PelrarenDialog dialog = new PelrarenDialog(getContext(), mHandler);
                        dialog.show();
                        dialog.setDialogText("提示", "请选择信号源", "HDMI 1", "HDMI 2");
                        dialog.setCancelable(true);
                        break;
                    case "music":
                        // If the package is missing, a broadcast with the download path and
                        // package name goes to the installer package and a toast reports the
                        // download; otherwise the app is launched.
                        if (!AppsManager.isPackageInstalled(mContext, "com.tencent.qqmusictv")) {
                            Intent intent1 = new Intent("com.dorberio.other.app.install");
                            intent1.setPackage("com.dorberio.qnauthapp.func.all");
                            intent1.putExtra("download_path", "https://down.downkuai.com/app/qqyytv_109784.apk?9340810c40719afde9ecd6ec3ddb1b8c.apk");
                            intent1.putExtra("app_package", "com.tencent.qqmusictv");
                            mContext.sendBroadcast(intent1);
                            showPromote("正在下载QQ音乐,请稍后");
                        } else {
                            AppsManager.launchAPP(mContext,"com.tencent.qqmusictv");
                        }
                        break;
                    case "53":
                    case "54":
                        OpenCastScreenUtils.startCastScreen(mContext);
                        break;
                    case "yb_app":
                        FaceChildModuleOpenUtil.Companion.openFolderPage(mContext);
                        break;
                    default:
                        startApp(faceInfo.getData().getModuleList().get(x));
                        break;
                }
                break;
            case "2":
                switch (faceInfo.getData().getModuleList().get(x).getDefaultType()) {
                    case "1":
                        LauncherOpenPageUtils.openPicturePage(mContext, faceInfo.getData().getModuleList().get(x));
                        break;
                    case "2":
                        LauncherOpenPageUtils.openVideoPage(mContext, faceInfo.getData().getModuleList().get(x));
                        break;
                    default:
                        // An unknown default type shows a toast saying there is nothing to open.
                        showPromote("没有可以打开的资源");
                        break;
                }
                break;
        }

    }

    /**
     * Consumes only a DPAD_RIGHT key-down on the last tile, posting AppsFragment_selectitem
     * because no tile lies further right. For example, with three tiles only index 2 reacts. Every
     * other key, including key-up, returns false so normal focus movement runs.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        int x = launcherMetros.indexOf(v);
        if (x == (launcherMetros.size() - 1)) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    EventBus.getDefault().post(new Event.Normal("AppsFragment_selectitem"));
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Logs the text and shows a long toast, but skips empty text or a null context.
     */
    public void showPromote(final String content) {
        if (!TextUtils.isEmpty(content) && mContext != null) {
            KLog.d(content);
            Toast.makeText(mContext, content, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Maps the dialog's code to a source name: 12345 gives HDMI 1 and 54321 gives HDMI 2. Device
     * checks then override it. MH1 models always use HDMI 1, and M8 or new MX2 models use HDMI;
     * the second check runs last, so it wins. An empty result, such as an unknown code on another
     * model, switches nothing.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String nowsourceStr = "";
            switch (msg.what) {
                case 12345:
                    nowsourceStr = "HDMI 1";
                    break;
                case 54321:
                    nowsourceStr = "HDMI 2";
                    break;
            }
            if (QnDeviceUtils.isMH1()) {
                nowsourceStr = "HDMI 1";
            }
            if (QnDeviceUtils.isM8() || QnDeviceUtils.isMX2New()) {
                nowsourceStr = "HDMI";
            }
            if (!TextUtils.isEmpty(nowsourceStr)) {
                QnSystemInfoUtils.changeSource(mContext, nowsourceStr);
            }
        }
    };

    /**
     * Two packages open built-in targets, the suggestion page and screen cast. Any other package
     * launches if it is installed; otherwise a toast names the app and the
     * com.dorberio.qnauthapp.func.all package is launched instead.
     */
    private void startApp(FaceListInfo.DataBean.ModuleListBean module) {
        switch (module.getAppPackName()) {
            case "com.dorberio.suggestion":
                LauncherOpenPageUtils.openSuggestion(mContext);
                break;
            case "com.pelraren.wirelessscreen":
                OpenCastScreenUtils.startCastScreen(mContext);
                break;
            default:
                if (AppsManager.isPackageInstalled(mContext, module.getAppPackName())) {
                    AppsManager.launchAPP(mContext, module.getAppPackName());
                } else {
                    showPromote("请下载:" + module.getProjectorAppName());
                    AppsManager.launchAPP(mContext, "com.dorberio.qnauthapp.func.all");
                }
                break;
        }
    }


    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        if (newFocus instanceof LauncherMetro) {
            Log.d("NewPublicFragment", "onCreateView: new focus: " + newFocus);
            // The border goes on the first child of the tile's first child, which depends on
            // LauncherMetro's inner layout; focus anywhere else hides the border if it exists.
            View view = ((ViewGroup) ((ViewGroup) newFocus).getChildAt(0)).getChildAt(0);
            onMoveFocusBorder(view, 1, 20f);
        } else {
            if (mFocusBorder != null) {
                mFocusBorder.setVisible(false);
            }
        }
    }
}
