/*
 * Holds a list of LiaisonBean entries under beanList, as a GsonObject.
 */
package com.jaldavan.user.bean;

import com.jaldavan.common.bean.GsonObject;
import com.jaldavan.main.bean.LiaisonBean;

import java.util.List;

public class LiaisonListBean extends GsonObject {
    public List<LiaisonBean> beanList;
}
