/*
 * Shows either the follow list or the fan list of a user through LiaisonListFragment. userId and
 * isFollow are read from the intent extras before super.onCreate, so they are already set if the
 * base class calls initFragment and initHeadView during its own creation. isFollow picks the
 * header title and is passed to the fragment together with userId.
 */
package com.jaldavan.user.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.jaldavan.base.views.HeaderViewLayout;
import com.jaldavan.common.base.BaseRecyclerActivity;
import com.jaldavan.common.base.BaseRecyclerFragment;
import com.jaldavan.user.R;
import com.jaldavan.user.fragment.LiaisonListFragment;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 关注/粉丝列表
 */
public class FollowFanActivity extends BaseRecyclerActivity {

	BaseRecyclerFragment fragment;
	/**
	 * Starts as ""; Bundle.getString replaces it with null when extras exist but lack the key.
	 */
	String userId = "";

	/**
	 * False when absent, which selects the fan list.
	 */
	boolean isFollow;

	@Override
	protected int getLayoutId() {
		return R.layout.base_activity_recycler_layout;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		if (getIntent().getExtras() != null) {
			userId = getIntent().getExtras().getString("userId");
			isFollow = getIntent().getExtras().getBoolean("isFollow");
		}
		super.onCreate(savedInstanceState);
	}



	@Override
	protected Fragment initFragment() {
		fragment = LiaisonListFragment.newInstance(userId, isFollow);
		return fragment;
	}

	@Override
	protected void initHeadView(HeaderViewLayout layout) {
		// true shows "关注列表" and false shows "粉丝列表".
		layout.initHeadData(this, isFollow ? "关注列表" : "粉丝列表");
		layout.showLine(false);
	}

	@Override
	protected void initStatusBar() {
		ImmersionBar.with(this)
				.statusBarColor(com.jaldavan.main.R.color.main_base_bg_color2)
				.navigationBarColor(com.jaldavan.main.R.color.main_base_bg_color2)
				.fitsSystemWindows(true)
				.autoDarkModeEnable(true)
				.init();
	}

}
