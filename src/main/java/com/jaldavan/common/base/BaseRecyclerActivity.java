/*
 * Base screen that shows a header and one fragment in base_activity_recycler_layout, without a
 * view model or any bound variable. Subclasses supply the fragment, the status bar setup and the
 * header setup. onCreate reads binding only after super.onCreate has returned, then runs status
 * bar, header and fragment in that order.
 */
package com.jaldavan.common.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.base.views.HeaderViewLayout;
import com.jaldavan.common.R;
import com.jaldavan.common.databinding.BaseActivityRecyclerLayoutBinding;

/**
 * A screen made of a header and one list fragment: subclasses give the fragment and set up the header.
 */
public abstract class BaseRecyclerActivity extends MvvmBaseActivity<BaseActivityRecyclerLayoutBinding, IMvvmBaseViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.base_activity_recycler_layout;
    }

    @Override
    protected int getBindingVariable() {
        // 0 is the "_all" id in the mapper's BR_KEYS; with a null view model nothing is bound to
        // it.
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onRetryBtnClick() {
    }

    @Override
    public void timeReceiver() {
    }

    protected abstract Fragment initFragment();

    protected abstract void initHeadView(HeaderViewLayout headerViewLayout);

    protected abstract void initStatusBar();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
        initHeadView(binding.headView);
        // The subclass's fragment replaces whatever is in the content frame.
        // commitAllowingStateLoss does not throw when the state has already been saved, but such a
        // commit is not kept if the activity is restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, initFragment()).commitAllowingStateLoss();
    }
}
