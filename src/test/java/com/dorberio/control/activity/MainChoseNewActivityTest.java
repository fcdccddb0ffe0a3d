/*
 * Checks the control menu's six tiles. It tests the work mode tile's gate on the stored agent
 * type, and that holding UP opens device verification exactly once.
 */
package com.dorberio.control.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import androidx.test.platform.app.InstrumentationRegistry;
import com.dorberio.launcher.R;
import com.example.utils.FaceControlManger;
import com.dorberio.launcher.mslauncher.LauncherTestSupport;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainChoseNewActivityTest {
    @Test
    public void theWorkModeTileRefusesAnUnverifiedDeviceAndOpensForAVerifiedOne() {
        // With touch mode off, the first tile holds D-pad focus for the OK press.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        MainChoseNewActivity activity = Robolectric.buildActivity(MainChoseNewActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        TvRecyclerView tiles = activity.findViewById(R.id.tv_recycler_view);
        assertEquals(6, tiles.getAdapter().getItemCount());

        // focus starts on the first tile, work mode
        LauncherTestSupport.press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        // With no agent type stored, work mode refuses with the verification-error toast and
        // starts nothing.
        assertEquals(activity.getString(R.string.toast_verify_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // the agent type the device verification stores for a hotel
        FaceControlManger.getInstance().setAgentType(activity, "5");
        // After agent type 5 is stored, the same OK on the same tile opens work mode.
        LauncherTestSupport.press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(WorkModeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void holdingUpOpensTheDeviceVerification() {
        MainChoseNewActivity activity = Robolectric.buildActivity(MainChoseNewActivity.class).setup().get();
        // Sends 61 key-downs with repeat counts 0 to 60, as a held key produces, and no key-up.
        for (int repeat = 0; repeat <= 60; repeat++) {
            activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP, repeat));
        }
        assertEquals(CustomVerificationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Only one activity is started across all 61 events, so the long press fires once rather
        // than on every repeat past its threshold.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
