/*
 * A ConstraintLayout that shows a heart at the touch point when two touch events arrive within 500
 * ms, then animates it and removes it. onTouchEvent keeps the last two event times in mHits and,
 * on a hit, adds an ImageView. It then builds one AnimatorSet from the helper factories and starts
 * it. The helpers only configure an ObjectAnimator's property, values, interpolator, duration and
 * delay; the set starts all of them together, so each step's timing comes only from its own start
 * delay.
 */
package com.jaldavan.main.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jaldavan.main.R
import kotlin.random.Random

class LoveView : ConstraintLayout {

    /**
     * Set only by the two-argument constructor; the one-argument path leaves it null.
     */
    var mContext: Context? = null

    /**
     * Candidate rotation angles in degrees; one is picked at random for each heart.
     */
    var num = floatArrayOf(-35f, -25f, 0f, 25f, 35f)

    constructor(context: Context, attrs: AttributeSet) : this(context) {
        this.mContext = context
    }

    constructor(context: Context) : super(context) {}


    /**
     * Sliding window of the two most recent touch times, oldest at index 0; every MotionEvent
     * counts, whatever its action.
     */
    private val mHits = LongArray(2)

    override fun onTouchEvent(event: MotionEvent?): Boolean {
//        自定义双击实现原理
        System.arraycopy(mHits, 1, mHits, 0, mHits.size - 1);
        mHits[mHits.size - 1] = SystemClock.uptimeMillis();
        // Example: events at 1000 and 1300 ms give mHits = [1000, 1300], and 1000 >= 1300 - 500,
        // so a heart is drawn.
        if (mHits[0] >= SystemClock.uptimeMillis() - 500) {
            var img = ImageView(this.context)
            var layoutLove = LayoutParams(200, 200)
            layoutLove.leftToLeft = LayoutParams.PARENT_ID
            layoutLove.topToTop = LayoutParams.PARENT_ID
            // A touch at (400, 600) gives margins 250 and 370, placing the 200x200 image up and
            // left of the finger.
            layoutLove.leftMargin = (event!!.x - 150).toInt()
            layoutLove.topMargin = (event!!.y - 230).toInt()
            img.setImageDrawable(this.getResources().getDrawable(R.mipmap.video_clike_like_icon))
            img.setLayoutParams(layoutLove);
            this.addView(img)

            var likeSet = AnimatorSet()
            // Timeline: 0–100 ms it shrinks from 2 to 0.9 while fading in, and 150–200 ms it grows
            // back to 1. From 400 ms it rises 600 px over 800 ms, fades out by 700 ms and scales
            // to 3 by 1100 ms, so the set ends at 1200 ms. The rotation has zero duration, so it
            // jumps straight to the random angle.
            likeSet.play(scaleAni(img, "scaleX", 2f, 0.9f, 100, 0))
                .with(scaleAni(img, "scaleY", 2f, 0.9f, 100, 0))
                .with(rotation(img, 0, 0, num[Random.nextInt(num.size)]))
                .with(alphaAni(img, 0f, 1f, 100, 0))
                .with(scaleAni(img, "scaleX", 0.9f, 1f, 50, 150))
                .with(scaleAni(img, "scaleY", 0.9f, 1f, 50, 150))
                .with(translationY(img, 0f, -600f, 800, 400))
                .with(alphaAni(img, 1f, 0f, 300, 400))
                .with(scaleAni(img, "scaleX", 1f, 3f, 700, 400))
                .with(scaleAni(img, "scaleY", 1f, 3f, 700, 400))
            likeSet.start()
            // Added after start, which still works because the end callback only comes once the
            // last animator finishes.
            likeSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    removeViewInLayout(img)
                }
            })
        }
        return super.onTouchEvent(event)
    }

    /**
     * With only one value, ObjectAnimator animates from the view's current rotation to it; the
     * identity interpolator gives linear timing.
     */
    fun rotation(view: View, time: Long, delayTime: Long, vararg values: Float): ObjectAnimator {
        var rotation = ObjectAnimator.ofFloat(view, "rotation", *values)
        rotation.duration = time
        rotation.startDelay = delayTime
        rotation.interpolator = TimeInterpolator { input -> input }
        return rotation
    }

    fun alphaAni(view: View, from: Float, to: Float, time: Long, delayTime: Long): ObjectAnimator {
        var alphaAni = ObjectAnimator.ofFloat(
            view, "alpha", from, to,
        )
        alphaAni.interpolator = LinearInterpolator()
        alphaAni.duration = time
        alphaAni.startDelay = delayTime
        return alphaAni;
    }

    fun translationY(view: View, from: Float, to: Float, time: Long, delayTime: Long): ObjectAnimator {
        var translationY = ObjectAnimator.ofFloat(
            view, "translationY", from, to,
        )
        translationY.interpolator = LinearInterpolator()
        translationY.startDelay = delayTime
        translationY.duration = time
        return translationY
    }

    /**
     * Parameter order is (from, time, to), unlike alphaAni and translationY.
     */
    fun translationX(view: View, from: Float, time: Long, to: Float, delayTime: Long): ObjectAnimator {
        var translationX = ObjectAnimator.ofFloat(
            view, "translationX", from, to,
        )
        translationX.startDelay = delayTime
        translationX.duration = time
        translationX.interpolator = LinearInterpolator()
        return translationX
    }

    /**
     * propertyName is passed through unchanged, so the same helper drives "scaleX" and "scaleY".
     */
    fun scaleAni(
        view: View,
        propertyName: String,
        from: Float,
        to: Float,
        time: Long,
        delayTime: Long,
    ): ObjectAnimator {
        var scaleAni = ObjectAnimator.ofFloat(view, propertyName, from, to)
        scaleAni.interpolator = LinearInterpolator()
        scaleAni.startDelay = delayTime
        scaleAni.duration = time
        return scaleAni
    }

}
