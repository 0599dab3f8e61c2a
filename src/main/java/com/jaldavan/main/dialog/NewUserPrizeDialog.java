/*
 * Full-screen reward dialog for new users that counts the amount label toward goldNum with NumAnim
 * and animates its main button, all set up and shown from the constructor. The main button
 * dismisses the dialog and uses ARouter to open /main/Web, loading ApiUrlPath.duobaoUrl with the
 * current login token appended as a query parameter and haveHeader set to false. The close icon,
 * the content area and outside taps only dismiss it. Every dismissal reaches the listener's
 * onOutCancel.
 */
package com.jaldavan.main.dialog;

import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.common.api.ApiUrlPath;
import com.jaldavan.main.R;
import com.jaldavan.main.listener.OnDialogListener;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.main.utils.UtilUI;
import com.jaldavan.main.views.NumAnim;

/**
 * des：新用户奖励弹窗
 */
public class NewUserPrizeDialog extends Dialog {
    RelativeLayout rlContent;
    ImageView ivClose;
    TextView tvButton;
    TextView tvAmt;
    //点击事件
    OnDialogListener listener;

    String amtStr;
    int goldNum;
    AnimatorSet animatorSet;


    public NewUserPrizeDialog(@NonNull Context context, int goldNum, String amtStr, OnDialogListener listener) {
        super(context, R.style.upgrade_dialog);
        //去掉标题
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去掉内边距
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setContentView(R.layout.dialog_new_user_prize);
        //点击空白处，dialog消失
        setCanceledOnTouchOutside(true);
        this.listener = listener;
        // Assigned before initView runs, because initView reads goldNum to start the count
        // animation.
        this.goldNum = goldNum;
        this.amtStr = amtStr;
        //设置监听
        setOnDismissListener(dialog -> {
            listener.onOutCancel();
        });
        initView();
        show();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        tvAmt = findViewById(R.id.tv_amt);
        ivClose = findViewById(R.id.iv_close);
        tvButton = findViewById(R.id.tv_button_ok);
        rlContent = findViewById(R.id.rly_dialog_content);

        //点击事件
        rlContent.setOnClickListener(v -> {
            dismiss();
        });

        // Started while the views are being set up, before show(), so the count is already running
        // when the dialog appears.
        NumAnim.startAnim(tvAmt, goldNum, true);

        animatorSet = UtilUI.initGoAnimation(tvButton);
        if (animatorSet != null && !animatorSet.isRunning()) animatorSet.start();

        tvButton.setOnClickListener((View view) -> {
            dismiss();
            // The token is concatenated without encoding: for token abc the page loads duobaoUrl
            // followed by ?token=abc. A duobaoUrl that already carried a query string would
            // therefore end up with two question marks.
            ARouter.getInstance().build("/main/Web")
                    .withString("url", ApiUrlPath.duobaoUrl + "?token=" + LoginUtils.getToken())
                    .withBoolean("haveHeader", false)
                    .navigation();
        });

        ivClose.setOnClickListener((View view) -> {
            dismiss();
        });

    }

}
