package com.jaldavan.main.bean;

/**
 * One prize entry listed in SignOrAgainBean.prizeInfo. prizeType selects its kind.
 */
public class AgainItemBean {
    public String logo;
    public int prizeType; //0-用户金额 1-金币 2-钻石 3-道具 4-用户兑换券  自己默认添加
    public float amount;
    public String name;
    public int num;
}
