/*
 * Shows a list of prize-winner records from PrizeRankBean responses, built on
 * BaseRecyclerFragment. getRecyclerBuilder supplies the endpoint, an empty parameter map, the item
 * adapter, a 15dp divider and the empty-state drawable. initSimpleCallBack returns the callback
 * that turns each response into calls on the base class. A success passes the page's beanList to
 * onResponseSuccess together with the text shown when nobody has won, an error goes to
 * onResponseFail, and completion goes to onResponseOver.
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
import com.jaldavan.user.adapter.PrizeRankItemAdapter;
import com.jaldavan.user.bean.PrizeRankBean;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;

public class  LuckListFragment extends BaseRecyclerFragment<PrizeRankBean> {

    public static LuckListFragment newInstance() {
        LuckListFragment mFragment = new LuckListFragment();
        Bundle args = new Bundle();
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
    }

    @Override
    protected RecyclerBuilder getRecyclerBuilder() {
        return new RecyclerBuilder() {
            @Override
            public int setDividerHeight() {
                return DensityUtil.dip2px(LuckListFragment.this.getContext(), 15);
            }

            @Override
            public HashMap<String, String> setMap() {
                // No request parameters are added for this list.
                return new HashMap<>();
            }

            @Override
            public BaseQuickAdapter setAdapter() {
                return new PrizeRankItemAdapter();
            }

            @Override
            public int setNullBg() {
                return R.drawable.empty_studyrecord_icon;
            }

            @Override
            protected boolean setFirstSpace() {
                // Returning true turns on the builder's first-space option for this list.
                return true;
            }

            @Override
            public boolean setFixedSize() {
                return false;
            }

            @Override
            public String setUrl() {
                return "/userAwardLog/api/drawAndLootLogList";
            }
        }.builder();
    }

    @Override
    protected void Success(PrizeRankBean data, int currentScrollState) {
        // The guard drops a result that arrives after the fragment is no longer added.
        if (!isAdded()) {
            return;
        }
        onResponseSuccess(data.beanList, "还没有人中奖哦~");
    }

    @Override
    protected SimpleCallBack initSimpleCallBack() {
        return new SimpleCallBack<PrizeRankBean>() {
            @Override
            public void onError(ApiException e) {
                onResponseFail(e);
            }

            @Override
            public void onSuccess(PrizeRankBean prizeRankBean) {
                // Forwards the fragment's currentScrollState as it stands when the response
                // arrives.
                Success(prizeRankBean, currentScrollState);
            }

            @Override
            public void onCompleted() {
                onResponseOver();
            }
        };
    }
}
