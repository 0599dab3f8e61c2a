/*
 * Groups one RankUserBean, a list of RankUserBean entries and a remark string, with no logic.
 */
package com.jaldavan.user.bean;

import com.jaldavan.main.bean.RankUserBean;

import java.util.List;

public class EsportRankBean {

    public RankUserBean user; //我的排名
    public List<RankUserBean> rank;
    public String remark;
}
