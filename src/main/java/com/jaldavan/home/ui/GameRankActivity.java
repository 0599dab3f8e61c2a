/*
 * Shows a ranking list for one room and a bottom bar with the current user's own rank. onCreate
 * reads roomId from the intent before initView, because initFragment passes roomId to
 * GameRankFragment. The bottom bar is filled only when a RankUserBean event reaches
 * onEventMainThread on the main thread, which requires the activity to be registered with
 * EventBus. Until then, the bar's state comes from the layout.
 */
package com.jaldavan.home.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.adapter.ScreenAutoAdapter;
import com.jaldavan.home.R;
import com.jaldavan.home.databinding.GameActivityRankViewBinding;
import com.jaldavan.home.fragment.GameRankFragment;
import com.jaldavan.main.bean.RankUserBean;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 赛事相关自定页面
 */
public class GameRankActivity extends MvvmBaseActivity<GameActivityRankViewBinding, IMvvmBaseViewModel> {

    /**
     * Holds the "roomId" intent extra; it is null if the launching intent did not carry one.
     */
    public String roomId;

    @Override
    protected int getLayoutId() {
        return R.layout.game_activity_rank_view;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ScreenAutoAdapter.match(this, 375f);
        super.onCreate(savedInstanceState);
        // Must come before initView, since initFragment reads this field when it creates the
        // fragment.
        roomId = getIntent().getStringExtra("roomId");
        initStatusBar();
        initView();
    }

    private void initView() {
        // The header is set up before the fragment is added, so the title bar is ready when the
        // list appears.
        initHeadView();
        initCollectFragment();
    }

    void initCollectFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        /**
         初始化collectFragment
         */
        Fragment parentFragment = initFragment();
        beginTransaction.add(com.jaldavan.common.R.id.content, parentFragment);
        beginTransaction.commitAllowingStateLoss();
    }

    protected Fragment initFragment() {
        return GameRankFragment.newInstance(roomId);
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void timeReceiver() {

    }

    protected void initHeadView() {
        // Gives the shared head view this activity as its context, plus the title text, then sets
        // a white header with no divider line.
        binding.lyHeadView.initHeadData(this, "排行榜");
        binding.lyHeadView.setHeadColor(R.color.white);
        binding.lyHeadView.showLine(false);
    }

    protected void initStatusBar() {
        // Unlike the match screen, the status bar keeps its space through fitsSystemWindows and
        // picks icon colour automatically.
        ImmersionBar.with(this)
                .statusBarColor(com.jaldavan.main.R.color.main_base_bg_color2)
                .navigationBarColor(com.jaldavan.main.R.color.main_base_bg_color2)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true).
                        init();
    }

    /**
     * EventBus delivers RankUserBean posts here on the main thread, so the view updates in
     * initMineUser need no thread switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RankUserBean RankUserBean) {
        initMineUser(RankUserBean);
    }

    void initMineUser(RankUserBean rankUserBean) {
        // A null bean or an empty userId hides the bar with INVISIBLE, which keeps its space in
        // the layout, and skips every field update.
        if (rankUserBean==null || TextUtils.isEmpty(rankUserBean.userId)){
            binding.llBottom.setVisibility(View.INVISIBLE);
            return;
        }
        binding.llBottom.setVisibility(View.VISIBLE);
        binding.tvRankName.setText(rankUserBean.nikeName);
        // The label and the value go on two lines; for example, seq 3 is shown as the label, a
        // newline, then 3.
        binding.tvRankNum.setText("排名\n"+rankUserBean.seq);
        binding.tvRankScore.setText("积分\n"+rankUserBean.score);
        CommonBindingAdapters.loadImage(binding.ivRankHead,rankUserBean.headPhoto);
    }
}
