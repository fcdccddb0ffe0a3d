/*
 * Checks that the face data bundled with the app, chosen by the stored face choice, parses through
 * the deserializers into FaceListInfo. The parsed data must include its modules, middle media,
 * right column and themes, and face 1's empty default theme must come out as null.
 */
package com.dorberio.launcher.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import com.dorberio.launcher.bean.FaceListInfo;
import com.example.utils.FaceControlManger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PageModelTest {
    @Test
    public void theBundledFaceThreeDataParsesThroughTheDeserializers() {
        Context context = RuntimeEnvironment.getApplication();
        // Face 3 selects which bundled data getPageFromDefault reads; no backend is started in
        // this test.
        FaceControlManger.getInstance().setFaceChoice(context, "3");

        FaceListInfo.DataBean data = new PageModel().getPageFromDefault(context).getData();

        assertEquals(8, data.getModuleList().size());
        FaceListInfo.DataBean.ModuleListBean first = data.getModuleList().get(0);
        assertEquals("在线影视", first.getName());
        assertEquals("com.ktcp.video", first.getAppPackName());
        assertEquals("1", first.getAppType());
        // The middle-left entry of face 3 is a video, found by its .mp4 ending.
        assertTrue(data.getMiddleLeft().getImage().endsWith(".mp4"));
        assertEquals(1, data.getMiddleRight().size());
        FaceListInfo.DataBean.Theme.ThemeBean theme = data.getTheme().getDefaultTheme();
        // The expected module colour is black with alpha (int)(0.82f × 255) = (int)209.1 = 209.
        assertEquals(Color.argb((int) (0.82f * 255), 0, 0, 0), theme.getModuleColor());
        assertEquals(4, data.getTheme().getThemeList().size());
        // face 1 gives its theme's defaultTheme as an empty array, which the deserializer skips
        FaceControlManger.getInstance().setFaceChoice(context, "1");
        assertNull(new PageModel().getPageFromDefault(context).getData().getTheme().getDefaultTheme());
    }
}
