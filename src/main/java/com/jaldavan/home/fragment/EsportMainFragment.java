/*
 * Builds the esports hall screen. It holds a header with rank and task buttons, a fixed grid of
 * five shortcuts, a server-fed banner list, a message feed, and the user's gold and money totals.
 * initView runs from onActivityCreated and creates the adapters and click listeners. Each onResume
 * calls updateView, which styles the status bar, posts a "my_data" event, reads the cached user
 * totals and requests both server lists again. The network results are written into adapters made
 * by initView, so those calls rely on it having run first. Most navigation goes through ARouter
 * paths, and actions that need an account first pass the one-click login check.
 */
package com.jaldavan.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jaldavan.base.fragment.MvvmLazyFragment;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.base.storage.MmkvHelper;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.base.views.HeaderViewLayout;
import com.jaldavan.common.api.ApiUrlPath;
import com.jaldavan.common.api.GlobalData;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.common.router.RouterFragmentPath;
import com.jaldavan.common.utils.RecyclerUtil;
import com.jaldavan.home.R;
import com.jaldavan.home.adapter.EsportGameItemAdapter;
import com.jaldavan.home.adapter.EsportMsgAdapter;
import com.jaldavan.home.adapter.EsportTopItemAdapter;
import com.jaldavan.home.bean.EsportGameBean;
import com.jaldavan.home.bean.EsportMsgBean;
import com.jaldavan.home.bean.EsportTopBean;
import com.jaldavan.home.databinding.EsportFragmentMainBinding;
import com.jaldavan.home.ui.GameMatchActivity;
import com.jaldavan.main.bean.UserDataViewModel;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.main.utils.TalkingUtils;
import com.jaldavan.main.utils.UtilUI;
import com.gyf.immersionbar.ImmersionBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 电竞apk首页
 */
@Route(path = RouterFragmentPath.Game.PAGE_GAME_ESPORT_MAIN)
public class EsportMainFragment extends MvvmLazyFragment<EsportFragmentMainBinding, IMvvmBaseViewModel> {

    /**
     * No view model is used here: the binding variable is 0 and getViewModel returns null.
     */
    @Override
    public int getBindingVariable() {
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
    public void onCreate(Bundle mBundle) {
        super.onCreate(mBundle);
    }

    /**
     * The bundle is empty, but setting it means getArguments is not null.
     */
    public static EsportMainFragment newInstance() {
        EsportMainFragment fragment = new EsportMainFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.esport_fragment_main;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Adapters and listeners are built here, while onResume only pushes fresh data into them.
        // Moving initView later would leave the adapters null when responses arrive.
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isAdded()) return;
        // Runs on every return to the foreground, so totals and both lists are reloaded each time.
        updateView();
    }

    @Override
    public void updateView() {
        if (!isAdded()) return;
        // isAdded has been checked, so getActivity is present. The title bar spacing is applied to
        // the host activity's top_view, not to a view of this fragment.
        ImmersionBar.with(getActivity()).
                statusBarDarkFont(true).
                autoDarkModeEnable(true).
                titleBar(getActivity().findViewById(com.jaldavan.main.R.id.top_view))
                .navigationBarColor(com.jaldavan.main.R.color.main_base_bg_color2)
                .init();
        // Posted on every update, before this screen's own data is refreshed.
        EventBus.getDefault().post(MessageValueEvenbus.getInstance("my_data", "my_data"));
        updateEsportView();
    }

    @Override
    public void timeReceiver() {

    }

    void initView() {
        // Order matters: initTopGame creates topItemAdapter before initTopGameData fills it.
        // initMsgList must create msgAdapter before any feed data arrives.
        initHeadView(binding.lyHeadView);
        initTopGame();
        initTopGameData();
        clickView();
        initGameList();
        initMsgList();
    }

    /**
     * 更新界面
     */
    void updateEsportView() {
        // Totals come from local storage. The two lists come from separate requests that finish
        // independently.
        initTopView();
        getGameListNet();
        getMsgListNet();
    }


    void clickView() {
        binding.tvGoldDetail.setOnClickListener((v) -> {
            // When the login check returns false, the tap does nothing further.
            if (!LoginUtils.isOneClickLogin(getContext(), true)) return;
            //金币流水
            ARouter.getInstance().build("/game/gold_atm").
                    withInt("type", 0).
                    navigation();
        });

        binding.tvToWork.setOnClickListener((v) -> {
            if (!LoginUtils.isOneClickLogin(getContext(), true)) return;
            // Sends a "tabIndex" event carrying 0 and leaves the tab switch to whoever subscribes.
            EventBus.getDefault().post(MessageValueEvenbus.getInstance("tabIndex", "tabIndex", 0));
        });
        binding.tvGoMoney.setOnClickListener((v) -> {
            if (!LoginUtils.isOneClickLogin(getContext(), true)) return;
            ARouter.getInstance().build("/user/user_red_amount").navigation();
        });
    }

    /**
     * Holds the last snapshot read from MMKV under "userInfo". initTopView overwrites it on every
     * call.
     */
    UserDataViewModel userDataInfo;

    void initTopView() {
        userDataInfo = MmkvHelper.getInstance().getObject("userInfo", UserDataViewModel.class);
        // A cached user object is ignored unless LoginUtils also reports a login. Both totals then
        // show "0".
        if (userDataInfo == null || !LoginUtils.isLogin()) {
            binding.tvGold.setText("0");
            binding.tvMoney.setText("0");
            return;
        }
        // The numbers are turned into strings with + "" before the UtilUI formatters apply their
        // own formats.
        binding.tvGold.setText(UtilUI.formatGold(userDataInfo.goldNum + ""));
        binding.tvMoney.setText(UtilUI.numberFormatFloat(userDataInfo.amountNum + ""));

    }

    void initHeadView(HeaderViewLayout headView) {
        headView.singleTitle("竞技大厅");
        headView.setTvTileColor(R.color.main_333333);
        headView.showLine(false);
        // The rank page needs no login and is only guarded against double taps. The task page
        // below requires login.
        binding.ivGlodRank.setOnClickListener((v) -> {
            if (DoubleClickUtils.isDoubleClick()) return;
            TalkingUtils.onEvent("tab_esport_rank", "竞技-神豪榜");
            ARouter.getInstance().build("/user/user_esport_rank").navigation();
        });
        binding.ivGlodWork.setOnClickListener((v) -> {
            if (!LoginUtils.isOneClickLogin(getContext(), true)) return;
            TalkingUtils.onEvent("tab_esport_top_work", "竞技-顶部每日任务");
            ARouter.getInstance().build("/user/work_center").navigation();
        });
    }


    EsportTopItemAdapter topItemAdapter;

    /**
     * 上部分选项初始化
     */
    void initTopGame() {
        topItemAdapter = new EsportTopItemAdapter();
        // With nested scrolling off, this grid does not consume scroll events itself.
        binding.recylerviewTopGame.setNestedScrollingEnabled(false);
        initItemAdapter(topItemAdapter);
        // Five columns match the five entries built in initTopGameData, so the shortcuts fill one
        // row.
        RecyclerUtil.bindGrid(binding.recylerviewTopGame, 0, false, topItemAdapter, 5);
    }

    /**
     * Overloaded by parameter type. The EsportGameItemAdapter version below handles the banner
     * list.
     */
    void initItemAdapter(EsportTopItemAdapter itemAdapter) {

        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The position is an index into the fixed order of initTopGameData. Reordering
                // those arrays must keep the switch cases in step.
                itemClick(position);
            }
        });

    }

    void itemClick(int position) {
        // Position 2, for example, opens the web page at ActionUrl + "?token=" + the current
        // token. Positions outside 0 to 4 match no case and do nothing.
        switch (position) {
            case 0:
                //商城
                if (DoubleClickUtils.isDoubleClick()) return;
                TalkingUtils.onEvent("tab_esport_shop", "竞技-商城按钮");
                ARouter.getInstance().build("/user/shop_center").navigation();
                break;
            case 1:
                //众筹夺宝
                if (!LoginUtils.isOneClickLogin(getContextActivity(), true)) return;
                TalkingUtils.onEvent("tab_esport_baby", "竞技-众筹夺宝");
                // Here "?" is always added before the token. The banner list instead checks
                // whether the URL already has a query.
                ARouter.getInstance().build("/main/Web").
                        withBoolean("haveHeader", false).
                        withString("url", ApiUrlPath.duobaoUrl + "?token=" + LoginUtils.getToken()).
                        withString("title", "众筹夺宝").navigation();
                break;
            case 2:
                //幸运抽奖
                if (!LoginUtils.isOneClickLogin(getContextActivity(), true)) return;
                TalkingUtils.onEvent("tab_esport_prize", "竞技-幸运抽奖");
                ARouter.getInstance().build("/main/Web").
                        withBoolean("haveHeader", false).
                        withString("url", ApiUrlPath.ActionUrl + "?token=" + LoginUtils.getToken()).
                        withString("title", "抽奖").
                        navigation();
                break;
            case 3:
                //红包比赛
                if (DoubleClickUtils.isDoubleClick()) return;
                TalkingUtils.onEvent("tab_esport_match", "竞技-红包比赛");
                startActivity(new Intent(getContextActivity(), GameMatchActivity.class));
                break;
            case 4:
                //我的奖品
                if (!LoginUtils.isOneClickLogin(getContextActivity(), true)) return;
                TalkingUtils.onEvent("tab_esport_my_prize", "竞技-我的奖品");
                ARouter.getInstance().build("/user/prize_record").navigation();

                break;
        }
    }

    void initTopGameData() {
        // The two arrays are paired by index and the loop runs over resIds.length, so both must
        // have the same length.
        int[] resIds = {R.mipmap.esport_shop_icon, R.mipmap.esport_duobao_icon, R.mipmap.esport_prize_icon, R.mipmap.esport_red_icon, R.mipmap.esport_my_prize_icon};
        String[] resNames = {"商城兑换", "众筹夺宝", "幸运抽奖", "红包比赛", "我的奖品"};
        List<EsportTopBean> beanList = new ArrayList<>();
        for (int i = 0; i < resIds.length; i++) {
            EsportTopBean bean = new EsportTopBean();
            bean.gameLogo = resIds[i];
            bean.gameName = resNames[i];
            beanList.add(bean);
        }
        // setNewData replaces the grid's contents with these five fixed entries.
        topItemAdapter.setNewData(beanList);
    }

    EsportGameItemAdapter gameItemAdapter;

    void initGameList() {
        binding.recylerviewGame.setNestedScrollingEnabled(false);
        gameItemAdapter = new EsportGameItemAdapter();
        initItemAdapter(gameItemAdapter);
        RecyclerUtil.bind(binding.recylerviewGame, 0,
                false, true, gameItemAdapter);
    }

    void initItemAdapter(EsportGameItemAdapter itemAdapter) {

        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read before the login check. A failed check therefore leaves no side
                // effects.
                EsportGameBean bean = itemAdapter.getItem(position);
                if (!LoginUtils.isOneClickLogin(getContextActivity(), true)) return;
                // Type 0 opens the match activity directly. Any other type opens bean.url in the
                // web page.
                if (bean.type == 0) {
                    //红包比赛
                    TalkingUtils.onEvent("tab_esport_bottom_match", "竞技-广告图-红包比赛");
                    startActivity(new Intent(getContextActivity(), GameMatchActivity.class));
                } else {
                    //网页
                    if (bean.url.contains("prize")) {
                        TalkingUtils.onEvent("tab_esport_bottom_prize", "竞技-广告图-抽奖");
                    } else {
                        TalkingUtils.onEvent("tab_esport_bottom_body", "竞技-广告图-众筹夺宝");
                    }
                    ARouter.getInstance().build("/main/Web").
                            withBoolean("haveHeader", false).
                            withString("url", bean.url + (bean.url.contains("?") ? "&" : "?") + "token=" + LoginUtils.getToken()).
                            withString("title", "").
                            navigation();
                }
            }
        });
    }

    EsportMsgAdapter msgAdapter;
    /**
     * Starts empty, so the first initMsgListData call hides the feed and its title until the
     * server answers.
     */
    List<EsportMsgBean> msgList = new ArrayList<>();

    void initMsgList() {
        binding.recylerviewMsg.setNestedScrollingEnabled(false);
        msgAdapter = new EsportMsgAdapter(getContextActivity());

        RecyclerUtil.bindVertical(binding.recylerviewMsg, 0,
                false, true, msgAdapter);
        initMsgListData(msgList);


    }

    /**
     * Because the subscriber is sticky, it also receives the most recent sticky event of this type
     * when it registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUpdateView(MessageValueEvenbus bus) {
        // Only "updateUserInfo" is handled. It re-reads the cached totals without any network
        // call.
        if (bus.message.equals("updateUserInfo")) {
            initTopView();
        }
    }

    void initMsgListData(List<EsportMsgBean> msgList) {
        // A null list returns early. The title, already hidden by getMsgListNet, then stays hidden
        // while the feed keeps its previous visibility.
        if (msgList == null) return;
        // The feed and its title are shown only for a non-empty list, so an empty response hides
        // both.
        binding.recylerviewMsg.setVisibility(msgList.size() > 0 ? View.VISIBLE : View.GONE);
        binding.tvMsgTitle.setVisibility(msgList.size() > 0 ? View.VISIBLE : View.GONE);
        // This adapter's notifyDataSetChanged overload takes the new list as its argument.
        msgAdapter.notifyDataSetChanged(msgList);
        // startLooper is called after every data update, including an empty one.
        binding.recylerviewMsg.startLooper();
    }

    void getGameListNet() {
        // The cache key is the class's simple name, the same key getMsgListNet uses.
        EasyHttp.post("/gameSportIndexPic/list").
                cacheKey(this.getClass().getSimpleName()).
                addInterceptor(GlobalData.getHeadParam(getContext(), null)).
                execute(new SimpleCallBack<List<EsportGameBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // On failure only a toast is shown, and the adapter keeps whatever it held
                        // before.
                        DToastX.showX(getContextActivity(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(List<EsportGameBean> msgListBeanList) {
                        // Replaces the whole banner list with the server response.
                        gameItemAdapter.setNewData(msgListBeanList);
                    }
                });
    }

    void getMsgListNet() {
        // The title is hidden before the request and shown again only when a non-empty list
        // arrives.
        binding.tvMsgTitle.setVisibility(View.GONE);
        EasyHttp.post("/gameList/sportLog").
                cacheKey(this.getClass().getSimpleName()).
                addInterceptor(GlobalData.getHeadParam(getContext(), null)).
                execute(new SimpleCallBack<List<EsportMsgBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showX(getContextActivity(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(List<EsportMsgBean> msgListBeanList) {
                        initMsgListData(msgListBeanList);
                    }
                });
    }

}
