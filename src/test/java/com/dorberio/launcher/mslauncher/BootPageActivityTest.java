package com.dorberio.launcher.mslauncher;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import com.dorberio.launcher.R;
import com.dorberio.launcher.bean.BootPage;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The boot page: its image for the given seconds, counted down. */
@RunWith(RobolectricTestRunner.class)
public class BootPageActivityTest {
    @Test
    public void theBootPageCountsItsSecondsDownAndCloses() throws Exception {
        BootPage page = new BootPage();
        page.setImgList(List.of("http://assets.launcher.example/fbms/upload/img/module.png"));
        page.setShowTime(3);
        BootPageActivity boot = Robolectric.buildActivity(BootPageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BootPageActivity.class).putExtra("boot_page", page)).setup().get();
        TextView seconds = boot.findViewById(R.id.tv_time);
        BundledFacesTest.runFor(1);
        assertTrue(seconds.getText().toString().matches("[12]s"));
        assertFalse(boot.isFinishing());
        BundledFacesTest.runFor(3);
        assertTrue(boot.isFinishing());
    }
}
