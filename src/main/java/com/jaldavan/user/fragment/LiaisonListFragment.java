/*
 * Shows either the follow list or the fans list of one user, using the paging, loading and
 * empty-state handling of BaseRecyclerFragment. newInstance stores the user id and the mode in the
 * arguments, and onCreate reads them back into fields used by the recycler builder. The builder
 * picks the endpoint from the mode and sends the user id as the only request parameter. Each
 * resume calls loading(); the callback passes a success to Success, which filters the items and
 * gives the base class an empty-state text that matches the mode.
 */
package com.jaldavan.user.fragment;

import android.content.Context;
import android.os.Bundle;

import com.azhon.appupdate.utils.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaldavan.common.base.BaseRecyclerFragment;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.common.smartrefresh.RecyclerBuilder;
import com.jaldavan.main.bean.LiaisonBean;
import com.jaldavan.user.R;
import com.jaldavan.user.adapter.LiaisonItemAdapter;
import com.jaldavan.user.bean.LiaisonListBean;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LiaisonListFragment extends BaseRecyclerFragment<LiaisonListBean> {

    /**
     * Starts empty and is replaced in onCreate by the "source1" argument.
     */
    String userId = "";
    boolean isFollow;

    /**
     * source is the user whose list is loaded; isFollow true selects the follow list, false the
     * fans list.
     */
    public static LiaisonListFragment newInstance(String source, boolean isFollow) {
        LiaisonListFragment fragment = new LiaisonListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("source1", source);
        bundle.putBoolean("isFollow", isFollow);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userId = getArguments().getString("source1");
            isFollow = getArguments().getBoolean("isFollow");

        }
    }


    @Override
    protected void onFragmentFirstVisible() {
        if (!isAdded()) {
            return;
        }
    }

    @Override
    protected void onFragmentResume() {
        // Reloads the list each time the fragment resumes.
        if (!isAdded()) {
            return;
        }
        loading();
    }

    @Override
    protected void initData() {
        if (!isAdded()) {
            return;
        }
        // Turns off pull-to-refresh on the base class's refresh layout.
        refreshLayout.setEnableRefresh(false);
    }


    @Override
    protected RecyclerBuilder getRecyclerBuilder() {
        return new RecyclerBuilder() {
            @Override
            public int setDividerHeight() {
                // A divider height of 0 dp converts to 0 px.
                return DensityUtil.dip2px(getContext(), 0);
            }

            @Override
            public String setUrl() {
                return isFollow ? "/videoUser/api/myFollowList" : "/videoUser/api/myFansList";
            }

            @Override
            public HashMap<String, String> setMap() {
                HashMap<String, String> map = new HashMap<>();
                // The only request parameter; the adapter also receives this id.
                map.put("userId", userId);
                return map;
            }

            @Override
            public BaseQuickAdapter setAdapter() {
                return new LiaisonItemAdapter(userId);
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

        }.builder();
    }


    /**
     * Copies the response's items into a raw list, skipping null entries, before handing them to
     * the base class. For example, three items with one null leave two rows.
     */
    @Override
    protected void Success(LiaisonListBean bean, int currentScrollState) {
        if (!isAdded()) {
            return;
        }
        List beanList = new ArrayList<>();
        for (LiaisonBean item : bean.beanList) {
            if (item != null) {
                beanList.add(item);
            }
        }
        // The empty-state text follows the mode: one string for follows and another for fans.
        onResponseSuccess(beanList, isFollow ? "还没有关注别人~" : "还没有粉丝哦~");
    }

    @Override
    protected SimpleCallBack initSimpleCallBack() {
        // Maps the request outcome onto the base class: an error goes to onResponseFail, a success
        // to Success with the current scroll state, and completion to onResponseOver.
        return new SimpleCallBack<LiaisonListBean>() {

            @Override
            public void onError(ApiException e) {
                onResponseFail(e);
            }

            @Override
            public void onSuccess(LiaisonListBean data) {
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
