/*
 * Shows a second chat list screen built the same way as ConversationListActivity. onCreate scales
 * the screen, runs the base setup, styles white system bars with ImmersionBar, and then calls
 * initView. initView titles the header "聊天", adds a right icon that opens LiaisonActivity, and
 * then calls initFragment.
 */
package com.jaldavan.user.ui.message;

import android.content.Intent;
import android.os.Bundle;

import com.jaldavan.base.activity.Itemlistener;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.adapter.ScreenAutoAdapter;
import com.jaldavan.user.R;
import com.jaldavan.user.databinding.UserPrivateMessageViewBinding;
import com.jaldavan.user.ui.LiaisonActivity;
import com.gyf.immersionbar.ImmersionBar;

public class SubConversationListActivity extends MvvmBaseActivity<UserPrivateMessageViewBinding, IMvvmBaseViewModel> {

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_private_message_view;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called ahead of super.onCreate, so the scaling applies before the base class begins its
        // own creation steps.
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
        binding.lyHeadView.initHeadData(this, "聊天");
        // Each tap on the header's right icon starts a new LiaisonActivity from this screen; the
        // empty label and false are handed to initRight as they are.
        binding.lyHeadView.initRight("", R.mipmap.msg_list_top_right_icon, new Itemlistener() {
            @Override
            public void rightClick() {
                startActivity(new Intent(SubConversationListActivity.this, LiaisonActivity.class));
            }
        }, false);
        initFragment();
    }

    private void initFragment() {
    }
}
