/*
 * Reads the prize id and shop category from the intent, then checks the receiver name, phone and
 * address typed into the form. It posts them as a JSON body to /userAwardLog/bind;
 * GlobalData.getHeadParam builds the header interceptor from the same map. When the server
 * answers, it shows "领取成功！", posts the "bindAddSuccess" event on EventBus and closes. On an error
 * it only shows the exception and stays open, so the form can be sent again.
 */
package com.jaldavan.user.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.api.GlobalData;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.user.R;
import com.jaldavan.user.databinding.UserActivityAddAddressVeiwBinding;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * 收货地址: claims a physical prize (extras prizeId, shopCategory from PrizeItemAdapter) by
 * sending the delivery address with /userAwardLog/bind, then posts "bindAddSuccess" like the
 * other claims.
 */
public class AddressListActivity extends MvvmBaseActivity<UserActivityAddAddressVeiwBinding, IMvvmBaseViewModel> {

    /**
     * Both come from intent extras in onCreate and are null if the caller did not set them.
     * prizeId is sent under the key "awardId".
     */
    String prizeId;
    String shopCategory;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_add_address_veiw;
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
        prizeId = getIntent().getStringExtra("prizeId");
        shopCategory = getIntent().getStringExtra("shopCategory");
        binding.lyHeadView.initHeadData(this, "收货地址");
        binding.lyHeadView.showLine(false);
        binding.tvSubmit.setOnClickListener(v -> {
            // DoubleClickUtils drops a tap that follows too soon after the last one, so one press
            // cannot send the claim twice.
            if (DoubleClickUtils.isDoubleClick()) return;
            submitAddress();
        });
    }

    void submitAddress() {
        String name = binding.etName.getText().toString().trim();
        String phone = binding.etPhone.getText().toString().trim();
        String address = binding.etAddress.getText().toString().trim();
        // Name and address must be non-empty after trimming. The phone number is checked only by
        // its length: "13812345678" (11 characters) passes, while "1381234567" (10) is rejected.
        // The characters themselves are not checked.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(address)) {
            DToastX.showX(getContextActivity(), "请填写收货人和详细地址");
            return;
        }
        if (phone.length() != 11) {
            DToastX.showX(getContextActivity(), "请输入正确手机号！");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("awardId", prizeId);
        params.put("shopCategory", shopCategory);
        params.put("mobile", phone);
        params.put("realName", name);
        params.put("address", address);
        // The body is trunJson(params), and the header interceptor is built from the same map, so
        // both see the same five fields.
        EasyHttp.post("/userAwardLog/bind")
                .cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(this, params))
                .upJson(trunJson(params))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showXex(getContextActivity(), e);
                    }

                    @Override
                    public void onSuccess(String s) {
                        DToastX.showX(getContextActivity(), "领取成功！");
                        EventBus.getDefault().post(MessageValueEvenbus.getInstance("bindAddSuccess", ""));
                        finish();
                    }
                });
    }

    /**
     * This page has no retry action.
     */
    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void timeReceiver() {

    }
}
