/*
 * Shows a two-column grid of games for one selected schedule plan. A header above the grid holds a
 * horizontal plan strip, a scrolling strip of red-packet messages and the user's gold and
 * red-packet balances. The plan list is fetched first from /gameList/planList. initTopListData
 * then picks a plan through checkCurrGame, and only once currPlan is set does loading() pass on to
 * the base class load, where setMap adds that plan's id. Resume, pull-to-refresh and a "timeEnd"
 * event clear currPlan, which forces the plan list to be fetched again, while tapping a plan sets
 * currPlan directly and reloads the grid.
 */
package com.jaldavan.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.azhon.appupdate.utils.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.api.GlobalData;
import com.jaldavan.common.base.BaseRecyclerFragment;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.common.router.RouterFragmentPath;
import com.jaldavan.common.smartrefresh.RecyclerBuilder;
import com.jaldavan.common.utils.RecyclerUtil;
import com.jaldavan.home.R;
import com.jaldavan.home.adapter.MatchItemAdapter;
import com.jaldavan.home.adapter.MatchTopAdapter;
import com.jaldavan.home.bean.EsportAllBean;
import com.jaldavan.home.bean.GameItemBean;
import com.jaldavan.home.bean.PlanItemBean;
import com.jaldavan.main.adapter.MatchMessageAdapter;
import com.jaldavan.main.bean.ChatRoomMessage;
import com.jaldavan.main.bean.DeviceResultBean;
import com.jaldavan.main.bean.UserDataViewModel;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.main.utils.UtilUI;
import com.jaldavan.main.views.MsgHRecyclerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = RouterFragmentPath.Game.PAGE_GAME_MATCH)
public class GameMatchFragment extends BaseRecyclerFragment<EsportAllBean> {
    MatchTopAdapter topAdapter;//顶部赛程列表
    MatchMessageAdapter msgAdapter;

    /**
     * Selected plan. Null means none is chosen yet: loading() then fetches the plan list instead
     * of games, setMap sends no planId and the grid adapter gets isRed 0.
     */
    PlanItemBean currPlan;
    /**
     * Last plan list received, scanned by checkCurrGame; it is replaced on every successful
     * plan-list response, even a null or empty one.
     */
    List<PlanItemBean>topData;

    /**
     * Red-packet messages gathered from events; entries are only ever added here, and this same
     * list is rebound to the message adapter each time.
     */
    List<ChatRoomMessage> msgList = new ArrayList<>();
    private LinearLayout llTopMsg;
    private MsgHRecyclerView msgRecycler;
    private ImageView ivHead;
    private RecyclerView topList;
    LinearLayout rlGold, rlRed;
    TextView tvGold;
    TextView tvAmt;
    /**
     * Set while a plan-list request is pending and cleared in both of its callbacks; only
     * isUpdateView checks it, so refresh and timeEnd still start a request.
     */
    boolean isLoading;//正在加载赛程列表

    public static GameMatchFragment newInstance() {
        GameMatchFragment fragment = new GameMatchFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    public void onResume() {
        super.onResume();
        // Stops before posting the event when the fragment is not attached to an activity.
        if (!isAdded()) {
            return;
        }
        // Each resume posts a my_data event, resets the selected plan and refetches the plan list
        // unless a fetch is already running, then redraws the balances from locally stored user
        // data.
        EventBus.getDefault().post(MessageValueEvenbus.getInstance("my_data", "my_data"));
        isUpdateView();
        initUserDataView();
    }

    /**
     * Clears the selection so loading() takes the plan-list branch; skipped while a plan-list
     * request is still pending.
     */
    private void isUpdateView() {
        if(!isLoading) {
            currPlan = null;
            loading();
        }
    }

    /**
     * Two-stage load: with a plan selected it runs the base grid load, and without one it requests
     * the plan list, whose success path selects a plan and calls back here.
     */
    public void loading(){
        if(currPlan!=null){
            super.loading();
        }else{
            topListkNet();
        }
    }

    @Override
    protected void initSmartListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // currentScrollState 1 marks a load-more page; initSimpleCallBack passes this
                // value to Success as type.
                currentScrollState = 1;
                initMoreData();
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh goes back to page 1 and clears the plan, so the plan list is fetched
                // again and checkCurrGame reselects the current plan instead of keeping the one
                // the user tapped.
                currPlan = null;
                currentScrollState = 0;
                currentPage = 1;
                topListkNet();
            }
        });
    }

    void topListkNet(){
        isLoading = true;
        final HashMap<String, Object> map = new HashMap<>();
        // The body is an empty map that is also handed to the header-parameter interceptor; the
        // class's simple name is the cache key.
        PostRequest request = EasyHttp.post("/gameList/planList").cacheKey(getClass().getSimpleName()).addInterceptor(GlobalData.getHeadParam(getContext(), map));
        request.upJson(map).execute(new SimpleCallBack<List<PlanItemBean>>() {
            @Override
            public void onError(ApiException e) {
                isLoading = false;
                // On failure only a toast is shown; currPlan stays null, so no games load until a
                // later resume, refresh or timeEnd event.
                DToastX.showX(getContextActivity(), e.getMessage());
            }

            @Override
            public void onSuccess(List<PlanItemBean> bean) {
                isLoading = false;
                initTopListData(bean);
            }
        });
    }
    @Override
    protected void initData() {
        // Builds the header and the plan strip only; no request is started here.
        if (!isAdded()) {
            return;
        }
        initEsportView();
    }
    void initEsportView(){
        initRefreshLayout();

        initMessage();

        initTopListView();
    }
    private void initRefreshLayout() {
        // Gives the refresh layout a 6dp margin on the left and right; the cast requires its
        // layout params to be RelativeLayout params.
        int mMargin =  DensityUtil.dip2px(getContext(), 6);//左右间距
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) refreshLayout.getLayoutParams();
        layoutParams.setMargins(mMargin, 0, mMargin, 0);

    }
    @Override
    protected void initLayoutManager() {
        // Two games per row.
        mRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    }
    @Override
    protected RecyclerBuilder getRecyclerBuilder() {
        RecyclerBuilder builder = new RecyclerBuilder() {

            @Override
            public int setDividerHeight() {
                return DensityUtil.dip2px(getContext(), 0);
            }

            @Override
            public HashMap<String, String> setMap() {
                HashMap<String, String> map = new HashMap<>();
                // With no plan selected the map stays empty, so planId is left out rather than
                // sent as null.
                if(currPlan!=null) {
                    map.put("planId", currPlan.id);//赛程id
                }

                return map;
            }

            @Override
            public String setUrl() {
                return "/gameList/planGameList";
            }

            @Override
            public BaseQuickAdapter setAdapter() {
                return initMatchAdapter();
            }

            @Override
            public int setNullBg() {
                return R.drawable.empty_studyrecord_icon;
            }

            @Override
            protected boolean setFirstSpace() {
                return false;
            }

            @Override
            public boolean setFixedSize() {
                return false;
            }
        };
        return builder.builder();
    }

    private MatchItemAdapter initMatchAdapter() {
        MatchItemAdapter itemAdapter = new MatchItemAdapter(getActivity());
        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stops when the login check returns false.
                if(!LoginUtils.isOneClickLogin(getContext(),true)){
                    return ;
                }

                GameItemBean bean =itemAdapter.getItem(position);
                // A tap does nothing without a selected plan, and a plan in state 0 only shows a
                // toast saying the match has not started.
                if(currPlan==null){
                    return;
                }
                if(currPlan.state==0){
                    DToastX.showX(getContextActivity(),"比赛还没有开始，请稍后");
                    return;
                }
                // Copies the plan's id and state onto the tapped item before the adapter's
                // contentClick handles it.
                bean.planId = currPlan.id;
                bean.state =currPlan.state;
                itemAdapter.contentClick(view,bean);
            }
        });
        return itemAdapter;
    }

    @Override
    protected void Success(EsportAllBean response, int type) {
        if (!isAdded()) {
            return;
        }
        // Sets the adapter's red flag from the selected plan (0 with none) before rows are
        // applied; the cast relies on setAdapter returning a MatchItemAdapter.
        MatchItemAdapter adapter = (MatchItemAdapter) builder.adapter;
        adapter.setIsRed(currPlan!=null?currPlan.isRed:0);
        onResponseSuccess(response.beanList, "暂无游戏哦~");
    }


    @Override
    protected SimpleCallBack initSimpleCallBack() {
        // Routes errors to onResponseFail, passes results to Success together with
        // currentScrollState, and calls onResponseOver on completion.
        return new SimpleCallBack<EsportAllBean>() {
            @Override
            public void onError(ApiException e) {
                onResponseFail(e);
            }

            @Override
            public void onSuccess(EsportAllBean response) {
                Success(response, currentScrollState);
            }

            @Override
            public void onCompleted() {
                onResponseOver();
            }
        };
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void initMessage() {
        // Because a parent is passed, the header is attached to mTopLayout and the returned view
        // is used for every lookup below.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.esport_match_top_view, mTopLayout);
        mTopLayout.setVisibility(View.VISIBLE);
        llTopMsg = (LinearLayout) headerView.findViewById(R.id.ll_top_msg);
        msgRecycler = (MsgHRecyclerView) headerView.findViewById(R.id.recycler_msg_list);
        topList = (RecyclerView) headerView.findViewById(R.id.recyclerView_top);
        ivHead = headerView.findViewById(R.id.mine_iv_head);
        tvGold = headerView.findViewById(R.id.tv_gold);
        tvAmt = headerView.findViewById(R.id.tv_amt);
        rlGold = headerView.findViewById(R.id.rl_gold);
        rlRed = headerView.findViewById(R.id.rl_amt);
        ImageView topbg = headerView.findViewById(R.id.user_iv_top_bg);

        DeviceResultBean deviceInfo = LoginUtils.getDeviceResultData();
        // The header background is loaded only when device data is available.
        if(deviceInfo!=null) {
            CommonBindingAdapters.loadImages(topbg, deviceInfo.sportGameBackPicNew);
        }

        // The gold and red-packet boxes both require login before routing to the shop or the
        // red-packet page.
        rlGold.setOnClickListener(v -> {
            if (!LoginUtils.isOneClickLogin(getContext(), true)) {
                return ;
            }
            ARouter.getInstance().build("/user/shop_center").navigation();
        });
        rlRed.setOnClickListener(v -> {
            if (!LoginUtils.isOneClickLogin(getContext(), true)) {
                return ;
            }
            ARouter.getInstance().build("/user/user_red_amount").navigation();
        });
        ivHead.setOnClickListener(v -> {
            // Ignores a quick repeat tap, then closes the host activity.
            if (DoubleClickUtils.isDoubleClick())
                return;
            getContextActivity().finish();
        });
        // The message adapter must be created before initMsgListData uses it.
        initMsgList();
        initMsgListData(msgList);
    }

    /**
     * 用户余额的设置
     */
    void initUserDataView() {
        UserDataViewModel dataViewModel = LoginUtils.getUserLocalData();
        // Stored balances are shown only when user data exists and the user is logged in;
        // otherwise both fields show 0.
        if(dataViewModel!=null&&LoginUtils.isLogin()) {
            tvGold.setText(UtilUI.formatFloatGold(dataViewModel.goldNum));
            tvAmt.setText(""+UtilUI.numberFormatFloat(""+dataViewModel.amountNum));
        }else {
            tvGold.setText("0");
            tvAmt.setText("0");
        }
    }

    //红包滚动消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChatRoomMessage bean){
        // Only messages of type "pack" are kept; the whole list is rebound, and the strip appears
        // once it holds a message.
        if(bean.type.equals("pack")) {
            msgList.add(bean);
            initMsgListData(msgList);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLodding(MessageValueEvenbus valueEvenbus) {
        String tagName = valueEvenbus.message;//信息类型
        // A timeEnd message clears the plan and refetches the plan list so that a new current plan
        // is chosen. The subscription is sticky, so the latest such event is delivered on
        // registration.
        if (tagName.equals("timeEnd")) {
            currPlan = null;
            loading();
        }
    }

    void initMsgList(){
        msgAdapter = new MatchMessageAdapter(getContextActivity());
        RecyclerUtil.bindHori(msgRecycler,0,false,true,msgAdapter);
    }
    /**
     * Shows or hides the message area, rebinds the adapter and restarts the strip's looping, in
     * that order.
     */
    void initMsgListData(List<ChatRoomMessage> list){
        initMsgLayout();//根据是否有消息显示或隐藏消息布局
        msgAdapter.notifyDataSetChanged(list);
        msgRecycler.startLooper();
    }

    void initMsgLayout(){
        // The message area is hidden while no messages have arrived.
        if(msgList!=null&&msgList.size()!=0){
            llTopMsg.setVisibility(View.VISIBLE);
        }else{
            llTopMsg.setVisibility(View.GONE);
        }
    }
    void initTopListView(){
        topAdapter = new MatchTopAdapter(getActivity());
        RecyclerUtil.bindHori(topList,0,false,true,topAdapter);
        topAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PlanItemBean bean = (PlanItemBean) topAdapter.getItem(position);
                // Tapping the plan that is already checked does nothing.
                if(bean.isCheck){
                    return;
                }
                // Moves the single check mark to the tapped plan, empties the shown games and
                // redraws both lists, then loads that plan's games through the base load because
                // currPlan is now set.
                clearChecks(adapter.getData());
                bean.isCheck = true;
                currPlan = bean;
                listLiveInfo.clear();
                builder.adapter.notifyDataSetChanged();
                topAdapter.notifyDataSetChanged();
                loading();
            }
        });
    }
    void initTopListData(List<PlanItemBean> list){
        topData = list;
        // A null or empty list keeps the old strip contents and selection and loads no games.
        if(list==null||list.size()==0){return;}
        // A plan is picked only when none is selected, and this happens before the strip is
        // filled, so the chosen plan's check flag is already set when its row binds.
        if(currPlan==null) {
            checkCurrGame();
            loading();
        }
        // Keeps a cached view for every plan in the strip.
        topList.setItemViewCacheSize(list.size());
        topAdapter.setNewData(list);
    }

    /**
     * 找到当前进行或未开始的比赛
     * 如果都没有，那么就默认选中第一个
     */
    void checkCurrGame(){
        // Takes the first plan in state 1 or 0, checks it and scrolls the strip to it. For
        // example, states [2, 1, 0] select index 1; if no plan matches, index 0 is checked.
        for(PlanItemBean bean:topData){
            if(bean.state==1 ||bean.state==0){//当前比赛
                bean.isCheck=true;
                currPlan = bean;
                topList.scrollToPosition(topData.indexOf(bean));
                break;
            }
        }
        if(currPlan==null){
            currPlan=topData.get(0);
            currPlan.isCheck=true;
        }
    }

    /**
     * 清理所有的选中状态
     */
    void clearChecks(List<PlanItemBean> list){
        for(PlanItemBean bean:list){
            bean.isCheck=false;
        }
    }

}
