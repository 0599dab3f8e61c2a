package com.jaldavan.base.activity;

/** Click on the right-hand entry of a {@link com.jaldavan.base.views.HeaderViewLayout}. */
public interface Itemlistener {
    void rightClick();
}
