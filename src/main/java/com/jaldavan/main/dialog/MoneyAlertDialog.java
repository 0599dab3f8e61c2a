/*
 * Shows a full-screen withdrawal prompt with two routing buttons, a banner and a close label
 * counting down from 4, and displays itself in its constructor. Each button dismisses first, which
 * cancels the timer and sends onOutCancel. It then sends onLeftButton or onRightButton and
 * navigates through ARouter. A button press therefore gives the listener two callbacks,
 * onOutCancel first, and none of these calls checks for a null listener.
 */
package com.jaldavan.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.common.api.ApiUrlPath;
import com.jaldavan.main.R;
import com.jaldavan.main.listener.OnDialogListener;
import com.jaldavan.main.manager.CSJAdManager;
import com.jaldavan.main.utils.LoginUtils;

/**
 * 提现提示弹窗
 */
public class MoneyAlertDialog extends Dialog {
    OnDialogListener listener;
    TextView tvClose;//关闭按钮
    LinearLayout llBanner;//广告条
    TextView tvLoot, tvPrize;//去夺宝，去领奖

    private CountDownTimer timer;


    public MoneyAlertDialog(Context context, OnDialogListener listener) {
        super(context, R.style.upgrade_dialog);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // 设置窗口宽高为充满全屏
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(R.layout.dialog_money_alert);
        setCanceledOnTouchOutside(true);
        this.listener = listener;

        // Cancels the countdown so it stops updating the label after the dialog closes, then
        // reports onOutCancel.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                listener.onOutCancel();
            }
        });

        initView();
        show();
    }

    private void initView() {
        tvClose = findViewById(R.id.iv_close);
        tvLoot = findViewById(R.id.tv_go_loot);
        tvPrize = findViewById(R.id.tv_go_prize);

        llBanner = findViewById(R.id.ll_banner_content);

        // Opens /main/Web with duobaoUrl and the current token as a query parameter, and with
        // haveHeader set to false.
        tvLoot.setOnClickListener(v -> {
            dismiss();
            listener.onLeftButton();
            ARouter.getInstance().build("/main/Web")
                    .withString("url",ApiUrlPath.duobaoUrl + "?token=" + LoginUtils.getToken())
                    .withBoolean("haveHeader",false)
                    .navigation();
        });
        // Routes to /user/lottter_draw after the right-button callback.
        tvPrize.setOnClickListener(v -> {
            dismiss();
            listener.onRightButton();
            ARouter.getInstance().build("/user/lottter_draw").navigation();
        });
        // Passes llBanner and a fixed id string to CSJAdManager.loadCSJBanner.
        CSJAdManager.getInstance().loadCSJBanner(getContext(), "946191228", llBanner);
        initTime();
    }


    /**
     * 初始化关闭延迟时间
     */
    private void initTime() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        // Runs 4000 ms at 1000 ms steps, and each tick shows the seconds left rounded down, e.g.
        // 1990 shows 1. A tick under 1000 or onFinish calls initClose; if both fire, the repeat
        // only sets the same text and listener again.
        int time = 4;
        tvClose.setText(time + "");
        timer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int time = (int) (millisUntilFinished / 1000);
                tvClose.setText(time + "");
                if (time == 0) {
                    initClose();
                }

            }

            @Override
            public void onFinish() {
                initClose();
            }
        };

        timer.start();
    }

    /**
     * Before this runs the close label has no click listener, so only an outside touch or back
     * closes the dialog.
     */
    private void initClose() {
        tvClose.setText("×");
        tvClose.setOnClickListener(v -> {
            dismiss();
        });
    }

}
