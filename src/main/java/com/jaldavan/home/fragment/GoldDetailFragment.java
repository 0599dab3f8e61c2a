/*
 * Paged list of account log entries, where the type argument picks the kind: 0 gives the gold
 * title, any other value the red-packet title. newInstance stores type in the arguments and
 * onCreate reads it back. The same value then goes into the request parameters, the row adapter
 * and the header title. Each page is requested from /userAccountLog/my, and the response's
 * beanList is handed to the base class.
 */
package com.jaldavan.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.azhon.appupdate.utils.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaldavan.common.base.BaseRecyclerFragment;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.common.smartrefresh.RecyclerBuilder;
import com.jaldavan.home.R;
import com.jaldavan.home.adapter.GoldDetailItemAdapter;
import com.jaldavan.home.bean.GoldDetailListBean;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;

public class GoldDetailFragment extends BaseRecyclerFragment<GoldDetailListBean> {
    /**
     * Log kind read from the arguments; it stays 0 when none were set.
     */
    private int type;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
    }

    public static GoldDetailFragment newInstance(int type) {
        GoldDetailFragment fragment = new GoldDetailFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    protected void initData() {
        if (!isAdded()) {
            return;
        }

        initHeadView();
    }

    private void initHeadView() {
        headLayout.setVisibility(View.VISIBLE);
        // Any type other than 0 shows the red-packet detail title.
        headLayout.initHeadData(getContextActivity(), type == 0?"金币明细":"红包明细");
    }

    @Override
    protected RecyclerBuilder getRecyclerBuilder() {
        RecyclerBuilder builder = new RecyclerBuilder() {
            @Override
            public int setDividerHeight() {
                return DensityUtil.dip2px(getContext(), 0);
            }

            @Override
            public HashMap<String, String> setMap() {
                HashMap<String, String> map = new HashMap<>();
                // type is sent as text, so 1 becomes "1".
                map.put("type", type + "");
                return map;
            }

            @Override
            public String setUrl() {
                return "/userAccountLog/my";
            }

            @Override
            public BaseQuickAdapter setAdapter() {
                return new GoldDetailItemAdapter(type);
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
        };
        return builder.builder();
    }


    @Override
    protected void Success(GoldDetailListBean response, int type) {
        if (!isAdded()) {
            return;
        }
        // Passes the page's rows with the empty-state text "no records yet".
        onResponseSuccess(response.beanList, "暂无记录~");
    }


    @Override
    protected SimpleCallBack initSimpleCallBack() {
        return new SimpleCallBack<GoldDetailListBean>() {
            @Override
            public void onError(ApiException e) {
                onResponseFail(e);
            }

            @Override
            public void onSuccess(GoldDetailListBean response) {
                Success(response, currentScrollState);
            }

            @Override
            public void onCompleted() {
                onResponseOver();
            }
        };
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

    }

    @Override
    protected int initPageNum() {
        // This list's page-number setting for the base class is 21.
        return 21;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


}
