/*
 * Holds eight independent boolean capability switches, each with an is-getter and a setter and no
 * other logic. The class declares no constructor, so every flag starts false and a feature counts
 * as off until something sets it true. No setter reads or changes any other flag, so the flags can
 * be set in any order.
 */
package com.dorberio.launcher.bean;

/**
 * 功能: 私有化配置文件
 */
public class PrivateConfig {

    /**
     * Seven flags begin with "support" and name an optional feature. needCheckBootSource is the
     * one flag named as a check to perform rather than a feature to offer.
     */
    private boolean supportSetBootAnimation;
    private boolean needCheckBootSource;
    private boolean supportSleepTime;
    private boolean supportSetMaxVolume;
    private boolean supportPowerOn;
    private boolean supportLedControl;
    private boolean supportSetWallPaper;
    private boolean supportPelrarenCastScreen;

    public boolean isSupportPelrarenCastScreen() {
        return supportPelrarenCastScreen;
    }

    public void setSupportPelrarenCastScreen(boolean supportPelrarenCastScreen) {
        this.supportPelrarenCastScreen = supportPelrarenCastScreen;
    }

    public boolean isSupportSetWallPaper() {
        return supportSetWallPaper;
    }

    public void setSupportSetWallPaper(boolean supportSetWallPaper) {
        this.supportSetWallPaper = supportSetWallPaper;
    }

    public boolean isSupportLedControl() {
        return supportLedControl;
    }

    public void setSupportLedControl(boolean supportLedControl) {
        this.supportLedControl = supportLedControl;
    }

    public boolean isSupportPowerOn() {
        return supportPowerOn;
    }

    public void setSupportPowerOn(boolean supportPowerOn) {
        this.supportPowerOn = supportPowerOn;
    }

    public boolean isSupportSetMaxVolume() {
        return supportSetMaxVolume;
    }

    public void setSupportSetMaxVolume(boolean supportSetMaxVolume) {
        this.supportSetMaxVolume = supportSetMaxVolume;
    }

    public boolean isSupportSleepTime() {
        return supportSleepTime;
    }

    public void setSupportSleepTime(boolean supportSleepTime) {
        this.supportSleepTime = supportSleepTime;
    }

    public boolean isNeedCheckBootSource() {
        return needCheckBootSource;
    }

    public void setNeedCheckBootSource(boolean needCheckBootSource) {
        this.needCheckBootSource = needCheckBootSource;
    }

    public boolean isSupportSetBootAnimation() {
        return supportSetBootAnimation;
    }

    public void setSupportSetBootAnimation(boolean supportSetBootAnimation) {
        this.supportSetBootAnimation = supportSetBootAnimation;
    }
}
