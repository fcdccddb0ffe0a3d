package com.dorberio.launcher.mslauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.dorberio.launcher.R;
import com.dorberio.launcher.ui.fragment.family.FamilyFragment;
import com.dorberio.sys.library.QnSystemInfoUtils;
import com.example.utils.ACache;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FamilyFaceTest {
    @Test
    public void familyModeOfAFamily2DeviceShowsTheNewFamilyFace() {
        QnSystemInfoUtils.setProp(RuntimeEnvironment.getApplication(), "persist.sys.pelraren.yb", "5");
        // the verification the device cached: its agent belongs to the new family group
        ACache.get(RuntimeEnvironment.getApplication()).put("agent-info",
                "{\"code\":0,\"data\":{\"agent\":{\"agentType\":8,\"group_sn\":\"134\"}}}");
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        Fragment face = activity.getSupportFragmentManager().findFragmentById(R.id.fl_face_fifth_container);
        assertTrue(face instanceof FamilyFragment);
        // the modules of the bundled family data, as the backend can't be reached
        RecyclerView modules = face.requireView().findViewById(R.id.trv_content);
        assertEquals(6, modules.getAdapter().getItemCount());
    }
}
