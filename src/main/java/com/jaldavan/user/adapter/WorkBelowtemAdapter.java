/*
 * Renders the lower task list, with a name, remark, prize chips, a type icon, an action button and
 * an optional countdown for each task. A button tap goes through the login and double-click guards
 * and then acts on the task's `state`. State 0 leads to the task's destination, such as a route, a
 * tab switch via EventBus, a dialog or a reward video. State 1 posts the claim request and shows
 * the prize dialog. Claims, the WeChat join, a watched reward video and an ended countdown all
 * post "updateWorkList" so the host reloads the tasks. The adapter runs one countdown timer at a
 * time, shared across rows.
 */
package com.jaldavan.user.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.common.api.GlobalData;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.main.bean.AgainItemBean;
import com.jaldavan.main.bean.SignOrAgainBean;
import com.jaldavan.main.bean.WorkItemBean;
import com.jaldavan.main.bean.WorkPrizeBean;
import com.jaldavan.main.dialog.BetterDialog;
import com.jaldavan.main.dialog.DialogBitmapShare;
import com.jaldavan.main.dialog.LookVideoAlertDialog;
import com.jaldavan.main.dialog.PhotoWeDialog;
import com.jaldavan.main.dialog.WorkPrizeDialog;
import com.jaldavan.main.listener.OnDialogListener;
import com.jaldavan.main.manager.FishAdManager;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.main.utils.UtilUI;
import com.jaldavan.user.R;
import com.jaldavan.user.ui.FeedBackActivity;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WorkBelowtemAdapter extends BaseQuickAdapter<WorkItemBean, BaseViewHolder> {
    /**
     * The host activity is used for the prize dialog, for loading the ad and for the header
     * interceptor. The countdown checks whether it is finishing so ticks stop after the screen
     * closes.
     */
    Activity activity;
    DialogBitmapShare bitmapShare;

    public WorkBelowtemAdapter(Activity activity) {
        super(R.layout.user_item_below_work);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkItemBean item) {
        // The progress text in `schedule` is appended directly to the name, with no separator.
        helper.setText(R.id.tv_work_name, item.name + item.schedule);
        helper.setText(R.id.tv_work_remark, item.remark);
        initTvButton(helper, item);
        initPrizeList(helper, item.prizeList);
        ImageView ivWorkIcon = helper.findView(R.id.iv_work_icon);
        initWorkIcon(ivWorkIcon, item.taskType);
        TextView tvWorkTime = helper.findView(R.id.tv_work_time);
        startTime(tvWorkTime, item);
    }

    void initPrizeList(BaseViewHolder helper, List<WorkPrizeBean> prizeList) {
        LinearLayout llWorkPrize = helper.findView(R.id.ll_work_prize);
        // Old chips are removed first because a recycled row still holds the chips of its previous
        // task; a null or empty list leaves the container empty.
        llWorkPrize.removeAllViews();
        if (prizeList == null || prizeList.size() == 0) {
            return;
        }
        for (WorkPrizeBean amtListBean : prizeList) {
            View inflate = initTextView(amtListBean);
            llWorkPrize.addView(inflate);
        }
    }


    View initTextView(WorkPrizeBean amtListBean) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.user_item_my_work_textview, null);
        TextView tvPrize = inflate.findViewById(R.id.tv_prize);
        // Type 6 shows a formatted cash amount with "元", and every other type shows a ticket
        // count. For example, prizeNum 5 gives "+5夺宝劵".
        if (amtListBean.prizeType == 6) {
            tvPrize.setText(UtilUI.numberFormatFloat(amtListBean.amount) + "元");
        } else {
            tvPrize.setText("+" + amtListBean.prizeNum + "夺宝劵");
        }
        return inflate;
    }


    void initTvButton(BaseViewHolder helper, WorkItemBean item) {
        TextView tvWorkBtn = helper.findView(R.id.tv_work_btn);
        // The colour and enabled state are reset on every bind, because a recycled button keeps the
        // grey or orange and the disabled state of its previous row.
        tvWorkBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tvWorkBtn.setEnabled(true);
        switch (item.state) {
            case 0:
                // While a state-0 task has a cooldown running, the button is grey and disabled. It
                // becomes tappable again only when the list is rebound, which the "updateWorkList"
                // event posted at the end of the countdown triggers.
                if (item.advertTime > 0) {
                    tvWorkBtn.setText("去完成");
                    tvWorkBtn.setBackgroundResource(R.drawable.main_shape_e5e5e5_20dp);
                    tvWorkBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.main_999999));
                    tvWorkBtn.setEnabled(false);
                } else {
                    tvWorkBtn.setBackgroundResource(R.drawable.user_shape_fda53b_line_20dp);
                    tvWorkBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.main_FDA53B));
                    tvWorkBtn.setText("去完成");
                    tvWorkBtn.setEnabled(true);
                }
                break;
            case 1:
                tvWorkBtn.setText("领取");
                tvWorkBtn.setBackgroundResource(R.drawable.main_default_gradient_orange);
                break;
            case 2:
                tvWorkBtn.setText("已完成");
                tvWorkBtn.setBackgroundResource(R.drawable.main_shape_e5e5e5_20dp);
                tvWorkBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.main_999999));
                break;

        }
        // The listener captures the item, and workClick reads its state at tap time. A state-2
        // task passes both guards and then does nothing. A second tap within 500 ms is dropped so
        // one claim is not posted twice.
        tvWorkBtn.setOnClickListener(view -> {
            if (!LoginUtils.isIfLogin(getContext(), true)) {
                return;
            }
            if (DoubleClickUtils.isDoubleClick(500)) {
                return;
            }
            workClick(item);
        });
    }

    Gson gson;

    LookVideoAlertDialog videoAlertDialog;
    private BetterDialog betterDialog;

    private void workClick(WorkItemBean item) {
        switch (item.state) {
            case 0://跳转对应的执行地址
                goToWork(item.taskType);
                break;
            case 1://请求接口领取奖励
                completeWorkNet(item.taskPackId);
                break;
        }
    }

    private void completeWorkNet(String taskPackId) {
        // One progress dialog is created lazily and reused for every claim, and it is dismissed on
        // both the error and the success path.
        if (betterDialog == null) {
            betterDialog = new BetterDialog(getContext());
        }
        betterDialog.setTextTip("正在领取");
        Map<String, String> map = new HashMap<>();
        map.put("taskPackId", taskPackId);
        EasyHttp.post("/userTask/completeTask").cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(getContext(), map)).upJson(map)
                .execute(new SimpleCallBack<SignOrAgainBean>() {
                    @Override
                    public void onError(ApiException e) {

                        betterDialog.dismiss();
                        DToastX.showXex(getContext(), e);
                    }

                    @Override
                    public void onSuccess(SignOrAgainBean o) {
                        betterDialog.dismiss();
                        showSuccessDialog(taskPackId, o.prizeInfo);
                    }
                });
    }


    private void showSuccessDialog(String taskPackId, List<AgainItemBean> prizeInfo) {
        // The dialog gets the task's prize list from the reply. The refresh event then makes the
        // host reload, so the claimed task comes back with its new state.
        new WorkPrizeDialog(activity, false, prizeInfo, taskPackId);
        updateWorkList();
    }

    private void initWorkIcon(ImageView ivWorkIcon, int taskType) {
        // Types 3 and 8 share the share icon and types 5 and 12 share the loot icon; a type
        // outside 1 to 13 leaves the id at 0.
        int iconResId = 0;
        switch (taskType) {
            case 1:
                iconResId = R.mipmap.user_work_amt;
                break;
            case 2:
                iconResId = R.mipmap.user_work_invite;
                break;
            case 3:
                iconResId = R.mipmap.user_work_share;
                break;
            case 4:
                iconResId = R.mipmap.user_work_feedback;
                break;
            case 5:
                iconResId = R.mipmap.user_work_loot;
                break;
            case 6:
                iconResId = R.mipmap.user_work_prize;
                break;
            case 7:
                iconResId = R.mipmap.user_work_our;
                break;
            case 8:
                iconResId = R.mipmap.user_work_share;
                break;
            case 9:
                iconResId = R.mipmap.user_work_comment;
                break;
            case 10:
                iconResId = R.mipmap.user_work_sign;
                break;
            case 11:
                iconResId = R.mipmap.user_work_like;
                break;
            case 12:
                iconResId = R.mipmap.user_work_loot;
                break;
            case 13:
                iconResId = R.mipmap.user_work_amt_video_icon;
                break;

        }
        ivWorkIcon.setImageResource(iconResId);
    }

    private void goToWork(int taskType) {
        // Tab switches are asked of the host through EventBus with a tab index. Types 8, 9 and 11
        // also finish the activity behind getContext(), so this adapter has to be built on an
        // Activity context. A type outside 1 to 13 does nothing.
        switch (taskType) {
            case 1:
                ARouter.getInstance().build("/user/user_red_amount").navigation();
                break;
            case 2:
                EventBus.getDefault().post(MessageValueEvenbus.getInstance("tabIndex", "tabIndex", 1));
                break;
            case 3:
                showBitmpDialog();
                break;
            case 4:
                getContext().startActivity(new Intent(getContext(), FeedBackActivity.class));
                break;
            case 5:
                EventBus.getDefault().post(MessageValueEvenbus.getInstance("tabIndex", "tabIndex", 2));
                break;
            case 6:
            case 12:
                EventBus.getDefault().post(MessageValueEvenbus.getInstance("tabIndex", "tabIndex", 3));
                break;
            case 7:
                showPhotoWeDialog();
                break;
            case 8:
            case 9:
            case 11:
                EventBus.getDefault().post(MessageValueEvenbus.getInstance("tabIndex", "tabIndex", 0));
                ((Activity) getContext()).finish();
                break;
            case 10:
                EventBus.getDefault().post(MessageValueEvenbus.getInstance("goToSign", "goToSign"));
                break;
            case 13:
                openRewardVideo();
                break;

        }
    }

    private void showPhotoWeDialog() {
        new PhotoWeDialog(getContext(), new OnDialogListener() {
            @Override
            public void onRightButton() {
                joinWechatNet();
            }
        });
    }

    private void showBitmpDialog() {
        // The share dialog is built once and shown again on later taps.
        if (bitmapShare == null) {
            bitmapShare = new DialogBitmapShare(getContext());
        }
        bitmapShare.show();
    }

    /***
     * 观看激励视频
     */
    void openRewardVideo() {
        // The waiting dialog appears before the ad starts loading. Both the complete callback and
        // the reward callback dismiss it, but only onReward reports the view to the server;
        // closing the ad does nothing.
        showVideoAlertDialog();
        FishAdManager.getInstance().loadVideoAdNoClick(activity, 3, new FishAdManager.RewardListener() {
            @Override
            public void onVideoComplete() {
                dissVideoAlertDialog();
            }

            @Override
            public void onReward() {
                dissVideoAlertDialog();
                lookVideoNet();
            }

            @Override
            public void onAdClose() {

            }
        });
    }

    void showVideoAlertDialog() {
        // The dialog is created once, with an empty title and message and a listener that has no
        // overrides, and is reused afterwards.
        if (videoAlertDialog == null) {
            videoAlertDialog = new LookVideoAlertDialog(getContext(), "",
                    "", new OnDialogListener());
        }
        videoAlertDialog.show();
    }

    void dissVideoAlertDialog() {
        if (videoAlertDialog != null) {
            videoAlertDialog.dismiss();
        }
    }

    void lookVideoNet() {
        Map<String, String> map = new HashMap<>();
        // The watch is reported with a fixed lookVideoType, and the task list refreshes only after
        // the server accepts it.
        map.put("lookVideoType", "2");
        EasyHttp.post("/userTask/lookVideo").cacheKey(this.getClass().getSimpleName())
                .upJson(map).addInterceptor(GlobalData.getHeadParam(activity, map))
                .execute(new SimpleCallBack<SignOrAgainBean>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showXex(getContext(), e);
                    }

                    @Override
                    public void onSuccess(SignOrAgainBean o) {
                        updateWorkList();
                    }
                });
    }

    public void updateWorkList() {
        EventBus.getDefault().post(MessageValueEvenbus.getInstance("updateWorkList", "updateWorkList"));
    }

    public Gson getGson() {
        // One Gson instance is created lazily and reused for every parse.
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }


    /***
     * 加入微信群
     */
    void joinWechatNet() {
        EasyHttp.post("/userTask/joinWechat").cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(activity, null))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showXex(activity, e);
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The reply arrives as a raw string and is parsed into ApiResult here. A
                        // non-OK result shows the server message instead of refreshing the list.
                        ApiResult apiResult = getGson().fromJson(s, ApiResult.class);
                        if (apiResult.isOk()) {
                            updateWorkList();
                        } else {
                            DToastX.showX(activity, apiResult.getMsg());
                        }
                    }
                });
    }


    /**
     * One timer serves the whole adapter, so only the most recently bound counting row ticks.
     * `timerView` records which TextView that timer writes to.
     */
    private CountDownTimer timer;
    private TextView timerView;

    private void startTime(TextView view, WorkItemBean workBean) {
        // A countdown runs only for a pending (state 0) task with a cooldown left. Starting one
        // cancels whatever countdown another row had running.
        if (workBean.advertTime > 0 && workBean.state == 0) {//倒计时开始
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            // For example, advertTime 125 gives a 125000 ms timer. Each tick stores the remaining
            // seconds back in the bean, so a rebind restarts from the time left rather than the
            // original 125.
            timer = new CountDownTimer(workBean.advertTime * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Once the activity is finishing or destroyed, the timer cancels itself
                    // instead of updating views or posting events for a screen that is gone.
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        cancel();
                        return;
                    }
                    workBean.advertTime = (int) (millisUntilFinished / 1000);
                    initBottomTime(view, workBean.advertTime);
                }

                @Override
                public void onFinish() {
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        return;
                    }
                    initBottomTime(view, 0);
                }
            };
            timerView = view;
            timer.start();
        } else {
            // The shared timer is cancelled only if it belongs to this very view. Binding a row
            // with no countdown then does not stop one running in another row.
            if (timer != null && timerView == view) {
                timer.cancel();
                timer = null;
            }
            view.setText("");
        }
    }

    void initBottomTime(TextView view, int leftTime) {
        // Reaching zero shows "下一次00:00" and posts "updateWorkList", so the host reloads and the
        // task's button is enabled again.
        if (leftTime <= 0) {
            view.setText("下一次00:00");
            EventBus.getDefault().post(MessageValueEvenbus.getInstance("updateWorkList", "updateWorkList"));
        } else {
            view.setText("下一次" + DateTimeUtils.countdownTime(leftTime));
        }
    }
}
