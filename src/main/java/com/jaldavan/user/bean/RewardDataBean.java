/*
 * Aggregate figures held entirely as Strings, so any arithmetic on them needs parsing first.
 */
package com.jaldavan.user.bean;

public class RewardDataBean {

    public String userNum;
    public String validInviteNum;
    public String totalGold;
    public String totaoUserAmount;
    public String totalAmount;
    public String inviteNum;
    public String drawNum;
}
