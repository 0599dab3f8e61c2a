/*
 * Shows a one-shot list of activity items loaded from "/systemRotatePic/api/pic" with position
 * "0". The list is built on BaseRecyclerFragment, which takes its request URL, adapter,
 * empty-state image, divider and parameters from the RecyclerBuilder here. The network callback
 * sends errors to onResponseFail, results through Success to onResponseSuccess, and completion to
 * onResponseOver. Pull-to-refresh and load-more are both turned off, so the user cannot reload or
 * page the list.
 */
package com.jaldavan.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.azhon.appupdate.utils.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaldavan.common.base.BaseRecyclerFragment;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.common.smartrefresh.RecyclerBuilder;
import com.jaldavan.main.R;
import com.jaldavan.main.adapter.ActionItemAdapter;
import com.jaldavan.main.bean.ActionItemBean;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.List;

public class ActionMainFragment extends BaseRecyclerFragment<List<ActionItemBean>> {

    public static ActionMainFragment newInstance() {
        // An empty Bundle is still attached so getArguments() is non-null for the base class.
        ActionMainFragment fragment = new ActionMainFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onFragmentFirstVisible() {
        if (!isAdded()) {
            return;
        }
    }

    @Override
    protected void initData() {
        // Views and context may no longer be valid once the fragment is detached, so each callback
        // here returns early when it is not added.
        if (!isAdded()) {
            return;
        }
        // The header is made visible with a single title and no bottom line.
        headLayout.setVisibility(View.VISIBLE);
        headLayout.singleTitle("活动中心");
        headLayout.showLine(false);
        // Both gestures are disabled, so this list has no user-driven reload or paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    protected RecyclerBuilder getRecyclerBuilder() {
        return new RecyclerBuilder() {
            @Override
            protected boolean setFirstSpace() {
                // true asks the builder for a leading space before the first item.
                return true;
            }

            @Override
            public String setUrl() {
                return "/systemRotatePic/api/pic";
            }

            @Override
            public BaseQuickAdapter setAdapter() {
                return new ActionItemAdapter();
            }

            @Override
            public int setNullBg() {
                return R.drawable.empty_studyrecord_icon;
            }

            @Override
            public int setDividerHeight() {
                // The 14dp gap is converted to pixels for the current screen, for example about
                // 28px at density 2.0.
                return DensityUtil.dip2px(getContext(), 14);
            }

            @Override
            public HashMap<String, String> setMap() {
                HashMap<String, String> map = new HashMap<>();
                // Sent as the request parameters, so the server returns items for position "0".
                map.put("position", "0");
                return map;
            }

            @Override
            public boolean setFixedSize() {
                return false;
            }
        }.builder();
    }

    @Override
    protected void Success(List<ActionItemBean> bean, int scrollState) {
        if (!isAdded()) {
            return;
        }
        // The text given here is shown when the returned list is empty.
        onResponseSuccess(bean, "还没有活动哦~");
    }

    @Override
    protected SimpleCallBack initSimpleCallBack() {
        return new SimpleCallBack<List<ActionItemBean>>() {
            @Override
            public void onError(ApiException e) {
                onResponseFail(e);
            }

            @Override
            public void onSuccess(List<ActionItemBean> actionItemBean) {
                // currentScrollState is passed along so Success can take the list's scroll state
                // into account.
                Success(actionItemBean, currentScrollState);
            }

            @Override
            public void onCompleted() {
                // Runs after either success or error, letting the base class end its loading
                // state.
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
}
