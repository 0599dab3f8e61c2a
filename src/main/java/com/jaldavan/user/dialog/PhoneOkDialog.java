/*
 * Shows a phone number for confirmation with two buttons. Each button dismisses the dialog and
 * calls onLeftButton or onRightButton on the listener. Any dismissal, including these, also calls
 * onOutCancel.
 */
package com.jaldavan.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.jaldavan.main.listener.OnDialogListener;
import com.jaldavan.user.R;

public class PhoneOkDialog extends Dialog {

    TextView tvLeft;
    TextView tvRight;
    TextView tvPhone;
    OnDialogListener listener;

    /**
     * listener must be non-null; the dismiss listener and both buttons call it without a check.
     */
    public PhoneOkDialog(Context context,String phone,OnDialogListener listener) {
        super(context, R.style.upgrade_dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setContentView(R.layout.user_dialog_ok_phone);
        this.setCanceledOnTouchOutside(true);
        this.listener = listener;
        // Runs for button dismissals too, so the listener sees onOutCancel as well as the button
        // callback.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onOutCancel();
            }
        });
        initView(phone);
        this.show();
    }

    private void initView(String phone) {
        tvLeft = findViewById(R.id.tv_left_dialog);
        tvRight = findViewById(R.id.tv_right_dialog);
        tvPhone = findViewById(R.id.tv_phone);
        // The number is shown exactly as passed in; it is not formatted or checked.
        tvPhone.setText(phone);
        tvLeft.setOnClickListener(v -> {
            this.dismiss();
            listener.onLeftButton();
        });

        tvRight.setOnClickListener(v -> {
            this.dismiss();
            listener.onRightButton();
        });
    }

}
