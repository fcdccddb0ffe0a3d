/*
 * Checks that turning the work mode off in WorkModeActivity reaches a LauncherActivity that is
 * already running. The launcher first shows ThirdFaceFragment. The switch starts at index 1 and is
 * set to 0; pausing the activity saves it, since the stored mode already reads 0 right after
 * pause. After six seconds of main-looper time the launcher's bottom container must hold
 * WelcomeFragment.
 */
package com.dorberio.launcher.mslauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import com.dorberio.control.activity.WorkModeActivity;
import com.dorberio.launcher.R;
import com.dorberio.launcher.mslauncher.facethird.ThirdFaceFragment;
import com.dorberio.launcher.mslauncher.fragment.WelcomeFragment;
import com.dorberio.library.widgets.SwitchLayout;
import com.dorberio.sys.library.QnSystemInfoUtils;
import com.example.utils.FaceControlManger;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WorkModeChangeTest {
    @Test
    public void switchingTheWorkModeOffSavesItAndTheRunningLauncherRebuildsItsFace() {
        QnSystemInfoUtils.setProp(RuntimeEnvironment.getApplication(), "persist.sys.pelraren.yb", "3");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Idling runs the posted fragment transactions, so the bottom container is filled before
        // it is read.
        ShadowLooper.idleMainLooper();
        assertTrue(launcher.getSupportFragmentManager().findFragmentById(R.id.fragment_bottom) instanceof ThirdFaceFragment);

        ActivityController<WorkModeActivity> workMode = Robolectric.buildActivity(WorkModeActivity.class).setup();
        SwitchLayout modeSwitch = workMode.get().findViewById(R.id.work_mode_switch);
        assertEquals(1, modeSwitch.getCurrrntIndex());
        modeSwitch.setcurrentIndex(0);
        // The save happens on pause, so without this call getWorkMode would still return the old
        // mode.
        workMode.pause();

        assertEquals(0, FaceControlManger.getInstance().getWorkMode(launcher));
        // Six seconds give the launcher time to notice the new mode and swap its bottom fragment.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        Fragment bottom = launcher.getSupportFragmentManager().findFragmentById(R.id.fragment_bottom);
        assertTrue(bottom instanceof WelcomeFragment);
    }
}
