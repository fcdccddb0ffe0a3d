/*
 * Static helpers that read, write, delete and rename files by path. read and write turn I/O
 * failures into "" or false, while writeStringToFile passes them on to the caller.
 */
package com.dorberio.library.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class FileUtils {
    private FileUtils() {
    }

    /**
     * The file's text; "" when it does not exist or can't be read.
     */
    public static String read(String path) {
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    /** Writes the text to the file; false when it can't be written. */
    public static boolean write(Context context, String path, String text) {
        // The context is not used; writeStringToFile does the folder creation and the write.
        try {
            writeStringToFile(path, text);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static void writeStringToFile(String path, String data) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // Missing parent folders are made first, so a path inside a new folder can be written.
            parent.mkdirs();
        }
        // FileOutputStream replaces any earlier content, and the stream is closed even when the
        // write fails.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data.getBytes(StandardCharsets.UTF_8));
        }
    }

    public static boolean deleteFile(String path) {
        return deleteSomeFile(path);
    }

    /**
     * Deletes a file, or a folder with all it holds.
     */
    public static boolean deleteSomeFile(String path) {
        return path != null && delete(new File(path));
    }

    private static boolean delete(File f) {
        // listFiles gives null for a plain file, so only folders recurse; children go first
        // because a folder must be empty before it can be deleted.
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                delete(c);
            }
        }
        // Only this last delete decides the result, so a child that failed to delete shows up as
        // the folder remaining.
        return f.delete();
    }

    public static boolean reNamePath(String from, String to) {
        return new File(from).renameTo(new File(to));
    }
}
