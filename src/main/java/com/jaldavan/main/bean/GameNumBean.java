/*
 * Plain holder of three int counters, with no logic.
 */
package com.jaldavan.main.bean;

public class GameNumBean {
    public int gold;
    public int addNum;
    public int playNum;
}
