/*
 * Holds draw counters and timing as ints plus a list of MinePrizeItemBean entries.
 */
package com.jaldavan.user.bean;

import java.util.List;

public class MinePrizeDrawBean {//我的奖池

    public int advertTime;
    public int totalNum;
    public int drawNum;
    public int freeNum;
    public List<MinePrizeItemBean> prizeInfos;

}
