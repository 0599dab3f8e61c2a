package com.jaldavan.main.ali.view.video;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

/**
 * A thin strip that pulses while the video list loads; cancle() stops it and hides it.
 */
public class LoadingView extends View {
    private final ObjectAnimator pulse;

    public LoadingView(Context context) {
        super(context);
        setBackgroundColor(0xFFFFFFFF);
        pulse = ObjectAnimator.ofFloat(this, "alpha", 0.2f, 1f);
        pulse.setDuration(600);
        pulse.setRepeatMode(ValueAnimator.REVERSE);
        pulse.setRepeatCount(ValueAnimator.INFINITE);
        pulse.start();
    }

    public void cancle() {
        pulse.cancel();
        setVisibility(GONE);
    }
}
