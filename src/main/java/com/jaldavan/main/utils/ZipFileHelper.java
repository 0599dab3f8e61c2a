/*
 * Unpacks every entry of a zip archive into a target folder, creating the folder and any parent
 * folders as needed. Entries are read in archive order through one shared 8 KB buffer. Before
 * anything is written, each entry's canonical path is checked against the folder's. The archive is
 * closed in a finally block even when an entry fails.
 */
package com.jaldavan.main.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Unpacks zip archives.
 */
public class ZipFileHelper {

    /**
     * Unpacks every entry of zipFile under folderPath, keeping the archive's folders.
     */
    public static void upZipFile(File zipFile, String folderPath) throws Exception {
        File folder = new File(folderPath);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        ZipFile zf = new ZipFile(zipFile);
        try {
            Enumeration<? extends ZipEntry> entries = zf.entries();
            byte[] buffer = new byte[8192];
            // The trailing separator stops a sibling such as /data/outx from matching a base of
            // /data/out, since "/data/outx/" does not start with "/data/out/".
            String base = folder.getCanonicalPath() + File.separator;
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File out = new File(folder, entry.getName());
                // An entry named "../outx/a" resolves to /data/outx/a and throws here. Entries
                // already unpacked before it stay on disk.
                if (!(out.getCanonicalPath() + File.separator).startsWith(base)) {
                    throw new Exception("Zip entry is outside the target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // Parent folders are made even when the archive lists no folder entry for them.
                // The parent is never null, because out was built under folder.
                out.getParentFile().mkdirs();
                InputStream in = zf.getInputStream(entry);
                OutputStream os = new FileOutputStream(out);
                try {
                    int n;
                    // read returns -1 at the end of the entry, which ends the loop. Each pass
                    // writes only the n bytes just read.
                    while ((n = in.read(buffer)) > 0) {
                        os.write(buffer, 0, n);
                    }
                } finally {
                    in.close();
                    os.close();
                }
            }
        } finally {
            zf.close();
        }
    }
}
