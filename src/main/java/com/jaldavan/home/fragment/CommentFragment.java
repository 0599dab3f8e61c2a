/*
 * Shows the comments for one plan and game, loaded from "/gameRankComment/list" through the base
 * recycler fragment's builder. newInstance puts both ids in the arguments bundle, onCreate copies
 * them into fields, and setMap sends them with the request. Until onCreate has run, both ids are
 * null. Responses come back through the callback from initSimpleCallBack, which hands successes to
 * Success and then to onResponseSuccess. Load more is switched off in initData. Tapping a row
 * posts that comment item on the default EventBus.
 */
package com.jaldavan.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.azhon.appupdate.utils.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jaldavan.common.base.BaseRecyclerFragment;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.common.smartrefresh.RecyclerBuilder;
import com.jaldavan.home.R;
import com.jaldavan.home.adapter.CommentAdapter;
import com.jaldavan.main.bean.CommentItemBean;
import com.jaldavan.main.bean.CommentListBean;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class CommentFragment extends BaseRecyclerFragment<CommentListBean> {

    /**
     * The bundle keys "source1" and "source2" must match the keys onCreate reads back.
     */
    public static CommentFragment newInstance(String planId, String gameId) {
        CommentFragment fragment = new CommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("source1", planId);
        bundle.putString("source2", gameId);
        fragment.setArguments(bundle);
        return fragment;
    }

    String planId;
    String gameId;

    @Override
    public void onCreate(Bundle mBundle) {
        super.onCreate(mBundle);
        // Without arguments, both ids stay null and go into the request map as null values, which
        // HashMap accepts.
        if (getArguments() != null) {
            planId = getArguments().getString("source1");
            gameId = getArguments().getString("source2");
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        if (!isAdded()) return;
    }

    @Override
    protected void initData() {
        if (!isAdded()) return;
        // Only refresh stays enabled, so the whole list comes from one request and no further
        // pages are asked for.
        refreshLayout.setEnableLoadMore(false);

    }

    @Override
    protected RecyclerBuilder getRecyclerBuilder() {
        RecyclerBuilder builder = new RecyclerBuilder() {
            @Override
            public String setUrl() {
                return "/gameRankComment/list";
            }

            @Override
            public HashMap<String, String> setMap() {
                HashMap<String, String> map = new HashMap<>();
                map.put("planId", planId);
                map.put("gameId", gameId);
                return map;
            }

            @Override
            public BaseQuickAdapter setAdapter() {
                CommentAdapter itemAdapter = new CommentAdapter();
                // The click listener is attached here, so every adapter the builder makes already
                // posts taps.
                initTopItemAdapter(itemAdapter);
                return itemAdapter;
            }

            @Override
            public boolean setFixedSize() {
                return false;
            }

            @Override
            protected boolean setFirstSpace() {
                return true;
            }

            @Override
            public int setNullBg() {
                return R.drawable.empty_studyrecord_icon;
            }

            @Override
            public int setDividerHeight() {
                // dip2px of 0 gives 0 pixels, so rows have no divider gap.
                return DensityUtil.dip2px(getContext(), 0);
            }
        };
        return builder.builder();
    }

    @Override
    protected void Success(CommentListBean bean, int scrollState) {
        if (!isAdded()) return;
        // Passes the inner beanList and the text for an empty list to the base class, which
        // decides how to show them.
        onResponseSuccess(bean.beanList, "暂无评论~");
    }

    @Override
    protected SimpleCallBack initSimpleCallBack() {
        return new SimpleCallBack<CommentListBean>() {
            @Override
            public void onError(ApiException e) {
                onResponseFail(e);
            }

            @Override
            public void onSuccess(CommentListBean bean) {
                // currentScrollState is read when the response arrives, not when the request was
                // sent.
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

    void initTopItemAdapter(CommentAdapter itemAdapter) {
        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem looks up the row by the clicked position. The cast makes subscribers
                // receive the event under the CommentItemBean type.
                CommentItemBean submit = (CommentItemBean) itemAdapter.getItem(position);
                EventBus.getDefault().post(submit);

            }
        });
    }
}
