/*
 * Renders the gold red-packet rows and lets the user claim a packet when its countdown has ended
 * and claims remain. Each row's countdown lives on its `UserGoldBean` as the remaining `time` and
 * a `CountDownTimer`, so binding a row again first cancels that row's old timer and restarts from
 * the remaining seconds. A tap on a row runs the login check and the guard checks, then posts the
 * claim. The server reply is copied into the bean, the prize dialog opens, the list is rebound to
 * restart the countdown, and a "my_data" event is posted so other screens reload.
 */
package com.jaldavan.user.adapter;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.common.api.GlobalData;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.main.bean.AgainItemBean;
import com.jaldavan.main.bean.OpenGoldBean;
import com.jaldavan.main.dialog.WorkPrizeDialog;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.user.R;
import com.jaldavan.user.bean.UserGoldBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe .金币红包列表适配器
 */
public class UserGoldItemAdapter extends BaseQuickAdapter<UserGoldBean, BaseViewHolder> {

    public UserGoldItemAdapter() {
        super(R.layout.user_item_gold_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserGoldBean itemBean) {
        TextView tvRedTime = helper.findView(R.id.tv_red_time);
        TextView tvRedBtn = helper.findView(R.id.tv_red_btn);
        LinearLayout llContent = helper.findView(R.id.ll_red_content);
        // A row with no claims left shows the spent background and "明日再来", whatever its countdown
        // says; only rows with claims go through initTime.
        if (itemBean.syNum <= 0) {
            llContent.setBackgroundResource(R.mipmap.uesr_top_gold_over);
            tvRedBtn.setText("明日再来");
            tvRedBtn.setBackgroundResource(R.drawable.user_shape_ffdad8_6dp);
            tvRedTime.setVisibility(View.GONE);
            tvRedBtn.setVisibility(View.VISIBLE);
        } else {
            tvRedBtn.setBackgroundResource(R.drawable.user_shape_fef0c3_6dp);
            initTime(llContent, tvRedTime, tvRedBtn, itemBean);
        }
        // The click handler reads `syNum` and `time` from the bean at click time, so a countdown
        // that has ticked to zero unlocks the claim without a rebind.
        llContent.setOnClickListener(view -> {
            if (!LoginUtils.isOneClickLogin(getContext(), true)) {
                return;
            }

            if (itemBean.syNum <= 0) {
                DToastX.showX(getContext(), "今日已领完，明日再来!");
                return;
            }
            if (itemBean.time > 0) {
                DToastX.showX(getContext(), "红包倒计时中，请稍后再来!");
                return;
            }
            completeGoldNet(itemBean);
        });
    }

    private void initTime(LinearLayout llContent, TextView tvRedTime, TextView tvRedBtn, UserGoldBean itemBean) {
        // The timer is stored on the bean, not on the view, so a rebind of the same bean cancels
        // the earlier timer instead of stacking a second one that keeps writing to the views.
        if (itemBean.timer != null){
            itemBean.timer.cancel();
            itemBean.timer = null;
        }
        int time = itemBean.time;
        // A countdown already at zero or below skips the timer and shows the claimable state
        // straight away.
        if (time <= 0) {
            llContent.setBackgroundResource(R.mipmap.uesr_top_gold_icon);
            tvRedBtn.setText(itemBean.goldNum + "金币");
            tvRedTime.setVisibility(View.GONE);
            tvRedBtn.setVisibility(View.VISIBLE);
            return;
        }

        llContent.setBackgroundResource(R.mipmap.uesr_top_gold_time);
        tvRedTime.setVisibility(View.VISIBLE);
        tvRedBtn.setVisibility(View.GONE);
        tvRedTime.setText(DateTimeUtils.countdownTime2(time));
        // For example, time 90 gives a 90000 ms timer ticking every second. Each tick writes the
        // remaining whole seconds (89, 88, …) back into the bean, so a later rebind resumes from
        // there.
        itemBean.timer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                itemBean.time = (int) (millisUntilFinished / 1000);
                tvRedTime.setText(DateTimeUtils.countdownTime2(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Setting time to 0 is what lets the click handler's `time > 0` check pass, and
                // the views switch to the claimable look.
                itemBean.time = 0;
                llContent.setBackgroundResource(R.mipmap.uesr_top_gold_icon);
                tvRedBtn.setText(itemBean.goldNum + "金币");
                tvRedTime.setVisibility(View.GONE);
                tvRedBtn.setVisibility(View.VISIBLE);
            }
        };
        itemBean.timer.start();
    }

    /**
     * 开启宝箱
     **/
    private void completeGoldNet(UserGoldBean itemBean) {
        Map<String, String> map = new HashMap<>();
        // The same map is sent as the JSON body and handed to the header interceptor.
        map.put("id", itemBean.id);
        EasyHttp.post("/userTaskOpenPack/open").cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(getContext(), map)).upJson(map)
                .execute(new SimpleCallBack<OpenGoldBean>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showXex(getContext(), e);
                    }

                    @Override
                    public void onSuccess(OpenGoldBean o) {
                        showSuccessDialog(itemBean, o);
                    }
                });
    }


    private void showSuccessDialog(UserGoldBean itemBean, OpenGoldBean openBean) {
        // The countdown and remaining claims come from the server reply, so the rebind below
        // starts the next countdown or shows the spent state.
        itemBean.time = openBean.time;
        itemBean.syNum = openBean.num;
        List<AgainItemBean> list = new ArrayList<>();
        // The prize is shown as a single-entry list with prizeType 1 and the gold amount and logo
        // from the reply.
        AgainItemBean prizeItem = new AgainItemBean();
        prizeItem.num = openBean.goldNum;
        prizeItem.name = "金币";
        prizeItem.logo = openBean.goldLogo;
        prizeItem.prizeType = 1;
        list.add(prizeItem);
        new WorkPrizeDialog(((Activity) getContext()), true, list, itemBean.id);
        // Rebinding every row runs convert again, which calls initTime with the new time and
        // cancels the bean's previous timer.
        notifyDataSetChanged();
        updateGoldList();
    }

    public void updateGoldList() {
        EventBus.getDefault().post(MessageValueEvenbus.getInstance("my_data", "my_data"));
    }
}
