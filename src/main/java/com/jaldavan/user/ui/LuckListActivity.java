/*
 * Shows the lucky-users list by handing a LuckListFragment to the shared recycler activity base.
 * The base class calls the overrides shown here for the fragment, the header and the status bar.
 */
package com.jaldavan.user.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.jaldavan.base.views.HeaderViewLayout;
import com.jaldavan.common.base.BaseRecyclerActivity;
import com.jaldavan.common.base.BaseRecyclerFragment;
import com.jaldavan.common.databinding.BaseActivityRecyclerLayoutBinding;
import com.jaldavan.user.R;
import com.jaldavan.user.fragment.LuckListFragment;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 类描述:幸运用户
 */
public class LuckListActivity extends BaseRecyclerActivity {
    /**
     * Keeps the instance built in initFragment so the activity can refer to it later.
     */
    BaseRecyclerFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 添加Fragment
     */
    @Override
    protected Fragment initFragment() {
        // Returns a new fragment on every call and overwrites the stored reference each time.
        fragment = LuckListFragment.newInstance();
        return fragment;
    }

    /**
     * 初始化标题控件
     */
    @Override
    protected void initHeadView(HeaderViewLayout headerViewLayout) {
        // Sets the title with no divider line, and gives the content area a light grey background.
        headerViewLayout.initHeadData(this, "幸运用户");
        headerViewLayout.showLine(false);
        ((BaseActivityRecyclerLayoutBinding) binding).content.setBackgroundColor(getResources().getColor(R.color.main_F6F6F6));
    }


    /**
     * The status bar and navigation bar share one colour, and fitsSystemWindows keeps the content
     * below the bar.
     */
    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.main_base_bg_color2)
                .navigationBarColor(R.color.main_base_bg_color2)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();
    }

}
