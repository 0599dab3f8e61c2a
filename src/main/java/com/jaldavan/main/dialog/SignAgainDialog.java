/*
 * Full-screen "again" dialog that sets itself up, wires its views and shows itself from the
 * constructor. Tapping the video row dismisses the dialog and reports onRightButton to the
 * listener, while tapping the content area or outside only dismisses it. Every dismissal,
 * including the one caused by the video row, also calls onOutCancel, since isShowCancel is never
 * cleared here.
 */
package com.jaldavan.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.jaldavan.main.R;
import com.jaldavan.main.listener.OnDialogListener;

/**
 * des：再来一次弹窗
 */
public class SignAgainDialog extends Dialog {
    LinearLayout rlSignVideo;
    LinearLayout rlContent;

    //消失时是否回调
    boolean isShowCancel = true;
    //点击事件
    OnDialogListener listener;

    public SignAgainDialog(@NonNull Context context, OnDialogListener listener) {
        super(context, R.style.upgrade_dialog);
        //去掉标题
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去掉内边距
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setContentView(R.layout.dialog_sign_again_view);
        //点击空白处，dialog消失
        setCanceledOnTouchOutside(true);
        this.listener = listener;
        //设置监听
        setOnDismissListener(dialog -> {
            //消失后才回调
            if (isShowCancel) {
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
        rlSignVideo = findViewById(R.id.rl_sign_video);
        rlContent = findViewById(R.id.rl_content);

        //点击事件
        rlContent.setOnClickListener(v -> {
            dismiss();
        });

        rlSignVideo.setOnClickListener((View view) -> {
            dismiss();
            // A tap here therefore gives the listener both onRightButton and, through the dismiss
            // listener, onOutCancel.
            listener.onRightButton();
        });

    }

}
