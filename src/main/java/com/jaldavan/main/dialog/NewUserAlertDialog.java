/*
 * Full-screen prompt that sets up its window, wires its two buttons and shows itself from the
 * constructor, so creating an instance is enough to display it. The ok and cancel buttons each
 * dismiss the dialog and report to the listener as left and right button presses. Every dismissal,
 * whether by a button or by touching outside, also reaches the listener's onOutCancel, because
 * isShowCancel stays true.
 */
package com.jaldavan.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jaldavan.main.R;
import com.jaldavan.main.listener.OnDialogListener;

/**
 * des：新用户提示弹窗
 */
public class NewUserAlertDialog extends Dialog {
    RelativeLayout rlContent;
    TextView tvOk, tvCancel;
    //消失时是否回调
    boolean isShowCancel = true;
    //点击事件
    OnDialogListener listener;

    /**
     * requestWindowFeature has to run before setContentView adds content, and show() comes last so
     * the views and click handlers exist before the dialog appears.
     */
    public NewUserAlertDialog(@NonNull Context context, OnDialogListener listener) {
        super(context, R.style.upgrade_dialog);
        //去掉标题
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去掉内边距
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setContentView(R.layout.dialog_new_user_alert_view);
        //点击空白处，dialog消失
        setCanceledOnTouchOutside(true);
        this.listener = listener;
        //设置监听
        setOnDismissListener(dialog -> {
            //消失后才回调
            if (isShowCancel) {
                // isShowCancel is never cleared in this class, so this runs after every dismissal,
                // including the button paths below.
                listener.onOutCancel();
            }
        });
        initView();
        show();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        rlContent = findViewById(R.id.rly_dialog_content);
        tvOk = findViewById(R.id.tv_button_ok);
        tvCancel = findViewById(R.id.tv_button_cancle);

        // The dismiss() in each button handler also fires the dismiss listener, so one tap
        // delivers both a button callback and onOutCancel.
        tvOk.setOnClickListener((View view) -> {
            dismiss();
            listener.onLeftButton();
        });

        tvCancel.setOnClickListener((View view) -> {
            dismiss();
            listener.onRightButton();
        });
    }
}
