package com.dorberio.launcher.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import com.dorberio.launcher.bean.Event;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeyListenServiceTest {
    private final List<String> events = new ArrayList<>();

    @Subscribe
    public void onEvent(Event.Normal event) {
        events.add(event.tag);
    }

    @Test
    public void everyKeyIsPostedAndTheVoiceKeyIsForwarded() {
        KeyListenService service = Robolectric.buildService(KeyListenService.class).create().get();
        EventBus.getDefault().register(this);
        try {
            service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
            service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F5));
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(List.of("button_click", "down_click", "button_click"), events);
        Application app = RuntimeEnvironment.getApplication();
        Intent voice = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals("com.pelraren.duertts.voice.key", voice.getAction());
        assertEquals(2, voice.getIntExtra("key_state", 0));
    }
}
