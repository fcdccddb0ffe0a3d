/*
 * Every call goes through log(), which stops at once when the master switch is off, builds one
 * line of text, then sends it to logcat and to the day's file, each only when its own switch is on
 * and the level reaches its filter. The switches live in static fields that each Builder setter
 * overwrites at once, so a change reaches all later calls from any thread.
 */
package com.dorberio.library.utils;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Debug log to logcat and, when switched on, to a file per day in the configured folder. The
 * settings are global; a new Builder changes them.
 */
public final class LogUtils {
    private static boolean logSwitch = true;
    private static boolean consoleSwitch = true;
    private static String globalTag = "LogUtils";
    private static boolean logHeadSwitch = true;
    private static boolean log2FileSwitch = false;
    private static String dir;
    private static boolean borderSwitch = false;
    /**
     * Levels compare as Log's numbers: with consoleFilter at Log.INFO (4), calls through d() at
     * Log.DEBUG (3) reach no logcat line, while the file still gets them if fileFilter allows.
     */
    private static int consoleFilter = Log.VERBOSE;
    private static int fileFilter = Log.VERBOSE;

    private LogUtils() {
    }

    public static void d(Object... contents) {
        log(Log.DEBUG, contents);
    }

    private static void log(int level, Object... contents) {
        if (!logSwitch) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        if (logHeadSwitch) {
            StackTraceElement[] st = new Throwable().getStackTrace();
            if (st.length > 2) {
                sb.append(st[2].getFileName()).append(':').append(st[2].getLineNumber()).append(' ');
            }
        }
        // A null array, as from d((Object[]) null), adds no text; null items are printed as
        // "null".
        for (int i = 0; contents != null && i < contents.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(contents[i]);
        }
        String msg = borderSwitch ? "| " + sb : sb.toString();
        if (consoleSwitch && level >= consoleFilter) {
            Log.println(level, globalTag, msg);
        }
        // Without a folder set no file is written, even with the file switch on.
        if (log2FileSwitch && dir != null && level >= fileFilter) {
            writeToFile(msg);
        }
    }

    /**
     * Synchronized so lines from different threads are appended one whole line at a time; each
     * call opens the file in append mode and closes it again.
     */
    private static synchronized void writeToFile(String msg) {
        Date now = new Date();
        File folder = new File(dir);
        // A folder that is missing and can't be made drops the line without any report.
        if (!folder.exists() && !folder.mkdirs()) {
            return;
        }
        File file = new File(folder, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now) + ".txt");
        try (FileWriter w = new FileWriter(file, true)) {
            w.write(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now) + " " + globalTag + " " + msg + "\n");
        } catch (IOException e) {
            Log.e(globalTag, "log file: " + e.getMessage());
        }
    }

    public static class Builder {
        public Builder setLogSwitch(boolean value) {
            logSwitch = value;
            return this;
        }

        public Builder setConsoleSwitch(boolean value) {
            consoleSwitch = value;
            return this;
        }

        public Builder setGlobalTag(String tag) {
            // A null or all-blank tag falls back to "LogUtils", so Log never gets an empty tag.
            globalTag = tag == null || tag.trim().isEmpty() ? "LogUtils" : tag;
            return this;
        }

        public Builder setLogHeadSwitch(boolean value) {
            logHeadSwitch = value;
            return this;
        }

        public Builder setLog2FileSwitch(boolean value) {
            log2FileSwitch = value;
            return this;
        }

        public Builder setDir(String value) {
            dir = value;
            return this;
        }

        public Builder setBorderSwitch(boolean value) {
            borderSwitch = value;
            return this;
        }

        public Builder setConsoleFilter(int level) {
            consoleFilter = level;
            return this;
        }

        public Builder setFileFilter(int level) {
            fileFilter = level;
            return this;
        }

        @Override
        public String toString() {
            return "logSwitch: " + logSwitch + ", consoleSwitch: " + consoleSwitch + ", tag: " + globalTag
                    + ", head: " + logHeadSwitch + ", file: " + log2FileSwitch + ", dir: " + dir
                    + ", border: " + borderSwitch + ", consoleFilter: " + consoleFilter
                    + ", fileFilter: " + fileFilter;
        }
    }
}
