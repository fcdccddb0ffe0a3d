package com.dorberio.launcher.commonhelper;

import android.content.Context;
import android.text.TextUtils;

import com.dorberio.library.utils.QnDeviceUtils;

/**
 * Which device model this is; the checks are QnDeviceUtils'.
 */
public final class PelrarenDevice {
    private PelrarenDevice() {
    }

    public static boolean isZ3S() {
        return QnDeviceUtils.isZ3S();
    }

    public static boolean is928() {
        return QnDeviceUtils.is928();
    }

    public static boolean isZ4X() {
        return QnDeviceUtils.isZ4X();
    }

    public static boolean isZ4XP() {
        return QnDeviceUtils.isZ4XP();
    }

    public static boolean isZ4XChinataxnet() {
        return QnDeviceUtils.isZ4XChinataxnet();
    }

    public static boolean isHJJ(Context context) {
        return QnDeviceUtils.isZ4XJFOEM();
    }

    public static boolean isMultiLanguageModel() {
        return QnDeviceUtils.isMultiLanguageModel();
    }

    public static boolean isBusinessDeviceModel(Context context) {
        return QnDeviceUtils.isBusinessDevice();
    }

    /**
     * A device built for a customer: its product is one that the app's device_config names.
     */
    public static boolean isCustomDevice(Context context) {
        return !TextUtils.isEmpty(QnDeviceUtils.getDevice(context));
    }
}
