package com.dorberio.launcher.mslauncher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.dorberio.launcher.R;
import com.pelraren.business.api.clients.ApiProxyServiceClient;
import com.pelraren.customservice.services.ApiService;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.function.Predicate;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** What the launcher tests share: backend answers, the device's service, remote-control clicks. */
public final class LauncherTestSupport {
    private LauncherTestSupport() {
    }

    /** Makes the backend stand-in answer the request path with this body. */
    public static void answer(File answers, String path, String body) throws IOException {
        answer(answers, path, body.getBytes(StandardCharsets.UTF_8));
    }

    public static void answer(File answers, String path, byte[] body) throws IOException {
        File file = new File(answers, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), body);
    }

    /** The md5 the backend gives for a file, in lower-case hex. */
    public static String md5(byte[] content) throws NoSuchAlgorithmException {
        StringBuilder md5 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(content)) {
            md5.append(String.format("%02x", b));
        }
        return md5.toString();
    }

    /** Binds the device's system service, as the application binds it at its start. */
    public static void bindDeviceService(Context context) {
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName("com.pelraren.customservice", "com.pelraren.customservice.services.ApiService"),
                ApiService.binder(context));
        ApiProxyServiceClient.INSTANCE.binderAidlService(context, null);
    }

    /** The next activity of this class the application started, past the others; null if none. */
    public static Intent startedOf(String className) {
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && (next.getComponent() == null || !className.equals(next.getComponent().getClassName())));
        return next;
    }

    /**
     * The page that the remote shows for this navigation tab: RIGHT from the first tab, where the
     * face puts the focus, to the tab.
     */
    public static Fragment pageOfTab(Fragment face, int position) throws InterruptedException {
        for (int i = 0; i < position; i++) {
            press(face.requireActivity(), KeyEvent.KEYCODE_DPAD_RIGHT);
        }
        BundledFacesTest.runFor(2);
        return face.getChildFragmentManager().findFragmentByTag("f" + position);
    }

    /**
     * Keys of the remote on the activity's window, DOWN then UP each. An arrow that no view takes
     * moves the focus as the device's input stage does; fails if the focus is then on a view that
     * isn't on screen. (Start the activity out of touch mode,
     * InstrumentationRegistry.getInstrumentation().setInTouchMode(false), as a TV is.)
     */
    public static void press(Activity activity, int... keyCodes) {
        for (int keyCode : keyCodes) {
            boolean taken = activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
            View focused = activity.getWindow().getDecorView().findFocus();
            int direction = keyCode == KeyEvent.KEYCODE_DPAD_UP ? View.FOCUS_UP
                    : keyCode == KeyEvent.KEYCODE_DPAD_DOWN ? View.FOCUS_DOWN
                    : keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? View.FOCUS_LEFT
                    : keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ? View.FOCUS_RIGHT : 0;
            if (!taken && direction != 0 && focused != null) {
                View next = focused.focusSearch(direction);
                if (next != null) {
                    next.requestFocus(direction);
                }
            }
            ShadowLooper.idleMainLooper();
            // no key leaves the focus on a view the guest can't see
            View now = activity.getWindow().getDecorView().findFocus();
            org.junit.Assert.assertTrue("focus off screen: " + now,
                    now == null || now.isShown() && now.getGlobalVisibleRect(new android.graphics.Rect()));
        }
    }

    /** Presses this arrow until the focused view shows this text; fails if 20 presses don't. */
    public static void moveTo(Activity activity, int arrow, String text) {
        pressUntil(activity, arrow, focus -> BundledFacesTest.shows(focus, text), text + " not reached, ");
    }

    /** Presses this arrow until the focus is on this view or inside it; fails if 20 presses don't. */
    public static void moveInto(Activity activity, int arrow, View target) {
        pressUntil(activity, arrow, focus -> inside(focus, target), "");
    }

    private static void pressUntil(Activity activity, int arrow, Predicate<View> reached, String what) {
        View decor = activity.getWindow().getDecorView();
        for (int i = 0; i < 20 && !reached.test(decor.findFocus()); i++) {
            press(activity, arrow);
        }
        org.junit.Assert.assertTrue(what + "focus on " + decor.findFocus(), reached.test(decor.findFocus()));
    }

    /**
     * Row by row with this arrow, and along each row LEFT then RIGHT, until the focus is on this
     * view; fails if it isn't reached.
     */
    public static void reach(Activity activity, int arrow, View target) {
        View decor = activity.getWindow().getDecorView();
        for (int row = 0; row < 10 && !inside(decor.findFocus(), target); row++) {
            press(activity, arrow);
            for (int across : new int[] {KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT}) {
                for (int i = 0; i < 20 && !inside(decor.findFocus(), target); i++) {
                    View before = decor.findFocus();
                    press(activity, across);
                    if (decor.findFocus() == before) {
                        break;
                    }
                }
            }
        }
        org.junit.Assert.assertTrue("focus on " + decor.findFocus(), inside(decor.findFocus(), target));
    }

    private static boolean inside(View view, View target) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            if (v == target) {
                return true;
            }
        }
        return false;
    }
}
