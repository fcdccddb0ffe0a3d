/*
 * Reads the archive as a stream, writing each entry under the target folder and creating folders
 * on the way; existing files are overwritten, and entries written before a failure stay on disk.
 */
package com.dorberio.sys.library;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class ZipUtils {
    private ZipUtils() {
    }

    /**
     * Unpacks the zip file into destDir; an entry that would land outside it fails the unzip.
     */
    public static void unzip(String zipPath, String destDir) throws IOException {
        // Canonical form resolves .. and links, so the prefix check below compares real paths.
        File dest = new File(destDir).getCanonicalFile();
        dest.mkdirs();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipPath))) {
            ZipEntry entry;
            byte[] buf = new byte[8192];
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(dest, entry.getName()).getCanonicalFile();
                // The added separator stops a sibling like /data/out2 from passing for /data/out;
                // an entry "../x" resolves to /data/x and is refused.
                if (!out.getPath().startsWith(dest.getPath() + File.separator)) {
                    throw new IOException("zip entry outside the folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // An archive may list a file without its folder entry, so the parent is made here.
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    copy(in, os, buf);
                }
            }
        }
    }

    private static void copy(InputStream in, OutputStream out, byte[] buf) throws IOException {
        int n;
        // read() ends at the end of the current entry, so one stream and buffer serve all entries.
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
    }
}
