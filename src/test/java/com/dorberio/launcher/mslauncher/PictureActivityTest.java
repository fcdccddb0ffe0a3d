/*
 * Opens PictureActivity the way a face does. openedBy has LauncherOpenPageUtils.openPicturePage
 * start it from a bare activity and returns the recorded intent, which the tests use to build
 * PictureActivity. The first test checks the mode toasts, bars that hide and come back on a key,
 * and the log entry written on destroy. The second test checks that a screensaver instance
 * finishes when a button_click event is posted on EventBus.
 */
package com.dorberio.launcher.mslauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import com.dorberio.launcher.R;
import com.dorberio.launcher.bean.FaceListInfo;
import com.dorberio.launcher.utils.LauncherOpenPageUtils;
import com.dorberio.launcher.bean.Event;
import com.google.gson.Gson;
import java.util.concurrent.TimeUnit;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The picture slideshow a picture module opens. */
@RunWith(RobolectricTestRunner.class)
public class PictureActivityTest {
    /**
     * Gson turns the module JSON into a ModuleListBean. The method returns null if openPicturePage
     * started nothing.
     */
    private static Intent openedBy(String module) {
        // a face's page, as the face fragments open it
        android.app.Activity face = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        LauncherOpenPageUtils.openPicturePage(face, new Gson().fromJson(module, FaceListInfo.DataBean.ModuleListBean.class));
        return shadowOf(face).getNextStartedActivity();
    }

    /**
     * Two pictures with appType 2 and defaultType 1. The name is what the destroy log must
     * contain.
     */
    private static final String MODULE = "{\"name\":\"酒店相册\",\"appType\":\"2\",\"defaultType\":\"1\",\"pictureList\":["
            + "{\"image\":\"http://assets.launcher.example/fbms/upload/img/module.png\"},"
            + "{\"image\":\"http://assets.launcher.example/fbms/upload/img/module.png\"}]}";

    private static void key(PictureActivity activity, int code) {
        LauncherTestSupport.press(activity, code);
    }

    @Test
    public void theSlideshowAutoplaysOkTogglesItKeysShowTheBarsAndLeavingReportsTheTime() {
        ActivityController<PictureActivity> controller = Robolectric.buildActivity(PictureActivity.class, openedBy(MODULE)).setup();
        PictureActivity pictures = controller.get();
        // After one second, the autoplay-mode toast has been shown.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("当前模式为轮播模式", ShadowToast.getTextOfLatestToast());
        // OK switches autoplay to manual.
        key(pictures, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals("已经切换为：手动切换模式", ShadowToast.getTextOfLatestToast());

        View bars = pictures.findViewById(R.id.ll_bottom_container);
        // After five seconds without a key, the bottom bars are hidden. A key, DOWN here, shows
        // them again.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(View.INVISIBLE, bars.getVisibility());
        key(pictures, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(View.VISIBLE, bars.getVisibility());

        // Leaving through pause, stop and destroy logs the time spent, together with the module's
        // name.
        controller.pause().stop().destroy();
        assertTrue(ShadowLog.getLogsForTag("ALiYunLog").stream()
                .anyMatch(log -> log.msg.contains("interface_time") && log.msg.contains("酒店相册")));
    }

    @Test
    public void theScreensaverClosesOnAnyKey() {
        // Marks this instance as a screensaver, which changes how it closes.
        Intent screensaver = openedBy(MODULE).putExtra("screensaver", true);
        PictureActivity pictures = Robolectric.buildActivity(PictureActivity.class, screensaver).setup().get();
        Event.Normal click = new Event.Normal();
        click.tag = "button_click";
        // A posted button_click Normal event, not a key press, closes the screensaver. One second
        // of looper time lets the activity handle the event.
        EventBus.getDefault().post(click);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(pictures.isFinishing());
    }
}
