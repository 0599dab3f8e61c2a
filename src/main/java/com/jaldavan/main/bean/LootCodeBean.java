/*
 * Holds a loot code with its counts and amount, and nothing checks alreadyNum against totalNum.
 */
package com.jaldavan.main.bean;

public class LootCodeBean {
    public String code;
    public String lootName;
    public int totalNum;//总共多少
    public int alreadyNum;//已经参与数量
    public int userNum; //参与次数
    public float amount;
    public String lootId;
    public int currentPeriods;
}
