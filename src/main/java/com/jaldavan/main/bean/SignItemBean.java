package com.jaldavan.main.bean;

/**
 * One sign-in day: taskId 1..7, isSign 1 when signed.
 */
public class SignItemBean {
    public int taskId;
    public String logo;
    public int isSign;
    public String isSignUrl;
}
