/*
 * Shows a full-screen dialog with an amount and an animated button. The button opens
 * ApiUrlPath.duobaoUrl on the in-app web route with the user's token, after a login check. The
 * constructor only builds and wires the dialog; showDialog fills in the amount and shows it. Each
 * dismissal, however it happens, reports onOutCancel to the listener.
 */
package com.jaldavan.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.common.api.ApiUrlPath;
import com.jaldavan.main.R;
import com.jaldavan.main.listener.OnDialogListener;
import com.jaldavan.main.utils.LoginUtils;

public class DialogMaxNum extends Dialog {

    TextView tvAmt;
    LottieAnimationView goLootBtn;
    RelativeLayout rlContent;

    OnDialogListener listener;

    public DialogMaxNum(Context context, OnDialogListener listener) {
        super(context, R.style.upgrade_dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Removing the decor padding and using a match-parent size let the layout fill the whole
        // window.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(R.layout.dialog_max_num_view);
        setCanceledOnTouchOutside(true);
        this.listener = listener;

        // Runs on every dismissal: outside touches, the content tap and the animated button.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener != null) {
                    listener.onOutCancel();
                }
            }
        });
        initView();
    }

    public void showDialog(int money) {
        // Concatenation turns the int into text; setText(int) would look up a string resource
        // instead.
        tvAmt.setText("" + money);
        show();
    }

    private void initView() {
        tvAmt = findViewById(R.id.tv_amt);
        goLootBtn = findViewById(R.id.lottie_go_loot);
        rlContent = findViewById(R.id.rly_dialog_content);
        rlContent.setOnClickListener(view -> {
            dismiss();
        });
        // The dialog is dismissed before navigating, so this path also reports onOutCancel through
        // the dismiss listener.
        goLootBtn.setOnClickListener(view -> {
            dismiss();
            goLootView();
        });
    }

    void goLootView() {
        // Stops when the login check (second argument true) returns false. Otherwise it appends
        // the token as a query parameter and opens the page without a header.
        if (!LoginUtils.isOneClickLogin(getContext(), true))
            return;
        ARouter.getInstance()
                .build("/main/Web")
                .withString("url", ApiUrlPath.duobaoUrl + "?token=" + LoginUtils.getToken())
                .withBoolean("haveHeader", false)
                .navigation();
    }

}
