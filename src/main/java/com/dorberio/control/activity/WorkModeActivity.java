/*
 * Shows a two-position switch that turns the stored work mode on or off, and saves the choice when
 * the screen pauses. onCreate reads the mode from StoreUtil and fills the switch with a value list
 * picked by that mode. It then sets the switch from FaceControlManger: position 0 stands for mode
 * "0" and position 1 for the stored mode. onPause writes a new mode and sends a broadcast only
 * when the switch differs from the position saved in index. A FocusBorderView follows focus
 * through a global focus listener.
 */
package com.dorberio.control.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.example.utils.FaceControlManger;
import com.dorberio.launcher.widgets.FocusBorderView;
import com.dorberio.launcher.R;
import com.dorberio.launcher.utils.StoreUtil;
import com.dorberio.library.utils.AppsManager;
import com.dorberio.library.widgets.SwitchLayout;

public class WorkModeActivity extends BaseActivity implements ViewTreeObserver.OnGlobalFocusChangeListener, SwitchLayout.OnSwitchListener {


    private int workMode = 0;
    private FocusBorderView focusBorderView;
    private SwitchLayout workModeSwitch;
    private FaceControlManger faceControlManger;
    /**
     * Switch position last saved: 0 when FaceControlManger reports mode 0, otherwise 1, so a saved
     * mode of 4 gives 1.
     */
    private int index;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_work_mode);
        faceControlManger = FaceControlManger.getInstance();
        workMode = StoreUtil.Companion.getWorkMode(this);
        Log.d("dev.user","onCreate work mode: " + workMode);
        focusBorderView = findViewById(R.id.focusborderview);
        workModeSwitch = findViewById(R.id.work_mode_switch);
        // Modes 2 to 5 each pick a value list, and mode 3 also depends on isMeituanPage; a mode
        // not listed here keeps whatever items the switch already holds.
        switch (workMode) {
            case 0:
                // No work mode selected: nothing to configure here
                finish();
                return;
            case 2:
                workModeSwitch.setSubstances(R.array.work_mode_cinema);
                break;
            case 5:
                workModeSwitch.setSubstances(R.array.work_mode_family);
                break;
            case 3:
                if (StoreUtil.Companion.isMeituanPage(this)) {
                    workModeSwitch.setSubstances(R.array.work_mode_meituan);
                } else {
                    workModeSwitch.setSubstances(R.array.work_mode_hotel);
                }
                break;
            case 4:
                workModeSwitch.setSubstances(R.array.work_mode_foot_bath);
                break;

        }
        index = faceControlManger.getWorkMode(this) == 0 ? 0 : 1;
        workModeSwitch.setcurrentIndex(index);
        View network_layout = findViewById(R.id.network_layout);
        network_layout.getViewTreeObserver().addOnGlobalFocusChangeListener(this);
        TextView app_version_a = findViewById(R.id.app_version_a);

        String text = "桌面：" + AppsManager.getAppVersionName(this, getPackageName()) +
                "\n小讯助手：" + AppsManager.getAppVersionName(this, "com.dorberio.qnauthapp.func.all");

        app_version_a.setText(text);
        // Runs 100 ms after onCreate returns, so the first border animation targets the switch
        // once the view hierarchy has been set up.
        new Handler().postDelayed(()->{
            focusBorderView.runTranslateAnimation(workModeSwitch, 1.15f, 1.5f);
        }, 100);
    }

    @Override
    public void onSwitch(View v, int index, String value) {

    }

    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        focusBorderView.runTranslateAnimation(newFocus, 1.15f, 1.5f);

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (index != workModeSwitch.getCurrrntIndex()) {
            // Example: with workMode 2 and the switch moved from 0 to 1 this stores "2", and
            // moving it back stores "0"; index is updated afterwards so a later onPause with no
            // change sends nothing.
            faceControlManger.setWorkMode(this, workModeSwitch.getCurrrntIndex() == 0 ? "0" : String.valueOf(workMode));
            sendBroadcast(new Intent("com.pelraren.settings.launcheredition"));
            index = workModeSwitch.getCurrrntIndex();
        }


    }
}
