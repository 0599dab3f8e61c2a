package com.jaldavan.main.views;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.jaldavan.main.utils.UtilUI;

/**
 * Counts a number up from 0 in a text view.
 */
public class NumAnim {
    private static final long DURATION = 1000;

    /**
     * Counts up to a money amount, shown with up to two decimals.
     */
    public static void startAnim(TextView textView, float num) {
        startAnim(textView, num, false);
    }

    /**
     * Counts up to num; isInt shows whole numbers only.
     */
    public static void startAnim(final TextView textView, final float num, final boolean isInt) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, num);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            if (animation.getAnimatedFraction() == 1f) {
                value = num;
            }
            textView.setText(isInt ? String.valueOf((int) value) : UtilUI.numberFormatFloat(String.valueOf(value)));
        });
        animator.start();
    }
}
