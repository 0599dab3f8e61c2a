package com.jaldavan.main.bean;

import java.util.List;

/**
 * Task entry. taskPackId and schedule are strings, while taskTotal and state are ints.
 */
public class WorkItemBean {
    //taskType 1-邀请/2-签到/3-直播/4-观战/5-录像/6-施法/7-首充
    public int taskType;
    public int advertTime; //展示双倍json倍数
    public String name; //任务名
    public String remark;
    public int state; //任务状态 0-待完成/1-未领取/2-已领取
    public String taskPackId;//任务包id
    public String schedule; //进度
    public int taskTotal;  //完成总数
    public List<WorkPrizeBean> prizeList; //任务奖励
    public int alreadyPackNum;
    public int score; //积分
}
