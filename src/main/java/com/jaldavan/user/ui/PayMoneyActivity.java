/*
 * Shows a purchase screen for one item and lets the user pay for it with WeChat or Alipay.
 * onCreate scales the screen, injects route extras, styles the system bars and creates the WeChat
 * API handle. It then fills the labels and asks the system dictionary which payment rows to show.
 * The pay button passes a double-click guard and a real-name check, then posts the item code to a
 * server endpoint chosen by payType and the selected method. The reply is either sent to the
 * WeChat app as a PayReq or handed to Alipay's PayTask on a worker thread, whose result comes back
 * to the main thread through mHandler; WeChat results arrive later as a sticky EventBus message.
 */
package com.jaldavan.user.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.base.storage.MmkvHelper;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.adapter.ScreenAutoAdapter;
import com.jaldavan.common.api.GlobalData;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.common.router.RouterActivityPath;
import com.jaldavan.main.bean.PayResult;
import com.jaldavan.main.bean.SystemDictBean;
import com.jaldavan.main.bean.TypeBean;
import com.jaldavan.main.bean.UserDataViewModel;
import com.jaldavan.main.bean.WxChatPayData;
import com.jaldavan.main.dialog.BetterDialog;
import com.jaldavan.main.listener.WorkListener;
import com.jaldavan.main.manager.SystemDictManager;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.utils.UtilUI;
import com.jaldavan.user.R;
import com.jaldavan.user.databinding.UserActivityPayMoneyBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.request.PostRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = RouterActivityPath.User.PAGER_PLAY_SHOP)
public class PayMoneyActivity extends MvvmBaseActivity<UserActivityPayMoneyBinding, IMvvmBaseViewModel> {
    /**
     * Item code sent to the server as memberCode or prizeCode; when it is null or empty, initData
     * leaves the title and amount labels as the layout has them.
     */
    String shopCode;
    String shopTitle;
    /**
     * Price text, shown through UtilUI.formtAtm with a ￥ prefix.
     */
    String shopPrize;
    /**
     * Equal to 1, it selects the _vip endpoints and the memberCode key; any other value, including
     * the default 0, selects the _cz endpoints and the prizeCode key.
     */
    int payType;
    /**
     * True sends the pay button down the WeChat path, false down the Alipay path; only changeImgBg
     * assigns it, and initView sets it to true first.
     */
    boolean isWxPay;
    /**
     * what tag that links the Message built on the Alipay thread to the matching case in mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created in onCreate before initView attaches the pay button, so wxchatPay always finds it
     * set.
     */
    private IWXAPI api;
    /**
     * Created lazily by showLoadingDialog and reused; both network callbacks dismiss it, which
     * works because each request calls showLoadingDialog before executing.
     */
    private BetterDialog betterDialog;
    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_pay_money;
    }
    /**
     * No view model is used: binding variable 0 and a null getViewModel, so the screen talks to
     * binding directly.
     */
    @Override
    protected int getBindingVariable() {
        return 0;
    }
    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the 375-wide scaling is in place before the base class
        // builds anything.
        ScreenAutoAdapter.match(PayMoneyActivity.this, 375);
        super.onCreate(savedInstanceState);
        // Fills this activity's route-injected fields from the launching Intent.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this).statusBarColor(R.color.white)
                .fitsSystemWindows(true).navigationBarColor(com.jaldavan.main.R.color.main_base_bg_color2).autoDarkModeEnable(true).init();
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // initView selects WeChat by default before isPayView can hide either row from the
        // server's switches.
        initView();
        initData();
        isPayView();
    }
    void isPayView() {
        // Fetches the system dictionary asynchronously and applies the Alipay and WeChat switch
        // lists to their rows when it arrives.
        SystemDictManager.newInstance(getContextActivity().getApplicationContext()).getSystemDictBean(new WorkListener() {
            @Override
            public void workSuccess(SystemDictBean dictBean) {
                // code为1，说明是可以的，
                zfbPayVisable(dictBean.aliPay_state);
                wxPayVisable(dictBean.wxPay_state);
            }
        });
    }
    //支付宝支付开关
    void zfbPayVisable(List<TypeBean> aliPay_state) {
        // A null or empty list leaves the row's visibility unchanged.
        if (aliPay_state == null || aliPay_state.size() == 0){
            return;
        }
        TypeBean typeBean = aliPay_state.get(0);
        if (typeBean.code.equals("1")){
            binding.rlZfbPay.setVisibility(View.VISIBLE);
        }else{
            binding.rlZfbPay.setVisibility(View.GONE);
        }
    }
    //微信支付开关
    void wxPayVisable(List<TypeBean> wxPay_state) {
        if (wxPay_state == null || wxPay_state.size() == 0){
            return;
        }
        TypeBean typeBean = wxPay_state.get(0);
        if (typeBean.code.equals("1")){
            binding.rlWxPay.setVisibility(View.VISIBLE);
        }else{
            binding.rlWxPay.setVisibility(View.GONE);
        }
    }
    /**
     * Shows the payment-method title only when both the WeChat and Alipay rows are visible.
     */
    void payTitleVisable(){
        if (binding.rlWxPay.getVisibility() == View.VISIBLE && binding.rlZfbPay.getVisibility() == View.VISIBLE){
            binding.tvZfTitle.setVisibility(View.VISIBLE);
        }else{
            binding.tvZfTitle.setVisibility(View.GONE);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded from MMKV on every resume, so coming back from KycActivity picks up a new
        // verification state before the next pay press.
        userDataInfo = MmkvHelper.getInstance().getObject("userInfo", UserDataViewModel.class);
    }
    UserDataViewModel userDataInfo;
    /**
     * False when no user is cached; true only when isKyc equals 1.
     */
    boolean isKyc(){
        if (userDataInfo == null) return false;
        return userDataInfo.isKyc == 1;
    }
    void initView() {
        changeImgBg(true);
        binding.lyHeadView.initHeadData(this, "充值");
        binding.lyHeadView.showLine(false);
        binding.rlWxPay.setOnClickListener(v -> {
            changeImgBg(true);
        });
        binding.rlZfbPay.setOnClickListener(v -> {
            changeImgBg(false);
        });
        binding.btnPay.setOnClickListener(v -> {
            // A second tap within the guard's window is dropped, so one press does not create two
            // orders.
            if (DoubleClickUtils.isDoubleClick()) {
                //防止多次点击
                return;
            }
            // Unverified users are sent to KycActivity and must press pay again after returning.
            if (!isKyc()){
                //实名认证
                trunKycActivity();
                return;
            }
            if (isWxPay){
               wxchatPay(shopCode);
            }else{
                getAliPayInfo(shopCode);
            }
        });
    }
    void trunKycActivity(){
        startActivity(new Intent(this,KycActivity.class));
    }
    void initData() {
        if (TextUtils.isEmpty(shopCode)) return;
        binding.tvPayTitle.setText("购买：" + shopTitle);
        binding.tvPayAtm.setText("￥" + UtilUI.formtAtm(shopPrize));
    }
    /**
     * Keeps isWxPay and the two check icons in step, so exactly one method shows as checked.
     */
    void changeImgBg(boolean isWxPay) {
        PayMoneyActivity.this.isWxPay = isWxPay;
        binding.ivWxPay.setImageResource(isWxPay ? R.mipmap.pay_checked_icon : R.mipmap.pay_check_icon);
        binding.ivZfbPay.setImageResource(isWxPay ? R.mipmap.pay_check_icon : R.mipmap.pay_checked_icon);
    }
    private void showLoadingDialog() {
        if (betterDialog == null) {
            betterDialog = new BetterDialog(PayMoneyActivity.this);
        }
        betterDialog.setTextTip("正在生成订单");
    }
    /**
     * Example: payType 1 and code "A" posts {"memberCode":"A"} to
     * /wxPay/weixin_pay_unifiedorder_vip; the same map is also given to GlobalData.getHeadParam to
     * build the header interceptor.
     */
    void wxchatPay(String payCode) {
        showLoadingDialog();
        HashMap<String, Object> map = new HashMap<>();
        if (payType == 1){
            map.put("memberCode",payCode);
        }else{
            map.put("prizeCode",payCode);
        }
        String url = payType == 1 ? "/wxPay/weixin_pay_unifiedorder_vip" : "/wxPay/weixin_pay_unifiedorder_cz";
        PostRequest postRequest = EasyHttp.post(url).cacheKey(this.getClass().getSimpleName());
        postRequest.addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext(), map)).upJson(map);
        postRequest.execute(new SimpleCallBack<WxChatPayData>() {
            @Override
            public void onError(ApiException e) {
                betterDialog.dismiss();
                DToastX.showXex(getContextActivity(), e);
                // After an error the dialog is closed, the exception is toasted and the content
                // view is shown again.
                showContent();
            }
            @Override
            public void onSuccess(WxChatPayData wxChatPayData) {
                betterDialog.dismiss();
                PayReq request = new PayReq();
                request.appId = wxChatPayData.appid;
                request.partnerId = wxChatPayData.partnerid;
                request.prepayId = wxChatPayData.prepayid;
                // The WeChat app-pay request uses the fixed package value "Sign=WXPay"; every
                // other field is copied from the server reply.
                request.packageValue = "Sign=WXPay";
                request.nonceStr = wxChatPayData.noncestr;
                request.timeStamp = wxChatPayData.timestamp;
                request.sign = wxChatPayData.sign;
                // Hands the order to the WeChat app; the outcome comes back later through
                // onWxPayMessageValue.
                api.sendReq(request);
            }
        });
    }
    /**
     * Same key and endpoint choice as wxchatPay, but on the /alipay endpoints, with the reply read
     * as a raw string.
     */
    void getAliPayInfo(String payCode) {
        showLoadingDialog();
        HashMap<String, Object> map = new HashMap<>();
        if (payType == 1){
            map.put("memberCode",payCode);
        }else{
            map.put("prizeCode",payCode);
        }
        String url = payType == 1 ? "/alipay/ali_pay_unifiedorder_vip" : "/alipay/ali_pay_unifiedorder_cz";
        PostRequest postRequest = EasyHttp.post(url).cacheKey(this.getClass().getSimpleName());
        postRequest.addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext(), map)).upJson(map);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                betterDialog.dismiss();
                DToastX.showXex(getContextActivity(), e);
                showContent();
            }
            @Override
            public void onSuccess(String response) {
                betterDialog.dismiss();
                // The raw reply is parsed again as ApiResult, and its data is cast to String and
                // used as the Alipay order info.
                ApiResult aliPayData = getGson().fromJson(response, ApiResult.class);
                payV2((String) aliPayData.getData());
            }
        });
    }
    /**
     * 发起支付宝支付
     */
    public void payV2(String orderInfo) {
        // PayTask.payV2 blocks until the user leaves Alipay, so it runs on a new thread; the
        // result map is posted to mHandler for the main thread.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(PayMoneyActivity.this);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Only resultStatus "9000" counts as success; any other status, including a
                    // user cancel, shows the cancel toast.
                    if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                        paySuccess(false);
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        DToastX.showX(getApplicationContext(), "取消支付");
                    }
                    break;
                }
            }
        }
    };
    /**
     * Sticky delivery means a "wx_pay" event posted before this subscriber registers is still
     * received; only the value "0" is handled, as success, and other values are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onWxPayMessageValue(MessageValueEvenbus evenbus) {
        if (evenbus.message.equals("wx_pay")) {
            if (evenbus.value.equals("0")) {
                //微信支付成功
                paySuccess(true);
            }
        }
    }
    /**
     * Shows the same success toast for both payment routes.
     */
    void paySuccess(boolean isWxPay) {
        DToastX.showX(getApplicationContext(), "支付成功！");
    }
    @Override
    public void timeReceiver() {
    }
    @Override
    protected void onRetryBtnClick() {
    }
}
