/*
 * Builds the game-center screen. When the fragment first becomes visible it wires the header
 * buttons, sizes the banner from the screen width and starts three independent loads: a
 * recommended-game list, the banner images, and a dictionary of game categories that becomes one
 * tab page per category. The network callbacks write straight into the binding views. A failed
 * recommended-list request turns the shared empty view into a retry or re-login page whose buttons
 * call workNets again. A sticky "login" event and pull-to-refresh both reload data.
 */
package com.jaldavan.home;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.azhon.appupdate.utils.DensityUtil;
import com.blankj.utilcode.util.ScreenUtils;
import com.jaldavan.base.fragment.MvvmLazyFragment;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.api.ApiUrlPath;
import com.jaldavan.common.api.GlobalData;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.common.router.RouterFragmentPath;
import com.jaldavan.common.utils.DensityUtils;
import com.jaldavan.common.utils.RecyclerUtil;
import com.jaldavan.common.utils.Tools;
import com.jaldavan.common.views.LoadingEmptyView;
import com.jaldavan.home.adapter.GameItemAdapter;
import com.jaldavan.home.adapter.NetBannerProvider;
import com.jaldavan.home.bean.GameItemBean;
import com.jaldavan.home.bean.GameListBean;
import com.jaldavan.home.databinding.GameFragmentGameBinding;
import com.jaldavan.home.fragment.GameListFragment;
import com.jaldavan.main.adapter.TabFragmentPageAdapter;
import com.jaldavan.main.bean.SystemDictBean;
import com.jaldavan.main.bean.TypeBean;
import com.jaldavan.main.listener.WorkListener;
import com.jaldavan.main.manager.SystemDictManager;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.main.utils.TalkingUtils;
import com.jaldavan.main.views.xtablayout.XTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 游戏中心
 */
@Route(path = RouterFragmentPath.Game.PAGER_GAME)
public class GameFragment extends MvvmLazyFragment<GameFragmentGameBinding, IMvvmBaseViewModel> {

    /**
     * Replaced by a new adapter each time initViewPage receives the category list.
     */
    private TabFragmentPageAdapter pageAdapter;
    /**
     * Index i of fragments and index i of stringList belong to the same category: its page and its
     * tab title. The refresh handler uses curTab to pick an index here.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Starts at 0 to match setCurrentItem(0). The tab listener updates it, and the pull-to-refresh
     * handler reads it.
     */
    int curTab = 0;

    /**
     * Tab titles, kept in the same order as fragments and rebuilt together with them.
     */
    private ArrayList<String> stringList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.game_fragment_game;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        // No view model is used. All screen state lives in this fragment's own fields and views.
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // updateView calls getActivity(), so it runs only while the fragment is attached.
        if (!isAdded()) {
            return;
        }
        updateView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void updateView() {
        if (!isAdded()) {
            return;
        }
        // Uses dark status-bar icons, pads the activity's top_view as the title bar and sets the
        // navigation-bar colour. This is reapplied on every resume, not just once.
        ImmersionBar.with(getActivity())
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .titleBar(getActivity().findViewById(com.jaldavan.main.R.id.top_view))
                .navigationBarColor(com.jaldavan.main.R.color.main_base_bg_color2)
                .init();
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        if (!isAdded()) {
            return;
        }
        // The lazy base class calls this hook once, so the views are wired and the first loads
        // start only when the page is first shown.
        initView();
    }

    @Override
    protected void onRetryBtnClick() {
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLogout(MessageValueEvenbus evenbus) {
        // Only "login" does anything: it reruns all three loads without the loading page. "logout"
        // and any other message are ignored.
        if (evenbus.message.equals("logout")) {

        } else if (evenbus.message.equals("login")) {
            workNets(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void timeReceiver() {
    }

    /**
     * The banner height is set before its data can arrive, and the listeners are attached before
     * any request starts.
     */
    private void initView() {
        initTopView();
        initBanner();
        workNets(true);
    }

    /**
     * isLoading only controls the "loading" page. The three requests run at the same time and
     * their callbacks can arrive in any order. gameWorkNet also calls showLoading itself whatever
     * this flag is.
     */
    void workNets(boolean isLoading) {
        if (isLoading) {
            binding.llEmptyView.showLoading("正在获取数据");
        }
        gameWorkNet();
        gameBannerNet();
        gameBaseWorkNet();
    }

    void initTopView() {
        binding.lyHeadView.singleTitle("游戏中心");
        binding.lyHeadView.showLine(false);

        // Both header buttons stop early unless LoginUtils.isOneClickLogin returns true. Only
        // after that check do they log an analytics event and navigate.
        binding.ivTopSign.setOnClickListener(v -> {
            if (!LoginUtils.isOneClickLogin(getContext(), true)) {
                return;
            }
            TalkingUtils.onEvent("tab_game_work","游戏-每日任务");
            ARouter.getInstance()
                    .build("/user/work_center")
                    .navigation();
        });

        binding.ivAnimationAction.setOnClickListener(v -> {
            if (!LoginUtils.isOneClickLogin(getContext(), true)) {
                return;
            }
            TalkingUtils.onEvent("tab_game_prize","游戏-抽奖");
            // Opens the draw page in the web screen without a header. The current login token is
            // appended to ApiUrlPath.ActionUrl as a token query parameter.
            ARouter.getInstance()
                    .build("/main/Web")
                    .withBoolean("haveHeader", false)
                    .withString("url", ApiUrlPath.ActionUrl + "?token=" + LoginUtils.getToken())
                    .withString("title", "抽奖")
                    .navigation();
        });
    }

    void initBanner() {
        //左右两侧各10dp的边距
        int itemWidth = DensityUtils.dp2px(getContext(), 10) * 2;
        //根据屏幕宽度计算ViewPager宽度
        int viewPagerWidth = (int) ((float) ((ScreenUtils.getScreenWidth() - itemWidth)));
        //按banner宽高比计算高度
        int viewHeight = (int) (viewPagerWidth / 3.1160715f);
        // Example: on a 1080 px wide screen at density 3, the two 10 dp margins total 60 px. That
        // gives a width of 1020 px and a height of 1020 / 3.1160715 ≈ 327 px, which is applied
        // here.
        ViewGroup.LayoutParams layoutParams = binding.bvTop.getLayoutParams();
        layoutParams.height = viewHeight;
        binding.bvTop.setLayoutParams(layoutParams);
    }

    void gameWorkNet() {
        showLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        // Asks for the first page of up to 50 recommended games. No further pages are ever
        // requested.
        hashMap.put("pageSize", "50");
        hashMap.put("currentPage", "1");
        EasyHttp.post("/gameList/recommendList")
                .cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(getContext(), hashMap))
                .upJson(trunJson(hashMap))
                .execute(new SimpleCallBack<GameListBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // The error page is set up before showContent, so the base-class loading
                        // state ends while the empty view shows the failure.
                        onResponseFail(e);
                        DToastX.showXex(getContextActivity(), e);
                        showContent();
                    }

                    @Override
                    public void onSuccess(GameListBean gameConclaveBean) {
                        showContent();
                        // A success hides the empty view, which also removes an error page left by
                        // an earlier failure. A null body leaves the current list unchanged.
                        binding.llEmptyView.setVisibility(View.GONE);
                        if (gameConclaveBean != null) {
                            initCommListData(gameConclaveBean.beanList);
                        }
                    }
                });
    }

    void gameBannerNet() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("type", "0");
        EasyHttp.post("/systemRotatePic/api/pic")
                .cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(getContext(), hashMap))
                .upJson(hashMap)
                .execute(new SimpleCallBack<List<GameItemBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // A banner failure only shows a toast and never changes the empty view.
                        DToastX.showXex(getContextActivity(), e);
                    }

                    @Override
                    public void onSuccess(List<GameItemBean> gameBannerBean) {
                        // Either request succeeding hides the shared empty view. Which request
                        // answers last decides what stays visible.
                        binding.llEmptyView.setVisibility(View.GONE);
                        if (gameBannerBean != null) {
                            initBannerData(gameBannerBean);
                        }
                    }
                });
    }

    void gameBaseWorkNet() {
        // Only the success callback is handled. Its gameType list becomes the tabs through
        // initViewPage.
        SystemDictManager.newInstance(getContextActivity().getApplicationContext()).getSystemDictBean(new WorkListener() {
            @Override
            public void workSuccess(SystemDictBean bean) {
                initViewPage(bean.gameType);
            }
        });
    }

    void initBannerData(List<GameItemBean> datas) {
        // A fresh provider and full configuration are applied on every call. The built-in
        // indicator is hidden in favour of the layout's indicatorView, and the banner pages every
        // 5000 ms.
        BannerViewPager bvTop = binding.bvTop;
        bvTop.setAdapter(new NetBannerProvider(getActivity()));
        bvTop.setInterval(5000);
        bvTop.setIndicatorVisibility(View.GONE);
        bvTop.setIndicatorView(binding.indicatorView);
        bvTop.setIndicatorStyle(0);
        //指示器滑动模式
        bvTop.setIndicatorSlideMode(0);
        //设置指示器颜色(未选中颜色，选中颜色)
        bvTop.setIndicatorSliderColor(ContextCompat.getColor(getContext(), R.color.main_999999), ContextCompat.getColor(getContext(), R.color.white));
        //设置指示器宽度
        bvTop.setIndicatorSliderWidth(DensityUtils.dip2px(getContext(), 5f));
        //设置指示器高度
        bvTop.setIndicatorHeight(getResources().getDimensionPixelOffset(R.dimen.main_dp_3));
        // create must come after all the setters so the banner starts with this configuration.
        bvTop.create(datas);
    }

    void initCommListData(List<GameItemBean> datas) {
        // Hidden first, then shown only for a non-null, non-empty list. So null or empty data
        // leaves the section title hidden.
        binding.commTitle.setVisibility(View.GONE);
        if (datas != null && datas.size() > 0) {
            binding.commTitle.setVisibility(View.VISIBLE);
        }
        // A new adapter is bound on each load. Its item size is 110 dp converted to pixels.
        GameItemAdapter commAdapter = new GameItemAdapter(getActivity(), DensityUtil.dip2px(getContext(), 110f));
        RecyclerUtil.bindHori(binding.commRecylerview, 0, false, true, commAdapter);
        commAdapter.setNewData(datas);
        commAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化分页控件
     */
    void initViewPage(List<TypeBean> titles) {
        // A null list keeps the existing tabs, while an empty list clears them and produces no
        // pages.
        if (titles == null) return;
        stringList.clear();
        fragments.clear();
        for (TypeBean bean : titles) {
            // Example: categories [A, B] give fragments[0] = page for A's code with tab title A,
            // then fragments[1] for B.
            fragments.add(GameListFragment.newInstance(bean.code));
            stringList.add(bean.name);
        }

        binding.refreshLayout.setEnableLoadMore(false);//不需要加载更多
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Waits 2000 ms, then reloads the current tab's page plus the recommended list and
            // banner, but not the category dictionary. finishRefresh runs once the calls are
            // started, not when they complete. The cast holds because every entry is created by
            // GameListFragment.newInstance.
            new Handler().postDelayed(() -> {
                if (fragments != null && fragments.size() > 0) {
                    GameListFragment fragment = (GameListFragment) fragments.get(curTab);
                    fragment.loading();
                    gameWorkNet();
                    gameBannerNet();
                }
                binding.refreshLayout.finishRefresh();
            }, 2000);
        });

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed
        // state. The offscreen limit equals the tab count, so with 4 tabs all 4 pages stay alive.
        pageAdapter = new TabFragmentPageAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, stringList);
        binding.scrollViewpager.setAdapter(pageAdapter);
        pageAdapter.setData(fragments);
        binding.tabLayout.setupWithViewPager(binding.scrollViewpager);
        binding.scrollViewpager.setCurrentItem(0);
        binding.scrollViewpager.setOffscreenPageLimit(stringList.size());//设置缓存页面数，一般会用于划过页面的时候，能够不重新显示上次的界面

        // Keeps curTab equal to the selected tab so that refresh reloads the page on screen.
        // Reselecting a tab does nothing.
        binding.tabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                curTab = tab.getPosition();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
    }
    public void onResponseFail(ApiException e) {
        // Only the recommended-list request reports here. Code 504 shows a network-error page with
        // retry. Codes 501 and 502 show a re-login prompt that opens /user/Login. Any other code
        // shows a generic failure page whose button reruns workNets(true).
        if (binding.llEmptyView != null && !Tools.isDestroyed(getActivity())) {
            binding.llEmptyView.setVisibility(View.VISIBLE);
            if (e.getCode() == 504) {
                binding.llEmptyView.showNetErrorPage("重新加载", new LoadingEmptyView.CornerBtnClick() {
                    @Override
                    public void onClick() {
                        workNets(true);
                    }
                });
            } else if (e.getCode() == 501 || e.getCode() == 502) {
                binding.llEmptyView.showEmptyPage("请重新登录", "登录", com.jaldavan.common.R.drawable.new_error_netcrashicon, new LoadingEmptyView.CornerBtnClick() {
                    @Override
                    public void onClick() {
                        ARouter.getInstance().build("/user/Login").navigation();
                    }
                });
            } else {
                binding.llEmptyView.showEmptyPage("获取数据失败", "重新加载", com.jaldavan.common.R.drawable.new_error_netcrashicon, new LoadingEmptyView.CornerBtnClick() {
                    @Override
                    public void onClick() {
                        workNets(true);
                    }
                });

            }
        }
    }

}
