/*
 * GsonObject subclass that wraps a list of CommentItemBean under beanList.
 */
package com.jaldavan.main.bean;

import com.jaldavan.common.bean.GsonObject;

import java.util.List;

public class CommentListBean extends GsonObject {
    public List<CommentItemBean> beanList;
}
