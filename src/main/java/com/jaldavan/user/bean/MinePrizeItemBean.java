/*
 * Data holder for one prize: level, picture string, two float amounts and an int type.
 */
package com.jaldavan.user.bean;

public class MinePrizeItemBean {

    public int pLevel;
    public String wPic;
    public float pNum;
    public float amountNum;
    public int pType;
}
