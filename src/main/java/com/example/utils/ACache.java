/*
 * Keeps text or serialized objects on disk, one file per key, inside a named folder of the app's
 * cache directory. The static get methods return one shared instance per folder path, so callers
 * naming the same folder share one object and its lock. The synchronized instance methods then run
 * reads, writes, removals and counts one at a time. Write failures are logged through KLog and
 * swallowed, and a failed read returns null.
 */
package com.example.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * A small disk cache: one file per key in a folder of the app's cache dir.
 */
public class ACache {
    /**
     * Holds one instance per absolute folder path and is only touched inside the
     * class-synchronized get.
     */
    private static final Map<String, ACache> INSTANCES = new HashMap<>();
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static ACache get(Context context) {
        return get(context, "ACache");
    }

    public static synchronized ACache get(Context context, String cacheName) {
        // With the one-argument get the folder is <cacheDir>/ACache; the first call for that path
        // builds and stores the instance, and later calls return the stored one.
        File dir = new File(context.getCacheDir(), cacheName);
        String path = dir.getAbsolutePath();
        ACache cache = INSTANCES.get(path);
        if (cache == null) {
            cache = new ACache(dir);
            INSTANCES.put(path, cache);
        }
        return cache;
    }

    private File file(String key) {
        // The file name is the decimal hashCode of the key, so key "a" is stored in a file named
        // 97; the key must not be null.
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public synchronized void put(String key, String value) {
        if (value == null) {
            remove(key);
            return;
        }
        // The folder is recreated on each write in case it was removed after construction.
        dir.mkdirs();
        // FileOutputStream truncates an existing file, so the new text replaces the old value
        // instead of appending to it.
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            KLog.e("ACache put " + key + ": " + e.getMessage());
        }
    }

    public synchronized void put(String key, Serializable value) {
        dir.mkdirs();
        // Java serialization writes the object graph, so every object reachable from value must
        // itself be Serializable or an IOException is logged.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(value);
        } catch (IOException e) {
            KLog.e("ACache put " + key + ": " + e.getMessage());
        }
    }

    /**
     * The text stored under key, or null when there is none.
     */
    public synchronized String getAsString(String key) {
        File f = file(key);
        // A missing file and a failed read both give null, so callers cannot tell the two apart.
        if (!f.exists()) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public synchronized boolean remove(String key) {
        return file(key).delete();
    }

    public synchronized int cacheCount() {
        // list() gives null when the folder is missing or unreadable, which counts as 0; otherwise
        // every file in the folder counts.
        String[] names = dir.list();
        return names == null ? 0 : names.length;
    }
}
