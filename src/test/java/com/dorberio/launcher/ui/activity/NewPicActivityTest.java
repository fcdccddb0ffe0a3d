package com.dorberio.launcher.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import androidx.fragment.app.Fragment;
import com.dorberio.launcher.R;
import com.dorberio.launcher.bean.ModuleChild;
import com.dorberio.launcher.ui.fragment.BottomListPicFragment;
import com.dorberio.launcher.ui.fragment.GridListPicFragment;
import com.dorberio.launcher.ui.fragment.LeftListPicFragment;
import com.dorberio.launcher.ui.fragment.MassagistBannerFragment;
import com.dorberio.launcher.ui.fragment.MassagistGridFragment;
import com.dorberio.launcher.ui.fragment.PicBannerFragment;
import com.dorberio.launcher.utils.FaceChildModuleOpenUtil;
import com.google.gson.Gson;
import com.dorberio.launcher.mslauncher.LauncherTestSupport;
import java.util.List;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import androidx.test.platform.app.InstrumentationRegistry;
import com.dorberio.backend.BackendStandIn;
import java.io.File;
import org.robolectric.annotation.ConscryptMode;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The picture pages a picture module opens, one kind per extension type. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class NewPicActivityTest {
    @Rule
    public TemporaryFolder answers = new TemporaryFolder();

    /** The page that a module of this extension type opens, as a face's page opens it. */
    private static NewPicActivity opened(int extType) {
        // Each picture fills ext_sn, code, name and sort from one number, so every module built
        // here has exactly two pictures, 图1 and 图2, sharing one image address.
        String picture = "{\"ext_sn\":\"e%d\",\"code\":\"%d\",\"name\":\"图%d\",\"introduction\":\"\",\"sort\":%d,"
                + "\"img_list\":[\"http://assets.launcher.example/fbms/upload/img/module.png\"]}";
        String module = "{\"module_name\":\"服务\",\"app_type\":6,\"projector_show\":1,\"f_sn\":\"s1\",\"ext_type\":" + extType
                + ",\"extension\":[" + String.format(picture, 1, 1, 1, 1) + "," + String.format(picture, 2, 2, 2, 2) + "]}";
        // D-pad navigation needs the app out of touch mode: in touch mode only views focusable in
        // touch mode take focus, so key moves would find nothing focused.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        Activity face = Robolectric.buildActivity(Activity.class).setup().get();
        FaceChildModuleOpenUtil.Companion.openChildModule(face, new Gson().fromJson(module, ModuleChild.class));
        // The intent that openChildModule started is taken from the shadow and used to build the
        // real page, so the extras it carries reach NewPicActivity as they would on a device.
        Intent intent = shadowOf(face).getNextStartedActivity();
        NewPicActivity pictures = Robolectric.buildActivity(NewPicActivity.class, intent).setup().get();
        settle();
        return pictures;
    }

    /** The pages' timers, run when the test says. */
    private static final TestScheduler time = new TestScheduler();

    @Before
    public void takeTheTimers() {
        // Rx's interval and timer run on the computation scheduler by default, so handing out the
        // test scheduler lets settle decide when they fire; the field is static, so its clock
        // keeps moving across tests.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> time);
    }

    @After
    public void giveTheTimersBack() {
        // Reset so later tests get Rx's real schedulers back.
        RxJavaPlugins.reset();
    }

    /** Lets the page's 200 ms selection timer run. */
    private static void settle() {
        ShadowLooper.idleMainLooper();
        // One second is well past the 200 ms timer, and the idle after it runs whatever the timer
        // posted back to the main thread.
        time.advanceTimeBy(1, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
    }

    private static Fragment page(NewPicActivity pictures) {
        return pictures.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
    }

    @Test
    public void eachExtensionTypeOpensItsPageKind() {
        List<Class<?>> kinds = List.of(PicBannerFragment.class, GridListPicFragment.class, BottomListPicFragment.class,
                LeftListPicFragment.class, MassagistGridFragment.class);
        // Types start at 1, so type t expects entry t - 1: type 3 must open BottomListPicFragment
        // and type 5 MassagistGridFragment.
        for (int type = 1; type <= kinds.size(); type++) {
            assertTrue("type " + type, kinds.get(type - 1).isInstance(page(opened(type))));
        }
    }

    @Test
    public void aGridPictureOpensItsBannerAndBackReturnsToTheGrid() {
        NewPicActivity pictures = opened(2);
        // In the grid, right moves focus from 图1 to 图2 before the center key opens it.
        LauncherTestSupport.moveTo(pictures, KeyEvent.KEYCODE_DPAD_RIGHT, "图2");
        LauncherTestSupport.press(pictures, KeyEvent.KEYCODE_DPAD_CENTER);
        settle();
        assertTrue(page(pictures) instanceof PicBannerFragment);

        // back is the banner's: the screen stays
        LauncherTestSupport.press(pictures, KeyEvent.KEYCODE_BACK);
        // The activity is not finishing, so the banner handled back and went to the grid instead
        // of closing the screen.
        assertFalse(pictures.isFinishing());
        assertTrue(page(pictures) instanceof GridListPicFragment);
    }

    @Test
    public void aMassagistOfTheGridOpensTheirPicturesAndOkLikesThem() throws Exception {
        NewPicActivity pictures = opened(5);
        // focus starts on the grid's first massagist
        LauncherTestSupport.press(pictures, KeyEvent.KEYCODE_DPAD_CENTER);
        settle();
        assertTrue(page(pictures) instanceof MassagistBannerFragment);

        // The backend starts only now, after the banner is open, and answers the likes call with
        // code 0.
        LauncherTestSupport.answer(answers.getRoot(), "prjt/android/interface/extension/likes", "{\"code\":0,\"msg\":\"点赞成功\"}");
        BackendStandIn backend = BackendStandIn.start(answers.getRoot(), 80, 443, new File("stubs/backend/backend.p12"));
        try {
            // The like goes out on the center key's release, sent straight to the activity; the
            // request arrives asynchronously, hence the polling below for up to 20 × 100 ms, about
            // two seconds.
            pictures.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
            for (int i = 0; i < 20 && !backend.requests.contains("POST /prjt/android/interface/extension/likes"); i++) {
                Thread.sleep(100);
            }
            assertTrue(backend.requests.contains("POST /prjt/android/interface/extension/likes"));
        } finally {
            backend.stop();
        }
    }
}
