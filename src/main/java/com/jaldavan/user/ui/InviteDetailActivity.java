/*
 * Shows referral reward details: InviteListFragment is added to the common content container, and
 * the header shows the ticket count passed in extras. onCreate adapts the screen width to 375,
 * then runs initStatusBar, initCollectFragment and initView in that order. A button opens the
 * "/user/lottter_draw" route through ARouter, guarded against double taps. The view model and
 * binding-variable hooks return null and 0.
 */
package com.jaldavan.user.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.adapter.ScreenAutoAdapter;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.user.R;
import com.jaldavan.user.databinding.UserActivityInviteDetailBinding;
import com.jaldavan.user.fragment.InviteListFragment;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 推荐有奖明细
 */
public class InviteDetailActivity extends MvvmBaseActivity<UserActivityInviteDetailBinding, IMvvmBaseViewModel> {

	/**
	 * The count from the "inviteNum" extra, kept only for the label text.
	 */
	String inviteNum;

	@Override
	protected int getLayoutId() {
		return R.layout.user_activity_invite_detail;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ScreenAutoAdapter.match(this, 375);
		super.onCreate(savedInstanceState);
		initStatusBar();
		initCollectFragment();
		initView();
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




	protected void initStatusBar() {
		ImmersionBar.with(this).
				statusBarColor(com.jaldavan.main.R.color.main_base_bg_color2).
				navigationBarColor(com.jaldavan.main.R.color.main_base_bg_color2).
				fitsSystemWindows(true).
				autoDarkModeEnable(true).
				init();
	}

	void initView() {
		if (getIntent().getExtras() != null) {
			// If extras exist but lack the key, getString returns null and the label reads
			// "抽奖券null张"; with a value of 3 it reads "抽奖券3张".
			inviteNum = getIntent().getExtras().getString("inviteNum");
			((UserActivityInviteDetailBinding) binding).tvInviteNum.setText("抽奖券" + inviteNum + "张");
		}
		((UserActivityInviteDetailBinding) binding).tvGoPrize.setOnClickListener(v -> {
			// A repeated quick tap is ignored so navigation starts only once.
			if (DoubleClickUtils.isDoubleClick()) return;
			ARouter.getInstance().build("/user/lottter_draw").navigation();
		});
		((UserActivityInviteDetailBinding) binding).lyHeadView.initHeadData(this, "推荐有奖");
		((UserActivityInviteDetailBinding) binding).lyHeadView.showLine(false);
	}


	/**
	 * Adds the list fragment in a new transaction each time it is called; onCreate calls it once.
	 */
	void initCollectFragment() {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		Fragment fragment = initFragment();

		ft.add(com.jaldavan.common.R.id.content, fragment);
		// Does not throw if state was already saved, though the added fragment may then be lost on
		// restore.
		ft.commitAllowingStateLoss();
	}


	/**
	 * The fragment that fills the content container below the header.
	 */
	protected Fragment initFragment() {
		Fragment fragment = InviteListFragment.newInstance();
		return fragment;
	}
}
