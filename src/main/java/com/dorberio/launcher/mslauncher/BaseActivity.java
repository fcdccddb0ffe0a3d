package com.dorberio.launcher.mslauncher;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the launcher's own screens.
 */
public class BaseActivity extends AppCompatActivity {
}
