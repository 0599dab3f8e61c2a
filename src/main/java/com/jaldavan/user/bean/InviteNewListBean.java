/*
 * Pairs an InviteListBean detail list with a RewardDataBean of aggregate figures.
 */
package com.jaldavan.user.bean;

public class InviteNewListBean {

    public InviteListBean detail;
    public RewardDataBean aggregateDate;
}
