package com.jaldavan.common.smartrefresh;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;

/**
 * What a paged list screen supplies: its adapter, the request path and body, the item spacing and the
 * empty-page image. {@link #builder()} copies them into the public fields the list bases read.
 */
public abstract class RecyclerBuilder {
    public BaseQuickAdapter adapter;
    public String urlId;
    public int nullBg;
    public int dividerHeight;
    public boolean firstSpace;
    public boolean fixedSize;

    /** Space between items, px. */
    public abstract int setDividerHeight();

    /** Request path, relative to the base URL. */
    public abstract String setUrl();

    /** Request body besides the paging fields; asked again for every request. */
    public abstract HashMap<String, String> setMap();

    public abstract BaseQuickAdapter setAdapter();

    /** Whether the first item also gets the space above it. */
    protected abstract boolean setFirstSpace();

    /** Image of the empty page. */
    public abstract int setNullBg();

    /** Whether the list's size does not change with its content. */
    public abstract boolean setFixedSize();

    public RecyclerBuilder builder() {
        adapter = setAdapter();
        urlId = setUrl();
        nullBg = setNullBg();
        dividerHeight = setDividerHeight();
        firstSpace = setFirstSpace();
        fixedSize = setFixedSize();
        return this;
    }
}
