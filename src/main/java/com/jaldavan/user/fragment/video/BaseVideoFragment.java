/*
 * Abstract base for a full-screen vertical video feed that pages data into an AlivcVideoPlayView
 * and runs a floating gold progress widget beside playback. onActivityCreated fixes the order:
 * keep the screen on, initView binds views and the refresh listener, the subclass runs initData,
 * getRecyclerBuilder builds the builder, and only then loading() runs, because getList needs the
 * builder for its URL and map. getList posts the page number and page size, then hands the
 * response to the subclass callback from initSimpleCallBack. onResponseSuccess and onResponseFail
 * replace or append list items and keep currentPage in step. EventBus playback events start and
 * stop the widget, and its progress is saved to GlobalData on pause and restored on resume.
 */
package com.jaldavan.user.fragment.video;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jaldavan.base.fragment.MvvmLazyFragment;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.api.GlobalData;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.common.smartrefresh.RecyclerBuilder;
import com.jaldavan.common.utils.DensityUtils;
import com.jaldavan.common.utils.Tools;
import com.jaldavan.common.views.LoadingEmptyView;
import com.jaldavan.home.adapter.NetBannerProvider;
import com.jaldavan.home.bean.GameItemBean;
import com.jaldavan.main.R;
import com.jaldavan.main.ali.view.video.AlivcVideoPlayView;
import com.jaldavan.main.ali.view.video.videolist.AlivcVideoListView;
import com.jaldavan.main.bean.DeviceResultBean;
import com.jaldavan.main.bean.ShareSuccessBean;
import com.jaldavan.main.bean.VideoListBean;
import com.jaldavan.main.databinding.MainFragmentMainVideoBinding;
import com.jaldavan.main.event.EvIsCircleStop;
import com.jaldavan.main.event.EvIsVideoPrepare;
import com.jaldavan.main.listener.TTVideoListener;
import com.jaldavan.main.manager.TTVideoPre;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.main.views.circle.OnCircleProgressListener;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.request.PostRequest;
import com.zhpan.bannerview.BannerViewPager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 主页视频流 抽象类
 */
public abstract  class BaseVideoFragment<T> extends MvvmLazyFragment<MainFragmentMainVideoBinding, IMvvmBaseViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.main_fragment_main_video;
    }
    /**
     * Created by getEmptyView during initView; onResponseSuccess does nothing while it is null.
     */
    protected LoadingEmptyView mEmptyView;
    /**
     * The player view taken from the binding; its videoListView supplies the current video id and
     * receives load failures.
     */
    protected AlivcVideoPlayView mRecycler;
    
    protected RecyclerBuilder builder;
    /**
     * The page number starts at 1. loading resets it to 1, initMoreData raises it, and a failed
     * load-more lowers it again.
     */
    protected int currentPage = 1;
    /**
     * Set from the size of the last page that reached the list: true when that page had any items.
     */
    public boolean hasNextPage = true;
    /**
     * When true, initMoreData returns without requesting.
     */
    protected boolean isNoMore;

    protected String text;
    /**
     * initMoreData sets it to SCROLL_LOADMORE; onResponseFail checks it before rolling the page
     * back.
     */
    protected int currentScrollState;
    public static final int PAGE_NUM = 20;
    public static final int SCROLL_REFRESH = 0;
    public static final int SCROLL_LOADMORE = 1;
    Gson gson;
    /**
     * If set, it is cancelled before each new list request.
     */
    Call mFragmentCall;
    Handler handler = new Handler();
    /**
     * A value of 1 hides the gold widget, the banner and its indicator, and it also stops
     * videoRewardNet.
     */
    int appIsAudit;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The flag is set on the host activity's window, so the screen stays on for that whole
        // activity, not only this fragment.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initView();
        initData();
        // The builder must exist before loading(), because getList skips the request when builder
        // is null.
        builder = getRecyclerBuilder();
        loading();
    }

    void initView(){
        DeviceResultBean deviceResultBean = LoginUtils.getDeviceResultData();
        // Without device data, appIsAudit stays 0 and the widgets stay visible.
        if(deviceResultBean !=null)appIsAudit =deviceResultBean.appIsAudit;
        mRecycler=((MainFragmentMainVideoBinding)binding).videoPlay;
        // The listener holds the fragment only weakly, so the player view does not keep a
        // destroyed fragment alive.
        mRecycler.setOnRefreshDataListener(new MyRefreshDataListener(this));
        getEmptyView();
        // initGoldView makes the widget visible first; the audit check below can then hide it
        // again.
        initGoldView();
        if(appIsAudit ==1){
            ((MainFragmentMainVideoBinding)binding).floatGold.setVisibility(View.GONE);
            ((MainFragmentMainVideoBinding)binding).llBanner.setVisibility(View.GONE);
            ((MainFragmentMainVideoBinding)binding).indicatorView.setVisibility(View.GONE);
        }
    }

    /** 获取空布局 */
    private View getEmptyView() {
        mEmptyView = new LoadingEmptyView(getContext());
        return mEmptyView;
    }

    abstract protected void initData();


    /**
     * Subclasses may override this; the value is sent as pageSize.
     */
    protected int initPageNum(){
        return PAGE_NUM;
    }

    abstract protected RecyclerBuilder getRecyclerBuilder();

    /**
     * Creates one Gson lazily and reuses it for later parsing and serializing.
     */
    public Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }
    

    @Override
    protected void onRetryBtnClick() {
    }

    public void loading() {
        // Skipped once the activity is destroyed, because the response would update views that are
        // gone.
        if(Tools.isDestroyed(getActivity()))return;
        currentPage = 1;
        getList(currentPage);
    }


    /**
     * @param list  数据列表
     * @param text  空布局文案
     * @param btnText 为空时，是否有按钮文案
     * @param cornerBtn 为空时，是否有按钮点击事件
     */
    public void onResponseSuccess(List list, String text, String btnText, LoadingEmptyView.CornerBtnClick cornerBtn) {
        // Branches: an empty or null list on page 1 shows the empty page and returns without
        // touching hasNextPage; null on a later page is ignored; page 1 replaces the list; any
        // later page appends.
        if (mEmptyView == null) return;
        if(Tools.isDestroyed(getActivity()))return;
        if ((list == null || list.size() == 0) && currentPage == 1) {
            mEmptyView.showEmptyPage(text, btnText, builder.nullBg, cornerBtn);
            return;
        } else if (list == null) {
            return;
        } else if (currentPage == 1) {
            mRecycler.refreshVideoList(list);
        } else {
            mRecycler.addMoreData(list);
        }

        // An empty later page, say page 4 with zero items, sets hasNextPage to false.
        setHasNextPage(list.size());
        this.text = text;
    }
    public void setHasNextPage(boolean bool){
        this.hasNextPage = bool;
    }
    
    public void setHasNextPage(int size){
        this.hasNextPage = size > 0;
    }

    public void onResponseSuccess(List list, String text) {
        // Ad loads are started before the list is shown, and each ad is attached to its item
        // later, when it renders.
        initTTAd(list);
        onResponseSuccess(list, text, null, null);
    }
    
    public boolean isLine() {
        return false;
    }

    private void initTTAd(List list) {
        if(list==null||list.size()==0)return;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof VideoListBean) {
                VideoListBean VideoListBean = (VideoListBean) list.get(i);
                // Items with type 1 are ad slots, and each one starts its own ad load.
                if (VideoListBean.type == 1) {
                    initTTAdItem(VideoListBean);
                }
            }
        }

    }

    protected void initTTAdItem(VideoListBean videoListBean) {
        TTVideoPre.getInstance(getActivity()).loadVideoAd(new TTVideoListener() {
            @Override
            public void onRenderSuccess(TTNativeExpressAd ad) {
                // The ad is set on a bean that is already in the list, so it shows up only when
                // that item binds after rendering.
                videoListBean.setTtNativeExpressAd(ad);
            }
        });
    }


    /**
     * 请求错误数据, api进行的统一封装后的错误回调
     */
    public void onResponseFail(ApiException e) {
        mRecycler.videoListView.loadFailure();
        // Rolls back a failed load-more: if the page 3 request fails, currentPage returns to 2, so
        // the next load-more asks for page 3 again.
        if (currentScrollState == SCROLL_LOADMORE && currentPage > 1) {
            currentPage--;
        }
        if (mEmptyView == null||Tools.isDestroyed(getActivity())) return;
    }

    public void initMoreData() {
        // Further paging is blocked while isNoMore is set.
        if(isNoMore){
            return;
        }
        currentScrollState = SCROLL_LOADMORE;
        // The page is raised before the request is sent, and onResponseFail lowers it again on
        // failure.
        currentPage++;
        getList(currentPage);
    }

    /**
     * 请求api
     */
    public void getList(int currentPage) {
        // The previous call is cancelled so a stale response cannot overwrite the newer page.
        if(mFragmentCall!=null){
            mFragmentCall.cancel();
        }
        this.currentPage=currentPage;
        // Paging keys are added to the builder's map, and nothing is sent when the builder or its
        // map is null.
        if(builder!=null&&builder.setMap()!=null) {
            HashMap<String, String> map = builder.setMap();
            map.put("currentPage", ""+currentPage);
            map.put("pageSize", initPageNum() + "");
            PostRequest request = EasyHttp.post(builder.urlId)
                    .addInterceptor(GlobalData.getHeadParam(getContext(), map))
                    .upJson(trunJson(map));
            // The cache key is the concrete class's simple name, and the reward, banner and share
            // requests below use the same key.
            request.cacheKey(getClass().getSimpleName());
            request.execute(initSimpleCallBack());

        }
    }

    /**
     * 请求成功数据
     */
    abstract protected void Success(T result,int currentScrollState);

    abstract protected SimpleCallBack initSimpleCallBack();



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isVideComplete(EvIsCircleStop evIsCircleStop){
        // Only a completed video stops the widget, and stop type 11 also shows the alert image.
        if(evIsCircleStop.isVideComplete()){
            ((MainFragmentMainVideoBinding)binding).floatGold.stopProgress();
            if(evIsCircleStop.getStopType()==11){
                ((MainFragmentMainVideoBinding)binding).floatGold.showAlertImg(true);
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isVideoPrepare(EvIsVideoPrepare evIsVideoPrepare){
        // A prepared video hides the alert and restarts the progress ring.
        if(evIsVideoPrepare.isVideoPrepare()){
            ((MainFragmentMainVideoBinding)binding).floatGold.showAlertImg(false);
            ((MainFragmentMainVideoBinding)binding).floatGold.startProgress(false);
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Restores the progress that onPause saved to GlobalData, so the ring continues where any
        // fragment using that value left off.
        if(!isAdded())return;
        ((MainFragmentMainVideoBinding)binding).floatGold.circleProgressbar.setProgress((int) GlobalData.VIDEO_PROGRESS);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The progress is saved before the ring stops, so onResume can pick it up again.
        GlobalData.VIDEO_PROGRESS= ((MainFragmentMainVideoBinding)binding).floatGold.circleProgressbar.getProgress();
        ((MainFragmentMainVideoBinding)binding).floatGold.stopProgress();
    }

    void initGoldView() {
        ((MainFragmentMainVideoBinding)binding).floatGold.setVisibility(View.VISIBLE);
        ((MainFragmentMainVideoBinding)binding).floatGold.setOnClickListener(v ->{
        });
        ((MainFragmentMainVideoBinding)binding).floatGold.setProgressListener(new OnCircleProgressListener() {
            @Override
            public void onProgress(int currentProgress, int maxProgress) {
                // When max progress is 1000 and the fragment is visible, a loot request is sent
                // for the video currently playing.
                if(maxProgress==1000&&currentVisibleState){
                    ((MainFragmentMainVideoBinding)binding).floatGold.initLootCodeNet(false,mRecycler.videoListView.getVideoId());
                }
            }
        });
    }


    void videoRewardNet(String videoId) {
        // Nothing is sent when the fragment is hidden or in audit mode.
        if(!currentVisibleState||appIsAudit ==1)return;
                HashMap<String, String> map = new HashMap<>();
                map.put("videoId", videoId);
                PostRequest request = EasyHttp.post("/video/api/videoReward")
                        .cacheKey(getClass().getSimpleName())
                        .addInterceptor(GlobalData.getHeadParam(getContext(), map))
                        .upJson(map);
                request.execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showXex(getContext(), e);
                        reWardFail();
                    }

                    @Override
                    public void onSuccess(String response) {
                        // The response is parsed by hand so isOk can be checked before the reward
                        // value is read.
                        ApiResult<Double> apiResult = getGson().fromJson(response, ApiResult.class);
                        if (apiResult.isOk()) {
                            Double integer=apiResult.getData();
                            // The amount reaches startRedAnim truncated to int, so 12.7 shows as
                            // 12.
                            reWardSuccess(integer);
                        } else {
                            DToastX.showX(getContext(), apiResult.getMsg());
                            // Both failure paths still restart the progress, so the widget keeps
                            // cycling after a failed reward.
                            reWardFail();
                        }

                    }
                });
    }

    void reWardSuccess(Double aDouble) {
        ((MainFragmentMainVideoBinding)binding).floatGold.startProgress(true);
        ((MainFragmentMainVideoBinding)binding).floatGold.startRedAnim(aDouble.intValue());
    }

    void reWardFail() {
        ((MainFragmentMainVideoBinding)binding).floatGold.startProgress(true);
    }

    protected void getBannerNet() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", 2 + "");
        PostRequest request = EasyHttp.post("/systemRotatePic/api/pic")
                .cacheKey(getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(getContext(), map))
                .upJson(map);
        request.execute(new SimpleCallBack<List<GameItemBean>>() {
            @Override
            public void onError(ApiException e) {
                DToastX.showXex(getContextActivity(), e);
            }

            @Override
            public void onSuccess(List<GameItemBean> datalist) {
                // A null list leaves the banner untouched.
                if (datalist == null) return;
                initBannerData(datalist);
            }
        });


    }

    void initBannerData(List<GameItemBean> bannerBeans) {
        ((MainFragmentMainVideoBinding)binding).llBanner.setVisibility(View.GONE);
        BannerViewPager banner = ((MainFragmentMainVideoBinding)binding).bannerIcon;
        banner.setAdapter(new NetBannerProvider(getActivity(), 0));
        // The banner advances every 5 seconds.
        banner.setInterval(5 * 1000);
        banner.setIndicatorVisibility(View.GONE);
        banner.setIndicatorView(((MainFragmentMainVideoBinding)binding).indicatorView);
        banner.setIndicatorStyle(0);
        banner.setIndicatorSlideMode(0);
        banner.setIndicatorSliderColor(ContextCompat.getColor(getActivity(), R.color.main_999999), ContextCompat.getColor(getActivity(), R.color.white));
        banner.setIndicatorSliderWidth(DensityUtils.dip2px(getActivity(), 3));
        banner.setIndicatorHeight(getResources().getDimensionPixelOffset(R.dimen.main_dp_3));
        // create runs after all settings, so the adapter and indicator options apply to these
        // items.
        banner.create(bannerBeans);
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    public void timeReceiver() {

    }


    /**
     * The class is static and holds the fragment weakly, so it keeps no implicit reference to it.
     * A refresh maps to loading(), and a load-more maps to initMoreData().
     */
    private static class MyRefreshDataListener implements AlivcVideoListView.OnRefreshDataListener {
        WeakReference<BaseVideoFragment> weakReference;

        MyRefreshDataListener(BaseVideoFragment baseVideoFragment) {
            weakReference = new WeakReference<>(baseVideoFragment);
        }

        @Override
        public void onRefresh() {
            BaseVideoFragment baseVideoFragment = weakReference.get();
            if (baseVideoFragment != null) {
                baseVideoFragment.loading();
            }
        }

        @Override
        public void onLoadMore() {
            BaseVideoFragment baseVideoFragment = weakReference.get();
            if (baseVideoFragment != null) {
                baseVideoFragment.initMoreData();
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLogout(MessageValueEvenbus c) {
        // Both login and logout show the login alert, and because the event is sticky, the latest
        // one is also delivered when this fragment registers.
        if (c.message.equals("logout")) {
            ((MainFragmentMainVideoBinding)binding).floatGold.showLoginAlert();
        } else if (c.message.equals("login")) {
            ((MainFragmentMainVideoBinding)binding).floatGold.showLoginAlert();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseResp resp) {
        // Only errCode 0 is handled; every other code is ignored.
        switch (resp.errCode) {
            case 0:
                if (GlobalData.isVideoShare) {
                    // The flag is cleared before the request, so one share response triggers at
                    // most one share report.
                    GlobalData.isVideoShare = false;
                    shareNetWork();
                }
                break;
        }
    }

    public void shareNetWork() {
        HashMap<String, String> map = new HashMap<>();
        // The id comes from the video playing when the response arrives, not necessarily the one
        // that was shared.
        map.put("videoId", mRecycler.videoListView.getVideoId());
        PostRequest request = EasyHttp.post("/video/share")
                .cacheKey(getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(getActivity(), map))
                .upJson(map);
        request.execute(new SimpleCallBack<ShareSuccessBean>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(ShareSuccessBean bean) {
            }
        });
    }

}
