package com.jaldavan.home.bean;

import com.jaldavan.common.bean.GsonObject;

import java.util.List;

/**
 * One page of a plan's games (/gameList/planGameList).
 */
public class EsportAllBean extends GsonObject {

    public List<GameItemBean> beanList;
}
