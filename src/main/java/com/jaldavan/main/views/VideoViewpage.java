/*
 * A ViewPager that takes over a drag from its children once the finger moves more than 100 pixels
 * left of where it went down; interception can be switched off entirely.
 */
package com.jaldavan.main.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class VideoViewpage extends ViewPager {
    private static String TAG = "INAToRightViewPager";
    private int downRawX;
    private int downRawY;
    private boolean isMove=true;

    public VideoViewpage(Context context) {
        super(context);
    }

    public VideoViewpage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With isMove false the pager never intercepts, so children receive the whole gesture.
        if(!isMove){
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = (int) ev.getRawX();
                downRawY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveY = (int) ev.getRawY();
                int moveX = (int) ev.getRawX();
                // Down at raw X 500, then a move to 380, gives -120, below -100, so the pager
                // claims the gesture; a move to 420 gives -80 and falls through to the ViewPager's
                // own test.
                int offect = moveX - downRawX;
                Log.e(TAG, "--qydq->滑动距离" + offect);
                if (offect < -100) {
                    Log.e(TAG, "--qydq->右边滑动了");
                    return  true;
                }
                break;
        }
        try {
            // An IllegalArgumentException from the ViewPager is caught and treated as not
            // intercepting.
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void setIsMove(boolean isMove){
        this.isMove=isMove;
    }

}
