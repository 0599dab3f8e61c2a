/*
 * Builds the user's own tab: a profile header, a gold shop grid, a daily sign-in grid with
 * reward-video bonuses, and two task lists with a countdown. initView runs once, when the fragment
 * first becomes visible, and creates the adapters and click listeners; updateView runs on every
 * resume and asks the server again for the sign list, the task list and the user info. Each
 * network callback writes its result into an adapter or into views of the binding, and the fields
 * signBean and userDataInfo keep the latest responses for the click handlers. A sign-in goes from
 * an item click or the bottom button, through signOrAgainNet directly or through a reward video
 * first, to showSuccessDialog, which reloads all three data sets. Sticky EventBus string messages
 * start refreshes or scroll the page.
 */
package com.jaldavan.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.ScaleAnimation;

import androidx.core.widget.NestedScrollView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.azhon.appupdate.utils.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jaldavan.base.fragment.MvvmLazyFragment;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.base.storage.MmkvHelper;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.api.GlobalData;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.common.router.RouterFragmentPath;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.common.utils.DeviceIdUtil;
import com.jaldavan.common.utils.RecyclerUtil;
import com.jaldavan.main.bean.AgainItemBean;
import com.jaldavan.main.bean.DeviceResultBean;
import com.jaldavan.main.bean.SignBean;
import com.jaldavan.main.bean.SignItemBean;
import com.jaldavan.main.bean.SignOrAgainBean;
import com.jaldavan.main.bean.UserDataViewModel;
import com.jaldavan.main.bean.WorkCenterBean;
import com.jaldavan.main.dialog.LookVideoAlertDialog;
import com.jaldavan.main.dialog.PhotoWeDialog;
import com.jaldavan.main.dialog.SignSuccessDialog;
import com.jaldavan.main.dialog.UserCodeDialog;
import com.jaldavan.main.listener.OnDialogListener;
import com.jaldavan.main.manager.FishAdManager;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.main.utils.TalkingUtils;
import com.jaldavan.main.utils.UtilUI;
import com.jaldavan.user.adapter.SignItemAdapter;
import com.jaldavan.user.adapter.UserGoldItemAdapter;
import com.jaldavan.user.adapter.WorkBelowtemAdapter;
import com.jaldavan.user.bean.UserGoldBean;
import com.jaldavan.user.databinding.UserFragmentViewBinding;
import com.jaldavan.user.set.SettingActivity;
import com.jaldavan.user.ui.FeedBackActivity;
import com.jaldavan.user.ui.RedPacketActivity;
import com.jaldavan.user.views.FeedbackDialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.meiqia.core.MQManager;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = RouterFragmentPath.User.PAGER_MY)
public class MyFragment extends MvvmLazyFragment<UserFragmentViewBinding, IMvvmBaseViewModel> {

    /**
     * Copied from the stored device result in initView and stays 0 when no device result exists.
     */
    int appIsAudit = 0;
    /**
     * Holds only the subscription of the latest getUserData request, so onDestroy can cancel only
     * that one; the other requests are not kept.
     */
    private Disposable disposable;
    /*----------------------------------弹窗数据-----------------------------------------*/
    LookVideoAlertDialog videoAlertDialog;
    //---------------------------------- json数据----------------------------------------------------------
    UserDataViewModel userDataInfo;
    /**
     * Latest sign-list response. It stays null until the first signListNet success, and signToday
     * returns early while it is null.
     */
    SignBean signBean;

    /*-------------------view------------------------------------*/
    UserGoldItemAdapter goldItemAdapter;//金币
    /**
     * Seven-column sign grid; its rows are replaced on every signListNet success.
     */
    SignItemAdapter signItemAdapter;//签到
    /**
     * Two separate instances of the same adapter class back the top (new-user) and bottom task
     * lists, so each list keeps its own data.
     */
    WorkBelowtemAdapter topItemAdapter;//下载赚金币
    WorkBelowtemAdapter belowItemAdapter;//下载赚金币
    /**
     * Only cancelled in onDestroy when non-null; no code here assigns it.
     */
    ScaleAnimation animation_suofang;

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected void onFragmentFirstVisible() {
        // The isAdded guard keeps initView from touching the binding or the context after the
        // fragment has been detached.
        super.onFragmentFirstVisible();
        if (!isAdded()) {
            return;
        }
        // Runs once; the adapters it creates must exist before any signListNet, workListNet or
        // goldListNet callback calls setNewData on them.
        initView();//初始化
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_fragment_view;
    }

    @Override
    public void onResume() {
        // Each resume reloads everything through updateView, so data changed on another screen
        // shows up when the user returns.
        super.onResume();
        if (!isAdded()) {
            return;
        }
        //初始化本地数据
        updateView();
    }

    @Override
    public void updateView() {
        if (!isAdded()) {
            return;
        }
        // Styles the system bars on every call, because the host activity may have been restyled
        // by another tab; it relies on the activity's layout holding a view with id top_view.
        ImmersionBar.with(getActivity())
                .statusBarDarkFont(false)
                .autoDarkModeEnable(true)
                .titleBar(getActivity().findViewById(com.jaldavan.main.R.id.top_view))
                .navigationBarColor(com.jaldavan.main.R.color.main_base_bg_color2)
                .init();
        //获取用户签到信息
        signListNet();
        //获取用户下载赚钱列表等
        workListNet();
        //获取用户信息
        if (LoginUtils.isIfLogin(getContext(), false)) {
            // Passing false to isIfLogin only checks the state; the click handlers pass true,
            // which suggests that variant may prompt a login.
            getUserData();
        } else {
            // Logged-out users get the placeholder header (zero gold and money, default avatar)
            // instead of a request.
            initUserDataView(null);
        }
    }

    /**
     * Sticky delivery means the last posted MessageValueEvenbus reaches this method as soon as the
     * subscriber is registered, and MAIN keeps every branch on the UI thread where the binding may
     * be touched. Keys: my_data reloads the user when logged in; updateWorkList and updateGoldList
     * reload one list plus the user; goToSign scrolls to the top, where the sign grid sits; login
     * reloads the gold shop; dayWork scrolls to the bottom.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLoadMyUser(MessageValueEvenbus msg) {
        // Compares message first, so a message field of null would throw here.
        if (msg.message.equals("my_data")) {
            if (LoginUtils.isIfLogin(getContext(), false)) {
                getUserData();
            }
        } else if (msg.message.equals("updateWorkList")) {
            //刷新工作数据
            workListNet();
            //更新用户基础信息
            getUserData();
        } else if (msg.message.equals("updateGoldList")) {
            //更新金币商城数据
            goldListNet();
            //更新用户基础信息
            getUserData();
        } else if (msg.message.equals("goToSign")) {
            ((UserFragmentViewBinding) binding).userScroll.scrollTo(0, 0);
        } else if (msg.message.equals("login")) {
            // After a login event only the gold shop is reloaded; the user info is reloaded by the
            // next resume or by my_data.
            goldListNet();
        } else if (msg.message.equals("dayWork")) {
            ((UserFragmentViewBinding) binding).userScroll.fullScroll(View.FOCUS_DOWN);
        }
    }

    /**
     * 数据初始化
     */
    private void initView() {
        // The device result is read locally, so the audit flag is known before any request
        // finishes.
        DeviceResultBean deviceBen = LoginUtils.getDeviceResultData();
        if (deviceBen != null) {
            appIsAudit = deviceBen.appIsAudit;
        }
        //初始化伸缩布局
        initPanelLayout();
        //初始化金币商城
        initGoldList();
        //初始化签到功能
        initSignView();
        //初始化下载赚金币列表
        initTopList();
        // Order matters only in that every adapter is built before goldListNet, the one request
        // started here, can deliver data.
        initBelowList();
        //数据点击事件初始化
        initClick();
        //获取金币商城数据
        goldListNet();
    }

    /**
     * Every action that needs an account goes through isOneClickLogin(…, true) and stops when it
     * returns false; the two settings icons use a double-click guard instead, since settings need
     * no login.
     */
    private void initClick() {
        //用户基础信息
        ((UserFragmentViewBinding) binding).llAllUserInfo.setOnClickListener(v -> {
            if (!LoginUtils.isOneClickLogin(getContext(), true)) {
                return;
            }
            // The four profile views all open the same center route; before userDataInfo has
            // loaded, the userId extra is an empty string.
            ARouter.getInstance().build("/user/user_my_center").withString("userId", userDataInfo == null ? "" : userDataInfo.userId).navigation();
        });
        ((UserFragmentViewBinding) binding).ivHeadImg.setOnClickListener(v -> {
            if (!LoginUtils.isOneClickLogin(getContext(), true)) {
                return;
            }
            ARouter.getInstance().build("/user/user_my_center").withString("userId", userDataInfo == null ? "" : userDataInfo.userId).navigation();
        });
        ((UserFragmentViewBinding) binding).tvName.setOnClickListener(v -> {
            if (!LoginUtils.isOneClickLogin(getContext(), true)) {
                return;
            }
            ARouter.getInstance().build("/user/user_my_center").withString("userId", userDataInfo == null ? "" : userDataInfo.userId).navigation();
        });
        ((UserFragmentViewBinding) binding).llUserInfo.setOnClickListener(v -> {
            if (!LoginUtils.isOneClickLogin(getContext(), true)) {
                return;
            }
            ARouter.getInstance().build("/user/user_my_center").withString("userId", userDataInfo == null ? "" : userDataInfo.userId).navigation();
        });
        //金币商城
        ((UserFragmentViewBinding) binding).llGold.setOnClickListener(v -> {
            if (!LoginUtils.isOneClickLogin(getContext(), true)) {
                return;
            }
            // The analytics event is recorded only after the login check passes, so taps by
            // logged-out users are not counted.
            TalkingUtils.onEvent("tab_my_gold", "我的-金币商城");
            ARouter.getInstance().build("/user/shop_center").navigation();
        });
        //金钱提现
        ((UserFragmentViewBinding) binding).llMoney.setOnClickListener(v -> {
            if (!LoginUtils.isOneClickLogin(getContext(), true)) {
                return;
            }
            TalkingUtils.onEvent("tab_my_atm", "我的-红包提现");
            startActivity(new Intent(getContext(), RedPacketActivity.class));
        });
        //设置
        ((UserFragmentViewBinding) binding).ivShowTopSet.setOnClickListener(v -> {
            // isDoubleClick drops the second of two quick taps, so only one SettingActivity is
            // started.
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            startActivity(new Intent(getContext(), SettingActivity.class));
        });
        //消息
        ((UserFragmentViewBinding) binding).ivShowTopMsg.setOnClickListener(v -> {
            // Both message icons only run the login check, so a tap while logged out leads no
            // further than whatever the check does.
            if (!LoginUtils.isOneClickLogin(getContext(), true)) {
                return;
            }
        });
        //消息
        ((UserFragmentViewBinding) binding).ivTopMsg.setOnClickListener(v -> {
            if (!LoginUtils.isOneClickLogin(getContext(), true)) {
                return;
            }
        });
        //设置
        ((UserFragmentViewBinding) binding).ivTopSet.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            startActivity(new Intent(getContext(), SettingActivity.class));

        });
        //意见反馈
        ((UserFragmentViewBinding) binding).userIvKefu.setOnClickListener(v -> {
            if (!LoginUtils.isOneClickLogin(getContext(), true)) {
                return;
            }
            // Feedback opens its own activity; submitFeedbackNet here is a separate path driven by
            // FeedbackDialog.
            startActivity(new Intent(getActivity(), FeedBackActivity.class));
        });
    }

    private void showCodeDialog() {
        new UserCodeDialog(getContext());
    }

    /**
     * 图片秀我
     */
    private void showPhotoWeDialog() {
        new PhotoWeDialog(getContextActivity(), new OnDialogListener() {

        });
    }

    /**
     * Periodic hook from the base fragment: it reloads the header info for logged-in users only.
     */
    @Override
    public void timeReceiver() {
        //获取用户信息
        if (LoginUtils.isIfLogin(getContext(), false)) {
            getUserData();
        }
    }

    /**
     * Sends the text as remark in both the JSON body and the header interceptor; the dialog closes
     * only on success, so on an error it stays open with the text and a toast shows the server
     * message.
     */
    void submitFeedbackNet(String message, FeedbackDialog feedbackDialog) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("remark", message);

        EasyHttp.post("/userQuestion/save").cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(getContext(), params))
                .upJson(params)
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onError(ApiException e) {
                        DToastX.showX(getContextActivity(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(String apiResult) {
                        ApiResult result = new Gson().fromJson(apiResult, ApiResult.class);
                        feedbackDialog.dissmissDialog();
                        DToastX.showX(getContextActivity(), "提交成功！");
                    }

                });
    }

    /**
     * 获取用户信息
     */
    void getUserData() {
        // showLoading is matched by showContent in both callbacks, so the loading state ends
        // whether the request succeeds or fails.
        showLoading();
        HashMap<String, String> getbody = new HashMap<>();
        // The body always carries an empty id; the user is taken from the header parameters added
        // by GlobalData.getHeadParam.
        getbody.put("id", "");
        // Keeping the disposable lets onDestroy cancel this request if the fragment dies before
        // the reply.
        disposable = EasyHttp.post("/user/api/userInfo").cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(getContext(), null))
                .upJson(getbody)
                .execute(new SimpleCallBack<UserDataViewModel>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showXex(getContextActivity(), e);
                        showContent();
                    }

                    @Override
                    public void onSuccess(UserDataViewModel userDataBean) {
                        // A null bean only clears the loading state; the header keeps whatever it
                        // showed before.
                        showContent();
                        if (userDataBean != null) {
                            userDataInfo = userDataBean;
                            initChatRoom(userDataInfo.chatRoomCode);
                            //存储用户信息
                            MmkvHelper.getInstance().putObject("userInfo", userDataInfo);
                            EventBus.getDefault().post(MessageValueEvenbus.getInstance("updateUserInfo", "updateUserInfo"));
                            initUserDataView(userDataBean);
                        }
                    }

                });
    }

    void initChatRoom(String chatRoomCode) {
        // Empty codes are tested, but neither branch does anything yet, so the code has no effect
        // on the screen.
        if (TextUtils.isEmpty(chatRoomCode)) {

        }
    }

    /**
     * 初始化用户资料
     */
    void initUserDataView(UserDataViewModel userDataBean) {
        // Null selects the logged-out look: zeros, a login prompt as the name and the default
        // notify_type_bisai avatar in both avatar views.
        if (userDataBean == null) {
            ((UserFragmentViewBinding) binding).tvGold.setText("0");
            ((UserFragmentViewBinding) binding).tvMoney.setText("0");
            ((UserFragmentViewBinding) binding).tvUserInfo.setText("欢迎来到丑鱼小视频 >");
            ((UserFragmentViewBinding) binding).tvUserTopName.setText("立即登录");
            ((UserFragmentViewBinding) binding).tvName.setUserData("立即登录");
            ((UserFragmentViewBinding) binding).ivHeadImg.setHeaderDefault(R.mipmap.notify_type_bisai);
            ((UserFragmentViewBinding) binding).ivUserTopPhoto.setImageResource(R.mipmap.notify_type_bisai);
        } else {
            ((UserFragmentViewBinding) binding).tvUserTopName.setText(userDataBean.nikeName);
            // Membership changes both the name decoration and the avatar background, so both views
            // get isMember.
            CommonBindingAdapters.loadImage(((UserFragmentViewBinding) binding).ivUserTopPhoto, userDataBean.headPhoto);
            ((UserFragmentViewBinding) binding).tvName.setUserData(userDataBean.nikeName, userDataBean.sex, userDataBean.isMember);
            ((UserFragmentViewBinding) binding).ivHeadImg.setHeaderBg(userDataBean.isMember, userDataBean.headPhoto);
            //初始化头部金币
            ((UserFragmentViewBinding) binding).tvGold.setText(UtilUI.formatGold(userDataBean.goldNum + ""));
            //初始化头部用户号
            ((UserFragmentViewBinding) binding).tvUserInfo.setText("小鱼号：" + userDataBean.userId);
            //初始化头部金额
            if (userDataBean.amountNum == 0) {
                ((UserFragmentViewBinding) binding).tvMoney.setText("0");
            } else {
                ((UserFragmentViewBinding) binding).tvMoney.setText(UtilUI.numberFormatFloat(userDataBean.amountNum + ""));
            }
        }

    }


    /**
     * 美洽接入
     */
    private void toMeiQiaChat(Context context) {
        // Logged-in users are sent to chat with their userId as both customerId and customized id;
        // guests get a display name built from the guest prefix and the device id. The logged-in
        // branch needs userDataInfo to be loaded already.
        HashMap<String, String> clientInfo = new HashMap<>();
        Intent intent = null;
        if (LoginUtils.isIfLogin(context, false)) {
            clientInfo.put("customerId", userDataInfo.userId);
            // The client info is pushed to MQManager first, then the same map is put on the intent
            // that opens the chat screen.
            MQManager.getInstance(context).updateClientInfo(clientInfo, null);
            intent = new MQIntentBuilder(context)
                    .setClientInfo(clientInfo)
                    .setCustomizedId(userDataInfo.userId)
                    .build();
        } else {
            clientInfo.put("name", "游客" + DeviceIdUtil.getDeviceId(context));
            intent = new MQIntentBuilder(context)
                    .setClientInfo(clientInfo)
                    .build();
        }
        // Starts the chat on the given context rather than the fragment, so a caller can pass any
        // activity context.
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown stops the animation, the pending user-info request and the countdown, so none
        // of them calls back into a destroyed view.
        if (animation_suofang != null) {
            animation_suofang.cancel();
        }
        EasyHttp.cancelSubscription(disposable);
        if (timer != null) {
            timer.cancel();
            // Clearing the field also tells startTime that no timer is running.
            timer = null;
        }
    }

    //==========================================================金币===========================================================

    /**
     * 初始化金币商城
     */
    void initGoldList() {
        goldItemAdapter = new UserGoldItemAdapter();
        ((UserFragmentViewBinding) binding).recylerviewGold.setNestedScrollingEnabled(false);
        // Five-column grid; nested scrolling is switched off so that the outer NestedScrollView
        // does all scrolling and header fading.
        RecyclerUtil.bindGrid(((UserFragmentViewBinding) binding).recylerviewGold, 0, false, goldItemAdapter, 5);
    }

    /**
     * 获取金币商城数据
     */
    void goldListNet() {
        // No body is sent; only the header parameters identify the user.
        EasyHttp.post("/userTaskOpenPack/api/list").cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(getContextActivity(), null))
                .execute(new SimpleCallBack<List<UserGoldBean>>() {

                    @Override
                    public void onError(ApiException e) {
                        DToastX.showXex(getContextActivity(), e);
                    }

                    @Override
                    public void onSuccess(List<UserGoldBean> goldBeanList) {
                        // A null or empty list hides the whole gold section instead of showing an
                        // empty grid; otherwise the section is shown and the adapter rows are
                        // replaced.
                        if (goldBeanList != null && goldBeanList.size() > 0) {
                            ((UserFragmentViewBinding) binding).llTopGold.setVisibility(View.VISIBLE);
                            goldItemAdapter.setNewData(goldBeanList);
                        } else {
                            ((UserFragmentViewBinding) binding).llTopGold.setVisibility(View.GONE);
                        }
                    }

                });
    }

    //========================================================签到功能===========================================================
    void initSignView() {
        DeviceResultBean deviceBen = LoginUtils.getDeviceResultData();
        // The server's sign hint replaces the layout's default text only when it is non-empty.
        if (deviceBen != null && !TextUtils.isEmpty(deviceBen.userSignMsg)) {
            ((UserFragmentViewBinding) binding).tvSignAlert.setText(deviceBen.userSignMsg);
        }

        ((UserFragmentViewBinding) binding).tvBottomSign.setOnClickListener(v -> {
            signToday();
        });
        initListSign();
    }

    /**
     * Signs the first day whose isSign is 0. Example: states [1,1,0,0,…] give the third item's
     * taskId; when no item is 0 the taskId stays at the sentinel -1 and a toast says today is
     * already signed.
     */
    void signToday() {
        if (!LoginUtils.isOneClickLogin(getContextActivity(), true)) {
            return;
        }
        if (signBean == null) {
            return;
        }
        int taskId = -1;
        // Iterates signBean.qiandao, so a response with a null list would throw here.
        for (SignItemBean item : signBean.qiandao) {
            if (item.isSign == 0) {
                taskId = item.taskId;
                break;
            }
        }
        if (taskId != -1) {
            TalkingUtils.onEvent("tab_my_sign", "我的-今日签到");
            // Passes 0 as isSign, so signOrAgainNet sends signType "0", a normal sign and not a
            // make-up.
            signOrAgainNet(taskId, 0);
        } else {
            DToastX.showX(getContextActivity(), "今天已经签到");
        }
    }

    void initListSign() {
        signItemAdapter = new SignItemAdapter(false);
        ((UserFragmentViewBinding) binding).recylerviewSign.setNestedScrollingEnabled(false);
        initItemAdapter(signItemAdapter);
        // Seven columns, one per sign day.
        RecyclerUtil.bindGrid(((UserFragmentViewBinding) binding).recylerviewSign, 0, false, signItemAdapter, 7);
    }

    void initItemAdapter(SignItemAdapter itemAdapter) {
        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The item is read before the login check; isIfLogin with true gates all four
                // states.
                SignItemBean signItemBean = itemAdapter.getItem(i);
                if (!LoginUtils.isIfLogin(getContext(), true)) {
                    return;
                }
                // State 2 (make-up) first plays a reward video and signs only on reward; state 0
                // signs at once after a double-click guard; state 3 shows a come-back-tomorrow
                // toast; state 1 and any other value do nothing.
                if (signItemBean.isSign == 2) {
                    //补签
                    showAgainDialog(signItemBean.taskId, signItemBean.isSign);
                } else if (signItemBean.isSign == 0) {
                    //签到
                    if (DoubleClickUtils.isDoubleClick()) {
                        return;
                    }
                    signOrAgainNet(signItemBean.taskId, signItemBean.isSign);
                } else if (signItemBean.isSign == 3) {
                    DToastX.showX(getActivity(), "明天再来领取");
                }
            }
        });
    }

    /**
     * Copies the response-level isSignUrl onto every item, so the adapter can read the image
     * source from each row alone; it must run before setNewData.
     */
    void initSignList(SignBean signBean) {
        for (SignItemBean item : signBean.qiandao) {
            item.isSignUrl = signBean.isSignUrl;
        }
    }

    /**
     * Example: isSign 2 gives signType "1" (make-up); 0 or any other value gives "0". The same
     * params map goes into the JSON body and into the header interceptor.
     */
    void signOrAgainNet(int taskId, int isSign) {
        final HashMap<String, Object> params = new HashMap<>();
        params.put("taskPackId", taskId + "");
        params.put("signType", isSign == 2 ? "1" : "0");

        EasyHttp.post("/userTask/sign").cacheKey(this.getClass().getSimpleName())
                .upJson(params)
                .addInterceptor(GlobalData.getHeadParam(getContextActivity(), params))
                .execute(new SimpleCallBack<SignOrAgainBean>() {

                    @Override
                    public void onError(ApiException e) {
                        DToastX.showXex(getContextActivity(), e);
                    }

                    @Override
                    public void onSuccess(SignOrAgainBean bean) {
                        // flag false is a server-side refusal shown as a retry toast; only flag
                        // true opens the success dialog, which also reloads the data.
                        if (bean.flag) {
                            showSuccessDialog(taskId, isSign, bean.prizeInfo);
                        } else {
                            DToastX.showX(getContextActivity(), "签到失败，请重试！");
                        }
                    }

                });
    }

    /**
     * On success the list is stored in signBean, enriched by initSignList, handed to the grid, and
     * then read again by initSignButton, which depends on signBean having been set first.
     */
    void signListNet() {
        EasyHttp.post("/userTask/signList").cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(getContextActivity(), null))
                .execute(new SimpleCallBack<SignBean>() {

                    @Override
                    public void onError(ApiException e) {
                        DToastX.showXex(getContextActivity(), e);
                    }

                    @Override
                    public void onSuccess(SignBean signBean1) {
                        //设置数据
                        signBean = signBean1;
                        //图片处理
                        initSignList(signBean1);
                        // Needs signItemAdapter from initView; a reply that arrived before
                        // initView had run would have no adapter to fill.
                        signItemAdapter.setNewData(signBean1.qiandao);
                        //查看按钮状态
                        initSignButton();
                    }

                });
    }

    /**
     * Reward for watching a video on a signed day: sends the taskId with lookVideoType always "0".
     * isSign is not sent; it is only passed on to showSuccessDialog.
     */
    void lookVideoNet(int taskId, int isSign) {

        final HashMap<String, Object> params = new HashMap<>();
        params.put("taskPackId", taskId + "");
        params.put("lookVideoType", "0");

        EasyHttp.post("/userTask/lookVideo").cacheKey(this.getClass().getSimpleName())
                .upJson(params)
                .addInterceptor(GlobalData.getHeadParam(getContextActivity(), params))
                .execute(new SimpleCallBack<SignOrAgainBean>() {

                    @Override
                    public void onError(ApiException e) {
                        DToastX.showXex(getContextActivity(), e);
                    }

                    @Override
                    public void onSuccess(SignOrAgainBean bean) {
                        if (bean.flag) {
                            showSuccessDialog(taskId, isSign, bean.prizeInfo);
                        } else {
                            DToastX.showX(getContextActivity(), "签到失败，请重试！");
                        }
                    }

                });
    }

    /**
     * 签到信息设置
     */
    void initSignButton() {
        // One pass finds the first unsigned taskId (to choose the button image) and counts every
        // item with isSign 1 (for the title).
        int count = 0;
        int taskId = -1;
        for (SignItemBean item : signBean.qiandao) {
            if (item.isSign == 0 && taskId == -1) {
                taskId = item.taskId;
            }
            if (item.isSign == 1) {
                count++;
            }
        }
        // The active sign icon is shown while any day is still unsigned; otherwise the
        // already-signed icon.
        if (taskId != -1) {
            ((UserFragmentViewBinding) binding).tvBottomSign.setBackgroundResource(R.mipmap.mine_sign_icon);
        } else {
            ((UserFragmentViewBinding) binding).tvBottomSign.setBackgroundResource(R.mipmap.mine_haved_sign_icon);
        }
        SpannableStringBuilder style = new SpannableStringBuilder();
        String countSign = "已连续签到" + count + "天";
        style.append(countSign);
        // The coloured span starts after the five-character prefix and ends before the last
        // character. Example: count 3 gives a text of length 7, and the span [5,6) colours just
        // the digit 3; count 12 gives [5,7), both digits.
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8125")), 5, countSign.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((UserFragmentViewBinding) binding).tvSignTitle.setText(style);
    }

    /**
     * The three reloads are sent before the dialog appears, so the grid, tasks and header update
     * behind it.
     */
    void showSuccessDialog(int taskId, int isSign, List<AgainItemBean> list) {
        //更新签到
        signListNet();
        //刷新工作数据
        workListNet();
        //更新用户基础信息
        getUserData();

        new SignSuccessDialog(getContextActivity(), isSign, list, new OnDialogListener() {

            @Override
            public void onRightButton() {
                // The right button always passes 1, so openRewardVideo's reward path goes to
                // lookVideoNet and not to a make-up sign.
                openRewardVideo(taskId, 1);
            }

        });
    }

    void showAgainDialog(int taskId, int isSign) {
        // A make-up day passes isSign 2, so after the reward openRewardVideo calls signOrAgainNet
        // with signType "1".
        openRewardVideo(taskId, isSign);
    }

    /*-------------------------------------打开sdk视频-------------------------------------*/
    void openRewardVideo(int taskId, int isSign) {
        // The alert is shown before the ad loads and is closed on completion or on reward,
        // whichever comes first; closing it twice is harmless because dissVideoAlertDialog only
        // dismisses.
        showVideoAlertDialog();
        FishAdManager.getInstance().loadVideoAd(getContextActivity(), 1, new FishAdManager.RewardListener() {
            @Override
            public void onVideoComplete() {
                //视频播放完成
                dissVideoAlertDialog();
            }

            @Override
            public void onAdClose() {

            }

            @Override
            public void onReward() {
                //视频奖励
                dissVideoAlertDialog();
                // isSign 2 means a make-up sign is being unlocked; any other value claims the
                // video bonus through lookVideoNet.
                if (isSign == 2) {
                    signOrAgainNet(taskId, isSign);
                } else {
                    lookVideoNet(taskId, isSign);
                }
            }
        });
    }

    void showVideoAlertDialog() {
        // Created once and reused, so repeated video requests do not pile up dialog instances.
        if (videoAlertDialog == null) {
            videoAlertDialog = new LookVideoAlertDialog(getContext(), "", "", new OnDialogListener() {

            });
        }
        videoAlertDialog.show();
    }

    void dissVideoAlertDialog() {
        if (videoAlertDialog != null) {
            videoAlertDialog.dismiss();
        }
    }

    //============================================下载赚金币================================================

    void initTopList() {
        ((UserFragmentViewBinding) binding).recylerTopWork.setNestedScrollingEnabled(false);
        topItemAdapter = new WorkBelowtemAdapter(getActivity());
        // Plain list binding; nested scrolling is switched off as for the grids, so the outer
        // scroll view handles the gestures.
        RecyclerUtil.bind(((UserFragmentViewBinding) binding).recylerTopWork, 0, false, false, topItemAdapter);
    }

    //============================================下载赚金币================================================

    void initBelowList() {
        ((UserFragmentViewBinding) binding).recylerBottomWork.setNestedScrollingEnabled(false);
        belowItemAdapter = new WorkBelowtemAdapter(getActivity());
        RecyclerUtil.bind(((UserFragmentViewBinding) binding).recylerBottomWork, 0, false, false, belowItemAdapter);
    }

    /**
     * The reply drives both task sections and the countdown through workSuccess.
     */
    void workListNet() {
        EasyHttp.post("/userTask/api/taskList").cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(getContextActivity(), null))
                .execute(new SimpleCallBack<WorkCenterBean>() {

                    @Override
                    public void onError(ApiException e) {
                        DToastX.showXex(getContextActivity(), e);
                    }

                    @Override
                    public void onSuccess(WorkCenterBean bean) {
                        workSuccess(bean);
                    }

                });
    }

    private void workSuccess(final WorkCenterBean bean) {
        // Each section is hidden when its list is null or empty; only a non-empty new-user list
        // starts the countdown.
        if (bean.newUserTask == null || bean.newUserTask.size() == 0) {
            ((UserFragmentViewBinding) binding).llTopWork.setVisibility(View.GONE);
        } else {
            topItemAdapter.setNewData(bean.newUserTask);
            ((UserFragmentViewBinding) binding).llTopWork.setVisibility(View.VISIBLE);

            //开启倒计时
            startTime(bean);
        }

        //其它任务赋值
        if (bean.belowTask == null || bean.belowTask.size() == 0) {
            ((UserFragmentViewBinding) binding).llBottomWork.setVisibility(View.GONE);
        } else {
            // The bottom list is handled independently, so one section can show while the other is
            // hidden.
            belowItemAdapter.setNewData(bean.belowTask);
            ((UserFragmentViewBinding) binding).llBottomWork.setVisibility(View.VISIBLE);
        }
    }

    /**
     * At most one countdown exists at a time; startTime and onDestroy clear it.
     */
    private CountDownTimer timer;

    private void startTime(final WorkCenterBean workBean) {
        // Cancelling first stops an older timer from ticking after a reload has started a new one.
        if (timer != null) {//同时只有一个
            timer.cancel();
            timer = null;
        }
        // A time of zero or less leaves no timer and keeps whatever countdown text is already on
        // screen.
        if (workBean.newUserTaskTime <= 0) {
            return;
        }

        // Seconds are turned into milliseconds with a one-second tick. Example: 90 gives a 90000
        // ms timer showing 90, 89, … in turn.
        timer = new CountDownTimer(workBean.newUserTaskTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Writes the remaining seconds back into the bean, so the value stays current if
                // the same bean is used again.
                workBean.newUserTaskTime = (int) (millisUntilFinished / 1000);
                initBottomTime(workBean.newUserTaskTime);
            }

            @Override
            public void onFinish() {
                // Ends with 0 so initBottomTime shows 00:00 and asks for the task list again,
                // which may start a new countdown.
                initBottomTime(0);
            }
        }.start();
    }

    /**
     * 初始化底部时间设置
     */
    void initBottomTime(int time) {
        // Any non-positive time shows zero and reloads the tasks; positive values are formatted by
        // DateTimeUtils.countdownTime.
        if (time <= 0) {
            ((UserFragmentViewBinding) binding).tvTopWorkAlert.setText("剩余时间：00:00");
            //更新数据
            workListNet();
        } else {
            ((UserFragmentViewBinding) binding).tvTopWorkAlert.setText("剩余时间：" + DateTimeUtils.countdownTime(time));
        }
    }

    //===================================================伸缩动画======================================================
    int headHeight;

    private void initPanelLayout() {
        // The fade distance is 80 dp in pixels for this screen's density.
        headHeight = DensityUtil.dip2px(getContextActivity(), 80);
        ((UserFragmentViewBinding) binding).userScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Header opacity grows in step with the scroll offset and is capped at 1. Example:
                // if headHeight is 240 px, scrollY 120 gives 0.5 and scrollY 300 gives 1.25,
                // clamped to 1, so the top bar is fully shown.
                float alpha = (float) scrollY / headHeight;
                if (alpha > 1.0f) {
                    alpha = 1.0f;
                }
                ((UserFragmentViewBinding) binding).rlUserTop.setAlpha(alpha);
            }
        });
    }

}
