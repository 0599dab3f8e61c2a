/*
 * Shows a gold-coin ranking fetched from "/userAccount/api/accountGoldRank", built on the shared
 * recycler fragment base. Each time the fragment resumes, onResume sets isResume and calls
 * loading, which resets to page 1 and calls getList. The callback from initSimpleCallBack routes
 * the parsed bean into Success. Success moves the first three ranked users into topList for the
 * header grid, fills the bottom bar with the current user's own row, then passes only the
 * remaining rows to the base list. initRankuser and initTopData write into views made by
 * initBottomView and initHeadView, so those must exist before a response arrives.
 */
package com.jaldavan.user.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.azhon.appupdate.utils.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.base.BaseRecyclerFragment;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.smartrefresh.RecyclerBuilder;
import com.jaldavan.common.utils.DensityUtils;
import com.jaldavan.common.utils.RecyclerUtil;
import com.jaldavan.common.utils.Tools;
import com.jaldavan.main.bean.RankUserBean;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.main.utils.UtilUI;
import com.jaldavan.user.R;
import com.jaldavan.user.adapter.EsportRankAdapter;
import com.jaldavan.user.adapter.RankTopItemAdapter;
import com.jaldavan.user.bean.EsportRankBean;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EsportRankFragment extends BaseRecyclerFragment<EsportRankBean> {

    /**
     * Gate for loading: requests are skipped until onResume has run at least once, and nothing in
     * this class sets it back to false.
     */
    boolean isResume;
    //排名
    TextView tvNum;
    //昵称
    TextView tvName;
    //用户ID
    TextView tvUserId;
    //分数
    TextView tvScore;
    //头像
    ImageView ivHeader;
    TextView tvTitle;
    //top内容布局
    RecyclerView recyclerViewTop;

    /**
     * Adapter for the three-cell podium grid in the list header, created in initHeadView when
     * setAdapter builds the main adapter.
     */
    RankTopItemAdapter rankTopAdapter;

    //top层数据
    List<BaseCustomViewModel> topList = new ArrayList<>();


    public static EsportRankFragment newInstance() {
        EsportRankFragment fragment = new EsportRankFragment();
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
    public void onResume() {
        super.onResume();
        if (!isAdded()) {
            return;
        }
        isResume = true;
        // Calling loading on every resume refreshes the ranking whenever the screen comes back to
        // the foreground, not only on first show.
        loading();
    }


    @Override
    public void loading() {
        // Leaves quietly if not yet resumed, if the base has no empty view yet, or if the host
        // activity is gone, so no request is sent for a screen that cannot show it.
        if (!isResume) return;
        if (mEmptyView == null) {
            return;
        }

        if (Tools.isDestroyed(getActivity())) {
            return;
        }
        clearMoreInfo();
        // Always restarts at page 1; with load-more disabled in initData, the whole ranking comes
        // in one page.
        currentPage = 1;
        // The loading indicator is shown only when the list has no rows yet, so a refresh over
        // existing rows keeps them on screen.
        if (listLiveInfo == null || listLiveInfo.size() == 0) {
            mEmptyView.showLoading("正在获取数据");
        }
        getList(currentPage);
    }


    @Override
    protected void initData() {
        if (!isAdded()) {
            return;
        }

        refreshLayout.setEnableLoadMore(false);//禁止上拉加载
        setRlMainLayoutBg(R.color.main_color_1C2734);


        // The bottom bar is built here, before any response, because initRankuser writes into its
        // text and image views.
        initBottomView();
        initTitleHeadView();
    }

    private void initTitleHeadView() {
        headLayout.showLine(false);
        headLayout.setVisibility(View.VISIBLE);
        headLayout.setHeadColor(R.color.main_242F3D);
        headLayout.setTvTileColor(R.color.white);
        headLayout.setLeftImg(R.mipmap.head_back);
        headLayout.initHeadData(getContextActivity(), "富豪排行榜");

        // The header's layout params are cast to RelativeLayout params, so the header must sit in
        // a RelativeLayout; the 25 dp top margin moves it down.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) headLayout.getLayoutParams();
        params.setMargins(0, DensityUtils.dip2px(getContext(), 25), 0, 0);
    }


    @Override
    protected RecyclerBuilder getRecyclerBuilder() {
        return new RecyclerBuilder() {
            @Override
            public int setDividerHeight() {
                return DensityUtil.dip2px(EsportRankFragment.this.getContext(), 0);
            }

            @Override
            public HashMap<String, String> setMap() {
                HashMap<String, String> map = new HashMap<>();
                return map;
            }

            @Override
            public BaseQuickAdapter setAdapter() {
                EsportRankAdapter adapter = new EsportRankAdapter();
                // Building the adapter also inflates the podium header, so rankTopAdapter exists
                // from this point on.
                adapter.addHeaderView(initHeadView());
                return adapter;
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
                return "/userAccount/api/accountGoldRank";
            }
        }.builder();
    }

    @Override
    protected void Success(EsportRankBean esportRankBean, int currentScrollState) {
        if (!isAdded()) {
            return;
        }

        // Order matters: changeRankList removes the top entries from esportRankBean.rank, so
        // onResponseSuccess below only receives ranks from fourth place down.
        changeRankList(esportRankBean);

        initRankuser(esportRankBean.user);
        initTopData(topList, esportRankBean.remark);
        onResponseSuccess(esportRankBean.rank, "排行榜还没有数据哦~");
    }


    /**
     * Fills topList in podium order: second place, then first, then third. Example: rank
     * [A,B,C,D,E] gives topList [B,A,C] and rank [D,E]. With fewer than three entries, missing
     * slots get placeholder users whose only field set is the nickname, and rank is emptied.
     */
    void changeRankList(EsportRankBean esportRankBean) {
        // Cleared first so repeated refreshes do not pile up old podium entries.
        this.topList.clear();

        int redCount = esportRankBean.rank.size();
        if (redCount < 3) { //排行小于3时填充默认空布局
            RankUserBean fristUserBean = new RankUserBean();
            fristUserBean.nikeName = "虚位以待";
            RankUserBean secondUserBean = new RankUserBean();
            secondUserBean.nikeName = "虚位以待";
            RankUserBean thirdUserBean = new RankUserBean();
            thirdUserBean.nikeName = "虚位以待";
            // With 2 entries [A,B] the left cell gets B; with 0 or 1 entry it gets a placeholder.
            topList.add(redCount >= 2 ? esportRankBean.rank.get(1) : fristUserBean);
            // Any non-empty rank puts the leader in the middle cell. The third cell below is
            // always a placeholder in this branch.
            topList.add(redCount != 0 ? esportRankBean.rank.get(0) : secondUserBean);
            topList.add(thirdUserBean);
            esportRankBean.rank.clear();
        } else {
            topList.add(esportRankBean.rank.get(1));
            topList.add(esportRankBean.rank.get(0));
            topList.add(esportRankBean.rank.get(2));
            // subList returns a view backed by the original list, so rank now exposes only index 3
            // onward.
            esportRankBean.rank = esportRankBean.rank.subList(3, esportRankBean.rank.size());
        }

    }


    @Override
    protected SimpleCallBack initSimpleCallBack() {
        // Maps network results onto the base hooks: errors go to onResponseFail, data goes to
        // Success with the current scroll state, and completion goes to onResponseOver.
        return new SimpleCallBack<EsportRankBean>() {
            @Override
            public void onError(ApiException e) {
                onResponseFail(e);
            }

            @Override
            public void onSuccess(EsportRankBean data) {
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

    public View initHeadView() {
        // Inflating with a null parent means the root's XML layout params are not applied until
        // the adapter attaches the view as a header.
        View topView = LayoutInflater.from(getContext()).inflate(R.layout.user_esport_rank_top_view, null);

        recyclerViewTop = topView.findViewById(R.id.recylerview_top);
        rankTopAdapter = new RankTopItemAdapter();
        // The final 3 matches the three entries that changeRankList always puts in topList.
        RecyclerUtil.bindGrid(recyclerViewTop, 0, false, rankTopAdapter, 3);
        return topView;
    }


    void initBottomView() {
        View bottomView = LayoutInflater.from(getContext()).inflate(R.layout.user_rank_bottom_view, null);
        setBottomContentView(bottomView);

        tvNum = bottomView.findViewById(R.id.tv_num);
        tvName = bottomView.findViewById(R.id.tv_liaison_name);
        tvUserId = bottomView.findViewById(R.id.tv_liaison_content);
        tvScore = bottomView.findViewById(R.id.tv_score);
        ivHeader = bottomView.findViewById(R.id.user_iv_photo);
        tvTitle = bottomView.findViewById(R.id.tv_title);
        // Without a stored login token the bottom bar is hidden. Success still fills its views
        // from the response.
        if (TextUtils.isEmpty(LoginUtils.getToken())) {
            mBottomLayout.setVisibility(View.GONE);
        }
    }

    void initRankuser(RankUserBean data) {
        // rowNum arrives as a string. "0" is shown as the not-ranked label, and any other value is
        // shown as it is.
        if (data.rowNum.equals("0")) {
            tvNum.setText("未入榜");
        } else {
            tvNum.setText(data.rowNum);
        }
        tvName.setText(data.nikeName);
        tvUserId.setText(data.userId);
        // goldNum is turned into a string by concatenation, then shown through UtilUI.formatGold.
        String score = "" + data.goldNum;
        tvScore.setText(UtilUI.formatGold(score));
        CommonBindingAdapters.loadImage(ivHeader, data.headPhoto);
    }


    void initTopData(List<BaseCustomViewModel> data, String prizeNum) {

        // The adapter is handed the topList field itself, which changeRankList has just refilled
        // with exactly three entries.
        rankTopAdapter.setNewData(data);
        rankTopAdapter.notifyDataSetChanged();
    }


}
