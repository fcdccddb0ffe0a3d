/*
 * Tests the launcher's family mode. The device property and the cached agent verification decide
 * between two family faces. With group_sn "134" and no backend, the new family face builds from
 * bundled data; the test fills an empty app slot through the app chooser and hands the chooser's
 * result back by hand. With group_sn "133" and a served family UI config, the older family layout
 * fills three containers, and its apps tile opens the launcher's folder.
 */
package com.dorberio.launcher.mslauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextClock;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import com.dorberio.backend.BackendStandIn;
import com.dorberio.launcher.R;
import com.dorberio.launcher.family.FamilyPromoteFragment;
import com.dorberio.launcher.family.FamilyTitleFragment;
import com.dorberio.launcher.ui.activity.ChoseAppActivity;
import com.dorberio.launcher.ui.fragment.family.FamilyFragment;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.dorberio.library.utils.AppsManager;
import com.dorberio.sys.library.QnSystemInfoUtils;
import com.example.utils.ACache;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import java.io.File;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
// the TV's screen, which the faces are laid out for
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class FamilyFaceTest {
    /**
     * Holds the answers the backend serves in the second test; the first test starts no backend.
     */
    @Rule
    public TemporaryFolder answers = new TemporaryFolder();

    @Test
    public void familyModeOfAFamily2DeviceShowsTheNewFamilyFace() {
        // Read at startup together with the cached agent to choose family mode.
        QnSystemInfoUtils.setProp(RuntimeEnvironment.getApplication(), "persist.sys.pelraren.yb", "5");
        // the verification the device cached: its agent belongs to the new family group
        ACache.get(RuntimeEnvironment.getApplication()).put("agent-info",
                "{\"code\":0,\"data\":{\"agent\":{\"agentType\":8,\"group_sn\":\"134\"}}}");
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Runs the posted main-thread work so the face is attached before it is looked up.
        ShadowLooper.idleMainLooper();

        Fragment face = activity.getSupportFragmentManager().findFragmentById(R.id.fl_face_fifth_container);
        assertTrue(face instanceof FamilyFragment);
        // the modules of the bundled family data, as the backend can't be reached
        RecyclerView modules = face.requireView().findViewById(R.id.trv_content);
        assertEquals(6, modules.getAdapter().getItemCount());
        // the date beside the time: its clock shows the day, not the hour
        TextClock date = face.requireView().findViewById(R.id.tc_date);
        // TextClock uses its 24-hour format when the system is in 24-hour mode, so the test reads
        // whichever format applies.
        String format = String.valueOf(date.is24HourModeEnabled() ? date.getFormat24Hour() : date.getFormat12Hour());
        // "yyyy-MM-dd" passes; "HH:mm" fails, as its lowercased form contains "h". The format is
        // the failure message.
        assertTrue(format, format.contains("dd") && !format.toLowerCase().contains("h"));

        // an empty app slot: the app chosen on the chooser screen fills it
        FolderActivityTest.install("com.example.player");
        // App slots of the family face; the first is empty at start.
        TvRecyclerView slots = face.requireView().findViewById(R.id.trv_app);
        LauncherTestSupport.moveInto(activity, KeyEvent.KEYCODE_DPAD_DOWN, slots.getChildAt(0));
        LauncherTestSupport.press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        // Taken from the activity's shadow, since the face starts the chooser from the launcher
        // activity.
        Intent choose = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChoseAppActivity.class.getName(), choose.getComponent().getClassName());
        // Built from the launcher's intent, so the chooser gets the extras that intent carries.
        ChoseAppActivity chooser = Robolectric.buildActivity(ChoseAppActivity.class, choose).setup().get();
        ShadowLooper.idleMainLooper();
        TvRecyclerView apps = chooser.findViewById(R.id.trv_app);
        // the chooser shows the third-party apps' icons, in the device's order
        int position = 0;
        // Finds the player's index in the third-party app list the chooser shows; the loop runs
        // past the end and throws if the player is missing.
        while (!"com.example.player".equals(AppsManager.getThirdApp(chooser).get(position).getPkgName())) {
            position++;
        }
        LauncherTestSupport.moveInto(chooser, KeyEvent.KEYCODE_DPAD_RIGHT, apps.getChildAt(position));
        LauncherTestSupport.press(chooser, KeyEvent.KEYCODE_DPAD_CENTER);
        // Robolectric never returns the result by itself, so the chooser's code and intent are
        // handed to the launcher.
        shadowOf(activity).receiveResult(choose, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        ShadowLooper.idleMainLooper();
        // The installed app's label is its package name, so the slot shows that text.
        assertTrue(BundledFacesTest.shows(slots.getChildAt(0), "com.example.player"));
    }

    @Test
    @ConscryptMode(ConscryptMode.Mode.OFF)
    public void familyModeOfAnOldFamilyDeviceShowsTheServedFamilyUiAndItsAppsModuleOpensTheFolder() throws Exception {
        // Two family modules: "全部应用" with appType "1" and "家庭相册" with appType "2".
        LauncherTestSupport.answer(answers.getRoot(), "fbms/config/family-ui/family-ui-config.json", "{\"code\":0,\"data\":{\"moduleList\":["
                + "{\"name\":\"全部应用\",\"appType\":\"1\",\"fileType\":\"10\",\"image\":\"\"},"
                + "{\"name\":\"家庭相册\",\"appType\":\"2\",\"fileType\":\"2\",\"defaultType\":\"0\",\"image\":\"\"}]}}");
        // This test has no @After, so the finally below stops the backend even when an assertion
        // fails.
        BackendStandIn backend = BackendStandIn.start(answers.getRoot(), 80, 443, new File("stubs/backend/backend.p12"));
        try {
            QnSystemInfoUtils.setProp(RuntimeEnvironment.getApplication(), "persist.sys.pelraren.yb", "5");
            ACache.get(RuntimeEnvironment.getApplication()).put("agent-info",
                    "{\"code\":0,\"data\":{\"agent\":{\"agentType\":8,\"group_sn\":\"133\"}}}");
            InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
            LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            // Lets 3 s pass so the config request returns and the layout is built.
            BundledFacesTest.runFor(3);
            // The older layout uses its own title, promotion and centre containers, not the face
            // container of the first test.
            assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_titlesettings) instanceof FamilyTitleFragment);
            assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_tbmb) instanceof FamilyPromoteFragment);
            Fragment face = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_center);
            assertTrue(face instanceof com.dorberio.launcher.family.FamilyFragment);
            ViewGroup row = (ViewGroup) face.requireView();
            // One child per served module, in the served order.
            assertEquals(2, row.getChildCount());
            assertTrue(BundledFacesTest.shows(row.getChildAt(1), "家庭相册"));

            // the authorisation app's folder is not installed: the launcher's own opens
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
            // focus starts on the title's settings: DOWN into the row, LEFT to its first tile
            LauncherTestSupport.moveInto(activity, KeyEvent.KEYCODE_DPAD_DOWN, row);
            // LEFT from where DOWN lands reaches the first tile, the apps module.
            LauncherTestSupport.moveInto(activity, KeyEvent.KEYCODE_DPAD_LEFT, row.getChildAt(0));
            LauncherTestSupport.press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
            // Read from the application's shadow, where the launcher's start was recorded.
            assertEquals(FolderActivity.class.getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        } finally {
            backend.stop();
        }
    }
}
