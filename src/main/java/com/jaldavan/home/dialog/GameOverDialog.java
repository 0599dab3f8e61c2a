/*
 * Full-screen, non-cancelable result dialog shown after a game. The constructor inflates the
 * layout, finds the views and calls updateView, which loads the cached user from MMKV, decides
 * win, draw or loss, and fills the result image, cost, start-button label, user header and score.
 * show() starts a 4-second countdown stage; when it ends, the buttons and the reward-video entry
 * appear. Tapping that entry plays a reward ad, and its reward callback posts to
 * /userTask/lookVideo. On success the score is redrawn with the server's multiplier. Button taps
 * go to the OnDialogListener, and the start button only reacts in the states set through
 * changeTvStart.
 */
package com.jaldavan.home.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jaldavan.base.storage.MmkvHelper;
import com.jaldavan.base.utils.BaseUtils;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.api.GlobalData;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.common.utils.DensityUtils;
import com.jaldavan.home.R;
import com.jaldavan.home.bean.GameOverBean;
import com.jaldavan.main.bean.SignOrAgainBean;
import com.jaldavan.main.bean.SystemDictBean;
import com.jaldavan.main.bean.TypeBean;
import com.jaldavan.main.bean.UserDataViewModel;
import com.jaldavan.main.listener.OnDialogListener;
import com.jaldavan.main.listener.WorkListener;
import com.jaldavan.main.manager.FishAdManager;
import com.jaldavan.main.manager.SystemDictManager;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.views.UserNameLayout;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 游戏结束弹框
 */

public class GameOverDialog extends Dialog implements View.OnClickListener {

    /**
     * Host activity; used as the ad host and for dp conversion in initViewVisable.
     */
    Activity activity;
    /**
     * Decor view of the dialog window, used as the root for every findViewById in initView.
     */
    View view;

    /**
     * Win/draw/loss banner; initData also gives it a negative bottom margin.
     */
    ImageView ivIsWin;
    ImageView ivMine;
    /*玩家名称头像等*/
    UserNameLayout tvMine;
    /*观看视频按钮*/
    TextView tvVideo;
    /*再来一局按钮*/
    TextView tvStart;
    /*换一个对手*/
    TextView tvChange;
    /*回到大厅按钮*/
    TextView tvHome;
    /*已领取奖励提示*/
    TextView tvLooked;
    /*倒计时时间*/
    TextView tvTime;
    /*观看视频可领取数量*/
    TextView tvLookNum;
    /*已经领取视频*/
    TextView tvLookedNum;
    /*观看视频入口*/
    LinearLayout llLook;
    /*获得的积分数*/
    TextView tvScore;
    /*按钮的容器*/
    LinearLayout llBtn;
    /*显示消耗的布局*/
    LinearLayout llGold;
    /*显示消耗*/
    TextView tvGold;
    /*本局的得分*/
    int score;
    /*0:正常显示 1:等待对方 2:对方已准备 3:对方已离开*/
    public int state;
    /*0:输 1：赢，2平*/
    int isWin;
    /*倒计时时间*/
    private final int MAX_TIME = 4000;
    /*倒计时*/
    private CountDownTimer timer;
    /*上层的Listener*/
    private OnDialogListener listener;
    /*游戏结束后需要的各个参数的bean*/
    GameOverBean gameOverBean;
    /*用户的数据*/
    UserDataViewModel userDataInfo;

    /**
     * Order matters: setContentView must precede initView so the views exist, and initView must
     * precede updateView, which writes into them.
     */
    public GameOverDialog(@NonNull Activity activity, GameOverBean gameOverBean,OnDialogListener listener) {
        super(activity, R.style.upgrade_dialog);
        // Window features must be requested before content is set, otherwise Android rejects the
        // request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(R.layout.game_dialog_game_over);
        view = getWindow().getDecorView();
        this.activity = activity;
        // With both flags off, neither an outside tap nor the back key closes the dialog; it
        // closes only through code such as the listener's handlers.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        this.listener = listener;
        initView();
        updateView(gameOverBean);
    }

    /*判断是否匹配房|赛事*/
    private boolean isMatch(){
        // Returns true in every case, so each branch gated on it takes the match path: cost row
        // shown, star icon used and planId sent.
        return true;
    }

    /**
     * gameType 1 counts as a win regardless of the winner; otherwise a winner id equal to the
     * user's gives 1 and "0" gives a draw (2). Example: user "42", winPlayerId "0", gameType 0
     * gives 2.
     */
    private void isWin() {
        if (gameOverBean != null && (gameOverBean.gameType == 1||userDataInfo.userId.equals(gameOverBean.winPlayerId))) {
            isWin = 1;
        } else if (gameOverBean != null && gameOverBean.winPlayerId.equals("0")) {
            isWin = 2;
        } else {
            isWin = 0;
        }
    }

    /**
     * Only the look-video entry and the three buttons get this dialog as click listener; onClick
     * dispatches on their ids.
     */
    private void initView(){
        ivIsWin = view.findViewById(R.id.over_iv_top);
        ivMine = view.findViewById(R.id.over_iv_mine_header);
        tvMine = view.findViewById(R.id.tv_user_name);
        tvVideo = view.findViewById(R.id.tv_look_video);
        tvStart = view.findViewById(R.id.over_tv_start);
        tvChange = view.findViewById(R.id.over_tv_change);
        tvHome = view.findViewById(R.id.over_tv_home);
        tvLooked = view.findViewById(R.id.tv_looked_video);
        tvTime = view.findViewById(R.id.over_tv_time);
        tvLookNum = view.findViewById(R.id.tv_video_num);
        tvLookedNum = view.findViewById(R.id.tv_video_yifan);
        llLook = view.findViewById(R.id.ll_look_video);
        tvScore = view.findViewById(R.id.over_tv_score);
        llBtn = view.findViewById(R.id.ll_btn_content);
        llGold = view.findViewById(R.id.ll_gold);
        tvGold = view.findViewById(R.id.user_tv_cost_atm);
        llLook.setOnClickListener(this);
        tvStart.setOnClickListener(this);
        tvChange.setOnClickListener(this);
        tvHome.setOnClickListener(this);

    }

    /**
     * Public so the same dialog can be refilled with a new result; isWin needs the bean and user
     * first, and initData reads the isWin value.
     */
    public void updateView(GameOverBean gameOverBean){
        this.gameOverBean = gameOverBean;
        userDataInfo =  MmkvHelper.getInstance().getObject("userInfo", UserDataViewModel.class);
        isWin();
        initData();
        initScoreView();
    }

    /*初始化数据*/
    private void initData() {
        tvVideo.setText("观看视频获得更多积分");
        initTvIcon();
        llLook.setEnabled(true);

        /*判断是否胜利 1：赢，2平*/
        if (isWin == 1) {
            // gameType 1 gets its own end image even though isWin counts it as a win.
            ivIsWin.setImageResource(gameOverBean.gameType == 1 ?
                    R.mipmap.game_over_end_icon : R.mipmap.game_over_success_icon);
        } else if (isWin == 2) {
            ivIsWin.setImageResource(R.mipmap.game_over_ping_icon);
        } else {
            ivIsWin.setImageResource(R.mipmap.game_over_fail_icon);
        }
        /*match_type为0 显示积分图标，否则显示金币图标和费用*/
        if(isMatch()) {
            llGold.setVisibility(View.VISIBLE);
            // match_type 0 shows the score icon at 12x14 dp and cost "1"; any other value shows
            // the gold icon at 17x17 dp and sportsGold.
            int imgRes = (gameOverBean.match_type == 0 ? R.mipmap.mine_have_score_icon : R.mipmap.room_gold_icon);
            Drawable picture = getContext().getResources().getDrawable(imgRes);
            picture.setBounds(0, 0, BaseUtils.dp2px(getContext(), gameOverBean.match_type == 0 ? 12 : 17), BaseUtils.dp2px(getContext(), gameOverBean.match_type == 0 ? 14 : 17));
            tvGold.setCompoundDrawables(picture, null, null, null);
            tvGold.setText("" + (gameOverBean.match_type == 0 ? 1 : gameOverBean.sportsGold));
        }
        ((RelativeLayout.LayoutParams)(ivIsWin.getLayoutParams())).setMargins(0, 0, 0, -DensityUtils.dip2px(getContext(), isWin == 1 ? 60 : 80));
        // Every refresh resets the start button to the normal state 0.
        changeTvStart(0);
        initUserVeiw();
    }

    /*更新分数*/
    private void initScoreView(){
        // With a bean the score comes straight from it; without one it is read later from the
        // system dictionary in a callback.
        if(gameOverBean!=null){
            score = gameOverBean.score;
            tvScore.setText(prizeName() + "+" + score);
        }else {
            SystemDictManager.newInstance(getContext().getApplicationContext()).getSystemDictBean(new WorkListener() {
                @Override
                public void workSuccess(SystemDictBean bean) {
                    initScoreData(bean.game_hall_score);
                }
            });
        }
    }

    /*根据输赢结果从字典中设置奖励分数*/
    private void initScoreData(List<TypeBean> data) {
        // The first entry whose code matches the result wins, and its name is parsed as the score;
        // with no match the default "0" gives 0. Example: isWin 1 and an entry game_score_win
        // named "20" show "积分+20".
        String scoreStr = "0";
        for (TypeBean typeBean : data) {
            if (isWin == 0 && typeBean.code.equals("game_score_lose")) {
                scoreStr = typeBean.name;
                break;
            } else if (isWin == 1 && typeBean.code.equals("game_score_win")) {
                scoreStr = typeBean.name;
                break;
            } else if (isWin == 2 && typeBean.code.equals("game_score_tie")) {
                scoreStr = typeBean.name;
                break;
            }
        }
        try{
            score = Integer.parseInt(scoreStr);
        }catch (Exception e){}
        tvScore.setText(prizeName() + "+" + score);
    }

    private String prizeName(){
        return "积分";
    }

    /*根据是否匹配显示奖励的图标
     * 匹配显示星图标，否则显示金币图标
     * */
    private void initTvIcon() {
        boolean isPk = isMatch();
        // isPk is always true here, so the star icon is drawn at 22x22 dp.
        Drawable picture = getContext().getResources().getDrawable(isPk? R.mipmap.over_dialog_star_icon: R.mipmap.room_gold_icon);
        int left = BaseUtils.dp2px(getContext(), 22);
        int right = left;
        picture.setBounds(0, 0, left, right);
        tvScore.setCompoundDrawables(picture, null, null, null);
    }

    /*用户的信息控件*/
    private void initUserVeiw(){
        CommonBindingAdapters.loadCircleImage(ivMine,userDataInfo.headPhoto);
        tvMine.setUserData(userDataInfo.nikeName,userDataInfo.sex,userDataInfo.isMember);
    }

    /*四个状态改变布局内容
    * state:   0:正常显示 1:等待对方 2:对方已准备 3:对方已离开
    * */
    public void changeTvStart(int state) {
        // onClick reads the stored state later; values outside 0 to 3 are stored but leave the
        // label unchanged.
        this.state = state;
        switch (state) {
            case 0:
                tvStart.setText(isWin == 1 ? "再来一局" : "不服，再来一局");
                break;
            case 1:
                tvStart.setText("等待对方");
                break;
            case 2:
                tvStart.setText("对方已准备，马上再战");
                break;

            case 3:
                tvStart.setText("对方已离开");
                break;

        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if(viewId == R.id.over_tv_start){
            /*再来一局*/
            if (state == 0 ||state == 2){
                listener.onLeftButton();
            }
        }else if(viewId ==  R.id.over_tv_change){
            /*匹配*/
            listener.onRightButton();

        }else if(viewId == R.id.over_tv_home){
            /*回到大厅*/
            listener.onOutCancel();

        }else if(viewId == R.id.ll_look_video){
            /*观看视频*/
            openRewardVideo();

        }
    }

    /*显示时开始倒计时*/
    @Override
    public void show() {
        super.show();
        // The countdown starts only after the window is shown, so the timer runs while the dialog
        // is visible.
        startTime();
    }

    @Override
    public void dismiss() {
        // Cancelling stops onTick and onFinish from touching the views after the dialog is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.dismiss();
    }

    /*分析结果，可以领取分数，不能领取分数*/
    private void startTime(){
        // A zero score goes straight to mode 3, which hides the video entry; any other score shows
        // the countdown first.
        if(score == 0){
            /*没有奖励 不可领取*/
            initViewVisable(3,-1);
        }else {
            /*有奖励 可领取*/
            initViewVisable(0,-1);
            // Placeholder shown until the first tick replaces it.
            tvTime.setText("4 s）");
            if (timer != null) {
                timer.cancel();
            }
            timer = new CountDownTimer(MAX_TIME, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, so 3999 ms remaining shows "3s".
                    String time = millisUntilFinished / 1000 + "s";
                    tvTime.setText(time);
                }

                @Override
                public void onFinish() {
                    // Mode 1 leaves the baseline layout: all buttons and the video entry visible.
                    initViewVisable(1,-1);
                }
            };
            timer.start();
        }
    }

    /*初始化状态：0比赛已结束，正在倒计时是否可领取 1已经结束，可以领取，
     *2 领取之后显示奖励的分数 多倍显示，3无法领取
     *
     * */
    private void initViewVisable(int visable,int multiple){
        // Every call first resets all views to a baseline, then the mode below overrides it, so
        // modes never carry state from a previous call.
        tvLooked.setVisibility(View.GONE);
        tvLookedNum.setVisibility(View.GONE);
        llLook.setVisibility(View.VISIBLE);
        tvLookNum.setVisibility(View.VISIBLE);
        tvStart.setVisibility(View.VISIBLE);
        tvChange.setVisibility(View.VISIBLE);
        // isThird 0 shows the button row with a 100 dp top margin; any other value hides it and
        // uses 40 dp.
        llBtn.setVisibility(gameOverBean.isThird == 0 ? View.VISIBLE : View.INVISIBLE);
        tvHome.setVisibility(View.VISIBLE);
        tvTime.setVisibility(View.GONE);
        llGold.setVisibility(isMatch() ? View.VISIBLE : View.INVISIBLE);
        RelativeLayout.LayoutParams top = (RelativeLayout.LayoutParams) llBtn.getLayoutParams();
        top.setMargins(0, DensityUtils.dip2px(activity, gameOverBean.isThird == 0 ? 100 : 40), 0, 0);
        // Applied before the switch, so modes 1 to 3 keep the start button hidden for gameType 1.
        if(gameOverBean!=null&&gameOverBean.gameType==1){
            /*gameType为1时 隐藏再来一局按钮*/
            tvStart.setVisibility(View.GONE);
            tvChange.setText("重新开始");

        }
        switch (visable) {
            case 0:
                tvStart.setVisibility(View.GONE);
                tvChange.setVisibility(View.GONE);
                // INVISIBLE keeps the space reserved, so the layout does not shift when the
                // countdown ends.
                tvHome.setVisibility(View.INVISIBLE);
                llGold.setVisibility(View.INVISIBLE);
                tvTime.setVisibility(View.VISIBLE);
                break;
            case 1:

                break;
            case 2:
                // Example: score 10 and multiple 3 show "积分+30" and the 3x message; multiple 1
                // leaves the score text and shows the plain message.
                if(multiple > 0){
                    tvScore.setText(prizeName() + "+" + score*multiple);
                }
                if (multiple >=2){
                    tvLooked.setText("恭喜您！已领取"+multiple+"倍奖励");
                }else {
                    tvLooked.setText("恭喜您！已领取奖励");
                }
                tvLooked.setVisibility(View.VISIBLE);
                llLook.setVisibility(View.GONE);
                tvLookNum.setVisibility(View.GONE);

                break;
            case 3:
                // Replaces the margin set above, so mode 3 always uses 30 dp.
                top.setMargins(0, DensityUtils.dip2px(activity, 30), 0, 0);
                llLook.setVisibility(View.GONE);
                tvLookNum.setVisibility(View.GONE);
                break;
        }
    }

    /*打开激励视频*/
    void openRewardVideo() {
        // Only onReward triggers the server sync; completion and close do nothing here.
        FishAdManager.getInstance().loadVideoAd(activity, 4, new FishAdManager.RewardListener() {
            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onReward() {
                lookVideoNet();
            }

            @Override
            public void onAdClose() {

            }
        });
    }
    /*同步到后台*/
    void lookVideoNet() {
        Map<String, String> params = new HashMap<>();
        // Match type decides "3" or "1", but isThird 1 later replaces this key with "7", because a
        // repeated put overwrites the value.
        params.put("lookVideoType", gameOverBean.match_type !=0 ? "3" : "1");
        params.put("gameCode", gameOverBean.gameCode);
        params.put("userId", userDataInfo.userId);
        // Sent as the numeric result code: 0 loss, 1 win, 2 draw.
        params.put("gameWinLose", "" + isWin);
        params.put("score", "" + score);
        params.put("gameType", "" + gameOverBean.gameType);
        if(isMatch()){
            params.put("planId",""+gameOverBean.planId);
        }
        if(gameOverBean.isThird == 1){
            params.put("lookVideoType", "7");
            params.put("time", "0");
        }
        ((PostRequest)EasyHttp.post("/userTask/lookVideo")
                .cacheKey(this.getClass().getSimpleName())
                .upJson(params)
                .addInterceptor(GlobalData.getHeadParam(getContext(), params)))
                .execute(new SimpleCallBack<SignOrAgainBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // Errors are shown as a toast, and the dialog stays in its current mode.
                        DToastX.showXex(GameOverDialog.this.getContext(),e);
                    }

                    @Override
                    public void onSuccess(SignOrAgainBean response) {
                        // The server's multiplier drives mode 2, which multiplies the displayed
                        // score and hides the video entry.
                        initViewVisable(2,response.multiple);
                    }
                });
    }
}
