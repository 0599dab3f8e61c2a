/*
 * Extends GsonObject and wraps a list of DrawRankBean entries in one public field.
 */
package com.jaldavan.user.bean;

import com.jaldavan.common.bean.GsonObject;

import java.util.List;

public class DrawRankListBean extends GsonObject {
    public List<DrawRankBean> beanList;
}
