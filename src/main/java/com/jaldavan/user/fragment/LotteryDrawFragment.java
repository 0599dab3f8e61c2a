/*
 * Builds the prize-draw screen: a 3×3 prize grid with the draw button in the centre, a digit strip
 * for the prize pool, a scrolling announcement bar, a paged winner-ranking pager, a two-tab weekly
 * pager, and a header that fades in as the page scrolls. onFragmentFirstVisible runs initView,
 * which creates the adapters, pagers and listeners. onFragmentResume and the "updateDrawView"
 * event run initData, which fires three independent POST requests whose callbacks fill those
 * adapters. The callbacks write to adapters made in initView, so initView must have run before any
 * response arrives.
 */
package com.jaldavan.user.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.azhon.appupdate.utils.DensityUtil;
import com.jaldavan.base.fragment.MvvmLazyFragment;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.api.GlobalData;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.common.utils.DensityUtils;
import com.jaldavan.common.utils.RecyclerUtil;
import com.jaldavan.main.adapter.DrawMessageAdapter;
import com.jaldavan.main.adapter.TabFragmentPageAdapter;
import com.jaldavan.main.bean.ChatRoomMessage;
import com.jaldavan.main.bean.DeviceResultBean;
import com.jaldavan.main.bean.UserDataViewModel;
import com.jaldavan.main.dialog.DialogBitmapShare;
import com.jaldavan.main.dialog.InviteAlertDialog;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.user.R;
import com.jaldavan.user.adapter.ChiItemAdapter;
import com.jaldavan.user.adapter.PrizeDrawtemAdapter;
import com.jaldavan.user.bean.DrawRankListBean;
import com.jaldavan.user.bean.MinePrizeDrawBean;
import com.jaldavan.user.bean.PrizeDarwItemBean;
import com.jaldavan.user.bean.PrizeDrawBean;
import com.jaldavan.user.databinding.UserFragmentLotteryDrawBinding;
import com.jaldavan.user.fragment.video.DrawWeekFragment;
import com.jaldavan.user.ui.PrizeDetailListActivity;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 抽奖
 */
public class LotteryDrawFragment extends MvvmLazyFragment<UserFragmentLotteryDrawBinding, IMvvmBaseViewModel> {

    DrawMessageAdapter msgAdapter;
    PrizeDrawtemAdapter drawtemAdapter;
    UserDataViewModel userDataInfo;

    /**
     * Created lazily by showBitmpDialog and reused for later shares until onFragmentResume clears
     * it.
     */
    DialogBitmapShare bitmapShare;
    /**
     * The same list instance is handed to msgAdapter, and initMsgListData refills it in place.
     */
    List<ChatRoomMessage> msgList = new ArrayList<>();

    /**
     * Holds one DrawRankFragment per ranking page and is rebuilt on every ranking response.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Holds two DrawWeekFragment pages, with indices 0 and 1, built once in initWeekViewPage.
     */
    ArrayList<Fragment> fragmentsWeek = new ArrayList<>();
    int appIsAudit;
    /**
     * Set to 75dp in pixels by initPanelLayout; it is the scroll distance over which the solid
     * header goes from transparent to opaque.
     */
    int headHeight;//头部高度


    @Override
    public int getLayoutId() {
        return R.layout.user_fragment_lottery_draw;
    }

    /**
     * Returns 0 here and getViewModel returns null, because the screen works through binding
     * directly and has no view model.
     */
    @Override
    public int getBindingVariable() {
        return 0;
    }

    public static LotteryDrawFragment newInstance() {
        LotteryDrawFragment mFragment = new LotteryDrawFragment();
        Bundle args = new Bundle();

        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isAdded()) {
            return;
        }
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        if (!isAdded()) {
            return;
        }

        // Dropping the cached dialog means the first share after each resume builds a new
        // DialogBitmapShare.
        bitmapShare = null;
        // Runs on every resume, so the grid, ranking and announcements are reloaded each time the
        // page comes back.
        initData();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        if (!isAdded()) {
            return;
        }

        initView();
    }

    /**
     * The order matters: initPrizeGridList and initMsgList create drawtemAdapter and msgAdapter,
     * which the initData callbacks write to. With no stored device data, the reward text and
     * appIsAudit keep their defaults.
     */
    void initView() {
        DeviceResultBean currentVersion = LoginUtils.getDeviceResultData();
        if (currentVersion != null) {
            appIsAudit = currentVersion.appIsAudit;
            binding.tvMsgContent.setText("获得" + currentVersion.rewardDrawNum + "张抽奖劵、奖池增加" + currentVersion.rewardAmount + "元");
        }

        initPrizeGridList();
        initMsgList();
        initWeekViewPage();
        clickView();
        initWithRule();
        initHeadView();
        initPanelLayout();
        startPrizeAnimation();
    }


    void startPrizeAnimation() {
        // The background is cast directly, so ivPrizeBg's background must be an AnimationDrawable
        // or this throws ClassCastException.
        AnimationDrawable animationDrawable = (AnimationDrawable) binding.ivPrizeBg.getBackground();
        animationDrawable.start();
    }

    void initHeadView() {
        //标题文字颜色
        binding.lyHeadViewShow.setTvTileColor(R.color.white);
        //初始化布局,底色
        binding.lyHeadViewShow.setHeadColor(R.color.main_transparent2);
        //初始化布局,左边图标
        binding.lyHeadViewShow.setLeftImg(R.mipmap.head_back);
        //初始化布局title标题
        binding.lyHeadViewShow.initHeadData(getActivity(), "");
        binding.lyHeadViewShow.showLine(false);

        //初始化布局title标题
        binding.lyHeadView.initHeadData(getActivity(), "抽奖");
        binding.lyHeadView.showLine(false);
    }

    private void initPanelLayout() {
        // The value is converted through screen density; at density 2.0 it is 150 px.
        headHeight = DensityUtil.dip2px(getContextActivity(), 75);
        binding.userScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX,
                                       int scrollY, int oldScrollX, int oldScrollY) {
                //随滚动距离渐显头部
                float alpha= (float) scrollY/headHeight;
                // The division is in floating point: with headHeight 150 px, scrollY 75 gives 0.5,
                // and scrollY 300 gives 2.0, which is clamped here to 1.0 so the header stays
                // fully opaque.
                if(alpha>1.0f){
                    alpha=1.0f;
                }
                binding.lyHeadView.setAlpha(alpha);
            }

        });
    }

    @Override
    protected void onRetryBtnClick() {
    }

    /**
     * bean数据初始化
     */
    private void initData() {
        userDataInfo = LoginUtils.getUserLocalData();

        // The three requests run independently and each callback updates separate views, so their
        // responses may arrive in any order.
        prizeListNet();
        prizeRankNet();
        getMsgNet();
    }

    /**
     * 页面点击事件
     */
    private void clickView() {
        binding.tvTopShare.setOnClickListener(v -> {
            // Each of the three buttons ignores rapid repeat taps through
            // DoubleClickUtils.isDoubleClick.
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            showBitmpDialog();
        });
        binding.ivTopRecord.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            startActivity(new Intent(getActivity(), PrizeDetailListActivity.class));
        });

        binding.tvMsgFriend.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            showInviteDialog();
        });
    }

    private void showBitmpDialog() {
        if (bitmapShare == null) {
            bitmapShare = new DialogBitmapShare(getContext());
        }
        bitmapShare.showDialog(0);
    }

    void showInviteDialog() {
        new InviteAlertDialog(getContext(), null);
    }

    /**
     * 获取抽奖公告内容
     */
    void getMsgNet() {
        // The cache key is this fragment's class name, while prizeListNet and prizeRankNet both
        // key on the host context's class name and so share one key.
        PostRequest postRequest = (PostRequest) EasyHttp.post("/userInvite/api/inviteTip")
                .cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(getActivity(), null));
        postRequest.execute(new SimpleCallBack<List<ChatRoomMessage>>() {

            @Override
            public void onError(ApiException e) {
                // A failure only shows a toast, and the announcement list keeps its previous
                // contents.
                DToastX.showXex(getContextActivity(), e);
            }

            @Override
            public void onSuccess(List<ChatRoomMessage> list) {
                initMsgListData(list);
            }
        });
    }

    public void prizeListNet() {
        PostRequest postRequest = (PostRequest) EasyHttp.post("/gameDraw/api/drawList")
                .addInterceptor(GlobalData.getHeadParam(getContext(), null))
                .cacheKey(getContext().getClass().getSimpleName());
        postRequest.execute(new SimpleCallBack<PrizeDrawBean>() {
            @Override
            public void onError(ApiException e) {
                DToastX.showXex(getContextActivity(), e);
            }

            @Override
            public void onSuccess(PrizeDrawBean prizeRankBean) {
                // Rebuilds both the pool-digit strip and the nine grid cells from one response.
                initRewardData(prizeRankBean);
            }
        });
    }

    private void initPrizeGridList() {
        drawtemAdapter = new PrizeDrawtemAdapter(getContextActivity());
        binding.recylerviewPrize.setNestedScrollingEnabled(false);
        RecyclerUtil.bindGrid(binding.recylerviewPrize, 0, false, drawtemAdapter, 3);
    }

    private void initChiGridList(int num) {
        List<String> chiList = new ArrayList<>();
        // Splits the amount into one string per decimal digit, most significant first.
        char[] chars = Integer.toString(num).toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chiList.add(chars[i] + "");
        }
        // Left-pads to five cells. For example, 123 gets two leading "0"s to give 0 0 1 2 3, and
        // size 5 then skips the next check; 4567 becomes 0 4 5 6 7. One or two digits, or five and
        // more, are left as they are.
        if (chiList.size()==3){
            chiList.add(0,"0");
            chiList.add(0,"0");
        }
        if (chiList.size()==4){
            chiList.add(0,"0");
        }
        ChiItemAdapter chiItemAdapter = new ChiItemAdapter();
        binding.recylerviewChi.setNestedScrollingEnabled(false);
        // The column count equals the cell count, so all digits sit in one row.
        RecyclerUtil.bindGrid(binding.recylerviewChi, 0, false, chiItemAdapter, chiList.size());
        chiItemAdapter.setNewData(chiList);
    }

    public void initRewardData(PrizeDrawBean prizeDrawBean) {
        // The (int) cast drops any fractional part of the pool amount before it is split into
        // digits.
        int potAmount=(int) prizeDrawBean.potAmount;
        initChiGridList(potAmount);
        List<PrizeDarwItemBean> listBean = prizeDrawBean.prizeInfo;
        List<PrizeDarwItemBean> data = new ArrayList<>();

        int len = 9;
        /**
         * 九宫格位置
         * 0 1 2
         * 3 4 5
         * 6 7 8
         * 4为抽奖按钮
         */
        for (int i = 0; i < len; i++) {
            // Cells are filled so that walking the ring clockwise (0, 1, 2, 5, 8, 7, 6, 3) reads
            // prizeInfo 0, 1, 2, 3, then size-4, size-3, size-2, size-1. With eight prizes, that
            // is indices 0 to 7 in order. prizeInfo needs at least four entries, or these get
            // calls throw.
            if (i < 3) {//第一行
                data.add(listBean.get(i));
            } else if (i == 3) {
                data.add(listBean.get(listBean.size() - 1));
            } else if (i == 4) {
                // The centre cell is a made-up item marked by plevel -1; it carries the free,
                // total and draw counts and the advert time instead of a prize.
                MinePrizeDrawBean minePrizeDrawBean = new MinePrizeDrawBean();
                PrizeDarwItemBean darwItemBean = new PrizeDarwItemBean();
                darwItemBean.plevel = -1;
                minePrizeDrawBean.freeNum = prizeDrawBean.freeNum;
                minePrizeDrawBean.totalNum = prizeDrawBean.totalNum;
                minePrizeDrawBean.advertTime = prizeDrawBean.advertTime;
                minePrizeDrawBean.drawNum = prizeDrawBean.drawNum;
                darwItemBean.prizeDrawBean = minePrizeDrawBean;
                data.add(darwItemBean);
            } else if (i == 5) {
                data.add(listBean.get(3));
            } else if (i == 6) {
                data.add(listBean.get(listBean.size() - 2));
            } else if (i == 7) {
                data.add(listBean.get(listBean.size() - 3));
            } else if (i == 8) {
                data.add(listBean.get(listBean.size() - 4));
            }
        }
        drawtemAdapter.setDrawNewData(data);
    }

    void initMsgList() {
        msgAdapter = new DrawMessageAdapter(getActivity());
        RecyclerUtil.bindHori(binding.recyclerMsgList, 0, false, true, msgAdapter);
        // Shows the list while it is still empty, until getMsgNet's response refills it.
        msgAdapter.notifyDataSetChanged(msgList);
    }

    /**
     * Messages replace the contents of msgList. Each call schedules another startLooper 500
     * ms later.
     */
    void initMsgListData(List<ChatRoomMessage> list) {
        msgList.clear();
        msgList.addAll(list);
        msgAdapter.notifyDataSetChanged(msgList);
        // new Handler() binds to the calling thread's looper. binding is read when the Runnable
        // runs, not when it is posted.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                binding.recyclerMsgList.startLooper();
            }
        }, 500);
    }

    /**
     * 中奖排行网络请求
     */
    public void prizeRankNet() {

        HashMap<String, String> map = new HashMap<>();
        // Only the first page of ten is requested, and of the response only totalPage is used, to
        // decide how many ranking pages to build.
        map.put("currentPage", "1");
        map.put("pageSize", "10");
        // The same map is passed both to the header interceptor and as the JSON body.
        PostRequest postRequest = (PostRequest) EasyHttp.post("/gameDraw/api/drawRankList")
                .addInterceptor(GlobalData.getHeadParam(getContext(), map))
                .cacheKey(getContext().getClass().getSimpleName())
                .upJson(map);
        postRequest.execute(new SimpleCallBack<DrawRankListBean>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(DrawRankListBean prizeRankBean) {
                initPrizeViewPage(prizeRankBean.totalPage);
            }
        });
    }

    /**
     * 中奖排行分页
     */
    void initPrizeViewPage(int size) {
        // Page numbers passed to DrawRankFragment are 1-based: totalPage 3 gives pages 1, 2 and 3,
        // and totalPage 0 leaves the pager empty.
        fragments.clear();
        for (int i = 0; i < size; i++) {
            fragments.add(DrawRankFragment.newInstance(i + 1));
        }
        // The week-tab click listeners are attached here, so tvWeek1 and tvWeek2 respond to taps
        // only after a ranking response has arrived.
        initTabClick();
        TabFragmentPageAdapter adapter = new TabFragmentPageAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        binding.scrollPrize.setAdapter(adapter);
        adapter.setData(fragments);
        // Links the slider indicator to the ranking pager, so it shows one slider per rank page.
        binding.indicatorView.setupWithViewPager(binding.scrollPrize);
        //设置小滑块的宽度
        binding.indicatorView.setSliderWidth(DensityUtils.dip2px(getContext(), 5));
        //设置小滑块的颜色(选中的颜色和未选中的颜色)
        binding.indicatorView.setSliderColor(ContextCompat.getColor(getContext(), R.color.white),
                ContextCompat.getColor(getContext(), R.color.main_5889F8));
        binding.scrollPrize.setCurrentItem(0);
        binding.scrollPrize.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    void initWeekViewPage() {
        fragmentsWeek.clear();
        for (int i = 0; i < 2; i++) {
            fragmentsWeek.add(DrawWeekFragment.newInstance(i));
        }

        TabFragmentPageAdapter adapter = new TabFragmentPageAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        binding.scrollWeek.setAdapter(adapter);
        adapter.setData(fragmentsWeek);
        // Marks tab 0 as selected to match the pager's starting page.
        initCurrentTab(0);
        binding.scrollWeek.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe updates the tab highlight; initCurrentTab sees the pager already on this
                // page and does not call setCurrentItem again.
                initCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    void initTabClick(){
        binding.tvWeek1.setOnClickListener(v -> {
            initCurrentTab(0);
        });
        binding.tvWeek2.setOnClickListener(v -> {
            initCurrentTab(1);
        });
    }
    /**
     * 选中指定tab
     * @param currentTab
     */
    void initCurrentTab(int currentTab) {
        // Any value other than 0 selects the second tab. The getCurrentItem check skips
        // setCurrentItem when the pager is already on that page, which stops a tab click and
        // onPageSelected from driving each other again.
        if (currentTab==0){
            binding.tvWeek1.setSelected(true);
            binding.tvWeek2.setSelected(false);
        }else{
            binding.tvWeek1.setSelected(false);
            binding.tvWeek2.setSelected(true);
        }
        if (binding.scrollWeek.getCurrentItem()!=currentTab){
            binding.scrollWeek.setCurrentItem(currentTab);
        }
    }

    void initWithRule() {

        DeviceResultBean deviceResultBean = LoginUtils.getDeviceResultData();
        if (deviceResultBean == null) {
            return;
        }

        // Turns each two-character backslash-n sequence in the stored rule text into a real line
        // break.
        binding.tvPrizeAlert.setText(deviceResultBean.gameDrawRule.replace("\\n", "\n"));
    }

    /**
     * evenbus
     *
     * @param messageEvenbus
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void messageValueEvenbus(MessageValueEvenbus messageEvenbus) {
        // Because the subscription is sticky, EventBus also delivers the latest sticky event of
        // this type when the subscriber registers, on the main thread. Only the "updateDrawView"
        // message reloads the data.
        if (messageEvenbus.message.equals("updateDrawView")) {
            initData();
        }
    }

    @Override
    public void timeReceiver() {

    }
}
