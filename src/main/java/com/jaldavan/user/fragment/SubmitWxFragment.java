/*
 * Shows a withdrawal screen that pays an amount to the user's bound WeChat account. The amount,
 * prize id and picture URL are read from the arguments in onCreate. On first visibility initData
 * shows the amount and sets the button label by whether the stored user has a wxName. The click
 * handler then branches on that label: to bind, it sends a WeChat OAuth request whose result
 * arrives as a WxUserInfo event and is posted to /user/bindWxOpenId. To withdraw, it posts to
 * /userWithDrawLog/withdraw with accountType "0". A successful withdrawal finishes the host
 * activity and posts "submitSuccess".
 */
package com.jaldavan.user.fragment;

import android.os.Bundle;
import android.view.View;

import com.jaldavan.base.fragment.MvvmLazyFragment;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.api.GlobalData;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.common.utils.StringUtils;
import com.jaldavan.main.bean.UserDataViewModel;
import com.jaldavan.main.bean.WxUserInfo;
import com.jaldavan.main.dialog.BetterDialog;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.user.R;
import com.jaldavan.user.databinding.UserFragmentSubmitWxBinding;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.request.PostRequest;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubmitWxFragment extends MvvmLazyFragment<UserFragmentSubmitWxBinding, IMvvmBaseViewModel> {

    public int getLayoutId() {
        return R.layout.user_fragment_submit_wx;
    }

    /**
     * These are filled in onCreate from the argument keys "source1", "source2" and "source3";
     * prizeId is sent as withDrawId and picUrl as picUrl.
     */
    String redAmt, prizeId, picUrl;
    UserDataViewModel userData;

    /**
     * The argument keys here must match the ones read back in onCreate.
     */
    public static SubmitWxFragment newInstance(String redAmt, String prizeId, String picUrl) {
        SubmitWxFragment fragment = new SubmitWxFragment();
        Bundle args = new Bundle();
        args.putString("source1", redAmt);
        args.putString("source2", prizeId);
        args.putString("source3", picUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the three fields stay null and are sent that way.
        if (getArguments() != null) {
            redAmt = getArguments().getString("source1");
            prizeId = getArguments().getString("source2");
            picUrl = getArguments().getString("source3");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isAdded()) {
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        initView();
    }


    void initView() {
        initData();
        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores taps that DoubleClickUtils counts as a repeat, so a quick double tap
                // does not send two requests.
                if (DoubleClickUtils.isDoubleClick()) return;
                // The button label doubles as the mode flag, so the labels set in initData must
                // match this comparison exactly.
                String str = binding.tvSubmit.getText().toString();
                if (str.equals("去绑定")) {
                    wxLoginClick();
                } else  submitNet(prizeId);
            }
        });
    }

    private void initData() {
        userData = LoginUtils.getUserLocalData();
        binding.tvAmt.setText(redAmt);
        // With no WeChat name stored, the title is hidden and the button becomes the bind action;
        // otherwise the name is shown and the button submits.
        if (StringUtils.isNull(userData.wxName)) {
            binding.tvWxTitle.setVisibility(View.GONE);
            binding.tvSubmit.setText("去绑定");
            binding.tvWxName.setText("为了您的资金安全，请绑定微信");
        } else {
            binding.tvWxTitle.setVisibility(View.VISIBLE);
            binding.tvWxName.setText(userData.wxName);
            binding.tvSubmit.setText("立即提现");
        }
    }

    private IWXAPI api;
    /**
     * Creates the WeChat API handle once and reuses it on later taps.
     */
    private void wxLoginClick() {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WX_APP_ID", false);
        }
        if (!api.isWXAppInstalled()) {
            DToastX.showX(getContext(), "您还没有安装微信");
            return;
        }
        // send oauth request
        final SendAuth.Req req = new SendAuth.Req();
        // Asks for user-profile scope; the state string is sent with the request, and WeChat
        // returns it in the auth response.
        req.scope = "snsapi_userinfo";
        req.state = "match_cat";
        api.sendReq(req);
    }


    /**
     * Delivered on the main thread, so bindWx and the UI update after it can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WxUserInfo messageEvent) {
        bindWx(messageEvent.wxOpenId,messageEvent.nikeName);
    }

    public void bindWx(String wxOpenId, String nikeName) {
        HashMap<String, String> params = new HashMap<>();
        params.put("wxOpenId", wxOpenId);
        params.put("nikeName", nikeName);
        // The header interceptor is built from the same params as the body, and the cache key is
        // the class's simple name.
        PostRequest postRequest = EasyHttp.post("/user/bindWxOpenId")
                .cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(getContext(), params))
                .upJson(trunJson(params));

        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                DToastX.showX(getContextActivity(), e.getMessage());
            }

            @Override
            public void onSuccess(String t) {
                ApiResult apiResult = getGson().fromJson(t, ApiResult.class);
                // The name is saved locally only after the server accepts the binding;
                // bindWxSuccess then reruns initData, which switches the button to the withdraw
                // action.
                if (apiResult.isOk()) {
                    userData.wxName = nikeName;
                    LoginUtils.setUserDataViewModel(userData);
                    bindWxSuccess();
                }else{
                    DToastX.showX(getContextActivity(), apiResult.getMsg());
                }
            }
        });
    }


    void bindWxSuccess() {
        initData();
    }

    private BetterDialog betterDialog;
    public Gson gson;

    /**
     * Creates one Gson on first use and shares it between both response handlers.
     */
    public Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    public void submitNet(String withDrawId) {
        // Reuses one dialog across submissions and only replaces its tip text each time.
        if (betterDialog == null) {
            betterDialog = new BetterDialog(getContext());
        }
        betterDialog.setTextTip("正在提交申请");
        HashMap<String, String> params = new HashMap<>();
        // Account type "0" marks a WeChat payout; SubmitZfbFragment sends "1" to the same
        // endpoint.
        params.put("accountType", "0");
        params.put("withDrawId", withDrawId);
        params.put("picUrl", picUrl);
        PostRequest postRequest = EasyHttp.post("/userWithDrawLog/withdraw")
                .cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(getContext(), params))
                .upJson(trunJson(params));
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // The dialog is dismissed on both failure and success, before any message is
                // shown.
                betterDialog.dismiss();
                DToastX.showX(getContextActivity(), e.getMessage());
            }

            @Override
            public void onSuccess(String t) {
                betterDialog.dismiss();
                ApiResult apiResult = getGson().fromJson(t, ApiResult.class);
                if (apiResult.isOk()) {
                    submitSuccess();
                } else
                    DToastX.showX(getContextActivity(), apiResult.getMsg());
            }
        });
    }

    /**
     * Finishes the host activity first, then posts "submitSuccess" at once.
     */
    void submitSuccess() {
        if (getActivity() != null) {
            getActivity().finish();
        }
        EventBus.getDefault().post(MessageValueEvenbus.getInstance("submitSuccess", "submitSuccess"));
    }

    @Override
    public void timeReceiver() {

    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public int getBindingVariable() {
        return 0;
    }


    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }


}
