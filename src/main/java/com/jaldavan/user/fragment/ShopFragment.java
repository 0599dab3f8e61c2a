/*
 * Shows a shop screen: a header with a fixed title and a tab strip bound to a pager of three
 * ShopCenterFragment pages, each built from a category code. The pager is built once, on first
 * visibility. Each resume posts a "my_data" event and reloads the cached user record from MMKV
 * under "userInfo". Sticky main-thread events change that record's gold, diamond or prop-part
 * count, save it through LoginUtils, reload it and make the page on the current tab reload, while
 * "shopTabIndex" switches tabs. curTab, kept current by the page listener, is what ties tab
 * selection to that reload.
 */
package com.jaldavan.user.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaldavan.base.fragment.MvvmLazyFragment;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.base.storage.MmkvHelper;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.base.views.HeaderViewLayout;
import com.jaldavan.common.api.GlobalData;
import com.jaldavan.common.router.RouterFragmentPath;
import com.jaldavan.common.utils.DensityUtils;
import com.jaldavan.main.adapter.TabFragmentPageAdapter;
import com.jaldavan.main.bean.TypeBean;
import com.jaldavan.main.bean.UserDataViewModel;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.user.R;
import com.jaldavan.user.databinding.UserActivityShopCenterBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter resolves this fragment by this path, so the path constant must stay in step with callers
 * that navigate to the shop.
 */
@Route(path = RouterFragmentPath.User.PAGER_SHOP)
public class ShopFragment extends MvvmLazyFragment<UserActivityShopCenterBinding, IMvvmBaseViewModel> {

    public int getLayoutId() {
        return R.layout.user_activity_shop_center;
    }

    /**
     * Attaches an empty argument bundle; the fragment reads no arguments, and its tabs come from
     * initTabData.
     */
    public static ShopFragment newInstance() {
        ShopFragment fragment = new ShopFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The lazy base class calls this the first time the fragment becomes visible, so the header
     * and pager are built once and not on every resume.
     */
    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        if (!isAdded()) {
            return;
        }
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isAdded()) {
            return;
        }
        // Runs on every return to the foreground, so the cached user record is reloaded each time
        // the shop reappears.
        EventBus.getDefault().post(MessageValueEvenbus.getInstance("my_data", "my_data"));
        initTopView();
        showGuideView();
    }

    /**
     * Only clears the global guide flag, so any later resume returns at once; nothing is drawn
     * here.
     */
    private void showGuideView() {
        if (!GlobalData.isGuide) {
            return;
        }
        GlobalData.isGuide = false;
    }

    private void initView() {
        initHeadView(binding.lyHeadView);
        initTabData();
    }


    /**
     * Stays null until the first onResume loads it; onUpdateView changes this same instance in
     * place before saving it.
     */
    UserDataViewModel userDataInfo;

    private void initTopView() {
        userDataInfo = MmkvHelper.getInstance().getObject("userInfo", UserDataViewModel.class);
    }

    /**
     * Kept index-aligned with stringList: page i of the pager carries tab title i.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();

    protected void initHeadView(HeaderViewLayout headViewLayout) {
        headViewLayout.singleTitle("商城");
        headViewLayout.setTvTileColor(R.color.main_333333);
        headViewLayout.showLine(false);
    }


    private TabFragmentPageAdapter pageAdapter;
    private ArrayList<String> stringList = new ArrayList<String>();

    /**
     * Tab order is fixed by insertion, so the codes "2", "1" and "0" land at pager positions 0, 1
     * and 2.
     */
    void initTabData() {
        List<TypeBean> beans = new ArrayList<>();
        TypeBean bean1 = new TypeBean();
        bean1.name = "红包专区";
        bean1.code = "2";
        beans.add(bean1);

        TypeBean bean2 = new TypeBean();
        bean2.name = "实物专区";
        bean2.code = "1";
        beans.add(bean2);

        TypeBean bean3 = new TypeBean();
        bean3.name = "道具专区";
        bean3.code = "0";
        beans.add(bean3);

        initViewPage(beans);
    }


    /**
     * Index of the selected page, used by updateListView; it starts at 0 to match
     * setCurrentItem(0) and changes only through onPageSelected.
     */
    private int curTab;

    void initViewPage(List<TypeBean> typeBeans) {
        // Both lists are cleared first, so calling this again rebuilds the tabs instead of
        // appending duplicates.
        stringList.clear();
        fragments.clear();
        for (TypeBean bean : typeBeans) {
            fragments.add(ShopCenterFragment.newInstance(bean.code));
            stringList.add(bean.name);
        }
        // The adapter receives the title list now, and the page fragments are handed over by
        // setData after it is attached.
        pageAdapter = new TabFragmentPageAdapter(getChildFragmentManager(),
                1, stringList);
        binding.scrollViewpager.setAdapter(pageAdapter);
        pageAdapter.setData(fragments);
        // Indicator size is given in dp and converted to pixels for the current screen: 3 dp high
        // and 30 dp wide.
        binding.tabLayout.setSelectedTabIndicatorHeight(DensityUtils.dip2px(getContextActivity(), 3));
        binding.tabLayout.setSelectedTabIndicatorWidth(DensityUtils.dip2px(getContextActivity(), 30));
        // This must follow setAdapter so the tab layout can create one tab per adapter title.
        binding.tabLayout.setupWithViewPager(binding.scrollViewpager);
        binding.scrollViewpager.setCurrentItem(0);
        binding.scrollViewpager .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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

    }

    /**
     * Because the subscription is sticky, the last posted event of this type is also delivered
     * when the fragment registers, and handling runs on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUpdateView(MessageValueEvenbus messageEvenbus) {
        // Each purchase branch follows the same order: change the count on the cached record, save
        // it, reload it from storage, then reload the visible page.
        if (messageEvenbus.message.equals("buyShopGold")) {
            userDataInfo.changeGoldNum(messageEvenbus.value);
            LoginUtils.setUserDataViewModel(userDataInfo);
            initTopView();
            updateListView();
        } else if (messageEvenbus.message.equals("updateUserInfo")) {
            initTopView();
        } else if (messageEvenbus.message.equals("buyShopDiamond")) {
            userDataInfo.changeDiamondNum(messageEvenbus.value);
            LoginUtils.setUserDataViewModel(userDataInfo);
            initTopView();
            updateListView();
        } else if (messageEvenbus.message.equals("buyPropPartNum")) {
            userDataInfo.changePropPartNum(messageEvenbus.value);
            LoginUtils.setUserDataViewModel(userDataInfo);
            initTopView();
            updateListView();
        } else if (messageEvenbus.message.equals("shopTabIndex")) {
            // valueInt is used directly as the pager index; for example, 1 selects the page built
            // with code "1".
            binding.scrollViewpager.setCurrentItem(messageEvenbus.valueInt);
        }
    }

    /**
     * Reloads only the page the user is on. For example, after a swipe to the second tab curTab is
     * 1, and the page built with code "1" is reloaded.
     */
    void updateListView() {
        ShopCenterFragment fragment = (ShopCenterFragment) fragments.get(curTab);
        fragment.loading();
    }

    @Override
    public void timeReceiver() {

    }

    private void initClickView() {

    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public int getBindingVariable() {
        return 0;
    }


    /**
     * This screen uses no view model; its data comes from storage and events.
     */
    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }


}
