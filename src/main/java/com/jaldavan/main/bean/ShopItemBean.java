/*
 * Public-field shop prize record. The RMB, part, gold and diamond prices all arrive as strings,
 * while stockNum and prizeExchangeType are ints.
 */
package com.jaldavan.main.bean;

public class ShopItemBean {
    public String id;
    public String prizeTitle;
    public String prizeCategory;
    public String prizeAttrType;
    public String prizeRemark;
    public String prizeRmbPrice;
    public String prizeCode;
    public String prizePartPrice;
    public String prizeGoldPrice;
    public String prizeDiamondPrice;
    public String logo;


    public String goldNum;
    public String partNum;

    //状态 0-待兑换 4-已兑换 -1-失败
    public String status;
    public int type;

    public int stockNum;
    public int prizeExchangeType;
    public String createTime;

    public String prizePushType;

    /**
     * A float amount, kept apart from the string price fields.
     */
    public float amount;


}
