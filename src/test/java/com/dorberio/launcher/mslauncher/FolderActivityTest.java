/*
 * Registers fake installed apps with Robolectric's package manager and tests the app folder
 * against them. The helper is shared by the other tests. The folder test installs three apps,
 * checks which appear in the grid, opens one with the remote and then removes one. The removal
 * broadcast must update the grid.
 */
package com.dorberio.launcher.mslauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.KeyEvent;
import androidx.test.platform.app.InstrumentationRegistry;
import com.dorberio.launcher.R;
import com.dorberio.launcher.apps.HeAppLayout;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

/** The app folder: the installed apps, as the device's package manager lists them. */
@RunWith(RobolectricTestRunner.class)
public class FolderActivityTest {
    /**
     * Each call adds a package whose main activity answers the launcher intent, MAIN with the
     * LAUNCHER category, so launcher-style app queries list it.
     */
    static void install(String packageName) {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // The label is the package name, so tests find an app's tile by that text.
        info.applicationInfo.nonLocalizedLabel = packageName;
        packages.installPackage(info);
        // The activity class is the package name plus ".MainActivity", which the started intent is
        // checked against.
        ComponentName main = new ComponentName(packageName, packageName + ".MainActivity");
        packages.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, launcher);
    }

    @Test
    public void theFolderShowsTheInstalledAppsButTheHiddenOnesOpensOneAndFollowsARemoval() throws Exception {
        install("com.example.player");
        install("com.example.weather");
        install("com.pelraren.filemanager");
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        FolderActivity folder = Robolectric.buildActivity(FolderActivity.class).setup().get();
        HeAppLayout grid = folder.findViewById(R.id.folder_activity_layout);
        assertNotNull(grid.findView("com.example.player"));
        // Installed, yet absent from the grid, so the folder hides this package.
        assertNull(grid.findView("com.pelraren.filemanager"));
        // The launcher's own package is also left out of the grid.
        assertNull(grid.findView(RuntimeEnvironment.getApplication().getPackageName()));

        // RIGHT until the weather tile holds the focus.
        LauncherTestSupport.moveInto(folder, KeyEvent.KEYCODE_DPAD_RIGHT, grid.findView("com.example.weather"));
        LauncherTestSupport.press(folder, KeyEvent.KEYCODE_DPAD_CENTER);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.example.weather.MainActivity", started.getComponent().getClassName());

        // The package is removed before the broadcast, so the refresh the broadcast triggers no
        // longer finds it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("com.example.player");
        folder.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.player")));
        // Advances the main looper 600 ms so the refresh after the broadcast has run.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertNull(grid.findView("com.example.player"));
        // Only the removed app leaves; the others stay.
        assertNotNull(grid.findView("com.example.weather"));
    }
}
