/*
 * Prize record holding a float amount, string remark and prizeNum fields, two booleans and four
 * int counts.
 */
package com.jaldavan.main.bean;

public class RedItemBean {
    public String id; //红包id
    public String logo;
    public String remark; //钱数
    public float amount;
    public String prizeTitle;
    public String prizeNum;
    public boolean isCheck;
    public boolean isNoShowIcon;
    public int inviteUserNum;
    public int videoNum;
    public int taskNum;
    public int withdrawNum;
}
