/*
 * Boots the launcher under Robolectric and checks two start paths. With no work mode set,
 * LauncherActivity shows TitleFragment above WelcomeFragment, and OK on the start button opens
 * EnterPassWordActivity. With a product name set and two packages installed at chosen version
 * codes, VersionCheckUtils.checkCodeAuto writes a start-mode property and uninstalls one package
 * but not the other. Both tests run the main looper by hand, because Robolectric keeps posted work
 * queued until the looper is idled.
 */
package com.dorberio.launcher.mslauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextClock;
import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;
import com.dorberio.control.activity.EnterPassWordActivity;
import com.dorberio.launcher.R;
import com.dorberio.launcher.mslauncher.fragment.WelcomeFragment;
import com.dorberio.launcher.utils.auth.VersionCheckUtils;
import com.dorberio.sys.library.QnSystemInfoUtils;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageInstaller;

@RunWith(RobolectricTestRunner.class)
public class LauncherStartTest {
    @Test
    public void startsOnTheWelcomeFaceWhenNoWorkModeIsSet() {
        // Checks first that Robolectric created LauncherApplication, so the later checks run
        // against the launcher's own start-up.
        assertTrue(RuntimeEnvironment.getApplication() instanceof LauncherApplication);
        // Out of touch mode, arrow keys move the focus, as on a TV remote. This has to be set
        // before the activity is built.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        // The try-with-resources block closes the controller when the block ends, even if an
        // assertion fails.
        try (ActivityController<LauncherActivity> c = Robolectric.buildActivity(LauncherActivity.class).setup()) {
            // Runs the work that setup posted, such as fragment transactions, before the fragments
            // are looked up.
            ShadowLooper.idleMainLooper();
            LauncherActivity activity = c.get();
            Fragment title = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_titlesettings);
            Fragment bottom = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_bottom);
            assertTrue(title instanceof TitleFragment);
            assertTrue(bottom instanceof WelcomeFragment);

            ViewGroup tips = title.requireView().findViewById(R.id.instructions_layout);
            TextClock clock = (TextClock) tips.getChildAt(0);
            // The clock must use a 24-hour pattern. A time such as 09:05 then matches two digits,
            // a colon and two digits.
            assertEquals("HH:mm", clock.getFormat24Hour().toString());
            assertTrue(clock.getText().toString().matches("\\d\\d:\\d\\d"));

            // Presses DOWN up to 20 times until the focus is on the start button or inside it.
            LauncherTestSupport.moveInto(activity, KeyEvent.KEYCODE_DPAD_DOWN, bottom.requireView().findViewById(R.id.start));
            LauncherTestSupport.press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
            // getNextStartedActivity returns null if nothing was started, so a missing start fails
            // on the next line.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(EnterPassWordActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void onAnMDeviceTheLauncherWritesItsCodeAndRemovesALinkedAppThatWroteNone() {
        Application app = RuntimeEnvironment.getApplication();
        // Sets Build.PRODUCT before the version check reads it.
        ShadowBuild.setProduct("aosp_guava");
        installVersion("com.pelraren.launcher", 90);
        // below its minimum version, so it is not checked
        installVersion("com.dorberio.qnauthapp.func.all", 59);
        // Binds ApiService and the proxy client, then starts QnSystemInfoUtils. Idling the looper
        // delivers the bind callbacks before the check runs.
        LauncherTestSupport.bindDeviceService(app);
        QnSystemInfoUtils.initService(app);
        ShadowLooper.idleMainLooper();

        new VersionCheckUtils().checkCodeAuto(app);
        // The property is already written when checkCodeAuto returns. The empty default makes this
        // fail if the property was never set.
        assertFalse(QnSystemInfoUtils.getProp(app, "persist.sys.startmode2", "").isEmpty());
        // Advances ten seconds of main-looper time, so delayed work, including the uninstall
        // checked below, gets to run.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);

        ShadowPackageInstaller installer = shadowOf(app.getPackageManager().getPackageInstaller());
        // The shadow installer records the version given with each uninstall. -1 is recorded for
        // the package at version 90, and null means the package at version 59 was never
        // uninstalled.
        assertEquals(Long.valueOf(-1), installer.getLastUninstalledVersion("com.pelraren.launcher"));
        assertNull(installer.getLastUninstalledVersion("com.dorberio.qnauthapp.func.all"));
    }

    /**
     * Installs through FolderActivityTest.install, then sets versionCode on the shadow's mutable
     * PackageInfo, so later lookups report this number, for example 59.
     */
    private static void installVersion(String pkg, int versionCode) {
        FolderActivityTest.install(pkg);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg).versionCode = versionCode;
    }
}
