/*
 * Drives a bottom tab bar from three parallel arrays (layouts, icons, labels) that share one index
 * per item. switchItems marks the starting item, then gives each layout a click handler. On a
 * click, the handler plays a short shrink-and-bounce on that item's icon and label, re-marks the
 * selection through changeItems, and reports the index to the listener. Only the selected item is
 * disabled, so a disabled view ignores clicks and the current tab cannot be re-selected.
 */
package com.jaldavan.main.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldavan.main.listener.MainItemListener;

public class BetterFutureModel {
    /**
     * Describe: 底部tab点击切换
     * @param position 默认选中项
     */
    public static void switchItems(RelativeLayout[] rl, ImageView[] iv, TextView[] tv, MainItemListener itemListener, int position) {
        /*
         * 改变Item的图标和选中项(使其无法点击)
         * */
        changeItems(rl, iv, tv, position);
        // iv and tv must be at least as long as rl, or the loop here or in the handler goes out of
        // bounds.
        for (int i = 0; i < rl.length; i++) {
            // The loop variable cannot be captured by the anonymous listener, so each listener
            // keeps its own effectively final copy of its item's index.
            int index = i;
            rl[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //动画集合(组合动画)
                    final AnimatorSet animatorSet = new AnimatorSet();  //组合动画
                    // Scale goes 1.0 down to 0.8 and back to 1.0; with the overshoot interpolator
                    // it briefly passes 1.0 before settling.
                    ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(iv[index], "scaleX", 1.0f, 0.8f, 1.0f);  //x轴方向
                    ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(iv[index], "scaleY", 1.0f, 0.8f, 1.0f);  //y轴方向
                    ObjectAnimator scaleX2Anim = ObjectAnimator.ofFloat(tv[index], "scaleX", 1.0f, 0.8f, 1.0f);  //x轴方向
                    ObjectAnimator scaleY2Anim = ObjectAnimator.ofFloat(tv[index], "scaleY", 1.0f, 0.8f, 1.0f);  //y轴方向
                    animatorSet.playTogether(scaleXAnim, scaleYAnim, scaleX2Anim, scaleY2Anim);  //四个动画同时开始
                    animatorSet.setInterpolator(new OvershootInterpolator());  //弹簧振荡效果
                    animatorSet.setDuration(200).start();  //动画时间200ms

                    /*
                     * 每次点击后更换图标
                     * */
                    changeItems(rl, iv, tv, index);
                    // The listener is called after changeItems, so the enabled states already show
                    // the new selection when it runs.
                    itemListener.onSelectItems(index);
                }
            });
        }
    }

    //改变导航图标(点击后的改变)
    public static void changeItems(RelativeLayout[] rl, ImageView[] iv, TextView[] tv, int position) {
        for (int i = 0; i < rl.length; i++) {
            // Example with three items and position 1: item 1 is disabled, items 0 and 2 are
            // enabled; a position outside 0..length-1 leaves every item enabled.
            if (position == i) {
                rl[i].setEnabled(false);
                iv[i].setEnabled(false);
                tv[i].setEnabled(false);
            } else {
                rl[i].setEnabled(true);
                iv[i].setEnabled(true);
                tv[i].setEnabled(true);

            }
        }
    }
}
