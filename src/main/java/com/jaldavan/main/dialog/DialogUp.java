package com.jaldavan.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.jaldavan.main.R;

/**
 * A dialog that rises from the bottom edge and spans the screen's width.
 */
public class DialogUp extends Dialog {

    public DialogUp(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Places the window at the bottom, full width, with the slide-in animation.
     */
    public void setTheme() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_Dialog_Animation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }
}
