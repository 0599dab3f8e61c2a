/*
 * Pairs a type string with an int count; no methods.
 */
package com.jaldavan.user.bean;

public class PrizeRedBean {

    public String type;
    public int num;
}
