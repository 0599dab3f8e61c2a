/*
 * Full-screen sign-in result dialog whose buttons depend on successNum and which shows the count
 * of the first prize item. The constructor stores the listener. initSuccessView then sets up the
 * window, wires the views in initView, writes the coupon count in initPrizeList and shows the
 * dialog. Several click handlers are assigned twice, and the later assignment is the one that
 * stays attached. Only the video button reports to the listener, through onRightButton. Every
 * other control just dismisses, and no dismiss listener is set.
 */
package com.jaldavan.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jaldavan.main.R;
import com.jaldavan.main.bean.AgainItemBean;
import com.jaldavan.main.listener.OnDialogListener;
import com.jaldavan.main.utils.DoubleClickUtils;

import java.util.List;

/**
 * des：签到成功提示弹窗
 */
public class SignSuccessDialog extends Dialog {
    //点击事件
    OnDialogListener listener;
    TextView tvSuccessTitle, tvCouponNum, tvLookedVideo, tvCancel;
    LinearLayout llButton, llVideoButton, llContent;
    RelativeLayout rlContent;
    boolean isGuide;


    public SignSuccessDialog(@NonNull Context context, int successNum, List<AgainItemBean> list, OnDialogListener listener) {
        super(context, R.style.upgrade_dialog);
        this.listener = listener;

        initSuccessView(successNum, list);
    }

    private void initSuccessView(int successNum, List<AgainItemBean> list) {
        //去掉标题
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去掉内边距
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setContentView(R.layout.dialog_work_prize_view);
        //点击空白处，dialog消失
        setCanceledOnTouchOutside(true);

        initView(successNum);
        initPrizeList(list);
        show();
    }


    private void initView(int successNum) {
        tvSuccessTitle = findViewById(R.id.tv_title);
        llButton = findViewById(R.id.ll_success_btn);
        llVideoButton = findViewById(R.id.ll_video_btn);
        tvCancel = findViewById(R.id.tv_cancel);
        rlContent = findViewById(R.id.rl_content);
        tvCouponNum = findViewById(R.id.tv_coupon_num);
        tvLookedVideo = findViewById(R.id.tv_looked_video);

        tvCancel.setOnClickListener(v -> {
            dismiss();
        });

        rlContent.setOnClickListener(v -> {
            dismiss();
        });
        tvLookedVideo.setOnClickListener((View v) -> {
            dismiss();
        });

        // These visibilities are overridden further down, where successNum picks the final state.
        llButton.setVisibility(View.GONE);
        llVideoButton.setVisibility(View.VISIBLE);

        llButton.setOnClickListener(v -> {
            dismiss();
        });
        llVideoButton.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick(1000)) return;
        });
        //content
        llContent = findViewById(R.id.ll_content);
        llContent.setOnClickListener(v -> {
            dismiss();
        });
        //三种情况
        llVideoButton.setVisibility(View.GONE);
        tvLookedVideo.setVisibility(View.VISIBLE);
        tvLookedVideo.setText("朕知道了");
        if (successNum == 0) {
            llVideoButton.setVisibility(View.VISIBLE);
            tvLookedVideo.setVisibility(View.GONE);

        } else if (successNum == 1) {
            llVideoButton.setVisibility(View.GONE);
            tvLookedVideo.setVisibility(View.VISIBLE);
            tvLookedVideo.setText("已翻x2倍");
        }

        tvLookedVideo.setOnClickListener(v -> {
            dismiss();
        });

        // This handler replaces the earlier one on the video button and is the one that runs. It
        // dismisses the dialog before calling onRightButton.
        llVideoButton.setOnClickListener(v -> {
            dismiss();
            listener.onRightButton();
        });


    }


    void initPrizeList(List<AgainItemBean> list) {
        // A null or empty list leaves the coupon label as the layout defines it. Otherwise only
        // the first item's num is shown: for example, num 3 gives 3张.
        if (list == null || list.size() == 0) return;
        tvCouponNum.setText(list.get(0).num + "张");

    }
}
