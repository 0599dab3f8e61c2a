/*
 * Draw state with timing and count ints, a pot count and amount, and a list of PrizeDarwItemBean
 * entries.
 */
package com.jaldavan.user.bean;

import java.util.List;

public class PrizeDrawBean {

    public int advertTime;
    public int countDown;
    public int totalNum;
    public int drawNum;
    public int freeNum;
    public int potDrawNum;
    public float potAmount;
    public List<PrizeDarwItemBean> prizeInfo;

}
