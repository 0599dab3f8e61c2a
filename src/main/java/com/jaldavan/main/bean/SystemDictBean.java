package com.jaldavan.main.bean;

import java.util.List;

/**
 * Every field is a list of TypeBean code entries. The same code can mean different things per
 * list. For example, 0 is money in prizeCategory but gold in shopPrizeCategory.
 */
public class SystemDictBean {
    public List<TypeBean> ticketType;
    public List<TypeBean> prizeCategory; //0-金额 1-金币 2-钻石 3-道具 4-其他
    public List<TypeBean> myPrizeCategory; //0-金额 1-金币 2-钻石 3-道具 4-其他
    public List<TypeBean> shopPrizeCategory; //0-金币 1-钻石 2-碎片
    public List<TypeBean> gameType; //1-抓娃娃 2-捕鱼 3-抓鱼 4-跑马
    public List<TypeBean> questionCategory; //1- 系统问题 2-支付问题 3-游戏问题 4-闪刀赛问题
    public List<TypeBean> wxPay_state;//0-待审核 1-成功 -1-失败
    public List<TypeBean> aliPay_state;//0-待审核 1-成功 -1-失败
    public List<TypeBean> game_hall_score; //过关所需若干分数
    public List<TypeBean> game_common_url; //游戏通用url
    public List<TypeBean> prizeTime;
    public List<TypeBean> game_sports_remark;
    public List<TypeBean> look_video_source;  //1-英雄联盟 2-穿越火线 3-王者荣耀
}
