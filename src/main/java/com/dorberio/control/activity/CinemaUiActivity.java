/*
 * Settings screen for the device's signal source, power-on behaviour, maximum volume, the M6S
 * hot-focus option, a link to the cinema app's settings and a delete-all action. assignViews loads
 * each switch from system values and FaceControlManger. Most choices are saved only when Back is
 * released. The hot-focus switch is written at once on every change. Choosing the last source
 * entry reveals an app chooser that returns a name and package through onActivityResult.
 * Delete-all shows a system overlay whose handler runs root shell removals when confirmed.
 */
package com.dorberio.control.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.utils.AppConfig;
import com.example.utils.FaceControlManger;
import com.example.utils.ToastShowUtil;
import com.dorberio.launcher.widgets.FocusBorderView;
import com.dorberio.launcher.R;
import com.dorberio.library.utils.AppsManager;
import com.dorberio.library.utils.QnDeviceUtils;
import com.dorberio.library.utils.ShellUtils;
import com.dorberio.library.widgets.HoverButton;
import com.dorberio.library.widgets.SwitchLayout;
import com.dorberio.library.widgets.PelrarenAlertView;
import com.dorberio.sys.library.QnSystemInfoUtils;

import java.util.List;

public class CinemaUiActivity extends BaseActivity implements ViewTreeObserver.OnGlobalFocusChangeListener {
    /**
     * Container for the app chooser, visible only while the last source entry ("应用") is selected.
     */
    private RelativeLayout choseContainer;
    private SwitchLayout zhiboSwitch;
    private HoverButton choseBtn;
    private TextView tvAppName;
    private SwitchLayout powerOnSwitch;
    private SwitchLayout maxVolumeSwitch;
    private FaceControlManger faceControlManger;
    private FocusBorderView focusborderview;
    /**
     * appName and pkgName are set only by a successful chooser result and are saved on Back only
     * when both are non-empty.
     */
    private String appName;
    private String pkgName;
    /**
     * Created on first use and reused for every later delete-all request.
     */
    private PelrarenAlertView signalTipView;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_option_public_cinema);
        initData();
        assignViews();
        // The focus listener sits on the main layout so that the border view follows focus across
        // all its children.
        View mainLayout = findViewById(R.id.network_layout);
        //焦点获取监听在主线主布局
        mainLayout.getViewTreeObserver().addOnGlobalFocusChangeListener(this);
    }

    private void initData() {
        faceControlManger = FaceControlManger.getInstance();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @SuppressLint({"ResourceType", "SetTextI18n"})
    private void assignViews() {
        choseContainer = (RelativeLayout) findViewById(R.id.choseContainer);
        zhiboSwitch = (SwitchLayout) findViewById(R.id.zhibo_switch);
        choseBtn = (HoverButton) findViewById(R.id.chose_btn);
        tvAppName = findViewById(R.id.appName);
        powerOnSwitch = (SwitchLayout) findViewById(R.id.powerOn_switch);
        maxVolumeSwitch = (SwitchLayout) findViewById(R.id.maxVolume_switch);
        focusborderview = findViewById(R.id.focusborderview);
        Button btn_cinema_setting = findViewById(R.id.cinema_settings);
        // INVISIBLE keeps the button's space in the layout. The click handler checks installation
        // again before launching.
        if (!AppsManager.isPackageInstalled(this,"com.pelraren.gimicinema")){
            Log.d("NewUiActivity","cinema is not install");
            btn_cinema_setting.setVisibility(View.INVISIBLE);
        }

        ((View) zhiboSwitch).post(() -> zhiboSwitch.requestFocus());

        SwitchLayout sl_hot_focus = findViewById(R.id.sl_hot_focus);
        // M6S 热点合焦设置
         if (QnDeviceUtils.isM6S()) {
            sl_hot_focus.setVisibility(View.VISIBLE);
            // A stored "0" selects index 0 and any other value selects 1. The listener writes the
            // index back as a string, so index 1 stores "1".
            sl_hot_focus.setcurrentIndex("0".equals(QnSystemInfoUtils.getEnvironment("DefocusEnable", "0")) ? 0 : 1);
            sl_hot_focus.setOnSwitchListener((v, index, s) -> QnSystemInfoUtils.setEnvironment("DefocusEnable", String.valueOf(index)));
        }

        // 在线影院设置
        btn_cinema_setting.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                //打开电影APP
                if (AppsManager.isPackageInstalled(CinemaUiActivity.this,"com.pelraren.gimicinema")){
                    AppsManager.launchActivity(CinemaUiActivity.this,"com.pelraren.gimicinema",
                            "com.pelraren.gimicinema.activity.SettingActivity");
                }else{
                    ToastShowUtil.toastShow(CinemaUiActivity.this,"请安装在线影院");
                }
            }
        });
        if (!AppConfig.getPrivateConfig().isSupportPowerOn()) powerOnSwitch.setVisibility(View.GONE);
        if (!AppConfig.getPrivateConfig().isSupportSetMaxVolume())maxVolumeSwitch.setVisibility(View.GONE);
        // "应用" is appended after the HDMI inputs, so it is always the last entry. Example: two
        // inputs give three entries, and index 2 means app.
        List<String> signalSources=QnSystemInfoUtils.getHdmi(this);
        signalSources.add("应用");
        zhiboSwitch.setSubstances(signalSources);
        zhiboSwitch.setOnSwitchListener(new SwitchLayout.OnSwitchListener() {
                    @Override
                    public void onSwitch(View v, int index, String substance) {
                        // Only the last entry shows the chooser; every HDMI index hides it.
                        if (index == signalSources.size()-1) {
                            choseContainer.setVisibility(View.VISIBLE);
                        } else {
                            choseContainer.setVisibility(View.GONE);
                        }
                    }
                }
        );
        // The stored source index may exceed the list. Example: stored 5 with three entries hides
        // the chooser (5 ≠ 2) and selects index 0.
        int type = faceControlManger.getTypeZhibo(this);
        if (type != signalSources.size()-1){
            choseContainer.setVisibility(View.GONE);
        }
        zhiboSwitch.setcurrentIndex(type<signalSources.size() ? type : 0);
        powerOnSwitch.setcurrentIndex(getEnvironment() ? 1 : 0);
        maxVolumeSwitch.setcurrentIndex(QnSystemInfoUtils.getMaxVolume());
        // Z3S and Z4XP hide the max-volume switch even when the config supports it.
        if (QnDeviceUtils.isZ3S()||QnDeviceUtils.isZ4XP()){
            maxVolumeSwitch.setVisibility(View.GONE);
        }
        String appname = faceControlManger.getZhiboAppName(this);
        // An empty stored name shows the "请选择" placeholder instead.
        if (TextUtils.isEmpty(appname)){
            tvAppName.setText("请选择");
        }else{
            tvAppName.setText(appname);
        }

        choseBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CinemaUiActivity.this,GetAppInfoActivity.class);
                // Request code 911 is matched in onActivityResult.
                startActivityForResult(intent,911);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or mismatched results leave the label and the pending name and package
        // unchanged.
        if (requestCode==911 && resultCode==RESULT_OK){
            appName = data.getStringExtra("app_name");
            pkgName = data.getStringExtra("pkg_name");
            if (TextUtils.isEmpty(appName)){
                tvAppName.setText("请选择");
            }else{
                tvAppName.setText(appName);
            }
        }
    }

    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        focusborderview.runTranslateAnimation(newFocus, 1.15f, 1.5f);
    }

    /**
     * Ignores its view argument and opens the delete-all confirmation.
     */
    public void delAll(View view) {
        jumpToInsertSignal();
    }

    private void jumpToInsertSignal() {
        // The handler is passed in so the alert view can report its buttons as message codes.
        if (signalTipView ==null) {
            signalTipView = new PelrarenAlertView(this, tipHandler);
        }
        signalTipView.setDialogText("警告！！！","此操作会删除所有之前替换的图片包括logo,介绍等","确定","取消");
        // A view already attached to the window has a parent, so the same overlay is never added
        // twice.
        if (signalTipView.getParent()==null) {
            showPopupWindow(CinemaUiActivity.this, signalTipView, 600, 450);
        }
    }

    /**
     * Code 12345 hides the overlay and, through su, deletes the app_* folders and shared_prefs of
     * two launcher packages. 54321 and 98765 only hide it.
     */
    private Handler tipHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 12345:
                    hidePopupWindow(CinemaUiActivity.this, signalTipView);
                    ShellUtils.execCommand(new String[]{"su", "rm -rf /data/data/com.pelraren.launcher/app_*", "rm -rf /data/data/com.pelraren.launcher/shared_prefs"}, false);
                    ShellUtils.execCommand(new String[]{"su", "rm -rf /data/data/com.dorberio.launcher/app_*", "rm -rf /data/data/com.dorberio.launcher/shared_prefs"}, false);
                    break;
                case 54321:
                case 98765:
                    hidePopupWindow(CinemaUiActivity.this, signalTipView);
                    break;

            }
        }
    };

    /**
     * Adds the view as a centered system-alert overlay of the given size. FLAG_NOT_TOUCH_MODAL
     * lets touches outside it reach windows behind.
     */
    public void showPopupWindow(Context context, View v, int width, int height){
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.format = PixelFormat.TRANSLUCENT;
        params.width = width;
        params.height = height;
        params.gravity = Gravity.CENTER;
        wm.addView(v, params);
    }

    /**
     * Failures from removeView, such as a view that is not attached, are printed and ignored.
     */
    public void hidePopupWindow(Context context, View v){
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        try {
            wm.removeView(v);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean getEnvironment(){
        return QnSystemInfoUtils.isPowerOn();
    }

    private void setEnv(int powerOnIndex) {
        // Index 1 ("开") is saved as power-on enabled, and any other index as disabled.
        boolean isPowerOn = (powerOnIndex == 1);
        QnSystemInfoUtils.setPowerOn(isPowerOn);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // All settings except hot-focus are saved only here, on release of Back; onPause saves
        // nothing.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            setEnv(powerOnSwitch.getCurrrntIndex());
            //声音放大功能
            QnSystemInfoUtils.setMaxVolume(maxVolumeSwitch.getCurrrntIndex());
            // The source is stored as its index in string form, the value getTypeZhibo later
            // compares against the list size.
            faceControlManger.setZhibo(this,String.valueOf(zhiboSwitch.getCurrrntIndex()));
            if (!TextUtils.isEmpty(pkgName) && !TextUtils.isEmpty(appName)){
                faceControlManger.setZhiBoApp(this,pkgName,appName);
            }
        }
        return super.onKeyUp(keyCode, event);
    }
}
