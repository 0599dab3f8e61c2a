/*
 * One money record held as five strings, each left as received.
 */
package com.jaldavan.user.bean;

public class MoneyItemBean {
    public String createTime;
    public String tamount;
    public String state;
    public String surplusAmount;
    public String remark;
}
