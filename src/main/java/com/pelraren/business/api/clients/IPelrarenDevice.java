/*
 * Declares the device-control contract: identity queries (machine id, IP address, wired and
 * wireless MAC), projection settings (DLP state, projection mode, vertical and horizontal keystone
 * and zoom values), boot behaviour (HDMI auto switch, boot wizard, direct boot), audio mode, and
 * listing and switching input sources through SystemGlobalInfo.SignalBean. Only signatures are
 * fixed here; how each value is obtained is left to implementations.
 */
package com.pelraren.business.api.clients;

import android.content.Context;

import com.pelraren.business.api.beans.SystemGlobalInfo;
import com.pelraren.business.api.enums.EnumProjectionMode;

import java.util.List;

/**
 * The MAC and signal-source methods take a Context, and setHDMIAutoSwitch returns a boolean while
 * every other setter returns void.
 */
public interface IPelrarenDevice {
    /**
     * 获取当前设备的机器码
     */
    String getMachineId();

    /**
     * 获取当前设备的IP地址
     */
    String getLocalIpAddress();

    /**
     * 获取当前设备的MAC地址 (有线)
     */
    String getMacAddress(Context context);

    /**
     * 获取当前设备的MAC地址 (无线)
     */
    String getWeirdnessMac(Context context);

    /**
     * 获取当前设备DLP的状态
     */
    boolean getDLPState();

    /**
     * 设置当前设备DLP的状态
     */
    void setDLPState(boolean enable);

    /**
     * 获取当前设备的投影模式
     */
    EnumProjectionMode getProjectionMode();

    /**
     * 设置当前设备的投影模式
     */
    void setProjectionMode(EnumProjectionMode projectionMode);

    /**
     * 设置当前设备的竖直梯形校正值
     */
    void setVerticalZoomValue(int zoomValue);

    /**
     * 获取当前设备的竖直梯形校正值
     */
    int getVerticalZoomValue();

    /**
     * 设置当前设备的水平梯形校正值
     */
    void setHorizontalZoomValue(int zoomValue);

    /**
     * 获取当前设备的水平梯形校正值
     */
    int getHorizontalZoomValue();

    /**
     * 设置当前设备的缩放校正值
     */
    void setZoomValue(int zoomValue);

    /**
     * 获取当前设备的缩放校正值
     */
    int getZoomValue();

    /**
     * 获取当前设备的水平自动纠正情况(非四角)
     */
    String getCorrectKeyStone();

    /**
     * 投射镜听模式
     */
    void startAudioMode();

    /**
     * 当前设备HDMI1自动开机并投屏的状态
     */
    boolean getHDMIAutoSwitch();

    /**
     * 设置当前设备HDMI1自动开机并投屏
     */
    boolean setHDMIAutoSwitch(boolean enable);

    /**
     * 获取当前设备信号源
     */
    List<SystemGlobalInfo.SignalBean> getSignalList(Context context);

    /**
     * 切换信号源
     */
    void switchToSignalSource(Context context,SystemGlobalInfo.SignalBean signalBean);

    /**
     * 获取引导界面状态
     */
    boolean getBootWizard();

    /**
     * 设置引导界面状态
     */
    void setBootWizard(boolean enable);

    /**
     * 获取直出状态
     */
    boolean isDirectBoot();

    /**
     * 设置直出状态
     */
    void setDirectBoot(boolean enable);


}
