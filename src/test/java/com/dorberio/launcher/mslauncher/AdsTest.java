/*
 * Tests the ad flows end to end. Each test serves one ad of a given type and skip rule, together
 * with its video, lets the launcher fetch and cache it, then drives the screen or service that
 * shows it. The app's RxJava timers run on a TestScheduler, so delays such as the 20 s fetch pass
 * only when a test advances time. The backend's request list shows the downloads, checks and
 * reports. The ad types used are 6 pre-launch video, 3 pause, 8 after-video, 4 app screensaver and
 * 7 corner.
 */
package com.dorberio.launcher.mslauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;
import com.dorberio.backend.BackendStandIn;
import com.dorberio.launcher.R;
import com.dorberio.launcher.bean.AdDataBean;
import com.dorberio.launcher.bean.Event;
import com.dorberio.launcher.run.ShadowHostSurfaceView;
import com.dorberio.launcher.service.AdService;
import com.dorberio.launcher.service.KeyListenService;
import com.dorberio.launcher.ui.activity.AdAppScreensaverActivity;
import com.dorberio.launcher.ui.activity.AdVideoActivity;
import com.dorberio.launcher.utils.AdManager;
import com.dorberio.launcher.utils.AdUtil;
import com.dorberio.sys.library.QnSystemInfoUtils;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/** The ads the backend gives, fetched and cached after the launcher's start. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class AdsTest {
    @Rule
    public TemporaryFolder answers = new TemporaryFolder();
    private BackendStandIn backend;
    /** The app's timers, run when the test says. */
    private final TestScheduler time = new TestScheduler();
    /**
     * Kept from startWithAd so tests can ask it for the pre-launch ad and read the activities it
     * started.
     */
    private LauncherActivity launcher;
    private final Context context = RuntimeEnvironment.getApplication();

    private void answer(String path, byte[] body) throws Exception {
        LauncherTestSupport.answer(answers.getRoot(), path, body);
    }

    /** Serves one ad of this type and skip rule, and lets the launcher fetch it and cache its videos. */
    private void startWithAd(int type, int skipStatus) throws Exception {
        byte[] video = "an ad video's bytes".getBytes(StandardCharsets.UTF_8);
        // The md5 of the served bytes goes into the ad's file entry, so the downloaded video
        // matches it.
        String md5 = LauncherTestSupport.md5(video);
        answer("ad.mp4", video);
        // Only type and skip_status vary between tests; status, app_types "1", show_time 5 and the
        // single file pointing at the ad.mp4 answer are fixed.
        answer("Api/agent/GetAd", ("{\"code\":0,\"data\":[{\"type\":" + type + ",\"ad\":[{\"ad_sn\":\"ad1\",\"type\":" + type
                + ",\"status\":2,\"app_types\":\"1\",\"skip_status\":" + skipStatus + ",\"show_time\":5,\"file\":[{\"url\":\"http://assets.launcher.example/ad.mp4\",\"md5\":\""
                + md5 + "\"}]}]}]}").getBytes(StandardCharsets.UTF_8));
        // Both answers are written before the backend starts, so the launcher's first fetch finds
        // them.
        backend = BackendStandIn.start(answers.getRoot(), 80, 443, new File("stubs/backend/backend.p12"));
        QnSystemInfoUtils.setProp(context, "persist.sys.pelraren.yb", "3");
        QnSystemInfoUtils.setProp(context, "ro.serialno", "PID0001");
        // the launcher fetches the ads 20 s after its start: that time passes at once here
        // the device's storage, where the ads are kept
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The scheduler handler must be installed before the launcher is built, so that its timers
        // are created on the test scheduler.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> time);
        launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Advancing 21 s passes the 20 s fetch delay by one second.
        time.advanceTimeBy(21, TimeUnit.SECONDS);
        // Lets the ad request and the video download run to completion.
        BundledFacesTest.runFor(3);
    }

    @After
    public void stopBackend() {
        backend.stop();
        // reset restores the default schedulers, so later tests do not keep running on this test's
        // scheduler.
        RxJavaPlugins.reset();
    }

    private static void ok(AdVideoActivity ad) {
        LauncherTestSupport.press(ad, KeyEvent.KEYCODE_DPAD_CENTER);
    }

    @Test
    public void aCachedPreLaunchAdPlaysBeforeTheWelcomePageAndOkSkipsIt() throws Exception {
        // Type 6 with skip status 2 is the skippable pre-launch ad.
        startWithAd(6, 2);
        // The download shows the video was fetched for caching.
        assertTrue(backend.requests.contains("GET /ad.mp4"));
        // at the next start, when the network is up
        launcher.startPreLauncherAdIfNeed();
        Intent adIntent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(AdVideoActivity.class.getName(), adIntent.getComponent().getClassName());
        // The launcher passes ad_type 1 for the pre-launch ad.
        assertEquals(1, adIntent.getIntExtra("ad_type", 0));

        AdVideoActivity ad = Robolectric.buildActivity(AdVideoActivity.class, adIntent).setup().get();
        ok(ad);
        BundledFacesTest.runFor(1);
        assertTrue(ad.isFinishing());
        // Skipping still leads to the psn check request, the same one the next test expects when
        // the ad ends by itself.
        assertTrue(backend.requests.contains("POST /bz-mix/bz/byh-hotel/projector/psn/check"));
    }

    @Test
    @Config(shadows = ShadowHostSurfaceView.class)
    public void anAdThatMayNotBeSkippedCountsDownAndEndsByItselfIntoTheWelcomePage() throws Exception {
        // With skip status 1, OK must not close the ad.
        startWithAd(6, 1);
        launcher.startPreLauncherAdIfNeed();
        AdVideoActivity ad = Robolectric.buildActivity(AdVideoActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        // the screen hands the video to its player a second after it shows, the player starts a
        // second later
        for (int i = 0; i < 3; i++) {
            // Each second is advanced on the test scheduler and then on the main looper, three
            // times in all.
            time.advanceTimeBy(1, TimeUnit.SECONDS);
            BundledFacesTest.runFor(1);
        }
        // The countdown text ends with the seconds unit once counting has started.
        assertTrue(((TextView) ad.findViewById(R.id.tv_countdown_time)).getText().toString().endsWith("s"));
        ok(ad);
        assertFalse(ad.isFinishing());
        // the video plays to its end
        ShadowLooper.idleMainLooper(IjkMediaPlayer.PLAY_MILLIS, TimeUnit.MILLISECONDS);
        BundledFacesTest.runFor(1);
        // The ad closes by itself once the player has played the video to its end.
        assertTrue(ad.isFinishing());
        assertTrue(backend.requests.contains("POST /bz-mix/bz/byh-hotel/projector/psn/check"));
    }

    /** The ad service as the launcher starts it. */
    private AdService adService() {
        Intent started;
        do {
            // Walks the started services in order, skipping the others, until it reaches the
            // intent for AdService that the launcher started during startWithAd.
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!AdService.class.getName().equals(started.getComponent().getClassName()));
        // The service gets create and then startCommand with flags 0 and start id 1, as the system
        // would deliver them.
        AdService service = Robolectric.buildService(AdService.class, started).create().startCommand(0, 1).get();
        return service;
    }

    @Test
    public void aPausedVideoShowsThePauseAdUntilDownWhenItMayBeSkippedAndTheTimeIsReported() throws Exception {
        startWithAd(3, 2);
        adService();
        // a player of the device pauses its video
        context.sendBroadcast(new Intent("action_video_pause"));
        // Runs the broadcast's receiver on the main looper.
        ShadowLooper.idleMainLooper();
        // The pause ad is shown as a dialog.
        Dialog pauseAd = ShadowDialog.getLatestDialog();
        assertTrue(pauseAd.isShowing());

        // A down_click event posted on EventBus is how the down key reaches the ad; with skip
        // status 2 it closes the ad at once.
        Event.Normal down = new Event.Normal();
        down.tag = "down_click";
        EventBus.getDefault().post(down);
        assertFalse(pauseAd.isShowing());
        BundledFacesTest.runFor(1);
        // Closing the ad reports its shown time with a ReportAd post.
        assertTrue(backend.requests.contains("POST /Api/agent/ReportAd"));
    }

    @Test
    public void aFinishedVideoIsFollowedByTheAfterVideoAd() throws Exception {
        startWithAd(8, 1);
        adService();
        // This broadcast is the one a player sends when its video ends.
        context.sendBroadcast(new Intent("action_video_play_complete"));
        ShadowLooper.idleMainLooper();
        Intent ad = LauncherTestSupport.startedOf(AdVideoActivity.class.getName());
        // The ad_bean extra carries the served ad, identified by its ad_sn ad1.
        assertEquals("ad1", ((AdDataBean.DataBean.AdBean) ad.getSerializableExtra("ad_bean")).getAd_sn());
    }

    @Test
    public void theAppScreensaverAdClosesOnAnyKeyAndReportsItsTime() throws Exception {
        startWithAd(4, 1);
        // what the key service starts when a cinema app has been on top for the ad's trigger time
        AdDataBean.DataBean.AdBean screensaverAd = AdManager.getInstance().getAppScreensaverAd(context, "1");
        // The ad is fetched for app type "1", the app_types value the served ad carries, and then
        // started.
        AdUtil.Companion.startAppScreensaverAd(context, screensaverAd);
        Intent started = LauncherTestSupport.startedOf(AdAppScreensaverActivity.class.getName());
        ActivityController<AdAppScreensaverActivity> ad = Robolectric.buildActivity(AdAppScreensaverActivity.class, started).setup();
        // Any key closes the screensaver ad; the test uses left.
        LauncherTestSupport.press(ad.get(), KeyEvent.KEYCODE_DPAD_LEFT);
        assertTrue(ad.get().isFinishing());
        // Pausing the closed activity is the lifecycle step after which the ReportAd post is
        // expected.
        ad.pause();
        BundledFacesTest.runFor(1);
        assertTrue(backend.requests.contains("POST /Api/agent/ReportAd"));
    }

    /** The key service hears that this app's activity came to the top, after that one. */
    private KeyListenService windowChanged(String packageName, String activity, String previousActivity) {
        ComponentName top = new ComponentName(packageName, activity);
        // The package manager must know the activity before the key service can resolve it.
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(top);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // The running task's top activity is the previous screen when one is given, in short
        // package/.class form, otherwise the new activity itself.
        task.topActivity = previousActivity == null ? top : ComponentName.unflattenFromString(previousActivity);
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
        // A fresh key service is created on each call and fed one window-state event, as the
        // accessibility framework would send it.
        KeyListenService service = Robolectric.buildService(KeyListenService.class).create().get();
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName(packageName);
        event.setClassName(activity);
        service.onAccessibilityEvent(event);
        return service;
    }

    @Test
    public void aCinemaAppOnTopGetsItsScreensaverAdAfterTheTriggerTime() throws Exception {
        startWithAd(4, 1);
        // With no previous screen, the cinema app's main screen is both the event's source and the
        // top task.
        windowChanged("com.pelraren.gimicinema", "com.pelraren.gimicinema.activity.MainActivity", null);
        // Ten seconds on the test scheduler covers the ad's trigger time.
        time.advanceTimeBy(10, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        // The screensaver activity is expected to have been started with the served ad in its
        // ad_data extra.
        Intent started = LauncherTestSupport.startedOf(AdAppScreensaverActivity.class.getName());
        assertEquals("ad1", ((AdDataBean.DataBean.AdBean) started.getSerializableExtra("ad_data")).getAd_sn());
    }

    @Test
    public void aFilmStartedFromItsDetailGetsTheCornerAd() throws Exception {
        startWithAd(7, 2);
        // The player comes to the top after the cinema app's detail screen, which is the case of a
        // film started from its detail.
        windowChanged("com.pelraren.gimiplayer", "com.pelraren.gimiplayer.activity.VideoPlayerActivity",
                "com.pelraren.gimicinema/.activity.cinema.CloudCinemaDetailActivity");
        time.advanceTimeBy(10, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        // The corner ad is shown as a dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
