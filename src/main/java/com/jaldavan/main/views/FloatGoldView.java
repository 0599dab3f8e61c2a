/*
 * Floating video overlay that shows a gold count, a 20-second circular progress ring, a loot-code
 * count badge, an animated prize banner and a red-packet countdown with a claim button. Every
 * constructor inflates the layout into this view and binds the child views through renderView, so
 * the other methods may only run after construction. Network results come back through
 * VideoLootCodeManager and VideoRedManager callbacks and are rendered by initLootNetView and
 * initRedNetView. videoRedBean, timer and handler are shared state: initTime stores the bean and
 * owns the single CountDownTimer, and startTimer and stopTimer resume and pause it through that
 * bean. Persisted MMKV flags make the first-time hints appear only once.
 */
package com.jaldavan.main.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.storage.MmkvHelper;
import com.jaldavan.common.api.ApiUrlPath;
import com.jaldavan.common.api.GlobalData;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.main.R;
import com.jaldavan.main.ali.utils.DensityUtils;
import com.jaldavan.main.bean.AmountBean;
import com.jaldavan.main.bean.LootMsgBean;
import com.jaldavan.main.bean.LootNetBean;
import com.jaldavan.main.bean.VideoRedBean;
import com.jaldavan.main.dialog.DialogMaxNum;
import com.jaldavan.main.dialog.DialogRedPacket;
import com.jaldavan.main.listener.LootNetListener;
import com.jaldavan.main.listener.RedNetListener;
import com.jaldavan.main.manager.VideoLootCodeManager;
import com.jaldavan.main.manager.VideoRedManager;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.main.utils.TalkingUtils;
import com.jaldavan.main.utils.UtilUI;
import com.jaldavan.main.views.circle.CircleProgressbar;
import com.jaldavan.main.views.circle.OnCircleProgressListener;

public class FloatGoldView extends RelativeLayout {
    public TextView tvGold;
    public TextView tvCodeNum;
    public LinearLayout llCodeNum;
    public TextView tvGoldProgress;
    public TextView ivAlert, ivLoginAlert;
    public ProgressBar progressBar;

    public CircleProgressbar circleProgressbar;//幸运转圈红包进度条

    private RelativeLayout llRedContent;//红包
    public TextView tvRedNum, tvRedBtn;

    private LinearLayout llPrizeContent;//奖品提示
    public TextView tvPrizeName, tvPrizeAmt;//奖品名字 和奖励
    public LinearLayout llLootAlert;
    public TextView tvRedAlert;
    /**
     * Only one countdown exists at a time, because initTime cancels and clears the previous timer
     * before it creates a new one.
     */
    private CountDownTimer timer;

    public FloatGoldView(Context context) {
        super(context);
        initView();
    }
    public FloatGoldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FloatGoldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * inflate with this as root attaches the layout to this RelativeLayout and returns this view,
     * so renderView looks up the children through this view.
     */
    private void initView() {
        renderView(LayoutInflater.from(getContext()).inflate(getLayoutId(), this));
    }

    public int getLayoutId() {
        return R.layout.main_float_gold_view;
    }

    public void renderView(View view) {
        tvGold = view.findViewById(R.id.tv_gold_num);
        tvCodeNum = view.findViewById(R.id.tv_loot_code);
        llCodeNum = view.findViewById(R.id.ll_loot_code);
        tvGoldProgress = view.findViewById(R.id.tv_progress);
        ivAlert = view.findViewById(R.id.iv_video_alert);
        progressBar = view.findViewById(R.id.progress_loot);
        ivLoginAlert = view.findViewById(R.id.iv_video_login_alert);
        circleProgressbar = view.findViewById(R.id.video_circleprogress);

        llRedContent = view.findViewById(R.id.ll_red_content);
        tvRedNum = view.findViewById(R.id.tv_red_amt);
        tvRedBtn = view.findViewById(R.id.tv_red_btn);

        llPrizeContent = view.findViewById(R.id.ll_prize_content);
        tvPrizeName = view.findViewById(R.id.tv_prize_name);
        tvPrizeAmt = view.findViewById(R.id.tv_prize_amt);
        llLootAlert = view.findViewById(R.id.ll_video_loot_alert);
        tvRedAlert = view.findViewById(R.id.iv_video_red_alert);
        initCanMoveView();
    }

    /**
     * Passing true resets the ring to 0 before it restarts. When the user is logged out, the ring
     * and red-packet countdown are stopped instead. When logged in, the countdown resumes, the
     * ring starts and the hints are refreshed.
     */
    public void startProgress(boolean isLogin) {
        if (isLogin) {
            circleProgressbar.setProgress(0);
        }
        if (!LoginUtils.isLogin()) {
            circleProgressbar.stop();
            stopTimer();
            return;
        }
        startTimer();
        circleProgressbar.start();
        showLoginAlert();
    }

    /**
     * Pauses the ring and the red-packet countdown, then refreshes the hints.
     */
    public void stopProgress() {
        circleProgressbar.stop();
        stopTimer();
        showLoginAlert();
    }

    /**
     * Does nothing until initRedNetView has stored a bean. Because onTick writes the remaining
     * seconds back into the bean, resuming continues from where it paused. For example, a
     * 90-second countdown paused after 30 ticks restarts at about 60 seconds.
     */
    public void startTimer() {
        if (videoRedBean != null)
            initTime(videoRedBean);
    }

    public void stopTimer() {
        if (timer != null) timer.cancel();
    }


    public void setProgressListener(OnCircleProgressListener listener) {
        circleProgressbar.setCountdownProgressListener(1, listener);
    }

    /**
     * 转圈进度条样式 及点击跳转
     */
    private void initCanMoveView() {
        // The ring runs for 20 seconds with a 2.5dp line. Its click handler opens the web page
        // only after the one-click login check passes.
        circleProgressbar.setProgressType(1);
        circleProgressbar.setInCircleColor(Color.BLACK);
        circleProgressbar.setOutLineColor(Color.TRANSPARENT);
        circleProgressbar.setProgressLineWidth(DensityUtils.dip2px(getContext(), 2.5f));
        circleProgressbar.setProgress(0);
        circleProgressbar.setTimeMillis(20 * 1000L);
        circleProgressbar.setDividend(1000);
        circleProgressbar.setProgressColor(getResources().getColor(R.color.main_FFDB73));
        circleProgressbar.setOnClickListener(view -> {
            if (!LoginUtils.isOneClickLogin(getContext(), true)) {
                return;
            }
            TalkingUtils.onEvent("tab_video_match", "视频转圈-视频介绍");
            // Navigation is skipped while the prize banner is visible, so a tap during the banner
            // animation only records the event. The login token is passed as a query parameter of
            // the URL.
            if (llPrizeContent.getVisibility() != View.VISIBLE) {
                ARouter.getInstance().build("/main/Web")
                        .withString("url", ApiUrlPath.duobaoUrl + "?token=" + LoginUtils.getToken())
                        .withBoolean("haveHeader", false)
                        .navigation();
            }
        });
    }

    /**
     * The first-time video hint takes priority, and the login hint is hidden while it shows. Once
     * logged in, the login hint is removed and the one-time loot hint gets its chance.
     */
    public void showLoginAlert() {
        if (ivAlert.getVisibility() == VISIBLE) ivLoginAlert.setVisibility(GONE);
        if (LoginUtils.isLogin()) {
            ivLoginAlert.setVisibility(GONE);
            showLootAlert();
        } else if (ivAlert.getVisibility() != VISIBLE) {
            ivLoginAlert.setVisibility(VISIBLE);
        }

    }

    /**
     * The hint shows only when requested and the persisted flag is still true. The flag is cleared
     * before the hint shows, so every later call hides it.
     */
    public void showAlertImg(boolean isAlert) {
        boolean isAlertFirst = MmkvHelper.getInstance().getMmkv().getBoolean("isAlertFirst", true);
        if (isAlert && isAlertFirst) {
            MmkvHelper.getInstance().getMmkv().encode("isAlertFirst", false);
            ivAlert.setVisibility(VISIBLE);
            ivLoginAlert.setVisibility(GONE);
        } else {
            ivAlert.setVisibility(GONE);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    // 幸运码领取code
    VideoLootCodeManager lootCodeManager;

    /**
     * The manager singleton is fetched lazily. The callback renders the result with the same
     * isFirst flag the request was made with.
     */
    public void initLootCodeNet(boolean isFirst, String videoId) {
        if (lootCodeManager == null)
            lootCodeManager = VideoLootCodeManager.getInstance();
        lootCodeManager.initLootCodeNet(isFirst, videoId, new LootNetListener() {
            @Override
            public void lootSuccess(LootNetBean bean) {
                initLootNetView(isFirst, bean);
            }
        });
    }

    LootMsgBean currMsg;

    private void initLootNetView(boolean isFirst, LootNetBean bean) {
        if (bean == null) return;
        // The dialog fires only on a change into the capped state 1. Since isMax starts at -1, a
        // first response with isMax 1 shows it, 1 followed by 1 does not, and 1, 0, 1 shows it
        // again.
        if (isMax != bean.isMax && bean.isMax == 1) {
            showMaxNumDialog(bean.lootNum);
        }
        isMax = bean.isMax;
        //幸运码条数
        if (LoginUtils.isLogin() && bean.lootNum > 0) {
            llCodeNum.setVisibility(VISIBLE);
            tvCodeNum.setText(bean.lootNum + "");
            //条数没到上限时 4秒后自动关闭
            if (isMax == 0) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        llCodeNum.setVisibility(INVISIBLE);
                    }
                }, 4 * 1000);
            }
        }
        // A first load only updates the count and cap state and never plays the prize banner.
        if (isFirst) return;
        if (bean.msg != null) {
            if (runnable != null) handler.removeCallbacks(runnable);
            showAnmimation(bean);
        } else {// 拉取回来 没有消息 不播放动画
            llPrizeContent.setVisibility(INVISIBLE);
        }

    }

    Handler handler = new Handler();
    Runnable runnable;

    private void showLootAlert() {
        if (MmkvHelper.getInstance().getMmkv().getBoolean("isLootAlertFirst", true)) {
            MmkvHelper.getInstance().getMmkv().encode("isLootAlertFirst", false);
            llLootAlert.setVisibility(VISIBLE);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    llLootAlert.setVisibility(GONE);
                }
            }, 5 * 1000);
        }
    }

    DialogMaxNum dialogMaxNum;
    /**
     * -1 means no response has arrived yet, so the first capped response still counts as a change.
     */
    int isMax = -1;

    /**
     * 达上限 提示弹窗
     *
     * @param num
     */
    void showMaxNumDialog(int num) {
        if (dialogMaxNum == null) {
            dialogMaxNum = new DialogMaxNum(getContext(), null);
        }
        dialogMaxNum.showDialog(num);

    }

    private void showAnmimation(LootNetBean bean) {
        // While either hint is showing, the banner is kept hidden and currMsg is not updated, so
        // the same message can still animate later.
        if (ivAlert.getVisibility() == View.VISIBLE || ivLoginAlert.getVisibility() == View.VISIBLE) {
            llPrizeContent.setVisibility(INVISIBLE);
            return;
        }
        //刷新流程 出现同样内容 不执行动画
        if (currMsg != null && (currMsg.name.equals(bean.msg.name) && currMsg.reward.equals(bean.msg.reward))) {
            llPrizeContent.setVisibility(INVISIBLE);
            return;
        }
        currMsg = bean.msg;
        tvPrizeName.setText(bean.msg.name);
        tvPrizeAmt.setText(bean.msg.reward);
        // If the banner is already animating, only its text is swapped and the running animation
        // is not restarted.
        if (llPrizeContent.getVisibility() == View.VISIBLE) {
            return;
        }

        // Posting to the view defers the work until after layout, so getWidth returns the banner's
        // measured width. The banner then grows from 60dp to that width over 3000 ms.
        llPrizeContent.post(new Runnable() {
            @Override
            public void run() {
                UtilUI.dissScale(getContext(),tvGold);
                int width = DensityUtils.dip2px(getContext(), 60);
                int toWidth = llPrizeContent.getWidth();
                //开启动画
                UtilUI.show(llPrizeContent, width, toWidth, 3000, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        UtilUI.showScale(getContext(),tvGold);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Restoring WRAP_CONTENT after the width animation lets the next message
                        // be measured at its own natural width before the banner hides.
                        ViewGroup.LayoutParams lp = llPrizeContent.getLayoutParams();
                        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        llPrizeContent.setLayoutParams(lp);
                        llPrizeContent.setVisibility(INVISIBLE);
                    }
                });
            }
        });

    }


    // 视频 红包 net
    VideoRedManager videoRedManager;

    /**
     * With isUpdate true, the red-packet view is only refreshed. With false, which the claim tap
     * uses, the red-packet dialog path also runs with the given reward.
     */
    public void initVideoRedNet(boolean isUpdate, String videoId, float reward) {
        if (videoRedManager == null)
            videoRedManager = VideoRedManager.getInstance();
        videoRedManager.initVideoRedNet(isUpdate, videoId, new RedNetListener() {
            @Override
            public void netSuccess(VideoRedBean bean) {
                initRedNetView(bean);
                if (!isUpdate)
                    showDialogRedPacket(reward);
            }
        });
    }

    VideoRedBean videoRedBean;

    private void showDialogRedPacket(float reward) {
        // A zero reward leaves the dialog path without building anything.
        if (reward == 0) return;
        AmountBean bean = new AmountBean();
        bean.amount = reward;
        DialogRedPacket dialogRedPacket = new DialogRedPacket(getContext(), 3, bean, false);
        dialogRedPacket.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
    }

    /**
     * 初始化 红包视图
     *
     * @param bean
     */
    private void initRedNetView(VideoRedBean bean) {
        // No bean or a zero reward hides the whole red-packet area, and any running countdown is
        // left untouched.
        if (bean == null || bean.reward == 0) {
            llRedContent.setVisibility(GONE);
            return;
        }
        llRedContent.setVisibility(VISIBLE);
        llRedContent.setOnClickListener(view -> {
            if (!LoginUtils.isOneClickLogin(getContext(), true)) {
                return;
            }

            // The button text doubles as state: initTime sets "领取" only when the countdown is
            // over. A claim also requires the second isIfLogin check. Otherwise the tap shows
            // tvRedAlert for 3 seconds.
            if (tvRedBtn.getText().toString().equals("领取")) {
                if (!LoginUtils.isIfLogin(getContext(), true)) return;
                // 领取红包
                initVideoRedNet(false, bean.id, bean.reward);
            } else {
                tvRedAlert.setVisibility(VISIBLE);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tvRedAlert.setVisibility(GONE);
                    }
                }, 3000);
            }
        });
        // Each refresh restarts the countdown from the bean's timeLen.
        initTime(bean);

    }

    /**
     * Replaces any running countdown and stores the bean so startTimer can resume it. A timeLen of
     * 0 or less shows the reward amount with the claim text at once. Otherwise the amount area
     * reads "奖励" and the button counts down each second.
     */
    private void initTime(VideoRedBean itemBean) {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        videoRedBean = itemBean;
        int timeLen = itemBean.timeLen;
        if (timeLen <= 0) {
            tvRedBtn.setText("领取");
            tvRedNum.setText(itemBean.reward + "元");
        } else {
            tvRedNum.setText("奖励");
            tvRedBtn.setText(DateTimeUtils.countdownTime2(timeLen));
            timer = new CountDownTimer(timeLen * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The remaining seconds are written to both the bean and GlobalData.timeLen,
                    // which is what lets startTimer resume. Integer division truncates, so 64999
                    // ms becomes 64.
                    itemBean.timeLen = (int) (millisUntilFinished / 1000);
                    GlobalData.timeLen = itemBean.timeLen;
                    tvRedBtn.setText(DateTimeUtils.countdownTime2(millisUntilFinished / 1000));
                }
                @Override
                public void onFinish() {
                    // On finish, the view shows the same claim state as the timeLen <= 0 branch,
                    // so the next tap claims.
                    tvRedNum.setText(itemBean.reward + "元");
                    tvRedBtn.setText("领取");
                }
            };
            timer.start();
        }
    }

    public void startRedAnim(int index) {
    }

}
