/*
 * Builds LauncherActivity with face 6 or face 7 chosen, against a BackendStandIn that serves a
 * theme, two modules and an introduction text. It then checks the face's navigation tabs and part
 * of the title. tabsOfFace does the shared setup and returns the tab list, and it stops the
 * backend in finally before returning. After that, the tests check only what was loaded during
 * setup. The activity field keeps the launcher so the tests can also reach the title's views.
 */
package com.dorberio.launcher.mslauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import com.dorberio.backend.BackendStandIn;
import com.dorberio.control.activity.EnterPassWordActivity;
import com.dorberio.launcher.R;
import com.dorberio.launcher.ui.fragment.face6.FaceSixthFragment;
import com.dorberio.launcher.ui.fragment.face7.Face7Fragment;
import com.dorberio.sys.library.QnSystemInfoUtils;
import com.example.utils.FaceControlManger;
import java.io.File;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
/** Faces 6 and 7: a tab per module of the backend's face data (FaceBean), a page per tab. */
public class NavigationFacesTest {
    /**
     * A fresh folder for each test, so answer files never carry over.
     */
    @Rule
    public TemporaryFolder answers = new TemporaryFolder();

    /**
     * Set inside tabsOfFace, so tests read it only after calling that method.
     */
    private LauncherActivity activity;

    private RecyclerView tabsOfFace(String faceValue, Class<?> fragmentClass) throws Exception {
        // The theme is served as data.theme.theme, with colours for the default, selected and
        // activated states.
        String theme = "{\"bgColorActivated\":\"36,93,155,1\",\"bgColorDefault\":\"18,66,117,1\",\"bgColorSelect\":\"68,141,221,1\","
                + "\"contentColorActivated\":\"255,255,255,1\",\"contentColorDefault\":\"200,200,200,1\",\"contentColorSelect\":\"255,255,255,1\",\"id\":1}";
        // Both modules have app_type 6 and an empty icon_path, and both tests expect exactly these
        // two tabs.
        LauncherTestSupport.answer(answers.getRoot(), "zyu/api/getInterfaceList", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"theme\":{\"theme\":" + theme + "},\"moduleList\":["
                + "{\"module_name\":\"客房服务\",\"app_type\":6,\"module_sn\":\"m1\",\"icon_path\":\"\"},"
                + "{\"module_name\":\"应用\",\"app_type\":6,\"module_sn\":\"m2\",\"icon_path\":\"\"}]}}");
        // The introduction text that face 7 is expected to show in its window.
        LauncherTestSupport.answer(answers.getRoot(), "Api/agent/GetZuYuIntroduce", "{\"data\":{\"intruduce\":\"欢迎光临\"},\"msg_time\":30}");
        // Serves the answers folder on ports 80 and 443, using the key store file for TLS.
        // ConscryptMode OFF keeps Robolectric from installing Conscrypt.
        BackendStandIn backend = BackendStandIn.start(answers.getRoot(), 80, 443, new File("stubs/backend/backend.p12"));
        try {
            QnSystemInfoUtils.setProp(RuntimeEnvironment.getApplication(), "persist.sys.pelraren.yb", "3");
            QnSystemInfoUtils.setProp(RuntimeEnvironment.getApplication(), "ro.serialno", "PID0001");
            // A faceValue of "6" or "7" chooses the face. It is set before the activity is built.
            FaceControlManger.getInstance().setFaceChoice(RuntimeEnvironment.getApplication(), faceValue);
            InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            // Runs queued work so the face data is loaded before the backend is stopped.
            BundledFacesTest.runFor(3);
            Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fl_face_fifth_container);
            // Both faces sit in fl_face_fifth_container, so isInstance checks that the expected
            // one was chosen.
            assertTrue(fragmentClass.isInstance(fragment));
            return fragment.requireView().findViewById(R.id.trv_navi);
        } finally {
            // Runs even when setup or the check fails, so the ports are always freed.
            backend.stop();
        }
    }

    @Test
    public void faceSixShowsTheBackendsModulesAsNavigationTabs() throws Exception {
        RecyclerView tabs = tabsOfFace("6", FaceSixthFragment.class);
        assertEquals(2, tabs.getAdapter().getItemCount());
        assertTrue(BundledFacesTest.shows(tabs.getChildAt(0), "客房服务"));
        // the title's settings entry leads to the password of the control screens
        ViewGroup settings = activity.findViewById(R.id.layout_settings);
        // Presses UP from the tabs until the focus is in the first child of layout_settings.
        LauncherTestSupport.moveInto(activity, KeyEvent.KEYCODE_DPAD_UP, settings.getChildAt(0));
        LauncherTestSupport.press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(EnterPassWordActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void faceSevenShowsTheBackendsModulesAsNavigationTabs() throws Exception {
        RecyclerView tabs = tabsOfFace("7", Face7Fragment.class);
        assertEquals(2, tabs.getAdapter().getItemCount());
        assertTrue(BundledFacesTest.shows(tabs.getChildAt(1), "应用"));
        // the backend's marquee, in the face's title
        assertTrue(BundledFacesTest.shows(activity.getWindow().getDecorView(), "欢迎光临"));
    }
}
