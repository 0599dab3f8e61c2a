/*
 * Data holder for balance and task state: float amounts, int counters, a long time, a rule string
 * and a list of RedItemBean entries. The is-prefixed fields are ints, not booleans, so they carry
 * numbers rather than true or false.
 */
package com.jaldavan.user.bean;

import com.jaldavan.main.bean.RedItemBean;

import java.util.List;

public class RedPacketBean {

    public String nviteCode;
    public int isCompleteTodayTask;
    public float availAmount;
    public float frozenAmount;
    public float userTotalAmount;
    public float systemTotalAmount;
    public int inviteUserNum;
    public int lookVideoNum;
    public long time;
    public int isAliAccount;
    public int isWxOpenId;
    public int isWithdrawal;
    public String withRule;
    public int isKyc;
    public int inviteUserNumPrize;
    public List<RedItemBean> prizeList;
    public int taskNum;
}
