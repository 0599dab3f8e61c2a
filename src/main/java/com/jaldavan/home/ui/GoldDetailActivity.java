/*
 * Shows a GoldDetailFragment for the routed "type" value, reusing the match screen layout.
 * onCreate runs the screen adapter, then the base setup, then ARouter injection, then the status
 * bar, then the fragment transaction. Injection has to come before the transaction because
 * initFragment reads type. If injection ran later, the fragment would be built with the field's
 * default of 0.
 */
package com.jaldavan.home.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.adapter.ScreenAutoAdapter;
import com.jaldavan.common.router.RouterActivityPath;
import com.jaldavan.home.R;
import com.jaldavan.home.databinding.EsportActivityGameMatchBinding;
import com.jaldavan.home.fragment.GoldDetailFragment;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 金币相关列表
 */
@Route(path = RouterActivityPath.Game.PAGER_USER_GOLD_ATM)
public class GoldDetailActivity extends MvvmBaseActivity<EsportActivityGameMatchBinding, IMvvmBaseViewModel> {

    /**
     * Set by ARouter from the "type" extra during inject; it stays 0 when the intent does not
     * carry it.
     */
    @Autowired(name = "type")
    int type;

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
        // Called before super.onCreate, so the adapter is applied before any base class setup.
        ScreenAutoAdapter.match(this, 375f);
        super.onCreate(savedInstanceState);
        // Copies the "type" extra into the annotated field; this must run before
        // initCollectFragment reads it.
        ARouter.getInstance().inject(this);
        initStatusBar();
        initCollectFragment();
    }

    protected void initStatusBar() {
        // Keeps the status-bar space through fitsSystemWindows and lets the library pick dark or
        // light icons from the bar colour.
        ImmersionBar.with(this)
                .statusBarColor(com.jaldavan.main.R.color.main_base_bg_color2)
                .navigationBarColor(com.jaldavan.main.R.color.main_base_bg_color2)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true).
                        init();
    }

    void initCollectFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        /**
         初始化collectFragment
         */
        Fragment parentFragment = initFragment();
        beginTransaction.add(com.jaldavan.common.R.id.content, parentFragment);
        // Allows the commit even after the state has been saved; in that case the added fragment
        // may not survive a restore.
        beginTransaction.commitAllowingStateLoss();
    }

    protected Fragment initFragment() {
        // The fragment receives type as it stands after injection, so the injected value decides
        // what the list shows.
        return GoldDetailFragment.newInstance(type);
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void timeReceiver() {

    }
}
