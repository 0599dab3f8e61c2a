/*
 * All four fields are strings, including currentPeriods, which LootCodeBean holds as an int.
 */
package com.jaldavan.main.bean;

public class LootMsgBean {
    public String name;
    public String reward;
    public String currentPeriods;
    public String lootId;
}
