/*
 * Shows a shop exchange screen: a header with a link to exchange records, the user's gold and cash
 * balances, a banner from a network call, a looping horizontal ticker of exchange messages, and a
 * tabbed pager with one ShopCenterFragment per prize category. onCreate builds every view and
 * starts the banner and category loads, and onResume re-reads the balances from MMKV. The EventBus
 * handlers refresh the balances and reload the fragment on the selected page, whose index curTab
 * holds. msgList is shared by the ticker, the chat-message handler and persistence: it is restored
 * from the MMKV key "shopMsgList" when the screen is built and written back in onDestroy.
 */
package com.jaldavan.user.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.jaldavan.base.activity.Itemlistener;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.base.storage.MmkvHelper;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.adapter.ScreenAutoAdapter;
import com.jaldavan.common.api.GlobalData;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.common.router.RouterActivityPath;
import com.jaldavan.common.utils.DensityUtils;
import com.jaldavan.common.utils.RecyclerUtil;
import com.jaldavan.home.adapter.NetBannerProvider;
import com.jaldavan.home.bean.GameItemBean;
import com.jaldavan.main.adapter.MatchMessageAdapter;
import com.jaldavan.main.adapter.TabFragmentPageAdapter;
import com.jaldavan.main.bean.ChatRoomMessage;
import com.jaldavan.main.bean.SystemDictBean;
import com.jaldavan.main.bean.TypeBean;
import com.jaldavan.main.bean.UserDataViewModel;
import com.jaldavan.main.listener.WorkListener;
import com.jaldavan.main.manager.SystemDictManager;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.main.utils.UtilUI;
import com.jaldavan.main.views.xtablayout.XTabLayout;
import com.jaldavan.user.R;
import com.jaldavan.user.databinding.UserActivityShopCenterBinding;
import com.jaldavan.user.fragment.ShopCenterFragment;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = RouterActivityPath.User.PAGER_SHOP_CENTER)
public class ShopCenterActivity extends MvvmBaseActivity<UserActivityShopCenterBinding, IMvvmBaseViewModel> {

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_shop_center;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    /**
     * Cached user record read from MMKV in initTopView; onUpdateView changes its gold count and
     * saves it back through LoginUtils.
     */
    UserDataViewModel userDataInfo;
    /**
     * 消息列表适配器
     */
    MatchMessageAdapter msgAdapter;
    /**
     * One fragment per prize category, at the same index as its title in stringList and its page
     * in the pager, so curTab indexes straight into it.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Starts at 0 and changes only in onPageSelected.
     */
    private int curTab;//当前tab
    private TabFragmentPageAdapter pageAdapter;
    private ArrayList<String> stringList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The 375-unit design-width scaling is set up before super.onCreate and before the view
        // setup that follows it.
        ScreenAutoAdapter.match(this, 375);
        super.onCreate(savedInstanceState);
        initStatusBar();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so balances saved to MMKV while another screen was open show on
        // return.
        initTopView();
    }

    protected void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(com.jaldavan.main.R.color.main_base_bg_color2)
                .navigationBarColor(com.jaldavan.main.R.color.main_base_bg_color2)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();
    }

    private void initView() {
        initHeadView();
        initBanner();
        initMsgList();
        initClickView();
        workNets();
    }

    void workNets() {
        gameBannerNet();
        gameBaseWorkNet();
    }

    private void initTopView() {
        userDataInfo = MmkvHelper.getInstance().getObject("userInfo", UserDataViewModel.class);
        // With no cached user or no login, both balances read "0"; otherwise the gold text gets a
        // " >" suffix.
        if (userDataInfo == null || !LoginUtils.isLogin()) {
            binding.tvGold.setText("0");
            binding.tvMoney.setText("0");
            return;
        }
        binding.tvGold.setText(UtilUI.formatGold(userDataInfo.goldNum + "") + " >");
        binding.tvMoney.setText(UtilUI.numberFormatFloat(userDataInfo.amountNum + ""));
    }

    @Override
    public void timeReceiver() {

    }

    @Override
    protected void onRetryBtnClick() {

    }

    protected void initHeadView() {
        binding.lyHeadView.initHeadData(this, "商城兑换");
        binding.lyHeadView.setTvTileColor(R.color.main_333333);
        binding.lyHeadView.setLeftImg(R.mipmap.back_white);
        binding.lyHeadView.setRight(R.color.main_333333, 12);
        // Opens the record screen on its tab 1, but only when isOneClickLogin returns true.
        binding.lyHeadView.initRight("我的兑换", R.mipmap.red_right_icon, new Itemlistener() {
            @Override
            public void rightClick() {
                if (!LoginUtils.isOneClickLogin(getContextActivity(), true)) {
                    return;
                }
                ARouter.getInstance().build("/user/prize_record").withInt("tabIndex", 1).navigation();
            }
        }, 15);
        binding.lyHeadView.showLine(false);
    }

    private void initClickView() {
        // The gold figure and the tvGoMoney button open the same route with type 0, each behind
        // the same login check.
        binding.tvGold.setOnClickListener(v -> {
            if (!LoginUtils.isOneClickLogin(this, true)) {
                return;
            }
            ARouter.getInstance().build("/game/gold_atm").withInt("type", 0).navigation();

        });
        binding.tvGoMoney.setOnClickListener(v -> {
            if (!LoginUtils.isOneClickLogin(getContextActivity(), true)) {
                return;
            }
            ARouter.getInstance().build("/game/gold_atm").withInt("type", 0).navigation();
        });

    }

    /**
     * Sticky, so an event posted before this subscriber registered is still delivered.
     * "buyShopGold" changes the cached gold by event.value, saves it, then refreshes the balances
     * and the visible list. "buyShopRed" calls getUserDataUpdata and reloads the list without
     * redrawing the balances.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUpdateView(MessageValueEvenbus event) {
        if (event.message.equals("buyShopGold")) {
            if (userDataInfo != null) {
                userDataInfo.changeGoldNum(event.value);
                LoginUtils.setUserDataViewModel(userDataInfo);
            }
            initTopView();
            updateListView();
        } else if (event.message.equals("updateUserInfo")) {
            initTopView();
        } else if (event.message.equals("buyShopRed")) {
            LoginUtils.getUserDataUpdata(this);
            updateListView();
        }
    }

    void updateListView() {
        // Does nothing until initViewPage has filled fragments; curTab tracks the pager's selected
        // page, so this reloads only the visible category.
        if (curTab >= fragments.size()) {
            return;
        }
        ShopCenterFragment fragment = (ShopCenterFragment) fragments.get(curTab);
        fragment.loading();
    }

    void initBanner() {
        int paddingDp = DensityUtils.dp2px(this, 10);
        // 按固定宽高比由可用宽度算出轮播图高度
        int width = ScreenUtils.getScreenWidth() - paddingDp * 2;
        // Example: a 1080px-wide screen at density 3 gives 30px padding, so width = 1080 - 60 =
        // 1020 and height = (int)(1020 / 3.1160715) = 327.
        int height = (int) (width / 3.1160715f);
        ViewGroup.LayoutParams layoutParams = binding.bvTop.getLayoutParams();
        layoutParams.height = height;
        binding.bvTop.setLayoutParams(layoutParams);
    }

    void gameBannerNet() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", "1");
        //轮播图
        EasyHttp.post("/systemRotatePic/api/pic")
                .cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(this, params))
                .upJson(params)
                .execute(new SimpleCallBack<List<GameItemBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showXex(getContextActivity(), e);
                    }

                    @Override
                    public void onSuccess(List<GameItemBean> gameBeans) {
                        // A null list leaves the banner unset; an empty list is still passed to
                        // create.
                        if (gameBeans != null) {
                            initBannerData(gameBeans);
                        }
                    }
                });
    }

    /**
     * Builds a new provider and reapplies every banner setting on each call. The indicator view is
     * attached and styled while its visibility is set to GONE.
     */
    void initBannerData(List<GameItemBean> gameBeans) {
        BannerViewPager bvTop = binding.bvTop;
        NetBannerProvider banderProvider = new NetBannerProvider(this);
        bvTop.setAdapter(banderProvider);
        bvTop.setInterval(5000);
        bvTop.setIndicatorVisibility(View.GONE);
        bvTop.setIndicatorView(binding.indicatorView);
        bvTop.setIndicatorStyle(0);
        bvTop.setIndicatorSlideMode(0);
        bvTop.setIndicatorSliderColor(ContextCompat.getColor(this, R.color.main_999999), ContextCompat.getColor(this, R.color.white));
        bvTop.setIndicatorSliderWidth(DensityUtils.dip2px(this, 5));
        bvTop.setIndicatorHeight(getResources().getDimensionPixelOffset(R.dimen.main_dp_3));
        bvTop.create(gameBeans);
    }


    /**
     * initShopMsg must run first so that restored messages are in msgList before the adapter first
     * receives it.
     */
    void initMsgList() {
        initShopMsg();
        msgAdapter = new MatchMessageAdapter(this);
        RecyclerUtil.bindHori(binding.recyclerMsgList, RecyclerView.HORIZONTAL, false, true, msgAdapter);
        initMsgListData(msgList);
    }

    void initMsgListData(List<ChatRoomMessage> data) {
        // Visibility depends on the msgList field rather than the data argument; every caller here
        // passes msgList itself.
        initMsgLayout();
        msgAdapter.notifyDataSetChanged(data);
        binding.recyclerMsgList.startLooper();
    }

    void initMsgLayout() {
        if (msgList == null || msgList.size() == 0) {
            binding.llTopMsg.setVisibility(View.GONE);
        } else {
            binding.llTopMsg.setVisibility(View.VISIBLE);
        }
    }

    List<ChatRoomMessage> msgList = new ArrayList<>();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChatRoomMessage msg) {
        // Only messages of type "shopExchange" are kept; each one is appended and the whole list
        // is re-sent to the adapter.
        if (msg.type.equals("shopExchange")) {
            msgList.add(msg);
            initMsgListData(msgList);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Saves the ticker list, including any restored messages, so the next instance of this
        // screen starts with it.
        saveShopMsg(msgList);
    }

    public void initShopMsg() {
        String json = MmkvHelper.getInstance().getMmkv().decodeString("shopMsgList");
        // Nothing is restored when the key is missing or holds an empty string.
        if (!TextUtils.isEmpty(json)) {
            List<ChatRoomMessage> shopMsgList = getGson().fromJson(json,
                    new TypeToken<List<ChatRoomMessage>>() {
                    }.getType());
            msgList.addAll(shopMsgList);
        }
    }

    public void saveShopMsg(List<ChatRoomMessage> bean) {
        // An empty list returns early, so an empty ticker never overwrites what is already stored.
        if (bean == null || bean.size() == 0) {
            return;
        }
        String json = MmkvHelper.getInstance().getMmkv().decodeString("shopMsgList");
        List<ChatRoomMessage> shopMsgList;
        if (TextUtils.isEmpty(json)) {
            shopMsgList = new ArrayList<>();
        } else {
            shopMsgList = getGson().fromJson(json,
                    new TypeToken<List<ChatRoomMessage>>() {
                    }.getType());
        }
        // Clearing the decoded list means the stored value becomes exactly bean: 3 stored messages
        // plus 2 received here are saved as those 5.
        shopMsgList.clear();
        shopMsgList.addAll(bean);
        String newJson = getGson().toJson(shopMsgList);
        MmkvHelper.getInstance().getMmkv().encode("shopMsgList", newJson);

    }


    void gameBaseWorkNet() {
        // The categories arrive through the dictionary callback, so the pager stays empty until
        // workSuccess runs.
        SystemDictManager.newInstance(getContextActivity().getApplicationContext()).getSystemDictBean(new WorkListener() {
            @Override
            public void workSuccess(SystemDictBean bean) {
                initViewPage(bean.shopPrizeCategory);
            }
        });
    }

    /**
     * 初始化ViewPage布局
     */
    void initViewPage(List<TypeBean> shopPrizeCategory) {
        // Both lists are cleared first so that a second call rebuilds the tabs instead of
        // appending to them.
        stringList.clear();
        fragments.clear();
        for (TypeBean temp : shopPrizeCategory) {
            fragments.add(ShopCenterFragment.newInstance(temp.code));
            stringList.add(temp.name);
        }

        // With this behavior only the fragment on the current page reaches the resumed state; the
        // tab titles come from stringList.
        pageAdapter = new TabFragmentPageAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, stringList);
        binding.scrollViewpager.setAdapter(pageAdapter);
        pageAdapter.setData(fragments);
        // Runs after the adapter has its fragments, so the tab layout builds one tab per category.
        binding.tabLayout.setupWithViewPager(binding.scrollViewpager);
        binding.tabLayout.isSelectTabSize(true);
        binding.scrollViewpager.setCurrentItem(0);
        // The selection listener is added only after page 0 is selected, so the first tab gets its
        // 16sp size here.
        binding.tabLayout.getTabAt(0).getView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        binding.tabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // The selected tab uses 16sp and the tab being left drops back to 14sp, so only
                // one tab shows the larger text.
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
                // updateListView reads curTab to decide which fragment's loading() runs after a
                // purchase event.
                curTab = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
