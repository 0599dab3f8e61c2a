/*
 * Runs a web game inside a WebView and relays messages in both directions. The page calls the
 * "android" JavaScript object with JSON; only its type is read on the calling thread, and the full
 * text is then handed to typeAction on the main thread. The activity replies by loading a
 * javascript: URL that calls the page's sendGameMessage with a JSON map. Game-over messages open
 * or refresh one reused GameOverDialog, whose buttons spend gold for match games or a free play
 * otherwise before telling the page to continue. Third-party games (isThird == 1) upload their
 * score before the dialog appears and use up one play when the page finishes loading.
 */
package com.jaldavan.home.ui;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.base.storage.MmkvHelper;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.adapter.ScreenAutoAdapter;
import com.jaldavan.common.api.ApiUrlPath;
import com.jaldavan.common.api.GlobalData;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.common.router.RouterActivityPath;
import com.jaldavan.common.views.WebViewListener;
import com.jaldavan.home.R;
import com.jaldavan.home.bean.GameOverBean;
import com.jaldavan.home.bean.RoomIdBean;
import com.jaldavan.home.bean.RoomUserBean;
import com.jaldavan.home.bean.ToastMsgBean;
import com.jaldavan.home.databinding.GameActivityWebViewBinding;
import com.jaldavan.home.dialog.GameOverDialog;
import com.jaldavan.home.manager.WebLoadManager;
import com.jaldavan.main.bean.ApiWebResult;
import com.jaldavan.main.bean.GameNumBean;
import com.jaldavan.main.bean.SystemDictBean;
import com.jaldavan.main.bean.TypeBean;
import com.jaldavan.main.bean.UserDataViewModel;
import com.jaldavan.main.dialog.AddScoreDialog;
import com.jaldavan.main.dialog.BetterDialog;
import com.jaldavan.main.dialog.DialogBitmapShare;
import com.jaldavan.main.listener.OnDialogListener;
import com.jaldavan.main.listener.WorkListener;
import com.jaldavan.main.manager.FishAdManager;
import com.jaldavan.main.manager.SystemDictManager;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.DialogUtils;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.main.utils.TalkingUtils;
import com.jaldavan.main.utils.VibratorManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered under an ARouter path so other modules open it by route. The back key is swallowed,
 * so leaving goes through the exit dialog or through page messages.
 */
@Route(path = RouterActivityPath.Game.PAGER_GAME_WEB)
public class PlayWebActivity extends MvvmBaseActivity<GameActivityWebViewBinding, IMvvmBaseViewModel> {
    /**
     * Created on first use by getGson and then shared by every parse and serialization here.
     */
    Gson gson;
    //游戏加载地址
    String url;
    //游戏加载标题
    String title;
    //三方游戏本地路径
    String gamePath;
    /**
     * Copied into the stored user data when the page asks for user info (type 1001).
     */
    String gameLogo;
    String gameName;
    String gameId;
    String gameCode;
    String roomId;
    String downLoadUrl;
    String packageName;
    String version;
    /**
     * Sent as "arena_id" in every game message, and used as planId both for sign-up and on the
     * game-over bean.
     */
    String arena_id;
    //是否是匹配赛 0不是匹配赛
    int match_type;
    /**
     * Gold cost of a match entry. It is compared with the local goldNum before sign-up and
     * subtracted locally after the server accepts.
     */
    int sportsGold;
    /**
     * The value 1 marks a third-party game. That shows the back button, uses up a play on page
     * load, and makes the dialog's outside cancel close the activity.
     */
    int isThird;
    /**
     * Set when the WebView is configured; thirdScoreNetWork sends the elapsed milliseconds since
     * then.
     */
    long joinTime;
    /**
     * Counts rewarded-video rewards in this session and is uploaded as lookVideoNum with the
     * third-party score.
     */
    private int lookVideo;
    /**
     * Set before a play-count request and cleared only if that request fails. For third-party
     * games this stops a second deduction.
     */
    private boolean isSubNum;
    /**
     * Built on first need and reused, so later openings only refresh the share count.
     */
    AddScoreDialog addScoreDialog;
    /**
     * Null until the first game-over message. After that the same instance is updated and shown
     * again.
     */
    GameOverDialog gameOverDialog;
    /**
     * Ad slot ids passed straight to FishAdManager when a rewarded video is requested.
     */
    String csjId;
    String gdtId;

    @Override
    protected int getLayoutId() {
        return R.layout.game_activity_web_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ScreenAutoAdapter.match(this, 375);
        super.onCreate(savedInstanceState);
        // Keeps the display awake for as long as this activity's window is visible during play.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Injects route parameters before initHeaderView and initView run, because both read
        // fields such as isThird, url and gamePath.
        ARouter.getInstance().inject(this);
        initHeaderView();
        initView();
    }

    private void initHeaderView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(findViewById(com.jaldavan.main.R.id.top_view))
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
        // The floating back button appears only for third-party games.
        binding.ivBack.setVisibility(isThird==1?View.VISIBLE:View.GONE);
        binding.ivBack.setOnClickListener(v -> {
        });
        binding.ivBack.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // The exit dialog opens only on finger release and not after a drag. Returning
                // false lets the view carry on with its own touch handling, including the drag
                // itself.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (!binding.ivBack.isDrag){
                        exitGameDialog();
                    }
                }
                return false;
            }
        });
    }

    private void initView() {
        // Start of the play session; the third-party score upload measures elapsed time from here.
        joinTime=System.currentTimeMillis();
        WebSettings settings = binding.webView.getSettings();
        String userAgent = settings.getUserAgentString();
        // Appends a marker to the default user agent so the page can tell it runs inside this app.
        settings.setUserAgentString(userAgent + "match_cat/");
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // Serves cached resources when present, even if stale, and goes to the network only on a
        // cache miss.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Fixes text zoom at 100 percent so the system font-size setting does not rescale the
        // game's text.
        viewDataBinding.webView.getSettings().setTextZoom(100);
        /**
         * 添加js交互接口类，并起别名 android
         */
        viewDataBinding.webView.addJavascriptInterface(new JsInteration(), "android");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, compatibility mode lets an HTTPS page load some plain HTTP
            // content instead of blocking all of it.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        viewDataBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the request, so the page or resource never loads.
                handler.cancel();//证书无效时停止加载
            }

        });
        viewDataBinding.webView.setWebViewListener(new WebViewListener() {
            @Override
            public void onProgressChanged(int progress) {
                // Progress 100 can be reported more than once. For third-party games the isSubNum
                // guard in playNumNetWork keeps this to a single deduction.
                if (progress == 100 && isThird==1) {
                    playNumNetWork(false);
                }
            }

            @Override
            public void onShowCustomView(View view) {

            }

            @Override
            public void onHideCustomView() {

            }

        });
        // A zero colour plus zero background alpha make the WebView transparent, so the layout
        // behind it shows through until the game draws.
        viewDataBinding.webView.setBackgroundColor(0); // 设置背景色
        viewDataBinding.webView.getBackground().setAlpha(0); // 设置填充透明度 范围：0-255
        WebLoadManager.loadWeb(binding.webView, url, gamePath);
    }

    @Override
    public Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /**
     * 1001  获取用户信息
     * 1002  退出游戏
     * ------游戏模块------
     * 1100 游戏结束
     * 1101 游戏结束
     * 1102 匹配游戏
     * 1103 在次游戏
     * ------第三方游戏模块
     * 1200 第三方游戏开始
     * 1201 游戏结束
     * 1301 激励视屏请求
     * 1302 激励视屏关闭
     * 1303 分数上传
     */
    //String-->Json-->Object
    private void typeAction(int msgType, String json) {
        // Shared by every case that parses a typed payload; each case builds its own TypeToken so
        // Gson keeps the generic data type.
        Type jsonType;
        // Types not matched by a case are silently ignored.
        switch (msgType) {
            // The page's user-info request. The stored user is enriched with this game's context
            // and sent back only after the URL config arrives. If no user is stored, nothing is
            // sent.
            case 1001:
                UserDataViewModel valueEvenbusData = MmkvHelper.getInstance().getObject("userInfo", UserDataViewModel.class);
                if (valueEvenbusData != null) {
                    valueEvenbusData.baseDebug = ApiUrlPath.Base_Debug;
                    valueEvenbusData.gameLogo = gameLogo;
                    valueEvenbusData.gameName = gameName;
                    valueEvenbusData.gameId = gameId;
                    valueEvenbusData.matchType = match_type;
                    valueEvenbusData.roomId=roomId;
                    initGameUrl(msgType, valueEvenbusData);
                }
                break;
            // Start requests bring this activity forward, vibrate and close the game-over dialog,
            // then set the dialog's button state to 3.
            case 1200://请求开始游戏
            case 1102:
                startGame();
                if (gameOverDialog != null) {
                    gameOverDialog.changeTvStart(3);
                }
                break;
            // Game over: the payload's data becomes a GameOverBean, which is completed with local
            // context and shown in the dialog.
            case 1100:
            case 1201:
                jsonType = new TypeToken<ApiWebResult<GameOverBean>>() {
                }.getType();
                ApiWebResult<GameOverBean> webResult1 = getGson().fromJson(json, jsonType);
                gameOverActivity(webResult1.getData());
                break;
            // Third-party score: the dialog is shown only after the server saves the score and
            // returns the gold value.
            case 1303:
                jsonType = new TypeToken<ApiWebResult<GameOverBean>>() {
                }.getType();
                ApiWebResult<GameOverBean> webResult2 = getGson().fromJson(json, jsonType);
                GameOverBean gameOverBean = webResult2.getData();
                thirdGameOver(gameOverBean);
                break;
            case 1008:
                exitGameDialog();
                break;
            // Stores the room id from the payload, then opens the contact page so the player can
            // invite someone.
            case 1011:
                jsonType = new TypeToken<ApiWebResult<RoomIdBean>>() {
                }.getType();
                ApiWebResult<RoomIdBean> webResult3 = getGson().fromJson(json, jsonType);
                RoomIdBean idBean = webResult3.getData();
                findFriend(idBean.roomId);
                break;
            case 1101:
                gameOverDialog.changeTvStart(2);
                break;
            case 1103:
                if (gameOverDialog != null) {
                    gameOverDialog.changeTvStart(3);
                }
                break;
            // Shows a toast using the text and duration the page supplied.
            case 1009://土司
                jsonType = new TypeToken<ApiWebResult<ToastMsgBean>>() {
                }.getType();
                ApiWebResult<ToastMsgBean> webResult4 = getGson().fromJson(json, jsonType);
                ToastMsgBean toastMsgBean = webResult4.getData();
                DToastX.showX(PlayWebActivity.this, toastMsgBean.text,toastMsgBean.time);
                break;
            case 1010://分享活动
                showBitmpDialog();
                break;
            case 1012:
                TalkingUtils.onEventError(json);
                break;
            case 1301://请求广告
                openRewardVideo();
                break;
            // Closes the activity at the page's request, with no confirmation.
            case 1002:
                //退出游戏
                finish();
                break;
        }
    }
    void thirdGameOver(GameOverBean gameOverBean){
        thirdScoreNetWork(gameOverBean);
    }
    void openRewardVideo(){
        // Reports the outcome to the page as type 1302. A reward adds to lookVideo and sends state
        // 0; closing or completing the video sends state 1.
        FishAdManager.getInstance().loadVideoAd(PlayWebActivity.this, csjId, gdtId, new FishAdManager.RewardListener() {
            @Override
            public void onAdClose() {
                sendThirdMessage(1302,1);
            }
            @Override
            public void onVideoComplete() {
                sendThirdMessage(1302,1);
            }
            @Override
            public void onReward() {
                lookVideo++;
                sendThirdMessage(1302,0);
            }
        });
    }
    private void startGame() {
        // Brings the existing instance to the front only when another activity is on top.
        // REORDER_TO_FRONT moves that instance forward instead of stacking a new one.
        if (!isMainActivityTop(this)) {
            Intent intent = new Intent(this, PlayWebActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        }
        VibratorManager.start(this);//震动方法
        dissDialog();
    }

    void findFriend(String roomId) {
        // Rapid repeat requests are dropped here, so a duplicate page message does not open two
        // contact pages.
        if (DoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Saved so later user-info replies to the page include this room id.
        this.roomId=roomId;
        ARouter.getInstance().build("/user/user_liaison")
                .withBoolean("isSendMsg",true)
                .navigation();
    }

    private void showBitmpDialog() {
        if (DoubleClickUtils.isDoubleClick()) {
            return;
        }
        new DialogBitmapShare(this).show();
    }

    /**
     * 初始化游戏原始url
     */
    void initGameUrl(int type, UserDataViewModel valueEvenbusData) {
        // The loading view stays up until the system dictionary arrives; it is hidden in the
        // success callback.
        binding.llEmptyView.showLoading("正在加载");
        SystemDictManager.newInstance(getContextActivity().getApplicationContext()).getSystemDictBean(new WorkListener() {
            @Override
            public void workSuccess(SystemDictBean systemDictBean) {
                binding.llEmptyView.setVisibility(View.GONE);
                // The URL fields must be filled before sendGameMessage so the reply to the page
                // carries them.
                setGameUrl(valueEvenbusData, systemDictBean.game_common_url);
                sendGameMessage(type, valueEvenbusData);
            }
        });
    }

    /**
     * Maps dictionary entries to user-data fields by code; unknown codes are skipped. If a code
     * repeats, the later entry wins. A null list leaves the fields unchanged, but the caller still
     * sends the reply.
     */
    void setGameUrl(UserDataViewModel valueEvenbusData, List<TypeBean> typeBeans) {
        if (typeBeans == null) {
            return;
        }
        for (TypeBean bean : typeBeans) {
            if (bean.code.equals("gameMatching")) {
                valueEvenbusData.gameMatching = bean.name;
            } else if (bean.code.equals("gameHomePage")) {
                valueEvenbusData.gameHomePage = bean.name;
            } else if (bean.code.equals("afterSignUp")) {
                valueEvenbusData.afterSignUp = bean.name;
            } else if (bean.code.equals("watchFight")) {
                valueEvenbusData.watchFight = bean.name;
            } else if (bean.code.equals("waitStart")) {
                valueEvenbusData.waitStart = bean.name;
            }
        }
    }

    void exitGameDialog() {
        // Confirming tells the page to handle the exit through message 1106 with empty data; the
        // activity itself does not finish here. Cancelling does nothing.
        DialogUtils.showTwoDialog(this, null, "退出游戏", "是否退出游戏，退出游戏即为放弃，\n是否退出？", "确认退出", "继续游戏", () -> {
            sendGameMessage(1106, "");
        }, () -> {
        });
    }

    public class JsInteration {
        @JavascriptInterface
        public void sendMsgToMoblie(final String json) {
            Log.e("web", "web==" + json);
            final ApiWebResult apiWebResult = getGson().fromJson(json, ApiWebResult.class);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    typeAction(apiWebResult.getType(), json);
                }
            });
        }
    }

    /**
     * Created when the activity is constructed on the main thread, so posted work runs on the main
     * looper.
     */
    Handler handler = new Handler();

    /**
     * Reply format for third-party events: a map with string values for the keys type and state,
     * such as type "1302" and state "0" after a reward.
     */
    void sendThirdMessage(int type, int state) {
        String messageJson = toJsonStr(type, state);
        Log.e("web", "webTo==" + messageJson);
        // The JSON is placed inside single quotes in a javascript: URL, which calls the page's
        // global sendGameMessage function.
        binding.webView.loadUrl("javascript:sendGameMessage('" + messageJson + "')");
    }
    String toJsonStr(int msgType, int state) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", msgType + "");
        map.put("state", state + "");
        return getGson().toJson(map);
    }

    /**
     * 向网页游戏发送消息
     */
    void sendGameMessage(int msgType, Object obj) {
        String messageJson = toJsonStr(msgType, obj);
        Log.e("web", "webTo==" + messageJson);
        binding.webView.loadUrl("javascript:sendGameMessage('" + messageJson + "')");
    }

    /**
     * Game-message format: type and arena_id become strings, and data keeps the caller's object.
     * For example, sendGameMessage(1106, "") yields type "1106", the arena id, and an empty data
     * string. A null arena_id becomes the text "null".
     */
    String toJsonStr(int msgType, Object obj) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", msgType + "");
        map.put("arena_id", arena_id + "");
        map.put("data", obj);
        return getGson().toJson(map);
    }

    /**
     * Finds the local player's score among the results by matching playerId to the stored userId,
     * using the first match. If there is no match or no result list, the bean's score stays as
     * received.
     */
    private void initScore(GameOverBean overBean) {
        if (overBean.playerResults == null) {
            return;
        }
        UserDataViewModel userDataViewModel = LoginUtils.getUserLocalData();
        for (int i = 0; i < overBean.playerResults.size(); i++) {
            RoomUserBean roomUserBean = overBean.playerResults.get(i);
            if (roomUserBean.playerId.equals(userDataViewModel.userId)) {
                overBean.score = roomUserBean.score;
                break;
            }
        }
    }

    /**
     * Adds local context to the bean before display; a gameCode sent by the page takes precedence
     * over the activity's own.
     */
    void gameOverActivity(GameOverBean overBean) {
        overBean.match_type = match_type;
        overBean.planId = arena_id;
        overBean.sportsGold=sportsGold;
        overBean.isThird=isThird;
        if (TextUtils.isEmpty(overBean.gameCode)){
            overBean.gameCode=gameCode;
        }
        initScore(overBean);

        // The listener is fixed when the dialog is first built. Later game overs only swap in the
        // new bean through updateView.
        if (gameOverDialog == null) {
            gameOverDialog = new GameOverDialog(PlayWebActivity.this, overBean, new OnDialogListener() {
                @Override
                public void onLeftButton() {
                    super.onLeftButton();
                    UserDataViewModel userDataViewModel = LoginUtils.getUserLocalData();
                    // Match games need enough gold. With goldNum 50 and sportsGold 100, only a
                    // toast appears and no request is sent. Other games need at least one play
                    // left.
                    if (isMatch()) {
                        if (userDataViewModel.goldNum < sportsGold) {
                            DToastX.showX(PlayWebActivity.this, "金币余额不足");
                            return;
                        }
                        goldNetWork(false);
                    } else {
                        if (userDataViewModel.playNum <= 0) {
                            DToastX.showX(PlayWebActivity.this, "游戏次数已用尽");
                            return;
                        }
                        playNumNetWork(false);
                        // The dialog switches to state 1 at once, before the play-count request
                        // returns; playNumSuccess checks state 0 again afterwards.
                        if (gameOverDialog.state == 0) {
                            gameOverDialog.changeTvStart(1);
                        }
                    }
                }

                @Override
                public void onRightButton() {
                    super.onRightButton();
                    UserDataViewModel userDataViewModel = LoginUtils.getUserLocalData();
                    if (isMatch()) {
                        if (userDataViewModel.goldNum < sportsGold) {
                            DToastX.showX(PlayWebActivity.this, "金币余额不足请");
                            return;
                        }
                        goldNetWork(true);
                    } else {
                        if (userDataViewModel.playNum <= 0) {
                            addScoreDialog();
                        } else {
                            gameOverDialog.dismiss();
                            playNumNetWork(true);
                        }
                    }
                }

                @Override
                public void onOutCancel() {
                    gameOverDialog.dismiss();
                    if(isThird==1){
                        finish();
                    } else {
                        sendGameMessage(1103, "");
                    }

                }
            });
        } else {
            gameOverDialog.updateView(overBean);
        }
        gameOverDialog.show();
    }

    void dissDialog() {
        // Start messages can arrive before any game over, when no dialog exists yet.
        if (gameOverDialog == null) {
            return;
        }
        gameOverDialog.dismiss();
    }

    /**
     * First call builds and shows the dialog. Later calls refresh its share count before showing
     * it again.
     */
    private void addScoreDialog() {
        if (addScoreDialog == null) {
            addScoreDialog = new AddScoreDialog(this, 2,true, new OnDialogListener() {
                @Override
                public void onLeftButton() {
                    super.onLeftButton();
                }

                @Override
                public void onRightButton() {
                    super.onRightButton();
                }
            });
            addScoreDialog.show();
        } else {
            addScoreDialog.shareNumNetWork();
            addScoreDialog.show();
        }
    }

    @Override
    public void timeReceiver() {

    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected void onDestroy() {
        // The WebView is torn down before the base class finishes destruction.
        binding.webView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses are consumed and do nothing. Exits go through the on-screen button or page
        // messages.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        // This screen has no view model; the binding variable id 0 goes with that.
        return null;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    /**
     * Posts the 1v1 game-over call; both callbacks are empty, so the result is not used.
     */
    public void overNetWork() {
        EasyHttp.post("/gameRoom/gameOver1v1").cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(this, null))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String response) {
                    }
                });
    }

    //消耗游戏次数
    void playNumNetWork(final boolean isAddNum) {
        // For third-party games a pending or successful deduction blocks further calls until an
        // error clears the flag. Other games set the flag but never check it.
        if(isThird==1&&isSubNum){
            return;
        }
        isSubNum=true;
        EasyHttp.post("/gameToken/updateFreePlayGameNum")
                .cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(this, null))
                .execute(new SimpleCallBack<GameNumBean>() {
                    @Override
                    public void onSuccess(GameNumBean gameNumBean) {
                        // Broadcasts the new count, saves it to the stored user, then tells the
                        // page and dialog.
                        EventBus.getDefault().post(gameNumBean);
                        UserDataViewModel userDataViewModel = LoginUtils.getUserLocalData();
                        userDataViewModel.playNum = gameNumBean.playNum;
                        LoginUtils.setUserDataViewModel(userDataViewModel);
                        playNumSuccess(isAddNum);
                    }

                    @Override
                    public void onError(ApiException e) {
                        isSubNum=false;
                    }
                });
    }

    /**
     * True comes from the right button: close the dialog and send 1105. False sends 1101. The
     * false branch is also reached from the page-load trigger before any dialog exists, which is
     * why it checks for null.
     */
    void playNumSuccess(boolean isAddNum) {
        if (isAddNum) {
            gameOverDialog.dismiss();
            sendGameMessage(1105, "");
        } else {
            sendGameMessage(1101, "");//调用游戏结束的接口
            if (gameOverDialog != null && gameOverDialog.state == 0) {
                gameOverDialog.changeTvStart(1);
            }
        }
    }

    /**
     * 报名请求  训练营 日常赛提交
     */
    public void goldNetWork(final boolean isAddNum) {
        // The same map is sent as the JSON body and passed to the header interceptor.
        HashMap<String, String> map = new HashMap<>();
        map.put("planId", arena_id);
        map.put("gameId", gameId);
        EasyHttp.post("/gameRankPlan/signSportsGame").cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext(), map))
                .upJson(map)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showX(getContextActivity(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(String result) {
                        // The body is parsed into an ApiResult. Only an OK status leads to the
                        // local gold deduction; otherwise the server's message is shown.
                        ApiResult apiResult = getGson().fromJson(result, ApiResult.class);
                        if (apiResult.isOk()) {
                            submitSuccess(isAddNum);
                        } else {
                            DToastX.showX(getContextActivity(), apiResult.getMsg());
                        }
                    }
                });
    }

    private BetterDialog betterDialog;

    void thirdScoreNetWork(GameOverBean overBean) {
        showLoadingDialog("正在保存数据...");
        // Elapsed play time in milliseconds; a player who joined 90 seconds ago sends "90000".
        long timeLong=System.currentTimeMillis()-joinTime;
        HashMap<String, String> map = new HashMap<>();
        map.put("gameId", gameId);
        map.put("score", overBean.score+"");
        map.put("time", timeLong+"");
        map.put("lookVideoNum", lookVideo+"");
        map.put("gameWinLose", overBean.isWin+"");
        map.put("gameType", overBean.gameType+"");
        EasyHttp.post("/gameThird/saveScore")
                .cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext(), map))
                .upJson(map)
                .execute(new SimpleCallBack<GameNumBean>() {
                    @Override
                    public void onError(ApiException e) {
                        dissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(GameNumBean gameNumBean) {
                        dissLoadingDialog();
                       // The score field is replaced with the gold value the server returns, so
                       // the dialog displays that number.
                       overBean.score=gameNumBean.gold;
                       gameOverActivity(overBean);
                    }
                });
    }
    /**
     * Reuses one BetterDialog and only updates its tip text on each call.
     */
    public void showLoadingDialog(String msg) {
        if (betterDialog == null) {
            betterDialog = new BetterDialog(this);
        }
        betterDialog.setTextTip(msg);
    }

    public void dissLoadingDialog() {
        if (betterDialog != null) {
            betterDialog.dismiss();
        }
    }

    /**
     * Mirrors the server-side charge in local data. With goldNum 500 and sportsGold 100, 400 is
     * stored before the page is messaged.
     */
    void submitSuccess(boolean isAddNum) {
        UserDataViewModel userDataViewModel = LoginUtils.getUserLocalData();
        userDataViewModel.goldNum -= sportsGold;
        LoginUtils.setUserDataViewModel(userDataViewModel);
        if (isAddNum) {
            gameOverDialog.dismiss();
            sendGameMessage(1105, "");
        } else {
            sendGameMessage(1101, "");//调用游戏结束的接口
            if (gameOverDialog.state == 0) {
                gameOverDialog.changeTvStart(1);
            }
        }
    }

    private boolean isMatch() {
        if (match_type != 0) {
            return true;
        }
        return false;
    }

    /**
     * Reads the top activity of the most recent running task and compares its class name with this
     * class. An empty or null task list counts as not on top.
     */
    private boolean isMainActivityTop(Activity mActivity) {
        boolean flag = false;
        ActivityManager am = (ActivityManager) mActivity.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
        if (taskInfo != null && !taskInfo.isEmpty()) {
            String topActivityName = taskInfo.get(0).topActivity.getClassName();
            if (topActivityName.equals(PlayWebActivity.class.getName())) {
                flag = true;
            }
        }
        return flag;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MessageValueEvenbus evenbus) {
        if (evenbus.message.equals("wxSuccess")) {
            if (addScoreDialog != null && GlobalData.isAddScore == 2) {
                addScoreDialog.addNumNetWork(true);
            }
        } else if (evenbus.message.equals("gameExit")) {
            exitGameDialog();
        }
    }

    @Override
    public void clearSavedState(Bundle outState) {
    }

}
