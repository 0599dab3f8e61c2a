/*
 * Hosts a GameMatchFragment inside a routed activity that has no view model and no binding
 * variable. onCreate runs the screen adapter, the base class setup, the status-bar styling and the
 * fragment transaction, in that order. The fragment is placed into the view with the common
 * content id, and the top view is used only to pad the status bar.
 */
package com.jaldavan.home.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.adapter.ScreenAutoAdapter;
import com.jaldavan.common.router.RouterActivityPath;
import com.jaldavan.home.R;
import com.jaldavan.home.databinding.EsportActivityGameMatchBinding;
import com.jaldavan.home.fragment.GameMatchFragment;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 赛事相关列表
 */
@Route(path = RouterActivityPath.Game.PAGER_GAME_MATCH)
public class GameMatchActivity extends MvvmBaseActivity<EsportActivityGameMatchBinding, IMvvmBaseViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.esport_activity_game_match;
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
        // Runs before super.onCreate, so the adapter is applied before the base class does any of
        // its own setup.
        ScreenAutoAdapter.match(this, 375f);
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because initStatusBar looks up the top view with findViewById,
        // which can only find it once a content view exists.
        initStatusBar();
        initCollectFragment();
    }

    /**
     * Uses dark status-bar icons, lets the top view absorb the status-bar height through titleBar,
     * and hides the navigation bar while still setting its colour.
     */
    protected void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true).titleBar(findViewById(com.jaldavan.main.R.id.top_view))
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR) //隐藏导航栏
                .navigationBarColor(com.jaldavan.main.R.color.main_base_bg_color2)
                .init();
    }

    void initCollectFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        /**
         初始化collectFragment
         */
        Fragment parentFragment = initFragment();
        beginTransaction.add(com.jaldavan.common.R.id.content, parentFragment);
        // commitAllowingStateLoss does not throw if the activity state is already saved; in that
        // case the add may be lost on restore.
        beginTransaction.commitAllowingStateLoss();
    }

    protected Fragment initFragment() {
        // Subclasses can override this hook to put a different fragment into the same container.
        return GameMatchFragment.newInstance();
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void timeReceiver() {

    }
}
