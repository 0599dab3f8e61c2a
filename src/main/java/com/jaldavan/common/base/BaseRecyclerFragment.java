/*
 * Shows a paged list in a RecyclerView wrapped in a SmartRefreshLayout and fetches each page with
 * a JSON POST. onActivityCreated binds the views, lets the subclass prepare data and supply a
 * RecyclerBuilder, wires the recycler and the empty view, and then calls loading() for page 1.
 * Pull-to-refresh refetches page 1, and load-more increments currentPage. getList posts the
 * builder's map plus paging parameters, and the subclass callback reports back through
 * onResponseSuccess, onResponseFail and onResponseOver. These handlers share currentPage,
 * currentScrollState, hasNextPage and listLiveInfo to decide whether to replace or append rows and
 * which empty page or footer state to show.
 */
package com.jaldavan.common.base;

import android.os.Bundle;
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
import com.jaldavan.common.databinding.BaseFragmentLayoutBinding;
import com.jaldavan.common.smartrefresh.RecyclerBuilder;
import com.jaldavan.common.smartrefresh.SpaceItemDecoration;
import com.jaldavan.common.utils.Tools;
import com.jaldavan.common.views.LinearLayoutManagerWrapper;
import com.jaldavan.common.views.LoadingEmptyView;
import com.jaldavan.common.views.RecycleViewDivider;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * T is the element type handed to Success, while the accumulated rows are kept in the raw list
 * listLiveInfo.
 */
public abstract class BaseRecyclerFragment<T> extends MvvmLazyFragment<BaseFragmentLayoutBinding, IMvvmBaseViewModel> {

    /**
     * Values of currentScrollState; they choose between finishing the refresh header or the
     * load-more footer, and whether a failure rolls the page back.
     */
    public static final int SCROLL_REFRESH = 0, SCROLL_LOADMORE = 1;
    /**
     * Default page size, sent as pageSize through initPageNum().
     */
    public static final int PAGE_NUM = 20;

    protected RecyclerView mRecycler;
    protected SmartRefreshLayout refreshLayout;
    protected LinearLayout mTopLayout, mBottomLayout;
    protected RecyclerBuilder builder;
    protected String text;
    protected LoadingEmptyView mEmptyView;
    protected HeaderViewLayout headLayout;
    /**
     * Rows accumulated across pages; it is replaced with a fresh list whenever page 1 arrives and
     * is handed to the adapter by changeDatas().
     */
    protected ArrayList listLiveInfo;
    /**
     * currentPage is 1-based, and getList overwrites it with whatever page it is asked for.
     */
    protected int currentPage = 1, currentScrollState;
    /**
     * Only an empty page clears this flag: a page of 3 rows out of 20 still leaves it true.
     */
    public boolean hasNextPage = true;
    Call mFragmentCall;
    Gson gson;
    protected RelativeLayout rlMainLayout;

    @Override
    public int getLayoutId() {
        return R.layout.base_fragment_layout;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    /**
     * Created lazily on the first call and reused afterwards.
     */
    public Gson getGson() {
        if (gson == null)
            gson = new Gson();
        return gson;
    }

    @Override
    public void timeReceiver() {

    }

    /**
     * Clears the container first, so it holds only the newest view.
     */
    public void setTopContentView(View view) {
        mTopLayout.setVisibility(View.VISIBLE);
        mTopLayout.removeAllViews();
        mTopLayout.addView(view);
    }

    public void setBottomContentView(View view) {
        mBottomLayout.setVisibility(View.VISIBLE);
        mBottomLayout.removeAllViews();
        mBottomLayout.addView(view);
    }

    public void setRlMainLayoutBg(int id){
        rlMainLayout.setBackgroundResource(id);
    }

    public void setRlMainLayoutColor(int id){
        rlMainLayout.setBackgroundColor(getResources().getColor(id));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Order matters: the views must be bound before initData, and the builder is fetched after
        // initData so the subclass can prepare what getRecyclerBuilder needs. The list must exist
        // before initRecycler, and loading() runs last because it depends on the mEmptyView
        // created inside initRecycler.
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
        builder = getRecyclerBuilder();
        listLiveInfo = new ArrayList();
        initRecycler();
        loading();
    }

    /**
     * 初始化UI
     */
    protected void initView() {
        mRecycler = binding.recylerview;
        mTopLayout = binding.llTopLayout;
        mBottomLayout = binding.llBottomLayout;
        headLayout = binding.llHeadLayout;
        refreshLayout = binding.refreshLayout;
        rlMainLayout = binding.rlMainLayout;
    }

    /**
     * 初始化数据时调用
     */
    protected abstract void initData();

    /**
     * 返回RecylerView的建造者
     * RecylerBuilder 内部有Adapter 有数据内容,以及设置 头布局等信息
     */
    protected abstract RecyclerBuilder getRecyclerBuilder();

    /**
     * 设置空布局数据
     */
    protected View getEmptyView() {
        // Each call creates a new view and replaces mEmptyView, whose non-null value gates the
        // response handlers.
        mEmptyView = new LoadingEmptyView(getContext());
        return mEmptyView;
    }

    /**
     * 初始化获取列表数据方法
     * PAGE_NUM 是每页获取数据的个数
     */
    public void loading() {
        // Resets the no-more-data footer and page 1, and shows the loading state only when no rows
        // are shown yet, so a reload over existing rows keeps them visible.
        if (mEmptyView != null && !Tools.isDestroyed(getActivity())) {
            clearMoreInfo();
            currentPage = 1;
            if (listLiveInfo == null || listLiveInfo.size() == 0)
                mEmptyView.showLoading("正在获取数据");
            getList(currentPage);
        }
    }

    /**
     * 初始化数据成功时调用的方法
     * 提示语
     * 点击事件
     */
    public void onResponseSuccess(List response, String noDataText, String cornerTixt, LoadingEmptyView.CornerBtnClick click) {
        if (mEmptyView != null && !Tools.isDestroyed(getActivity())) {
            // An empty or null first page clears the list and shows the empty page using the
            // builder's nullBg.
            if ((response == null || response.size() == 0) && currentPage == 1) {
                listLiveInfo = new ArrayList();
                changeDatas();
                mEmptyView.showEmptyPage(noDataText, cornerTixt, builder.nullBg, click);
                return;
            }

            // A null response on a later page is ignored, and the list and hasNextPage stay as
            // they were.
            if (response == null) return;
            if (currentPage == 1 || listLiveInfo == null) {
                listLiveInfo = new ArrayList();
            }
            // For example, if page 3 returns 0 rows, hasNextPage becomes false, nothing is
            // appended, and onResponseOver then shows the footer's no-more-data state.
            setHasNextPage(response.size());

            listLiveInfo.addAll(response);
            changeDatas();
            builder.adapter.notifyDataSetChanged();

            // Kept so remove() can show the same message when the last row is deleted.
            text = noDataText;
            if (listLiveInfo != null && listLiveInfo.size() == 0)
                mEmptyView.showEmptyPage(noDataText, cornerTixt, builder.nullBg, click);
            else
                mEmptyView.setVisibility(View.GONE);
        }
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    /**
     * Any positive count keeps paging on; the count is not compared with the page size.
     */
    public void setHasNextPage(int num) {
        hasNextPage = num <= 0 ? false : true;
    }


    /**
     * Unlike the String overload, this one neither checks for null nor updates hasNextPage, so
     * paging state is left untouched.
     */
    public void onResponseSuccess(List response, CharSequence charSequence, final LoadingEmptyView.CornerBtnClick click) {
        if (mEmptyView != null && !Tools.isDestroyed(getActivity())) {
            if (currentPage == 1)
                listLiveInfo = new ArrayList();
            listLiveInfo.addAll(response);
            changeDatas();
            builder.adapter.notifyDataSetChanged();
            if (listLiveInfo != null && listLiveInfo.size() == 0)
                mEmptyView.showEmptyPage(charSequence, builder.nullBg, click);
            else
                mEmptyView.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化数据成功时调用的方法
     * 提示语
     * 点击事件
     */
    public void onResponseSuccess(List response, String noDataText) {
        onResponseSuccess(response, noDataText, null, null);
    }

    /**
     * 初始化数据失败时调用的方法
     */
    public void onResponseError(String noDataText, String cornerTxt) {
        if (mEmptyView != null && !Tools.isDestroyed(getActivity())) {
            // The error page appears only when no rows are shown, and its button reruns loading()
            // from page 1.
            if (listLiveInfo == null || listLiveInfo.size() == 0)
                mEmptyView.showEmptyPage(noDataText, cornerTxt, builder.nullBg, new LoadingEmptyView.CornerBtnClick() {
                    @Override
                    public void onClick() {
                        loading();
                    }
                });
        }
    }

    /**
     * 提示语,如果同一时间这个 提示语和请求的提示不同,将会出现问题
     */
    public void remove(Object object) {
        // The adapter is notified at the object's current index before the object is removed. An
        // emptied list then shows the message saved in text.
        builder.adapter.notifyItemRemoved(listLiveInfo.indexOf(object));
        listLiveInfo.remove(object);
        if (listLiveInfo != null && listLiveInfo.size() == 0)
            mEmptyView.showEmptyPage(text, builder.nullBg);
    }

    public void change() {
        builder.adapter.notifyDataSetChanged();
    }

    public void changeDatas() {
        // Hands the current list to the adapter, then forces a full redraw.
        builder.adapter.setNewData(listLiveInfo);
        builder.adapter.notifyDataSetChanged();

    }

    /**
     * 请求失败时调用的方法
     */
    public void onResponseFail(ApiException e) {
        // Undoes the pre-increment from initMoreData, so the next load-more asks for the same page
        // again (page 3 fails, back to 2, retry requests 3). This runs before the view guard.
        if (currentScrollState == SCROLL_LOADMORE && currentPage > 1)
            currentPage--;
        if (mEmptyView != null && !Tools.isDestroyed(getActivity())) {
            // Rows already shown stay visible. Only an empty list gets an error page, chosen by
            // e.getCode(): 504 shows the network error page, 501 or 502 offers login, and any
            // other code offers a reload.
            if (listLiveInfo != null && listLiveInfo.size() != 0)
                mEmptyView.setVisibility(View.GONE);
            else if (e.getCode() == 504) {
                mEmptyView.showNetErrorPage("重新加载", new LoadingEmptyView.CornerBtnClick() {
                    @Override
                    public void onClick() {
                        loading();
                    }
                });
            } else if (e.getCode() == 501 || e.getCode() == 502) {
                mEmptyView.showEmptyPage("请重新登录", "登录", R.drawable.new_error_netcrashicon, new LoadingEmptyView.CornerBtnClick() {
                    @Override
                    public void onClick() {
                        // Routes to the login screen by its ARouter path.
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

        }
    }

    /**
     * 不管成功还是失败,都将会调用的方法
     * 通常用来关闭 下拉刷新
     */
    public void onResponseOver() {
        // Also requires isAdded(). It closes the header after a refresh; after a load-more it
        // closes the footer, or marks it no-more-data when hasNextPage is false.
        if (mEmptyView != null && !Tools.isDestroyed(getActivity()) && isAdded()) {
            if (refreshLayout != null) {
                if (currentScrollState == SCROLL_REFRESH)
                    refreshLayout.finishRefresh();
                else {
                    if (hasNextPage)
                        refreshLayout.finishLoadMore();
                    else
                        refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }

    protected void clearMoreInfo() {
        // Needs refreshLayout, so it is only usable after initView.
        hasNextPage = true;
        refreshLayout.resetNoMoreData();
    }

    /**
     * 上拉的时候,如果已经没有数据,调用的方法
     */
    public void onLoadMoreEmpty() {
        // Puts the footer into its no-more-data state immediately, without a request.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    /**
     * 移除分隔线
     */
    protected void removeItemDecor() {
        if (mEmptyView != null && !Tools.isDestroyed(getActivity())) {
            if (isLine())
                mRecycler.removeItemDecoration(new RecycleViewDivider(getContext()));
            else
                mRecycler.removeItemDecoration(new SpaceItemDecoration(builder.dividerHeight, builder.firstSpace));
        }
    }

    /**
     * 是否返回 RecycleViewDivider,分割线, 默认为false
     */
    public boolean isLine() {
        // Override to use RecycleViewDivider lines instead of SpaceItemDecoration spacing.
        // initRecycler and removeItemDecor both read this flag.
        return false;
    }

    /**
     * 初始化recycler,设置 Adapter layoutManager  分隔线等, 初始化 SmartLayout 的监听等
     */
    public void initRecycler() {
        // The layout manager and decoration are set before the adapter is attached.
        initLayoutManager();
        mRecycler.setHasFixedSize(builder.fixedSize);
        if (isLine())
            mRecycler.addItemDecoration(new RecycleViewDivider(getContext()));
        else
            mRecycler.addItemDecoration(new SpaceItemDecoration(builder.dividerHeight, builder.firstSpace));
        mRecycler.setAdapter(builder.adapter);
        // Any previous empty view is dropped, and getEmptyView() supplies a new one that also
        // becomes mEmptyView.
        builder.adapter.removeEmptyView();
        builder.adapter.setEmptyView(getEmptyView());
        initSmartListener();
    }

    /**
     * 设置 LayoutManager 控制 线性布局 ,横向布局 ,表格布局 等
     */
    protected void initLayoutManager() {
        // Override to use a grid or horizontal layout instead of the vertical linear wrapper.
        mRecycler.setLayoutManager(new LinearLayoutManagerWrapper(getActivity()));
    }


    //加载更多
    public void initMoreData() {
        // With no next page, the footer is closed without sending a request.
        if (!hasNextPage) {
            onResponseOver();
            return;
        }
        currentScrollState = SCROLL_LOADMORE;
        // Pre-increments so getList receives the next page; onResponseFail reverts the increment
        // on failure.
        getList(++currentPage);
    }

    /**
     * 初始化SmartLayout 的监听
     */

    protected void initSmartListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Sets the state before initMoreData, so its early-return path already sees the
                // load-more state.
                currentScrollState = SCROLL_LOADMORE;
                BaseRecyclerFragment.this.initMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                currentScrollState = SCROLL_REFRESH;
                // Refetches page 1; onResponseSuccess then replaces the list instead of appending.
                currentPage = 1;
                getList(currentPage);
            }
        });
    }


    /**
     * 获取列表的数据
     * SimpleCallBack<T> 里的泛型是列表集合里面的 JavaBean  而不是 List<JavaBean>
     */
    public  void getList(final int currentPage) {


        // Cancels the previously held call, if any, before starting a new one.
        if (mFragmentCall != null) {
            mFragmentCall.cancel();
        }
        // Stores the requested page so initMap and the response handlers see it.
        this.currentPage = currentPage;

        // A request is sent only when the builder's map is non-null; otherwise nothing is posted
        // and no callback runs. The merged map is passed both to GlobalData.getHeadParam and,
        // through trunJson, as the JSON body. The cache key is the subclass's simple name, and the
        // callback comes from initSimpleCallBack.
        if (builder != null && builder.setMap() != null) {
            //map 合并
            final HashMap<String, String> param = initMap();
            ((PostRequest)EasyHttp.post(builder.urlId)
                    .addInterceptor(GlobalData.getHeadParam(getContext(), param))
                    .upJson(trunJson(param))
                    .cacheKey(this.getClass().getSimpleName()))
                    .execute(initSimpleCallBack());
        }

    }

    /**
     * 初始化参数
     */
    protected HashMap<String, String> initMap() {
        // Adds the paging fields as strings to the map from setMap; for example, page 2 gives
        // currentPage "2" and pageSize "20".
        HashMap<String, String> param = builder.setMap();
        param.put("currentPage", currentPage + "");
        param.put("pageSize", initPageNum() + "");
        return param;
    }

    /**
     * 返回 SimpleCallBack<T> T泛型的范围
     * 指定对应的请求范围
     * 返回内容后,执行 Success()方法
     */

    protected abstract SimpleCallBack initSimpleCallBack();
    /**
     * 请求成功以后,返回成功的方法
     */

    protected abstract void Success(T text, int code);

    /**
     * 返回 每页数据的数量, 默认为20
     *
     * @return
     */
    protected int initPageNum() {
        // Override to change the page size sent as pageSize.
        return PAGE_NUM;
    }
}
