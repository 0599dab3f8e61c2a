/*
 * Lists the current user's submitted feedback items from "/userQuestion/list" on top of the shared
 * recycler fragment base, with pull-up loading turned off. The base sends the request, and the
 * callback from initSimpleCallBack passes the returned list to Success, which gives it to
 * onResponseSuccess along with the empty-list text. A button in the base layout leaves the list
 * for the feedback form by finishing the host activity and starting FeedBackActivity.
 */
package com.jaldavan.user.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.azhon.appupdate.utils.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaldavan.common.base.BaseRecyclerFragment;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.common.smartrefresh.RecyclerBuilder;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.user.R;
import com.jaldavan.user.adapter.FeedItemAdapter;
import com.jaldavan.user.bean.FeedItemBean;
import com.jaldavan.user.ui.FeedBackActivity;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.List;

public class FeedBackListFragment extends BaseRecyclerFragment<List<FeedItemBean>> {


    public static FeedBackListFragment newInstance() {
        FeedBackListFragment fragment = new FeedBackListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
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
        if (!isAdded()) {
            return;
        }
        setRlMainLayoutBg(R.color.color_F4F2F7);
        refreshLayout.setEnableLoadMore(false);//禁止上拉加载
        // The base layout's go-to-feedback button is made visible and wired up only here.
        binding.tvGoFeed.setVisibility(View.VISIBLE);

        binding.tvGoFeed.setOnClickListener(view -> {
            // The double-click guard stops two quick taps from opening the form twice.
            if (DoubleClickUtils.isDoubleClick())
                return;

            // The host activity is finished before the form starts, so the list screen is not left
            // on the back stack beneath the form.
            getActivity().finish();
            startActivity(new Intent(getContext(), FeedBackActivity.class));
        });
    }


    @Override
    protected RecyclerBuilder getRecyclerBuilder() {
        return new RecyclerBuilder() {
            @Override
            public int setDividerHeight() {
                return DensityUtil.dip2px(FeedBackListFragment.this.getContext(), 0);
            }

            @Override
            public HashMap<String, String> setMap() {
                // No extra query parameters are sent with the list request.
                HashMap<String, String> map = new HashMap<>();
                return map;
            }

            @Override
            public BaseQuickAdapter setAdapter() {
                // Each FeedItemBean in the result is shown as one row by FeedItemAdapter.
                return new FeedItemAdapter();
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


            @Override
            public String setUrl() {
                return "/userQuestion/list";
            }
        }.builder();
    }

    @Override
    protected void Success(List<FeedItemBean> result, int currentScrollState) {
        if (!isAdded()) {
            return;
        }

        // The result list goes to the base as it is; the second argument is the text paired with
        // an empty result.
        onResponseSuccess(result, "您还没有反馈问题哦~");
    }


    @Override
    protected SimpleCallBack initSimpleCallBack() {
        // The callback's type matches the fragment's generic type, a List of FeedItemBean, so
        // onSuccess can hand the data straight to Success.
        return new SimpleCallBack<List<FeedItemBean>>() {
            @Override
            public void onError(ApiException e) {
                onResponseFail(e);
            }

            @Override
            public void onSuccess(List<FeedItemBean> data) {
                Success(data, currentScrollState);
            }

            @Override
            public void onCompleted() {
                onResponseOver();
            }
        };
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


}
