/*
 * Checks parts of the shared library layer under Robolectric: ACache keeping texts per named
 * cache, OkHttpClientManager parsing replies into each callback's type and reporting HTTP
 * failures, and the loader that turns .qnj files back into picture bytes for Glide. Replies come
 * from a local MockWebServer and the picture is written to the app's cache directory, so the tests
 * need no real network.
 */
package com.dorberio.library.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.dorberio.launcher.bean.AuthData;
import com.dorberio.netlib.imageload.customglide.EncryptPicture;
import com.dorberio.netlib.imageload.customglide.glide.CustomModelLoader;
import com.example.utils.ACache;
import com.squareup.okhttp.Request;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryLayerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aCacheKeepsTextsPerCacheAndForgetsRemovedOnes() {
        ACache cache = ACache.get(context);
        assertNull(cache.getAsString("horse_race_lamp_config"));
        cache.put("horse_race_lamp_config", "{\"msg_time\":30}");
        // The named cache is a separate store: the same key holds a different text here than in
        // the default cache.
        ACache.get(context, "hotel_cache").put("horse_race_lamp_config", "other");

        assertEquals("{\"msg_time\":30}", ACache.get(context).getAsString("horse_race_lamp_config"));
        assertEquals("other", ACache.get(context, "hotel_cache").getAsString("horse_race_lamp_config"));
        // remove reports true when the key existed, and reading it afterwards gives null again.
        assertTrue(cache.remove("horse_race_lamp_config"));
        assertNull(cache.getAsString("horse_race_lamp_config"));
    }

    @Test
    public void okHttpClientManagerParsesTheReplyIntoTheCallbackTypeAndReportsFailures() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            // MockWebServer answers in the order replies were queued, so the JSON goes to the POST
            // and the 500 to the GET that follows.
            server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"ok\",\"data\":{\"data\":2}}"));
            server.enqueue(new MockResponse().setResponseCode(500));
            server.start();
            AtomicReference<Object> result = new AtomicReference<>();
            OkHttpClientManager.postAsyn(server.url("/fbms/projector/status").toString(),
                    new OkHttpClientManager.ResultCallback<AuthData>() {
                        @Override
                        public void onError(Request request, Exception e) {
                            result.set(e);
                        }

                        @Override
                        public void onResponse(AuthData response) {
                            result.set(response);
                        }
                    }, new OkHttpClientManager.Param("imei", "PID1"));
            // The callback's type argument decides the parse: the nested data.data value 2 ends up
            // inside AuthData, and the Param was sent as the form body imei=PID1.
            AuthData auth = (AuthData) await(result);
            assertEquals(2, auth.getData().getData());
            assertEquals("imei=PID1", server.takeRequest().getBody().readUtf8());

            // Cleared so await waits for the second call's result instead of returning the first.
            result.set(null);
            OkHttpClientManager.getAsyn(server.url("/x").toString(), new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    result.set(e);
                }

                @Override
                public void onResponse(String response) {
                    result.set(response);
                }
            });
            // A 500 reply reaches onError with an exception rather than onResponse.
            assertTrue(await(result) instanceof Exception);
        }
    }

    /**
     * Polls up to 200 times at 25 ms, about five seconds, idling the main looper each time so any
     * callback delivered through the main thread runs.
     */
    private static Object await(AtomicReference<Object> result) throws InterruptedException {
        for (int i = 0; i < 200 && result.get() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(result.get());
        return result.get();
    }

    @Test
    public void qnjPicturesAreDecodedAndGlideLoadsEncryptedPictures() throws Exception {
        byte[] picture = new byte[10000];
        for (int i = 0; i < picture.length; i++) {
            // Byte i is i * 7 cut to 8 bits, so neighbouring bytes differ and a decode that
            // changed the wrong bytes would not match.
            picture[i] = (byte) (i * 7);
        }
        // the .qnj form: the first byte of every 4096-byte block is XOR 0x99
        byte[] qnj = picture.clone();
        // For 10000 bytes the flipped bytes sit at 0, 4096 and 8192, one in each block, including
        // the short last one.
        for (int i = 0; i < qnj.length; i += 4096) {
            qnj[i] ^= (byte) 0x99;
        }
        File file = new File(context.getCacheDir(), "face.qnj");
        Files.write(file.toPath(), qnj);

        EncryptPicture model = new EncryptPicture(file.getAbsolutePath());
        // The fetcher is used directly, without Glide, so the bytes it returns can be compared
        // with the plain picture.
        DataFetcher<InputStream> fetcher = new CustomModelLoader().buildLoadData(model, 1, 1, new Options()).fetcher;
        AtomicReference<InputStream> data = new AtomicReference<>();
        fetcher.loadData(Priority.NORMAL, new DataFetcher.DataCallback<InputStream>() {
            @Override
            public void onDataReady(InputStream stream) {
                data.set(stream);
            }

            @Override
            public void onLoadFailed(Exception e) {
            }
        });
        // data is read right after loadData, so the fetcher must call onDataReady before
        // returning; a failure leaves data null and the test fails here.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        data.get().transferTo(out);
        assertArrayEquals(picture, out.toByteArray());

        // Glide's registry must hold a loader for EncryptPicture, which is how Glide reaches this
        // fetcher in the app.
        assertFalse(Glide.get(context).getRegistry().getModelLoaders(model).isEmpty());
    }
}
