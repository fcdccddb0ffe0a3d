package com.dorberio.launcher.service;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import com.dorberio.sys.library.QnSystemInfoUtils;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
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

        ServiceController<LauncherBasicService> service =
                Robolectric.buildService(LauncherBasicService.class).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();

        List<String> started = new ArrayList<>();
        for (Intent intent : shadowOf(app).getAllStartedServices()) {
            started.add(intent.getComponent().getClassName());
        }
        assertTrue(started.toString(), started.contains("com.dorberio.qnauthapp.service.BasicWorkService"));
        service.destroy();
    }
}
