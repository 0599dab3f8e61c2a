/*
 * Lets a subclass-supplied layout be dragged around inside its parent while a short touch still
 * acts as a click. Moves are measured in raw screen coordinates from an anchor that is reset after
 * each move. The view's position is clamped so it stays within the parent's bounds. isDrag is
 * cleared on each touch-down and decides on lift whether performClick runs.
 */
package com.jaldavan.main.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * A floating button the user can drag around its parent. isDrag tells, when the finger lifts,
 * whether the touch was a drag rather than a tap. Subclasses give the layout and bind its views.
 */
public abstract class AbastractDragFloatActionButton extends RelativeLayout {
    public boolean isDrag;
    private float downX;
    private float downY;
    /**
     * Distance in pixels a finger may travel before the touch counts as a drag.
     */
    private final int touchSlop;

    public AbastractDragFloatActionButton(Context context) {
        this(context, null);
    }

    public AbastractDragFloatActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbastractDragFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // getLayoutId and renderView run inside this superclass constructor, before the subclass's
        // own field initializers. Subclass fields set by initializers are not yet assigned here.
        renderView(LayoutInflater.from(context).inflate(getLayoutId(), this));
    }

    public abstract int getLayoutId();

    public abstract void renderView(View view);

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isDrag = false;
                // Raw screen coordinates are used so that moving the view does not shift the
                // reference point of later move events.
                downX = event.getRawX();
                downY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Once dragging starts, every move follows the finger, however small. With a
                // touchSlop of 8, a first move of dx 5 does nothing, while dx 10 starts the drag.
                if (isDrag || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    isDrag = true;
                    View parent = (View) getParent();
                    float x = getX() + dx;
                    float y = getY() + dy;
                    if (parent != null) {
                        // Keeps the view inside its parent. With a parent 1080 wide and a view 200
                        // wide, x stays between 0 and 880.
                        x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
                        y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
                    }
                    setX(x);
                    setY(y);
                    // Moving the anchor makes the next dx an increment rather than the total
                    // distance from the first touch.
                    downX = event.getRawX();
                    downY = event.getRawY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!isDrag) {
                    performClick();
                }
                break;
            default:
                break;
        }
        // Every event is consumed, so the view keeps receiving the move and up events of its own
        // touch.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
