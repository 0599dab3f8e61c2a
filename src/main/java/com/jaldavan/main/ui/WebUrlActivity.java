/*
 * Hosts a web page in a WebView with an optional header bar and lets page scripts drive native
 * actions through the JsInteration bridge registered as "android". Bridge calls arrive off the
 * main thread, so most of them post to the shared handler before touching views, finishing the
 * activity or routing elsewhere. Reward-video calls go through openRewardVideo, which on reward
 * runs a JavaScript callback back in the page. Share results from the QQ listener or a BaseResp
 * event trigger shareNetWork, and a successful task report reloads the page so it shows fresh
 * state.
 */
package com.jaldavan.main.ui;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.base.AppManager;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.adapter.ScreenAutoAdapter;
import com.jaldavan.common.api.ApiUrlPath;
import com.jaldavan.common.api.GlobalData;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.common.router.RouterActivityPath;
import com.jaldavan.common.utils.DeviceIdUtil;
import com.jaldavan.common.utils.StringUtils;
import com.jaldavan.main.R;
import com.jaldavan.main.bean.ShareModel;
import com.jaldavan.main.bean.ShareSuccessBean;
import com.jaldavan.main.databinding.MainActivityWebBinding;
import com.jaldavan.main.manager.FishAdManager;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.views.SharePop;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.utils.Log;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = RouterActivityPath.Main.PAGER_WEB)
public class WebUrlActivity extends MvvmBaseActivity<MainActivityWebBinding, IMvvmBaseViewModel> {

    /**
     * Address loaded once in initView; nothing is loaded when StringUtils.isNullString reports it
     * empty.
     */
    String url;
    String title;
    /**
     * Created together with sharePop on the first showShareDialog call, then reused for every
     * later share.
     */
    MyShareListener myShareListener;
    private SharePop sharePop;
    /**
     * Built when the activity is constructed, so posted runnables run on the main thread, where
     * WebView and activity calls must happen.
     */
    Handler handler=new Handler();
    /**
     * Starts true; initBarView reads it in onCreate to choose between VISIBLE and GONE for the
     * header.
     */
    boolean isHeader=true;

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity_web;
    }

    @Override
    protected int getBindingVariable() {
        // Zero together with the null view model below: the layout binds no view-model variable.
        return 0;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //屏幕适配，设计稿宽度375
        ScreenAutoAdapter.match(this, 375);
        // binding and viewDataBinding are used only after this call, which runs the base class
        // setup.
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(findViewById(R.id.top_view))
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
        // Must run after super.onCreate so that binding exists.
        initBarView(isHeader);
        initView();
    }

    private void initBarView(boolean isHeader) {
        binding.lyHeadView.setVisibility(isHeader?View.VISIBLE:View.GONE);
    }

    private void initView() {
        binding.lyHeadView.initHeadData(WebUrlActivity.this,"");
        binding.lyHeadView.tvBack.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            // Both the header back button and the system back key go through webFinish, so history
            // is walked before the activity closes.
            webFinish();
        });
        WebSettings webSettings=viewDataBinding.webView.getSettings();
        // Appends a fixed suffix to the default user agent, so pages can tell requests come from
        // this app.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "match_cat/" );
        webSettings.setJavaScriptEnabled(true); //支持javaScript
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //设定可以打开外部窗口
        webSettings.setAllowFileAccess(true); //设定启用文件访问
        webSettings.setSupportZoom(true);//设定是否支持变焦
        webSettings.setBuiltInZoomControls(true); //设定是否启用内置的缩放控件
        // Uses any cached copy, even if expired, and goes to the network only when nothing is
        // cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setDomStorageEnabled(true);                         //设置适应Html5 的一些方法
        webSettings.setDatabaseEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持自适应
        webSettings.setUseWideViewPort(true);//将图片调整到适合WebView的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        // Fixes text at 100% so the system font size setting does not rescale page text.
        viewDataBinding.webView.getSettings().setTextZoom(100);
        // Page scripts reach the JsInteration methods as window.android.<method>; only methods
        // marked @JavascriptInterface are exposed.
        viewDataBinding.webView.addJavascriptInterface(new JsInteration(), "android");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content mode exists from API 21, hence the version check; compatibility mode
            // lets some insecure subresources load on HTTPS pages.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        viewDataBinding.webView.setWebChromeClient(new WebChromeClient() {
            /**
             * 获取网页的标题
             * @param view   WebView
             * @param title  标题
             */
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Turns a null title into an empty string before it reaches the header view.
                title = TextUtils.isEmpty(title) ? "" : title;
                binding.lyHeadView.setTitle(title);
            }
        });

        //设置 WebView 的客户端
        viewDataBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling rejects the certificate, so any SSL error stops that page load.
                handler.cancel();
            }

        });
        // Colour 0 is fully transparent, and the alpha call clears the background drawable too, so
        // content behind the WebView shows through while pages load.
        viewDataBinding.webView.setBackgroundColor(0);
        viewDataBinding.webView.getBackground().setAlpha(0);
        if (!StringUtils.isNullString(url)) {
            viewDataBinding.webView.loadUrl(url);
        }
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onRetryBtnClick() {

    }
    /**
     * Builds a fresh ShareModel on each call but reuses the popup and listener created the first
     * time.
     */
    void showShareDialog(){
        if(sharePop==null){
            sharePop=SharePop.newInstance(this);
            myShareListener=new MyShareListener();
        }
        ShareModel shareModel=new ShareModel();
        shareModel.shareTitle="这么多的游戏奖励，敢来挑战吗？";
        shareModel.shareDesc="斗兽棋、羊羊快跑、跳一跳等各种热门小游戏，超丰厚游戏奖励等你带回家！！";
        shareModel.shareBitmpUrl="https://share.example/production/android/apk/share/share_img.png";
        // The shared link is the download address plus a channelcode query taken from
        // DeviceIdUtil, so installs can be tied to this build's channel.
        shareModel.shareUrl= ApiUrlPath.DolwnAppUrl+"?channelcode="+ DeviceIdUtil.getChannel(this);
        sharePop.showBuyPop(binding.llContent,shareModel,()->{

        },()->{

        },myShareListener);
    }
    /**
     * 分享回调；
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseResp resp) {
        // An errCode of 0 is the success code in the WeChat SDK response, so only successful
        // shares get reported to the server.
        if(resp.errCode==0){
            shareNetWork();
        }
    }
    /**
     * 分享成功上传
     **/
    public void shareNetWork() {
        // The body is an empty JSON object; GlobalData.getHeadParam gets the same map to build the
        // request headers.
        HashMap<String, Object> params = new HashMap<>();
        EasyHttp.post("/userTask/share")
                .cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(this,params))
                .upJson(params)
                .execute(new SimpleCallBack<ShareSuccessBean>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showX(getContextActivity(), e.getMessage());
                    }
                    @Override
                    public void onSuccess(ShareSuccessBean userInfoBean) {
                        // Reloading lets the page fetch the task state the server just updated.
                        binding.webView.reload();
                    }
                });
    }
    /**
     * 看视频任务上报
     **/
    public void lookVideoNetWork(String taskId) {
        HashMap<String, Object> params = new HashMap<>();
        // Wraps the task id, possibly empty, as the only JSON field.
        params.put("taskId",taskId);
        EasyHttp.post("/userTask/lookVideo")
                .cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(this,params))
                .upJson(params)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The callback takes the raw response string and parses it into ApiResult
                        // itself, so a failed business result (isOk false) still arrives here and
                        // its message is shown as a toast.
                        ApiResult result=getGson().fromJson(s,ApiResult.class);
                        if(result.isOk()){
                            binding.webView.reload();
                        }else{
                            DToastX.showX(getContextActivity(),result.getMsg());
                        }
                    }
                });
    }
    /**
     * 再次签到
     */
    public void againSignNetWork(String taskId) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("taskId",taskId);
        EasyHttp.post("/userTask/sign")
                .cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(this,params))
                .upJson(params)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }
                    @Override
                    public void onSuccess(String s) {
                        // Same handling as lookVideoNetWork: reload on success, toast the server
                        // message otherwise.
                        ApiResult result=getGson().fromJson(s,ApiResult.class);
                        if(result.isOk()){
                            binding.webView.reload();
                        }else
                            DToastX.showX(getContextActivity(),result.getMsg());
                        }
                });
    }
    /**
     * 播放广告
     */
    void openRewardVideo(int type,String taskId){
        // type selects which page callback runs once the ad grants a reward: 2 sign-in, 3 video
        // task, 4 loot with taskId, 5 prize hall; any other value plays the ad but calls nothing
        // back.
        FishAdManager.getInstance().loadVideoAd(this,type, new FishAdManager.RewardListener() {
            @Override
            public void onReward() {
                if(type==2){
                    binding.webView.loadUrl("javascript:lookVideoSignCallback()");
                }else if(type==3){
                    binding.webView.loadUrl("javascript:goLookVideoCallback()");
                }else if(type==4){
                    // Only this branch passes taskId on; it is put into the script inside single
                    // quotes, so taskId "17" becomes lookLootVideoSucceuss('17').
                    binding.webView.loadUrl("javascript:lookLootVideoSucceuss('"+taskId+"')");
                }
                else if(type==5){
                    binding.webView.loadUrl("javascript:lookPrizeVideoSucceuss()");
                }
            }

            @Override
            public void onAdClose() {

            }

            @Override
            public void onVideoComplete() {

            }
        });
    }
    @Override
    public void onBackPressed() {
        webFinish();
    }

    void webFinish() {
        // Steps back in WebView history while there is any, closing the activity only from the
        // first page.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        }else{
            finish();
        }
    }

    /**
     * QQ share callback; each outcome shows a toast and only onComplete reports the share to the
     * server.
     */
    private class MyShareListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            // getBaseContext is used because the inner class has no context of its own.
            DToastX.showX(getBaseContext(),"分享成功");
            shareNetWork();
        }

        @Override
        public void onError(UiError e) {
            DToastX.showX(getBaseContext(),"分享失败");
        }

        @Override
        public void onCancel() {
            DToastX.showX(getBaseContext(),"取消分享");
        }
    }
    @Override
    public void timeReceiver() {

    }

    public class JsInteration {
        /**
         * Goes through onBackPressed, so it steps back one page in history before it ever closes
         * the activity, the same as goBack below.
         */
        @JavascriptInterface
        public void finishWeb() {
            //关闭当前页面
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onBackPressed();
                }
            });
        }
        @JavascriptInterface
        public void goBack() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onBackPressed();
                }
            });
        }
        @JavascriptInterface
        public void goLookVide (){
            //跳转 看视频Tab
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Finishes first, then posts a tabIndex event with value 0; playGame does the
                    // same with 1.
                    finish();
                    EventBus.getDefault().post(MessageValueEvenbus.getInstance("tabIndex","tabIndex",0));
                }
            });
        }
        @JavascriptInterface
        public void playGame(){
            //跳转 去玩游戏 Tab
            handler.post(new Runnable() {
                @Override
                public void run() {
                    finish();
                    EventBus.getDefault().post(MessageValueEvenbus.getInstance("tabIndex","tabIndex",1));
                }
            });
        }

        @JavascriptInterface
        public void goMinePrize(){
            //跳转奖品记录
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ARouter.getInstance()
                            .build("/user/prize_record")
                            .navigation();
                }
            });
        }

        /**
         * Unlike most bridge methods this routes directly on the JavaScript bridge thread without
         * posting to handler. It opens the shop with a fixed title and payType 1.
         */
        @JavascriptInterface
        public void buyVip(String shopCode,String shopPrize){
            //购买商品
            Log.e("buyVip","buyVip="+shopCode);
            ARouter.getInstance()
                    .build("/user/play_shop")
                    .withString("shopTitle", "会员")
                    .withString("shopCode", shopCode)
                    .withString("shopPrize", shopPrize)
                    .withInt("payType", 1)
                    .navigation();
        }
        /**
         * Same route and extras as buyVip, so the page decides renewal versus purchase only
         * through shopCode and shopPrize.
         */
        @JavascriptInterface
        public void renewVip(String shopCode,String shopPrize){
            //续费会员
            Log.e("buyVip","buyVip="+shopCode);
            ARouter.getInstance()
                    .build("/user/play_shop")
                    .withString("shopTitle", "会员")
                    .withString("shopCode", shopCode)
                    .withString("shopPrize", shopPrize)
                    .withInt("payType", 1)
                    .navigation();
        }
        /**
         * Calls finish straight from the bridge thread without posting.
         */
        @JavascriptInterface
        public void goPlayGame(){
            //跳转 去玩游戏
            finish();
        }
        @JavascriptInterface
        public void shareDialog(){
            //弹出分享弹窗
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showShareDialog();
                }
            });
        }

        /**
         * Opens another web page through the "/main/Web" route, passing the address and haveHeader
         * false.
         */
        @JavascriptInterface
        public void turnWebActivity(String url){
            //打开webactivity
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ARouter.getInstance().build("/main/Web")
                            .withString("url",url)
                            .withBoolean("haveHeader", false)
                            .navigation();
                }
            });
        }
        /**
         * The taskId argument is not forwarded; openRewardVideo gets type 3 with an empty id.
         */
        @JavascriptInterface
        public void lookVideo(String taskId){
            //看视频
            handler.post(new Runnable() {
                @Override
                public void run() {
                    openRewardVideo(3,"");
                }
            });
        }
        /**
         * Type 2 makes the reward callback run lookVideoSignCallback in this page.
         */
        @JavascriptInterface
        public void lookVideoSign(String taskId){
            //再次签到看视频
            handler.post(new Runnable() {
                @Override
                public void run() {
                    openRewardVideo(2,"");
                }
            });
        }


        @JavascriptInterface
        public void lookPrizeVideo(){
            //看福利大厅视频
            handler.post(new Runnable() {
                @Override
                public void run() {
                    openRewardVideo(5,"");
                }
            });
        }
        /**
         * The only reward path that carries the page's taskId through to its callback.
         */
        @JavascriptInterface
        public void lookLootVideo(String taskId){
            //抢宝观看视频
            handler.post(new Runnable() {
                @Override
                public void run() {
                    openRewardVideo(4,taskId);
                }
            });
        }

        @JavascriptInterface
        public void goWork(){
            //打开任务中心
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ARouter.getInstance()
                            .build("/user/work_center")
                            .navigation();
                }
            });
        }
        /**
         * Opens the change-money screen on tab 1.
         */
        @JavascriptInterface
        public void goChangeMoney(){
            //跳转换币界面
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ARouter.getInstance()
                            .build("/user/change_money")
                            .withInt("tabIndex",1)
                            .navigation();
                }
            });
        }
        /**
         * The double-click guard runs on the bridge thread, so repeated calls within its window
         * are dropped before anything is posted. The runnable posts tabIndex 0 and then asks
         * AppManager to finish activities with MainActivity passed in.
         */
        @JavascriptInterface
        public void goLookVideo(){
            //跳转看看视频界面
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(MessageValueEvenbus.getInstance("tabIndex", "tabIndex", 0));
                    AppManager.getInstance().finishAllActivity(MainActivity.class);
                }
            });
        }
    }
}
