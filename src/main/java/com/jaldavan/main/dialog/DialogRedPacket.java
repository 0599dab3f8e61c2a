/*
 * Shows a full-screen red-packet dialog that displays itself as soon as it is built and lets the
 * user open packets one at a time. type picks the source: 1 posts the invite bean's awardId, 2
 * posts the work bean's taskPackId, and 3 only animates an amount already known. Each open runs
 * loading(), then the request. On success a handler updates the bean's counters in place and calls
 * initViewState with 1 (more left) or 2 (all opened); on failure loadingError runs. buttonClick
 * reads the resulting state, and at 2 it closes the dialog and routes to the red amount page.
 */
package com.jaldavan.main.dialog;

import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.common.api.GlobalData;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.main.R;
import com.jaldavan.main.bean.AmountBean;
import com.jaldavan.main.bean.InviteItemBean;
import com.jaldavan.main.bean.SignOrAgainBean;
import com.jaldavan.main.bean.WorkItemBean;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.utils.UtilUI;
import com.jaldavan.main.views.NumAnim;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;

/**
 * 红包展示的dialog
 */
public class DialogRedPacket extends Dialog {
    /**
     * Used to re-enable the button one second after each initViewState; loading() clears its
     * pending callbacks so an earlier re-enable cannot fire while a request is running.
     */
    Handler handler = new Handler();
    Button button;
    RelativeLayout rlContent;
    TextView tvContent, tvAmount, tvPage;
    AnimatorSet animatorSet;
    /**
     * type 1, 2 and 3 select invite, work and fixed-amount packets; with any other type
     * initRedData does nothing, state stays 0 and button clicks send no request.
     */
    int state, type;//0：未开 1：再来一次  2：已开完
    /**
     * Read only for type 3, and without a null check, so a type 3 dialog needs a non-null
     * amountBean.
     */
    AmountBean amountBean;
    InviteItemBean inviteBean;//领是邀请的红包
    WorkItemBean workBean;//完成工作领红包
    /**
     * Only the amountBean constructor sets this; when true the guide image is shown and a tap on
     * the background also opens a packet and reports guide completion.
     */
    boolean isGuide;

    public DialogRedPacket(Context context, int type,AmountBean amountBean,boolean isGuide) {
        super(context, R.style.upgrade_dialog);
        this.type = type;
        this.isGuide = isGuide;
        this.amountBean = amountBean;
        // The fields must be assigned before this call, because initView and initRedData read
        // type, isGuide and the beans, and the dialog is shown at its end.
        initDialog();
    }

    public DialogRedPacket(Context context, int type, InviteItemBean inviteBean) {
        super(context, R.style.upgrade_dialog);
        this.inviteBean = inviteBean;
        this.type = type;
        initDialog();
    }

    public DialogRedPacket(Context context, int type, WorkItemBean workBean) {
        super(context, R.style.upgrade_dialog);
        this.workBean = workBean;
        this.type = type;
        initDialog();
    }


    private void initDialog() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // 设置窗口宽高为充满全屏
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // Must precede initView, since findViewById only finds views after the layout is inflated.
        setContentView(R.layout.dialog_red_packet);
        setCanceledOnTouchOutside(true);
        initView();
        initRedData();
        show();
    }

    private void initView() {
        button = findViewById(R.id.btn_red_packet);
        tvContent = findViewById(R.id.tv_content);
        tvAmount = findViewById(R.id.tv_amount);
        tvPage = findViewById(R.id.tv_page);
        rlContent = findViewById(R.id.rl_content);

        ImageView ivGuide = findViewById(R.id.iv_guide_view);
        ivGuide.setVisibility(isGuide?View.VISIBLE:View.GONE);

        //动画缩放
        animatorSet = UtilUI.initGoAnimation(button);
        // Starts the button's scale animation from UtilUI unless the helper returned null or a set
        // that is already running.
        if (animatorSet != null && !animatorSet.isRunning()) {
            animatorSet.start();
        }
        // Always dismisses; in guide mode it then also calls buttonClick, which for type 1 or 2 at
        // state 0 sends the open request, and it posts the guide-completion call.
        rlContent.setOnClickListener(v -> {
            dismiss();
            if (isGuide) {
                buttonClick();
                newUserGuideNet();
            }
        });
        button.setOnClickListener(v -> {
            // Taps for which isDoubleClick() returns true are dropped, so one quick double tap
            // does not send two open requests.
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            buttonClick();
        });
    }

    /**
     * 按钮点击
     */
    private void buttonClick() {
        if (state == 2) {//已开完
            dismiss();
            ARouter.getInstance().build("/user/user_red_amount").navigation();
        } else {//其他两种可以继续点击开启
            if (type == 1) {//领取邀请奖励的红包
                getPrizeNet(inviteBean);
            } else if (type == 2) {//完成工作领取的红包
                completeWorkNet(workBean);
            }

        }
    }

    /**
     * 根据红包类型初始化界面
     */
    void initRedData() {
        if (type == 1) {//领取邀请的红包
            initViewState(0);
        } else if (type == 2) {//领取工作的红包
            initViewState(0);
        } else if (type == 3) {//直接展示金额的红包
            // A fixed amount goes straight to state 2, so the first button press leads to the
            // amount page without any request.
            NumAnim.startAnim(tvAmount, amountBean.amount);
            initViewState(2);
        }
    }

    /**
     * loading状态
     */
    void loading() {
        // The button stays disabled until loadingError or the delayed re-enable queued by the next
        // initViewState.
        tvAmount.setText("");
        tvContent.setText("正在开启...");
        handler.removeCallbacksAndMessages(null);
        button.setEnabled(false);
    }

    /**
     * loading结束 网络出错
     */
    void loadingError() {
        // state is not changed on failure, so the next click repeats the same request.
        button.setEnabled(true);
        tvContent.setText("开启失败，请重试");
    }

    /**
     * 初始化界面点击状态
     *
     * @param state
     */
    void initViewState(int state) {

        // Resets the shared views each time; the one-second delayed re-enable below stops the user
        // from opening again right after a result appears.
        this.state = state;
        button.setVisibility(View.VISIBLE);
        tvContent.setText("元");
        tvAmount.setVisibility(View.VISIBLE);
        tvPage.setVisibility(View.VISIBLE);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                button.setEnabled(true);
            }
        }, 1000);

        if (type == 1 && inviteBean != null) {
            // Shows opened over total, with opened worked out from what remains: totalPackNum 5
            // and packNum 3 give "(2/5)".
            int num = inviteBean.totalPackNum - inviteBean.packNum;
            tvPage.setText("(" + num + "/" + inviteBean.totalPackNum + ")");
        } else if (type == 2 && workBean != null) {
            // Needs a non-empty prizeList; alreadyPackNum 1 with a first prizeNum of 3 gives
            // "(1/3)".
            tvPage.setText("(" + workBean.alreadyPackNum + "/" + workBean.prizeList.get(0).prizeNum + ")");
        }

        // States 1 and 2 keep the amount visible, so the value animated by the success handler
        // stays on screen.
        switch (state) {
            case 0://刚开始
                tvContent.setText("随机红包");
                tvAmount.setVisibility(View.GONE);
                button.setBackgroundResource(R.mipmap.red_dialog_open_btn);
                break;
            case 1://可以继续开
                button.setBackgroundResource(R.mipmap.red_dialog_again_btn);
                break;
            case 2://已开完
                button.setBackgroundResource(R.mipmap.red_dialog_over_btn);
                break;
        }
    }

    /**
     * 打开邀请用户红包,领奖
     */
    private void getPrizeNet(InviteItemBean itemBean) {
        HashMap<String, Object> par = new HashMap<>();
        par.put("awardId", itemBean.awardId);
        loading();
        // Sends awardId as a JSON body; the same map goes to GlobalData.getHeadParam to build the
        // header interceptor, and on error a toast is shown before loadingError.
        EasyHttp.post("/userInvite/completeTask")
                .cacheKey(getClass().getSimpleName())
                .upJson(par)
                .addInterceptor(GlobalData.getHeadParam(getContext(), par))
                .execute(new SimpleCallBack<SignOrAgainBean>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showXex(getContext(), e);
                        loadingError();
                    }

                    @Override
                    public void onSuccess(SignOrAgainBean bean) {
                        showSuccessDialog(bean, itemBean);
                    }
                });
    }

    /**
     * 邀请里面进来的红包。根据状态显示
     */
    private void showSuccessDialog(SignOrAgainBean bean, InviteItemBean itemBean) {
        // Changes the caller's bean in place. packNum 1 becomes 0, so the bean is marked state 1
        // and the view goes to 2; packNum 3 becomes 2 and the view goes to 1. Values below zero
        // are clamped to 0.
        itemBean.packNum = itemBean.packNum - 1;
        // Without a prizeInfo entry the amount text stays empty, as loading() left it.
        if (bean.prizeInfo != null && bean.prizeInfo.size() > 0) {
            NumAnim.startAnim(tvAmount, bean.prizeInfo.get(0).amount);
        }
        if (itemBean.packNum <= 0) {//已开完
            itemBean.packNum = 0;
            itemBean.state = 1;
            initViewState(2);
        } else {//还有
            initViewState(1);
        }
    }


    /**
     * 完成任务领红包,领奖
     */
    private void completeWorkNet(WorkItemBean workBean) {
        // Same flow as the invite request, but it posts taskPackId and hands success to
        // workSuccess.
        loading();
        HashMap<String, Object> par = new HashMap<>();
        par.put("taskPackId", workBean.taskPackId);
        EasyHttp.post("/userTask/completeTask")
                .cacheKey(getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(getContext(), par))
                .upJson(par)
                .execute(new SimpleCallBack<SignOrAgainBean>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showXex(getContext(), e);
                        loadingError();
                    }

                    @Override
                    public void onSuccess(SignOrAgainBean bean) {
                        workSuccess(bean, workBean);
                    }
                });
    }

    /**
     * 工作里面的领红包,成功后，这里根据不同的状态显示不同的界面
     */
    private void workSuccess(SignOrAgainBean bean, WorkItemBean workBean) {
        // Counts the open before working out what remains. With prizeNum 3, alreadyPackNum 2
        // becomes 3, leftValue becomes 0 and the bean is marked state 2. From 0 it becomes 1,
        // leftValue becomes 2 and the view goes to state 1.
        workBean.alreadyPackNum = workBean.alreadyPackNum + 1;
        int leftValue = workBean.prizeList.get(0).prizeNum - workBean.alreadyPackNum;
        if (bean.prizeInfo != null && bean.prizeInfo.size() > 0) {
            NumAnim.startAnim(tvAmount, bean.prizeInfo.get(0).amount);
        }
        if (leftValue <= 0) {//已开完
            workBean.state = 2;
            initViewState(2);
        } else {//再来一次
            initViewState(1);
        }

    }

    /**
     * 完成新手引导
     */
    private void newUserGuideNet() {
        // Sends no body and builds the header interceptor from a null map; both callbacks ignore
        // the result.
        EasyHttp.post("/user/completeNewUserGuide")
                .cacheKey(getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(getContext(), null))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String s) {
                    }
                });
    }

}
