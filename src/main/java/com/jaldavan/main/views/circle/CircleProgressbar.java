/*
 * Draws a filled disc with an outline and a progress arc, and can run a timer that advances the
 * arc one step at a time. The step runnable reschedules itself while running is true. start, stop
 * and detaching from the window switch it on and off. The listener gets each new progress value
 * together with the id set beside it. progress and dividend both feed the arc's sweep and the step
 * delay.
 */
package com.jaldavan.main.views.circle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills once per timeMillis, in `dividend` steps, and starts over. Each step reports
 * (what, progress) to the listener; progress == dividend is a full turn.
 */
public class CircleProgressbar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private int inCircleColor = Color.BLACK;
    private int outLineColor = Color.TRANSPARENT;
    private int progressColor = Color.YELLOW;
    private int progressLineWidth = 6;
    private int progressType;
    /**
     * Length of one full turn in milliseconds; the default 3000 with 100 steps gives a 30 ms step.
     */
    private long timeMillis = 3000;
    private int dividend = 100;
    /**
     * Current step, from 0 to dividend.
     */
    private int progress;
    private int listenerWhat;
    private OnCircleProgressListener listener;
    /**
     * Guards the step chain; start and stop flip it.
     */
    private boolean running;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            // A step already queued does nothing once running is false.
            if (!running) {
                return;
            }
            // The listener sees progress run from 1 up to dividend. The value dividend marks a
            // full turn and is reported before the reset.
            progress++;
            if (listener != null) {
                listener.onProgress(listenerWhat, progress);
            }
            if (progress >= dividend) {
                // The reset happens before invalidate, so a completed turn is drawn as an empty
                // ring, not a full one.
                progress = 0;
            }
            invalidate();
            // The delay is recomputed on each step, so changes to timeMillis or dividend apply
            // from the next step.
            postDelayed(this, stepMillis());
        }
    };

    public CircleProgressbar(Context context) {
        this(context, null);
    }

    public CircleProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private long stepMillis() {
        // Uses integer division with a floor of 1 ms. 3000 / 100 gives 30, but 500 / 1000 gives 0,
        // which becomes 1, so that turn takes 1000 ms.
        return Math.max(1, timeMillis / dividend);
    }

    public void start() {
        // A second start is ignored, so only one step chain is ever queued.
        if (running) {
            return;
        }
        running = true;
        postDelayed(step, stepMillis());
    }

    public void stop() {
        // progress is kept, so a later start resumes from where the ring stopped.
        running = false;
        removeCallbacks(step);
    }

    public void setProgress(int progress) {
        // Clamps to the range 0 to dividend; 150 with a dividend of 100 becomes 100.
        this.progress = Math.max(0, Math.min(progress, dividend));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setCountdownProgressListener(int what, OnCircleProgressListener listener) {
        this.listenerWhat = what;
        this.listener = listener;
    }

    /**
     * 0 draws the ring anticlockwise, any other value clockwise.
     */
    public void setProgressType(int progressType) {
        this.progressType = progressType;
        invalidate();
    }

    public void setInCircleColor(int color) {
        inCircleColor = color;
        invalidate();
    }

    public void setOutLineColor(int color) {
        outLineColor = color;
        invalidate();
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    public void setProgressLineWidth(int width) {
        progressLineWidth = width;
        invalidate();
    }

    /**
     * How long one full turn takes.
     */
    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    /**
     * How many steps make one turn.
     */
    public void setDividend(int dividend) {
        // The floor of 1 keeps the divisions in stepMillis and onDraw from dividing by zero.
        this.dividend = Math.max(1, dividend);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the chain so no steps are posted to a detached view.
        running = false;
        removeCallbacks(step);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The shorter side sets the circle's size, and the circle is placed at the top-left
        // corner.
        float size = Math.min(getWidth(), getHeight());
        // Insetting by half the stroke keeps the stroke inside the view; a width of 6 gives a rect
        // from 3 to size − 3.
        float half = progressLineWidth / 2f;
        arc.set(half, half, size - half, size - half);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(inCircleColor);
        canvas.drawOval(arc, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(progressLineWidth);
        paint.setColor(outLineColor);
        canvas.drawOval(arc, paint);
        paint.setColor(progressColor);
        float sweep = 360f * progress / dividend;
        // Starts at −90°, which is 12 o'clock. Type 0 sweeps anticlockwise. Progress 25 out of 100
        // gives a sweep of 90°.
        canvas.drawArc(arc, -90, progressType == 0 ? -sweep : sweep, false, paint);
    }
}
