/*
 * One static OkHttpClient runs every call; getAsyn and postAsyn build a request and hand it to
 * deliver(), which reads the whole reply and converts it, while downloadAsyn streams the reply
 * into a file. OkHttp calls back on its own thread, so each result or error is posted through the
 * main-thread Handler, and fail() logs an error before posting onError.
 */
package com.dorberio.library.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

/**
 * Asynchronous GET, form POST and download over OkHttp. Replies reach the callback on the main
 * thread: as text when it asks for a String, else parsed by Gson into the type it asks for.
 */
public final class OkHttpClientManager {
    private static final String TAG = "OkHttpClientManager";
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Gson GSON = new Gson();

    static {
        // Set once when the class loads, so the 10 s connect and 30 s read limits cover every
        // request.
        CLIENT.setConnectTimeout(10, TimeUnit.SECONDS);
        CLIENT.setReadTimeout(30, TimeUnit.SECONDS);
    }

    private OkHttpClientManager() {
    }

    public static class Param {
        String key;
        String value;

        public Param(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    public interface ProgressListener {
        void onResponseProgress(long done, long total);
    }

    public abstract static class ResultCallback<T> {
        final Type type;

        public ResultCallback() {
            // The type argument is read from the subclass's declared superclass: for new
            // ResultCallback<User>() {...} it is User; a subclass with no type argument falls back
            // to String.
            Type superclass = getClass().getGenericSuperclass();
            type = superclass instanceof ParameterizedType
                    ? ((ParameterizedType) superclass).getActualTypeArguments()[0] : String.class;
        }

        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(T response);
    }

    public static void getAsyn(String url, ResultCallback<?> callback) {
        deliver(new Request.Builder().url(url).build(), callback);
    }

    public static void postAsyn(String url, ResultCallback<?> callback, Param... params) {
        FormEncodingBuilder form = new FormEncodingBuilder();
        if (params != null) {
            for (Param p : params) {
                // A null value is sent as an empty field rather than left out.
                form.add(p.key, p.value == null ? "" : p.value);
            }
        }
        deliver(new Request.Builder().url(url).post(form.build()).build(), callback);
    }

    public static void downloadAsyn(String url, String destFilePath, ResultCallback<String> callback) {
        downloadAsyn(url, destFilePath, callback, null);
    }

    /**
     * Saves the reply to destFilePath (into it, under the address's file name, when it is a
     * folder) and hands its path to the callback.
     */
    public static void downloadAsyn(String url, String destFilePath, ResultCallback<String> callback,
                                    ProgressListener progressListener) {
        final Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (RuntimeException e) {
            fail(null, e, callback);
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request req, IOException e) {
                fail(req, e, callback);
            }

            @Override
            public void onResponse(Response response) {
                File dest = new File(destFilePath);
                // A folder as target takes the last segment of the address's path, still
                // percent-encoded: a path of /a/my%20app.apk into folder dl gives dl/my%20app.apk.
                if (dest.isDirectory()) {
                    dest = new File(dest, new File(request.httpUrl().encodedPath()).getName());
                }
                try (InputStream in = response.body().byteStream()) {
                    // Checked inside the try so the body stream is closed on an error status too.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    long total = response.body().contentLength();
                    File parent = dest.getParentFile();
                    if (parent != null) {
                        parent.mkdirs();
                    }
                    long done = 0;
                    try (FileOutputStream out = new FileOutputStream(dest)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) > 0) {
                            out.write(buf, 0, n);
                            done += n;
                            if (progressListener != null) {
                                // contentLength() is -1 when the server sends no length; then
                                // total is reported as done, so 8192 bytes read gives (8192,
                                // 8192). The listener runs on OkHttp's thread, not the main one.
                                progressListener.onResponseProgress(done, total < 0 ? done : total);
                            }
                        }
                    }
                    String path = dest.getAbsolutePath();
                    MAIN.post(() -> callback.onResponse(path));
                } catch (IOException e) {
                    // Deletes whatever is at dest after any read or write failure, so no partial
                    // file is left behind.
                    dest.delete();
                    fail(request, e, callback);
                }
            }
        });
    }

    private static void deliver(Request request, ResultCallback<?> callback) {
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request req, IOException e) {
                fail(req, e, callback);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // The body is closed before the error so its connection is released;
                        // string() below closes it on the success path.
                        response.body().close();
                        throw new IOException("HTTP " + response.code());
                    }
                    String body = response.body().string();
                    // A String callback gets the raw text; any other type is parsed by Gson, whose
                    // parse errors are RuntimeExceptions caught below and turned into onError.
                    Object result = callback.type == String.class ? body : GSON.fromJson(body, callback.type);
                    MAIN.post(() -> respond(callback, result));
                } catch (IOException | RuntimeException e) {
                    fail(request, e, callback);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <T> void respond(ResultCallback<T> callback, Object result) {
        // Unchecked: result was made from callback.type, which the cast assumes matches T.
        callback.onResponse((T) result);
    }

    private static void fail(Request request, Exception e, ResultCallback<?> callback) {
        // request is null only when downloadAsyn could not build one from its address, so no
        // address is logged.
        Log.d(TAG, "request failed: " + (request == null ? "" : request.urlString()) + " " + e);
        MAIN.post(() -> callback.onError(request, e));
    }
}
