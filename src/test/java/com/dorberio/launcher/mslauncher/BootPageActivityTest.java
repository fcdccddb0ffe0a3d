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
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BootPageActivity.class).putExtra("boot_page", page);
        // the first page of the run loads the views and images for seconds; the counted one comes after it
        Robolectric.buildActivity(BootPageActivity.class, intent).setup().destroy();
        BootPageActivity boot = Robolectric.buildActivity(BootPageActivity.class, intent).setup().get();
        TextView seconds = boot.findViewById(R.id.tv_time);
        BundledFacesTest.runFor(1);
        assertTrue(seconds.getText().toString().matches("[12]s"));
        assertFalse(boot.isFinishing());
        BundledFacesTest.runFor(3);
        assertTrue(boot.isFinishing());
    }
}
