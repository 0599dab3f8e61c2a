/*
 * Shows a list of prize or reward entries for one plan and game below an inflated header. The plan
 * id, game id and match type go into the bundle in newInstance and are read back in onCreate. The
 * match type picks one of two endpoints in setUrl, and setMap sends both ids. Pull-to-refresh and
 * load more are both turned off in initData. Results pass from the callback built in
 * initSimpleCallBack through Success to onResponseSuccess of the base recycler fragment.
 */
package com.jaldavan.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.azhon.appupdate.utils.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaldavan.common.base.BaseRecyclerFragment;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.common.smartrefresh.RecyclerBuilder;
import com.jaldavan.home.R;
import com.jaldavan.home.adapter.ExplainItemAdapter;
import com.jaldavan.home.bean.ExplainItemBean;
import com.jaldavan.main.bean.DeviceResultBean;
import com.jaldavan.main.utils.LoginUtils;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.List;

public class ExplainListFragment extends BaseRecyclerFragment<List<ExplainItemBean>> {


    /**
     * 创建一个新的实例 ExplainListFragment
     */
    public static ExplainListFragment newInstance(String planId, String gameId, int type) {
        ExplainListFragment fragment = new ExplainListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("source1", planId);
        bundle.putString("source2", gameId);
        // The type is stored as an int under "source3", next to the two id strings.
        bundle.putInt("source3", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    String planId;
    String gameId;
    int match_type;

    @Override
    public void onCreate(Bundle mBundle) {
        super.onCreate(mBundle);
        if (getArguments() != null) {
            planId = getArguments().getString("source1");
            gameId = getArguments().getString("source2");
            // getInt returns 0 when "source3" is missing, which selects the award list endpoint.
            match_type = getArguments().getInt("source3");
        }
    }

    @Override
    protected void initData() {
        if (!isAdded()) return;
        // With both gestures disabled, the user cannot pull to reload or to fetch more entries.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

    }

    @Override
    protected RecyclerBuilder getRecyclerBuilder() {
        RecyclerBuilder builder = new RecyclerBuilder() {
            @Override
            public String setUrl() {
                // match_type 1 requests "/gameList/selectRankPrizeList". 0 or any other value
                // requests "/gameHall/api/awardList".
                return match_type == 1 ? "/gameList/selectRankPrizeList" : "/gameHall/api/awardList";
            }

            @Override
            public HashMap<String, String> setMap() {
                HashMap<String, String> map = new HashMap<>();
                // Both ids are sent whichever endpoint was chosen, and may be null if no arguments
                // were set.
                map.put("gameId", gameId);
                map.put("planId", planId);
                return map;
            }

            @Override
            public BaseQuickAdapter setAdapter() {
                ExplainItemAdapter itemAdapter = new ExplainItemAdapter();
                // A fresh header is inflated for each adapter the builder creates and sits above
                // the entries.
                itemAdapter.addHeaderView(initHeadView());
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
                return DensityUtil.dip2px(getContext(), 0);
            }
        };
        return builder.builder();
    }

    @Override
    protected int initPageNum() {
        return 21;
    }

    @Override
    protected void Success(List<ExplainItemBean> list, int scrollState) {
        if (!isAdded()) return;
        // Passes the list and the text for an empty result to the base class.
        onResponseSuccess(list, "暂无数据~");
    }

    public View initHeadView() {
        // Inflating with a null parent means the root's layout_ attributes from the XML are not
        // applied at this point.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.esport_explain_top, null);
        //查看我的奖品
        TextView tv_prize = (TextView) headView.findViewById(R.id.tv_prize);
        TextView tv_title = (TextView) headView.findViewById(R.id.tv_title);
        DeviceResultBean deviceResultBean = LoginUtils.getDeviceResultData();
        // Without device result data, the title keeps the text from the layout.
        if (deviceResultBean != null){
            tv_title.setText(deviceResultBean.sportGameRewardRemark);
        }
        tv_prize.setOnClickListener((v) -> {
            // Opens the prize record page without a login check.
            ARouter.getInstance().build("/user/prize_record").navigation();
        });
        return headView;
    }

    @Override
    protected SimpleCallBack initSimpleCallBack() {
        return new SimpleCallBack<List<ExplainItemBean>>() {
            @Override
            public void onError(ApiException e) {
                onResponseFail(e);
            }

            @Override
            public void onSuccess(List<ExplainItemBean> bean) {
                // The list is passed straight on, together with the base class's current scroll
                // state.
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


}
