/*
 * Full-screen dialog for entering an invite code and binding it to the account over HTTP. On
 * creation it reads the locally stored user data, and if a code is already recorded there it locks
 * the form in its filled-in state. Pressing ok posts the code to /userInvite/bindWhoInviteCode. A
 * successful response dismisses the dialog, asks LoginUtils to refresh the user data, shows a
 * toast and locks the form. A rejected response or request error shows a toast and leaves the
 * dialog open. Cancel only dismisses.
 */
package com.jaldavan.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jaldavan.common.api.GlobalData;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.common.utils.StringUtils;
import com.jaldavan.main.R;
import com.jaldavan.main.bean.AgainItemBean;
import com.jaldavan.main.bean.UserDataViewModel;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.LoginUtils;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.request.PostRequest;

import java.util.HashMap;
import java.util.List;

/**
 * des：邀请码弹窗
 */
public class UserCodeDialog extends Dialog {
    EditText editCode;
    TextView tvCancel, tvOk;

    public UserCodeDialog(@NonNull Context context) {
        super(context, R.style.upgrade_dialog);
        //去掉标题
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setContentView(R.layout.dialog_user_code);
        //点击空白处，dialog消失
        setCanceledOnTouchOutside(true);

        initView();
        show();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        tvCancel = findViewById(R.id.bt_left_dialog);
        tvOk = findViewById(R.id.bt_right_dialog);
        editCode = findViewById(R.id.et_user_code);

        tvCancel.setOnClickListener((View v) -> {
            dismiss();
        });

        tvOk.setOnClickListener((View v) -> {
            // Reads the field at click time, so whatever text is in the box is what gets
            // submitted.
            bindCodeNet(editCode.getText().toString());
        });

        UserDataViewModel userDataViewModel = LoginUtils.getUserLocalData();
        // Null user data, or a code that StringUtils.isNull rejects, leaves the form editable.
        if (userDataViewModel != null) stateView(userDataViewModel.whoInviteCode);
    }

    private void stateView(String code) {
        // Puts the form in its read-only state: the code is shown, input and ok are disabled,
        // cancel is hidden, and ok gets the main_999999 background and the label 已填写. When
        // StringUtils.isNull rejects the code, this returns without changing anything.
        if (StringUtils.isNull(code)) return;
        editCode.setText(code);
        editCode.setEnabled(false);
        tvCancel.setVisibility(View.GONE);
        tvOk.setBackgroundColor(getContext().getResources().getColor(R.color.main_999999));
        tvOk.setText("已填写");
        tvOk.setEnabled(false);
    }

    /**
     * 提交邀请码
     */
    private void bindCodeNet(String code) {
        // Validation runs before any request, so a code rejected by StringUtils.isNull only shows
        // a toast and nothing is sent.
        if (StringUtils.isNull(code)) {
            DToastX.showX(getContext(), "邀请码不能为空！");
            return;
        }

        HashMap map = new HashMap<>();
        map.put("inviteCode", code);
        // The same map is sent as the JSON body and passed to GlobalData.getHeadParam to build the
        // header interceptor. The cache key is this class's simple name, UserCodeDialog.
        PostRequest postRequest = (PostRequest) EasyHttp.post("/userInvite/bindWhoInviteCode")
                .upJson(map)
                .cacheKey(getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(getContext(), map));

        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                DToastX.showXex(getContext(), e);
            }

            @Override
            public void onSuccess(String t) {
                // The callback receives the raw body as a string, which is parsed into ApiResult
                // here to read isOk and getMsg.
                ApiResult apiResult = new Gson().fromJson(t, ApiResult.class);
                if (apiResult.isOk()) {
                    dismiss();
                    //更新数据
                    LoginUtils.getUserDataUpdata(getContext());
                    DToastX.showX(getContext(), "填写邀请码成功");
                    // Runs after dismiss, so this instance's views still reflect the bound code
                    // even though the dialog is no longer shown.
                    stateView(code);
                } else {
                    DToastX.showX(getContext(), apiResult.getMsg());
                }
            }
        });
    }


    /**
     * Sets isRlogin to 1 on the locally stored user data, saves the record back through
     * LoginUtils, then shows a PrizeSuccessDialog for the given list, without the guide image.
     */
    private void showSuccessDialog(List<AgainItemBean> list) {
        UserDataViewModel userDataViewModel = LoginUtils.getUserLocalData();
        userDataViewModel.isRlogin = 1;

        LoginUtils.setUserDataViewModel(userDataViewModel);//存储
        //弹出弹窗
        new PrizeSuccessDialog(getContext(), list);
    }


}
