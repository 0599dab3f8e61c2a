/*
 * Shows the daily sign-in screen: a four-column grid and a three-column grid of sign days, a
 * bottom sign button with the streak count, and a list of further tasks. onCreate wires the views,
 * then requests the sign list and the task list; each response refills its adapter. A plain sign
 * posts to the sign endpoint; a make-up sign or a bonus first plays a reward video ad and posts
 * only after the reward callback. Each successful post shows a success dialog and reloads the sign
 * list, so the grids and button follow the server's state. signBean holds the last loaded list and
 * is null until the first response arrives.
 */
package com.jaldavan.user.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.adapter.ScreenAutoAdapter;
import com.jaldavan.common.api.GlobalData;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.common.router.RouterActivityPath;
import com.jaldavan.common.utils.RecyclerUtil;
import com.jaldavan.main.bean.AgainItemBean;
import com.jaldavan.main.bean.SignBean;
import com.jaldavan.main.bean.SignItemBean;
import com.jaldavan.main.bean.SignOrAgainBean;
import com.jaldavan.main.bean.WorkCenterBean;
import com.jaldavan.main.dialog.LookVideoAlertDialog;
import com.jaldavan.main.dialog.SignSuccessDialog;
import com.jaldavan.main.listener.OnDialogListener;
import com.jaldavan.main.manager.FishAdManager;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.main.utils.TalkingUtils;
import com.jaldavan.user.R;
import com.jaldavan.user.adapter.SignItemAdapter;
import com.jaldavan.user.adapter.WorkBelowtemAdapter;
import com.jaldavan.user.databinding.UserActivitySignViewBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = RouterActivityPath.User.PAGER_USER_SIGN)
public class SignActivity extends MvvmBaseActivity<UserActivitySignViewBinding, IMvvmBaseViewModel> {
    /**
     * Last sign list from the server; signToday and initSignButton read it, and signToday returns
     * early while it is still null.
     */
    SignBean signBean;
    String url;
    /**
     * When set, the next onResume reloads user data once and clears the flag.
     */
    boolean isUpdateUser;

    SignItemAdapter itemAdapterOne;
    SignItemAdapter itemAdapterTwo;
    
    WorkBelowtemAdapter belowItemAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_sign_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ScreenAutoAdapter.match(this, 375);
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        initBarView();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset before the reload so that later resumes do not repeat it.
        if(isUpdateUser){
            isUpdateUser = false;
            LoginUtils.getUserDataUpdata(this);
        }

    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void timeReceiver() {

    }

    private void initBarView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(findViewById(com.jaldavan.main.R.id.top_view))
                .navigationBarColor(com.jaldavan.main.R.color.main_transparent2)
                .init();
    }

    private void initView() {
        initSignView();
        initOneList();
        initTwoList();
        initBelowList();
        signListNet();
        workListNet();
    }

    void initOneList() {
        itemAdapterOne = new SignItemAdapter(false);
        binding.recylerviewOne.setNestedScrollingEnabled(false);
        initItemAdapter(itemAdapterOne);
        RecyclerUtil.bindGrid(binding.recylerviewOne, 0, false, itemAdapterOne, 4);
    }

    void initTwoList() {
        itemAdapterTwo = new SignItemAdapter(false);
        binding.recylerviewTwo.setNestedScrollingEnabled(false);
        initItemAdapter(itemAdapterTwo);
        RecyclerUtil.bindGrid(binding.recylerviewTwo, 0, false, itemAdapterTwo, 3);
    }

    void initSignView(){
        binding.rlSignContent.setOnClickListener((v)->{
            finish();
        });
        binding.tvBottomSign.setOnClickListener((v)->{
            signToday();
        });
    }

    void signToday(){
        // isSign codes used here: 0 means not yet signed, 1 signed, 2 open for a make-up sign, 3
        // claimable tomorrow. The button signs the first day with code 0; -1 marks that none was
        // found.
        if (!LoginUtils.isOneClickLogin(getContextActivity(), true)) return;
        if(signBean==null) return;
        int taskId = -1;
        // Stops at the first unsigned day, so with codes [1,1,0,0,...] the third day's taskId is
        // sent.
        for (SignItemBean bean : signBean.qiandao) {
            if(bean.isSign==0){
                taskId = bean.taskId;
                break;
            }
        }
        if(taskId !=-1){
            TalkingUtils.onEvent("tab_my_sign","我的-今日签到");
            signOrAgainNet(taskId, 0);
        }else {
            DToastX.showX(getContextActivity(), "今天已经签到");
        }
    }

    void initItemAdapter(SignItemAdapter itemAdapter) {
        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Code 1 (already signed) matches no branch, so tapping a signed day does nothing.
                SignItemBean item = itemAdapter.getItem(position);
                if (!LoginUtils.isIfLogin(SignActivity.this, true)) {
                    return;
                }
                // A make-up sign needs a finished reward video first; openRewardVideo posts with
                // isSign 2 only after the ad rewards.
                if (item.isSign == 2) {
                    //重签
                    showAgainDialog(item.taskId, item.isSign);
                } else if (item.isSign == 0) {
                    //还没签到
                    if (DoubleClickUtils.isDoubleClick()) {
                        return;
                    }
                    // The double-click guard above keeps quick repeated taps from posting the same
                    // sign twice.
                    signOrAgainNet(item.taskId, item.isSign);

                } else if (item.isSign == 3) {
                    //明天才能领取
                    DToastX.showX(SignActivity.this, "明天再来领取");
                }
            }
        });
    }


    void initSignList(SignBean signBean) {
        // Copies the list-level isSignUrl onto every item so each adapter row can read it from its
        // own bean.
        for (SignItemBean item : signBean.qiandao) {
            item.isSignUrl = signBean.isSignUrl;
        }
    }

    void signOrAgainNet(int taskId, final int isSign) {
        Map<String, String> params = new HashMap<>();
        params.put("taskPackId", taskId + "");
        // Only a make-up sign (isSign 2) sends signType "1"; a normal sign and every other code
        // send "0".
        params.put("signType", isSign == 2 ? "1" : "0");

        EasyHttp.post("/userTask/sign")
                .cacheKey(getClass().getSimpleName())
                .upJson(params)
                .addInterceptor(GlobalData.getHeadParam(getContextActivity(), params))
                .execute(new SimpleCallBack<SignOrAgainBean>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showXex(getContextActivity(), e);
                    }

                    @Override
                    public void onSuccess(SignOrAgainBean response) {
                        // A response can succeed over HTTP yet carry flag false; that case gets a
                        // retry toast and no dialog or reload.
                        if (response.flag) {
                            showSuccessDialog(taskId, isSign, response.prizeInfo);
                        } else {
                            DToastX.showX(getContextActivity(), "签到失败，请重试！");
                        }
                    }
                });
    }

    void signListNet() {
        EasyHttp.post("/userTask/signList")
                .cacheKey(getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(getContextActivity(), null))
                .execute(new SimpleCallBack<SignBean>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showXex(getContextActivity(), e);
                    }

                    @Override
                    public void onSuccess(SignBean signBean) {
                        SignActivity.this.signBean = signBean;
                        initSignList(signBean);
                        // The first four days fill the four-column grid and the rest the
                        // three-column one; subList(0,4) needs at least four entries, e.g. seven
                        // days split 4 + 3.
                        itemAdapterOne.setNewData(signBean.qiandao.subList(0,4));
                        itemAdapterTwo.setNewData(signBean.qiandao.subList(4,signBean.qiandao.size()));
                        // Runs after signBean is assigned, since initSignButton reads the field
                        // rather than taking a parameter.
                        initSignButton();
                    }
                });
    }

    /**
     * Claims the video bonus for a day; lookVideoType is always "0" and isSign is passed through
     * only to pick the success dialog's content.
     */
    void lookVideoNet(int taskId, final int isSign) {
        Map<String, String> params = new HashMap<>();
        params.put("taskPackId", taskId + "");
        params.put("lookVideoType", "0");
        EasyHttp.post("/userTask/lookVideo")
                .cacheKey(getClass().getSimpleName())
                .upJson(params)
                .addInterceptor(GlobalData.getHeadParam(getContextActivity(), params))
                .execute(new SimpleCallBack<SignOrAgainBean>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showXex(getContextActivity(), e);
                    }

                    @Override
                    public void onSuccess(SignOrAgainBean response) {
                        if (response.flag) {
                            showSuccessDialog(taskId, isSign, response.prizeInfo);
                        } else {
                            DToastX.showX(getContextActivity(), "签到失败，请重试！");
                        }
                    }
                });
    }

    void initSignButton(){
        int taskId = -1;
        int signDay = 0;
        // One pass finds the first unsigned day and counts signed days; days with code 2 or 3
        // count toward neither.
        for (SignItemBean bean : signBean.qiandao) {
            if(bean.isSign==0&&taskId==-1){ //没签到
                taskId = bean.taskId;
            }
            if(bean.isSign==1){
                signDay = signDay+1;
            }
        }

        binding.tvBottomSign.setVisibility(View.VISIBLE);
        if(taskId!=-1){
            binding.tvBottomSign.setBackgroundResource(R.drawable.main_default_gradient_orange);
        }else {
            binding.tvBottomSign.setBackgroundResource(R.drawable.user_shape_bebebe_20dp);
        }
        // White text on the orange background while a day is open to sign, grey text on the grey
        // shape once none is.
        binding.tvBottomSign.setTextColor(ContextCompat.getColor(this,taskId!=-1?R.color.white:R.color.main_999999));
        SpannableStringBuilder mSpannableBuilder = new SpannableStringBuilder();
        String title = "已连续签到" + signDay + "天";
        mSpannableBuilder.append(title);
        // The span starts after the five-character prefix and stops before the final 天, so only
        // the number is orange: with signDay 12 the title has length 8 and characters 5 to 7
        // ("12") are colored.
        mSpannableBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8125")), 5, title.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvSignTitle.setText(mSpannableBuilder);
    }

    void showSuccessDialog(final int taskId, final int isSign, final List<AgainItemBean> prizeInfo) {
        // The list reload goes out before the dialog, so the grids and button refresh behind it.
        signListNet();

        new SignSuccessDialog(getContextActivity(), isSign,prizeInfo, new OnDialogListener() {
            @Override
            public void onRightButton() {
                // The dialog's right button starts a bonus video with openTime 1, which routes the
                // reward to lookVideoNet rather than another sign.
                openRewardVideo(taskId, 1);
            }
        });
    }

    void showAgainDialog(final int taskId, final int isSign) {
        openRewardVideo(taskId, isSign);
    }

    /**
     * openTime 2 means a make-up sign and is sent on to signOrAgainNet; any other value claims the
     * video bonus. Chain for a make-up day: ad → sign with signType "1" → success dialog → right
     * button → ad with 1 → bonus post → success dialog.
     */
    void openRewardVideo(int taskId,int openTime) {
        showVideoAlertDialog();
        FishAdManager.getInstance().loadVideoAd(this, 1, new FishAdManager.RewardListener() {
            @Override
            public void onVideoComplete() {
                dissVideoAlertDialog();
            }

            @Override
            public void onReward() {
                dissVideoAlertDialog();
                if (openTime==2){
                    signOrAgainNet(taskId, openTime);
                }else {
                    lookVideoNet(taskId, openTime);
                }

            }

            @Override
            public void onAdClose() {

            }
        });
    }

    LookVideoAlertDialog videoAlertDialog;
    void showVideoAlertDialog(){
        // The waiting dialog is created once and reused for every later video.
        if(videoAlertDialog==null){
            videoAlertDialog = new LookVideoAlertDialog(this,"","",new OnDialogListener());
        }
        videoAlertDialog.show();
    }

    void dissVideoAlertDialog(){
        // Guards against dismissing before any video has been opened.
        if(videoAlertDialog!=null){
            videoAlertDialog.dismiss();
        }
    }

    // 更多福利-----------------------------------------------------------------------

    void initBelowList() {
        // Nested scrolling is off so this list and both grids scroll with the page instead of on
        // their own.
        binding.recylerBottomWork.setNestedScrollingEnabled(false);
        belowItemAdapter = new WorkBelowtemAdapter(this);
        RecyclerUtil.bind(binding.recylerBottomWork, 0, false, false, belowItemAdapter);
    }

    void workListNet() {
        EasyHttp.post("/userTask/api/taskList")
                .cacheKey(getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(getContextActivity(), null))
                .execute(new SimpleCallBack<WorkCenterBean>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showXex(getContextActivity(), e);
                    }

                    @Override
                    public void onSuccess(WorkCenterBean response) {
                        workSuccess(response);
                    }
                });
    }

    private void workSuccess(WorkCenterBean response) {
        // A null or empty task list leaves whatever rows the adapter already shows.
        if (response.belowTask != null && response.belowTask.size() > 0) {
            belowItemAdapter.setNewData(response.belowTask);
        }
    }

    /**
     * Sticky, so the latest "updateWorkList" event posted before subscribing is still delivered;
     * handling runs on the main thread because it starts a request.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLoadMyUser(MessageValueEvenbus evenbus) {
        if (evenbus.message.equals("updateWorkList")) {
            workListNet();
        }
    }

}
