/*
 * Lists the user's award draw records from "/userAwardLog/drawLogList" in a BaseRecyclerFragment,
 * supplying 21 through initPageNum. The request carries no extra parameters of its own. Responses
 * pass through the SimpleCallBack into Success, which hands the bean's list to onResponseSuccess
 * with a "no records" message.
 */
package com.jaldavan.user.fragment;

import android.content.Context;
import android.os.Bundle;

import com.azhon.appupdate.utils.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaldavan.common.base.BaseRecyclerFragment;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.common.smartrefresh.RecyclerBuilder;
import com.jaldavan.home.bean.GoldDetailListBean;
import com.jaldavan.user.R;
import com.jaldavan.user.adapter.PrizeDetailItemAdapter;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link PrizeDetailFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PrizeDetailFragment extends BaseRecyclerFragment<GoldDetailListBean> {

    public PrizeDetailFragment() {
    }

    public static PrizeDetailFragment newInstance() {
        // Sets an empty Bundle, so getArguments is non-null even though no keys are read.
        PrizeDetailFragment fragment = new PrizeDetailFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initData() {
        // No extra setup is needed, because all request settings come from getRecyclerBuilder.
        if (!isAdded()) return;

    }

    @Override
    protected int initPageNum() {
        return 21;
    }

    @Override
    protected RecyclerBuilder getRecyclerBuilder() {
        return new RecyclerBuilder() {
            @Override
            public int setDividerHeight() {
                // A 0dp divider puts no gap between rows.
                return DensityUtil.dip2px(getContext(), 0f);
            }

            @Override
            public HashMap<String, String> setMap() {
                // The map is empty, so this fragment adds no filter parameters.
                HashMap<String, String> map = new HashMap<>();
                return map;
            }

            @Override
            public String setUrl() {
                return "/userAwardLog/drawLogList";
            }

            @Override
            public BaseQuickAdapter setAdapter() {
                return new PrizeDetailItemAdapter();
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
            public boolean setFixedSize() {
                return false;
            }
        }.builder();
    }


    @Override
    protected void Success(GoldDetailListBean data, int currentScrollState) {
        // Results are dropped when the fragment is no longer added, because updating views would
        // then fail.
        if (!isAdded()) return;
        // data must be non-null, because its beanList is read without a check.
        onResponseSuccess(data.beanList, "暂无记录~");
    }

    @Override
    protected SimpleCallBack initSimpleCallBack() {
        // Routes failure to onResponseFail, data to Success and completion to onResponseOver,
        // passing the base class's currentScrollState.
        return new SimpleCallBack<GoldDetailListBean>() {
            @Override
            public void onError(ApiException e) {
                onResponseFail(e);
            }

            @Override
            public void onSuccess(GoldDetailListBean data) {
                Success(data, currentScrollState);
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

}
