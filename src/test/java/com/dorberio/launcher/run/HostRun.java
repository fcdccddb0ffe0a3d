package com.dorberio.launcher.run;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.dorberio.launcher.mslauncher.LauncherActivity;
import com.pelraren.customservice.services.ApiService;
import com.dorberio.backend.BackendStandIn;
import androidx.test.platform.app.InstrumentationRegistry;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadow.api.Shadow;

/**
 * Runs the program on the host (not a test; the build's test run leaves it out):
 * mvn -B test -Dtest=HostRun -Drun.seconds=5 -Drun.props=persist.sys.pelraren.yb=3,ro.serialno=PID0001 -Drun.answers=stubs/backend/answers -Drun.png=target/screen.png
 * It binds the device stand-in's service, sets the device's system properties given, starts
 * LauncherActivity, lets the main looper run for the seconds given, then prints the visible views
 * and writes a screenshot of the window. With -Drun.answers=folder the backend stand-in answers
 * from that folder meanwhile. A SurfaceView gets its surface as on a device (ShadowHostSurfaceView).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi", shadows = {ShadowHostSurfaceView.class, ShadowHostSurfaceView.OfVideoView.class})
@LazyApplication(LazyApplication.LazyLoad.ON)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class HostRun {

    @Test
    public void run() throws Exception {
        String answers = System.getProperty("run.answers");
        BackendStandIn backend = answers == null ? null
                : BackendStandIn.start(new File(answers), 80, 443, new File("stubs/backend/backend.p12"));
        // the device's service is there before the application binds it in onCreate; its context
        // is the application once getApplication() below has made it (@LazyApplication)
        var device = new ContextWrapper(null) {
            void attach(Context base) {
                attachBaseContext(base);
            }
        };
        Object instrumentation = Shadow.extract(InstrumentationRegistry.getInstrumentation());
        Method register = instrumentation.getClass().getDeclaredMethod(
                "setComponentNameAndServiceForBindService", ComponentName.class, IBinder.class);
        register.setAccessible(true);
        register.invoke(instrumentation,
                new ComponentName("com.pelraren.customservice", "com.pelraren.customservice.services.ApiService"),
                ApiService.binder(device));
        for (String pair : System.getProperty("run.props", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                Class.forName("android.os.SystemProperties").getMethod("set", String.class, String.class)
                        .invoke(null, pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
            }
        }
        device.attach(RuntimeEnvironment.getApplication());
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        long seconds = Long.parseLong(System.getProperty("run.seconds", "5"));
        for (long ms = 0; ms < seconds * 1000; ms += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        if (backend != null) {
            backend.stop();
            System.out.println("backend requests: " + backend.requests);
        }
        View root = activity.getWindow().getDecorView();
        print(root, 0);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String png = System.getProperty("run.png", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png);
    }

    private static void print(View view, int depth) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "" : " #" + idName(view);
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println("  ".repeat(depth) + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), depth + 1);
            }
        }
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }
}
