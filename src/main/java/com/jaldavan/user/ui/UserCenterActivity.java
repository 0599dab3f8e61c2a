/*
 * Routed activity that hosts a UserCenterFragment for the user id received through ARouter
 * injection. onCreate injects userId, styles the bars, then adds the fragment to the shared
 * content container; injection must come first because the fragment is built from userId. Activity
 * results are forwarded to PhotoUtil so photo picking started from this screen completes.
 */
package com.jaldavan.user.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.adapter.ScreenAutoAdapter;
import com.jaldavan.common.router.RouterActivityPath;
import com.jaldavan.user.R;
import com.jaldavan.user.databinding.UserActivityInviteBinding;
import com.jaldavan.user.fragment.UserCenterFragment;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.hss01248.photoouter.PhotoUtil;

@Route(path = RouterActivityPath.User.PAGER_USER_MY_CENTER)
public class UserCenterActivity extends MvvmBaseActivity<UserActivityInviteBinding, IMvvmBaseViewModel> {

    /**
     * Set by ARouter injection from the "userId" intent extra; null if the extra is absent.
     */
    String userId;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_invite;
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
    protected void onRetryBtnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ScreenAutoAdapter.match(this, 375);
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        initStatusBar();
        initCollectFragment();
    }

    @Override
    public void timeReceiver() {

    }

    protected void initStatusBar() {
        // Light status bar text over the title bar view, with the navigation bar hidden.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .titleBar(findViewById(com.jaldavan.main.R.id.top_view))
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .navigationBarColor(com.jaldavan.main.R.color.main_base_bg_color2)
                .init();
    }

    void initCollectFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = initFragment();
        transaction.add(com.jaldavan.common.R.id.content, fragment);
        // Allowing state loss lets the commit go through even after state was saved, at the cost
        // of dropping it if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Protected so a subclass can supply a different fragment; here the two flags are passed as
     * false.
     */
    protected Fragment initFragment(){
        return UserCenterFragment.newInstance(userId,false,false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after the base handling so PhotoUtil receives every request code returned to this
        // activity.
        PhotoUtil.onActivityResult(this, requestCode, resultCode, data);
    }
}
