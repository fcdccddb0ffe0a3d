/*
 * Tests face 7 of the launcher: each test opens one of its four pages through the tab row and
 * drives it with remote keys. The setup writes the backend's answers into a temporary folder,
 * starts the backend on them and sets the device properties and face choice. Only then does it
 * build the launcher, so the face loads the served module list. Each tab position follows the
 * order of the served moduleList. The helpers reach a page, move the focus DOWN into it and read
 * the activity started in response.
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
import com.dorberio.launcher.ui.fragment.face7.Face7LiveFragment;
import com.dorberio.launcher.ui.fragment.face7.Face7ModuleFragment;
import com.dorberio.launcher.ui.fragment.face7.RecommendFragment;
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

/** Face 7's pages, one per module kind of the backend's face data, reached through the tab row. */
@RunWith(RobolectricTestRunner.class)
// the TV's screen, which the faces are laid out for
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class FaceSevenPagesTest {
    /**
     * Holds the response bodies the backend serves; JUnit gives each test a new folder and deletes
     * it afterwards.
     */
    @Rule
    public TemporaryFolder answers = new TemporaryFolder();
    /**
     * Started in the setup and stopped after every test, so no test sees another's server.
     */
    private BackendStandIn backend;
    private Fragment face;
    /**
     * Kept so the movie test can pause and resume the launcher as if coming back from the detail
     * screen.
     */
    private org.robolectric.android.controller.ActivityController<LauncherActivity> launcher;

    @Before
    public void startFaceSeven() throws Exception {
        // Theme colours given as comma-separated channel strings, embedded in the interface list
        // answer.
        String theme = "{\"bgColorActivated\":\"36,93,155,1\",\"bgColorDefault\":\"18,66,117,1\",\"bgColorSelect\":\"68,141,221,1\","
                + "\"contentColorActivated\":\"255,255,255,1\",\"contentColorDefault\":\"200,200,200,1\",\"contentColorSelect\":\"255,255,255,1\",\"id\":1}";
        // Four top-level modules in tab order: app_type 9 (page 0), 7 (page 1), 8 (page 2) and 5
        // (page 3). The answer path has no leading slash and is matched against the launcher's
        // request.
        LauncherTestSupport.answer(answers.getRoot(), "zyu/api/getInterfaceList", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"theme\":{\"theme\":" + theme + "},\"moduleList\":["
                + "{\"module_name\":\"推荐\",\"app_type\":9,\"module_sn\":\"m1\",\"child_list\":[{\"module_name\":\"意见反馈\",\"app_type\":4,"
                + "\"module_mode\":1,\"app_list\":[{\"pack_name\":\"com.dorberio.suggestion\"}]}]},"
                + "{\"module_name\":\"应用\",\"app_type\":7,\"module_sn\":\"m2\",\"child_list\":[{\"module_name\":\"播放器\",\"app_type\":1,"
                + "\"module_mode\":1,\"app_list\":[{\"pack_name\":\"com.example.player\",\"app_name\":\"播放器\"}]},"
                + "{\"module_name\":\"新闻\",\"app_type\":1,\"module_mode\":1,\"app_list\":[{\"pack_name\":\"com.example.news\",\"app_name\":\"新闻\"}]}]},"
                + "{\"module_name\":\"直播\",\"app_type\":8,\"module_sn\":\"m3\",\"app_list\":{\"app_name\":\"电视家2.0\",\"live_tv_list\":["
                + "{\"id\":\"1\",\"list\":[{\"id\":\"11\",\"name\":\"新闻频道\",\"img\":\"\"}]}]}},"
                + "{\"module_name\":\"电影\",\"app_type\":5,\"module_sn\":\"m4\",\"url\":\"http://api2.service.example/movie/chosen\"}]}}");
        // Answers the movie module's url path with one album of two films; the second film's qf_sn
        // "q2" is what the movie test expects in the detail intent.
        LauncherTestSupport.answer(answers.getRoot(), "movie/chosen", "{\"code\":0,\"data\":{\"ott_menu_list\":[{\"sub_name\":\"热映大片\",\"sub_sn\":\"a1\",\"sort\":\"1\",\"films\":["
                + "{\"film_name\":\"流浪地球\",\"qf_sn\":\"q1\",\"source_sn\":\"s1\",\"price_type\":\"1\"},{\"film_name\":\"满江红\",\"qf_sn\":\"q2\",\"source_sn\":\"s2\",\"price_type\":\"1\"}]}]}}");
        // The third-party app list gives the download url for "com.example.news", which the module
        // page test never installs.
        LauncherTestSupport.answer(answers.getRoot(), "Api/agent/GetThirdApp", "{\"code\":0,\"data\":{\"appList\":[{\"pack_name\":\"com.example.news\",\"down_url\":\"http://store.vendor.example/news.apk\",\"name\":\"新闻\"}]}}");
        // Runs the backend on ports 80 and 443 with the keystore file, answering from the folder
        // filled above.
        backend = BackendStandIn.start(answers.getRoot(), 80, 443, new File("stubs/backend/backend.p12"));
        // Device properties the launcher reads when it starts, so they must be set before the
        // activity is built.
        QnSystemInfoUtils.setProp(RuntimeEnvironment.getApplication(), "persist.sys.pelraren.yb", "3");
        QnSystemInfoUtils.setProp(RuntimeEnvironment.getApplication(), "ro.serialno", "PID0001");
        // Picks face 7 before setup, so the launcher builds that face into its face container.
        FaceControlManger.getInstance().setFaceChoice(RuntimeEnvironment.getApplication(), "7");
        // Out of touch mode, views take focus from D-pad keys as on a TV remote; the key-driven
        // helpers rely on this.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        LauncherActivity activity = launcher.get();
        // Lets 3 s pass so the launcher's requests to the backend return and the face is built
        // from them.
        BundledFacesTest.runFor(3);
        face = activity.getSupportFragmentManager().findFragmentById(R.id.fl_face_fifth_container);
    }

    @After
    public void stopBackend() {
        // Frees the ports so the next test's setup can bind them again.
        backend.stop();
    }

    /** The page the remote's selection of this tab shows. */
    private Fragment page(int position) throws InterruptedException {
        return LauncherTestSupport.pageOfTab(face, position);
    }

    /** DOWN from the tab into the page's rows, along them to this view, then OK. */
    private void ok(View item) {
        // Face 7's pages lie below the tab row, so the way in is DOWN; face 6 uses UP.
        LauncherTestSupport.reach(face.requireActivity(), KeyEvent.KEYCODE_DPAD_DOWN, item);
        LauncherTestSupport.press(face.requireActivity(), KeyEvent.KEYCODE_DPAD_CENTER);
    }

    /**
     * Robolectric removes the intent it returns, so each call reads the next activity start in
     * order.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void recommendPageShowsTheChildModulesAndABuiltInOneOpensItsScreen() throws Exception {
        // Position 0 is the app_type 9 module, which face 7 shows as a RecommendFragment.
        Fragment recommend = page(0);
        assertTrue(recommend instanceof RecommendFragment);
        TvRecyclerView modules = recommend.requireView().findViewById(R.id.trv_module);
        assertTrue(BundledFacesTest.shows(modules.getChildAt(0), "意见反馈"));
        // The child with app_type 4 and the suggestion package opens the launcher's own
        // SuggestionActivity, not a package lookup.
        ok(modules.getChildAt(0));
        assertEquals(SuggestionActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void modulePageStartsAnInstalledAppAndHasAMissingOneDownloaded() throws Exception {
        // Only the player is installed; the news app stays missing, which sends its OK press down
        // the download path.
        FolderActivityTest.install("com.example.player");
        Fragment apps = page(1);
        assertTrue(apps instanceof Face7ModuleFragment);
        TvRecyclerView list = apps.requireView().findViewById(R.id.trv_app_list);
        assertTrue(BundledFacesTest.shows(list.getChildAt(0), "播放器"));
        ok(list.getChildAt(0));
        assertEquals("com.example.player", started().getComponent().getPackageName());

        // RIGHT from the first item reaches the second, the missing news app.
        LauncherTestSupport.moveInto(face.requireActivity(), KeyEvent.KEYCODE_DPAD_RIGHT, list.getChildAt(1));
        LauncherTestSupport.press(face.requireActivity(), KeyEvent.KEYCODE_DPAD_CENTER);
        // Gives the launcher time to request the third-party app list and send the install
        // broadcast.
        BundledFacesTest.runFor(1);
        // Finds the install request among all broadcasts sent; get() throws and fails the test if
        // none was sent.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "com.dorberio.other.app.install".equals(i.getAction())).findFirst().get();
        // The url comes from the GetThirdApp answer, since the module's own app entry has none.
        assertEquals("http://store.vendor.example/news.apk", install.getStringExtra("download_path"));
        assertEquals("com.example.news", install.getStringExtra("app_package"));
    }

    @Test
    public void livePageShowsTheChannelsAndItsEntryOpensTheChosenLiveSource() throws Exception {
        // the live source set to the app entry, with its app installed
        FolderActivityTest.install("com.example.tv");
        FaceControlManger.getInstance().setZhiBoApp(RuntimeEnvironment.getApplication(), "com.example.tv", "TV");
        // Position 2 is the app_type 8 module, whose app_list holds the live channel lists.
        Fragment live = page(2);
        assertTrue(live instanceof Face7LiveFragment);
        TvRecyclerView channels = live.requireView().findViewById(R.id.trvMovieContent);
        // One channel, from the single list inside live_tv_list.
        assertEquals(1, channels.getAdapter().getItemCount());
        // The live entry starts the live app chosen just above, not the one named in the served
        // data.
        ok(live.requireView().findViewById(R.id.iv_live));
        assertEquals("com.example.tv", started().getComponent().getPackageName());
    }

    @Test
    public void movieTabShowsTheMoviePageWhoseFilmsOpenTheirDetailAndUpReturnsToTheTab() throws Exception {
        // Position 3 is the app_type 5 module, whose url the page fetches for its films.
        Fragment movies = page(3);
        assertTrue(movies instanceof MovieFragment);
        // The page posts to the module's url path, so this proves it loaded its own url.
        assertTrue(backend.requests.contains("POST /movie/chosen"));
        // DOWN from the tab into the films: the page puts the album titles in and hides the tab row
        LauncherTestSupport.press(face.requireActivity(), KeyEvent.KEYCODE_DPAD_DOWN);
        BundledFacesTest.runFor(1);
        TvRecyclerView films = movies.requireView().findViewById(R.id.trvMovieContent);
        // Read only for the failure message, so a wrong focus is named in the report.
        View focus = face.requireActivity().getWindow().getDecorView().findFocus();
        assertTrue("focus on " + focus, films.hasFocus());
        // A negative translation means the tab row has been moved up out of view while the films
        // hold the focus.
        assertTrue(face.requireView().findViewById(R.id.rl_bottom_container).getTranslationY() < 0);
        assertTrue(BundledFacesTest.shows(movies.requireView().findViewById(R.id.trv_movies), "热映大片"));
        // LEFT moves along the film row to position 1, the second film, "满江红".
        LauncherTestSupport.moveInto(face.requireActivity(), KeyEvent.KEYCODE_DPAD_LEFT, films.getLayoutManager().findViewByPosition(1));
        assertTrue(BundledFacesTest.shows(movies.requireView().findViewById(R.id.tv_movie_name), "满江红"));
        LauncherTestSupport.press(face.requireActivity(), KeyEvent.KEYCODE_DPAD_CENTER);
        // The second film's qf_sn "q2" travels as the detail screen's movie id.
        assertEquals("q2", started().getStringExtra("cloud_movie_id"));
        // back from the detail page, the page still shows that film
        launcher.pause().resume();
        assertTrue(BundledFacesTest.shows(movies.requireView().findViewById(R.id.tv_movie_name), "满江红"));
        // UP from the first film row brings the tab row back, with the focus on the film tab
        LauncherTestSupport.press(face.requireActivity(), KeyEvent.KEYCODE_DPAD_UP);
        BundledFacesTest.runFor(1);
        // Translation 0 means the tab row is back in its laid-out place.
        assertEquals(0f, face.requireView().findViewById(R.id.rl_bottom_container).getTranslationY(), 0f);
        View tab = face.requireActivity().getWindow().getDecorView().findFocus();
        assertTrue(BundledFacesTest.shows(tab, "电影"));
        // the tab holds its layout once, with nothing drawn over its title
        assertEquals(1, ((android.view.ViewGroup) tab).getChildCount());
    }
}
