/*
 * Asks for a phone number in a full-width dialog sized to its content. The number is passed to the
 * listener's onOkButton only when it is exactly 11 characters long. The dismiss listener calls
 * onOutCancel while isShowCancel is true.
 */
package com.jaldavan.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.jaldavan.main.listener.OnDialogListener;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.user.R;

public class InputPhoneDialog extends Dialog {

    TextView tvButton;
    EditText editText;
    /**
     * Read by the dismiss listener. Nothing in this class changes it, so every dismissal reaches
     * onOutCancel, including the one after a valid number.
     */
    boolean isShowCancel = true;
    OnDialogListener listener;

    /**
     * listener must be non-null; both the dismiss and OK paths call it without a check.
     */
    public InputPhoneDialog(Context context, OnDialogListener listener) {
        super(context, R.style.upgrade_dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setContentView(R.layout.user_dialog_input_phone);
        this.setCanceledOnTouchOutside(true);
        this.listener = listener;
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (isShowCancel) {
                    listener.onOutCancel();
                }
            }
        });
        initView();
        this.show();
    }

    private void initView() {
        tvButton = findViewById(R.id.tv_ok);
        editText = findViewById(R.id.edit_phone_content);
        tvButton.setOnClickListener(v -> {
            String ortherPhone = editText.getText().toString();
            // Only emptiness and length are checked. Anything other than exactly 11 characters
            // shows a toast asking for a correct number, and the dialog stays open.
            if(TextUtils.isEmpty(ortherPhone) || ortherPhone.length() != 11){
                DToastX.showX(getContext(), "请输入正确手机号！");
                return;
            }
            // The dialog closes before the number is handed to onOkButton.
            this.dismiss();
            listener.onOkButton(ortherPhone);
        });
    }

}
