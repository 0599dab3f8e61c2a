/*
 * Wraps a LootMsgBean together with a loot count and an int isMax flag.
 */
package com.jaldavan.main.bean;

public class LootNetBean {
    public LootMsgBean msg;
    public int lootNum;
    public int isMax;//== 1-满足提现上线 0-不满足
}
