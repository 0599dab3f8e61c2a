package com.jaldavan.main.bean;

import java.util.List;

/**
 * The week's sign-in days.
 */
public class SignBean {
    public List<SignItemBean> qiandao;
    public String isSignUrl;
}
