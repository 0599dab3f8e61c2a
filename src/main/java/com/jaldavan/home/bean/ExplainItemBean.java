package com.jaldavan.home.bean;

import java.util.List;

/**
 * One reward row: the rank name and its prizes.
 */
public class ExplainItemBean {

    public String name;
    public List<ExplainItemTwoBean> prizeMap;
}
