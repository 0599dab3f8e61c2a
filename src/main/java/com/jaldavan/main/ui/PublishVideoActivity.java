/*
 * Shows the publish-video screen as a sheet that slides in from the bottom and slides back down
 * when closed. onCreate sets the enter transition, adapts screen metrics, hides the navigation bar
 * and wires the exit button to finish.
 */
package com.jaldavan.main.ui;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.adapter.ScreenAutoAdapter;
import com.jaldavan.main.R;
import com.jaldavan.main.databinding.MainActivityPublishVideoBinding;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

public class PublishVideoActivity extends MvvmBaseActivity<MainActivityPublishVideoBinding, IMvvmBaseViewModel> {


    @Override
    protected int getLayoutId() {
        return R.layout.main_activity_publish_video;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ScreenAutoAdapter.match(this, 375);
        // Set before super.onCreate: this screen slides in from the bottom while the screen below
        // stays still.
        overridePendingTransition(R.anim.common_bottom_in, R.anim.common_bottom_silent);
        super.onCreate(savedInstanceState);
        //绑定注入
        ARouter.getInstance().inject(this);
        //状态栏处理
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(findViewById(R.id.top_view))
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .navigationBarColor(R.color.main_base_bg_color2)
                .init();
        initView();

    }

    void initView() {
        // The exit button goes through the overridden finish, so it gets the slide-down
        // transition.
        binding.ivExit.setOnClickListener(v -> finish());
    }

    @Override
    public void finish() {
        super.finish();
        // Placed after super.finish so the closing transition replaces the default one: this
        // screen slides out downward while the one below stays still.
        overridePendingTransition(R.anim.common_bottom_silent, R.anim.common_bottom_out);

    }

    @Override
    protected int getBindingVariable() {
        // No binding variable and a null view model, since this screen has no view-model logic.
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    /**
     * 倒计时重启
     */
    @Override
    public void timeReceiver() {

    }

}
