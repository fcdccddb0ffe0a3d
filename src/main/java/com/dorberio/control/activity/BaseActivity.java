package com.dorberio.control.activity;

/**
 * Base of the control screens: a screen of the launcher.
 */
public class BaseActivity extends com.dorberio.launcher.mslauncher.BaseActivity {
}
