/*
 * Covers the two ways VideoActivity handles the list passed under "video-list". In the first test
 * UpdateVideoService downloads the video from the backend and is checked through the backend's
 * request log. The activity is then built with the same intent after the backend has stopped, so
 * playback can only use the cached file. In the second test nothing is on disk: the activity shows
 * a toast, finishes, and starts UpdateVideoService with the list it received.
 */
package com.dorberio.launcher.mslauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.VideoView;
import com.dorberio.backend.BackendStandIn;
import com.dorberio.launcher.R;
import com.dorberio.launcher.bean.ServiceVideoBean;
import com.dorberio.launcher.run.ShadowHostSurfaceView;
import com.dorberio.launcher.service.UpdateVideoService;
import java.io.File;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class VideoActivityTest {
    @Rule
    public TemporaryFolder answers = new TemporaryFolder();

    /**
     * The shadows give the VideoView a surface once it is attached and make MediaPlayer accept any
     * path that is an existing file. Without them isPlaying could not become true.
     */
    @Test
    @Config(shadows = {ShadowHostSurfaceView.class, ShadowHostSurfaceView.OfVideoView.class})
    public void theServiceDownloadsTheVideoAndTheScreenThenPlaysTheCachedCopy() throws Exception {
        byte[] video = "not really a video, but bytes to cache".getBytes(StandardCharsets.UTF_8);
        LauncherTestSupport.answer(answers.getRoot(), "hall.mp4", video);
        // The bean carries the MD5 that LauncherTestSupport computes over exactly the bytes the
        // backend serves, so it matches the downloaded file.
        List<ServiceVideoBean> videos = List.of(new ServiceVideoBean("http://store.media.example/hall.mp4", LauncherTestSupport.md5(video), "1"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class)
                .putExtra("video-list", (Serializable) videos);
        BackendStandIn backend = BackendStandIn.start(answers.getRoot(), 80, 443, new File("stubs/backend/backend.p12"));
        try {
            // putExtras copies the "video-list" extra, so the service gets the same list the
            // activity will get later.
            Intent download = new Intent(RuntimeEnvironment.getApplication(), UpdateVideoService.class).putExtras(intent);
            Robolectric.buildService(UpdateVideoService.class, download).create().startCommand(0, 1);
            BundledFacesTest.runFor(2);
            // The request log shows the service fetched the video by its URL path.
            assertTrue(backend.requests.contains("GET /hall.mp4"));
        } finally {
            backend.stop();
        }

        // No backend is running from here on, so the activity must play the copy the service
        // cached.
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        assertFalse(activity.isFinishing());
        // ShadowHostSurfaceView posts surface creation to the main looper, so the player can only
        // start after this run.
        BundledFacesTest.runFor(1);
        VideoView player = activity.findViewById(R.id.videoView);
        assertTrue(player.isPlaying());
    }

    @Test
    public void withNothingCachedItAsksTheServiceToDownloadAndCloses() {
        // No file has been downloaded for this URL and no backend is started, so the activity
        // finds nothing cached.
        List<ServiceVideoBean> videos = List.of(new ServiceVideoBean("http://store.media.example/a.mp4", "0a", "1"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class)
                .putExtra("video-list", (Serializable) videos);
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();

        assertEquals("视频正在缓存中，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // orElseThrow fails the test when the activity started no UpdateVideoService. The
        // assertion then checks that the list passed on equals the one the activity was given.
        Intent service = shadowOf(activity).getAllStartedServices().stream()
                .filter(i -> UpdateVideoService.class.getName().equals(i.getComponent().getClassName()))
                .findFirst().orElseThrow();
        assertEquals(videos, service.getSerializableExtra("video-list"));
    }
}
