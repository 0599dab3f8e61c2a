/*
 * Hosts a PrizeDetailFragment list inside BaseRecyclerActivity's recycler layout, supplying the
 * fragment, the header and the status-bar style through the base class's overrides.
 */
package com.jaldavan.user.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.jaldavan.base.activity.Itemlistener;
import com.jaldavan.base.views.HeaderViewLayout;
import com.jaldavan.common.base.BaseRecyclerActivity;
import com.jaldavan.common.base.BaseRecyclerFragment;
import com.jaldavan.user.R;
import com.jaldavan.user.fragment.PrizeDetailFragment;
import com.gyf.immersionbar.ImmersionBar;

public class PrizeDetailListActivity extends BaseRecyclerActivity{
    @Override
    protected int getLayoutId() {
        return R.layout.base_activity_recycler_layout;
    }
    BaseRecyclerFragment fragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected Fragment initFragment() {
        // Kept in a field as well as returned to the base class.
        fragment = PrizeDetailFragment.newInstance();
        return fragment;
    }
    @Override
    protected void initHeadView(HeaderViewLayout headView) {
        headView.initHeadData(this,"中奖纪录");
        headView.showLine(false);
        //显示去提现
        headView.setRight("去提现", R.color.main_333333, 14, new Itemlistener() {
            @Override
            public void rightClick() {
                startActivity(new Intent(getContextActivity(), RedPacketActivity.class));
            }
        });
    }
    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this).statusBarColor(com.jaldavan.main.R.color.main_base_bg_color2).navigationBarColor(com.jaldavan.main.R.color.main_base_bg_color2)
                .autoDarkModeEnable(true).fitsSystemWindows(true).init();
    }
}
