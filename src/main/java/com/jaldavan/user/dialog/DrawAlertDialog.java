/*
 * Shows a full-screen invite prompt. It fills the message with the reward count from the stored
 * device data, loads the user's stored head photo and a banner ad, and starts a four-second
 * countdown on the close label. The label becomes a clickable × only when the countdown ends. The
 * share button closes this dialog and opens a bitmap share dialog, which is created on first use.
 * Every dismissal cancels the timer and, if a listener was given, calls onOutCancel.
 */
package com.jaldavan.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.main.bean.DeviceResultBean;
import com.jaldavan.main.bean.UserDataViewModel;
import com.jaldavan.main.dialog.DialogBitmapShare;
import com.jaldavan.main.listener.OnDialogListener;
import com.jaldavan.main.manager.CSJAdManager;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.user.R;

public class DrawAlertDialog extends Dialog {

    TextView tvGoShare;
    TextView tvContent;
    TextView tvClose;
    ImageView ivHeader;
    LinearLayout llBanner;
    OnDialogListener listener;
    private CountDownTimer timer;
    DialogBitmapShare bitmapShare;
    public DrawAlertDialog(Context context, OnDialogListener listener) {
        super(context, R.style.upgrade_dialog);
        // The title feature must be requested before setContentView; the window is then stretched
        // to fill the screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.setContentView(R.layout.dialog_draw_alert);
        this.setCanceledOnTouchOutside(true);
        this.listener = listener;
        // Cancelling here stops onTick from writing to the label after the dialog is gone.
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
        // The dialog shows itself, so constructing it is enough to display it.
        this.show();
    }

    private void initView() {
        tvClose = findViewById(R.id.iv_close);
        ivHeader = findViewById(R.id.iv_mine_header);
        tvContent = findViewById(R.id.tv_mine_content);
        tvGoShare = findViewById(R.id.tv_go_share);
        llBanner = findViewById(R.id.ll_banner_content);
        // Double taps are dropped. Dismissing first means the dismiss listener's onOutCancel also
        // runs when the share dialog opens.
        tvGoShare.setOnClickListener(v -> {
            if(DoubleClickUtils.isDoubleClick()){
                return;
            }
            this.dismiss();
            showBitmpDialog();
        });
        CSJAdManager.getInstance().loadCSJBanner(getContext(), "YOUR_CSJ_BANNER_CODE_ID", llBanner);
        DeviceResultBean resultBean = LoginUtils.getDeviceResultData();
        // Without stored device data, the message keeps its layout default. For example,
        // rewardDrawNum 3 yields text saying that inviting 1 valid friend earns 3 draw tickets.
        if(resultBean != null){
            tvContent.setText("邀请1个有效好友获得"+resultBean.rewardDrawNum+"个抽奖券");
        }
        UserDataViewModel  viewModel = LoginUtils.getUserLocalData();
        if(viewModel != null){
            CommonBindingAdapters.loadImages(ivHeader,viewModel.headPhoto);
        }
        initTime();
    }


    /**
     * Any running timer is cancelled first so two countdowns never write to the label. The label
     * starts at 4. Each tick shows the remaining milliseconds divided by 1000 and rounded down
     * (2500 ms shows 2), and onFinish switches the label to the close mark.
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



    /**
     * Until this runs the close label has no click listener, so before then the dialog closes only
     * by an outside touch or a cancel.
     */
    private void initClose(){
        tvClose.setText("×");
        tvClose.setOnClickListener(v -> {
            this.dismiss();
        });
    }


    /**
     * Created on the first call and reused on later calls.
     */
    private void showBitmpDialog(){
        if(bitmapShare == null){
            bitmapShare = new DialogBitmapShare(getContext());
        }
        bitmapShare.showDialog(0);
    }

}
