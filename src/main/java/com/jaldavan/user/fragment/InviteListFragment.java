/*
 * Shows the invite records from "/userInvite/inviteList" on top of the shared recycler fragment
 * base, adding nothing to the base setup besides the builder. The base sends the request, and the
 * callback passes the parsed InviteListBean to Success. Success hands only its beanList field to
 * onResponseSuccess along with the empty-list text. Unlike the ranking and feedback screens,
 * initData leaves pull-up loading as the base configures it.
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
import com.jaldavan.user.adapter.InviteItemAdapter;
import com.jaldavan.user.bean.InviteListBean;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;

public class InviteListFragment extends BaseRecyclerFragment<InviteListBean> {

    /**
     * Takes no parameters, so every instance requests the same list.
     */
    public static InviteListFragment newInstance() {
        InviteListFragment fragment = new InviteListFragment();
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
        // No screen setup beyond the base: background, load-more and header are left as the base
        // sets them.
        if (!isAdded()) {
            return;
        }

    }



    @Override
    protected RecyclerBuilder getRecyclerBuilder() {
        return new RecyclerBuilder() {
            @Override
            public int setDividerHeight() {
                return DensityUtil.dip2px(InviteListFragment.this.getContext(), 0);
            }

            @Override
            public HashMap<String, String> setMap() {
                // No extra query parameters are sent with the list request.
                HashMap<String, String> map = new HashMap<>();
                return map;
            }

            @Override
            public BaseQuickAdapter setAdapter() {
                // Each row of beanList is shown by InviteItemAdapter.
                return new InviteItemAdapter();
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
                // Relative path of the invite list request.
                return "/userInvite/inviteList";
            }
        }.builder();
    }

    @Override
    protected void Success(InviteListBean result, int currentScrollState) {
        if (!isAdded()) {
            return;
        }

        // Only beanList is shown; any other fields of InviteListBean are not used here. The second
        // argument is the text paired with an empty list.
        onResponseSuccess(result.beanList, "快去邀请好友吧~");
    }


    @Override
    protected SimpleCallBack initSimpleCallBack() {
        // The callback's type matches the fragment's generic type, so onSuccess hands the parsed
        // bean straight to Success; errors and completion go to the base hooks.
        return new SimpleCallBack<InviteListBean>() {
            @Override
            public void onError(ApiException e) {
                onResponseFail(e);
            }

            @Override
            public void onSuccess(InviteListBean data) {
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
