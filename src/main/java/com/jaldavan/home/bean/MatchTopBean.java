/*
 * Groups a play count and a gold count with a ScoreRankBean rank.
 */
package com.jaldavan.home.bean;

import com.jaldavan.main.bean.ScoreRankBean;

public class MatchTopBean {

    public int playNum;
    public int gold;
    public ScoreRankBean rank;
}
