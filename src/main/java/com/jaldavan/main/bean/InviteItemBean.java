/*
 * Public-field holder for a row of invite reward data. Its prizes list nests RedItemBean entries,
 * amounts arrive as strings, and counts are ints.
 */
package com.jaldavan.main.bean;

import java.util.List;

public class InviteItemBean {
    public long createTime;
    public String remark; //0-签到
    public String userId; //用户id
    public String userNum;
    public String nikeName; //名称
    public String headPhoto; //头像
    public String goldUrl; //入口url
    public String totalAmount;//奖励金额
    public String totalGold;
    /**
     * packNum and totalPackNum are independent ints, and nothing here checks that packNum stays
     * within totalPackNum.
     */
    public int packNum;
    public int totalPackNum;
    public int state; //如果为1-邀请好友状态（3个红包一组，第一个红包境界） 超过一组ced多余的都是绿色的
    public int type; //是否参与签到的 type-0 则为签到的样式
    public int drawNum; //提现要求的好友数量，>0则显示该数量
    public int isVaild; //红包状态
    public int goldNum;
    public List<RedItemBean> prizes;

    public String awardId;
    public int taskPackId;
    public int rownum;
}
