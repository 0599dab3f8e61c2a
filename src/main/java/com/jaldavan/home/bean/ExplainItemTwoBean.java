/*
 * Holds a prize type, logo, prize count and amount text.
 */
package com.jaldavan.home.bean;

public class ExplainItemTwoBean {

    public int prizeType;
    public String logo;
    /**
     * 份数
     */
    public int prizeNum;
    /**
     * 金额
     */
    public String amount;
}
