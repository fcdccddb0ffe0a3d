/*
 * Robolectric tests of the launcher's faces built from its bundled face data, with no backend
 * running. Each test sets the work mode property, and sometimes the face choice or agent type,
 * before building the launcher activity, then finds the face fragment in its container and checks
 * its modules, footer, focus frame or what a module click starts. Key moves and presses go through
 * LauncherTestSupport, and runFor gives background loading real time alongside main looper time.
 * runFor and shows are also used by the other launcher tests.
 */
package com.dorberio.launcher.mslauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import com.dorberio.launcher.R;
import com.dorberio.launcher.cinema.CinemaFranchisedFragment;
import com.dorberio.launcher.cinema.CinemaTechnologyFragment;
import com.dorberio.launcher.general.widgets.focusborder.AbsFocusBorder;
import com.dorberio.launcher.hotel.NewHotelFragment;
import com.dorberio.launcher.zyu.NewZyuFragment;
import com.dorberio.launcher.mslauncher.facethird.ThirdFaceFragment;
import com.dorberio.launcher.mslauncher.facethird.ThirdFaceTitleFragment;
import com.dorberio.sys.library.QnSystemInfoUtils;
import com.example.utils.ACache;
import com.example.utils.FaceControlManger;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * All tests here read the bundled face data; none starts a backend.
 */
@RunWith(RobolectricTestRunner.class)
/** The hotel faces with no backend: the face data bundled with the launcher. */
public class BundledFacesTest {
    @Test
    public void hotelModeFaceThreeShowsTheModulesOfTheBundledFaceData() {
        // the hotel work mode as the device holds it; face 3 is the default face
        QnSystemInfoUtils.setProp(RuntimeEnvironment.getApplication(), "persist.sys.pelraren.yb", "3");
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Runs the work the launcher posted while setting up, so the fragments are in place before
        // they are looked up.
        ShadowLooper.idleMainLooper();

        Fragment title = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_titlesettings);
        Fragment face = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_bottom);
        assertTrue(title instanceof ThirdFaceTitleFragment);
        assertTrue(face instanceof ThirdFaceFragment);
        RecyclerView modules = face.requireView().findViewById(R.id.rv_bottom_function);
        List<String> names = new ArrayList<>();
        // getChildCount counts the RecyclerView's attached item views, not its adapter items, so
        // eight rows must be laid out.
        for (int i = 0; i < modules.getChildCount(); i++) {
            names.add(((TextView) modules.getChildAt(i).findViewById(R.id.tv_item_face_third_name)).getText().toString());
        }
        assertEquals(8, names.size());
        // The first and last laid-out modules are checked by their shown names.
        assertEquals("在线影视", names.get(0));
        assertEquals("应用中心", names.get(7));
    }

    @Test
    public void faceOneShowsATileForEachBundledModule() {
        QnSystemInfoUtils.setProp(RuntimeEnvironment.getApplication(), "persist.sys.pelraren.yb", "3");
        // Face 1 is chosen before the launcher is built.
        FaceControlManger.getInstance().setFaceChoice(RuntimeEnvironment.getApplication(), "1");
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        Fragment face = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_center);
        assertTrue(face instanceof NewPublicFragment);
        ViewGroup row = (ViewGroup) face.requireView();
        // Nine tiles in the centre row, one for each bundled module.
        assertEquals(9, row.getChildCount());
        // The child's toString is the failure message, to show which view lacked the text.
        assertTrue(row.getChildAt(0).toString(), shows(row.getChildAt(0), "电影"));
    }

    @Test
    public void faceTwoShowsTheBundledModulesAndTheFooterButtons() throws InterruptedException {
        QnSystemInfoUtils.setProp(RuntimeEnvironment.getApplication(), "persist.sys.pelraren.yb", "3");
        FaceControlManger.getInstance().setFaceChoice(RuntimeEnvironment.getApplication(), "2");
        // Without touch mode views take key focus, which the DOWN move and the focus frame need.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // runFor rather than one idle, since this face loads its modules off the main thread.
        runFor(2);

        Fragment face = activity.getSupportFragmentManager().findFragmentById(R.id.bbb);
        assertTrue(face instanceof NewHotelFragment);
        RecyclerView modules = face.requireView().findViewById(R.id.tv_recycler_view);
        // The adapter's count covers all items, laid out or not.
        assertEquals(5, modules.getAdapter().getItemCount());
        assertTrue(shows(modules, "电影"));
        ViewGroup footer = face.requireView().findViewById(R.id.bottom);
        assertTrue(shows(footer, "应用中心"));
        // DOWN from the grid to the footer: the grid's focus frame goes with the focus
        LauncherTestSupport.moveInto(activity, KeyEvent.KEYCODE_DPAD_DOWN, footer);
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            // No visible AbsFocusBorder may stay directly under the content view once focus is in
            // the footer.
            assertFalse(child instanceof AbsFocusBorder && child.getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void footBathFaceTwoShowsTheBundledModules() throws InterruptedException {
        // Work mode 4 with face 2 gives the foot bath face.
        QnSystemInfoUtils.setProp(RuntimeEnvironment.getApplication(), "persist.sys.pelraren.yb", "4");
        FaceControlManger.getInstance().setFaceChoice(RuntimeEnvironment.getApplication(), "2");
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        runFor(2);

        Fragment face = activity.getSupportFragmentManager().findFragmentById(R.id.bbb);
        assertTrue(face instanceof NewZyuFragment);
        RecyclerView modules = face.requireView().findViewById(R.id.tv_recycler_view);
        // Same five bundled modules as the hotel's face 2.
        assertEquals(5, modules.getAdapter().getItemCount());
        assertTrue(shows(modules, "电影"));
    }

    @Test
    public void aModuleClickOpensWhatTheModuleNames() {
        QnSystemInfoUtils.setProp(RuntimeEnvironment.getApplication(), "persist.sys.pelraren.yb", "3");
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment face = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_bottom);
        RecyclerView modules = face.requireView().findViewById(R.id.rv_bottom_function);

        // the bundled face 3's feedback module names the package com.dorberio.suggestion
        LauncherTestSupport.moveInto(activity, KeyEvent.KEYCODE_DPAD_RIGHT, modules.getChildAt(5));
        LauncherTestSupport.press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        // The next activity start recorded by the Robolectric application.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SuggestionActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void cinemaFaceShowsThreeModulesOnTopAndTheRestInTheGrid() throws InterruptedException {
        // Work mode 2 with no agent type shows the cinema technology face.
        QnSystemInfoUtils.setProp(RuntimeEnvironment.getApplication(), "persist.sys.pelraren.yb", "2");
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        runFor(2);

        Fragment face = activity.getSupportFragmentManager().findFragmentById(R.id.cinema_face_container);
        assertTrue(face instanceof CinemaTechnologyFragment);
        ViewGroup top = face.requireView().findViewById(R.id.ll_top_container);
        assertEquals(3, top.getChildCount());
        RecyclerView grid = face.requireView().findViewById(R.id.rv_face);
        // Three modules go in the top row and four into the grid.
        assertEquals(4, grid.getAdapter().getItemCount());
    }

    @Test
    public void franchisedCinemaFaceStartsWithItsModuleList() throws InterruptedException {
        QnSystemInfoUtils.setProp(RuntimeEnvironment.getApplication(), "persist.sys.pelraren.yb", "2");
        // the agent type the device verification stores for a franchised cinema
        FaceControlManger.getInstance().setAgentType(RuntimeEnvironment.getApplication(), "1");
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        runFor(2);

        Fragment face = activity.getSupportFragmentManager().findFragmentById(R.id.cinema_face_container);
        assertTrue(face instanceof CinemaFranchisedFragment);
        RecyclerView modules = face.requireView().findViewById(R.id.tv_recycler_view);
        // The module list is on screen when the face starts.
        assertTrue(modules.isShown());
        // the remote moves along the grid's modules, and OK opens the one it is on
        LauncherTestSupport.press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        View module = activity.getWindow().getDecorView().findFocus();
        // Focus after RIGHT must be a direct item of the module list.
        assertEquals(modules, module.getParent());
        LauncherTestSupport.press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        // OK stores the focused module's title in the cache as module_name.
        assertEquals(((TextView) module.findViewById(R.id.title)).getText().toString(), ACache.get(activity).getAsString("module_name"));
    }

    /** Lets the main looper and the background work (network, cache) run for this long. */
    public static void runFor(int seconds) throws InterruptedException {
        // Runs seconds × 10 steps, each a 100 ms sleep for background threads plus 100 ms of main
        // looper time; runFor(2) is 20 steps, about 2 s of each, and 0 does nothing.
        for (int i = 0; i < seconds * 10; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    /** Whether the view or one inside it is a TextView with this text. */
    public static boolean shows(android.view.View view, String text) {
        if (view instanceof TextView) {
            // contentEquals compares the characters of any CharSequence, including spanned text; a
            // null text throws only when a TextView is reached.
            return text.contentEquals(((TextView) view).getText());
        }
        // A TextView is never a ViewGroup, so only containers are searched, depth-first, stopping
        // at the first match.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        // Also the answer for a null view or an empty group.
        return false;
    }
}
