/*
 * Checks that IpcMessageServerService takes marquee messages over HTTP from another app and shows
 * each on the launcher's intro_tv for its msg_time. For each of two texts it posts a form field
 * "data" to /send_ipc on the local launcher port and expects code 200 in the reply. It then checks
 * that ACache holds the raw marquee JSON under "horse_race_lamp_config". The text must be shown
 * after one second and hidden again two seconds later. The service is destroyed in the finally
 * block.
 */
package com.dorberio.launcher.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.dorberio.ipclib.DefaultPortConfig;
import com.dorberio.launcher.R;
import com.dorberio.launcher.mslauncher.BundledFacesTest;
import com.dorberio.launcher.mslauncher.LauncherActivity;
import com.dorberio.sys.library.QnSystemInfoUtils;
import com.example.utils.ACache;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class IpcMessageServerServiceTest {
    @Test
    public void marqueeMessagesFromAnotherAppShowAsTheLaunchersMarqueeEachForItsTime() throws Exception {
        QnSystemInfoUtils.setProp(RuntimeEnvironment.getApplication(), "persist.sys.pelraren.yb", "3");
        LauncherActivity home = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ServiceController<IpcMessageServerService> controller =
                Robolectric.buildService(IpcMessageServerService.class).create().startCommand(0, 1);
        try {
            TextView intro = home.findViewById(R.id.intro_tv);
            // each marquee shows on the home screen's title and hides when its msg_time ends
            for (String text : new String[] {"欢迎光临", "晚安"}) {
                // Example: for "晚安" the marquee is {"data":{"intruduce":"晚安"},"msg_time":1}. The
                // field name is kept as the service reads it.
                String marquee = "{\"data\":{\"intruduce\":\"" + text + "\"},\"msg_time\":1}";
                // msgType 6 carries the marquee as a quoted JSON string. JSONObject.quote escapes
                // its inner quotes so the outer JSON stays valid.
                String msg = "{\"msgType\":6,\"msgData\":" + org.json.JSONObject.quote(marquee) + "}";
                Request request = new Request.Builder()
                        .url("http://127.0.0.1:" + DefaultPortConfig.DEFAULT_PORT_LAUNCHER + "/send_ipc")
                        .post(new FormBody.Builder().add("data", msg).build())
                        .build();
                // Try-with-resources closes the response and its body after the code check.
                try (Response response = new OkHttpClient().newCall(request).execute()) {
                    assertTrue(response.body().string().contains("\"code\":200"));
                }
                // The cache holds exactly the marquee string sent, not the outer message.
                assertEquals(marquee, ACache.get(controller.get()).getAsString("horse_race_lamp_config"));
                BundledFacesTest.runFor(1);
                assertTrue(intro.isShown());
                assertEquals(text, intro.getText().toString());
                // By three seconds in total, msg_time 1 has ended, so the title must be hidden
                // before the next text is sent.
                BundledFacesTest.runFor(2);
                assertFalse(text, intro.isShown());
            }
        } finally {
            // Destroying in finally stops the service even when an assertion fails, so it does not
            // keep running into later tests.
            controller.destroy();
        }
    }
}
