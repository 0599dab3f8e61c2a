/*
 * Fills the nickname and signature boxes from the user cached by LoginUtils. On save, it sends the
 * trimmed values as JSON to /user/updateUserInfo, with header parameters built from the same map.
 * After the server answers with success, it shows "修改成功", asks LoginUtils to reload the user and
 * closes. An error only shows the exception and leaves the page open.
 */
package com.jaldavan.user.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.api.GlobalData;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.main.bean.UserDataViewModel;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.user.R;
import com.jaldavan.user.databinding.UserActivityEditUserinfoBinding;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;

/**
 * 编辑资料: edits the own nickname and signature through /user/updateUserInfo, then reloads the
 * cached user (LoginUtils posts "updateUserInfo", which refreshes the profile page).
 */
public class EditUserInfoActivity extends MvvmBaseActivity<UserActivityEditUserinfoBinding, IMvvmBaseViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_edit_userinfo;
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.lyHeadView.initHeadData(this, "编辑资料");
        binding.lyHeadView.showLine(false);
        // If no user is cached, both boxes start empty. The page can still save whatever is typed.
        UserDataViewModel user = LoginUtils.getUserLocalData();
        if (user != null) {
            binding.etName.setText(user.nikeName);
            binding.etRemark.setText(user.remark);
        }
        // The double-click guard keeps one tap from sending two updates.
        binding.tvSave.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) return;
            updateUserInfo();
        });
    }

    void updateUserInfo() {
        String name = binding.etName.getText().toString().trim();
        // Only the nickname is required. An empty signature is sent as "", so saving an empty box
        // clears the remark.
        if (TextUtils.isEmpty(name)) {
            DToastX.showX(getContextActivity(), "昵称不能为空");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("nikeName", name);
        map.put("remark", binding.etRemark.getText().toString().trim());
        EasyHttp.post("/user/updateUserInfo")
                .addInterceptor(GlobalData.getHeadParam(this, map))
                .cacheKey(this.getClass().getSimpleName())
                .upJson(trunJson(map))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showXex(getContextActivity(), e);
                    }

                    @Override
                    public void onSuccess(String s) {
                        DToastX.showX(getContextActivity(), "修改成功");
                        // The reload is started before finish(). It runs on its own, so this page
                        // does not wait for the fresh user data.
                        LoginUtils.getUserDataUpdata(getContextActivity());
                        finish();
                    }
                });
    }

    @Override
    protected void onRetryBtnClick() {

    }

    /**
     * The page has no timer or retry work.
     */
    @Override
    public void timeReceiver() {

    }
}
