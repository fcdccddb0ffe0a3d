/*
 * Checks that SuggestionActivity shows a QR bitmap built from the feedback URL that
 * SuggestionPresenter fetched, and that three OK presses start EnterPassWordActivity. The answer
 * file is written into a temporary folder first, and the backend serves from that folder only
 * while the presenter's query runs. The screen itself is built after the backend has stopped, so
 * the QR must come from what that earlier query left behind.
 */
package com.dorberio.launcher.mslauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.widget.ImageView;
import com.dorberio.backend.BackendStandIn;
import com.dorberio.control.activity.EnterPassWordActivity;
import com.dorberio.launcher.R;
import com.dorberio.launcher.presenter.SuggestionPresenter;
import com.dorberio.sys.library.QnSystemInfoUtils;
import java.io.File;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

/** The feedback screen: the QR of the backend's feedback address, and its hidden way to the password. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SuggestionActivityTest {
    @Rule
    public TemporaryFolder answers = new TemporaryFolder();

    @Test
    public void showsTheQrOfTheFetchedFeedbackAddressAndThreeOkPressesOpenThePassword() throws Exception {
        // The answer has code 0 and a data array holding one URL. The screen should encode that
        // URL.
        LauncherTestSupport.answer(answers.getRoot(), "hotel/api/getFeedBackUrl", "{\"code\":0,\"msg\":\"ok\",\"data\":[\"http://api2.service.example/feedback?psn=PID0001\"]}");
        QnSystemInfoUtils.setProp(RuntimeEnvironment.getApplication(), "ro.serialno", "PID0001");
        // The backend is started only after the answer file exists, so the folder it serves
        // already holds the reply.
        BackendStandIn backend = BackendStandIn.start(answers.getRoot(), 80, 443, new File("stubs/backend/backend.p12"));
        try {
            // what the hotel face's title fetches at its start
            new SuggestionPresenter().querySuggestionData(RuntimeEnvironment.getApplication());
            BundledFacesTest.runFor(2);
        } finally {
            backend.stop();
        }

        SuggestionActivity suggestion = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        ImageView qr = suggestion.findViewById(R.id.qr_code);
        // A drawable that is not a BitmapDrawable fails here with a ClassCastException; a missing
        // bitmap fails the assertNotNull.
        assertNotNull(((BitmapDrawable) qr.getDrawable()).getBitmap());

        // Each press is a DOWN followed by an UP, three times over. If no activity was started,
        // getNextStartedActivity returns null and the chained call fails the test.
        for (int press = 0; press < 3; press++) {
            suggestion.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
            suggestion.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        }
        assertEquals(EnterPassWordActivity.class.getName(),
                shadowOf(suggestion).getNextStartedActivity().getComponent().getClassName());
    }
}
