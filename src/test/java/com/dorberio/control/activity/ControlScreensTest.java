/*
 * Robolectric tests of the control screens behind the password: face and power-on settings, the
 * cinema app choice and its delete-all warning, the About screen's key codes, and device
 * verification. Setup starts the backend on a fresh answer folder, sets the device properties and
 * binds the device service. It also turns touch mode off so D-pad keys move focus. Each test then
 * registers the answers it needs, drives its screens with keys and checks what the backend
 * recorded.
 */
package com.dorberio.control.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.KeyEvent;
import android.widget.TextView;
import androidx.test.platform.app.InstrumentationRegistry;
import com.dorberio.backend.BackendStandIn;
import com.dorberio.launcher.R;
import com.dorberio.launcher.mslauncher.BundledFacesTest;
import com.dorberio.launcher.mslauncher.FactorySettingsActivity;
import com.dorberio.launcher.mslauncher.FolderActivity;
import com.dorberio.launcher.mslauncher.LauncherActivity;
import com.dorberio.launcher.mslauncher.LauncherTestSupport;
import com.dorberio.launcher.mslauncher.facefifth.FifthFaceFragment;
import com.dorberio.library.widgets.SwitchLayout;
import com.dorberio.sys.library.QnSystemInfoUtils;
import com.example.utils.FaceControlManger;
import java.io.File;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The control screens behind the password, with the backend stand-in answering. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ControlScreensTest {
    @Rule
    public TemporaryFolder answers = new TemporaryFolder();
    private BackendStandIn backend;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() throws Exception {
        // The first test registers its answer only after this start, so answers are read from the
        // folder per request.
        backend = BackendStandIn.start(answers.getRoot(), 80, 443, new File("stubs/backend/backend.p12"));
        QnSystemInfoUtils.setProp(context, "persist.sys.pelraren.yb", "3");
        // The serial set here is what the About test later expects as the PID.
        QnSystemInfoUtils.setProp(context, "ro.serialno", "PID0001");
        // the device's system service, bound as the application binds it
        LauncherTestSupport.bindDeviceService(context);
        // Runs whatever binding the service posted to the main looper before any screen opens.
        ShadowLooper.idleMainLooper();
        // an app that no package takes is not found, as on the device
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Out of touch mode, views take focus from D-pad keys, which every key press in these
        // tests relies on.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void faceSettingsShowTheBackendsFacesAndSaveTheChoiceOnBack() throws Exception {
        // Two faces are served, types 3 and 5, in that order; the face switch's entries follow
        // this list.
        LauncherTestSupport.answer(answers.getRoot(), "hotel/api/getBootInfo", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"interfaceList\":["
                + "{\"type\":\"3\",\"name\":\"经典\"},{\"type\":\"5\",\"name\":\"卡片\"}]}}");
        // Agent type 5 is the verified-hotel value, set so the control screens open their tiles
        // instead of refusing.
        FaceControlManger.getInstance().setAgentType(context, "5");
        // With power-on already on, the power-on switch is expected at index 1.
        QnSystemInfoUtils.setPowerOn(true);
        // The launcher is built first and kept so the test can later check that it rebuilt its
        // face.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // This test passes isHotelOrFootBath true, while the password screen passes false in its
        // own test.
        MainChoseNewActivity control = Robolectric.buildActivity(MainChoseNewActivity.class,
                new Intent(context, MainChoseNewActivity.class).putExtra("isHotelOrFootBath", true)).setup().get();
        ShadowLooper.idleMainLooper();
        // the face settings tile is right of the first tile, where focus starts
        LauncherTestSupport.press(control, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER);
        // Lets the request for the face list, posted on the tile press, reach the backend and
        // return.
        BundledFacesTest.runFor(2);

        // Robolectric records the started activity instead of launching it, so the test builds the
        // settings screen from that intent.
        Intent faces = shadowOf(control).getNextStartedActivity();
        assertEquals(NewUiActivity.class.getName(), faces.getComponent().getClassName());
        NewUiActivity settings = Robolectric.buildActivity(NewUiActivity.class, faces).setup().get();
        ShadowLooper.idleMainLooper();
        SwitchLayout faceSwitch = settings.findViewById(R.id.face_switch);
        // Index 0 is the first face served, type 3.
        assertEquals(0, faceSwitch.getCurrrntIndex());
        assertEquals(1, ((SwitchLayout) settings.findViewById(R.id.powerOn_switch)).getCurrrntIndex());
        // focus starts on the face switch
        LauncherTestSupport.press(settings, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_BACK);
        BundledFacesTest.runFor(1);

        // RIGHT moved the face switch from type 3 to the next entry, type 5, and BACK left the
        // screen, which saved that choice and reported it to the backend.
        assertEquals("5", FaceControlManger.getInstance().getFace(context));
        assertTrue(QnSystemInfoUtils.isPowerOn());
        assertTrue(backend.requests.contains("POST /hotel/api/reportInterfaceAndPlay"));
        // the launcher rebuilds its face 2 s after the change
        BundledFacesTest.runFor(3);
        // The launcher is expected to have replaced its face with the fragment of face 5.
        assertTrue(launcher.getSupportFragmentManager().findFragmentById(R.id.fl_face_fifth_container) instanceof FifthFaceFragment);
    }

    @Test
    public void cinemaSettingsSaveTheAppThePickerReturnsAndWarnBeforeDeletingAll() {
        // A package labelled Player is installed so that the app picker lists it and the chosen
        // name and package can be checked afterwards.
        PackageInfo player = new PackageInfo();
        player.packageName = "com.example.player";
        player.applicationInfo = new android.content.pm.ApplicationInfo();
        player.applicationInfo.packageName = player.packageName;
        player.applicationInfo.nonLocalizedLabel = "Player";
        shadowOf(context.getPackageManager()).installPackage(player);
        CinemaUiActivity cinema = Robolectric.buildActivity(CinemaUiActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // focus starts on the boot source; LEFT wraps round to its last entry, the app, whose
        // chooser shows below it
        LauncherTestSupport.press(cinema, KeyEvent.KEYCODE_DPAD_LEFT);
        LauncherTestSupport.moveTo(cinema, KeyEvent.KEYCODE_DPAD_DOWN, "选择应用");
        LauncherTestSupport.press(cinema, KeyEvent.KEYCODE_DPAD_CENTER);
        // The chooser opens the app picker, which is built below from the recorded intent.
        Intent pick = shadowOf(cinema).getNextStartedActivity();
        assertEquals(GetAppInfoActivity.class.getName(), pick.getComponent().getClassName());

        GetAppInfoActivity picker = Robolectric.buildActivity(GetAppInfoActivity.class, pick).setup().get();
        // the list's first app takes the focus once the list shows
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        // The main looper is advanced 100 ms so the focus request made after the list shows has
        // run.
        assertTrue(((android.view.ViewGroup) picker.findViewById(R.id.tv_recycler_view)).getChildAt(0).hasFocus());
        LauncherTestSupport.moveTo(picker, KeyEvent.KEYCODE_DPAD_DOWN, "Player");
        LauncherTestSupport.press(picker, KeyEvent.KEYCODE_DPAD_CENTER);
        // Choosing an app sets the result and finishes the picker.
        assertTrue(picker.isFinishing());
        // The two activities were built separately, so nothing routes the picker's result back;
        // the test hands the picker's result code and intent to the cinema screen itself.
        shadowOf(cinema).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("Player", ((TextView) cinema.findViewById(R.id.appName)).getText().toString());
        // BACK saves the chosen app's name and package, which are read back below.
        LauncherTestSupport.press(cinema, KeyEvent.KEYCODE_BACK);
        assertEquals("Player", FaceControlManger.getInstance().getZhiboAppName(context));
        assertEquals("com.example.player", FaceControlManger.getInstance().getTypeZhiBoPackName(context));

        LauncherTestSupport.moveTo(cinema, KeyEvent.KEYCODE_DPAD_DOWN, context.getString(R.string.button_del_all));
        LauncherTestSupport.press(cinema, KeyEvent.KEYCODE_DPAD_CENTER);
        // The delete-all confirmation is added as its own window, so the test takes the last view
        // the window manager holds and looks for the warning text inside it.
        android.view.WindowManager windows = (android.view.WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        org.robolectric.shadows.ShadowWindowManagerImpl shadowWindows = org.robolectric.shadow.api.Shadow.extract(windows);
        assertTrue(BundledFacesTest.shows(
                (android.view.ViewGroup) shadowWindows.getViews().get(shadowWindows.getViews().size() - 1), "警告！！！"));
    }

    @Test
    public void aboutShowsThePidAndItsKeyCodesOpenFactorySettingsOrTheAppFolder() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The PID shown is the serial set in setup.
        assertEquals("PID0001", ((TextView) about.findViewById(R.id.seriNum_tv)).getText().toString());
        // The sequence left, left, up, down, right, right, OK opens factory settings.
        for (int code : new int[] {KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_UP,
                KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER}) {
            LauncherTestSupport.press(about, code);
        }
        assertEquals(FactorySettingsActivity.class.getName(),
                shadowOf(about).getNextStartedActivity().getComponent().getClassName());

        // the authorisation app that would take this code is not installed
        for (int code : new int[] {KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_UP,
                KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER}) {
            LauncherTestSupport.press(about, code);
        }
        // The same sequence with up, up in place of up, down ends in the app folder instead.
        assertEquals(FolderActivity.class.getName(),
                shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void verificationShowsTheStoreTypeAndSaysWhenTheBackendRefuses() throws Exception {
        CustomVerificationActivity verification = Robolectric.buildActivity(CustomVerificationActivity.class).setup().get();
        TextView reverify = verification.findViewById(R.id.reverify);
        // Before any request, the screen shows the stored store type and the no-data text.
        assertEquals("验证为:酒店", reverify.getText().toString());
        assertEquals("无数据", ((TextView) verification.findViewById(R.id.content)).getText().toString());

        // focus starts on the verification button
        LauncherTestSupport.press(verification, KeyEvent.KEYCODE_DPAD_CENTER);
        // Lets the verification request, sent on the OK press, reach the backend and fail.
        BundledFacesTest.runFor(2);
        assertTrue(backend.requests.contains("POST /Api/Agent/GetInfo"));
        // No answer is registered for this path in this test, and the screen is expected to report
        // a data error.
        assertEquals("获取数据错误", ShadowToast.getTextOfLatestToast());
    }
}
