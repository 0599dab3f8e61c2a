/*
 * Extends GsonObject with a single public list of InviteNewItemBean entries and no logic.
 */
package com.jaldavan.user.bean;

import com.jaldavan.common.bean.GsonObject;
import com.jaldavan.main.bean.InviteNewItemBean;

import java.util.List;

public class InviteListBean extends GsonObject {

    public List<InviteNewItemBean> beanList;
}
