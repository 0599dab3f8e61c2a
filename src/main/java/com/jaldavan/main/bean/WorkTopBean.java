package com.jaldavan.main.bean;

import java.util.List;

/**
 * Top block of the task centre: its tasks and the score reached out of the total.
 */
public class WorkTopBean {
    public List<WorkItemBean> tasks;
    public int currentScore;
    public int toalScore;
}
