/*
 * Shows a full-screen dialog that offers two ways to earn more plays: sharing a picture card or
 * watching a reward video. On construction it fetches the current share counts and fills the
 * title, reward text and share button label. The cancel button starts a reward video and the ok
 * button opens a DialogBitmapShare. When the video grants its reward or the share reports
 * completion, addNumNetWork tells the server which kind it was, saves the returned play count
 * locally, posts the result on the EventBus and shows a success popup.
 */
package com.jaldavan.main.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jaldavan.common.api.GlobalData;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.main.R;
import com.jaldavan.main.bean.GameNumBean;
import com.jaldavan.main.bean.PlayNumBean;
import com.jaldavan.main.bean.UserDataViewModel;
import com.jaldavan.main.listener.OnDialogListener;
import com.jaldavan.main.manager.FishAdManager;
import com.jaldavan.main.pop.AddNumSuccessPop;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.LoginUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class AddScoreDialog extends Dialog implements android.view.View.OnClickListener {
    TextView tvOk, tvCancel, tvTitle, tvShareNum;
    private OnDialogListener listener;
    Activity activity;

    /**
     * requestWindowFeature has to run before setContentView, or the platform throws. initView
     * already starts the share-count request, so it is in flight when the constructor returns. The
     * listener is stored after that, which works because it is only read from click handlers.
     */
    public AddScoreDialog(Activity context, int type, boolean cancel, OnDialogListener listener) {
        super(context, R.style.upgrade_dialog);
        activity = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setContentView(R.layout.dialog_add_score_view);
        isAddScore = type;
        initView();
        setCanceledOnTouchOutside(cancel);
        this.listener = listener;
    }

    private void initView() {
        tvOk = (TextView) findViewById(R.id.tv_ok);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvTitle = findViewById(R.id.tv_title);
        tvShareNum = findViewById(R.id.tv_play_num);

        tvOk.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        shareNumNetWork();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            listener.onLeftButton();
            dismiss();
            openRewardVideo();
        } else if (id == R.id.tv_ok) {
            listener.onRightButton();
            dismiss();
            showBitmpDialog();
        }
    }

    /**
     * The share dialog is built once and reused on later taps, so it keeps the type and listener
     * from its first creation. Only onComplete grants plays; an error or a cancel does nothing.
     */
    private void showBitmpDialog() {
        if (bitmapShare == null) {
            bitmapShare = new DialogBitmapShare(getContext(), isAddScore, new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    addNumNetWork(true);
                }

                @Override
                public void onError(UiError uiError) {

                }

                @Override
                public void onCancel() {

                }

            });
        }
        bitmapShare.show();
    }

    /**
     * Created lazily by showBitmpDialog.
     */
    DialogBitmapShare bitmapShare;
    /**
     * Holds the constructor's type. The share dialog copies it into GlobalData.isAddScore just
     * before it shares.
     */
    int isAddScore;

    /**
     * A failure is shown as a toast, and the labels keep their layout text. On success initData
     * fills the views.
     */
    public void shareNumNetWork() {
        EasyHttp.post("/gameToken/getShareNum")
                .cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(getContext(), null))
                .execute(new SimpleCallBack<PlayNumBean>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showXex(getContext(), e);
                    }

                    @Override
                    public void onSuccess(PlayNumBean itemBeans) {
                        initData(itemBeans);
                    }
                });
    }

    public void addNumNetWork(boolean isShare) {
        // Resets the global flag that the share dialog set, so that value is used for only one
        // report.
        GlobalData.isAddScore = 0;
        HashMap<String, Object> bizMap = new HashMap<>();
        // "1" marks a share and "0" marks a watched video. The same map goes to the header
        // interceptor and into the JSON body.
        bizMap.put("type", isShare ? "1" : "0");
        EasyHttp.post("/gameToken/updateAddFreePlayGameNum")
                .cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(getContext(), bizMap))
                .upJson(bizMap)
                .execute(new SimpleCallBack<GameNumBean>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showXex(getContext(), e);
                    }

                    @Override
                    public void onSuccess(GameNumBean itemBeans) {
                        // Reads the saved user data, replaces only playNum with the server value
                        // and saves it back, so the other fields keep their local values.
                        UserDataViewModel userDataViewModel = LoginUtils.getUserLocalData();
                        userDataViewModel.playNum = itemBeans.playNum;
                        LoginUtils.setUserDataViewModel(userDataViewModel);
                        EventBus.getDefault().post(itemBeans);
                        // The popup shows the addNum from the server, not a count made on the
                        // device.
                        successDialog(isShare, itemBeans.addNum);
                    }
                });
    }

    /**
     * For example, alreadyShareNum 1 and shareNum 3 give the button label "分享好友(1/3)".
     */
    void initData(PlayNumBean playNumBean) {
        tvTitle.setText("游戏次数" + playNumBean.playNum);
        tvShareNum.setText(playNumBean.rewardNum);
        tvOk.setText("分享好友(" + playNumBean.alreadyShareNum + "/" + playNumBean.shareNum + ")");
    }

    void openRewardVideo() {
        // Only onReward leads to a grant. Closing the ad or finishing the video without a reward
        // leaves the play count unchanged.
        FishAdManager.getInstance().loadVideoAd(activity, 2, new FishAdManager.RewardListener() {
            @Override
            public void onReward() {
                addNumNetWork(false);
            }

            @Override
            public void onAdClose() {

            }

            @Override
            public void onVideoComplete() {

            }
        });
    }

    /**
     * The message depends on isShare: the share text for true and the video text for false.
     */
    void successDialog(boolean isShare, int addNum) {
        String msg = isShare ? "分享成功" : "观看视频成功";
        AddNumSuccessPop.newInstance(getContext()).showDialog(activity, msg, addNum);
    }

}
