/*
 * Checks that FaceControlManger stores the work mode, face choice and await-time index, reads them
 * back in their types, and tells face listeners of each face choice.
 */
package com.example.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FaceControlMangerTest {
    @Test
    public void workModeAndFaceAreStoredAndReadBackAsLauncherActivityReadsThem() {
        Context context = RuntimeEnvironment.getApplication();
        FaceControlManger manger = FaceControlManger.getInstance();
        // Before anything is stored, the face reads as "3".
        assertEquals("3", manger.getFace(context));
        int[] changes = {0};
        manger.registerFaceChangerListener(() -> changes[0]++);

        manger.setWorkMode(context, "4");
        manger.setFaceChoice(context, "6");
        manger.setFaceChoice(context, "7");
        manger.setAwaitTimeIndex(context, "x");

        assertEquals(4, manger.getWorkMode(context));
        assertEquals("7", manger.getFace(context));
        // Two face choices give two notifications.
        assertEquals(2, changes[0]);
        // The non-numeric index "x" reads back as 5.
        assertEquals(5, manger.getAwaitTimeIndex(context));
    }
}
