/*
 * Shows a full-screen prize dialog that can double a reward by watching a video ad. The dialog
 * shows itself as soon as it is built. In video mode, the video button debounces taps, shows a
 * wait dialog and loads a reward ad. When the ad grants the reward, the dialog posts to
 * /userTask/lookVideo with prizeId. It then swaps the button for a label showing the multiple and
 * posts an EventBus message so other screens reload "my_data".
 */
package com.jaldavan.main.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.common.api.GlobalData;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.main.R;
import com.jaldavan.main.adapter.WorkPrizeItemAdapter;
import com.jaldavan.main.bean.AgainItemBean;
import com.jaldavan.main.bean.OpenGoldBean;
import com.jaldavan.main.listener.OnDialogListener;
import com.jaldavan.main.manager.FishAdManager;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WorkPrizeDialog extends Dialog {
    LinearLayout llButton;
    LinearLayout llVideoButton;
    TextView tvCancel;
    RelativeLayout rlContent;
    WorkPrizeItemAdapter itemAdapter;
    LookVideoAlertDialog videoAlertDialog;
    Activity activity;
    String prizeId;
    TextView tvLookedVideo;
    TextView tvCouponNum;
    boolean isVideo;
    /**
     * isVideo picks which button row is shown. Only list's first item is displayed, and prizeId is
     * sent with the reward request. The constructor ends by calling show(), so callers must not
     * call show() again.
     */
    public WorkPrizeDialog(Activity activity,boolean isVideo, List<AgainItemBean> list,String prizeId) {
        super(activity, R.style.upgrade_dialog);
        this.activity = activity;
        this.prizeId = prizeId;
        this.isVideo = isVideo;
        // Android requires window features to be requested before setContentView, or it throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setContentView(R.layout.dialog_work_prize_view);
        setCanceledOnTouchOutside(true);
        // initView must run first because initPrizeList writes to tvCouponNum, which initView
        // looks up.
        initView();
        initPrizeList(list);
        show();
    }

    private void initView() {
        llButton = findViewById(R.id.ll_success_btn);
        llVideoButton = findViewById(R.id.ll_video_btn);
        tvCancel = findViewById(R.id.tv_cancel);
        rlContent = findViewById(R.id.rl_content);
        tvLookedVideo = findViewById(R.id.tv_looked_video);
        tvCouponNum = findViewById(R.id.tv_coupon_num);
        // The cancel text, the backdrop, the looked-video label and the plain button all just
        // close the dialog.
        tvCancel.setOnClickListener(view -> {
            dismiss();
        });
        rlContent.setOnClickListener(view -> {
            dismiss();
        });
        tvLookedVideo.setOnClickListener(view -> {
            dismiss();
        });
        // Exactly one of the two button rows is visible, chosen once here, so isVideo must be set
        // before initView runs.
        if(isVideo){
            llButton.setVisibility(View.GONE);
            llVideoButton.setVisibility(View.VISIBLE);
        }else{
            llButton.setVisibility(View.VISIBLE);
            llVideoButton.setVisibility(View.GONE);
        }
        llButton.setOnClickListener(view -> {
                dismiss();
        });
        llVideoButton.setOnClickListener(view -> {
            // Rapid repeat taps are dropped so that only one ad load and wait dialog start at a
            // time.
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            openRewardVideo();
        });
    }
    /**
     * A null or empty list leaves the count text as the layout set it. Otherwise only the first
     * item's num is shown, followed by a unit suffix.
     */
    void initPrizeList(List<AgainItemBean> list){
        if(list==null||list.size()==0){
            return;
        }else{
            tvCouponNum.setText(list.get(0).num+"张");
        }
    }

    void openRewardVideo(){
        showVideoAlertDialog();
        // The wait dialog is shown before the ad loads. It is closed when the video completes or
        // when the reward fires, and only onReward triggers the server request.
        FishAdManager.getInstance().loadVideoAdNoClick(activity, 6, new FishAdManager.RewardListener() {
            @Override
            public void onAdClose() {

            }

            @Override
            public void onVideoComplete() {
                dissVideoAlertDialog();
            }

            @Override
            public void onReward() {
                dissVideoAlertDialog();
                lookVideoNet();
            }
        });
    }
    void showVideoAlertDialog() {
        // The wait dialog is created lazily once and reused on later taps.
        if (videoAlertDialog == null) {
            videoAlertDialog = new LookVideoAlertDialog(getContext(), "", "", new OnDialogListener());
        }
        videoAlertDialog.show();
    }

    void dissVideoAlertDialog() {
        if (videoAlertDialog != null) {
            videoAlertDialog.dismiss();
        }
    }

    void lookVideoNet(){
        // The same map is both the JSON body and the input to the header interceptor, so any new
        // key must be put before the request is built.
        HashMap<String, String> map = new HashMap<>();
        map.put("openPackId", prizeId);
        map.put("lookVideoType", "12");
        EasyHttp.post("/userTask/lookVideo")
                .cacheKey(this.getClass().getSimpleName())
                .upJson(map)
                .addInterceptor(GlobalData.getHeadParam(getContext(), map))
                .execute(new SimpleCallBack<OpenGoldBean>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showXex(getContext(), e);
                    }
                    @Override
                    public void onSuccess(OpenGoldBean openGoldBean) {
                        lookVideoSuccess(openGoldBean);
                    }
                });
    }

    void lookVideoSuccess(OpenGoldBean bean){
        List<AgainItemBean> list = new ArrayList<>();
        AgainItemBean itemBean = new AgainItemBean();
        itemBean.num = bean.goldNum;
        itemBean.name = "金币";
        itemBean.logo = bean.goldLogo;
        itemBean.prizeType = 1;
        list.add(itemBean);
        // the adapter is never attached in this dialog
        if (itemAdapter != null) {
            itemAdapter.setNewData(list);
        }
        // INVISIBLE rather than GONE keeps the button's space, so the label shown in its place
        // does not shift the layout.
        llVideoButton.setVisibility(View.INVISIBLE);
        tvLookedVideo.setVisibility(View.VISIBLE);
        tvCancel.setVisibility(View.GONE);
        // With multiple = 3 the label ends in "x3" followed by the unit.
        tvLookedVideo.setText("已翻x"+bean.multiple+"倍");
        // Other screens listening for "my_data" can refresh once the doubled reward is granted.
        EventBus.getDefault().post(MessageValueEvenbus.getInstance("my_data","my_data"));
    }
}
