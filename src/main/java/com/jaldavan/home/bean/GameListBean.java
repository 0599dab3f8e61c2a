package com.jaldavan.home.bean;

import com.jaldavan.common.bean.GsonObject;

import java.util.List;

/**
 * One page of games (/gameList/recommendList).
 */
public class GameListBean extends GsonObject {

    public List<GameItemBean> beanList;
}
