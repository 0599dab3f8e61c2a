/*
 * Shows the "奖励说明" header without its bottom line over a fixed layout. It creates no view model,
 * sends no request and handles no events.
 */
package com.jaldavan.user.ui;

import android.os.Bundle;

import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.user.R;
import com.jaldavan.user.databinding.UserActivityExplainViewBinding;

/**
 * 奖励说明: the invite reward rules, as static text in its layout.
 */
public class MonenyExplainActivity extends MvvmBaseActivity<UserActivityExplainViewBinding, IMvvmBaseViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_explain_view;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    /**
     * Returning null means the page runs without a view model, which fits a page that only
     * displays text.
     */
    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.lyHeadView.initHeadData(this, "奖励说明");
        binding.lyHeadView.showLine(false);
    }

    /**
     * There is nothing to load, so retry and the time receiver do nothing.
     */
    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void timeReceiver() {

    }
}
