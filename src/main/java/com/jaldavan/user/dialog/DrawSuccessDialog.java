/*
 * Shows the result of a prize draw from a MinePrizeItemBean in a full-screen dialog. An amountNum
 * of 0 selects the no-win layout, with the amount, level text and animation hidden. Otherwise the
 * amount in yuan, the level name and the animation are shown. It also loads the prize image and a
 * banner ad, and shows a pool-share percentage for pType 1. A four-second countdown turns the
 * close label into a clickable ×. Every dismissal cancels the timer and, if a listener was given,
 * calls onOutCancel.
 */
package com.jaldavan.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.main.listener.OnDialogListener;
import com.jaldavan.main.manager.CSJAdManager;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.utils.UtilUI;
import com.jaldavan.user.R;
import com.jaldavan.user.bean.MinePrizeItemBean;
import com.jaldavan.user.ui.PrizeDetailListActivity;

public class DrawSuccessDialog extends Dialog {

    TextView tvClose;
    //金额
    TextView tvAmt;
    TextView tvTitle;
    //记录
    TextView tvAmtRecord;
    //内容
    TextView tvContent;
    //奖池占比
    TextView tvPercent;
    //图片
    ImageView ivTopIcon;

    LinearLayout llBanner;

    LottieAnimationView lotteBg;
    OnDialogListener listener;

    MinePrizeItemBean itemBean;
    private CountDownTimer timer;
    /**
     * itemBean must be non-null, since initView reads its fields without a check.
     */
    public DrawSuccessDialog(Context context, MinePrizeItemBean itemBean, OnDialogListener listener) {
        super(context, R.style.upgrade_dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.setContentView(R.layout.dialog_draw_success);
        this.setCanceledOnTouchOutside(true);
        this.listener = listener;
        this.itemBean = itemBean;
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                if (listener != null) {
                    listener.onOutCancel();
                }
            }
        });
        initView();
        this.show();
    }

    private void initView() {
        tvClose = findViewById(R.id.iv_close);
        ivTopIcon = findViewById(R.id.iv_alert_icon);
        lotteBg = findViewById(R.id.lotte_bg);
        tvTitle = findViewById(R.id.tv_title);
        tvAmt = findViewById(R.id.tv_amt);
        tvAmtRecord = findViewById(R.id.tv_amt_record);
        tvContent = findViewById(R.id.tv_content);
        tvPercent = findViewById(R.id.tv_percent);
        llBanner = findViewById(R.id.ll_banner_content);
        CSJAdManager.getInstance().loadCSJBanner(getContext(), "YOUR_CSJ_BANNER_CODE_ID", llBanner);
        CommonBindingAdapters.loadImages(ivTopIcon,itemBean.wPic);
        // An amountNum of 0 means no prize: the title shows a no-win message instead of
        // congratulations.
        tvTitle.setText(itemBean.amountNum == 0 ? "很遗憾未中奖" : "恭喜您抽中");
        // The pool-share line is shown only for pType 1. INVISIBLE keeps its space in the layout
        // either way.
        tvPercent.setVisibility(itemBean.pType == 1 ? View.VISIBLE : View.INVISIBLE );
        // pNum is multiplied by 100 as a float and turned into a string, numberFormatFloat formats
        // it, and a % sign is appended.
        tvPercent.setText("奖池的"+ UtilUI.numberFormatFloat(1f*itemBean.pNum*100+"")+"%");
        if(itemBean.amountNum == 0){
            tvContent.setVisibility(View.INVISIBLE);
            tvAmt.setVisibility(View.INVISIBLE);
            lotteBg.setVisibility(View.INVISIBLE);
        }else{
            lotteBg.setVisibility(View.VISIBLE);
            tvAmt.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.VISIBLE);
            // pLevel 1 to 8 become first to eighth prize. Any other level leaves the content text
            // empty.
            tvContent.setText(initContent(itemBean.pLevel));
            // The formatted amount is shown with a 元 (yuan) suffix.
            tvAmt.setText(UtilUI.numberFormatFloat(itemBean.amountNum+"")+"元");
        }
        // Opens the prize detail list without closing this dialog; double taps are dropped.
        tvAmtRecord.setOnClickListener(v -> {
            if(DoubleClickUtils.isDoubleClick()){
                return;
            }
            getContext().startActivity(new Intent(getContext(), PrizeDetailListActivity.class));
        });
        initTime();
    }

    /**
     * Same countdown as in the draw alert: cancel any old timer, show 4, show the remaining whole
     * seconds rounded down, then turn the label into the close mark.
     */
    private void initTime(){
        if(timer != null){
            timer.cancel();
            timer = null;
        }
        tvClose.setText("" + 4);
        timer = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int s = (int) (millisUntilFinished / 1000);
                tvClose.setText("" + s);
                if (s == 0) {
                    initClose();
                }
            }

            @Override
            public void onFinish() {
                initClose();
            }
        };
        timer.start();
    }

    private void initClose(){
        tvClose.setText("×");
        tvClose.setOnClickListener(v -> {
            this.dismiss();
        });
    }


    /**
     * Maps a prize level to its Chinese ordinal prize name, so 3 gives 三等奖. Values outside 1 to 8
     * fall through the switch and return an empty string.
     */
    private String initContent(int type){
        String result = "";
        switch (type){
            case 1:
                result = "一等奖";
                break;
            case 2:
                result = "二等奖";
                break;
            case 3:
                result = "三等奖";
                break;
            case 4:
                result = "四等奖";
                break;
            case 5:
                result = "五等奖";
                break;
            case 6:
                result = "六等奖";
                break;
            case 7:
                result = "七等奖";
                break;
            case 8:
                result = "八等奖";
                break;
        }
        return result;
    }

}
