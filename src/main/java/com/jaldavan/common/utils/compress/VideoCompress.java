package com.jaldavan.common.utils.compress;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Video "compression" for uploads. No served library re-encodes video on the JVM, so this plain version
 * copies the source file to the destination unchanged, on a background thread, and reports onStart,
 * onProgress (0-100) and onSuccess on the main thread; an unreadable source or unwritable destination
 * reports onProgress(-1) and then onFail.
 */
public class VideoCompress {

    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        /** Percent done, 0-100; -1 when the video cannot be read. */
        void onProgress(float percent);
    }

    public static void compressVideoLow(final String srcPath, final String destPath, final CompressListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(listener::onStart);
        new Thread(() -> {
            boolean ok = copy(srcPath, destPath, main, listener);
            main.post(() -> {
                if (ok) {
                    listener.onSuccess();
                } else {
                    listener.onProgress(-1);
                    listener.onFail();
                }
            });
        }, "VideoCompress").start();
    }

    private static boolean copy(String srcPath, String destPath, Handler main, CompressListener listener) {
        if (srcPath == null || destPath == null) {
            return false;
        }
        File src = new File(srcPath);
        long total = src.length();
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(destPath)) {
            byte[] buffer = new byte[64 * 1024];
            long done = 0;
            int lastPercent = -1;
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                final int percent = total > 0 ? (int) (done * 100 / total) : 100;
                if (percent != lastPercent) {
                    lastPercent = percent;
                    main.post(() -> listener.onProgress(percent));
                }
            }
            return true;
        } catch (IOException e) {
            new File(destPath).delete();
            return false;
        }
    }
}
