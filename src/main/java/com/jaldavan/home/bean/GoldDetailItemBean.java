/*
 * Record with an operation type, a float amount, a level, an account number, a creation time kept
 * as text, and a remark.
 */
package com.jaldavan.home.bean;

public class GoldDetailItemBean {

    /**
     * operationType : 1
     * amountNum : 9200
     * level : 1
     * accountNum : 0
     * createTime : 1621499844034
     * remark : 打榜赠送积分
     */

    public int operationType;
    public float amountNum;
    public int level;
    public int accountNum;
    public String createTime;
    public String remark;
}
