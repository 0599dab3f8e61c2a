/*
 * Shows a paged guide screen and leaves it when the user drags past the last page. onCreate sets
 * up scaling and the immersive bars, then builds a ViewPager whose adapter receives the fragments
 * list, which initViewPage clears first. A scroll-state listener uses misScrolled to record
 * whether a drag actually moved the pager. A drag that ends idle on the last page without settling
 * calls trunMainActivity. That opens MainActivity for a logged-in user and otherwise routes to the
 * login page.
 */
package com.jaldavan.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.adapter.ScreenAutoAdapter;
import com.jaldavan.main.R;
import com.jaldavan.main.adapter.TabFragmentPageAdapter;
import com.jaldavan.main.databinding.MainActivityGuideViewBinding;
import com.jaldavan.main.utils.LoginUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

public class  GuidePageActivity extends MvvmBaseActivity<MainActivityGuideViewBinding, IMvvmBaseViewModel> {
    private TabFragmentPageAdapter pageAdapter;
    ArrayList<Fragment> fragments =new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity_guide_view;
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
    public void timeReceiver() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ScreenAutoAdapter.match(this,375.0F);//px自适应
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(findViewById(R.id. top_view))
                .hideBar(BarHide. FLAG_HIDE_NAVIGATION_BAR)
                .navigationBarColor(R.color.main_base_bg_color2)
                .init();
        initView();
    }

    /**
     * Starts false. Each drag clears it, settling sets it, and each idle state sets it back to
     * true.
     */
    private boolean misScrolled;
    void initView(){
        initViewPage();
    }


    void initViewPage(){
        // Cleared before being handed to the adapter, which receives this same list object.
        fragments.clear();
        // With this behavior only the visible page's fragment is resumed; off-screen pages stay at
        // started.
        pageAdapter = new TabFragmentPageAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        binding.scrollViewpager.setAdapter(pageAdapter);
        pageAdapter.setData(fragments);
        binding.scrollViewpager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.scrollViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // A swipe that moves to another page passes through SETTLING and sets misScrolled,
                // while a drag against the end of the pager goes from DRAGGING straight to IDLE
                // and leaves it false. Example: on the last of three pages, dragging left ends
                // idle at item 2 == 3-1 with misScrolled false, so trunMainActivity runs.
                switch (state) {
                    case ViewPager.SCROLL_STATE_DRAGGING: //点击或拖曳
                        misScrolled = false;
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING: //释放手指完全松开状态
                        misScrolled = true;
                        break;
                    case ViewPager.SCROLL_STATE_IDLE: //空闲状态
                        //当前条目是最后一个
                        if (binding.scrollViewpager.getCurrentItem() ==
                                binding.scrollViewpager.getAdapter().getCount()-1&&!misScrolled) {
                            trunMainActivity();
                        }
                        // Reset so that a later idle state without a new drag cannot trigger the
                        // exit again.
                        misScrolled = true;
                        break;
                }
            }
        });
    }

    void  trunMainActivity(){
        if(LoginUtils.isLogin()){
            Intent intent2 = new Intent(this, MainActivity.class);
            startActivity(intent2);
            // The guide finishes only on the logged-in path; the login route is opened with this
            // activity left in place.
            finish();
        }else {
            ARouter.getInstance().build("/user/Login").withBoolean("isCoerce", true).navigation();
        }
    }

    @Override
    protected void onRetryBtnClick() {

    }
}
