/*
 * Shows one fixed page of the draw ranking, with no refresh or paging of its own. newInstance
 * stores the page index under the key source1, and onCreate reads it back. initMap then sends the
 * index as currentPage, with a page size of 10, to /gameDraw/api/drawRankList. Results pass from
 * the callback in initSimpleCallBack through Success to the base class's response handlers.
 */
package com.jaldavan.user.fragment;

import android.content.Context;
import android.os.Bundle;

import com.azhon.appupdate.utils.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaldavan.common.base.BaseRecyclerFragment;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.common.smartrefresh.RecyclerBuilder;
import com.jaldavan.user.R;
import com.jaldavan.user.adapter.InviteRewardItemAdapter;
import com.jaldavan.user.bean.DrawRankListBean;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;

public class DrawRankFragment extends BaseRecyclerFragment<DrawRankListBean> {
    /**
     * The page index sent to the server; it stays 0 when no arguments were supplied.
     */
    private int page;

    public static DrawRankFragment newInstance(int page) {
        DrawRankFragment fragment = new DrawRankFragment();
        Bundle args = new Bundle();
        args.putInt("source1", page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getInt returns 0 when the key is missing.
            page = getArguments().getInt("source1");
        }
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
        // Refresh, load-more and nested scrolling are all turned off, so the list only ever shows
        // the one page requested through initMap.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        mRecycler.setNestedScrollingEnabled(false);
    }

    @Override
    protected HashMap<String, String> initMap() {
        // Starts from the builder's empty map and adds the paging fields. For example,
        // newInstance(2) produces currentPage "2" and pageSize "10".
        HashMap<String, String> map = builder.setMap();
        map.put("currentPage", "" + page);
        map.put("pageSize", "" + initPageNum());
        return map;
    }

    @Override
    protected RecyclerBuilder getRecyclerBuilder() {
        return new RecyclerBuilder() {
            @Override
            public String setUrl() {
                return "/gameDraw/api/drawRankList";
            }

            @Override
            public HashMap<String, String> setMap() {
                return new HashMap<>();
            }

            @Override
            public BaseQuickAdapter setAdapter() {
                return new InviteRewardItemAdapter();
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
                return false;
            }

            @Override
            public boolean setFixedSize() {
                return false;
            }
        }.builder();
    }

    @Override
    protected void Success(DrawRankListBean bean, int currentScrollState) {
        if (!isAdded()) {
            return;
        }
        // The text shown when the ranking comes back with no entries.
        onResponseSuccess(bean.beanList, "还没有人中奖~");
    }

    @Override
    protected SimpleCallBack initSimpleCallBack() {
        // Errors, data and completion are each forwarded to the base class; Success first checks
        // that the fragment is still attached.
        return new SimpleCallBack<DrawRankListBean>() {
            @Override
            public void onError(ApiException e) {
                onResponseFail(e);
            }

            @Override
            public void onSuccess(DrawRankListBean liveInfoBean) {
                Success(liveInfoBean, currentScrollState);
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
        // Ten entries per request; initMap reads this value for pageSize.
        return 10;
    }

}
