package com.jaldavan.main.bean;

/**
 * The WeChat account a sign-in returned.
 */
public class WxUserInfo {
    public String wxOpenId;
    public String nikeName;
}
