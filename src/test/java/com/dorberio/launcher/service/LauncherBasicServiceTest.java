package com.dorberio.launcher.service;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import com.dorberio.backend.BackendStandIn;
import com.dorberio.launcher.R;
import com.dorberio.launcher.mslauncher.BundledFacesTest;
import com.dorberio.launcher.mslauncher.LauncherActivity;
import com.dorberio.launcher.mslauncher.LauncherTestSupport;
import java.io.File;
import java.nio.file.Files;
import com.dorberio.sys.library.QnSystemInfoUtils;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LauncherBasicServiceTest {
    @Test
    public void theBackgroundWorkRestartsAServiceWhoseHeartbeatIsStale() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo auth = new PackageInfo();
        auth.packageName = "com.dorberio.qnauthapp.func.all";
        auth.versionCode = 71;
        shadowOf(app.getPackageManager()).installPackage(auth);
        // the auth app last said it was alive a minute ago
        QnSystemInfoUtils.setProp(app, "persist.sys.pelraren.checkqnauth",
                String.valueOf(System.currentTimeMillis() / 1000 - 60));

        // The heartbeat above is in epoch seconds, and an age of 60 seconds is already enough for
        // the service to restart the auth app's worker.
        ServiceController<LauncherBasicService> service =
                Robolectric.buildService(LauncherBasicService.class).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();

        List<String> started = new ArrayList<>();
        // Collects the class names of every service start Robolectric recorded; the assertion
        // prints them when the worker is missing.
        for (Intent intent : shadowOf(app).getAllStartedServices()) {
            started.add(intent.getComponent().getClassName());
        }
        assertTrue(started.toString(), started.contains("com.dorberio.qnauthapp.service.BasicWorkService"));
        service.destroy();
    }

    @Test
    public void theServedTimeOverlaySettingShowsTheClockOverOtherApps() throws Exception {
        File answers = Files.createTempDirectory("answers").toFile();
        LauncherTestSupport.answer(answers, "agent/time/set/get", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"display_type\":1}}");
        BackendStandIn backend = BackendStandIn.start(answers, 80, 443, new File("stubs/backend/backend.p12"));
        try {
            // the launcher takes the setting at its start
            Robolectric.buildActivity(LauncherActivity.class).setup();
            BundledFacesTest.runFor(2);
        } finally {
            backend.stop();
        }
        // The service starts only after the backend has stopped, so the clock it shows comes from
        // the setting the launcher took while the backend was up.
        Robolectric.buildService(LauncherBasicService.class).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();
        Dialog clock = ShadowDialog.getLatestDialog();
        assertTrue(clock != null && clock.isShowing());
        // tv_prompt is looked up in the dialog's window so that the latest dialog is known to be
        // the clock and not some other dialog.
        assertTrue(clock.getWindow().getDecorView().findViewById(R.id.tv_prompt) != null);
    }
}
