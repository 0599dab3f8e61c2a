package com.jaldavan.main.bean;

public class GetuiMsgInfo {
    /**
     * Kept as a string, so compare it with "1" or "2", not with ints.
     */
    public String type;//1 推送接口信息   2 是获取金币的推送
}
