package com.jaldavan.user.views;

import android.app.Dialog;
import android.content.Context;

/**
 * Feedback dialog; MyFragment.submitFeedbackNet closes it once the feedback is saved.
 */
public class FeedbackDialog extends Dialog {

    public FeedbackDialog(Context context) {
        super(context);
    }

    public void dissmissDialog() {
        dismiss();
    }
}
