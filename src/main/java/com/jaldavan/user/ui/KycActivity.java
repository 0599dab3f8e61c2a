/*
 * Runs the real-name verification screen: the user types a name and an ID number, and one tap
 * posts them to the server. initView wires the button to requestKycNetWork, which checks both
 * fields, shows the progress dialog, and sends the JSON request. When the server accepts,
 * successData sets the stored user's isKyc flag and closes the screen. When it refuses or the
 * request fails, the message is shown and the screen stays open. initContentView and content build
 * a notice text with a tappable link that opens a dialog about the anti-addiction rules.
 */
package com.jaldavan.user.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.storage.MmkvHelper;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.adapter.ScreenAutoAdapter;
import com.jaldavan.common.api.GlobalData;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.common.router.RouterActivityPath;
import com.jaldavan.main.bean.UserDataViewModel;
import com.jaldavan.main.dialog.BetterDialog;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.DialogUtils;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.user.R;
import com.jaldavan.user.databinding.UserActivityKycViewBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.request.PostRequest;

import java.util.HashMap;

/**
 * 类描述:实名认证
 */
@Route(path = RouterActivityPath.User.PAGER_USER_KYC)
public class KycActivity extends MvvmBaseActivity<UserActivityKycViewBinding, IMvvmBaseViewModel> {
    /**
     * Created on the first request and reused after that; both request callbacks dismiss it.
     */
    private BetterDialog betterDialog;

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_kyc_view;
    }


    @Override
    public void timeReceiver() {

    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so that the 375 design width is in effect when the layout is
        // inflated.
        ScreenAutoAdapter.match(this, 375);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();
        initView();

    }

    /**
     * Only sets the tip text on the shared dialog, creating the dialog if it is still null.
     */
    private void showLoadingDialog() {
        if (betterDialog == null) {
            betterDialog = new BetterDialog(this);
        }
        betterDialog.setTextTip("正在实名认证");
    }

    void initView() {
        ((UserActivityKycViewBinding) binding).lyHeadView.initHeadData(this, "实名认证");
        ((UserActivityKycViewBinding) binding).lyHeadView.showLine(false);
        ((UserActivityKycViewBinding) binding).btnPay.setOnClickListener(view -> {
            // Drops a repeated tap so that one press sends only one verification request.
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            requestKycNetWork();
        });
    }

    /**
     * Reads both fields with surrounding spaces trimmed. The name is checked first, so with both
     * fields blank only the name prompt appears and nothing is sent.
     */
    public void requestKycNetWork() {
        String name = ((UserActivityKycViewBinding) binding).etName.getText().toString().trim();
        String code = ((UserActivityKycViewBinding) binding).etCode.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            DToastX.showX(getContextActivity(), "请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            DToastX.showX(getContextActivity(), "请输身份证号");
            return;
        }
        // Must run before the request, because both callbacks call betterDialog.dismiss() without
        // a null check.
        showLoadingDialog();
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("realName", name);
        map.put("idCard", code);

        // The same map feeds both the header interceptor and the JSON body, and the cache key is
        // the class's simple name.
        PostRequest postRequest = EasyHttp.post("/user/userKyc")
                .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext(), map))
                .cacheKey(this.getClass().getSimpleName())
                .upJson(trunJson(map));

        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // Closes the dialog before the toast, so a failed request leaves the form editable
                // and ready to retry.
                betterDialog.dismiss();
                DToastX.showX(getContextActivity(), e.getMessage());
            }

            @Override
            public void onSuccess(String o) {
                betterDialog.dismiss();
                // A refusal still comes as a body: its message is shown, and the user stays on this screen.
                ApiResult apiResult = new Gson().fromJson(o, ApiResult.class);
                if (apiResult.isOk()) {
                    successData();
                } else {
                    DToastX.showX(getContextActivity(), apiResult.getMsg());
                }
            }
        });
    }

    /**
     * Reads the cached userInfo object, sets isKyc to 1 and writes it back under the same key.
     * Other screens that read that key then see the user as verified without a new fetch.
     */
    void successData() {
        DToastX.showX(getContextActivity(), "实名认证成功！");
        UserDataViewModel userDataViewModel = MmkvHelper.getInstance().getObject("userInfo", UserDataViewModel.class);
        userDataViewModel.isKyc = 1;
        MmkvHelper.getInstance().putObject("userInfo", userDataViewModel);
        // The activity closes only on this success path.
        finish();
    }


    /**
     * Builds one string from three parts and puts a click span and a colour span on exactly the
     * middle part. Its range runs from headStr.length() to that length plus 7, the character count
     * of 《防沉迷系统》.
     */
    private void initContentView() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String headStr = "根据国家文化部相关规定，所有的用户需要进行实名认 证。未实名认证的用户将会受到";
        String typeStr2 = "《防沉迷系统》";
        String contentStr = "的限制。 完成实名认证会提高你的账号安全等级，认证的相关信息 将会是你保护你的账号的重要手段。 你的认证信息在星河小游戏中享有最高优先级的隐私保护， 请放心进行认证。";

        String allStr = headStr + typeStr2 + contentStr;

        // A tap on the marked title opens a dialog that shows the content text below, with a
        // single confirm button that does nothing more.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

                DialogUtils.showDialog(KycActivity.this, binding.lyContent, "防沉迷系统介绍", content, "知道了", () -> {
                });
            }
        };
        spannableStringBuilder.append(allStr);
        // With SPAN_EXCLUSIVE_EXCLUSIVE, text added at either edge of the title stays outside the
        // clickable range.
        spannableStringBuilder.setSpan(clickableSpan, (headStr).length(), (headStr + typeStr2).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvWenxin.setText(spannableStringBuilder);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7545")), (headStr).length(), (headStr + typeStr2).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not send taps to the ClickableSpan, so the
        // link would not respond.
        binding.tvWenxin.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvWenxin.setText(spannableStringBuilder);
    }


    /**
     * The dialog body opened from the clickable title. It begins with a newline, so the text
     * starts one line below the dialog title.
     */
    private String content = "\n" +
            "为了让各位玩家能够更好的平衡游戏与生活时间，星河响应国家号召即日退出防沉迷系统，具体规则如下：\n" +
            "\n" +
            "一、18周岁以下未成年用户：\n" +
            "\n" +
            "游戏累计时间达2小时后，将在游戏结束后禁止游戏，15分钟后可再次游戏。\n" +
            "\n" +
            "游戏累计时间达4小时后，将在游戏结束后禁止游戏，30分钟后可再次游戏。随后游戏时间每增加1小时，将需要休息15分钟才可进行游戏\n" +
            "\n" +
            "二、18周岁以及以上成年用户\n" +
            "\n" +
            "游戏累计时间达到3小时后，将在游戏结束后禁止游戏，15分钟后可再次游戏。\n" +
            "\n" +
            "游戏累计时间达到6小时后，将在游戏结束后禁止游戏，15分钟后可再次游戏。随后游戏时间每增加1小时，将需要休息15分钟才可进行游戏\n" +
            "\n" +
            "三、其他说明\n" +
            "\n" +
            "每日累计游戏时长的刷新时间为每日00:00；\n" +
            "\n" +
            "如果在游戏中达到时间上限，将在游戏结束后，才会弹出提示并禁止游戏。";
}
