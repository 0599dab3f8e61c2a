/*
 * Groups a top task with two WorkItemBean lists and an int newUserTaskTime value.
 */
package com.jaldavan.main.bean;

import java.util.List;

public class WorkCenterBean {
    public WorkTopBean topTask;//最上边的内容
    public List<WorkItemBean> newUserTask; //新手任务
    public List<WorkItemBean> belowTask;//下面的内容
    public int newUserTaskTime;//新手任务的延迟时间
}
