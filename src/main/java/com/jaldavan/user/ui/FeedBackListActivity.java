/*
 * Shows the user's past feedback records, opened from the feedback screen's header button.
 * BaseRecyclerActivity supplies the recycler layout and takes FeedBackListFragment from
 * initFragment. initHeadView sets the "反馈记录" title without a divider line, and initStatusBar sets
 * a white status bar with dark icons.
 */
package com.jaldavan.user.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.jaldavan.base.views.HeaderViewLayout;
import com.jaldavan.common.base.BaseRecyclerActivity;
import com.jaldavan.common.base.BaseRecyclerFragment;
import com.jaldavan.user.R;
import com.jaldavan.user.fragment.FeedBackListFragment;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 反馈记录列表
 */
public class FeedBackListActivity extends BaseRecyclerActivity {

	/**
	 * Keeps a reference to the fragment that initFragment creates.
	 */
	BaseRecyclerFragment fragment;

	@Override
	protected int getLayoutId() {
		return R.layout.base_activity_recycler_layout;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}


	@Override
	protected Fragment initFragment() {
		fragment = FeedBackListFragment.newInstance();
		return fragment;
	}

	@Override
	protected void initHeadView(HeaderViewLayout layout) {
		layout.initHeadData(this, "反馈记录");
		layout.showLine(false);
	}

	@Override
	protected void initStatusBar() {
		ImmersionBar.with(this).
				statusBarColor(R.color.white).
				fitsSystemWindows(true).
				statusBarDarkFont(true).
				init();
	}

}
