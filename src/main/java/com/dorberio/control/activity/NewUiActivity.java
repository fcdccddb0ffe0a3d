/*
 * Edits playback and face settings, using the SettingInfo passed in the launching intent. onCreate
 * gets the view model, then the FaceControlManger singleton, then binds views, then fills the
 * switches from stored values and device capabilities; setView depends on both earlier steps.
 * Switch positions are only held in the views and written back when the BACK key is released,
 * except the hot-focus switch, which saves at once. The app used for the last live source is
 * picked through GetAppInfoActivity with request code 911 and saved on BACK. A global focus
 * listener moves FocusBorderView onto each newly focused view.
 */
package com.dorberio.control.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.utils.AppConfig;
import com.example.utils.FaceControlManger;
import com.example.utils.ToastShowUtil;
import com.dorberio.control.bean.SettingInfo;
import com.dorberio.control.utils.QnApiUtils;
import com.dorberio.launcher.widgets.FocusBorderView;
import com.dorberio.launcher.R;
import com.dorberio.launcher.viewmodel.LauncherViewModel;
import com.dorberio.library.utils.AppsManager;
import com.dorberio.library.utils.LogUtils;
import com.dorberio.library.utils.QnDeviceUtils;
import com.dorberio.library.widgets.HoverButton;
import com.dorberio.library.widgets.SwitchLayout;
import com.dorberio.sys.library.QnSystemInfoUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class NewUiActivity extends Hilt_NewUiActivity implements ViewTreeObserver.OnGlobalFocusChangeListener {

    private FaceControlManger faceControlManger;
    private RelativeLayout choseContainer;
    private SwitchLayout cinemaSwitch, faceSwitch, zhiboSwitch, powerOnSwitch, maxVolumeSwitch, sleepSwitch, infraredSwitch;
    private TextView appNameTv;
    private HoverButton choseBtn;
    private FocusBorderView focusborderview;
    private String appName;//选中的应用名
    private String pkgName;//选中的应用包名
    private SettingInfo settingInfo;
    /**
     * Index in the interface list whose type matches the stored face, 0 if none matches; on BACK
     * it is compared with the switch position to detect a change.
     */
    private int stringFc;//设置接口
    private LauncherViewModel launcherViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_option_public_new);
        launcherViewModel = new ViewModelProvider(this).get(LauncherViewModel.class);

        // Must precede setView, which reads through faceControlManger, just as assignViews must
        // precede it so the switch fields are set.
        initData();

        assignViews();

        setView();

        // The global focus listener receives focus changes across the whole view tree of
        // network_layout, which feed the focus border.
        findViewById(R.id.network_layout).getViewTreeObserver().addOnGlobalFocusChangeListener(this);
    }

    private void initData() {
        faceControlManger = FaceControlManger.getInstance();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void setView() {


        // Unsupported switches are only hidden; their positions are still set below, and the
        // power-on value is written on BACK whether or not its switch is visible.
        if (!AppConfig.getPrivateConfig().isSupportPowerOn()) {

            powerOnSwitch.setVisibility(View.GONE);
        }

        if (!AppConfig.getPrivateConfig().isSupportSetMaxVolume()) {
            maxVolumeSwitch.setVisibility(View.GONE);
        }

        if (!AppConfig.getPrivateConfig().isSupportSleepTime()) {
            sleepSwitch.setVisibility(View.GONE);
        }
        SwitchLayout hotSwitch = findViewById(R.id.sl_hot_focus);
        if (QnDeviceUtils.isM6S()) {
            hotSwitch.setVisibility(View.VISIBLE);
            // Any stored DefocusEnable value other than "0" shows position 1; the listener writes
            // the new position immediately. On other devices this switch's visibility is left as
            // the layout sets it.
            hotSwitch.setcurrentIndex(!"0".equals(QnSystemInfoUtils.getEnvironment("DefocusEnable", "0")) ? 1 : 0);
            hotSwitch.setOnSwitchListener((v, currentIndex, substance) -> {
                QnSystemInfoUtils.setEnvironment("DefocusEnable", String.valueOf(currentIndex));
            });
        }

        // M2S devices use a separate sleep choice array; every other device uses the standard one.
        String[] choseZhibo;
        if(QnDeviceUtils.isM2S()) {
            choseZhibo = getResources().getStringArray(R.array.sleep_choice_chose_special);
        }else {
            choseZhibo = getResources().getStringArray(R.array.sleep_choice_chose);
        }
        sleepSwitch.setSubstances(Arrays.asList(choseZhibo));
        // The live sources are the HDMI names plus a trailing app entry, and only that last
        // position shows the app chooser: with two HDMI names the list has three entries and index
        // 2 reveals choseContainer.
        List<String> stringsZbo = QnSystemInfoUtils.getHdmi(this);
        stringsZbo.add("应用");
        zhiboSwitch.setSubstances(stringsZbo);
        zhiboSwitch.setOnSwitchListener((v, currentIndex, substance) -> {
            if (currentIndex == stringsZbo.size() - 1) {
                choseContainer.setVisibility(View.VISIBLE);
            } else {
                choseContainer.setVisibility(View.GONE);
            }
        });
        List<String> strings = new ArrayList<>();
        Intent intent = getIntent();
        settingInfo = (SettingInfo) intent.getSerializableExtra("SettingInfo");
        String faceC = faceControlManger.getFace(this);
        LogUtils.d("faceC", faceC);
        LogUtils.d("faceC", settingInfo);
        int i = 0;
        // If several interface types match the stored face, the last match wins.
        for (SettingInfo.DataBean.InterfaceListBean data : settingInfo.getData().getInterfaceList()) {
            if (faceC.equals(data.getType())) {
                stringFc = i;
            }
            strings.add(data.getName());
            i++;
        }
        int zhibo = faceControlManger.getTypeZhibo(this);
        // The chooser is hidden unless the stored live index is the app entry; in that case the
        // layout's own visibility stays.
        if (zhibo != stringsZbo.size() - 1) {
            choseContainer.setVisibility(View.GONE);
        }
        faceSwitch.setSubstances(strings);
        cinemaSwitch.setVisibility(View.GONE);
        // Resets the face position to 0 when it would fall past the end of the list, e.g. three
        // names and stringFc 3 gives 3 < 4 and so 0.
        if (strings.size() < stringFc + 1) {
            stringFc = 0;
        }
        // A stored live index outside the current source list, for example after an HDMI input
        // disappears, falls back to 0.
        zhiboSwitch.setcurrentIndex(zhibo < stringsZbo.size() ? zhibo : 0);
        faceSwitch.setcurrentIndex(stringFc);
        powerOnSwitch.setcurrentIndex(getEnvironment() ? 1 : 0);
        maxVolumeSwitch.setcurrentIndex(QnSystemInfoUtils.getMaxVolume());
        sleepSwitch.setcurrentIndex(faceControlManger.getAwaitTimeIndex(this));


        if (showInfraredSwitch()) {
            infraredSwitch.setcurrentIndex(QnSystemInfoUtils.isInfraredOn() ? 1 : 0);
        }

        // With a stored app, its name goes into the label and the button text is cleared;
        // otherwise the button shows the prompt text.
        String zhiboAppName = faceControlManger.getZhiboAppName(this);
        if (TextUtils.isEmpty(zhiboAppName)) {
            choseBtn.setText("选择应用");
        } else {
            appNameTv.setText(zhiboAppName);
            choseBtn.setText("");
        }

    }

    private void assignViews() {
        choseContainer = findViewById(R.id.choseContainer);
        cinemaSwitch = findViewById(R.id.cinema_switch);
        faceSwitch = findViewById(R.id.face_switch);
        zhiboSwitch = findViewById(R.id.zhibo_switch);
        choseBtn = findViewById(R.id.chose_btn);
        appNameTv = findViewById(R.id.appName);
        powerOnSwitch = findViewById(R.id.powerOn_switch);
        maxVolumeSwitch = findViewById(R.id.maxVolume_switch);
        sleepSwitch = findViewById(R.id.sleepTime_switch);
        infraredSwitch = findViewById(R.id.infrared_switch);

        // The same MX2Y check decides visibility here, whether the switch is read in setView and
        // whether it is written on BACK.
        infraredSwitch.setVisibility(showInfraredSwitch() ? View.VISIBLE : View.GONE);
        focusborderview = findViewById(R.id.focusborderview);
        Button cinemaSettings = findViewById(R.id.cinema_settings);

        // The cinema settings button is hidden when the package is missing; its click handler
        // checks again and shows a toast instead of launching.
        if (!AppsManager.isPackageInstalled(this, "com.pelraren.gimicinema")) {
            Log.d("NewUiActivity", "cinema is not install");
            cinemaSettings.setVisibility(View.GONE);
        }


        // Posting the request delays focus until the switch is attached and laid out.
        faceSwitch.post(faceSwitch::requestFocus);

        cinemaSettings.setOnClickListener(v -> {
            if (AppsManager.isPackageInstalled(NewUiActivity.this, "com.pelraren.gimicinema")) {
                AppsManager.launchActivity(NewUiActivity.this, "com.pelraren.gimicinema", "com.pelraren.gimicinema.activity.SettingActivity");
            } else {
                ToastShowUtil.toastShow(NewUiActivity.this, "请安装在线影院");
            }
        });

        choseBtn.setOnClickListener(v -> {
            Intent intent = new Intent(this, GetAppInfoActivity.class);
            // Request code 911 must match the check in onActivityResult.
            startActivityForResult(intent, 911);
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 911) {
            if (resultCode == RESULT_OK) {
                // A result only updates the fields and labels; the choice is saved on BACK, and
                // only when both values are non-empty.
                appName = data.getStringExtra("app_name");
                pkgName = data.getStringExtra("pkg_name");
                if (TextUtils.isEmpty(appName)) {
                    choseBtn.setText("选择应用");
                } else {
                    choseBtn.setText("");
                    appNameTv.setText(appName);
                }
            }
        }
    }

    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        // Moves the border onto the new focus with a 1.15 scale; 1.5 is passed straight through as
        // the second factor.
        focusborderview.runTranslateAnimation(newFocus, 1.15f, 1.5f);
    }

    private boolean getEnvironment() {
        return QnSystemInfoUtils.isPowerOn();
    }

    /**
     * Switch position 1 means power-on enabled; any other position disables it.
     */
    private void setEnv(int index) {
        QnSystemInfoUtils.setPowerOn(index == 1);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // All pending switch values are saved before the key is passed to super.onKeyUp.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // The currently selected interface type is reported together with the process id and
            // the value "1".
            String type = settingInfo.getData().getInterfaceList().get(faceSwitch.getCurrrntIndex()).getType();
            String pid = QnSystemInfoUtils.getPid();
            QnApiUtils.getInstance(this).reportInterfaceAndPlay(pid, type, "1");
            setEnv(powerOnSwitch.getCurrrntIndex());

            //设置最大音量
            if (AppConfig.getPrivateConfig().isSupportSetMaxVolume()) {
                QnSystemInfoUtils.setMaxVolume(maxVolumeSwitch.getCurrrntIndex());
            }

            if (showInfraredSwitch()) {
                QnSystemInfoUtils.switchInfrared(infraredSwitch.getCurrrntIndex() == 1);
            }
            faceControlManger.setZhibo(this, String.valueOf(zhiboSwitch.getCurrrntIndex()));

            //设置休眠时间
            if (faceControlManger.getAwaitTimeIndex(this) != sleepSwitch.getCurrrntIndex()) {
                faceControlManger.setAwaitTimeIndex(this, String.valueOf(sleepSwitch.getCurrrntIndex()));
            }

            // Face choice is stored and pushed to LauncherViewModel only when the position differs
            // from the one loaded in setView.
            if (stringFc != faceSwitch.getCurrrntIndex()) {
                faceControlManger.setFaceChoice(this, settingInfo.getData().getInterfaceList().get(faceSwitch.getCurrrntIndex()).getType());
                //保存主页更新到launcherApp
                launcherViewModel.putGeneralConfig(settingInfo.getData().getInterfaceList().get(faceSwitch.getCurrrntIndex()).getType());
            }

            // Both app fields are set only by a successful pick in this session, so a stored app
            // is not overwritten otherwise.
            if (!TextUtils.isEmpty(pkgName) && !TextUtils.isEmpty(appName)) {
                faceControlManger.setZhiBoApp(this, pkgName, appName);
            }

        }
        return super.onKeyUp(keyCode, event);
    }

    private boolean showInfraredSwitch() {
        return QnDeviceUtils.isMX2Y();
    }
}
