package com.jaldavan.main.listener;

/**
 * A bottom tab was tapped.
 */
public interface MainItemListener {
    void onSelectItems(int index);
}
