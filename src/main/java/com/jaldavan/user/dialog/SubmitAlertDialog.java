/*
 * Shows a full-screen alert with a title, a message and one button, and displays it as soon as it
 * is constructed. The button reports through the listener's onRightButton and then closes the
 * alert. A tap on the content area closes the alert without calling the listener.
 */
package com.jaldavan.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldavan.main.listener.OnDialogListener;
import com.jaldavan.user.R;

public class SubmitAlertDialog extends Dialog {
    TextView tvButton, tvTitle, tvContent;
    RelativeLayout llContent;
    private OnDialogListener listener;

    public SubmitAlertDialog(Context context, String title, String content, final OnDialogListener listener) {
        super(context, R.style.upgrade_dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(R.layout.dialog_submit_alert_view);
        // initView has to run first, because it is where tvTitle and tvContent are looked up
        // before their text is set.
        initView();
        tvTitle.setText(title);
        tvContent.setText(content);
        setCanceledOnTouchOutside(true);
        this.listener = listener;
        this.show();
    }

    private void initView() {
        llContent = (RelativeLayout) findViewById(R.id.ll_content);
        tvContent = (TextView) findViewById(R.id.alert_content);
        tvTitle = (TextView) findViewById(R.id.alert_title);
        tvButton = (TextView) findViewById(R.id.alert_btn);
        tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called before dismiss and must be non-null, or this tap throws.
                listener.onRightButton();
                dismiss();
            }
        });
        llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }
}
