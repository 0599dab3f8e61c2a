package com.jaldavan.main.bean;

/**
 * What a share shows. shareBitmpUrl is the picture the web pages give, shareImageUrl the video
 * share's picture.
 */
public class ShareModel {
    public String shareTitle;
    public String shareDesc;
    public String shareBitmpUrl;
    public String shareImageUrl;
    public String shareUrl;
}
