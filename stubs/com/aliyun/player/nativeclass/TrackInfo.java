// Stand-in for the Aliyun player SDK's track info (a decoded stream's size).
package com.aliyun.player.nativeclass;

public class TrackInfo {
    private int videoWidth;
    private int videoHeight;

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }
}
