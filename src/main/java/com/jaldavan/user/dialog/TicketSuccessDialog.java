/*
 * Shows a full-screen success notice with a single message, displayed as soon as it is
 * constructed; the close icon and the content area each dismiss it.
 */
package com.jaldavan.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldavan.main.listener.OnDialogListener;
import com.jaldavan.user.R;

public class TicketSuccessDialog extends Dialog {
    ImageView ivDelect;
    TextView tvContent;
    LinearLayout llContent;
    private OnDialogListener listener;

    public TicketSuccessDialog(Context context, String content, final OnDialogListener listener) {
        super(context, R.style.upgrade_dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window covers the whole screen, so the content layout fills it and receives taps
        // anywhere.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(R.layout.dialog_ticket_success_view);
        // The views are looked up inside initView, so the message text can only be set after this
        // call.
        initView();
        tvContent.setText(content);
        setCanceledOnTouchOutside(true);
        this.listener = listener;
        this.show();
    }

    private void initView() {
        llContent = (LinearLayout) findViewById(R.id.ll_content);
        tvContent = (TextView) findViewById(R.id.ticket_content);
        ivDelect = (ImageView) findViewById(R.id.iv_delect);
        // The close icon and the content layout both just dismiss the dialog, with no callback.
        ivDelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
