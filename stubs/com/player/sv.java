// Stand-in for the native local video proxy (libsv). No native code runs here: run() answers -1,
// the port value that means "no proxy", so the app plays each video's own URL.
package com.player;

import android.content.Context;

import java.io.File;

public class sv {
    public static final int NO_PROXY = -1;

    /** The folder the proxy would cache videos in: a folder in the app's cache. */
    public String loadVideoPath(Context context) {
        return new File(context.getCacheDir(), "video").getAbsolutePath();
    }

    /** Would start the proxy and answer its port; there is no proxy, so it answers NO_PROXY. */
    public int run(String pkgName, String port, String path, String key) {
        return NO_PROXY;
    }

    /** Would let the proxy fetch the comma-joined URLs ahead; there is no proxy to fetch them. */
    public void preload(String urls, String netType) {
    }
}
