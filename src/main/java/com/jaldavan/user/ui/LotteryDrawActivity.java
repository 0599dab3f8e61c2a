/*
 * Hosts the lottery-draw page inside an activity with no view model. onCreate sets the screen
 * scaling, then the status bar, then adds the LotteryDrawFragment to the content container in one
 * transaction.
 */
package com.jaldavan.user.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.adapter.ScreenAutoAdapter;
import com.jaldavan.common.router.RouterActivityPath;
import com.jaldavan.user.R;
import com.jaldavan.user.databinding.UserActivityInviteBinding;
import com.jaldavan.user.fragment.LotteryDrawFragment;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 类描述:抽奖
 */
@Route(path = RouterActivityPath.User.PAGER_USER_LOTTER_DRAW)
public class LotteryDrawActivity extends MvvmBaseActivity<UserActivityInviteBinding, IMvvmBaseViewModel> {

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_invite;
    }

    @Override
    public void timeReceiver() {

    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the 375 design width applies when the layout is
        // inflated.
        ScreenAutoAdapter.match(this, 375);
        super.onCreate(savedInstanceState);
        initStatusBar();
        initCollectFragment();
    }


    /**
     * Runs after super.onCreate because titleBar needs the top_view that the inflated layout
     * provides.
     */
    protected void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .autoDarkModeEnable(true)
                .titleBar(findViewById(com.jaldavan.main.R.id.top_view))
                .navigationBarColor(com.jaldavan.main.R.color.main_base_bg_color2)
                .init();

    }


    /**
     * 添加内容Fragment
     */
    void initCollectFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment fragment = initFragment();
        // Adds to the content container instead of replacing, so each call adds one more fragment.
        transaction.add(com.jaldavan.common.R.id.content, fragment);
        // If the activity's state has already been saved, the transaction does not throw, but the
        // change can be lost.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Protected so a subclass can host a different fragment in the same container.
     */
    protected Fragment initFragment() {
        return LotteryDrawFragment.newInstance();
    }

}
