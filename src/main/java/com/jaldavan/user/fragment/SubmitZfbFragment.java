/*
 * Shows an Alipay withdrawal form for an amount passed in the arguments. The user enters an Alipay
 * account and a real name. After both are checked to be non-empty, they are posted to
 * /userWithDrawLog/withdraw with accountType "1", the prize id and the picture URL. On success it
 * finishes the host activity and posts "submitSuccess" 500 ms later.
 */
package com.jaldavan.user.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.jaldavan.base.fragment.MvvmLazyFragment;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.api.GlobalData;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.common.utils.StringUtils;
import com.jaldavan.main.bean.UserDataViewModel;
import com.jaldavan.main.dialog.BetterDialog;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.user.R;
import com.jaldavan.user.databinding.UserFragmentSubmitZfbBinding;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.request.PostRequest;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class SubmitZfbFragment extends MvvmLazyFragment<UserFragmentSubmitZfbBinding, IMvvmBaseViewModel> {

    public int getLayoutId() {
        return R.layout.user_fragment_submit_zfb;
    }

    /**
     * These are read in onCreate from "source1" to "source3", the same keys SubmitWxFragment uses.
     */
    String redAmt, prizeId, picUrl;
    UserDataViewModel userData;

    public static SubmitZfbFragment newInstance(String redAmt, String prizeId, String picUrl) {
        SubmitZfbFragment fragment = new SubmitZfbFragment();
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
                // A tap that DoubleClickUtils counts as a repeat is dropped, so one tap sends at
                // most one withdrawal.
                if (DoubleClickUtils.isDoubleClick()) return;
                submitNet();

            }
        });
    }

    /**
     * Only the amount is shown; the loaded user record is not used elsewhere in this class.
     */
    private void initData() {
        userData = LoginUtils.getUserLocalData();
        binding.tvAmt.setText(redAmt);
    }


    private BetterDialog betterDialog;
    public Gson gson;

    public Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /**
     * The account is checked before the name, so if both are empty only the account message
     * appears; no request is sent until both pass.
     */
    public void submitNet() {
        String aliAccount = binding.etPhoneCode.getText().toString();
        String realName = binding.etPhoneName.getText().toString();
        if (StringUtils.isNull(aliAccount)) {
            DToastX.showX(getContext(), "支付宝账号不能为空！");
            return;
        }
        if (StringUtils.isNull(realName)) {
            DToastX.showX(getContext(), "用户名不能为空！");
            return;
        }
        if (betterDialog == null) {
            betterDialog = new BetterDialog(getContext());
        }
        betterDialog.setTextTip("正在提交申请");
        HashMap<String, String> params = new HashMap<>();
        // Account type "1" marks an Alipay payout, and the typed account and name travel with the
        // prize id and picture URL.
        params.put("accountType", "1");
        params.put("withDrawId", prizeId);
        params.put("aliAccount", aliAccount);
        params.put("realName", realName);
        params.put("picUrl", picUrl);
        PostRequest postRequest = EasyHttp.post("/userWithDrawLog/withdraw")
                .cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(getContext(), params))
                .upJson(params);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // The dialog is closed whether the request fails or succeeds.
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
     * The activity finish is requested first; the Handler then posts "submitSuccess" on this
     * thread's looper after 500 ms instead of right away.
     */
    void submitSuccess() {
        if (getActivity() != null) {
            getActivity().finish();
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(MessageValueEvenbus.getInstance("submitSuccess", "submitSuccess"));
            }
        }, 500);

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


    /**
     * This form needs no view model; all its state lives in the fields and the bound views.
     */
    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }


}
