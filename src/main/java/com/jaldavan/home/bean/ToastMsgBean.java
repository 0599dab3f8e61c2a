package com.jaldavan.home.bean;

/**
 * Data of the H5 game's message 1009: the text to toast and how long to show it.
 */
public class ToastMsgBean {

    public String text;
    public int time;
}
