package com.jaldavan.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldavan.main.R;
import com.jaldavan.main.listener.OnDialogListener;

/**
 * 未登录弹框提示
 */

public class LoginAlertDialog extends Dialog {
    RelativeLayout rlContent;
    TextView tvBtnCancel;//按键，取消按钮
    TextView tvBtnOk;
    ImageView ivClose;
    OnDialogListener listener;

    /**
     * listener must be non-null, because dismiss and the cancel button call it without a check.
     * Every way of closing reports onOutCancel; the buttons also report onLeftButton or onRightButton.
     */
    public LoginAlertDialog(Context context, OnDialogListener listener) {
        super(context, R.style.upgrade_dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // 设置窗口宽高为充满全屏
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(R.layout.dialog_no_login_alert);
        setCanceledOnTouchOutside(true);

        this.listener = listener;
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onOutCancel();
            }
        });

        initView();
        show();
    }

    private void initView() {
        ivClose = findViewById(R.id.iv_close);

        tvBtnCancel = findViewById(R.id.tv_button_cancel);
        tvBtnOk = findViewById(R.id.tv_button_ok);
        rlContent = findViewById(R.id.rly_dialog_content);
        rlContent.setOnClickListener(v -> {
            dismiss();
        });

        ivClose.setOnClickListener(v -> {
            dismiss();
        });

        // The cancel button sends onLeftButton in addition to the onOutCancel from dismiss.
        tvBtnCancel.setOnClickListener(v -> {
            dismiss();
            listener.onLeftButton();
        });
        // The OK button sends onRightButton in addition to the onOutCancel from dismiss.
        tvBtnOk.setOnClickListener(v -> {
            dismiss();
            listener.onRightButton();
        });
    }
}
