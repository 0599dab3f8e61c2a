/*
 * User profile view model with public fields for profile data, social counts and balances. Each of
 * its three change methods parses a numeric string and subtracts it in place from goldNum,
 * diamondNum or propPartNum. Callers therefore pass the amount spent, not the new total. Empty
 * input, or text that is not an int, leaves the balance unchanged.
 */
package com.jaldavan.main.bean;

import android.text.TextUtils;

import com.jaldavan.common.contract.BaseCustomViewModel;

import java.util.List;

public class UserDataViewModel extends BaseCustomViewModel {
    public String userId; //用戶id
    public String nikeName; //昵称
    public String remark; //签名
    public String headPhoto; //头像
    public String mobile; //手机号
    public String wxName; //微信名
    public int sex; //性别
    public String birthday; //生日
    public String watchFight; //看游戏次数
    public String waitStart; //观战次数
    public int playNum; //游戏场次
    public String baseDebug; //魅力度
    public String gameHomePage; //类型-游戏名称
    public String gameLogo; //游戏url
    public String roomId; //房间号
    public int fans;
    public int follows;
    public int friends;
    public int isFollow;//是否自己关注
    public int isRlogin; //是否在游戏中，0-未游戏，1-游戏中
    public List<LikeGameBean> oftenGames;
    public String token;
    public int isMember; //0-普通 1-会员
    public int myInvite; //我的邀请
    public int isKyc; //0-否 1-是
    public String whoInviteCode;
    public String inviteCode;

    public int myAmount; //我的收益
    public int myMessge; //消息
    public int myPrize; //我的奖品
    public int myQuestion; //问题反馈
    public int goldNum;
    public int diamondNum;
    public int propPartNum; //碎片
    public int isSign; //是否签到
    public int diamondTicketNum;// 钻石券(兑换福利券)
    public int isAttention; //是否关注
    public int reviveNum; //复活券
    public String gameId; //游戏id
    public String gameName; //游戏名称
    public String chatRoomCode;
    public int myProp;
    //matchType: 1匹配中 2 对战 3邀请对战
    public int matchNum;
    public int matchType;
    public String gameMatching;
    public float amountNum;

    public String afterSignUp;
    public String dynamics;
    public String starSign;
    public String location;

    public void changeGoldNum(String newGoldNum) {
        // Returns at once on null or empty text, since TextUtils.isEmpty treats the two alike.
        if (TextUtils.isEmpty(newGoldNum)) { return;}
        // Integer.parseInt throws on text such as "1.5" or "abc". The catch swallows the error,
        // and the balance stays as it was.
        try {
            int price = Integer.parseInt(newGoldNum);
            // Subtracts rather than assigns, so goldNum 100 with "30" becomes 70. No lower bound
            // is applied, so 10 with "30" gives -20, and "-30" adds 30.
            this.goldNum -= price; } catch (Exception e){}
    }

    public void changeDiamondNum(String newDiamondNum) {
        if (TextUtils.isEmpty(newDiamondNum)) { return;}
        try {
            int price = Integer.parseInt(newDiamondNum);
            // Same parse-and-subtract rule as changeGoldNum, applied to diamondNum.
            this.diamondNum -= price; } catch (Exception e){}
    }

    public void changePropPartNum(String newPartNum) {
        if (TextUtils.isEmpty(newPartNum)) { return;}
        try {
            int price = Integer.parseInt(newPartNum);
            // Same parse-and-subtract rule, applied to propPartNum.
            this.propPartNum -= price; } catch (Exception e){}
    }






}
