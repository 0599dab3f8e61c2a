/*
 * Hosts a WebView page and bridges it to the native app. Arguments give the URL, a title and
 * whether the header bar shows; the first time the fragment becomes visible, the WebView is
 * configured and the URL loaded. Each resume pushes the login token into the page through
 * updateWebView. Pages call the "android" object (JsInteration) to switch tabs, open routed
 * screens, start share or rewarded-ad flows, or log in. Results come back as javascript: calls
 * into the page: reward callbacks from openRewardVideo, and a reload once a share is credited
 * through EventBus or the share-SDK listener. Sticky EventBus messages handle back presses and
 * token reloads.
 */
package com.jaldavan.main.fragment;

import android.annotation.SuppressLint;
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
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.fragment.MvvmLazyFragment;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.api.ApiUrlPath;
import com.jaldavan.common.api.GlobalData;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.common.router.RouterFragmentPath;
import com.jaldavan.common.utils.DeviceIdUtil;
import com.jaldavan.common.utils.StringUtils;
import com.jaldavan.main.R;
import com.jaldavan.main.bean.ShareModel;
import com.jaldavan.main.bean.ShareSuccessBean;
import com.jaldavan.main.databinding.MainActivityWebBinding;
import com.jaldavan.main.manager.FishAdManager;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.main.views.SharePop;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.utils.Log;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = RouterFragmentPath.Main.PAGER_MAIN_WEB)
public class WebUrlFragment extends MvvmLazyFragment<MainActivityWebBinding, IMvvmBaseViewModel> {
    String url;
    /**
     * The default of true applies only when there are no arguments; with arguments, a missing
     * "source3" reads back as false from the Bundle.
     */
    boolean isHeader = true;
    String title;

    /**
     * Time of the last "press again to exit" prompt; starting at 0 makes the first press always
     * prompt.
     */
    private long exitTime;
    MyShareListener myShareListener;
    private SharePop sharePop;

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    public int getLayoutId() {
       return R.layout.main_activity_web;
    }


    /**
     * Stores the URL, title and header flag under "source1", "source2" and "source3", which
     * onCreate reads back.
     */
    public static WebUrlFragment newInstance(String model, String title,boolean isHeader) {
        WebUrlFragment fragment = new WebUrlFragment();
        Bundle args = new Bundle();
        args.putString("source1", model);
        args.putString("source2", title);
        args.putBoolean("source3", isHeader);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            url = getArguments().getString("source1");
            title = getArguments().getString("source2");
            isHeader = getArguments().getBoolean("source3");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isAdded()) return;
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        if (!isAdded()) return;
        // The token is quoted by toJsString so it reaches updateWebView as a single JavaScript
        // string literal; a null token arrives as the string 'null'.
        binding.webView.loadUrl("javascript:updateWebView(" + toJsString(LoginUtils.getToken()) + ")");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Runs only on first visibility, so the WebView is set up and the URL loaded once per
        // fragment instance.
        initBarView(isHeader);
        initView();
    }

    private void initBarView(boolean isHead) {
        binding.lyHeadView.setVisibility(isHead ? View.VISIBLE : View.GONE);
    }


    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void initView() {
        binding.lyHeadView.initHeadData(getActivity(), "");
        binding.lyHeadView.tvBack.setOnClickListener((view) -> {
            // Back taps inside the double-click window are dropped so one gesture does not pop two
            // history entries.
            if (DoubleClickUtils.isDoubleClick()) return;
            webFinish();
        });
        WebSettings webSettings = viewDataBinding.webView.getSettings();
        // The page sees "match_cat/" appended to the WebView's default user agent.
        String user_agent = webSettings.getUserAgentString() + "match_cat/";
        webSettings.setUserAgentString(user_agent);
        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);

        /*缩放*/
        webSettings.setSupportZoom(true);
        //设置内置的缩放控件，若为false，则该WebView不可缩放
        webSettings.setBuiltInZoomControls(true);
        /*缓存*/
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先使用缓存:
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持内容重新布局
        webSettings.setUseWideViewPort(true);//将图片调整到适合webView的大小

        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        viewDataBinding.webView.getSettings().setTextZoom(100);
        // Pages reach JsInteration's @JavascriptInterface methods as window.android.
        viewDataBinding.webView.addJavascriptInterface(new JsInteration(), "android");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0以上按兼容模式加载混合内容
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        viewDataBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A null title becomes an empty string before it reaches the header.
                title = TextUtils.isEmpty(title) ? "" : title;
                binding.lyHeadView.setTitle(title);
                initHeaderView();
            }
        });
        viewDataBinding.webView.setWebViewClient(new WebViewClient() {

            @Override

            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels that load, so the page is not shown over a failed
                // certificate check.
                handler.cancel();
            }


        });
        // Background colour 0 and alpha 0 leave the WebView transparent, so the layout behind it
        // shows through.
        viewDataBinding.webView.setBackgroundColor(0);
        viewDataBinding.webView.getBackground().setAlpha(0);
        // With a null or empty URL nothing loads until a "loadWebView" event arrives.
        if (!StringUtils.isNullString(url))
            viewDataBinding.webView.loadUrl(url);
    }

    @SuppressLint("JavascriptInterface")
    public class JsInteration {
        @JavascriptInterface
        public void finishWeb() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        @JavascriptInterface
        public void goLookVide() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The "tabIndex" events carry 0 here and in goLookVideo, 1 in playGame and 4
                    // in gotoMine.
                    EventBus.getDefault().post(MessageValueEvenbus.getInstance("tabIndex", "tabIndex", 0));
                }
            });
        }

        /**
         * 返回玩游戏界面
         */
        @JavascriptInterface
        public void playGame() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(MessageValueEvenbus.getInstance("tabIndex", "tabIndex", 1));
                }
            });
        }

        /**
         * 跳转到视频界面
         */
        @JavascriptInterface
        public void goLookVideo() {
            // The login check runs before posting; when it fails, no tab switch is posted.
            if (!LoginUtils.isOneClickLogin(getContext(), true)) return;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(MessageValueEvenbus.getInstance("tabIndex", "tabIndex", 0));
                }
            });
        }

        /**
         * 跳转到我的界面
         */
        @JavascriptInterface
        public void gotoMine() {
            if (DoubleClickUtils.isDoubleClick()) return;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(MessageValueEvenbus.getInstance("tabIndex", "tabIndex", 4));
                }
            });
        }

        /**
         * 跳转到我的奖品记录
         */
        @JavascriptInterface
        public void goMinePrize() {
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
         * 购买vip
         */
        @JavascriptInterface
        public void buyVip(String shopCode,String shopPrize) {
            Log.e("buyVip","buyVip="+shopCode);
            // Opens the shop screen with the page's code and price and payType 1; renewVip sends
            // exactly the same extras.
            ARouter.getInstance()
                    .build("/user/play_shop")
                    .withString("shopTitle", "会员")
                    .withString("shopCode", shopCode)
                    .withString("shopPrize", shopPrize)
                    .withInt("payType", 1)
                    .navigation();
        }

        /**
         * 续费vip
         */
        @JavascriptInterface
        public void renewVip(String shopCode,String shopPrize) {
            Log.e("buyVip","buyVip="+shopCode);
            ARouter.getInstance()
                    .build("/user/play_shop")
                    .withString("shopTitle", "会员")
                    .withString("shopCode", shopCode)
                    .withString("shopPrize", shopPrize)
                    .withInt("payType", 1)
                    .navigation();
        }

        @JavascriptInterface
        public void goPlayGame() {
            getActivity().finish();
        }


        /**
         * 返回登录界面
         */
        @JavascriptInterface
        public void goLogin() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The result is ignored; the call is made for its own effect of showing the
                    // login flow when needed.
                    LoginUtils.isOneClickLogin(getContext(), true);
                }
            });
        }


        /**
         * 显示分享弹框
         */
        @JavascriptInterface
        public void shareDialog() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showShareDialog();
                }
            });

        }

        /**
         * 看激励视频
         */
        @JavascriptInterface
        public void lookVideo(String lookTime) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Each rewarded-video entry point maps to an ad type: lookVideo 3,
                    // lookPrizeVideo(String) 2, lookPrizeVideo() 5, lookLootVideo 4, which
                    // openRewardVideo uses to choose the page callback.
                    openRewardVideo(3, "");
                }
            });

        }

        /**
         * 看签到激励视频
         */
        @JavascriptInterface
        public void lookPrizeVideo(String lookTime) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    openRewardVideo(2, "");
                }
            });

        }

        /**
         * 看广告获得奖品
         */
        @JavascriptInterface
        public void lookPrizeVideo() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    openRewardVideo(5, "");
                }
            });

        }

        /**
         * 看激励视频，回调时带上taskId
         */
        @JavascriptInterface
        public void lookLootVideo(String taskId) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The taskId is kept in the closure and handed back to the page on reward as
                    // the argument to lookLootVideoSucceuss.
                    openRewardVideo(4, taskId);
                }
            });
        }

        /**
         * 跳转到我的任务
         */
        @JavascriptInterface
        public void goWork() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ARouter.getInstance().build("/user/work_center").navigation();
                }
            });
        }

        /**
         * 跳转到变现中心
         */
        @JavascriptInterface
        public void goChangeMoney() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ARouter.getInstance().build("/user/change_money")
                            .withInt("tabIndex", 1)
                            .navigation();
                }
            });
        }

        /**
         * 打开新的网页
         */
        @JavascriptInterface
        public void turnWebActivity(String url) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The new page opens through the router with haveHeader false.
                    ARouter.getInstance()
                            .build("/main/Web")
                            .withString("url", url)
                            .withBoolean("haveHeader", false)
                            .navigation();
                }
            });
        }

    }

    /**
     * Created while the fragment is constructed, so posted runnables run on that thread's looper.
     */
    Handler handler = new Handler();


    void openRewardVideo(int adType, String adId) {
        FishAdManager.getInstance().loadVideoAd(getActivity(), adType, new FishAdManager.RewardListener() {
            @Override
            public void onReward() {
                // Only ad types 2 to 5 get a page callback on reward; other values do nothing. For
                // type 4 with taskId "t1", the page runs lookLootVideoSucceuss('t1').
                if (adType == 2) {
                    binding.webView.loadUrl("javascript:lookVideoSignCallback()");
                } else if (adType == 3) {
                    binding.webView.loadUrl("javascript:goLookVideoCallback()");
                } else if (adType == 4) {
                    binding.webView.loadUrl("javascript:lookLootVideoSucceuss(" + toJsString(adId) + ")");
                } else if (adType == 5) {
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


    private static String toJsString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length() + 2);
        sb.append('\'');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                // Four hex digits always cover a Java char, since it is 16 bits; a non-BMP
                // character goes out as its two surrogate escapes.
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        sb.append('\'');
        return sb.toString();
    }

    void webFinish() {
        // Walks back through the WebView history before closing the host activity.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            getActivity().finish();
        }
    }

    void initHeaderView() {
        if (isHeader) {
        }
    }

    //    分享
    void showShareDialog() {
        // The popup and listener are created once and reused for every share.
        if (null == sharePop) {
            sharePop = SharePop.newInstance(getActivity());
            myShareListener = new MyShareListener();
        }
        ShareModel shareBean = new ShareModel();
        shareBean.shareTitle = "这么多的游戏奖励，敢来挑战吗？";
        shareBean.shareDesc = "斗兽棋、羊羊快跑、跳一跳等各种热门小游戏，超丰厚游戏奖励等你带回家！！";
        shareBean.shareBitmpUrl = "https://assets.example/production/android/apk/share/share_img.png";
        // The shared download link carries the app's channel as the channelcode query parameter.
        shareBean.shareUrl = ApiUrlPath.DolwnAppUrl + "?channelcode=" + DeviceIdUtil.getChannel(getActivity());
        sharePop.showBuyPop(binding.llContent, shareBean,
                () -> {
                },
                () -> {
                },
                myShareListener);
    }

    /**
     * PubSub语法
     * 接收消息(Main线程)
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseResp result) {
        // errCode 0 is the WeChat SDK's success code; only then is the share credited.
        if (result.errCode == 0) {
            shareNetWork();
        }
    }

    /**
     * 分享计入奖励
     */
    public void shareNetWork() {
        // The same empty map goes to GlobalData.getHeadParam and as the JSON body.
        HashMap<String, String> map = new HashMap();
        EasyHttp.post("/userTask/share")
                .cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(getActivity(), map))
                .upJson(map)
                .execute(new SimpleCallBack<ShareSuccessBean>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showX(getActivity(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(ShareSuccessBean result) {
                        // Reloading lets the page fetch its updated state after the share is
                        // credited.
                        binding.webView.reload();
                    }
                });
    }

    private class MyShareListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            // A completed share through the Tencent share-SDK listener is credited through the
            // same request as a WeChat share.
            DToastX.showX(getActivity(), "分享成功");
            shareNetWork();
        }

        @Override
        public void onError(UiError uiError) {
            DToastX.showX(getActivity(), "分享失败");
        }

        @Override
        public void onCancel() {
            DToastX.showX(getActivity(), "取消分享");
        }

    }

    public Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }


    public void OnBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            // A second back press within 2000 ms closes the activity; otherwise the prompt shows
            // and the window restarts. Example: presses at t and t+1500 ms exit, while at t and
            // t+2500 ms they prompt twice.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getActivity(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                getActivity().finish();
            }
        }
    }

    @Override
    public void timeReceiver() {

    }


    /**
     * PubSub语法
     * 接收消息(Main线程)
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onVideoEvent(MessageValueEvenbus evenbus) {
        // Being sticky, the latest MessageValueEvenbus is also delivered as soon as this fragment
        // registers, so a pending "loadWebView" runs straight away.
        if (evenbus.message.equals("onBackPressed")) {
            OnBackPressed();
        } else if (evenbus.message.equals("loadWebView")) {
            if (!StringUtils.isNullString(url)) {
                // Everything after the first "?token=" is replaced with the current token, or left
                // empty when logged out; "page?token=old" becomes "page?token=" plus the token,
                // and a URL without "?token=" gets it appended whole.
                String[] result = url.split("\\?token=");
                String url2 = "";
                if (LoginUtils.isLogin()) {
                    url2 = result[0] + "?token=" + LoginUtils.getToken();
                } else {
                    url2 = result[0] + "?token=";
                }
                viewDataBinding.webView.loadUrl(url2);
            }
        }
    }

}
