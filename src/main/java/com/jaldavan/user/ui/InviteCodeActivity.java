/*
 * Hosts InviteNewFragment as the invite-code entry screen and is reachable through its ARouter
 * path. onCreate adapts the screen width to 375, calls super.onCreate, styles the system bars,
 * then adds the fragment to the common content container in one transaction. The view model and
 * binding-variable hooks return null and 0, and the retry and timer hooks do nothing.
 */
package com.jaldavan.user.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.adapter.ScreenAutoAdapter;
import com.jaldavan.common.router.RouterActivityPath;
import com.jaldavan.user.R;
import com.jaldavan.user.databinding.UserActivityInviteBinding;
import com.jaldavan.user.fragment.InviteNewFragment;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 新的填写邀请码
 */
@Route(path = RouterActivityPath.User.PAGER_USER_INVITE_CODE)
public class InviteCodeActivity extends MvvmBaseActivity<UserActivityInviteBinding, IMvvmBaseViewModel> {

	@Override
	protected int getLayoutId() {
		return R.layout.user_activity_invite;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ScreenAutoAdapter.match(this, 375);
		super.onCreate(savedInstanceState);
		initStatusBar();
		initCollectFragment();
	}





	/**
	 * titleBar offsets the top_view for the status bar, and the navigation bar is hidden.
	 */
	protected void initStatusBar() {
		ImmersionBar.with(this).
				statusBarDarkFont(true).
				titleBar(findViewById(com.jaldavan.main.R.id.top_view)).
				hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).
				navigationBarColor(com.jaldavan.main.R.color.main_base_bg_color2).
				init();
	}


	/**
	 * Adds the fragment in a new transaction on each call, so it is meant to run once from
	 * onCreate.
	 */
	void initCollectFragment() {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		Fragment fragment = initFragment();

		ft.add(com.jaldavan.common.R.id.content, fragment);
		// commitAllowingStateLoss does not throw if the activity state is already saved, but the
		// add may then be lost on restore.
		ft.commitAllowingStateLoss();
	}


	/**
	 * The fragment that initCollectFragment places in the content container.
	 */
	protected Fragment initFragment() {
		Fragment fragment = InviteNewFragment.newInstance();
		return fragment;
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
	protected void onRetryBtnClick() {// 网络错误的时候，点击重试

	}


	@Override
	public void timeReceiver() {
	}



}
