/*
 * Tests face 6 of the launcher: each test opens one of its five pages through the tab row and
 * checks what it shows and starts. The setup writes the backend's answers, starts the backend,
 * sets the device properties and face 6, then builds the launcher. It then lets 5 s pass, so the
 * data loads and the tabs get their focus. Tab positions follow the order of the served
 * moduleList. Face 6's pages lie above the tab row, so the ok helper goes UP into them.
 */
package com.dorberio.launcher.mslauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.fragment.app.Fragment;
import com.dorberio.backend.BackendStandIn;
import com.dorberio.launcher.R;
import com.dorberio.launcher.ui.fragment.MovieFragment;
import com.dorberio.launcher.ui.fragment.face6.AppFragment;
import com.dorberio.launcher.ui.fragment.face6.HomeFragment;
import com.dorberio.launcher.ui.fragment.face6.LiveFragment;
import com.dorberio.launcher.ui.fragment.face6.ServiceDescFragment;
import com.dorberio.sys.library.QnSystemInfoUtils;
import com.example.utils.FaceControlManger;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/** Face 6's pages, one per module kind of the backend's face data. */
@RunWith(RobolectricTestRunner.class)
// the TV's screen, which the faces are laid out for
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class FaceSixPagesTest {
    /**
     * Holds the bodies the backend serves; JUnit gives each test a fresh folder.
     */
    @Rule
    public TemporaryFolder answers = new TemporaryFolder();
    private BackendStandIn backend;
    private Fragment face;

    /**
     * Writes the body under the path inside the answers folder.
     */
    private void answer(String path, String body) throws Exception {
        LauncherTestSupport.answer(answers.getRoot(), path, body);
    }

    /**
     * Builds one child module's JSON; `more` must begin with a comma. For example, child("a", 0,
     * ",\"x\":1") gives
     * {"module_name":"a","app_type":0,"module_size":2,"module_mode":1,"sort":1,"x":1}.
     */
    private static String child(String name, int appType, String more) {
        return "{\"module_name\":\"" + name + "\",\"app_type\":" + appType + ",\"module_size\":2,\"module_mode\":1,\"sort\":1" + more + "}";
    }

    @Before
    public void startFaceSix() throws Exception {
        String theme = "{\"bgColorActivated\":\"36,93,155,1\",\"bgColorDefault\":\"18,66,117,1\",\"bgColorSelect\":\"68,141,221,1\","
                + "\"contentColorActivated\":\"255,255,255,1\",\"contentColorDefault\":\"200,200,200,1\",\"contentColorSelect\":\"255,255,255,1\",\"id\":1}";
        // Five modules, in tab order: home (app_type 10), movie (5), live (8), apps (7) and
        // service description (6), at positions 0 to 4.
        answer("zyu/api/getInterfaceList", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"theme\":{\"theme\":" + theme + "},\"moduleList\":["
                + "{\"module_name\":\"首页\",\"app_type\":10,\"module_sn\":\"m1\",\"child_list\":["
                + child("middleLeft", 0, ",\"video_path\":\"http://assets.launcher.example/fbms/upload/video/hall.mp4\",\"video_md5\":\"0\"") + ","
                + child("middleRight", 0, ",\"img_list\":[\"http://assets.launcher.example/fbms/upload/img/module.png\","
                        + "\"http://assets.launcher.example/fbms/upload/img/module.png\"]") + "]},"
                + "{\"module_name\":\"电影\",\"app_type\":5,\"module_sn\":\"m2\",\"url\":\"http://api2.service.example/movie/chosen\"},"
                + "{\"module_name\":\"直播\",\"app_type\":8,\"module_sn\":\"m3\",\"app_list\":{\"app_name\":\"电视家2.0\",\"live_tv_list\":["
                + "{\"id\":\"1\",\"list\":[{\"id\":\"11\",\"name\":\"新闻频道\",\"img\":\"\"},{\"id\":\"12\",\"name\":\"体育频道\",\"img\":\"\"}]}]}},"
                + "{\"module_name\":\"应用\",\"app_type\":7,\"module_sn\":\"m4\",\"child_list\":["
                + child("意见反馈", 4, ",\"app_list\":[{\"pack_name\":\"com.dorberio.suggestion\",\"app_name\":\"意见反馈\"}]") + "]},"
                + "{\"module_name\":\"服务说明\",\"app_type\":6,\"module_sn\":\"m5\",\"child_list\":["
                + child("酒店介绍", 6, ",\"projector_show\":2,\"f_sn\":\"s1\",\"video_path\":\"http://assets.launcher.example/fbms/upload/video/hotel.mp4\",\"video_md5\":\"1\"") + "]}]}}");
        // A single album with one film and empty poster fields, so the page shows the name without
        // loading images.
        answer("movie/chosen", "{\"code\":0,\"data\":{\"ott_menu_list\":[{\"sub_name\":\"热映\",\"sub_sn\":\"a1\",\"sort\":\"1\",\"films\":[{\"film_name\":\"长津湖\",\"qf_sn\":\"q1\",\"source_sn\":\"s1\",\"price_type\":\"1\","
                + "\"poster_url\":\"\",\"horizontal_poster_url\":\"\",\"source_poster_url\":\"\",\"film_name_logo\":\"\",\"film_show\":\"\",\"film_trailers\":\"\"}]}]}}");
        // Runs the backend on ports 80 and 443 with the keystore file, answering from the folder
        // filled above.
        backend = BackendStandIn.start(answers.getRoot(), 80, 443, new File("stubs/backend/backend.p12"));
        // Device properties read when the launcher starts, so they are set before the activity is
        // built.
        QnSystemInfoUtils.setProp(RuntimeEnvironment.getApplication(), "persist.sys.pelraren.yb", "3");
        QnSystemInfoUtils.setProp(RuntimeEnvironment.getApplication(), "ro.serialno", "PID0001");
        // Picks face 6 before setup, so that face is built into the face container.
        FaceControlManger.getInstance().setFaceChoice(RuntimeEnvironment.getApplication(), "6");
        // Out of touch mode, D-pad keys move the focus as on a TV remote.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        // Unlike the face 7 setup, the controller is not kept, since no test here drives the
        // lifecycle.
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // the data, then the focus the face gives its tabs after 4 s
        BundledFacesTest.runFor(5);
        // Face 6 sits in the same container id as face 7.
        face = activity.getSupportFragmentManager().findFragmentById(R.id.fl_face_fifth_container);
    }

    @After
    public void stopBackend() {
        // Frees the ports for the next test's setup.
        backend.stop();
    }

    /** The page the remote's selection of this tab shows. */
    private Fragment page(int position) throws InterruptedException {
        return LauncherTestSupport.pageOfTab(face, position);
    }

    /** UP from the tab into the page's rows, along them to this view, then OK. */
    private void ok(View item) {
        // UP from the tab, since face 6's pages sit above the tab row.
        LauncherTestSupport.reach(face.requireActivity(), KeyEvent.KEYCODE_DPAD_UP, item);
        LauncherTestSupport.press(face.requireActivity(), KeyEvent.KEYCODE_DPAD_CENTER);
    }

    /**
     * Robolectric removes the intent it returns, so each call reads the next activity start.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void homePageShowsTheBannerAndDownloadsTheBackgroundVideo() throws Exception {
        Fragment home = page(0);
        assertTrue(home instanceof HomeFragment);
        View banner = home.requireView().findViewById(R.id.image_banner);
        // Visible with a height above zero, so the banner was laid out and not just inflated.
        assertTrue(banner.isShown() && banner.getHeight() > 0);
        // The request is recorded with the url's path only, without the host.
        assertTrue(backend.requests.contains("GET /fbms/upload/video/hall.mp4"));
    }

    @Test
    public void moviePageShowsTheAlbumsOfTheModulesUrlAndAFilmOpensItsDetail() throws Exception {
        Fragment movies = page(1);
        assertTrue(movies instanceof MovieFragment);
        // The page posted to the module's url path, so it loaded its films from there.
        assertTrue(backend.requests.contains("POST /movie/chosen"));
        View name = movies.requireView().findViewById(R.id.tv_movie_name);
        assertTrue(BundledFacesTest.shows(name, "长津湖"));
        // the film's name stands above the films, not on them
        assertTrue(name.getBottom() <= movies.requireView().findViewById(R.id.trv_movies).getTop());
        // UP from the tab to the films' footer, UP to the films: the page puts the album titles in
        // and selects the film again
        LauncherTestSupport.press(face.requireActivity(), KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_UP);
        BundledFacesTest.runFor(1);
        // Moves UP until the focus lies inside the film list.
        LauncherTestSupport.moveInto(face.requireActivity(), KeyEvent.KEYCODE_DPAD_UP, movies.requireView().findViewById(R.id.trvMovieContent));
        LauncherTestSupport.press(face.requireActivity(), KeyEvent.KEYCODE_DPAD_CENTER);
        Intent detail = started();
        // The detail screen is named by class in another package, so it is checked by name and not
        // by a class literal.
        assertEquals("com.pelraren.gimicinema.activity.CloudCinemaDetailActivity", detail.getComponent().getClassName());
        // The film's qf_sn "q1" is passed as the movie id.
        assertEquals("q1", detail.getStringExtra("cloud_movie_id"));
        // DOWN past the films and their footer's button brings the tab row back, with the focus
        LauncherTestSupport.moveInto(face.requireActivity(), KeyEvent.KEYCODE_DPAD_DOWN, face.requireView().findViewById(R.id.trv_navi));
        BundledFacesTest.runFor(1);
        // Translation 0 means the tab row is back in its laid-out place.
        assertEquals(0f, face.requireView().findViewById(R.id.rl_bottom_container).getTranslationY(), 0f);
    }

    @Test
    public void livePageShowsTheChannelRowsAndAChannelOpensInTheLiveApp() throws Exception {
        Fragment live = page(2);
        assertTrue(live instanceof LiveFragment);
        TvRecyclerView channels = live.requireView().findViewById(R.id.trvMovieContent);
        // Two channels, ids 11 and 12, both from the one list inside live_tv_list.
        assertEquals(2, channels.getAdapter().getItemCount());
        // The second channel, so the expected id is "12".
        ok(channels.getChildAt(1));
        Intent play = started();
        // The channel opens through this action string with the channel id as an extra.
        assertEquals("com.dianshijia.tvlive2.player.PlayChannelId", play.getAction());
        assertEquals("12", play.getStringExtra("channel_id"));
    }

    @Test
    public void appPageShowsTheModulesChildrenAndABuiltInOneOpensItsScreen() throws Exception {
        Fragment apps = page(3);
        // Position 3 is the app_type 7 module with the suggestion child.
        assertTrue(apps instanceof AppFragment);
        TvRecyclerView list = apps.requireView().findViewById(R.id.trv_app_list);
        assertTrue(BundledFacesTest.shows(list.getChildAt(0), "意见反馈"));
        ok(list.getChildAt(0));
        // The app_type 4 child opens the launcher's own SuggestionActivity.
        assertEquals(SuggestionActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void serviceDescriptionPageOpensAVideoChildInTheVideoScreen() throws Exception {
        Fragment service = page(4);
        assertTrue(service instanceof ServiceDescFragment);
        TvRecyclerView list = service.requireView().findViewById(R.id.trv_service_list);
        // The app_type 6 child carries a video path and f_sn "s1".
        assertTrue(BundledFacesTest.shows(list.getChildAt(0), "酒店介绍"));
        ok(list.getChildAt(0));
        Intent video = started();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        // The child's f_sn "s1" travels as the video screen's tag.
        assertEquals("s1", video.getStringExtra("video-tag"));
    }
}
