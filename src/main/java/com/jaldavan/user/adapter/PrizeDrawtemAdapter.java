/*
 * Drives a lottery grid in which cells with plevel -1 act as the draw button and the other cells
 * show a prize image and amount. Tapping the button either plays a rewarded video, which then
 * draws for free (type 1), or spends a ticket (type 0). A draw starts a Handler loop that moves a
 * highlight around the grid while the request to /gameDraw/draw runs. The response sets endIndex
 * from the prize level, the loop slows until the step counter matches it, and the result dialog
 * and an EventBus refresh follow. The fields isStart, isEnd, currIndex, endIndex and rewardBean
 * carry this state between the callbacks.
 */
package com.jaldavan.user.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.api.GlobalData;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.main.dialog.LookVideoAlertDialog;
import com.jaldavan.main.listener.OnDialogListener;
import com.jaldavan.main.manager.FishAdManager;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.main.utils.UtilUI;
import com.jaldavan.user.R;
import com.jaldavan.user.bean.MinePrizeDrawBean;
import com.jaldavan.user.bean.PrizeDarwItemBean;
import com.jaldavan.user.dialog.DrawAlertDialog;
import com.jaldavan.user.dialog.DrawSuccessDialog;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PrizeDrawtemAdapter extends BaseQuickAdapter<PrizeDarwItemBean, BaseViewHolder> {
    /**
     * Used to show the result dialog and to skip it once the activity is finishing.
     */
    Activity activity;
    public PrizeDrawtemAdapter(Activity activity) {
        super(R.layout.user_item_prize_draw_view);
        this.activity = activity;
    }

    /**
     * Clearing isTimeStart lets the next bind start a fresh countdown for the new data.
     */
    public void setDrawNewData(List<PrizeDarwItemBean> data) {
        isTimeStart  = false;
        setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrizeDarwItemBean workBean) {
        RelativeLayout rl_prize_contet = (RelativeLayout) helper.findView(R.id.rl_prize_contet);
        ImageView iv_prize_bg = (ImageView) helper.findView(R.id.iv_prize_bg);
        TextView tv_prize_amt = (TextView) helper.findView(R.id.tv_prize_amt);
        TextView tv_prize_go = (TextView) helper.findView(R.id.tv_prize_go);
        // plevel -1 marks the button cell; it shows the action label instead of an amount and
        // hides the prize image below.
        if(workBean.plevel == -1){
            tv_prize_amt.setVisibility(View.GONE);
            tv_prize_go.setVisibility(View.VISIBLE);
            initGoText(tv_prize_go, workBean.prizeDrawBean, true);
        }else{
            tv_prize_go.setVisibility(View.GONE);
            tv_prize_amt.setVisibility(View.VISIBLE);
            if(workBean.amount == 0){
                tv_prize_amt.setText("继续加油");
            }else{
                String str = UtilUI.numberFormatFloat(workBean.amount+"")+"元";
                tv_prize_amt.setText(str);
            }
        }
        CommonBindingAdapters.loadImages(iv_prize_bg, workBean.ppic);

        iv_prize_bg.setVisibility(workBean.plevel == -1 ? View.GONE : View.VISIBLE);
        // The check marker follows isCheck, which initCurrCheck moves to produce the running
        // highlight.
        helper.setGone(R.id.iv_prize_check, !workBean.isCheck);
        rl_prize_contet.setOnClickListener(v -> {
            if(workBean.plevel!=-1){
                return;
            }
            if(!LoginUtils.isOneClickLogin(getContext(), true)){
                return;
            }
            // The action is chosen from the label that initGoText rendered. Text with "免费" plays a
            // video, and the countdown text "下一次" only shows a toast. A ticket label with drawNum
            // above 0 draws with a ticket, and anything else, such as zero tickets, opens the
            // alert dialog.
            String str = tv_prize_go.getText().toString();
            if(str.contains("免费")){
                openRewardVideo();
            }else if(str.contains("下一次")){
                DToastX.showX(getContext(),"倒计时中，请稍后再来！");
            }else if(str.contains("抽奖券")&&workBean.prizeDrawBean.drawNum>0){
                prizeNet(0);
            }else{
                showDrawAlertDialog();
            }
        });
    }

    private void showDrawAlertDialog() {
        new DrawAlertDialog(getContext(), null);
    }

    /**
     * Free chances with a pending wait show a countdown coloured from index 4 to the end. Free
     * chances with no wait show the free count. With no free chances, drawNum >= 0 shows the
     * ticket count, and a negative drawNum leaves the text unchanged. Only convert passes
     * isStartTime true, so the timer's own callbacks never start another timer.
     */
    private void initGoText(TextView tvGo, MinePrizeDrawBean prizeDrawBean, boolean isStartTime) {
        if(prizeDrawBean.freeNum>0){
            if(prizeDrawBean.advertTime>0){
                String content = "下一次："+ DateTimeUtils.countdownTime(prizeDrawBean.advertTime);
                initTextColor(tvGo, content,4, content.length(), "#FF3600");
                if(isStartTime){
                    startTime(tvGo, prizeDrawBean);
                }
            }else{
                String content = "免费机会"+prizeDrawBean.freeNum+"次";
                // Ending one short leaves the trailing unit uncoloured: "免费机会3次" has length 6, so
                // only index 4, the "3", is coloured.
                initTextColor(tvGo, content,4, content.length()-1, "#FF3600");
            }
        }else{
            if(prizeDrawBean.drawNum>=0){
                String content = "抽奖券："+prizeDrawBean.drawNum+"个";
                initTextColor(tvGo, content,4, content.length()-1, "#FF3600");
            }
        }
    }

    private void initTextColor(TextView tvGo, String content, int start, int end, String color) {
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(content);
        style.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置指定位置颜色
        tvGo.setText(style);
    }

    /**
     * 描述：
     * 开始抽奖
     */
    private boolean isStart;
    private Handler handler = new Handler();
    private int time = 20;
    /**
     * Each step waits spaceTimes[i] * time ms, so the loop starts at 200 ms, speeds up to 80 ms,
     * then slows to 140 ms over 16 steps.
     */
    private int spaceTimes[] = {10, 9, 8, 7, 6, 5, 4, 4, 4, 4, 4, 4, 4, 5, 6, 7};
    private int currIndex;

    /**
     * The isStart guard prevents two loops from running at once. Resetting endIndex to -1 discards
     * a previous result, and clearing isEnd makes prizeNet ignore taps until showSuccessDialog
     * runs.
     */
    private void isStartTime() {
        if(isStart)return;
        currIndex = 0;
        endIndex = -1;
        isStart = true;
        isEnd = false;
        startTime();
    }

    private void startTime() {
        int time1;
        // After the 16 accelerating steps, isStart turns false to mark the first pass as done, and
        // currIndex wraps; for example, 16 becomes 0 with a 200 ms delay.
        if (currIndex >= spaceTimes.length) {
            isStart = false;
            currIndex = currIndex % spaceTimes.length;
            time1 = spaceTimes[currIndex] * time;
        } else {
            time1 = spaceTimes[currIndex] * time;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initCurrCheck(currIndex);
                // Looping continues until both the first pass has finished and a result has
                // arrived; only then does control pass to stopTime.
                if (!isStart&&endIndex>-1) {
                    stopTime();
                } else {
                    currIndex++;
                    startTime();
                }
            }
        }, time1);
    }

    /**
     * 描述：
     * 循环轨迹
     */
    private int indexList[] = {0,1,2,5,8,7,6,3};
    /**
     * indexList visits positions 0,1,2,5,8,7,6,3, the border of a 3x3 grid clockwise, never
     * position 4. Step counts above 7 wrap, so step 10 highlights position 2. Exactly one item is
     * marked, and every cell is then rebound.
     */
    private void initCurrCheck(int currIndex) {
        int index = 0;
        List<PrizeDarwItemBean> dataList = getData();
        if(currIndex >= indexList.length){
            index = indexList[currIndex % indexList.length];
        }else{
            index = indexList[currIndex];
        }
        for (PrizeDarwItemBean bean : dataList) {
            if(dataList.indexOf(bean) == index){
                bean.isCheck = true;
            }else{
                bean.isCheck = false;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 描述：
     * 确定停止的位置
     */
    private int endTimes[] = {8, 9, 10, 11, 12, 13, 14, 15};
    private int endIndex = -1;
    /**
     * If the first pass is still running, the loop picks up endIndex on its own. Otherwise pending
     * ticks are removed so only one chain continues into stopTime.
     */
    private void isStopTime(int plevel) {
        endIndex = initEndIndex(plevel);
        if(!isStart){
            handler.removeCallbacksAndMessages(null);
            stopTime();
        }
    }

    /**
     * The landing step is one less than the level: level 1 stops at step 0 and level 8 at step 7,
     * compared against the step counter.
     */
    private int initEndIndex(int plevel) {
        return plevel-1;
    }
    /**
     * 描述：
     * 停止指定位置
     */
    private void stopTime() {
        // endTimes gives 160 to 300 ms per step, slowing as the counter rises; the counter is
        // first wrapped into 0..7.
        int time;
        if (currIndex >= endTimes.length) {
            currIndex = currIndex % endTimes.length;
        }
        time = endTimes[currIndex] * this.time;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initCurrCheck(currIndex);
                // On a match the spin ends; otherwise the counter advances and startTime's next
                // tick hands back here, so each remaining step takes two delays.
                if (endIndex == currIndex) {

                    showSuccessDialog();
                } else {
                    currIndex++;
                    startTime();
                }
            }
        }, time);
    }

    //清除选择
    private void clearCheckState() {
        // Runs after the result so that no cell stays highlighted.
        List<PrizeDarwItemBean> dataList = getData();
        for (PrizeDarwItemBean bean : dataList) {
            bean.isCheck = false;
        }
        notifyDataSetChanged();
    }

    private boolean isEnd = true;
    /**
     * While a draw is in progress, isEnd is false and taps are ignored. The animation starts
     * before the request so the spin covers the network wait.
     */
    public void prizeNet(int type) {//抽奖type，0抽奖券，1看视频免费
        if(!isEnd) return;
        isStartTime();
        HashMap<String, String> map = new HashMap<>();
        map.put("drawType", type+"");
        EasyHttp.post("/gameDraw/draw").addInterceptor(GlobalData.getHeadParam(getContext(), map))
                .cacheKey(this.getContext().getClass().getSimpleName())
                .upJson(map)
                .execute(new SimpleCallBack<MinePrizeDrawBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failed request still ends the spin, on level 8's step, with the
                        // server's message instead of a prize.
                        rewardBean = null;
                        DToastX.showXex(getContext(), e);
                        isStopTime(8);
                    }
                    @Override
                    public void onSuccess(MinePrizeDrawBean bean) {
                        prizeSuccess(bean);
                    }
                });
    }

    MinePrizeDrawBean rewardBean;
    /**
     * Only the first prize entry decides the landing step; an empty prizeInfos list throws
     * IndexOutOfBoundsException.
     */
    void prizeSuccess(MinePrizeDrawBean bean) {
        rewardBean = bean;
        isStopTime(bean.prizeInfos.get(0).pLevel);
    }

    /**
     * 描述：
     * 显示抽奖获奖提示
     */
    void showSuccessDialog(){
        // isEnd is reset before the finishing check, so later draws stay possible even if no
        // dialog is shown.
        isEnd = true;
        if(!activity.isFinishing()){
            if (rewardBean != null)
                new DrawSuccessDialog(activity, rewardBean.prizeInfos.get(0), null);
            clearCheckState();//清除所有选中项

            // Listeners of "updateDrawView" can refresh the ticket and free-chance data, which
            // then come back through setDrawNewData.
            EventBus.getDefault().post(MessageValueEvenbus.getInstance("updateDrawView","updateDrawView"));
        }
    }

    /**
     * 描述：
     * 打开激励广告
     */
    void openRewardVideo() {
        showVideoAlertDialog();
        // The waiting dialog is dismissed when the video completes or rewards; only onReward
        // triggers the free draw.
        FishAdManager.getInstance().loadVideoAdNoClick((Activity) getContext(), 5, new FishAdManager.RewardListener() {
            @Override
            public void onVideoComplete() {
                dissVideoAlertDialog();
            }

            @Override
            public void onReward() {
                dissVideoAlertDialog();
                prizeNet(1);
            }

            @Override
            public void onAdClose() {

            }
        });
    }

    LookVideoAlertDialog videoAlertDialog;

    void showVideoAlertDialog() {
        if(videoAlertDialog==null){
            // Created once and reused on later calls.
            videoAlertDialog = new LookVideoAlertDialog(getContext(),"","",new OnDialogListener());
        }
        videoAlertDialog.show();
    }

    void dissVideoAlertDialog() {
        if(videoAlertDialog!=null){
            videoAlertDialog.dismiss();
        }
    }

    private CountDownTimer timer;
    private boolean isTimeStart;
    /**
     * advertTime is in seconds, so 90 starts a 90000 ms timer that ticks every second. Each tick
     * writes the remaining seconds back into the bean so that rebinds show the current value.
     * isTimeStart, set on the first tick, stops repeated binds from starting a second timer. When
     * the timer finishes, advertTime becomes 0 and the label switches to the free count.
     */
    private void startTime(TextView tvTime, MinePrizeDrawBean minePrizeDrawBean) {
        if(minePrizeDrawBean.advertTime<=0){
            initGoText(tvTime, minePrizeDrawBean, false);
            return;
        }
        if(isTimeStart)return;
        if(timer!=null){
            timer.cancel();
            timer = null;
        }
        timer = new CountDownTimer(minePrizeDrawBean.advertTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                isTimeStart = true;
                minePrizeDrawBean.advertTime = (int) (millisUntilFinished / 1000);
                initGoText(tvTime, minePrizeDrawBean, false);
            }

            @Override
            public void onFinish() {
                isTimeStart = false;
                minePrizeDrawBean.advertTime=0;
                initGoText(tvTime, minePrizeDrawBean, false);
            }
        };
        timer.start();
    }
}
