/*
 * Shows a full-screen withdrawal result with a banner and a close label counting down from 4, and
 * displays itself in its constructor. An empty title keeps the layout's own icon and text. A
 * non-empty title swaps in the not-success icon and sets both title and content. Dismissal cancels
 * the timer and sends onOutCancel when a listener exists.
 */
package com.jaldavan.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldavan.main.R;
import com.jaldavan.main.listener.OnDialogListener;
import com.jaldavan.main.manager.CSJAdManager;

/**
 * 提现成功提示弹窗
 */
public class MoneySuccessDialog extends Dialog {
    OnDialogListener listener;
    ImageView ivTopIcon;//顶部图标
    TextView tvTitle;//标题
    TextView tvContent;//内容
    TextView tvClose;//关闭按钮
    LinearLayout llBanner;

    private CountDownTimer timer;

    /**
     * These must be stored before initView runs, because initView decides which content to show
     * from them.
     */
    String title;
    String content;

    public MoneySuccessDialog(Context context, String title, String content, OnDialogListener listener) {
        super(context, R.style.upgrade_dialog);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // 设置窗口宽高为充满全屏
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(R.layout.dialog_money_success);
        setCanceledOnTouchOutside(true);
        this.listener = listener;
        this.title = title;
        this.content = content;

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                if (listener != null)
                    listener.onOutCancel();
            }
        });

        initView();
        show();
    }

    private void initView() {
        tvClose = findViewById(R.id.iv_close);
        ivTopIcon = findViewById(R.id.iv_alert_icon);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);

        llBanner = findViewById(R.id.ll_banner_content);

        // 有标题时展示未成功的图标和文案
        if (!TextUtils.isEmpty(title)) {
            ivTopIcon.setImageResource(R.mipmap.money_no_success_icon);
            tvTitle.setText(title);
            tvContent.setText(content);
        }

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
        // 3990 shows 3. A tick under 1000 or onFinish calls initClose, so the "×" appears even if
        // no tick truncates to 0.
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
     * Only after this does tapping the label dismiss; before it, only an outside touch or back
     * closes the dialog.
     */
    private void initClose() {
        tvClose.setText("×");
        tvClose.setOnClickListener(v -> {
            dismiss();
        });
    }

}
