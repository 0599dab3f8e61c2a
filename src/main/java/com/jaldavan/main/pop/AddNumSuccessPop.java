/*
 * Shows a message with an added count, such as msg followed by " +1", in a small dark box at the
 * centre of an activity's window, and closes it two seconds later. Callers get an instance from
 * newInstance with a context that styles and sizes the text. They then call showDialog with the
 * activity whose window hosts the popup.
 */
package com.jaldavan.main.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A short note in the middle of the screen, e.g. "分享成功 +1", gone after two seconds.
 */
public class AddNumSuccessPop {
    /**
     * Delay in milliseconds before the popup is dismissed.
     */
    private static final long SHOW_MS = 2000;
    private final Context context;

    private AddNumSuccessPop(Context context) {
        this.context = context;
    }

    public static AddNumSuccessPop newInstance(Context context) {
        return new AddNumSuccessPop(context);
    }

    public void showDialog(Activity activity, String msg, int addNum) {
        // A finishing activity's window can't take a new popup, so nothing is shown then.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        TextView tv = new TextView(context);
        // 16 dp turned into pixels: at density 2.0 this gives 32 px of padding on each side.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setBackgroundColor(0xCC000000);
        tv.setTextColor(Color.WHITE);
        tv.setText(msg + " +" + addNum);
        final PopupWindow pop = new PopupWindow(tv, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // The dismiss is posted to the main looper, so it runs on the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(pop::dismiss, SHOW_MS);
    }
}
