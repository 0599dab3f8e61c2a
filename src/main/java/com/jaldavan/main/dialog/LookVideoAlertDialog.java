/*
 * Builds a full-screen video prompt whose title and content can replace the layout's text. Unlike
 * the other dialogs it does not call show(), so the caller must. A tap on rlContent dismisses it,
 * and dismissal calls listener.onOutCancel without a null check while isShowCancel is true.
 */
package com.jaldavan.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldavan.main.R;
import com.jaldavan.main.listener.OnDialogListener;

/**
 * 看视频提示弹窗
 */

public class LookVideoAlertDialog extends Dialog {
    RelativeLayout rlContent;
    OnDialogListener listener;
    TextView tvTitle, tvContent;
    /**
     * Starts true; it is checked when the dismiss listener runs, so the value at dismissal decides
     * whether onOutCancel is sent.
     */
    boolean isShowCancel = true;

    public LookVideoAlertDialog(Context context, String title, String content, OnDialogListener listener) {
        super(context, R.style.upgrade_dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置窗口宽高为充满全屏
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(R.layout.dialog_look_video_alert);
        setCanceledOnTouchOutside(true);
        this.listener = listener;
        initView();
        // The dismiss callback uses the constructor's listener parameter directly, so a null
        // listener throws on dismissal.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (isShowCancel) {
                    listener.onOutCancel();
                }
            }
        });
        // A null or empty title or content keeps the text defined in the layout.
        if (!TextUtils.isEmpty(title))
            tvTitle.setText(title);
        if (!TextUtils.isEmpty(content))
            tvContent.setText(content);
    }

    void initView() {
        rlContent = findViewById(R.id.rly_content);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        rlContent.setOnClickListener(v -> dismiss());
    }

}
