/*
 * Lists the user's prizes from "/userAwardLog/list", filtered by a type taken from the "source1"
 * argument. onCreate reads that argument into category before the request map is built. setMap
 * then sends it as "type". Responses go through the SimpleCallBack to Success, which shows the
 * bean's list or a "no prizes yet" message.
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
import com.jaldavan.user.adapter.PrizeItemAdapter;
import com.jaldavan.user.bean.MinePrizeBean;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link PrizeRecordFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PrizeRecordFragment extends BaseRecyclerFragment<MinePrizeBean> {


    /**
     * 奖品类型，作为 type 参数提交
     */
    String category = "0";

    public PrizeRecordFragment() {
    }

    public static PrizeRecordFragment newInstance(String param1) {
        // Stores param1 under "source1", which onCreate copies into category.
        PrizeRecordFragment fragment = new PrizeRecordFragment();

        Bundle args = new Bundle();
        args.putString("source1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments category stays "0". If arguments exist but lack "source1", getString
        // returns null and category becomes null.
        if (getArguments() != null) {
            category = getArguments().getString("source1");
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        if (!isAdded()) return;
    }

    @Override
    protected void initData() {
        if (!isAdded()) return;
    }

    @Override
    protected RecyclerBuilder getRecyclerBuilder() {
        return new RecyclerBuilder() {
            @Override
            public int setDividerHeight() {
                // Rows are separated by a 14dp divider.
                return DensityUtil.dip2px(getContext(), 14f);
            }


            @Override
            public String setUrl() {
                return "/userAwardLog/list";
            }

            @Override
            public HashMap<String, String> setMap() {
                HashMap<String, String> map = new HashMap<>();
                // category is sent as the "type" parameter, so the value passed to newInstance
                // selects which prize records come back.
                map.put("type", category);
                return map;
            }

            @Override
            public BaseQuickAdapter setAdapter() {
                // The adapter is built with the host activity from getContextActivity.
                return new PrizeItemAdapter(getContextActivity());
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
            public int setNullBg() {
                return R.drawable.empty_studyrecord_icon;
            }
        }.builder();
    }


    @Override
    protected void Success(MinePrizeBean bean, int currentScrollState) {
        // A response that arrives after the fragment is removed is ignored.
        if (!isAdded()) return;
        // bean must be non-null, because its beanList is read directly.
        onResponseSuccess(bean.beanList, "您还没有中奖哦~");
    }

    @Override
    protected SimpleCallBack initSimpleCallBack() {
        // Routes failure to onResponseFail, data to Success and completion to onResponseOver.
        return new SimpleCallBack<MinePrizeBean>() {
            @Override
            public void onError(ApiException e) {
                onResponseFail(e);
            }

            @Override
            public void onSuccess(MinePrizeBean minePrizeBean) {
                Success(minePrizeBean, currentScrollState);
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
