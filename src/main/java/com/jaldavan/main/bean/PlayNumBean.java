package com.jaldavan.main.bean;

/**
 * Game plays and share counters. rewardNum is text shown as is.
 */
public class PlayNumBean {
    public int playNum;
    public String rewardNum;
    public int alreadyShareNum;
    public int shareNum;
}
