/*
 * Shows the user's prizes with one tab per category and a red dot on tabs that have new entries.
 * onCreate injects tabIndex, styles the bars and sets the header, then fetches the system
 * dictionary. Its myPrizeCategory list produces one PrizeRecordFragment and one title per
 * category, links the tabs to the ViewPager and opens at tabIndex. After the pager exists,
 * prizeDitWork fetches per-category counts from the server and initTabBit sets or clears each
 * tab's dot. A sticky "bindAddSuccess" EventBus message reloads every fragment and refreshes the
 * dots.
 */
package com.jaldavan.user.ui;

import android.os.Bundle;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.adapter.ScreenAutoAdapter;
import com.jaldavan.common.api.GlobalData;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.common.router.RouterActivityPath;
import com.jaldavan.main.adapter.TabFragmentPageAdapter;
import com.jaldavan.main.bean.SystemDictBean;
import com.jaldavan.main.bean.TypeBean;
import com.jaldavan.main.listener.WorkListener;
import com.jaldavan.main.manager.SystemDictManager;
import com.jaldavan.main.views.xtablayout.XTabLayout;
import com.jaldavan.user.R;
import com.jaldavan.user.bean.PrizeRedBean;
import com.jaldavan.user.databinding.UserActivityPrizeRecordBinding;
import com.jaldavan.user.fragment.PrizeRecordFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = RouterActivityPath.User.PAGER_PRIZE)
public class PrizeRecordActivity extends MvvmBaseActivity<UserActivityPrizeRecordBinding, IMvvmBaseViewModel>{
    /**
     * Kept in the same order and size as stringList and gameTypeList, so index i in each refers to
     * the same category and tab.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> stringList = new ArrayList<>();
    private TabFragmentPageAdapter pageAdapter;
    /**
     * Index of the page last selected by the user, updated by the page listener.
     */
    private int curTab;
    List<TypeBean> gameTypeList;
    /**
     * Starting tab index; stays 0 unless the "tabIndex" extra sets it during inject.
     */
    int tabIndex;
    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_prize_record;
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
    protected void onCreate(Bundle savedInstanceState) {
        // Scaling is applied before super.onCreate, the same way as the other screens in this
        // module.
        ScreenAutoAdapter.match(PrizeRecordActivity.this, 375);
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        initStatusBar();
        initView();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    protected void initStatusBar() {
        ImmersionBar.with(this).statusBarColor(com.jaldavan.main.R.color.main_base_bg_color2).navigationBarColor(com.jaldavan.main.R.color.main_base_bg_color2)
                .autoDarkModeEnable(true).fitsSystemWindows(true).init();
    }
    private void initView() {
        initHeadView();
        workNets();
    }
    void workNets(){
        gameBaseWorkNet();
    }
    protected void initHeadView() {
        binding.lyHeadView.initHeadData(this, "我的奖品");
        binding.lyHeadView.showLine(false);
    }
    void gameBaseWorkNet() {
        SystemDictManager.newInstance(getContextActivity().getApplicationContext()).getSystemDictBean(new WorkListener() {
            @Override
            public void workSuccess(SystemDictBean dictBean) {
                initViewPage(dictBean.myPrizeCategory);
            }
        });
    }
    /**
     * Rebuilds everything from scratch. Example: with categories A, B and C and tabIndex 1, it
     * creates three fragments and tabs and opens on B.
     */
    void initViewPage(List<TypeBean> gameTypeList) {
        PrizeRecordActivity.this.gameTypeList = gameTypeList;
        stringList.clear();
        fragments.clear();
        for (TypeBean item : gameTypeList) {
            fragments.add(PrizeRecordFragment.newInstance(item.code));
            stringList.add(item.name);
        }
        pageAdapter = new TabFragmentPageAdapter(getSupportFragmentManager(), 1, stringList);
        binding.scrollViewpager.setAdapter(pageAdapter);
        pageAdapter.setData(fragments);
        binding.tabLayout.setupWithViewPager(binding.scrollViewpager);
        binding.tabLayout.isSelectTabSize(true);
        binding.scrollViewpager.setCurrentItem(tabIndex);
        // The limit equals the page count, so every fragment stays alive and updateListView can
        // reload each one.
        binding.scrollViewpager.setOffscreenPageLimit(stringList.size());
        // Only the starting tab is enlarged here; the listener below then sets selected tabs to
        // 16sp and unselected tabs to 14sp.
        binding.tabLayout.getTabAt(binding.scrollViewpager.getCurrentItem()).getView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        binding.tabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                tab.getView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
                tab.getView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        binding.scrollViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                curTab = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Dots are requested only after the tabs exist, because initTabBit reads the tabs by
        // index.
        prizeDitWork();
    }
    @Override
    public void timeReceiver() {

    }
    @Override
    protected void onRetryBtnClick() {

    }
    /**
     * For each category i, takes num from the first server entry whose type equals that category's
     * code, or 0 if none matches. A positive num puts the dot icon as the tab's right drawable;
     * otherwise the drawable is cleared. Example: codes "1" and "2" with [{type "2", num 3}] mark
     * only tab 1.
     */
    void initTabBit(List<PrizeRedBean> list){
        for (int i = 0; i < gameTypeList.size(); i++) {
            TypeBean typeBean = gameTypeList.get(i);
            TextView textView = binding.tabLayout.getTabAt(i).getView();
            int num = 0;
            for (int j = 0; j < list.size(); j++) {
                PrizeRedBean typeRedBean = list.get(j);
                if (typeRedBean.type.equals(typeBean.code)){
                    num = typeRedBean.num;
                    break;
                }
            }
            textView.setCompoundDrawablesWithIntrinsicBounds(null,null,num > 0 ? getResources().getDrawable(R.mipmap.prize_tab_dit_icon) : null,null);
        }
    }


    //奖品列表更新
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUpdateView(MessageValueEvenbus evenbus) {
        // Other messages are ignored; this one reloads every list and refreshes the dots.
        if (evenbus.message.equals("bindAddSuccess")){
            updateListView();
            prizeDitWork();
        }
    }

    void updateListView(){
        for (int i = 0; i < fragments.size(); i++) {
            // The cast holds because initViewPage adds only PrizeRecordFragment instances.
            PrizeRecordFragment fragment = (PrizeRecordFragment) fragments.get(i);
            fragment.loading();
        }
    }
    //奖品小红点
    void prizeDitWork() {
        // Posts with no body and header params built from a null map; errors are ignored, so the
        // dots keep their previous state.
        PostRequest prixyPost = EasyHttp.post("/userAwardLog/userNewMessageTip").cacheKey(this.getClass().getSimpleName());
        prixyPost.addInterceptor(GlobalData.getHeadParam(PrizeRecordActivity.this,null));
        prixyPost.execute(new SimpleCallBack<List<PrizeRedBean>>() {
            @Override
            public void onError(ApiException e) {

            }
            @Override
            public void onSuccess(List<PrizeRedBean> list) {
                initTabBit(list);
            }
        });
    }
}
