/*
 * Shows the games of one type in a three-column grid. newInstance stores the type code in the
 * arguments, onCreate reads it back, and setMap sends it as the gameType request parameter.
 * Request, paging and empty-state handling come from BaseRecyclerFragment through the
 * RecyclerBuilder. The SimpleCallBack routes the response into Success, which hands the list on to
 * onResponseSuccess.
 */
package com.jaldavan.home.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.azhon.appupdate.utils.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaldavan.common.base.BaseRecyclerFragment;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.common.smartrefresh.RecyclerBuilder;
import com.jaldavan.home.R;
import com.jaldavan.home.adapter.GameItemAdapter;
import com.jaldavan.home.bean.GameListBean;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;

/**
 * One tab of the game centre: the games of one game type, in a three-column grid. The host's
 * pull-to-refresh reloads it through loading().
 */
public class GameListFragment extends BaseRecyclerFragment<GameListBean> {
    /**
     * Stays null when the fragment has no arguments, and is then sent as a null gameType.
     */
    private String code;

    public static GameListFragment newInstance(String code) {
        GameListFragment fragment = new GameListFragment();
        Bundle args = new Bundle();
        // Kept in the arguments rather than only in the field, so onCreate can read it back under
        // the same "code" key.
        args.putString("code", code);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            code = getArguments().getString("code");
        }
    }

    @Override
    protected void initData() {
        if (!isAdded()) {
            return;
        }
        // Turns off pull-down refresh on this fragment's own refreshLayout. The isAdded check
        // above skips this once the fragment is detached.
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    protected void initLayoutManager() {
        // Span count 3 gives three items per row.
        mRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
    }

    @Override
    protected RecyclerBuilder getRecyclerBuilder() {
        RecyclerBuilder builder = new RecyclerBuilder() {
            @Override
            public int setDividerHeight() {
                // A 0 dp gap converts to 0 px, so rows have no divider space.
                return DensityUtil.dip2px(getContext(), 0);
            }

            @Override
            public HashMap<String, String> setMap() {
                HashMap<String, String> map = new HashMap<>();
                map.put("gameType", code);
                return map;
            }

            @Override
            public String setUrl() {
                return "/gameList/recommendList";
            }

            @Override
            public BaseQuickAdapter setAdapter() {
                // The second argument, 0, is passed to GameItemAdapter unchanged.
                return new GameItemAdapter(getActivity(), 0);
            }

            @Override
            public int setNullBg() {
                return R.drawable.empty_studyrecord_icon;
            }

            @Override
            protected boolean setFirstSpace() {
                return false;
            }

            @Override
            public boolean setFixedSize() {
                return false;
            }
        };
        return builder.builder();
    }

    @Override
    protected void Success(GameListBean response, int type) {
        if (!isAdded()) {
            return;
        }
        // Runs from a network callback, so the isAdded check stops work on a detached fragment.
        // The type argument is ignored. The string is the message shown when beanList is empty.
        onResponseSuccess(response.beanList, "暂无游戏哦~");
    }

    @Override
    protected SimpleCallBack initSimpleCallBack() {
        return new SimpleCallBack<GameListBean>() {
            @Override
            public void onError(ApiException e) {
                onResponseFail(e);
            }

            @Override
            public void onSuccess(GameListBean response) {
                // Passes the current scroll state as the type. Success ignores it.
                Success(response, currentScrollState);
            }

            @Override
            public void onCompleted() {
                // Called after the request finishes, so the base class can end its loading state.
                onResponseOver();
            }
        };
    }
}
