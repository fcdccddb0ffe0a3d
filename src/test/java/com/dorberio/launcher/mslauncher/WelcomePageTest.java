/*
 * Checks LoadActivity, the welcome page for a room bound to a guest. The first test goes through
 * LauncherActivity: the backend answers the psn check with isBindRoom true, and the launcher then
 * starts LoadActivity. That intent is captured and built into the page after the backend stops.
 * The other tests build LoadActivity directly, passing a ClientNameInfo parsed by Gson as the
 * "clientNameInfo" extra. They cover welcome_type 1 with two languages and a picture, welcome_type
 * 1 with no messages, and welcome_type 4 with the greeting over a picture. Touch mode is turned
 * off wherever a test moves focus or presses OK, so keys drive focus.
 */
package com.dorberio.launcher.mslauncher;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import androidx.test.platform.app.InstrumentationRegistry;
import com.dorberio.launcher.R;
import com.dorberio.launcher.bean.ClientNameInfo;
import com.example.utils.ACache;
import com.google.gson.Gson;
import com.dorberio.backend.BackendStandIn;
import com.dorberio.sys.library.QnSystemInfoUtils;
import java.io.File;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

/** The welcome page of a room bound to a guest, opened after the launcher's start. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class WelcomePageTest {
    @Rule
    public TemporaryFolder answers = new TemporaryFolder();

    /**
     * Writes the body as the backend's reply for the path, inside this test's own temporary
     * folder.
     */
    private void answer(String path, String body) throws Exception {
        LauncherTestSupport.answer(answers.getRoot(), path, body);
    }

    @Test
    public void aBoundRoomWithAGuestOpensTheWelcomePageWithTheirGreeting() throws Exception {
        answer("bz-mix/bz/byh-hotel/projector/psn/check", "{\"code\":0,\"data\":{\"isBindRoom\":true}}");
        // welcome_type 3 carries one type "1" message. Its title and manager are what the page
        // must show.
        answer("bz-mix/bz/byh-hotel/projector/psn/client/name/get", "{\"code\":0,\"data\":{\"welcome_type\":3,\"msg\":["
                + "{\"type\":\"1\",\"title\":\"尊敬的张先生\",\"msg_content\":\"欢迎入住\",\"signer\":\"前台\",\"manager\":\"李经理\"}]}}");
        // Both answers are written before the backend starts serving the folder.
        BackendStandIn backend = BackendStandIn.start(answers.getRoot(), 80, 443, new File("stubs/backend/backend.p12"));
        Intent welcome;
        try {
            QnSystemInfoUtils.setProp(RuntimeEnvironment.getApplication(), "persist.sys.pelraren.yb", "3");
            QnSystemInfoUtils.setProp(RuntimeEnvironment.getApplication(), "ro.serialno", "PID0001");
            // the device has played its boot animation
            QnSystemInfoUtils.setProp(RuntimeEnvironment.getApplication(), "init.svc.bootanim", "stopped");
            Robolectric.buildActivity(LauncherActivity.class).setup();
            // the launcher waits 3 s before it checks the boot animation
            BundledFacesTest.runFor(5);
            // The started intent is kept and reused below, so the page gets whatever extras the
            // launcher put into it.
            welcome = LauncherTestSupport.startedOf(LoadActivity.class.getName());
        } finally {
            backend.stop();
        }

        // The page is built after the backend stops, so it shows the greeting from the intent's
        // extras.
        LoadActivity page = Robolectric.buildActivity(LoadActivity.class, welcome).setup().get();
        assertTrue(BundledFacesTest.shows(page.findViewById(android.R.id.content), "尊敬的张先生"));
        assertTrue(BundledFacesTest.shows(page.findViewById(android.R.id.content), "李经理"));
    }

    @Test
    public void theTwoLanguagePageSwitchesToEnglishOnFocusAndShowsTheDownloadedPicture() throws Exception {
        // The app's own PNG is served as welcome.png, and the download must store it as a file.
        LauncherTestSupport.answer(answers.getRoot(), "welcome.png", Files.readAllBytes(new File("src/main/assets/pics/app.png").toPath()));
        // The type "1" message uses '|' in msg_content. The assertion below expects it shown as
        // the two parts joined by "\r\n", so "欢迎入住|祝您愉快" becomes "欢迎入住\r\n祝您愉快". The type "2"
        // message holds the English texts.
        ClientNameInfo guest = new Gson().fromJson("{\"code\":0,\"data\":{\"welcome_type\":1,"
                + "\"pic\":{\"picUrl\":\"http://assets.launcher.example/welcome.png\",\"picMd5\":\"1\"},\"msg\":["
                + "{\"type\":\"1\",\"title\":\"尊敬的张先生\",\"msg_content\":\"欢迎入住|祝您愉快\",\"signer\":\"前台\",\"manager\":\"李经理\"},"
                + "{\"type\":\"2\",\"title\":\"Dear Mr. Zhang\",\"msg_content\":\"Welcome\",\"signer\":\"Front desk\",\"manager\":\"Manager Li\"}]}}",
                ClientNameInfo.class);
        BackendStandIn backend = BackendStandIn.start(answers.getRoot(), 80, 443, new File("stubs/backend/backend.p12"));
        LoadActivity page;
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        try {
            page = Robolectric.buildActivity(LoadActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoadActivity.class)
                    .putExtra("clientNameInfo", guest)).setup().get();
            // Two seconds while the backend is still up let the picture download finish.
            BundledFacesTest.runFor(2);
        } finally {
            backend.stop();
        }
        View content = page.findViewById(android.R.id.content);
        assertTrue(BundledFacesTest.shows(content, "尊敬的张先生"));
        assertTrue(BundledFacesTest.shows(content, "欢迎入住\r\n祝您愉快"));
        // Moving focus onto btn_english switches the texts to the type "2" message.
        LauncherTestSupport.moveInto(page, KeyEvent.KEYCODE_DPAD_RIGHT, page.findViewById(R.id.btn_english));
        assertTrue(BundledFacesTest.shows(content, "Dear Mr. Zhang"));
        // ACache stores the downloaded picture's path under "pic_path", and that file must exist.
        assertTrue(new File(ACache.get(page).getAsString("pic_path")).exists());
        // OK closes the page
        LauncherTestSupport.press(page, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(page.isFinishing());
    }

    @Test
    public void aTwoLanguagePageWithoutGreetingsStillOpensAndOkClosesIt() {
        // welcome_type 1 with no msg and no pic: the page must still open, and OK must close it.
        ClientNameInfo guest = new Gson().fromJson("{\"code\":0,\"data\":{\"welcome_type\":1}}", ClientNameInfo.class);
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        LoadActivity page = Robolectric.buildActivity(LoadActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoadActivity.class)
                .putExtra("clientNameInfo", guest)).setup().get();
        LauncherTestSupport.press(page, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(page.isFinishing());
    }

    @Test
    public void thePictureWelcomePageShowsTheGreetingOverThePicture() {
        // Title, signer and manager are empty strings, so only msg_content can carry the greeting
        // shown.
        ClientNameInfo guest = new Gson().fromJson("{\"code\":0,\"data\":{\"welcome_type\":4,\"msg\":["
                + "{\"type\":\"1\",\"title\":\"\",\"msg_content\":\"祝您入住愉快\",\"signer\":\"\",\"manager\":\"\"}]}}",
                ClientNameInfo.class);
        LoadActivity page = Robolectric.buildActivity(LoadActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoadActivity.class)
                .putExtra("clientNameInfo", guest)).setup().get();
        assertTrue(BundledFacesTest.shows(page.findViewById(android.R.id.content), "祝您入住愉快"));
    }
}
