package com.dorberio.launcher.mslauncher;

import android.os.Bundle;

import com.dorberio.launcher.databinding.ActivityFactorySettingsBinding;
import com.dorberio.library.utils.PropertyUtil;

/**
 * The factory setting behind the about screen's key code: whether the launcher talks to the
 * test backend (persist.sys.pelraren.yb.test), which AppConfig and Retrofit2Manager read.
 */
public class FactorySettingsActivity extends BaseActivity {
    static final String PROPERTY_TEST_HOST = "persist.sys.pelraren.yb.test";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityFactorySettingsBinding binding = ActivityFactorySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.swSetting.setTitleTip("测试服务器");
        binding.swSetting.setcurrentIndex("true".equals(PropertyUtil.getProperty(PROPERTY_TEST_HOST, "false")) ? 1 : 0);
        binding.swSetting.setOnSwitchListener((view, index, item) ->
                PropertyUtil.setProperty(PROPERTY_TEST_HOST, index == 1 ? "true" : "false"));
        binding.swSetting.requestFocus();
    }
}
