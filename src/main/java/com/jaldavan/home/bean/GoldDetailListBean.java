/*
 * Wraps a list of GoldDetailItemBean records in a GsonObject subclass.
 */
package com.jaldavan.home.bean;

import com.jaldavan.common.bean.GsonObject;

import java.util.List;

public class GoldDetailListBean extends GsonObject {


    public List<GoldDetailItemBean> beanList;

}
