package com.jaldavan.main.bean;

import java.util.List;

/**
 * A game ranking: the user's own row and a page of rows.
 */
public class ScoreRankBean {
    public RankUserBean userRank;
    public PageBean pageBean;

    public static class PageBean {
        public List<RankUserBean> beanList;
    }
}
