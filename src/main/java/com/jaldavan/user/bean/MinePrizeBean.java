/*
 * Holds a list of PrizeItemBean entries under beanList, as a GsonObject.
 */
package com.jaldavan.user.bean;

import com.jaldavan.common.bean.GsonObject;

import java.util.List;

public class MinePrizeBean extends GsonObject {
    public List<PrizeItemBean> beanList;
}
