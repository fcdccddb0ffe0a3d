/*
 * Tests that the factory settings switch reflects the test-host property at start and writes it
 * back when moved.
 */
package com.dorberio.launcher.mslauncher;

import static org.junit.Assert.assertEquals;

import com.dorberio.library.utils.PropertyUtil;
import com.dorberio.library.widgets.SwitchLayout;
import com.dorberio.launcher.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FactorySettingsActivityTest {
    @Test
    public void theSwitchShowsAndSetsTheTestBackendProperty() {
        // Set before the activity is built, so its start reads "true".
        PropertyUtil.setProperty(FactorySettingsActivity.PROPERTY_TEST_HOST, "true");
        FactorySettingsActivity activity = Robolectric.buildActivity(FactorySettingsActivity.class).setup().get();
        SwitchLayout sw = activity.findViewById(R.id.sw_setting);
        // Index 1 is the switch's state for "true"; the getter's name is used as it stands.
        assertEquals(1, sw.getCurrrntIndex());

        // Switches with the listener call, so the handler writes the property just as a user
        // change would.
        sw.setcurrentIndexWithListener(0);
        assertEquals("false", PropertyUtil.getProperty(FactorySettingsActivity.PROPERTY_TEST_HOST, ""));
    }
}
