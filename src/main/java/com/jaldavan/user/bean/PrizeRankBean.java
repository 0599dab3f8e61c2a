/*
 * Holds a ranking's PrizeItemBean entries under beanList, as a GsonObject.
 */
package com.jaldavan.user.bean;

import com.jaldavan.common.bean.GsonObject;

import java.util.List;

public class PrizeRankBean extends GsonObject {
    public List<PrizeItemBean> beanList;
}
