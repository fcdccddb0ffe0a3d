/*
 * Robolectric tests that drive the launcher activity through its work outside the faces: the HOME
 * broadcast, BACK, the lease and force-unuse locks, a face chosen on the backend, the backend's
 * text style, the boot animation download and MENU presses. A test that needs the backend writes
 * answer bodies under the temporary folder, starts the local backend over that folder and stops it
 * in a finally block. Time passes through BundledFacesTest.runFor, which lets the main looper and
 * background threads run, and one test swaps RxJava's computation scheduler and resets it
 * afterwards. Device state is set through system properties and the ACache store before the
 * launcher is built, and read back afterwards.
 */
package com.dorberio.launcher.mslauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.dorberio.backend.BackendStandIn;
import com.dorberio.control.activity.EnterPassWordActivity;
import com.dorberio.launcher.R;
import com.dorberio.launcher.bean.Event;
import com.dorberio.launcher.utils.UsageUtils;
import com.dorberio.sys.library.QnSystemInfoUtils;
import com.example.utils.ACache;
import com.example.utils.FaceControlManger;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The launcher's work beside its faces: keys, receivers and the lease lock. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class BackgroundWorkTest {
    /**
     * JUnit gives each test a fresh folder, so answers written by one test are gone in the next;
     * the backend serves the files under its root.
     */
    @Rule
    public TemporaryFolder answers = new TemporaryFolder();
    /**
     * The Robolectric application, so properties, cache and broadcasts all reach the same app the
     * activities run in.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Tags of the Event.Normal events heard while this test is registered on the EventBus.
     */
    private final List<String> events = new ArrayList<>();

    @Subscribe
    public void onEvent(Event.Normal event) {
        events.add(event.tag);
    }

    @Test
    public void theHomeKeyClosesAnOpenAppFolder() {
        // The launcher is built first so that its receiver is registered when the broadcast goes
        // out.
        Robolectric.buildActivity(LauncherActivity.class).setup();
        FolderActivity folder = Robolectric.buildActivity(FolderActivity.class).setup().get();
        // what the system broadcasts when HOME is pressed
        context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        // Broadcasts are delivered through the main looper, so the folder only sees HOME once it
        // is idled.
        ShadowLooper.idleMainLooper();
        assertTrue(folder.isFinishing());
    }

    @Test
    public void backOnTheLauncherIsPostedAndDoesNotCloseIt() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The test registers only around the call and unregisters in finally, so a failing call
        // leaves no subscriber behind for later tests.
        EventBus.getDefault().register(this);
        try {
            launcher.onBackPressed();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // The post is checked, and the launcher must not finish on BACK.
        assertTrue(events.contains("onbackpressed"));
        assertFalse(launcher.isFinishing());
    }

    @Test
    public void aLeasedDeviceTheLeaseServerRefusesIsLockedUntilThePassword() throws Exception {
        // Starts the backend over the answer folder on ports 80 and 443 with the key store file;
        // no answer file is written for this test.
        BackendStandIn backend = BackendStandIn.start(answers.getRoot(), 80, 443, new File("stubs/backend/backend.p12"));
        try {
            QnSystemInfoUtils.setProp(context, "ro.serialno", "PID0001");
            // a leased device, as the device verification marks it
            QnSystemInfoUtils.setProp(context, "persist.sys.pelraren.lease_device", "true");
            // the launcher's usage report, every 5 minutes
            UsageUtils.reportUseTime(context);
            // Two seconds let the report's request reach the backend before its request log is
            // checked.
            BundledFacesTest.runFor(2);
            assertTrue(backend.requests.contains("POST /agent/psn/disconnected/get"));
        } finally {
            backend.stop();
        }

        // The backend is already stopped when this launcher starts, yet it must still show the
        // lock dialog with the serial set above.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Dialog lock = ShadowDialog.getLatestDialog();
        assertTrue(lock.isShowing());
        assertTrue(BundledFacesTest.shows(lock.getWindow().getDecorView(), "PID0001"));
        // A DOWN and then an UP of the centre key make the click the dialog acts on; the looper is
        // then idled so the started activity is recorded.
        lock.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        lock.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        ShadowLooper.idleMainLooper();
        Intent next = LauncherTestSupport.startedOf(EnterPassWordActivity.class.getName());
        assertEquals(EnterPassWordActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Writes the body for the path before the backend starts, and sets work mode 3 and the serial
     * before any launcher reads them; the caller owns the returned backend and must stop it.
     */
    private BackendStandIn backendAnswering(String path, String body) throws Exception {
        LauncherTestSupport.answer(answers.getRoot(), path, body);
        QnSystemInfoUtils.setProp(context, "persist.sys.pelraren.yb", "3");
        QnSystemInfoUtils.setProp(context, "ro.serialno", "PID0001");
        return BackendStandIn.start(answers.getRoot(), 80, 443, new File("stubs/backend/backend.p12"));
    }

    @Test
    public void theForceUnuseLockLocksTheScreenAndDisablesTheAppsUntilItIsLifted() throws Exception {
        String config = "android-config/launcher-basic-config/document.json";
        // The answer turns the lock on for agent A1.
        BackendStandIn backend = backendAnswering(config, "{\"forceUnUse\":{\"isConfig\":true,\"agentList\":[\"A1\"]}}");
        try {
            // The cached agent info names agentId A1, the one in the answer's agentList.
            ACache.get(context).put("agent-info", "{\"code\":0,\"data\":{\"agent\":{\"agentType\":5,\"agentId\":\"A1\"}}}");
            QnSystemInfoUtils.setProp(context, "init.svc.bootanim", "stopped");
            FolderActivityTest.install("com.example.player");
            Robolectric.buildActivity(LauncherActivity.class).setup();
            // the apps are disabled once the boot animation is over, checked after 3 s
            BundledFacesTest.runFor(5);
            Dialog lock = ShadowDialog.getLatestDialog();
            assertTrue(lock.isShowing());
            assertTrue(BundledFacesTest.shows(lock.getWindow().getDecorView(), "PID0001"));
            // The empty default means an unset property fails this check as well.
            assertEquals("true", QnSystemInfoUtils.getProp(context, "persist.sys.pelraren.yb.disabled", ""));

            // The same path is answered again with the lock turned off, while the backend keeps
            // running.
            LauncherTestSupport.answer(answers.getRoot(), config, "{\"forceUnUse\":{\"isConfig\":false,\"agentList\":[]}}");
            // the launcher's next start
            Robolectric.buildActivity(LauncherActivity.class).setup();
            // Two seconds let the new launcher fetch the changed answer and set the property back
            // to false.
            BundledFacesTest.runFor(2);
            assertEquals("false", QnSystemInfoUtils.getProp(context, "persist.sys.pelraren.yb.disabled", ""));
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aFaceChosenOnTheBackendBecomesTheLaunchersFace() throws Exception {
        // The answer sets interface_type 5.
        BackendStandIn backend = backendAnswering("prjt/android/interface/set/info", "{\"code\":0,\"data\":{\"interface_type\":5}}");
        try {
            ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class).setup();
            LauncherActivity launcher = controller.get();
            // the launcher rebuilds its face 2 s after the change
            BundledFacesTest.runFor(4);
            // The face store now holds "5", and the fifth face's container holds the fifth face
            // fragment.
            assertEquals("5", FaceControlManger.getInstance().getFace(context));
            assertTrue(launcher.getSupportFragmentManager().findFragmentById(R.id.fl_face_fifth_container)
                    instanceof com.dorberio.launcher.mslauncher.facefifth.FifthFaceFragment);
            // a closed launcher no longer rebuilds its face on a later change
            controller.pause().stop().destroy();
            // With the launcher destroyed, the choice is set to face 3; the test passes as long as
            // the next three seconds run without throwing.
            FaceControlManger.getInstance().setFaceChoice(context, "3");
            BundledFacesTest.runFor(3);
        } finally {
            backend.stop();
        }
    }

    @Test
    public void theBackendsModuleNameStyleRestylesFaceOnesTiles() throws Exception {
        BackendStandIn backend = backendAnswering("bz-mix/bz/projector/font/face/get",
                "{\"code\":0,\"data\":[{\"type\":1,\"font_color\":\"#ff0000\",\"font_size\":30}]}");
        try {
            // the launcher of an earlier test in this JVM is gone: it hears no face change
            FaceControlManger.getInstance().registerFaceChangerListener(null);
            // Face 1 is chosen before the launcher is built, so it shows the centre row whose
            // tiles are restyled.
            FaceControlManger.getInstance().setFaceChoice(context, "1");
            LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            BundledFacesTest.runFor(2);
            // The first child of the centre fragment's root is the first tile.
            ViewGroup tile = (ViewGroup) ((ViewGroup) launcher.getSupportFragmentManager()
                    .findFragmentById(R.id.fragment_center).requireView()).getChildAt(0);
            // Color.RED is opaque 0xFFFF0000, so the tile must show a text colour equal to #ff0000
            // at full alpha, not just a similar red.
            assertTrue(hasTextOfColor(tile, Color.RED));
        } finally {
            backend.stop();
        }
    }

    @Test
    public void theBackendsBootAnimationIsDownloadedAndKeptAfterItsMd5Check() throws Exception {
        byte[] animation = "a boot animation's bytes".getBytes(StandardCharsets.UTF_8);
        // The MD5 is taken from the same bytes the backend serves, so the launcher's check on the
        // download passes.
        String md5 = LauncherTestSupport.md5(animation);
        LauncherTestSupport.answer(answers.getRoot(), "boot.zip", animation);
        BackendStandIn backend = backendAnswering("Agent/GetNewBootAnimation", "{\"code\":0,\"data\":{\"type\":\"1\","
                + "\"download_url\":\"http://assets.launcher.example/boot.zip\",\"file_md5\":\"" + md5 + "\"}}");
        try {
            // the device's system service, which takes the animation
            LauncherTestSupport.bindDeviceService(context);
            // the launcher asks for it 30 s after the network is up: that time passes at once here
            TestScheduler time = new TestScheduler();
            // Every computation-scheduler delay now waits on this TestScheduler, which moves only
            // through advanceTimeBy.
            RxJavaPlugins.setComputationSchedulerHandler(scheduler -> time);
            Robolectric.buildActivity(LauncherActivity.class).setup();
            // 31 s is past the 30 s delay, so the request is due; runFor then gives the download
            // real time to finish.
            time.advanceTimeBy(31, java.util.concurrent.TimeUnit.SECONDS);
            BundledFacesTest.runFor(2);
            assertTrue(backend.requests.contains("GET /boot.zip"));
            File kept = new File(context.getCacheDir(), "bootanimation.zip");
            // The kept file must match the served bytes exactly.
            assertTrue(java.util.Arrays.equals(animation, Files.readAllBytes(kept.toPath())));
        } finally {
            backend.stop();
            // Done in finally so later tests get the real schedulers back even when an assertion
            // fails.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void onAnM4TwoQuickMenuPressesSwitchTheRemotePairingOnAndOff() throws InterruptedException {
        // Sets the build product string this test uses for the M4 case before the launcher reads
        // it.
        ShadowBuild.setProduct("aosp_guava_3LCD");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        KeyEvent menu = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU);
        launcher.dispatchKeyEvent(menu);
        // After one press the property is still "0"; the default is also "0", so an unset property
        // passes here too.
        assertEquals("0", QnSystemInfoUtils.getProp(context, "persist.sys.pelraren.bt.rssi", "0"));
        launcher.dispatchKeyEvent(menu);
        // The second quick press sets -62.
        assertEquals("-62", QnSystemInfoUtils.getProp(context, "persist.sys.pelraren.bt.rssi", "0"));
        // a second later, a new pair of presses
        Thread.sleep(1100);
        launcher.dispatchKeyEvent(menu);
        launcher.dispatchKeyEvent(menu);
        // A pair more than a second after the first counts afresh and sets 100.
        assertEquals("100", QnSystemInfoUtils.getProp(context, "persist.sys.pelraren.bt.rssi", "0"));
    }

    /**
     * Depth-first search for a TextView whose current text colour equals the given int exactly.
     */
    private static boolean hasTextOfColor(View view, int color) {
        if (view instanceof TextView) {
            return ((TextView) view).getCurrentTextColor() == color;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasTextOfColor(((ViewGroup) view).getChildAt(i), color)) {
                    return true;
                }
            }
        }
        return false;
    }
}
