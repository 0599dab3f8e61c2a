/*
 * Shows shop items in a three-column grid. The "source1" argument, copied into category in
 * onCreate, picks the endpoint and the request parameters. Load-more is turned off in initData, so
 * the single response list is all that is shown. Success passes it to onResponseSuccess. The
 * adapter built in getRecyclerBuilder is kept in centerAdapter, so a sticky "buyRed" event can
 * open its buy dialog on the red-packet tab.
 */
package com.jaldavan.user.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.azhon.appupdate.utils.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.common.base.BaseRecyclerFragment;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.common.smartrefresh.RecyclerBuilder;
import com.jaldavan.main.bean.ShopItemBean;
import com.jaldavan.user.R;
import com.jaldavan.user.adapter.ShopCenterAdapter;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 积分商城，按 category 展示商品，"redPacks" 展示红包
 */
public class ShopCenterFragment extends BaseRecyclerFragment<List<ShopItemBean>> {

    /**
     * category defaults to "0". It must be non-null, because setUrl, setMap and onMessageEvent
     * call category.equals.
     */
    String category = "0";

    public ShopCenterFragment() {
    }


    public static ShopCenterFragment newInstance(String param1) {
        ShopCenterFragment fragment = new ShopCenterFragment();
        Bundle args = new Bundle();
        args.putString("source1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing "source1" key makes getString return null here.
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

        // Load-more is disabled, so each request replaces the whole list.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initLayoutManager() {
        // The grid has three columns per row.
        mRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
    }

    @Override
    protected RecyclerBuilder getRecyclerBuilder() {
        return new RecyclerBuilder() {
            @Override
            public int setDividerHeight() {
                return DensityUtil.dip2px(getContext(), 0f);
            }


            @Override
            public String setUrl() {
                // "redPacks" uses the amount list. Any other category, such as "0", uses the part
                // list.
                if (category.equals("redPacks")) {
                    return "/shopPrize/amountlist";
                } else {
                    return "/shopPrize/partlist";
                }
            }

            @Override
            public HashMap<String, String> setMap() {
                HashMap<String, String> map = new HashMap<>();
                // The red-packet endpoint gets no parameters. Other categories send category.
                if (!category.equals("redPacks"))
                    map.put("category", category);
                return map;
            }

            @Override
            public BaseQuickAdapter setAdapter() {
                // The adapter is kept in a field as well as returned, because onMessageEvent
                // reaches it later.
                centerAdapter = new ShopCenterAdapter(getContextActivity(), category);
                return centerAdapter;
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
    protected void Success(List<ShopItemBean> data, int currentScrollState) {
        // Responses that arrive after the fragment is removed are ignored.
        if (!isAdded()) return;
        // The response is the list itself, with no page wrapper.
        onResponseSuccess(data, "暂无商品~");
    }

    @Override
    protected SimpleCallBack initSimpleCallBack() {
        // Routes failure to onResponseFail, data to Success and completion to onResponseOver.
        return new SimpleCallBack<List<ShopItemBean>>() {
            @Override
            public void onError(ApiException e) {
                onResponseFail(e);
            }

            @Override
            public void onSuccess(List<ShopItemBean> data) {
                Success(data, currentScrollState);
            }

            @Override
            public void onCompleted() {
                onResponseOver();
            }
        };
    }

    /**
     * This is set only when getRecyclerBuilder runs, and onMessageEvent uses it.
     */
    ShopCenterAdapter centerAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageValueEvenbus messageValueEvenbus) {
        if (messageValueEvenbus.message.equals("buyRed") && category.equals("redPacks")) {
            // Opens the buy dialog for the first item in the list, and only on the red-packet tab.
            centerAdapter.showBuyDialog(centerAdapter.getItem(0));
        }
    }
}
