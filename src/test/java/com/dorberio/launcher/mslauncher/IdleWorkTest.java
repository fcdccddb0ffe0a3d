/*
 * Tests what the launcher opens after the remote has been idle. The idle signal is posted to the
 * default EventBus with the tag a key service would use. The first test serves only a face whose
 * picture module becomes the screensaver. The second serves a screensaver list and an auto-start
 * app. It swaps RxJava's computation scheduler for a TestScheduler so the launcher's delayed fetch
 * runs at once. It then checks the idle threshold and both starts.
 */
package com.dorberio.launcher.mslauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import com.dorberio.backend.BackendStandIn;
import com.dorberio.launcher.bean.Event;
import com.dorberio.launcher.bean.PictureList;
import com.dorberio.launcher.utils.StartControl;
import com.dorberio.sys.library.QnSystemInfoUtils;
import com.example.utils.ACache;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import java.io.File;
import java.util.concurrent.TimeUnit;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

/** What the launcher opens when the remote lies idle: the screensaver and the auto-started app. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class IdleWorkTest {
    /**
     * Holds the answers the backend serves; JUnit gives each test a fresh folder.
     */
    @Rule
    public TemporaryFolder answers = new TemporaryFolder();
    private BackendStandIn backend;
    /**
     * The Robolectric application, used for properties, the cache and StartControl.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private void answer(String path, String body) throws Exception {
        LauncherTestSupport.answer(answers.getRoot(), path, body);
    }

    @Before
    public void startBackend() throws Exception {
        // Runs the backend on ports 80 and 443 with the keystore file; each test writes its
        // answers afterwards.
        backend = BackendStandIn.start(answers.getRoot(), 80, 443, new File("stubs/backend/backend.p12"));
        QnSystemInfoUtils.setProp(context, "persist.sys.pelraren.yb", "3");
        QnSystemInfoUtils.setProp(context, "ro.serialno", "PID0001");
    }

    @After
    public void stopBackend() {
        // Frees the ports so the next test can bind them.
        backend.stop();
        // Removes the TestScheduler handler, which would otherwise stay on RxJava's global hooks
        // for later tests.
        RxJavaPlugins.reset();
    }

    /**
     * Posts a Normal event with the given tag to the default EventBus, the channel the launcher
     * takes idle signals from.
     */
    private static void idleFor(String tag) {
        Event.Normal idle = new Event.Normal();
        idle.tag = tag;
        EventBus.getDefault().post(idle);
    }

    @Test
    public void withNoScreensaverConfiguredTheFacesPictureModuleIsTheScreensaver() throws Exception {
        // No screensaver answer is written, so the launcher falls back to the picture module of
        // the face data.
        answer("zyu/api/getInterfaceList", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"moduleList\":["
                + "{\"name\":\"酒店风采\",\"appType\":\"2\",\"fileType\":\"1\",\"defaultType\":\"1\",\"image\":\"\",\"pictureList\":["
                + "{\"image\":\"http://assets.launcher.example/fbms/upload/img/module.png\"}]},"
                + "{\"name\":\"周边美食\",\"appType\":\"1\",\"fileType\":\"2\",\"image\":\"\"}]}}");
        Robolectric.buildActivity(LauncherActivity.class).setup();
        // Lets 3 s pass so the face data arrives before the idle signal.
        BundledFacesTest.runFor(3);

        idleFor("key_not_click_open_screensaver");
        Intent screensaver = LauncherTestSupport.startedOf(PictureActivity.class.getName());
        assertNotNull(screensaver);
        // The extra marks the picture screen as the screensaver, not a normal module view.
        assertTrue(screensaver.getBooleanExtra("screensaver", false));
    }

    @Test
    public void theBackendsScreensaverAndAutoStartedAppOpenAfterTheirIdleTime() throws Exception {
        // Two pictures with sort numbers 1 and 2; the screensaver intent must carry both.
        answer("Api/agent/GetScreensaver", "{\"code\":0,\"data\":["
                + "{\"url\":\"http://assets.launcher.example/a.png\",\"sort_number\":1},{\"url\":\"http://assets.launcher.example/b.png\",\"sort_number\":2}]}");
        // The auto-start app and its idle time of 30 s.
        answer("prjt/android/interface/awaken/info", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"app_name\":\"影视\",\"awaken_times\":30,"
                + "\"pack_name\":\"com.example.ott\",\"interface_list\":[\"3\"]}}");
        // Installed so its launcher activity resolves when the idle start comes.
        FolderActivityTest.install("com.example.ott");
        // the launcher fetches both 20 s after its start: that time passes at once here
        TestScheduler time = new TestScheduler();
        // Every computation scheduler RxJava hands out becomes this TestScheduler, so its delays
        // pass only when the test advances it.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> time);
        Robolectric.buildActivity(LauncherActivity.class).setup();
        // 21 s passes the 20 s delay, so both fetches fire.
        time.advanceTimeBy(21, TimeUnit.SECONDS);
        // Gives the fetches time to return and be cached.
        BundledFacesTest.runFor(2);
        // The awaken answer has been cached under this key, which StartControl reads.
        assertNotNull(ACache.get(context).getAsString("app_start_info"));

        // idle past the app's 30 s, on the launcher: the key service asks for the app
        String launcher = LauncherActivity.class.getName();
        // 29 s idle is under the 30 s awaken time, so no start; 31 s is over it, so the app
        // starts.
        assertFalse(new StartControl().isStartApp(context, System.currentTimeMillis() - 29_000, launcher));
        assertTrue(new StartControl().isStartApp(context, System.currentTimeMillis() - 31_000, launcher));
        idleFor("key_not_click_open_ott");
        assertEquals("com.example.ott", LauncherTestSupport.startedOf("com.example.ott.MainActivity").getComponent().getPackageName());

        idleFor("key_not_click_open_screensaver");
        Intent screensaver = LauncherTestSupport.startedOf(PictureActivity.class.getName());
        // Both served pictures reach the screensaver in the PictureList extra.
        assertEquals(2, ((PictureList) screensaver.getSerializableExtra("picture_list")).getPictureList().size());
    }
}
