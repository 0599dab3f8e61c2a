/*
 * Shows an invite ranking list on a single page that neither refreshes nor loads more. The base
 * recycler fragment requests /userInvite/api/inviteRankList using the builder here, with a
 * timeType taken from the fragment argument, and hands the result back through the callback built
 * here. The same argument picks the header text: either the support WeChat code with a copy button
 * or, for type 1, a prompt about the weekly top three rewards. onCreate expects the argument
 * bundle that newInstance sets.
 */
package com.jaldavan.user.fragment.video;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.azhon.appupdate.utils.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaldavan.common.base.BaseRecyclerFragment;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.common.smartrefresh.RecyclerBuilder;
import com.jaldavan.main.bean.DeviceResultBean;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.main.utils.UtilUI;
import com.jaldavan.user.R;
import com.jaldavan.user.adapter.InviteWeekItemAdapter;
import com.jaldavan.user.bean.DrawRankBean;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.List;

/**
 * 邀请赚钱
 */
public class DrawWeekFragment extends BaseRecyclerFragment<List<DrawRankBean>> {


    /**
     * Value of the "source1" argument. It is sent as timeType, and a value of 1 switches the
     * header to the ranking prompt.
     */
    private int type;

    public static DrawWeekFragment newInstance(int source) {
        DrawWeekFragment fragment = new DrawWeekFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("source1", source);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is used without a fallback, so the fragment must be created through
        // newInstance.
        type = getArguments().getInt("source1");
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
        initTopView();
        // Both refresh and load-more are turned off, so the list is fetched once and holds a
        // single page.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        // Turning off nested scrolling keeps the list from handling scrolls on its own, so a
        // scrolling parent can move it together with the header.
        mRecycler.setNestedScrollingEnabled(false);
    }


    void initTopView() {
        // The header is built in code on each initData call and passed to the base class through
        // setTopContentView.
        View topView = LayoutInflater.from(getContext()).inflate(R.layout.user_week_top_view, null);
        setTopContentView(topView);
        TextView tvTitle = topView.findViewById(R.id.tv_wx_title);
        TextView tvCode = topView.findViewById(R.id.tv_wx_code);
        TextView tvCodeCopy = topView.findViewById(R.id.tv_wx_code_copy);
        DeviceResultBean deviceResultData = LoginUtils.getDeviceResultData();
        // Without device data the code view keeps the text from its layout.
        if (deviceResultData != null) {
            tvCode.setText("客服微信号：" + deviceResultData.wechatCode);
        }
        // The listener captures the same deviceResultData read above, so a click copies that value
        // and does nothing when it was null.
        tvCodeCopy.setOnClickListener(view -> {
            if (deviceResultData != null) {
                UtilUI.copyWord(deviceResultData.wechatCode, "复制成功！");
            }
        });
        // This runs after the WeChat text was set, so for type 1 it replaces that text and hides
        // the copy button.
        if (type == 1) {
            tvTitle.setText("本周结束后，前3名可联系客服领取翻倍奖励！");
            tvCodeCopy.setVisibility(View.GONE);
            tvCode.setText("立即冲榜领奖励");
        }
    }


    @Override
    protected RecyclerBuilder getRecyclerBuilder() {
        return new RecyclerBuilder() {
            @Override
            public int setDividerHeight() {
                // Zero dp gives no gap between rank rows.
                return DensityUtil.dip2px(getContext(), 0);
            }

            @Override
            public HashMap<String, String> setMap() {
                HashMap<String, String> map = new HashMap<>();
                // The int goes into the map as a string, so type 1 sends timeType "1".
                map.put("timeType", type + "");
                return map;
            }

            @Override
            public BaseQuickAdapter setAdapter() {
                return new InviteWeekItemAdapter();
            }

            @Override
            protected boolean setFirstSpace() {
                return false;
            }

            @Override
            public boolean setFixedSize() {
                return false;
            }

            @Override
            public int setNullBg() {
                return R.drawable.empty_studyrecord_icon;
            }

            @Override
            public String setUrl() {
                return "/userInvite/api/inviteRankList";
            }
        }.builder();
    }

    @Override
    protected void Success(List<DrawRankBean> m, int currentScrollState) {
        if (!isAdded()) {
            return;
        }
        // The string is the hint shown when the returned list is empty.
        onResponseSuccess(m, "快去邀请好友吧~");
    }

    @Override
    protected SimpleCallBack initSimpleCallBack() {
        return new SimpleCallBack<List<DrawRankBean>>() {
            @Override
            public void onError(ApiException e) {
                onResponseFail(e);
            }

            @Override
            public void onSuccess(List<DrawRankBean> m) {
                Success(m, currentScrollState);
            }

            @Override
            public void onCompleted() {
                // Tells the base class the request has finished, whether it succeeded or failed.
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
