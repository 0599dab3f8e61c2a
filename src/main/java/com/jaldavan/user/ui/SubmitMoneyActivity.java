/*
 * Withdrawal screen with two pages in a tab pager, one fragment per payout option, each built from
 * the same redAmt, prizeId and picUrl extras. initView reads the extras before building the pager,
 * because the fragments take those values when created. Tab titles are blank strings, and
 * changeTabState instead toggles two separate tab views so the selected one is disabled and the
 * other enabled.
 */
package com.jaldavan.user.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.adapter.ScreenAutoAdapter;
import com.jaldavan.common.utils.DensityUtils;
import com.jaldavan.main.adapter.TabFragmentPageAdapter;
import com.jaldavan.main.views.xtablayout.XTabLayout;
import com.jaldavan.user.R;
import com.jaldavan.user.databinding.UserActivitySubmitMoneyBinding;
import com.jaldavan.user.fragment.SubmitWxFragment;
import com.jaldavan.user.fragment.SubmitZfbFragment;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

public class SubmitMoneyActivity extends MvvmBaseActivity<UserActivitySubmitMoneyBinding, IMvvmBaseViewModel> {

    private TabFragmentPageAdapter pageAdapter;
    /**
     * Paired by index with stringList; the adapter receives both, so the two lists must stay the
     * same length.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> stringList = new ArrayList<>();

    /**
     * Default to empty, but getString gives null when an extras bundle exists without the key, so
     * null can still reach the fragments.
     */
    String redAmt = "";
    String prizeId = "";
    String picUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_submit_money;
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
    protected void onRetryBtnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ScreenAutoAdapter.match(this, 375);
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .navigationBarColor(com.jaldavan.main.R.color.main_base_bg_color2)
                .init();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void timeReceiver() {

    }

    void initView() {
        // With no extras at all, redAmt and prizeId stay empty strings and picUrl stays null.
        if(getIntent().getExtras()!=null){
            redAmt = getIntent().getExtras().getString("redAmt");
            prizeId = getIntent().getExtras().getString("prizeId");
            picUrl = getIntent().getExtras().getString("picUrl");
        }

        binding.lyHeadView.initHeadData(this, "提现");
        binding.lyHeadView.showLine(false);
        initViewPage();
        initClickView();
        initData();
    }

    void initViewPage(){
        // Clearing first keeps a repeated call from adding a second pair of titles and fragments.
        stringList.clear();
        fragments.clear();
        // Two blank titles, one for each fragment added below, so the tab count matches the page
        // count.
        stringList.add("");
        stringList.add("");

        fragments.add(SubmitWxFragment.newInstance(redAmt,prizeId,picUrl));
        fragments.add(SubmitZfbFragment.newInstance(redAmt,prizeId,picUrl));
        // With this behavior only the visible page is moved to the resumed state; the other stays
        // started.
        pageAdapter = new TabFragmentPageAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,stringList);
        binding.scrollViewpager.setAdapter(pageAdapter);
        pageAdapter.setData(fragments);
        binding.tabLayout.setSelectedTabIndicatorHeight(DensityUtils.dip2px(this,3));
        binding.tabLayout.setSelectedTabIndicatorWidth(DensityUtils.dip2px(this,30));
        binding.tabLayout.setupWithViewPager(binding.scrollViewpager);
        binding.scrollViewpager.setCurrentItem(0);
        // Called directly because the listener is added afterwards, so the initial selection of
        // page 0 would not reach it.
        changeTabState(0);
        binding.tabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int position = tab.getPosition();
                changeTabState(position);

            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }
    /**
     * The view for the selected page is disabled and the other enabled; every position except 0 is
     * treated as the second page.
     */
    void changeTabState(int position){
        if(position==0){
            binding.tvTabWx.setEnabled(false);
            binding.tvTabZfb.setEnabled(true);
        }else {
            binding.tvTabWx.setEnabled(true);
            binding.tvTabZfb.setEnabled(false);
        }
    }

    private void initData() {


    }

    void initClickView() {


    }

}
