/*
 * Full-screen prompt shown to new users that is built, wired and shown from its constructor. Its
 * main button runs an animation obtained from UtilUI and, when tapped, dismisses the dialog and
 * calls LoginUtils.isOneClickLogin with the dialog's context. Tapping the content area, the close
 * icon or outside the dialog only dismisses it. Every dismissal calls the listener's onOutCancel
 * unconditionally, and no button press is reported to the listener in any other way.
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

import com.jaldavan.main.R;
import com.jaldavan.main.listener.OnDialogListener;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.main.utils.UtilUI;

/**
 * des：新用户登录弹窗
 */
public class NewUserLoginDialog extends Dialog {
    RelativeLayout rlContent;
    ImageView ivClose;
    TextView tvButton;
    //点击事件
    OnDialogListener listener;
    AnimatorSet animatorSet;

    public NewUserLoginDialog(@NonNull Context context, OnDialogListener listener) {
        super(context, R.style.upgrade_dialog);
        //去掉标题
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去掉内边距
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setContentView(R.layout.dialog_new_user_login);
        //点击空白处，dialog消失
        setCanceledOnTouchOutside(true);
        this.listener = listener;
        //设置监听
        setOnDismissListener(dialog -> {
            // Reached from every dismissal path: the close icon, the content area, an outside tap
            // and the main button.
            listener.onOutCancel();
        });
        initView();
        show();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        ivClose = findViewById(R.id.iv_close);
        tvButton = findViewById(R.id.tv_button_ok);
        rlContent = findViewById(R.id.rly_dialog_content);

        //点击事件
        rlContent.setOnClickListener(v -> {
            dismiss();
        });

        animatorSet = UtilUI.initGoAnimation(tvButton);
        // initGoAnimation may return null, and the isRunning check keeps an animation that is
        // already playing from being restarted.
        if (animatorSet != null && !animatorSet.isRunning()) animatorSet.start();

        tvButton.setOnClickListener((View view) -> {
            // Dismissing first also fires onOutCancel through the dismiss listener, so the caller
            // sees a cancel even when the user tapped the login button.
            dismiss();
            LoginUtils.isOneClickLogin(getContext(), true);
        });

        ivClose.setOnClickListener((View view) -> {
            dismiss();
        });

    }

}
