/*
 * Full-screen sign-in task dialog that sets up its window, finds its views, wires the close
 * control and shows itself, all from the constructor and in that order. Only the close text, set
 * to ×, and taps outside the dialog dismiss it. The title, content, icon and banner views are
 * looked up but not filled here. Each dismissal calls the listener's onOutCancel when a listener
 * was supplied.
 */
package com.jaldavan.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jaldavan.main.R;
import com.jaldavan.main.listener.OnDialogListener;

/**
 * des：签到任务弹窗
 */
public class SignWorkDialog extends Dialog {
    LinearLayout llBanner;
    TextView tvClose, tvTitle, tvContent;
    ImageView ivTopIcon;

    //点击事件
    OnDialogListener listener;

    public SignWorkDialog(@NonNull Context context, OnDialogListener listener) {
        super(context, R.style.upgrade_dialog);
        //去掉标题
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去掉内边距
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setContentView(R.layout.dialog_sign_work);
        //点击空白处，dialog消失
        setCanceledOnTouchOutside(true);
        this.listener = listener;
        //设置监听
        setOnDismissListener(dialog -> {
            // A null listener is tolerated here: dismissal then simply reports nothing.
            if (listener != null)
                listener.onOutCancel();
        });
        initView();
        // initView has to run first, because initClose uses tvClose, which initView assigns.
        initClose();
        show();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // The close control is a TextView found under R.id.iv_close, and initClose sets its glyph.
        tvClose = findViewById(R.id.iv_close);
        ivTopIcon = findViewById(R.id.iv_alert_icon);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        llBanner = findViewById(R.id.ll_banner_content);
    }

    private void initClose() {
        tvClose.setText("×");
        tvClose.setOnClickListener(v -> {
            dismiss();
        });
    }

}
