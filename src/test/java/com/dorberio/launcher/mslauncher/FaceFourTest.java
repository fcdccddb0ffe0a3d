package com.dorberio.launcher.mslauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.dorberio.backend.BackendStandIn;
import com.dorberio.launcher.R;
import com.dorberio.launcher.mslauncher.facefourth.FourthFaceFragment;
import com.dorberio.sys.library.QnSystemInfoUtils;
import com.example.utils.FaceControlManger;
import java.io.File;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class FaceFourTest {
    @Test
    public void faceFourShowsTheBackendsModulesInOneRow() throws Exception {
        BackendStandIn backend = BackendStandIn.start(new File("stubs/backend/answers"), 80, 443,
                new File("stubs/backend/backend.p12"));
        try {
            QnSystemInfoUtils.setProp(RuntimeEnvironment.getApplication(), "persist.sys.pelraren.yb", "3");
            QnSystemInfoUtils.setProp(RuntimeEnvironment.getApplication(), "ro.serialno", "PID0001");
            FaceControlManger.getInstance().setFaceChoice(RuntimeEnvironment.getApplication(), "4");
            LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            for (int i = 0; i < 30; i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            }

            Fragment face = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_bottom);
            assertTrue(face instanceof FourthFaceFragment);
            RecyclerView modules = face.requireView().findViewById(R.id.tv_recycler_view);
            assertEquals(3, modules.getAdapter().getItemCount());
            assertEquals("周边美食", ((TextView) modules.getChildAt(1).findViewById(R.id.title)).getText().toString());
        } finally {
            backend.stop();
        }
    }
}
