/*
 * Runs the launcher against a local HTTPS/HTTP backend started by BackendStandIn. That backend
 * answers from JSON files the test writes into a temporary folder and records each request as
 * "METHOD /path". One test checks that the launcher's bottom face lists exactly the modules the
 * backend serves. The other checks that device verification without a registered answer leaves the
 * agent type unset.
 */
package com.dorberio.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.dorberio.launcher.R;
import com.dorberio.launcher.mslauncher.BundledFacesTest;
import com.dorberio.launcher.mslauncher.LauncherTestSupport;
import com.dorberio.launcher.mslauncher.LauncherActivity;
import com.dorberio.launcher.presenter.CustomVerificationPresenter;
import com.dorberio.launcher.utils.StoreUtil;
import com.dorberio.sys.library.QnSystemInfoUtils;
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

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class BackendStandInTest {
    /**
     * TemporaryFolder gives each test a fresh, empty answer folder that is deleted afterwards.
     */
    @Rule
    public TemporaryFolder answers = new TemporaryFolder();
    private BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        // The backend listens on ports 80 and 443, using the keystore under stubs/backend for TLS.
        backend = BackendStandIn.start(answers.getRoot(), 80, 443, new File("stubs/backend/backend.p12"));
    }

    @After
    public void stopBackend() {
        // The backend is stopped after each test so the next test can bind the same ports again.
        backend.stop();
    }

    private void answer(String path, String json) throws Exception {
        // The JSON is stored under the path relative to the answer folder, and the backend serves
        // it for that request path.
        LauncherTestSupport.answer(answers.getRoot(), path, json);
    }

    @Test
    public void faceThreeShowsTheModulesTheBackendServes() throws Exception {
        // Two modules are served, so the face is expected to show exactly two tiles in that order.
        answer("zyu/api/getInterfaceList", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"moduleList\":["
                + "{\"name\":\"客房服务\",\"appType\":\"1\",\"fileType\":\"1\",\"image\":\"\"},"
                + "{\"name\":\"周边美食\",\"appType\":\"1\",\"fileType\":\"2\",\"image\":\"\"}],"
                + "\"theme\":{\"defaultTheme\":{\"background\":\"255,255,255,0.7\",\"font\":\"75,75,75,1\","
                + "\"module\":\"0,0,0,0.82\",\"activeModule\":\"88,0,37,0.8\",\"id\":1},\"themeList\":[]}}}");
        // These two device properties are read by the launcher; ro.serialno is what it sends to
        // the backend as the PID.
        QnSystemInfoUtils.setProp(RuntimeEnvironment.getApplication(), "persist.sys.pelraren.yb", "3");
        // the device's serial, its PID for the backend
        QnSystemInfoUtils.setProp(RuntimeEnvironment.getApplication(), "ro.serialno", "PID0001");
        // setup() takes the activity through create, start and resume, which starts its backend
        // requests.
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        BundledFacesTest.runFor(3);

        Fragment face = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_bottom);
        RecyclerView modules = face.requireView().findViewById(R.id.rv_bottom_function);
        // Two children match the two served modules.
        assertEquals(2, modules.getChildCount());
        assertEquals("客房服务", ((TextView) modules.getChildAt(0).findViewById(R.id.tv_item_face_third_name)).getText().toString());
        // The recorded request proves the module list came from the backend rather than from
        // bundled data.
        assertTrue(backend.requests.contains("POST /zyu/api/getInterfaceList"));
    }

    @Test
    public void theBackendRefusesTheDeviceVerificationAndTheDeviceStaysUnverified() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The second argument is passed as null.
        new CustomVerificationPresenter().verify(context, null);
        BundledFacesTest.runFor(2);
        // No answer is registered for this path, yet the request must still have been sent.
        assertTrue(backend.requests.contains("POST /Api/Agent/GetInfo"));
        // 0 is the value when no agent type was stored, which is the unverified state the test
        // expects.
        assertEquals(0, StoreUtil.Companion.getAgentType(context));
    }
}
