/*
 * View model for a ranking row. rowNum and rownum are two distinct String fields, so always set
 * and read the same one.
 */
package com.jaldavan.main.bean;

import com.jaldavan.common.contract.BaseCustomViewModel;

public class RankUserBean extends BaseCustomViewModel {
    public String headPhoto; //头像
    public String nikeName; //昵称
    public String rowNum;
    public String score;//排名
    public String userId;
    public int isMember; //是否是会员 1-是 0-否
    public String memberUrl; //会员头像
    public boolean isMine;
    public String rownum;
    public int goldNum;
    public String seq;
}
