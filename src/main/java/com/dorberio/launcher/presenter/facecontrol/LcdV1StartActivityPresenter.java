package com.dorberio.launcher.presenter.facecontrol;

/**
 * LCD v1 devices (types 14 and 16) open settings, app manager and sources as the common ones do.
 */
public class LcdV1StartActivityPresenter extends CommonStartActivityPresenter {
}
