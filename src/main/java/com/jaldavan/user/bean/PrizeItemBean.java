/*
 * Wide data holder for one prize record that mixes user, game, shop and reward fields. createTime
 * and rankNum are Strings rather than numbers, while counts, types, score and state are ints, and
 * nested prizes sit in a WorkPrizeBean list.
 */
package com.jaldavan.user.bean;

import com.jaldavan.main.bean.WorkPrizeBean;

import java.util.List;

public class PrizeItemBean {

    public String id;
    public String headPhoto;
    public String nikeName;
    public String logo;
    public String prizeName;
    public String createTime;
    public String prizeLogo;
    public int prizeNum;
    public int prizeType;
    public String userId;
    public String gameName;
    public String gameId;
    public String gameTypeName;
    public String gameRoomId;
    public String prizeTitle;
    public String goldLogo;
    public String shopCategory;
    public int type;
    public String remark;
    public float amountNum;
    public int rewardNum;
    public int rewardType;
    public int score;
    public int state;
    public List<WorkPrizeBean> subPrize;
    public String rankNum;
}
