/*
 * Loads the native library in a static initializer; initVideoSdk is implemented in native code.
 */
package com.jaldavan.main.listener;

public class VideoJNIListener {
    static {
        System.loadLibrary("libsv");
    }

    public native String initVideoSdk(String videoStr, String uidStr, String tokenStr, String versionStr);
}
