/*
 * Lists users who match a search keyword, using the paging machinery of BaseRecyclerFragment.
 * Nothing is requested until startSearch stores a keyword and sets isSearch. From then on, each
 * loading call restarts at page one against /user/searchUser with the keyword in the request map.
 * Replies pass from the callback built in initSimpleCallBack to Success, and then to the base
 * class's onResponseSuccess, onResponseFail and onResponseOver.
 */
package com.jaldavan.user.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.azhon.appupdate.utils.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaldavan.common.base.BaseRecyclerFragment;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.common.smartrefresh.RecyclerBuilder;
import com.jaldavan.common.utils.Tools;
import com.jaldavan.user.R;
import com.jaldavan.user.adapter.LiaisonItemAdapter;
import com.jaldavan.user.bean.LiaisonListBean;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;

public class AddFriendFragment extends BaseRecyclerFragment<LiaisonListBean> {
    /**
     * Empty until the first search; setMap sends it as keyWord.
     */
    String searchKey = "";
    boolean isSearch;

    public static AddFriendFragment newInstance() {
        AddFriendFragment fragment = new AddFriendFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    /**
     * Each call replaces the keyword and reloads from the first page. Nothing shown here clears
     * isSearch again.
     */
    public void startSearch(String string) {
        isSearch = true;
        this.searchKey = string;
        loading();
    }

    @Override
    public void loading() {
        // Before any search, the empty view is hidden instead of showing the no-result image.
        if (!isSearch) {
            mEmptyView.setVisibility(View.GONE);
            return;
        }
        if (mEmptyView == null || Tools.isDestroyed(getActivity())) {
            return;
        }
        currentPage = 1;
        // The searching placeholder appears only when the list is empty, so a new search keeps the
        // old rows visible until its reply arrives.
        if (listLiveInfo == null || listLiveInfo.size() == 0) {
            mEmptyView.showLoading("正在搜索好友");
        }
        getList(currentPage);
    }

    @Override
    protected void onFragmentFirstVisible() {
        if (!isAdded()) {

        }
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        if (!isAdded()) {
            return;
        }
        // Pull-to-refresh is turned off, so new results come only through startSearch.
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    protected RecyclerBuilder getRecyclerBuilder() {
        return new RecyclerBuilder() {
            @Override
            public String setUrl() {
                return "/user/searchUser";
            }

            @Override
            public HashMap<String, String> setMap() {
                // Each call builds a fresh map that holds searchKey as it stands at that moment.
                HashMap<String, String> map = new HashMap<>();
                map.put("keyWord", searchKey);
                return map;
            }

            @Override
            public BaseQuickAdapter setAdapter() {
                return new LiaisonItemAdapter("");
            }

            @Override
            public int setDividerHeight() {
                return DensityUtil.dip2px(getContext(), 0);
            }

            @Override
            public int setNullBg() {
                return R.drawable.empty_studyrecord_icon;
            }

            @Override
            protected boolean setFirstSpace() {
                return true;
            }

            @Override
            public boolean setFixedSize() {
                return false;
            }
        }.builder();
    }

    @Override
    protected void Success(LiaisonListBean bean, int currentScrollState) {
        if (!isAdded()) {
            return;
        }
        // beanList goes to the base class together with the text to show when it is empty.
        onResponseSuccess(bean.beanList, "没有搜索到好友~");
    }

    @Override
    protected SimpleCallBack initSimpleCallBack() {
        return new SimpleCallBack<LiaisonListBean>() {
            @Override
            public void onError(ApiException e) {
                onResponseFail(e);
            }

            @Override
            public void onSuccess(LiaisonListBean bean) {
                Success(bean, currentScrollState);
            }

            @Override
            public void onCompleted() {
                onResponseOver();
            }
        };
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    protected int initPageNum() {
        // Twenty users are requested per page.
        return 20;
    }
}
