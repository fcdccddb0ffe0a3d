/*
 * Checks the password screen, where a sequence of five D-pad keys must match before the control
 * screens open. A wrong sequence shows a toast, opens nothing and clears what was entered.
 */
package com.dorberio.control.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import com.dorberio.launcher.mslauncher.LauncherTestSupport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EnterPassWordActivityTest {
    /**
     * Each character becomes one key press: L, U and R map to left, up and right, and any other
     * character, such as D, maps to down.
     */
    private static void press(EnterPassWordActivity activity, String keys) {
        for (char c : keys.toCharArray()) {
            int code = c == 'L' ? KeyEvent.KEYCODE_DPAD_LEFT : c == 'U' ? KeyEvent.KEYCODE_DPAD_UP
                    : c == 'R' ? KeyEvent.KEYCODE_DPAD_RIGHT : KeyEvent.KEYCODE_DPAD_DOWN;
            LauncherTestSupport.press(activity, code);
        }
    }

    @Test
    public void theRightKeySequenceOpensTheControlScreensAndAWrongOneIsCleared() {
        EnterPassWordActivity activity = Robolectric.buildActivity(EnterPassWordActivity.class).setup().get();
        ViewGroup dots = (ViewGroup) activity.findViewById(android.R.id.content);
        // LLDUU differs from the accepted sequence LLDUR only in its last key.
        press(activity, "LLDUU");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        // The test expects the first child of the content frame to hold no views after the wrong
        // entry, which is its check that the entry was cleared.
        assertEquals(0, ((ViewGroup) dots.getChildAt(0)).getChildCount());

        press(activity, "LLDUR");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainChoseNewActivity.class.getName(), next.getComponent().getClassName());
        // The password route must pass false; the default of true in getBooleanExtra makes a
        // missing extra fail this check.
        assertFalse(next.getBooleanExtra("isHotelOrFootBath", true));
        // After opening the control screens, the password screen finishes itself.
        assertTrue(activity.isFinishing());
    }
}
