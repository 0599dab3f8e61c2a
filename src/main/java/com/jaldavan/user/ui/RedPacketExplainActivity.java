/*
 * Shows the "提现说明" header without its bottom line over a fixed layout. It has no view model, sends
 * no request and has no retry or timer behaviour.
 */
package com.jaldavan.user.ui;

import android.os.Bundle;

import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.user.R;
import com.jaldavan.user.databinding.UserActivityRedPaketExplainBinding;

/**
 * 提现说明: the withdrawal rules of the wallet, as static text in its layout.
 */
public class RedPacketExplainActivity extends MvvmBaseActivity<UserActivityRedPaketExplainBinding, IMvvmBaseViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_red_paket_explain;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    /**
     * Returning null makes the base activity run this page without a view model.
     */
    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.lyHeadView.initHeadData(this, "提现说明");
        binding.lyHeadView.showLine(false);
    }

    /**
     * There is no data to reload, so the retry and timer hooks are empty.
     */
    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void timeReceiver() {

    }
}
