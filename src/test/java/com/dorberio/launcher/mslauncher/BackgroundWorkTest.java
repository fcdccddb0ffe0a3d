package com.dorberio.launcher.mslauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import com.dorberio.backend.BackendStandIn;
import com.dorberio.control.activity.EnterPassWordActivity;
import com.dorberio.launcher.bean.Event;
import com.dorberio.launcher.utils.UsageUtils;
import com.dorberio.sys.library.QnSystemInfoUtils;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The launcher's work beside its faces: keys, receivers and the lease lock. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class BackgroundWorkTest {
    @Rule
    public TemporaryFolder answers = new TemporaryFolder();
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();

    @Subscribe
    public void onEvent(Event.Normal event) {
        events.add(event.tag);
    }

    @Test
    public void theHomeKeyClosesAnOpenAppFolder() {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        FolderActivity folder = Robolectric.buildActivity(FolderActivity.class).setup().get();
        // what the system broadcasts when HOME is pressed
        context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        ShadowLooper.idleMainLooper();
        assertTrue(folder.isFinishing());
    }

    @Test
    public void backOnTheLauncherIsPostedAndDoesNotCloseIt() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        EventBus.getDefault().register(this);
        try {
            launcher.onBackPressed();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertTrue(events.contains("onbackpressed"));
        assertFalse(launcher.isFinishing());
    }

    @Test
    public void aLeasedDeviceTheLeaseServerRefusesIsLockedUntilThePassword() throws Exception {
        BackendStandIn backend = BackendStandIn.start(answers.getRoot(), 80, 443, new File("stubs/backend/backend.p12"));
        try {
            QnSystemInfoUtils.setProp(context, "ro.serialno", "PID0001");
            // a leased device, as the device verification marks it
            QnSystemInfoUtils.setProp(context, "persist.sys.pelraren.lease_device", "true");
            // the launcher's usage report, every 5 minutes
            UsageUtils.reportUseTime(context);
            BundledFacesTest.runFor(2);
            assertTrue(backend.requests.contains("POST /agent/psn/disconnected/get"));
        } finally {
            backend.stop();
        }

        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Dialog lock = ShadowDialog.getLatestDialog();
        assertTrue(lock.isShowing());
        assertTrue(BundledFacesTest.shows(lock.getWindow().getDecorView(), "PID0001"));
        lock.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        lock.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        while (next != null && !EnterPassWordActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(launcher).getNextStartedActivity();
        }
        assertEquals(EnterPassWordActivity.class.getName(), next.getComponent().getClassName());
    }
}
