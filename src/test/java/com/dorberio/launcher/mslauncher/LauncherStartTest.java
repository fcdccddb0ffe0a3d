package com.dorberio.launcher.mslauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextClock;
import androidx.fragment.app.Fragment;
import com.dorberio.control.activity.EnterPassWordActivity;
import com.dorberio.launcher.R;
import com.dorberio.launcher.mslauncher.fragment.WelcomeFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LauncherStartTest {
    @Test
    public void startsOnTheWelcomeFaceWhenNoWorkModeIsSet() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof LauncherApplication);
        try (ActivityController<LauncherActivity> c = Robolectric.buildActivity(LauncherActivity.class).setup()) {
            ShadowLooper.idleMainLooper();
            LauncherActivity activity = c.get();
            Fragment title = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_titlesettings);
            Fragment bottom = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_bottom);
            assertTrue(title instanceof TitleFragment);
            assertTrue(bottom instanceof WelcomeFragment);

            ViewGroup tips = title.requireView().findViewById(R.id.instructions_layout);
            TextClock clock = (TextClock) tips.getChildAt(0);
            assertEquals("HH:mm", clock.getFormat24Hour().toString());
            assertTrue(clock.getText().toString().matches("\\d\\d:\\d\\d"));

            bottom.requireView().findViewById(R.id.start).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(EnterPassWordActivity.class.getName(), next.getComponent().getClassName());
        }
    }
}
