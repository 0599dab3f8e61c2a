/*
 * Shows one game match: a header, the user's own rank, score and balance, a sign-up button and a
 * tab pager of reward, ranking and (for match_type 1) comment pages. Routing extras injected in
 * onCreate decide the behaviour, and match_type picks the branch throughout: 0 spends a play count
 * through one endpoint, any other value spends sportsGold gold through another. Each onResume
 * rebuilds the tabs, refetches the user's rank and redraws the balance from locally stored user
 * data. A bottom input panel posts comments or replies, with the reply target arriving as a
 * CommentItemBean event. Every request here uses the class's simple name as its cache key.
 */
package com.jaldavan.home.ui;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.base.storage.MmkvHelper;
import com.jaldavan.base.utils.BaseUtils;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.adapter.ScreenAutoAdapter;
import com.jaldavan.common.api.GlobalData;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.common.router.RouterActivityPath;
import com.jaldavan.home.R;
import com.jaldavan.home.bean.MatchTopBean;
import com.jaldavan.home.databinding.GameActivityRoomMatchBinding;
import com.jaldavan.home.fragment.CommentFragment;
import com.jaldavan.home.fragment.ExplainListFragment;
import com.jaldavan.main.adapter.TabFragmentPageAdapter;
import com.jaldavan.main.bean.CommentItemBean;
import com.jaldavan.main.bean.GameNumBean;
import com.jaldavan.main.bean.UserDataViewModel;
import com.jaldavan.main.dialog.AddScoreDialog;
import com.jaldavan.main.dialog.BetterDialog;
import com.jaldavan.main.listener.OnDialogListener;
import com.jaldavan.main.listener.SoftKeyBoardListener;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.DialogUtils;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.main.utils.UtilUI;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = RouterActivityPath.Game.PAGE_MATCH)
public class GameMatchDetailActivity extends MvvmBaseActivity<GameActivityRoomMatchBinding, IMvvmBaseViewModel> {

    /**
     * Routing extras filled by the generated injector; ints keep their defaults of 0 when the
     * extra is absent.
     */
    @Autowired(name = "gameId")
    String gameId;
    @Autowired(name = "gameName")
    String gameName;
    @Autowired(name = "bgLogo")
    String bgLogo;
    @Autowired(name = "planId")
    String planId;
    @Autowired(name = "gamePath")
    String gamePath;
    @Autowired(name = "sportsGold")
    int sportsGold;
    /**
     * A state of 2 disables the start button; any other value leaves sign-up enabled.
     */
    @Autowired(name = "state")
    int state;
    /**
     * 0 selects the play-count branch everywhere in this class; any other value selects the gold
     * branch, and exactly 1 also adds the comment tab.
     */
    @Autowired(name = "match_type")
    int match_type;
    @Autowired(name = "isThird")
    int isThird;
    @Autowired(name = "csj")
    String csjId;
    @Autowired(name = "gdt")
    String gdtId;
    @Autowired(name = "gameCode")
    String gameCode;
    @Autowired(name = "url")
    String url;

    private TabFragmentPageAdapter pageAdapter;
    ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Index of the selected tab, kept across the pager rebuild that runs on every resume so the
     * user stays on the same page.
     */
    private int curTab = 0;
    private ArrayList<String> stringList = new ArrayList<>();
    /**
     * Cached rules text; empty until gameRuleWork succeeds, which decides whether the rules button
     * fetches or just shows.
     */
    String gameRuleStr;
    UserDataViewModel userDataInfo;//个人数据
    /**
     * Loading dialog created lazily and shared by sign-up, rules fetch and play-count requests.
     */
    private BetterDialog betterDialog;
    // 底部评论
    CommentItemBean commentInfo;
    /**
     * Rebuilt in initViewPage on every resume; commentSuccess reloads whichever instance was built
     * last.
     */
    CommentFragment commentFragment;
    Handler handler = new Handler();

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.game_activity_room_match;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate.
        ScreenAutoAdapter.match(this, 375);
        super.onCreate(savedInstanceState);
        // Must run before initData and initView, which read bgLogo, state, match_type and the
        // other injected fields.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(findViewById(com.jaldavan.main.R.id.top_view))
                .autoDarkModeEnable(true)
                .navigationBarColor(com.jaldavan.main.R.color.main_base_bg_color2)
                .init();

        // initData reads gameId and gameName straight from the Intent again, the same keys the
        // injector already used.
        initData();
        initView();

    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on first start as well, since onResume follows onCreate.
        initResume();

    }

    void initResume() {
        initViewPage();
        topDataWork();
        initUserDataView();

    }

    /**
     * Fills the user header and two balance labels from locally stored user data, using match_type
     * to choose play count or gold.
     */
    void initUserDataView() {
        userDataInfo = LoginUtils.getUserLocalData();
        // With no local user data, asks LoginUtils to refresh and leaves the views unchanged; the
        // "updateUserInfo" event calls back into this method later.
        if (userDataInfo == null) {
            //可尝试刷新
            LoginUtils.getUserDataUpdata(this);
            return;
        }
        CommonBindingAdapters.loadImages(binding.ivMineHeader, userDataInfo.headPhoto);
        binding.userTvName.setText(userDataInfo.nikeName);
        CommonBindingAdapters.loadCircleImage(binding.userIvHeader, userDataInfo.headPhoto);
        // The same icon resource feeds two drawables of different sizes, one per label.
        int resourceId = (match_type == 0 ? R.mipmap.mine_have_score_icon : R.mipmap.room_gold_icon);
        Drawable goldDrawable = getResources().getDrawable(resourceId);
        // Bounds are set explicitly because setCompoundDrawables uses the drawable's bounds as
        // given; for match_type 0 this gives 18×21 dp, otherwise 25×25 dp.
        goldDrawable.setBounds(0, 0, BaseUtils.dp2px(EasyHttp.getContext(), match_type == 0 ? 18 : 25), BaseUtils.dp2px(EasyHttp.getContext(), match_type == 0 ? 21 : 25));
        binding.userTvAtm.setCompoundDrawables(goldDrawable, null, null, null);
        binding.userTvAtm.setText("" + (match_type == 0 ? userDataInfo.playNum : userDataInfo.goldNum));

        Drawable costDrawable = getResources().getDrawable(resourceId);
        costDrawable.setBounds(0, 0, BaseUtils.dp2px(EasyHttp.getContext(), match_type == 0 ? 12 : 17), BaseUtils.dp2px(EasyHttp.getContext(), match_type == 0 ? 14 : 17));
        binding.userTvCostAtm.setCompoundDrawables(costDrawable, null, null, null);
        // Shows the cost of one entry: a play-count entry costs 1, a gold entry costs sportsGold.
        binding.userTvCostAtm.setText("" + (match_type == 0 ? 1 : sportsGold));

    }

    private void initData() {
        gameId = getIntent().getStringExtra("gameId");
        gameName = getIntent().getStringExtra("gameName");
    }

    /**
     * Null shows the not-ranked text and a best score of 0; otherwise shows the server's balance,
     * rank and best score.
     */
    private void userScoreView(MatchTopBean userInfo) {
        if (userInfo == null) {
            binding.userTvRank.setText("未入榜");
            binding.userTvScore.setText("当前最高积分：" + 0);
            return;
        }
        // Overwrites the balance that initUserDataView drew from local data with the server's
        // figure.
        binding.userTvAtm.setText("" + (match_type == 0 ? userInfo.playNum : userInfo.gold));
        // A rownum that already contains that character is shown as the server sent it; a plain
        // number is wrapped, so "5" becomes "第5名".
        if (userInfo.rank.userRank.rownum.contains("榜")) {
            binding.userTvRank.setText(userInfo.rank.userRank.rownum);
        } else {
            binding.userTvRank.setText("第" + userInfo.rank.userRank.rownum + "名");
        }
        binding.userTvScore.setText("当前最高积分：" + userInfo.rank.userRank.score);


    }


    private void initView() {
        initTopView();
        // Shows the not-ranked placeholder until topDataWork's response arrives.
        userScoreView(null);
        initBottomComment();
        firstShowDialog();

    }

    /**
     * 首次自动打开规则
     */
    void firstShowDialog() {
        // The "isGame"+gameId flag defaults to true and is cleared before the fetch, so the rules
        // open automatically once per gameId, even if that fetch fails.
        if (MmkvHelper.getInstance().getMmkv().getBoolean("isGame" + gameId, true)) {
            MmkvHelper.getInstance().getMmkv().encode("isGame" + gameId, false);
            gameRuleWork();
        }
    }

    @SuppressLint("SetTextI18n")
    void initTopView() {
        CommonBindingAdapters.loadImages(binding.ivTopBg, bgLogo);
        binding.tvBarTitle.setText(gameName);
        binding.ivBarLeft.setOnClickListener(v -> finish());
        // First tap fetches the rules (gameRuleWork shows them itself); later taps reuse the
        // cached text without a request.
        binding.tvGameLeft.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick())
                return;//---->快速连击判断
            if (TextUtils.isEmpty(gameRuleStr)) {
                gameRuleWork();//---->第一次手动打开
            } else {
                DialogUtils.showGameDialog(this, "游戏规则", gameRuleStr, true);
            }

        });
        //游戏按钮
        initGameButton();

    }

    private void initGameButton() {
        // A finished match gets a greyed, disabled button and no click listener.
        if (state == 2) {
            binding.btStartGame.setBackgroundResource(R.drawable.main_shape_e5e5e5_20dp);
            binding.btStartGame.setText("比赛结束");
            binding.btStartGame.setTextColor(ContextCompat.getColor(EasyHttp.getContext(), R.color.main_999999));
            binding.btStartGame.setEnabled(false);
        } else {
            binding.btStartGame.setOnClickListener(v -> {
                // Stops here when the user is not logged in.
                if (!LoginUtils.isOneClickLogin(EasyHttp.getContext(), true)) {
                    return;
                }

                //----->报名
                if (match_type == 0) {
                    playNumNetWork();
                } else {
                    applyNetWork();
                }
            });
        }

    }

    /**
     * Clears and refills the titles and fragments each time it runs, so repeated resumes do not
     * pile up tabs.
     */
    void initViewPage() {
        stringList.clear();
        fragments.clear();
        stringList.add("奖励");
        stringList.add("排行榜");
        // The comment tab and its fragment are added only for match_type 1, keeping the title and
        // fragment lists the same length (2 or 3).
        if (match_type == 1) {
            stringList.add("评论");
        }
        // Created on every call so commentSuccess can reload it, even when match_type is not 1 and
        // the fragment is never shown.
        commentFragment = CommentFragment.newInstance(planId, gameId);
        // The ranking page comes from ARouter by path rather than a direct constructor.
        Fragment rankFragment = (Fragment) ARouter.getInstance()
                .build("/user/game_rank")
                .withString("gameId", gameId)
                .withString("planId", planId)
                .withInt("match_type", match_type)
                .navigation();

        //fragment
        fragments.add(ExplainListFragment.newInstance(planId, gameId, match_type));
        fragments.add(rankFragment);
        if (match_type == 1) {
            fragments.add(commentFragment);
        }
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the resumed
        // state.
        pageAdapter = new TabFragmentPageAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, stringList);
        binding.scrollViewpager.setAdapter(pageAdapter);
        pageAdapter.setData(fragments);
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        binding.tabLayout.setupWithViewPager(binding.scrollViewpager);
        // Restores the tab that was selected before the rebuild.
        binding.scrollViewpager.setCurrentItem(curTab);
        binding.scrollViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                curTab = position;
                // Index 2 exists only when the comment tab was added, so the bottom comment bar is
                // shown only on that tab.
                binding.bottomShowContent.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }


    /**
     * Sticky subscription: an "updateUserInfo" event already posted is delivered again when this
     * subscriber registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLogout(MessageValueEvenbus event) {
        if (event.message.equals("updateUserInfo")) {
            //用户数据刷新
            initUserDataView();
        }

    }

    @Override
    public void timeReceiver() {

    }


    // 报名
    void playNumNetWork() {
        // Does nothing when user data has not loaded yet.
        if (userDataInfo == null) return;
        if (userDataInfo.playNum <= 0) {
            addScoreDialog();
            return;
        }
        if (betterDialog == null) {
            betterDialog = new BetterDialog(this);
        }
        betterDialog.setTextTip("正在报名");
        PostRequest request = EasyHttp.post("/gameToken/updateFreePlayGameNum")
                .cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(this, null));
        request.execute(new SimpleCallBack<GameNumBean>() {

            @Override
            public void onError(ApiException e) {
                betterDialog.dismiss();
                DToastX.showX(getContextActivity(), e.getMessage());
            }

            @Override
            public void onSuccess(GameNumBean info) {
                betterDialog.dismiss();
                // Posts the response for other GameNumBean subscribers.
                EventBus.getDefault().post(info);
                UserDataViewModel userDataViewModel = LoginUtils.getUserLocalData();
                userDataViewModel.playNum = info.playNum;
                LoginUtils.setUserDataViewModel(userDataViewModel);
                initUserDataView();
                trunGameRoom();
            }
        });

    }

    /**
     * Gold sign-up for planId and gameId; code 410, whether reported as an error or inside an
     * ApiResult, opens the insufficient-gold dialog.
     */
    public void applyNetWork() {
        if (betterDialog == null) {
            betterDialog = new BetterDialog(this);
        }
        betterDialog.setTextTip("正在报名");
        HashMap<String, Object> params = new HashMap<>();
        params.put("planId", planId);
        params.put("gameId", gameId);
        PostRequest request = EasyHttp.post("/gameRankPlan/signSportsGame")
                .cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext(), params))
                .upJson(params);
        request.execute(new SimpleCallBack<String>() {

            @Override
            public void onError(ApiException e) {
                betterDialog.dismiss();
                if (e.getCode() == 410) {
                    showGameDialog();
                } else {
                    DToastX.showX(getContextActivity(), e.getMessage());
                }
            }

            @Override
            public void onSuccess(String back) {
                betterDialog.dismiss();
                // The body is parsed again as an ApiResult because a successful HTTP call can
                // still carry a failing result code.
                ApiResult<String> result = (ApiResult) getGson().fromJson(back, ApiResult.class);
                if (result.isOk()) {
                    submitSuccess();
                } else {
                    if (result.getCode() == 410) {
                        showGameDialog();
                    } else {
                        DToastX.showX(getContextActivity(), result.getMsg());
                    }
                }
            }
        });
    }

    void showGameDialog() {
        // The confirm action closes this page before opening the work center.
        DialogUtils.showDialog(this, null, "金币不足", "快去玩游戏赚金币吧！", "去赚金币", () -> {
            finish();
            ARouter.getInstance().build("/user/work_center").navigation();
        });

    }

    /**
     * Deducts sportsGold from the local gold balance without a server refresh; for example 100
     * gold and a cost of 20 leaves 80, then the game opens.
     */
    void submitSuccess() {
        DToastX.showX(EasyHttp.getContext(), "报名成功！");
        userDataInfo.goldNum -= sportsGold;
        LoginUtils.setUserDataViewModel(userDataInfo);
        initUserDataView();
        trunGameRoom();
    }

    /**
     * Opens the game page with the match extras; an empty or null planId is sent as "-1".
     */
    void trunGameRoom() {
        ARouter.getInstance()
                .build("/game/game_web")
                .withString("arena_id", TextUtils.isEmpty(planId) ? "-1" : planId)
                .withString("gameId", gameId)
                .withInt("match_type", match_type)
                .withInt("sportsGold", sportsGold)
                .withString("gamePath", gamePath)
                .withString("gameCode", gameCode)
                .withString("url", url)
                .withInt("isThird", isThird)
                .withString("csj", csjId)
                .withString("gdt", gdtId)
                .navigation();
    }

    // ===========================================================底部评论
    void initBottomComment() {
        //软键盘发送==================================
        binding.etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Keyboard send does the same as the submit button but without the double-click
                // guard.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String content = binding.etContent.getText().toString().trim();
                    // A reply sends the target comment's id as parentId; a top-level comment sends
                    // an empty string.
                    commentNetWork(commentInfo != null ? commentInfo.id : "", content);
                    return true;
                }
                return false;
            }
        });
        //评论文本改变的时候, 更新字数
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counter shows the current length over a 1000 limit; the limit itself is not
                // enforced here.
                binding.tvEditNum.setText(s.length() + "/1000");
            }
        });


        //评论按钮
        binding.bottomShowContent.setOnClickListener(view -> {
            showEditText();
        });
        //取消
        binding.tvClose.setOnClickListener(v -> {
            hideCommEditText();
        });
        //评论
        binding.tvEditSubmit.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick())
                return;
            String content = binding.etContent.getText().toString().trim();
            commentNetWork(commentInfo != null ? commentInfo.id : "", content);
        });


        initEditListener();
    }

    /**
     * editText监听
     */
    private void initEditListener() {
        // Lifts the input panel above the soft keyboard by its height and restores it when the
        // keyboard closes.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.bottomContent.getLayoutParams();
                layoutParams.bottomMargin = height;
                binding.bottomContent.setLayoutParams(layoutParams);
            }

            @Override
            public void keyBoardHide(int height) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.bottomContent.getLayoutParams();
                layoutParams.bottomMargin = 0;
                binding.bottomContent.setLayoutParams(layoutParams);
                // Closing the keyboard also hides the panel and drops any reply target.
                hideCommEditText();
            }
        });

    }

    /**
     * 评论
     */
    public void commentNetWork(String parentId, String content) {
        // Content is trimmed by the callers, so whitespace-only text is rejected here too.
        if (TextUtils.isEmpty(content)) {
            DToastX.showX(this, "提交内容不能为空");
            return;
        }

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("planId", planId);
        params.put("gameId", gameId);
        params.put("parentId", parentId);
        params.put("remark", content);
        PostRequest request = EasyHttp.post("/gameRankComment/save")
                .cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext(), params))
                .upJson(params);

        request.execute(new SimpleCallBack<String>() {

            @Override
            public void onError(ApiException e) {
                DToastX.showX(getContextActivity(), e.getMessage());
            }

            @Override
            public void onSuccess(String back) {
                ApiResult<String> result = (ApiResult) getGson().fromJson(back, ApiResult.class);
                if (result.isOk()) {
                    commentSuccess();
                } else {
                    DToastX.showX(getContextActivity(), result.getMsg());

                }
            }
        });
    }

    void commentSuccess() {
        binding.etContent.setText("");
        hideCommEditText();
        // The fragment reload runs 500 ms later on the main thread through the handler.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                commentFragment.loading();
            }
        }, 500);
    }

    /**
     * A CommentItemBean event opens the input as a reply to that comment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommentItemBean commentInfo) {
        showCommEditText(commentInfo);
    }

    /**
     * 显示输入
     */
    private void showCommEditText(CommentItemBean commentInfo) {
        this.commentInfo = commentInfo;
        // The hint names the user being replied to; hideCommEditText restores the default hint.
        binding.etContent.setHint("回复  " + commentInfo.userName + "：");
        showEditText();

    }

    private void showEditText() {
        binding.bottomContent.setVisibility(View.VISIBLE);
        binding.etContent.setFocusable(true);
        binding.etContent.setFocusableInTouchMode(true);
        // Focus is forced before asking UtilUI to show the keyboard for the field.
        binding.etContent.findFocus();
        binding.etContent.requestFocus();
        UtilUI.showInput(binding.etContent);

    }

    /**
     * 隐藏输入框
     */
    private void hideCommEditText() {
        binding.bottomContent.setVisibility(View.GONE);
        UtilUI.hideInput(binding.etContent);
        // Clearing the reply target makes the next submission a top-level comment.
        commentInfo = null;
        binding.etContent.setHint("说点什么吧～");
    }


    /**
     * Fetches the user's rank and best score for this plan and game from the endpoint that
     * match_type selects; errors leave the placeholder shown.
     */
    public void topDataWork() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("planId", planId);
        params.put("gameId", gameId);
        PostRequest request = EasyHttp.post(match_type == 0 ? "/gameHall/getUserInfo" : "/gameRankPlan/getUserInfo")
                .cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext(), params))
                .upJson(params);
        request.execute(new SimpleCallBack<MatchTopBean>() {
            @Override
            public void onSuccess(MatchTopBean info) {
                userScoreView(info);
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    // 游戏规则============================
    public void gameRuleWork() {

        if (betterDialog == null) {
            betterDialog = new BetterDialog(this);
        }
        betterDialog.setTextTip("正在获取...");
        HashMap<String, Object> params = new HashMap<>();
        params.put("gameId", gameId);
        PostRequest request = EasyHttp.post("/gameList/getPlayRemark")
                .cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext(), params))
                .upJson(params);
        request.execute(new SimpleCallBack<String>() {

            @Override
            public void onError(ApiException e) {
                betterDialog.dismiss();
                DToastX.showX(getContextActivity(), e.getMessage());
            }

            @Override
            public void onSuccess(String back) {
                betterDialog.dismiss();
                ApiResult<String> result = (ApiResult) getGson().fromJson(back, ApiResult.class);
                if (result.isOk()) {
                    gameRuleStr = result.getData();
                    //---->显示游戏规则
                    DialogUtils.showGameDialog(EasyHttp.getContext(), "游戏规则", gameRuleStr, true);
                } else {
                    DToastX.showX(getContextActivity(), result.getMsg());

                }
            }
        });
    }


    // 加分功能======================
    AddScoreDialog addScoreDialog;

    /**
     * The first call builds and shows the dialog; later calls reuse it, first calling
     * shareNumNetWork on it, then showing it.
     */
    private void addScoreDialog() {
        if (addScoreDialog == null) {
            addScoreDialog = new AddScoreDialog(this, 2, true, new OnDialogListener() {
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

    /**
     * Sticky: a "wxSuccess" event is handled only if the add-score dialog exists and
     * GlobalData.isAddScore equals 2, the same value passed to the dialog's constructor.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MessageValueEvenbus event) {
        if (event.message.equals("wxSuccess")) {
            if (addScoreDialog != null && GlobalData.isAddScore == 2)
                addScoreDialog.addNumNetWork(true);

        }
    }


    /**
     * Any GameNumBean event redraws the balance from local user data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GameNumBean userDataViewModel) {
        initUserDataView();
    }

}
