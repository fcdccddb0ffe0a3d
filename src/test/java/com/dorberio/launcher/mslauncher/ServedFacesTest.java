/*
 * Checks that faces 4 and 5 build their module rows only from what BackendStandIn serves out of
 * stubs/backend/answers. Each test gets a fresh backend from startBackend and loses it in
 * stopBackend, so no server on ports 80 and 443 outlives a test. modulesOfFace stores the face
 * choice, builds LauncherActivity in key mode and lets three seconds run so the answers can
 * arrive. It then hands back the RecyclerView of the fragment found in the given container. Face
 * five also drives DPAD RIGHT across its cards to check which one shows its sub-row.
 */
package com.dorberio.launcher.mslauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import com.dorberio.backend.BackendStandIn;
import com.dorberio.launcher.R;
import com.dorberio.launcher.mslauncher.facefifth.FifthFaceFragment;
import com.dorberio.launcher.mslauncher.facefourth.FourthFaceFragment;
import com.dorberio.sys.library.QnSystemInfoUtils;
import com.example.utils.FaceControlManger;
import java.io.File;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/** The hotel faces whose modules come only from the backend (the stand-in's stubs/backend/answers). */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ServedFacesTest {
    private BackendStandIn backend;
    private LauncherActivity activity;

    @Before
    public void startBackend() throws Exception {
        // The backend answers from the files in the folder, using the certificate in backend.p12
        // for port 443. It has to be running before modulesOfFace builds the activity, or the
        // first module requests would find no server.
        backend = BackendStandIn.start(new File("stubs/backend/answers"), 80, 443, new File("stubs/backend/backend.p12"));
        // Both properties are set before any activity is built, so whatever reads them during
        // setup already sees these values.
        QnSystemInfoUtils.setProp(RuntimeEnvironment.getApplication(), "persist.sys.pelraren.yb", "3");
        QnSystemInfoUtils.setProp(RuntimeEnvironment.getApplication(), "ro.serialno", "PID0001");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * The face choice is stored before buildActivity because the fragment is picked during setup;
     * a later change would not alter the face already shown. Touch mode is turned off so that key
     * presses move focus. The assertTrue fails the test when the container holds another fragment
     * type or none at all, before requireView could throw.
     */
    private RecyclerView modulesOfFace(String face, int container, Class<?> fragmentClass) throws InterruptedException {
        FaceControlManger.getInstance().setFaceChoice(RuntimeEnvironment.getApplication(), face);
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Three seconds of running give the backend's answers time to reach the adapter, so the
        // item count is read after the fetch rather than before it.
        BundledFacesTest.runFor(3);
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(container);
        assertTrue(fragmentClass.isInstance(fragment));
        return fragment.requireView().findViewById(R.id.tv_recycler_view);
    }

    @Test
    public void faceFourShowsTheBackendsModulesInOneRow() throws Exception {
        RecyclerView modules = modulesOfFace("4", R.id.fragment_bottom, FourthFaceFragment.class);
        // Three modules are expected from the answers folder. getChildAt(1) is the second laid-out
        // card, whose title view must hold the backend's second module name.
        assertEquals(3, modules.getAdapter().getItemCount());
        assertEquals("周边美食", ((TextView) modules.getChildAt(1).findViewById(R.id.title)).getText().toString());
    }

    /**
     * The qualifiers give a 960x540 landscape mdpi screen. All three cards then get laid out as
     * children, which getChildAt(0..2) needs.
     */
    @Test
    @Config(qualifiers = "w960dp-h540dp-land-mdpi")
    public void faceFiveShowsEachModuleAsACardWithItsName() throws Exception {
        RecyclerView modules = modulesOfFace("5", R.id.fl_face_fifth_container, FifthFaceFragment.class);
        assertEquals(3, modules.getAdapter().getItemCount());
        assertTrue(BundledFacesTest.shows(modules.getChildAt(0), "客房服务"));
        // RIGHT from card to card: only the card with the focus shows its sub-row
        for (int i = 1; i < 3; i++) {
            // Traced: with i = 1 only card 1 may show rl_top_container, while cards 0 and 2 stay
            // hidden; with i = 2 only card 2 may show it. The assertion message names the card and
            // the step, so a failure says which case broke.
            LauncherTestSupport.moveInto(activity, KeyEvent.KEYCODE_DPAD_RIGHT, modules.getChildAt(i));
            BundledFacesTest.runFor(1);
            for (int card = 0; card < 3; card++) {
                View subRow = modules.getChildAt(card).findViewById(R.id.rl_top_container);
                assertEquals("card " + card + " after RIGHT to " + i, card == i, subRow.getVisibility() == View.VISIBLE);
            }
        }
    }
}
