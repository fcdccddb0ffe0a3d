package com.dorberio.launcher.mslauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.dorberio.launcher.bean.ServiceVideoBean;
import com.dorberio.launcher.service.UpdateVideoService;
import java.io.Serializable;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {
    @Test
    public void withNothingCachedItAsksTheServiceToDownloadAndCloses() {
        List<ServiceVideoBean> videos = List.of(new ServiceVideoBean("http://store.media.example/a.mp4", "0a", "1"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class)
                .putExtra("video-list", (Serializable) videos);
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();

        assertEquals("视频正在缓存中，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        Intent service = shadowOf(activity).getAllStartedServices().stream()
                .filter(i -> UpdateVideoService.class.getName().equals(i.getComponent().getClassName()))
                .findFirst().orElseThrow();
        assertEquals(videos, service.getSerializableExtra("video-list"));
    }
}
