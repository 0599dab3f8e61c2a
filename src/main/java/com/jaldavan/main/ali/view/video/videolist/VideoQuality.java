/*
 * Enum of three quality levels, each carrying a fixed short code string that getValue returns
 * unchanged.
 */
package com.jaldavan.main.ali.view.video.videolist;

/**
 * 视频清晰度
 */
public enum VideoQuality  {
    //URL地址会有OD清晰度
    DEFAULT("OD"),
    //vid方式会有该清晰度
    DOWNLOAD("LD"),
    //vid方式会有该清晰度
    PLAY("FD");

    /**
     * Assigned only in the constructor, so each constant's code never changes.
     */
    private String mValue;

    /**
     * 内部构造器
     * @param value
     */
    VideoQuality(String value) {
        mValue = value;
    }

    public String getValue() {
        return mValue;
    }
}
