/*
 * Runs LauncherActivity against a BackendStandIn that serves JSON answer files from a temporary
 * folder, and checks the face placed in fl_face_fifth_container tab by tab. startMeituanFace
 * writes the answer files, starts the backend, sets system properties and a cached agent record,
 * builds the activity out of touch mode and fires the network callbacks. Each test then works on
 * the shared face field and the backend's request log. Pages are reached through pageOfTab, and
 * items are clicked with ok, which moves the focus and then presses OK. stopBackend stops the
 * server after each test.
 */
package com.dorberio.launcher.mslauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import androidx.test.platform.app.InstrumentationRegistry;
import android.widget.ImageView;
import android.widget.TextView;
import android.net.ConnectivityManager;
import androidx.fragment.app.Fragment;
import com.dorberio.backend.BackendStandIn;
import com.dorberio.launcher.R;
import com.dorberio.launcher.ui.activity.MeituanHotelDescribeActivity;
import com.dorberio.launcher.ui.activity.MeituanUserGuideActivity;
import com.dorberio.launcher.ui.fragment.facemeituan.MeituanAppFragment;
import com.dorberio.launcher.ui.fragment.facemeituan.MeituanFragment;
import com.dorberio.launcher.ui.fragment.facemeituan.MeituanHotelDescribeFragment;
import com.dorberio.launcher.ui.fragment.facemeituan.MeituanMovieFragment;
import com.dorberio.launcher.ui.fragment.facemeituan.MeituanScreenCastingFragment;
import com.dorberio.launcher.ui.fragment.facemeituan.MeituanUserGuideFragment;
import com.dorberio.sys.library.QnSystemInfoUtils;
import com.example.utils.ACache;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import java.io.File;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The Meituan hotel face (work mode 3, agent group "2"), with the backend stand-in answering. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class MeituanFaceTest {
    /**
     * Each test gets a fresh folder, so no answer file carries over from one test to the next.
     */
    @Rule
    public TemporaryFolder answers = new TemporaryFolder();
    /**
     * Started in the setup and stopped after each test. Its requests list holds entries such as
     * "POST /mt/downloadSpeed".
     */
    private BackendStandIn backend;
    private LauncherActivity launcher;
    /**
     * The fragment in fl_face_fifth_container, looked up after the network callbacks have run.
     */
    private Fragment face;

    /**
     * Writes the body to the file at this path under the answers folder. A second call for the
     * same path overwrites the file, which the bind-QR test relies on.
     */
    private void answer(String path, String body) throws Exception {
        LauncherTestSupport.answer(answers.getRoot(), path, body);
    }

    /**
     * Builds one module object, and more must be empty or begin with a comma. For type 4, name X
     * and an empty more, this gives {"module_type":4,"module_name":"X","f_sn":"f4"}.
     */
    private static String module(int type, String name, String more) {
        return "{\"module_type\":" + type + ",\"module_name\":\"" + name + "\",\"f_sn\":\"f" + type + "\"" + more + "}";
    }

    /**
     * One picture entry with sort 1 and an empty info. Every entry built here carries the same
     * image URL.
     */
    private static String img(int type, String name) {
        return "{\"type\":" + type + ",\"sort\":1,\"name\":\"" + name + "\",\"info\":\"\",\"url\":\"http://assets.launcher.example/fbms/upload/img/module.png\"}";
    }

    @Before
    public void startMeituanFace() throws Exception {
        // Seven modules are served, but the face shows five tabs: movies, apps, casting, hotel and
        // guide at positions 0 to 4. The font module changes the title's typeface.
        answer("hotel/api/getInterfaceList", "{\"code\":0,\"msg\":\"ok\",\"data\":["
                + module(10, "字体", ",\"font_list\":[{\"font_url\":\"http://assets.launcher.example/logo.ttf\",\"font_md5\":\"f1\",\"type\":1}]") + ","
                + module(3, "背景", ",\"img_list\":[{\"url\":\"http://assets.launcher.example/fbms/upload/img/module.png\"}]") + ","
                + module(4, "影视", ",\"img_list\":[" + img(1, "电影") + "," + img(2, "电视剧") + "]") + ","
                + module(5, "应用", ",\"app_list\":[{\"pack_name\":\"com.example.player\",\"app_name\":\"播放器\",\"status\":1}]") + ","
                + module(7, "投屏", ",\"wifi\":\"{\\\"account\\\":\\\"Hotel-5G\\\",\\\"password\\\":\\\"88888888\\\"}\"") + ","
                + module(8, "酒店介绍", ",\"img_list\":[" + img(1, "大堂") + "," + img(1, "客房") + "," + img(2, "餐厅") + "]") + ","
                + module(9, "使用指南", ",\"img_list\":[" + img(2, "a") + "," + img(2, "b") + "," + img(3, "c") + "," + img(3, "d") + ","
                        + img(4, "e") + "," + img(4, "f") + "]") + "]}");
        // A weather answer that gives only an area, which the face shows in tv_addr.
        answer("bz-mix/interface/mt-store/queryWeather", "{\"code\":0,\"data\":{\"showapi_res_code\":0,\"showapi_res_body\":{\"area\":\"北京\",\"hourList\":[]}}}");
        // Served for the font_url above, whose path ends in logo.ttf.
        answer("logo.ttf", "the hotel's logo font");
        // The default room answer, with isBindRoom 2, which the lock-screen test expects. The
        // bind-QR test replaces it with isBindRoom 1.
        answer("bz-mix/bz/projector/mt/room", "{\"code\":0,\"data\":{\"isBindRoom\":2,\"isBindStore\":2,\"roomUrl\":\"\"}}");
        // Serves the answers folder on ports 80 and 443, using the key store file for TLS.
        // ConscryptMode OFF on the class keeps Robolectric from installing Conscrypt as the TLS
        // provider.
        backend = BackendStandIn.start(answers.getRoot(), 80, 443, new File("stubs/backend/backend.p12"));
        Context context = RuntimeEnvironment.getApplication();
        // Set before the activity is built, so its start already sees these values.
        QnSystemInfoUtils.setProp(context, "persist.sys.pelraren.yb", "3");
        QnSystemInfoUtils.setProp(context, "ro.serialno", "PID0001");
        // the verification the device cached: a hotel of the Meituan group
        ACache.get(context).put("agent-info", "{\"code\":0,\"data\":{\"agent\":{\"agentType\":5,\"group_sn\":\"2\",\"agentName\":\"美团酒店\"}}}");
        // Must come before building the activity, so that arrow keys move the focus.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Runs the work posted during setup before the network callbacks are fired.
        BundledFacesTest.runFor(1);
        // The activity registers its network callbacks during setup, so only now are there
        // callbacks to call.
        networkComesUp();
        face = launcher.getSupportFragmentManager().findFragmentById(R.id.fl_face_fifth_container);
    }

    /**
     * Calls onAvailable with the active network on each callback registered with the shadow
     * ConnectivityManager, then runs the resulting work. A callback registered after this loop is
     * not called.
     */
    private static void networkComesUp() throws InterruptedException {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(network).getNetworkCallbacks()) {
            callback.onAvailable(network.getActiveNetwork());
        }
        BundledFacesTest.runFor(3);
    }

    @After
    public void stopBackend() {
        // Stopping frees ports 80 and 443 for the next test's backend.
        backend.stop();
    }

    /**
     * Presses RIGHT position times from the first tab and returns the child fragment tagged "f"
     * plus the position, for example f3 for the hotel page.
     */
    private Fragment page(int position) throws InterruptedException {
        return LauncherTestSupport.pageOfTab(face, position);
    }

    /** DOWN from the tab into its page until the focus is on this view, then OK. */
    private void ok(View item) {
        ok(item, KeyEvent.KEYCODE_DPAD_DOWN);
    }

    /**
     * moveInto presses the arrow up to 20 times until the focus is on item or inside it, then OK
     * clicks it.
     */
    private void ok(View item, int arrow) {
        LauncherTestSupport.moveInto(face.requireActivity(), arrow, item);
        LauncherTestSupport.press(face.requireActivity(), KeyEvent.KEYCODE_DPAD_CENTER);
    }

    /**
     * Takes the next intent from the application's started-activity queue, so each call uses up
     * one intent. It returns null if nothing was started.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theFaceShowsTheServedModulesAsTabsUnderTheHotelsTitle() {
        assertTrue(face instanceof MeituanFragment);
        TvRecyclerView tabs = face.requireView().findViewById(R.id.trv_navi);
        // Seven modules are served, yet exactly five tabs are expected.
        assertEquals(5, tabs.getAdapter().getItemCount());
        // getChildAt counts laid-out children, so index 4 is the fifth tab only while all five are
        // attached.
        assertTrue(BundledFacesTest.shows(tabs.getChildAt(4), "使用指南"));
        assertTrue(BundledFacesTest.shows(face.requireView().findViewById(R.id.tv_hotel_name), "美团酒店"));
        assertTrue(BundledFacesTest.shows(face.requireView().findViewById(R.id.tv_addr), "北京"));
        // the hotel's name in the face's font, downloaded to the launcher's files
        TextView hotelName = face.requireView().findViewById(R.id.tv_hotel_name);
        // A fresh TextView has the default typeface. A different typeface on tv_hotel_name shows
        // that the served font was applied.
        assertNotEquals(new TextView(hotelName.getContext()).getTypeface(), hotelName.getTypeface());
    }

    @Test
    public void theRefusedRoomAuthorisationLocksTheScreen() {
        // The room-status request was already sent during setup, answered with the default
        // isBindRoom 2.
        assertTrue(backend.requests.contains("POST /mt/projector/room/status"));
        Dialog lock = ShadowDialog.getLatestDialog();
        assertTrue(lock.isShowing());
        // The lock dialog cannot be cancelled, so BACK does not close it.
        assertFalse(shadowOf(lock).isCancelable());
    }

    @Test
    public void aRoomNotYetBoundShowsTheQrToBindItAndTheSpeedTestStartsAfterTheNetwork() throws Exception {
        // Replacing the answer before the network callbacks fire again makes the second room check
        // see isBindRoom 1 and a room URL.
        answer("bz-mix/bz/projector/mt/room", "{\"code\":0,\"data\":{\"isBindRoom\":1,\"isBindStore\":2,\"roomUrl\":\"http://mt.example/bind?psn=PID0001\"}}");
        networkComesUp();
        Dialog bind = ShadowDialog.getLatestDialog();
        assertTrue(bind.isShowing());
        // A drawable in iv_qrcode shows that a QR image was set.
        assertNotNull(((ImageView) bind.findViewById(R.id.iv_qrcode)).getDrawable());
        // The speed-test request is looked for only after more work has run.
        BundledFacesTest.runFor(2);
        assertTrue(backend.requests.contains("POST /mt/downloadSpeed"));
    }

    @Test
    public void theMoviePageListsTheModulesCategories() throws Exception {
        Fragment movies = page(0);
        assertTrue(movies instanceof MeituanMovieFragment);
        // Two categories, one for each img entry of the movie module.
        assertEquals(2, ((TvRecyclerView) movies.requireView().findViewById(R.id.trv_app)).getAdapter().getItemCount());
    }

    @Test
    public void theAppPageOpensItsApp() throws Exception {
        // The package must be installed before its tile can start it.
        FolderActivityTest.install("com.example.player");
        Fragment apps = page(1);
        assertTrue(apps instanceof MeituanAppFragment);
        ok(apps.requireView().findViewById(R.id.iv_app));
        // The started package is the pack_name served in the app module.
        assertEquals("com.example.player", started().getComponent().getPackageName());
        // the click is reported to the behaviour log
        assertTrue(ShadowLog.getLogsForTag("ALiYunLog").stream().anyMatch(
                log -> log.msg.contains("\"op\":\"view_click\"") && log.msg.contains("com.example.player")));
    }

    @Test
    public void theScreenCastingPageShowsTheWifiAndTheCastQrOfTheDevice() throws Exception {
        // what the cast service publishes on the device
        QnSystemInfoUtils.setProp(RuntimeEnvironment.getApplication(), "persist.sys.pelraren.url", "http://cast.example/room/8101");
        // tv_room_name is expected to show this property's value.
        QnSystemInfoUtils.setProp(RuntimeEnvironment.getApplication(), "persist.sys.pelraren.yb.name", "8101");
        Fragment cast = page(2);
        assertTrue(cast instanceof MeituanScreenCastingFragment);
        // Lets the page read the properties and set the QR before its views are checked.
        BundledFacesTest.runFor(1);
        View view = cast.requireView();
        // The account and password come from the wifi value, a JSON string escaped inside the
        // module JSON.
        assertTrue(BundledFacesTest.shows(view.findViewById(R.id.tv_wifi_name_value), "Hotel-5G"));
        assertTrue(BundledFacesTest.shows(view.findViewById(R.id.tv_wifi_password_value), "88888888"));
        assertTrue(BundledFacesTest.shows(view.findViewById(R.id.tv_room_name), "8101"));
        assertNotNull(((ImageView) view.findViewById(R.id.iv_qrcode)).getDrawable());
    }

    @Test
    public void theHotelPageOpensItsPicturesInTheHotelScreen() throws Exception {
        Fragment hotel = page(3);
        assertTrue(hotel instanceof MeituanHotelDescribeFragment);
        assertTrue(BundledFacesTest.shows(hotel.requireView(), "大堂"));
        // DOWN from the tab into the page, then LEFT to the hotel's card
        LauncherTestSupport.moveInto(face.requireActivity(), KeyEvent.KEYCODE_DPAD_DOWN, hotel.requireView());
        // The hotel card lies LEFT of where DOWN puts the focus, so ok is called with LEFT.
        ok(hotel.requireView().findViewById(R.id.iv_bg_hotel), KeyEvent.KEYCODE_DPAD_LEFT);
        Intent pictures = started();
        assertEquals(MeituanHotelDescribeActivity.class.getName(), pictures.getComponent().getClassName());
        // The started intent must carry enough for the picture screen to set up without finishing
        // at once.
        assertFalse(Robolectric.buildActivity(MeituanHotelDescribeActivity.class, pictures).setup().get().isFinishing());
    }

    @Test
    public void theUserGuidePageOpensTheGuideScreen() throws Exception {
        Fragment guide = page(4);
        assertTrue(guide instanceof MeituanUserGuideFragment);
        // DOWN from the tab until the focus reaches iv_right, then OK.
        ok(guide.requireView().findViewById(R.id.iv_right));
        Intent screen = started();
        assertEquals(MeituanUserGuideActivity.class.getName(), screen.getComponent().getClassName());
        MeituanUserGuideActivity activity = Robolectric.buildActivity(MeituanUserGuideActivity.class, screen).setup().get();
        // The guide screen shows the agentName from the cached agent record.
        assertTrue(BundledFacesTest.shows(activity.findViewById(R.id.tv_hotel_name), "美团酒店"));
    }
}
