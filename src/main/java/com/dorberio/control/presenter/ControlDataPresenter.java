/*
 * Builds the entry lists shown on the control face and picks the device-specific presenter that
 * handles starting activities. Each list holds ControlData objects tagged with the TAG_ constants
 * below, so an entry can be identified without relying on its position. The device presenter is
 * chosen from AppConfig.getDeviceType(), and a new instance is returned on each call.
 */
package com.dorberio.control.presenter;

import android.content.Context;

import com.example.utils.AppConfig;
import com.dorberio.control.bean.ControlData;
import com.dorberio.launcher.R;
import com.dorberio.launcher.presenter.facecontrol.ChuangweiStartActivityPresenter;
import com.dorberio.launcher.presenter.facecontrol.CommonStartActivityPresenter;
import com.dorberio.launcher.presenter.facecontrol.FeilipuStartActivityPresenter;
import com.dorberio.launcher.presenter.facecontrol.GimiStartActivityPresenter;
import com.dorberio.launcher.presenter.facecontrol.HimediaStartActivityPresenter;
import com.dorberio.launcher.presenter.facecontrol.HisiStartActivityPresenter;
import com.dorberio.launcher.presenter.facecontrol.HxcStartActivityPresenter;
import com.dorberio.launcher.presenter.facecontrol.IStartActivityBasePresenter;
import com.dorberio.launcher.presenter.facecontrol.KonkaStartActivityPresenter;
import com.dorberio.launcher.presenter.facecontrol.LcdV1StartActivityPresenter;
import com.dorberio.launcher.presenter.facecontrol.MCStartActivityPresenter;
import com.dorberio.launcher.presenter.facecontrol.Mh1StartActivityPresenter;
import com.dorberio.launcher.presenter.facecontrol.TclStartActivityPresenter;

import java.util.ArrayList;
import java.util.List;

public class ControlDataPresenter {

    /**
     * Tag values 1 to 6, one per entry, stored in each ControlData so an entry keeps its identity
     * if the list order changes.
     */
    public static final int TAG_WORK_MODE=1;
    public static final int TAG_FACE_CONTROL=2;
    public static final int TAG_SETTINGS=3;
    public static final int TAG_APP_MANAGER=4;
    public static final int TAG_RESOURCE_MANAGER=5;
    public static final int TAG_ABOUT=6;
    
    /**
     * Six entries in fixed order. With ControlFaceAdapter, position 0 (work mode) takes the wide
     * two-lane cell, position 1 the double-width cell, and positions 4 and 5 (resource manager,
     * about) use firstWidth, so reordering changes the layout.
     */
    public List<ControlData> getControlDataList(Context context) {
        List<ControlData> list = new ArrayList<>();

        list.add(new ControlData(context.getString(R.string.control_face_work_mode), R.drawable.settings_network,TAG_WORK_MODE));
        list.add(new ControlData(context.getString(R.string.control_face_face_settings), R.drawable.settings_bluetooth,TAG_FACE_CONTROL));

        list.add(new ControlData(context.getString(R.string.control_face_system_settings), R.drawable.system_settings,TAG_SETTINGS));
        list.add(new ControlData(context.getString(R.string.control_face_apps_manger), R.drawable.settings_app,TAG_APP_MANAGER));
        list.add(new ControlData(context.getString(R.string.control_face_source_manger), R.drawable.control_source,TAG_RESOURCE_MANAGER));
        list.add(new ControlData(context.getString(R.string.control_face_about), R.drawable.control_about,TAG_ABOUT));
        return list;
    }

    /**
     * Five entries: the same as getControlDataList but without TAG_ABOUT and with a different
     * drawable for the resource manager entry, which is the last cell at position 4.
     */
    public List<ControlData> getCinemaControlDataList(Context context) {
        List<ControlData> list = new ArrayList<>();
        list.add(new ControlData(context.getString(R.string.control_face_work_mode), R.drawable.settings_network,TAG_WORK_MODE));
        list.add(new ControlData(context.getString(R.string.control_face_face_settings), R.drawable.settings_bluetooth,TAG_FACE_CONTROL));
        list.add(new ControlData(context.getString(R.string.control_face_system_settings), R.drawable.system_settings,TAG_SETTINGS));
        list.add(new ControlData(context.getString(R.string.control_face_apps_manger), R.drawable.settings_app,TAG_APP_MANAGER));
        list.add(new ControlData(context.getString(R.string.control_face_source_manger), R.drawable.settings_about,TAG_RESOURCE_MANAGER));
        return list;
    }

    /**
     * 获取不同屏幕的对应的器材操作逻辑处理Presenter
     */
    public IStartActivityBasePresenter getStartActivityPresenter() {


        // Device types 1, 2 and 9 share one presenter, as do 14 and 16; unlisted values such as 6,
        // 11 or any negative number fall to CommonStartActivityPresenter.
        switch (AppConfig.getDeviceType()) {
            case 1:
            case 2:
            case 9:
                return new GimiStartActivityPresenter();
            case 3:
                return new TclStartActivityPresenter();
            case 4:
                return new ChuangweiStartActivityPresenter();
            case 5:
                return new HimediaStartActivityPresenter();
            case 7:
                return new HxcStartActivityPresenter();
            case 8:
                return new HisiStartActivityPresenter();
            case 10:
                return new Mh1StartActivityPresenter();
            case 12:
                return new MCStartActivityPresenter();
            case 13:
                return new FeilipuStartActivityPresenter();
            case 14:
            case 16:
                return new LcdV1StartActivityPresenter();
            case 15:
                return new KonkaStartActivityPresenter();
            default:
                return new CommonStartActivityPresenter();
        }

    }
}
