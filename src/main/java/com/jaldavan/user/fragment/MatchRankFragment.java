/*
 * Shows a paged score ranking with a header holding the user's own rank row, a three-column top
 * grid and a rules link. ARouter injects the arguments in onActivityCreated, before any request
 * reads them. Each onResume sets isResume and calls loading, which resets to page 1 and calls
 * getList. The RecyclerBuilder picks the URL by match_type and sends planId, gameId and userId,
 * and the callback routes each response to Success. Success fills the user row, posts the user
 * rank on EventBus and hands the page list to onResponseSuccess. Login, logout and user-info
 * events run loading again.
 */
package com.jaldavan.user.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.azhon.appupdate.utils.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.base.BaseRecyclerFragment;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.router.RouterFragmentPath;
import com.jaldavan.common.smartrefresh.RecyclerBuilder;
import com.jaldavan.common.utils.DensityUtils;
import com.jaldavan.common.utils.RecyclerUtil;
import com.jaldavan.common.utils.Tools;
import com.jaldavan.main.bean.DeviceResultBean;
import com.jaldavan.main.bean.RankUserBean;
import com.jaldavan.main.bean.ScoreRankBean;
import com.jaldavan.main.bean.UserDataViewModel;
import com.jaldavan.main.utils.DialogUtils;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.user.R;
import com.jaldavan.user.adapter.RankTopItemAdapter;
import com.jaldavan.user.adapter.ScoreRankAdapter;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 排名
 * <p>
 * match_type：0 表示大厅 1 表示赛事
 */
@Route(path = RouterFragmentPath.User.PAGER_GAME_RANK)
public class MatchRankFragment extends BaseRecyclerFragment<ScoreRankBean> {
    /**
     * gameId, planId and match_type are filled from the argument keys "gameId", "planId" and
     * "match_type" by the ARouter injector; newInstance writes "gameId" and "planId".
     */
    String gameId;
    String planId;
    int match_type;

    /**
     * 判断页面是否处于展示状态
     */
    boolean isResume;
    /**
     * Holds the userId sent with the last request, written in setMap. onLogout compares it with
     * the stored login to decide whether to reload. It stays "" until the first request.
     */
    String userId = "";

    public MatchRankFragment() {
    }

    /**
     * Only "gameId" and "planId" are written, so match_type reads 0 and the hall list is used.
     */
    public static MatchRankFragment newInstance(String param1, String param2) {
        MatchRankFragment fragment = new MatchRankFragment();
        Bundle args = new Bundle();
        args.putString("gameId", param1);
        args.putString("planId", param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Injection comes before the super call, so the three argument fields are already set for
        // any work the base class starts there.
        ARouter.getInstance().inject(this);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void onFragmentFirstVisible() {
        if (!isAdded()) return;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isAdded()) return;
        isResume = true;
        loading();
    }

    @Override
    public void loading() {
        // Requests wait until the first onResume, because isResume starts false.
        if (!isResume) return;
        // mEmptyView and a live activity are both required, so a call after the activity is
        // destroyed does nothing.
        if (mEmptyView != null && !Tools.isDestroyed(getActivity())) {
            clearMoreInfo();
            currentPage = 1;
            // The loading placeholder shows only when no rows are listed, so a refresh over
            // existing data keeps the rows visible.
            if (listLiveInfo == null || listLiveInfo.size() == 0) {
                mEmptyView.showLoading("正在获取数据");
            }
            getList(currentPage);
        }
    }


    @Override
    protected void initData() {
        if (!isAdded()) return;
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.white));
        // The cast requires refreshLayout's parent to be a RelativeLayout. The list is inset 12dp
        // on the left and right.
        RelativeLayout.LayoutParams rls = (RelativeLayout.LayoutParams) refreshLayout.getLayoutParams();
        int left = DensityUtils.dip2px(getContext(), 12f);
        rls.setMargins(left, 0, left, 0);
        // The header views are built here, before any response, because initRankuser writes into
        // rlUser and its text views.
        initTopView();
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
                // 1 selects the event ranking endpoint, and any other value, including the default
                // 0, selects the hall score list.
                if (match_type == 1) {
                    return "/gameList/selectRankList";
                } else {
                    return "/gameHall/api/scoreList";
                }

            }

            @Override
            public HashMap<String, String> setMap() {
                // userId is "" when logged out, and that value is also saved on the field for the
                // later comparison in onLogout.
                userId = getUserId();
                HashMap<String, String> map = new HashMap<>();
                map.put("planId", planId);
                map.put("gameId", gameId);
                map.put("userId", userId);
                return map;
            }

            @Override
            public BaseQuickAdapter setAdapter() {
                return new ScoreRankAdapter();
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
    protected void Success(ScoreRankBean rankBean, int currentScrollState) {
        if (!isAdded()) return;
        // A null response clears to the empty state with the "no data yet" message and leaves the
        // user row unchanged.
        if (rankBean == null) {
            onResponseSuccess(null, "排行榜还没有数据哦~");
            return;
        }
        // The user's own rank fills the row of the top view and also goes out on EventBus.
        initRankuser(rankBean.userRank);
        if (rankBean.userRank != null) {
            EventBus.getDefault().post(rankBean.userRank);
        }
        // A non-null bean must carry a non-null pageBean, because its beanList is read directly.
        onResponseSuccess(rankBean.pageBean.beanList, "排行榜还没有数据哦~");

    }

    /**
     * Returns "" unless the user is logged in and local user data exists.
     */
    String getUserId() {
        String userId = "";
        UserDataViewModel viewModel = LoginUtils.getUserLocalData();
        if (LoginUtils.isLogin() && viewModel != null) {
            userId = viewModel.userId;
        }
        return userId;
    }

    /**
     * 处理好top排行的榜数据
     *
     * @param rankBean
     */
    void changeRankList(ScoreRankBean rankBean) {
        // The three top slots are filled in the order index 1, index 0, index 2. For example, with
        // five items topList becomes [item1, item0, item2] and beanList keeps items 3 and 4.
        topList.clear();
        int size = rankBean.pageBean.beanList.size();
        // With fewer than three items, missing slots get placeholder users. For example, size 1
        // gives [placeholder, item0, placeholder], and beanList is emptied.
        if (size < 3) {

            RankUserBean userBean1 = new RankUserBean();
            userBean1.nikeName = "虚位以待";
            RankUserBean userBean2 = new RankUserBean();
            userBean2.nikeName = "虚位以待";
            RankUserBean userBean3 = new RankUserBean();
            userBean3.nikeName = "虚位以待";
            topList.add(size >= 2 ? rankBean.pageBean.beanList.get(1) : userBean1);
            topList.add(size != 0 ? rankBean.pageBean.beanList.get(0) : userBean2);
            // The third slot is always a placeholder here, because a list this short has no third
            // item.
            topList.add(userBean3);
            rankBean.pageBean.beanList.clear();
        } else {
            topList.add(rankBean.pageBean.beanList.get(1));
            topList.add(rankBean.pageBean.beanList.get(0));
            topList.add(rankBean.pageBean.beanList.get(2));
            // subList returns a view of the old list, so beanList now shares storage with it.
            rankBean.pageBean.beanList = rankBean.pageBean.beanList.subList(3, rankBean.pageBean.beanList.size());
        }
    }

    @Override
    protected SimpleCallBack initSimpleCallBack() {
        // Routes failure to onResponseFail, data to Success and completion to onResponseOver.
        // currentScrollState comes from the base class.
        return new SimpleCallBack<ScoreRankBean>() {
            @Override
            public void onError(ApiException e) {
                onResponseFail(e);
            }

            @Override
            public void onSuccess(ScoreRankBean rankBean) {
                Success(rankBean, currentScrollState);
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

    public View initHeadView() {
        // Inflating with a null root drops the layout params of the layout's root element.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.user_item_score_rank, null);
        return view;
    }

    TextView tvNum;
    TextView tvName;
    TextView tvUserId;
    TextView tvScore;
    ImageView ivHeader;
    RelativeLayout rlUser;
    TextView tvGameRule;
    RecyclerView recyclerViewTop;
    TextView tvTitle;
    List<BaseCustomViewModel> topList = new ArrayList<>();
    RankTopItemAdapter rankTopAdapter;

    void initTopView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.user_rank_top_view, null);
        // The header view is registered with the base class before its children are looked up.
        setTopContentView(view);
        tvNum = view.findViewById(R.id.tv_num);
        tvName = view.findViewById(R.id.tv_liaison_name);
        tvUserId = view.findViewById(R.id.tv_liaison_content);
        tvScore = view.findViewById(R.id.tv_score);
        ivHeader = view.findViewById(R.id.user_iv_photo);
        rlUser = view.findViewById(R.id.rl_user_rank);
        tvTitle = view.findViewById(R.id.tv_title);
        tvGameRule = view.findViewById(R.id.tv_rank_gule);
        recyclerViewTop = view.findViewById(R.id.recylerview_top);
        rankTopAdapter = new RankTopItemAdapter();
        // The top entries are shown in a three-column grid fed by rankTopAdapter.
        RecyclerUtil.bindGrid(recyclerViewTop, 0, false, rankTopAdapter, 3);
        tvGameRule.setOnClickListener(v -> {
            // Repeated quick taps are ignored, so only one rules dialog opens.
            if (DoubleClickUtils.isDoubleClick())
                return;
            DeviceResultBean resultBean = LoginUtils.getDeviceResultData();
            // match_type 0 shows the hall rules, and any other value shows the event rules.
            DialogUtils.showRankDialog(getContext(), "冲榜规则", match_type==0?resultBean.gameHallRule:resultBean.gameSportRule, false);
        });
    }

    /**
     * 初始化用户信息
     *
     * @param userBean
     */
    void initRankuser(RankUserBean userBean) {
        if (userBean == null) {
            rlUser.setVisibility(View.GONE);
            return;
        }
        rlUser.setVisibility(View.VISIBLE);
        tvNum.setText(userBean.rownum);
        tvName.setText(userBean.nikeName);
        tvUserId.setText(userBean.userId);
        tvScore.setText(userBean.score);
        CommonBindingAdapters.loadImage(ivHeader, userBean.headPhoto);
    }

    /**
     * 初始化排行榜
     *
     * @param list
     */
    void initTopData(List<BaseCustomViewModel> list, String title) {
        // The title is set and the adapter's data is replaced with list.
        tvTitle.setText(title);
        rankTopAdapter.setNewData(list);
        rankTopAdapter.notifyDataSetChanged();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLogout(MessageValueEvenbus messageValueEvenbus) {
        // Both login and logout reload, because the userId sent with requests changes with the
        // login state.
        if (messageValueEvenbus.message.equals("logout") || messageValueEvenbus.message.equals("login")) {
            loading();
        } else if (messageValueEvenbus.message.equals("updateUserInfo")) {
            // updateUserInfo reloads only when the stored id differs from the one last sent. For
            // example, a request sent with "" followed by an update for a logged-in user triggers
            // a reload. This comparison requires local user data to be present.
            if (!userId.equals(LoginUtils.getUserLocalData().userId)) {
                loading();
            }
        }
    }
}
