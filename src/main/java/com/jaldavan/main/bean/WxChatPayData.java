package com.jaldavan.main.bean;

/**
 * A WeChat pay order, copied into the pay request.
 */
public class WxChatPayData {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    public String sign;
}
