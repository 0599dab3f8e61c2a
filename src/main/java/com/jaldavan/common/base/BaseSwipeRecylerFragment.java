/*
 * Shows a paged list in a RecyclerView with a shared loading, empty and error view, and fetches
 * pages through POST requests built from the subclass's RecyclerBuilder. onActivityCreated binds
 * the views, lets the subclass prepare data and the builder, sets up the list, then loading()
 * requests page 1. A touch at the bottom of the list requests the next page. The subclass's
 * callback reports back through onResponseSuccess, onResponseError or onResponseFail, which merge
 * rows into listLiveInfo, push them to the adapter and show or hide the empty view. currentPage,
 * hasNextPage and mLoadingMore are shared by all of these paths, and a failed touch-triggered load
 * rolls currentPage back.
 */
package com.jaldavan.common.base;

import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.fragment.MvvmLazyFragment;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.base.views.HeaderViewLayout;
import com.jaldavan.common.R;
import com.jaldavan.common.api.GlobalData;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.common.databinding.BaseSwipeFragmentLayoutBinding;
import com.jaldavan.common.smartrefresh.RecyclerBuilder;
import com.jaldavan.common.smartrefresh.SpaceItemDecoration;
import com.jaldavan.common.utils.Tools;
import com.jaldavan.common.views.LinearLayoutManagerWrapper;
import com.jaldavan.common.views.LoadingEmptyView;
import com.jaldavan.common.views.RecycleViewDivider;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * Subclasses supply the request callback, the builder holding adapter, URL, parameters and
 * decoration sizes, and any setup in initData; T appears only in Success.
 */
public abstract class BaseSwipeRecylerFragment<T> extends MvvmLazyFragment<BaseSwipeFragmentLayoutBinding, IMvvmBaseViewModel> {

    /**
     * Rows of every page loaded so far; page 1 replaces the list, later pages append, and
     * changeDatas hands it to the adapter.
     */
    protected ArrayList listLiveInfo;
    protected RecyclerView mRecycler;
    protected LinearLayout mTopLayout;
    protected LinearLayout mBottomLayout;
    protected HeaderViewLayout headLayout;
    protected RelativeLayout rlMainLayout;//整体背景
    protected LoadingEmptyView mEmptyView;
    /**
     * One-based page number; getList stores it and a failed touch-triggered load decrements it.
     */
    protected int currentPage = 1;
    protected RecyclerBuilder builder;
    public boolean hasNextPage = true;
    /**
     * The load-more paths set this to SCROLL_LOADMORE before requesting the next page, so
     * subclasses can tell an appended page from a first page.
     */
    protected int currentScrollState;
    /**
     * getList cancels this call when it is set.
     */
    Call mFragmentCall;
    /**
     * True from a bottom-touch request until a response handler clears it; it blocks duplicate
     * requests and marks which failures must roll back currentPage.
     */
    private boolean mLoadingMore;
    public static final int SCROLL_REFRESH = 0;
    public static final int SCROLL_LOADMORE = 1;
    protected abstract SimpleCallBack initSimpleCallBack();
    protected abstract RecyclerBuilder getRecyclerBuilder();
    protected abstract void initData();
    protected abstract void Success(T item, int index);
    /**
     * Default page size, sent as pageSize and used as the full-page threshold for hasNextPage.
     */
    public static final int PAGE_NUM = 100;
    /**
     * True gives RecycleViewDivider lines; false gives SpaceItemDecoration gaps from the builder.
     */
    public boolean isLine() {
        return false;
    }


    @Override
    public int getLayoutId() {
        return R.layout.base_swipe_fragment_layout;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    /**
     * Replaces any earlier top view; mTopLayout is only bound after initView runs in
     * onActivityCreated.
     */
    public void setTopContentView(View v) {
        mTopLayout.setVisibility(View.VISIBLE);
        mTopLayout.removeAllViews();
        mTopLayout.addView(v);
    }


    public void setBottomContentView(View v) {
        mBottomLayout.setVisibility(View.VISIBLE);
        mBottomLayout.removeAllViews();
        mBottomLayout.addView(v);
    }

    public void setRlMainLayoutBg(int resource) {
        rlMainLayout.setBackgroundResource(resource);
    }

    /**
     * Takes a color resource id and resolves it through getResources, so the fragment must be
     * attached.
     */
    public void setRlMainLayoutColor(int resource) {
        rlMainLayout.setBackgroundColor(getResources().getColor(resource));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Order matters: views are bound first, initData runs before getRecyclerBuilder so the
        // builder can use prepared data, and initRecycler needs the builder and creates
        // mEmptyView, without which loading() does nothing.
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
        builder = getRecyclerBuilder();
        listLiveInfo = new ArrayList();
        initRecycler();
        loading();
    }

    void initView() {
        mRecycler = binding.recylerview;
        mTopLayout = binding.llTopLayout;
        mBottomLayout = binding.llBottomLayout;
        headLayout = binding.llHeadLayout;
        rlMainLayout = binding.rlMainLayout;
    }

    /**
     * Creates a new LoadingEmptyView on each call and keeps it as the view every response handler
     * updates.
     */
    private View getEmptyView() {
        mEmptyView = new LoadingEmptyView(getContext());
        return mEmptyView;
    }

    @Override
    public void timeReceiver() {
    }

    @Override
    protected void onRetryBtnClick() {

    }

    /**
     * The spinner only appears when no rows are shown, so a refresh keeps the old rows visible
     * until page 1 replaces them.
     */
    public void loading() {
        if (mEmptyView != null && !Tools.isDestroyed(getActivity())) {
            clearMoreInfo();
            currentPage = 1;
            if (listLiveInfo == null || listLiveInfo.size() == 0) {
                mEmptyView.showLoading("正在获取数据");
            }
            getList(currentPage);
        }
    }

    /**
     * Example with page size 100: page 2 returns 40 rows, hasNextPage becomes false, the list
     * grows from 100 to 140 rows and the empty view is hidden.
     */
    public void onResponseSuccess(List totalInfo, String emptyTip, String emptyBtnTip, LoadingEmptyView.CornerBtnClick cornerBtnClick) {
        mLoadingMore = false;
        if (mEmptyView != null && !Tools.isDestroyed(getActivity())) {
            // An empty first page clears the list and shows the empty page.
            if ((totalInfo == null || totalInfo.size() == 0) && currentPage == 1) {
                listLiveInfo = new ArrayList();
                changeDatas();
                mEmptyView.showEmptyPage(emptyTip, emptyBtnTip, builder.nullBg, cornerBtnClick);
                return;
            }
            // A null result on a later page leaves the loaded rows untouched.
            if (totalInfo == null) return;
            if (currentPage == 1 || listLiveInfo == null)
                listLiveInfo = new ArrayList();
            // The threshold is initPageNum(); a full page sets hasNextPage true, a shorter one
            // sets it false.
            setHasNextPage(totalInfo.size());

            listLiveInfo.addAll(totalInfo);
            changeDatas();
            builder.adapter.notifyDataSetChanged();
            // Kept so remove() can show the same tip when the last row is deleted.
            text = emptyTip;
            if (listLiveInfo != null && listLiveInfo.size() == 0) {
                mEmptyView.showEmptyPage(emptyTip, emptyBtnTip,builder.nullBg, cornerBtnClick);
            } else {
                mEmptyView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 自定义方式设置hasNextPage
     */
    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    /**
     * 赋值hasNextPage
     */
    public void setHasNextPage(int listSize) {
        // With 100: a 100-row page gives true and a 99-row page gives false; after a full last
        // page, the next request returns 0 rows and sets it false.
        if (listSize >= initPageNum()) {
            this.hasNextPage = true;
        } else {
            this.hasNextPage = false;
        }
    }

    /**
     * Unlike the String variant, this leaves hasNextPage unchanged and shows the empty page
     * without a button label.
     */
    public void onResponseSuccess(List totalInfo, CharSequence emptyTip, LoadingEmptyView.CornerBtnClick cornerBtnClick) {
        mLoadingMore = false;
        if (mEmptyView != null && !Tools.isDestroyed(getActivity())) {
            if (currentPage == 1)
                listLiveInfo = new ArrayList();
            listLiveInfo.addAll(totalInfo);
            changeDatas();
            builder.adapter.notifyDataSetChanged();
            if (listLiveInfo != null && listLiveInfo.size() == 0) {
                mEmptyView.showEmptyPage(emptyTip, builder.nullBg, cornerBtnClick);
            } else {
                mEmptyView.setVisibility(View.GONE);
            }
        }
    }

    public void onResponseSuccess(List totalInfo, String emptyTip) {
        onResponseSuccess(totalInfo, emptyTip, null, null);
    }

    /**
     * Example: page 3 fails from a bottom touch, currentPage drops to 2, and the next touch asks
     * for page 3 again; loaded rows stay visible and the error page only appears when there are
     * none.
     */
    public void onResponseError(String btnText, String emptyTip) {
        if (mLoadingMore) {
            mLoadingMore = false;
            currentPage--;
        }
        if (mEmptyView != null && !Tools.isDestroyed(getActivity())) {
            if (listLiveInfo == null || listLiveInfo.size() == 0) {
                mEmptyView.showEmptyPage(emptyTip, btnText, builder.nullBg, new LoadingEmptyView.CornerBtnClick() {
                    @Override
                    public void onClick() {
                        loading();
                    }
                });
            }
        }
    }

    protected String text;

    public void remove(Object liveInfo) {
        // The position is looked up before removal, because the row's index is gone once it is
        // removed from the list.
        builder.adapter.notifyItemRemoved(listLiveInfo.indexOf(liveInfo));
        listLiveInfo.remove(liveInfo);
        if (listLiveInfo != null && listLiveInfo.size() == 0) {
            mEmptyView.showEmptyPage(text, builder.nullBg);
        }
    }

    public void change() {
        builder.adapter.notifyDataSetChanged();
    }

    /**
     * Re-binds the adapter to listLiveInfo, which is needed after the list object has been
     * replaced.
     */
    public void changeDatas() {
        builder.adapter.setNewData(listLiveInfo);
        builder.adapter.notifyDataSetChanged();
    }

    /**
     * Rolls back a failed load-more like onResponseError, then chooses the page by error code: 504
     * shows the network error page with retry, 501 or 502 offers login through the "/user/Login"
     * route, and any other code shows a generic failure with retry.
     */
    public void onResponseFail(ApiException e) {
        if (mLoadingMore) {
            mLoadingMore = false;
            currentPage--;
        }
        if (mEmptyView != null && !Tools.isDestroyed(getActivity())) {
            if (listLiveInfo == null || listLiveInfo.size() == 0) {
                if (e.getCode() == 504) {
                    mEmptyView.showNetErrorPage("重新加载", new LoadingEmptyView.CornerBtnClick() {
                        @Override
                        public void onClick() {
                            loading();
                        }
                    });
                } else if (e.getCode() == 501||e.getCode() ==502) {
                    mEmptyView.showEmptyPage("请重新登录", "登录",  R.drawable.new_error_netcrashicon,new LoadingEmptyView.CornerBtnClick() {
                        @Override
                        public void onClick() {
                            ARouter.getInstance().build("/user/Login").navigation();

                        }
                    });
                } else {
                    mEmptyView.showEmptyPage("获取数据失败", "重新加载", R.drawable.new_error_netcrashicon, new LoadingEmptyView.CornerBtnClick() {
                        @Override
                        public void onClick() {
                            loading();
                        }
                    });
                }
            } else {
                mEmptyView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called by initMoreData when no further page exists.
     */
    public void onResponseOver() {
        if (mEmptyView != null && !Tools.isDestroyed(getActivity())) {

        }
    }

    //刷新时重置hasNextPage标志
    protected void clearMoreInfo() {
        hasNextPage = true;
        mLoadingMore = false;
    }

    /**
     * 去掉列表的分割线
     */
    protected void removeItemDecor() {
        if (mEmptyView != null && !Tools.isDestroyed(getActivity())) {
            if (isLine()) {
                mRecycler.removeItemDecoration(new RecycleViewDivider(getContext()));
            } else {
                mRecycler.removeItemDecoration(new SpaceItemDecoration(builder.dividerHeight,builder.firstSpace));
            }
        }
    }

    /**
     * 初始化RecyclerView的设置
     */
    public void initRecycler() {
        initLayoutManager();
        mRecycler.setHasFixedSize(builder.fixedSize);
        if (isLine()) {
            mRecycler.addItemDecoration(new RecycleViewDivider(getContext()));
        } else {
            mRecycler.addItemDecoration(new SpaceItemDecoration(builder.dividerHeight, builder.firstSpace));
        }

        // The adapter is attached before the empty view is set on it; getEmptyView also creates
        // mEmptyView here.
        mRecycler.setAdapter(builder.adapter);
        builder.adapter.removeEmptyView();
        builder.adapter.setEmptyView(getEmptyView());
        initSmartListener();
    }

    /**
     * 设置布局管理器，子类可重写
     */
    protected void initLayoutManager() {
        mRecycler.setLayoutManager(new LinearLayoutManagerWrapper(getActivity()));
    }

    /**
     * 往下翻  加载数据
     */
    public void initMoreData() {
        if (!hasNextPage) { // 没有更多数据不刷新
            onResponseOver();
            return;
        }
        currentScrollState = SCROLL_LOADMORE;
        // Pre-increment: currentPage 2 requests page 3 and stores 3.
        getList(++currentPage);
    }

    /**
     * 自定义加载更多
     */
    protected void initSmartListener() {
        mRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // canScrollVertically(1) is false once the list cannot scroll further down, so the
                // value is false at the bottom.
                boolean isTop = mRecycler.canScrollVertically(1);
                Log.e("isTop","isTop"+"="+isTop);
                if (!isTop && hasNextPage && !mLoadingMore) {
                    // Marked before the request so repeated touch events at the bottom send only
                    // one page request.
                    mLoadingMore = true;
                    currentScrollState = SCROLL_LOADMORE;
                    // 加载中标志已置位防止重复触发，直接请求下一页
                    getList(++currentPage);
                }
                // Returning false lets the RecyclerView still handle the touch and scroll
                // normally.
                return false;
            }
        });
    }




    /**
     * 获取列表数据
     *
     * @param currentPage 页码
     */
    public void getList(int currentPage) {
        if (mFragmentCall != null) {
            mFragmentCall.cancel();
        }
        // Stored before sending so the response handlers know which page they are merging.
        this.currentPage = currentPage;
        if (builder != null && builder.setMap() != null) {
            HashMap parmaMap = builder.setMap();
            parmaMap.put("currentPage", currentPage + "");
            parmaMap.put("pageSize", initPageNum() + "");
            PostRequest postRequest = EasyHttp.post(builder.urlId)
                    .addInterceptor(GlobalData.getHeadParam(getContext(), parmaMap))
                    .upJson(trunJson(parmaMap))
                    .cacheKey(this.getClass().getSimpleName());
            postRequest.execute(initSimpleCallBack());
        }
    }



    /**
     * Override to change the page size; it drives both the request and the hasNextPage threshold.
     */
    protected int initPageNum() {
        return PAGE_NUM;
    }
}
