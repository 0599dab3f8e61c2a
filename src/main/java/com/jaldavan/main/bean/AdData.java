package com.jaldavan.main.bean;

/**
 * Open-screen ad. duration is in seconds; isShowAdvertWord "0" shows the ad tip; linkType "1" opens
 * a match, anything else the web page at linkUrl.
 */
public class AdData {
    public double duration;
    public String isShowAdvertWord;
    public String mainImgUrl;
    public String advertId;
    public String linkType;
    public String linkUrl;
}
