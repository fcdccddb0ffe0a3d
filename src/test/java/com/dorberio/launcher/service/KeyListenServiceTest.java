/*
 * Drives KeyListenService under Robolectric and checks what it does with keys: the EventBus tags
 * it posts, the voice-key broadcast, waking the light after standby, broadcast-simulated clicks,
 * and the idle timer that shows a standby dialog and then turns the light off. The test registers
 * itself on the default bus only around the steps under test, so onEvent collects just their tags.
 * The service's State lives in its Companion and outlasts a test, so tests that check it set it
 * first.
 */
package com.dorberio.launcher.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;
import com.dorberio.launcher.R;
import com.dorberio.launcher.bean.Event;
import com.dorberio.sys.library.CommonUtils;
import com.dorberio.sys.library.QnSystemInfoUtils;
import com.example.utils.FaceControlManger;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class KeyListenServiceTest {
    /**
     * Synchronized because, with EventBus's default posting mode, onEvent runs on whatever thread
     * posts, while waitFor reads the list from the test thread.
     */
    private final List<String> events = java.util.Collections.synchronizedList(new ArrayList<>());

    @Subscribe
    public void onEvent(Event.Normal event) {
        events.add(event.tag);
    }

    @Test
    public void everyKeyIsPostedAndTheVoiceKeyIsForwarded() {
        KeyListenService service = Robolectric.buildService(KeyListenService.class).create().get();
        // Registered after create, so tags posted during creation are not counted; the finally
        // unregisters even when a call throws, because the default bus outlives this test.
        EventBus.getDefault().register(this);
        try {
            service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
            service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F5));
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // The up key gives two tags, button_click then down_click, and F5 adds one more
        // button_click, so the list's order also proves the order of the posts.
        assertEquals(List.of("button_click", "down_click", "button_click"), events);
        Application app = RuntimeEnvironment.getApplication();
        // Takes the last broadcast recorded, so the F5 forward must be the final broadcast the two
        // keys cause.
        Intent voice = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals("com.pelraren.duertts.voice.key", voice.getAction());
        assertEquals(2, voice.getIntExtra("key_state", 0));
    }

    @Test
    public void aKeyAfterStandbyTurnsTheLightOnAgainAndIsConsumed() {
        KeyListenService service = Robolectric.buildService(KeyListenService.class).create().get();
        // the standby has turned the light off
        KeyListenService.Companion.setState(KeyListenService.State.LED_CLOSE);
        QnSystemInfoUtils.setLedStatus(false);
        EventBus.getDefault().register(this);
        boolean consumed;
        try {
            consumed = service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // True means the service reported the key as handled rather than letting it go on.
        assertTrue(consumed);
        assertTrue(events.contains("led_on"));
        assertTrue(CommonUtils.isLedOn());
        assertEquals(KeyListenService.State.LED_ON, KeyListenService.Companion.getState());
    }

    @Test
    public void aSimulatedKeyClickCountsAsAKey() {
        Robolectric.buildService(KeyListenService.class).create().startCommand(0, 1);
        EventBus.getDefault().register(this);
        try {
            // Key code 23 is KEYCODE_DPAD_CENTER; Robolectric delivers the broadcast to receivers
            // only when the main looper is idled.
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent("action_key_click_simulate").putExtra("key_code", 23));
            ShadowLooper.idleMainLooper();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(List.of("button_click"), events);
    }

    @Test
    public void aHotelIdlePastItsWaitTimeGetsTheStandbyDialogThenTheLightGoesOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FaceControlManger.getInstance().setAgentType(app, "5");
        // 15 minutes
        FaceControlManger.getInstance().setAwaitTimeIndex(app, "1");
        KeyListenService.Companion.setState(KeyListenService.State.LED_ON);
        QnSystemInfoUtils.setLedStatus(true);
        ServiceController<KeyListenService> controller = Robolectric.buildService(KeyListenService.class).create();
        KeyListenService service = controller.get();
        EventBus.getDefault().register(this);
        try {
            controller.startCommand(0, 1);
            // nobody has pressed a key for 16 minutes
            ReflectionHelpers.setField(service, "lastKeyTime", System.currentTimeMillis() - 16 * 60 * 1000L);
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog standby = ShadowDialog.getLatestDialog();
            assertTrue(((TextView) standby.findViewById(R.id.tv_info)).getText().toString().contains("15分钟"));
            assertEquals(KeyListenService.State.CLOSE_LED_ING, KeyListenService.Companion.getState());
            // the dialog has been up for a minute
            ReflectionHelpers.setField(service, "startCountTime", System.currentTimeMillis() - 61 * 1000L);
            waitFor(() -> events.contains("close_led"));
            waitFor(() -> !standby.isShowing());
        } finally {
            EventBus.getDefault().unregister(this);
            // Destroyed even when an assertion fails, so the started service does not outlive this
            // test.
            controller.destroy();
        }
        assertEquals(KeyListenService.State.LED_CLOSE, KeyListenService.Companion.getState());
        assertTrue(!CommonUtils.isLedOn());
    }

    /**
     * Tries up to 200 rounds of 100 ms, about 20 seconds, idling the main looper each round so
     * work handed to the main thread runs; the last idle and assert let a condition that turned
     * true in the final sleep pass, and make a timeout fail.
     */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }
}
