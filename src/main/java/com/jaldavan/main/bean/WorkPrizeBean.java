package com.jaldavan.main.bean;

/**
 * amount is a string, while num and prizeNum are ints.
 */
public class WorkPrizeBean {
    public String name;
    public int prizeNum;  //"1-金币 2-钻石 3-碎片 4-红包
    public int prizeType;
    public String logo;
    public String amount;
    public int num;
    public String prizeTitle; //奖励名
}
