/*
 * Renders time-slot tabs for plan items, styling each row by selection (isCheck), by state and by
 * a red-packet flag. State 1 rows whose time holds no colon run a CountDownTimer that writes the
 * remaining milliseconds back to the bean on each tick. Two seconds after the timer finishes, it
 * posts a "timeEnd" EventBus message. The running timer and the red-packet AnimatorSet are stored
 * as view tags, so that rebinding a recycled view can cancel what the previous item started.
 */
package com.jaldavan.home.adapter;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.home.R;
import com.jaldavan.home.bean.PlanItemBean;
import com.jaldavan.main.utils.UtilUI;

import org.greenrobot.eventbus.EventBus;

public class MatchTopAdapter extends BaseQuickAdapter<PlanItemBean, BaseViewHolder> {


    /**
     * Used to resolve colors and to stop timer callbacks once it is finishing.
     */
    Activity activity;


    public MatchTopAdapter(Activity activity) {
        super(R.layout.match_top_item_view);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, PlanItemBean itemBean) {
        TextView tv_game_time = holder.findView(R.id.tv_game_time);
        TextView tv_game_state = holder.findView(R.id.tv_game_state);
        ImageView user_iv_red_bg = holder.findView(R.id.user_iv_red_bg);
        ImageView user_iv_red_min = holder.findView(R.id.user_iv_red_min);
        tv_game_time.setText(itemBean.state == 1? "":itemBean.time);
        tv_game_state.setText(itemBean.stateRemark);

        initStateView(user_iv_red_bg,user_iv_red_min,tv_game_time,tv_game_state,itemBean);

        initTime(tv_game_time,itemBean);
    }


    /**
     * Every visibility is reset first because the views are recycled. Base colors then follow
     * isCheck, and isRed == 1 overrides them.
     */
    private void initStateView(ImageView user_iv_red_bg, ImageView user_iv_red_min, TextView tv_game_time,TextView tv_game_state,PlanItemBean itemBean) {
        user_iv_red_bg.setVisibility(View.GONE);
        user_iv_red_min.setVisibility(View.GONE);
        tv_game_state.setVisibility(View.VISIBLE);
        if(itemBean.isCheck){
            // For example, a checked row in state 0 gets main_FF5555 time text and white state
            // text on the ff5555 pill; a checked row in state 2 gets the 999999 pill instead.
            tv_game_time.setTextColor(ContextCompat.getColor(activity,itemBean.state != 2?R.color.main_FF5555:R.color.main_999999));
            tv_game_state.setTextColor(ContextCompat.getColor(activity,R.color.white));
            tv_game_state.setBackgroundResource(itemBean.state != 2?R.drawable.main_shape_ff5555_20dp:R.drawable.main_shape_999999_20dp);
        }else{
            tv_game_time.setTextColor(ContextCompat.getColor(activity,itemBean.state == 2?R.color.main_999999:R.color.main_333333));
            tv_game_state.setBackgroundResource(0);
            tv_game_state.setTextColor(ContextCompat.getColor(activity,R.color.main_999999));
        }
        // INVISIBLE rather than GONE keeps the state text's space in the layout while the packet
        // image covers it.
        if(itemBean.isRed == 1) {
            tv_game_time.setTextColor(ContextCompat.getColor(activity,R.color.main_FFE2C4));

            tv_game_state.setVisibility(View.INVISIBLE);
            user_iv_red_bg.setVisibility(View.VISIBLE);
            user_iv_red_bg.setAnimation(null);
            // The previous item's animator may still be running on this recycled view. Cancelling
            // it and resetting the scale to 1 stops it leaving the image mid-scale.
            Object oldAnim = user_iv_red_bg.getTag(R.id.user_iv_red_bg);
            if (oldAnim instanceof AnimatorSet) {
                ((AnimatorSet) oldAnim).cancel();
                user_iv_red_bg.setScaleX(1f);
                user_iv_red_bg.setScaleY(1f);
            }
            // In state 0, the large packet appears only when the row is checked; an unchecked row
            // falls back to plain text plus the small icon.
            if (itemBean.state == 0) {
                if(itemBean.isCheck){
                    user_iv_red_bg.setImageResource(R.mipmap.red_packate_icon);
                }else{
                    tv_game_time.setTextColor(ContextCompat.getColor(activity,R.color.main_333333));
                    tv_game_state.setVisibility(View.VISIBLE);
                    user_iv_red_bg.setVisibility(View.GONE);
                    user_iv_red_min.setVisibility(View.VISIBLE);
                }
            } else if (itemBean.state == 1) {
                // Only state 1 animates, and startAnimation stores the new set as a tag for the
                // next bind to cancel.
                user_iv_red_bg.setImageResource(R.mipmap.red_packate_start_icon);
                startAnimation(user_iv_red_bg);
            } else {
                // Any state other than 0 or 1 uses the end icon. An unchecked row hides the icon
                // and shows the grey state text instead.
                user_iv_red_bg.setImageResource(R.mipmap.red_packate_icon_end);
                if(!itemBean.isCheck) {
                    tv_game_time.setTextColor(ContextCompat.getColor(activity, R.color.main_999999));
                    user_iv_red_bg.setVisibility(View.GONE);
                    tv_game_state.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void startAnimation(ImageView view){

        // The tag is set before start so that the cancel in initStateView can find the set. A null
        // result from initGoAnimation is tolerated and simply does not animate.
        AnimatorSet animatorSet = UtilUI.initGoAnimation(view);
        view.setTag(R.id.user_iv_red_bg, animatorSet);
        if(animatorSet != null && !animatorSet.isRunning()){
            animatorSet.start();
        }
    }

    private void initTime(TextView textView, PlanItemBean itemBean){
        // No countdown runs unless the state is 1 and the time has no colon. The disabled flag
        // tells any older timer still bound to this view not to overwrite the static text.
        if (!(itemBean.state == 1)||itemBean.time.contains(":")){
            textView.setText(itemBean.time);
            textView.setEnabled(false);
            return;
        }
        // Cancels the timer left on the recycled view by an earlier item before a new one is
        // started.
        Object oldTimer = textView.getTag(R.id.tv_game_time);
        if(oldTimer instanceof CountDownTimer){
            ((CountDownTimer) oldTimer).cancel();
        }
        // time holds the remaining milliseconds as a decimal string. Integer.parseInt throws on
        // non-numeric text or values above Integer.MAX_VALUE. For example, "90000" first shows
        // countdownTime2(90) and then ticks every 1000 ms.
        long time_ = Integer.parseInt(itemBean.time);
        textView.setEnabled(true);
        textView.setText(DateTimeUtils.countdownTime2(time_/1000));
        CountDownTimer timer = new CountDownTimer(time_,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (activity.isFinishing()) {
                    cancel();
                    return;
                }
                // Writing the remainder back means a later rebind restarts from the current value
                // instead of the original duration.
                itemBean.time = Long.toString(millisUntilFinished);
                if (textView.isEnabled()) {
                    textView.setText(DateTimeUtils.countdownTime2(millisUntilFinished / 1000));
                }
            }

            @Override
            public void onFinish() {
                if (textView.isEnabled()) {
                    textView.setText("0秒");
                }
                // After 2000 ms the "timeEnd" message is posted, unless the activity has started
                // finishing by then.
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        if (activity.isFinishing()) {
                            return;
                        }
                        EventBus.getDefault().post(MessageValueEvenbus.getInstance("timeEnd", "timeEnd"));
                    }
                }, 2000);
            }
        };
        textView.setTag(R.id.tv_game_time, timer);
        timer.start();
    }
}
