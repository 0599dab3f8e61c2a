/*
 * Shows a private-chat screen whose header title comes from the "title" query parameter of the
 * launching Intent's data Uri, falling back to "私聊" when that parameter is absent or empty.
 * onCreate scales the screen, runs the base setup, styles white system bars with ImmersionBar, and
 * then calls initView, which sets the header and then calls initFragment.
 */
package com.jaldavan.user.ui.message;

import android.os.Bundle;
import android.text.TextUtils;

import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.adapter.ScreenAutoAdapter;
import com.jaldavan.user.R;
import com.jaldavan.user.databinding.UserPrivateMessageViewBinding;
import com.gyf.immersionbar.ImmersionBar;

public class ConversationActivity extends MvvmBaseActivity<UserPrivateMessageViewBinding, IMvvmBaseViewModel> {

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_private_message_view;
    }

    /**
     * No view model is used here: null is returned, alongside binding variable 0.
     */
    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ScreenAutoAdapter.match(this, 375);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .autoDarkModeEnable(true)
                .init();
        initView();
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void timeReceiver() {

    }

    private void initView() {
        // Expects the launching Intent to carry a data Uri; newlines are stripped, so a title of
        // "a\nb" shows as "ab".
        String title = getIntent().getData().getQueryParameter("title");
        if (!TextUtils.isEmpty(title)) {
            binding.lyHeadView.initHeadData(this, title.replace("\n", ""));
        } else {
            binding.lyHeadView.initHeadData(this, "私聊");
        }
        initFragment();
    }

    private void initFragment() {
    }
}
