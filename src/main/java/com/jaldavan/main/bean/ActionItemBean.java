package com.jaldavan.main.bean;

import java.util.List;

/**
 * Data holder with public fields. Numeric flags are integer codes, not booleans.
 */
public class ActionItemBean {
    public int skipType;
    public String skipUrl;
    public int isTitle;
    public int state;
    public int position;  //位置 0-左 1-右
    public String picUrl;
    public int isLogin;  //登录状态下才显示
    public int player; //是否跳转播放器
    public List<String> headPhotos;//首页positiond 2的数据
}
