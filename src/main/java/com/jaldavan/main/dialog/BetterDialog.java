/*
 * Builds the waiting view in code rather than from a layout. It is a vertical LinearLayout holding
 * a ProgressBar above a white TextView, set as the content of a dialog using the upgrade_dialog
 * style. setTextTip both changes the text and shows the dialog, so callers need no separate
 * show().
 */
package com.jaldavan.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jaldavan.main.R;

/**
 * Waiting dialog: a spinner with a line of text. setTextTip sets the text and shows it.
 */
public class BetterDialog extends Dialog {
    private final TextView tvTip;

    public BetterDialog(Context context) {
        super(context, R.style.upgrade_dialog);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        // Converts 16 dp to pixels. For example, a density of 2.0 gives 32 px of padding on each
        // side.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        content.setBackgroundColor(0xCC000000);
        content.addView(new ProgressBar(context));
        tvTip = new TextView(context);
        tvTip.setTextColor(Color.WHITE);
        content.addView(tvTip);
        setContentView(content);
        // A tap outside the panel does not close the dialog.
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            // A transparent window background leaves only the padded panel visible.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setTextTip(String text) {
        tvTip.setText(text);
        // Calling this while the dialog is already up changes the text in place.
        show();
    }
}
