/*
 * Shows the "about" screen: a themed header, a row that opens a dialog, and a code from the stored
 * device data that can be copied. No view model is used, and setup runs once from onCreate after
 * the status and navigation bars are styled.
 */
package com.jaldavan.user.set;

import android.os.Bundle;

import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.adapter.ScreenAutoAdapter;
import com.jaldavan.main.bean.DeviceResultBean;
import com.jaldavan.main.dialog.PhotoWeDialog;
import com.jaldavan.main.listener.OnDialogListener;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.main.utils.UtilUI;
import com.jaldavan.user.R;
import com.jaldavan.user.databinding.UserActivityAboutBinding;
import com.gyf.immersionbar.ImmersionBar;

public class AboutActivity extends MvvmBaseActivity<UserActivityAboutBinding, IMvvmBaseViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_about;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Screen adaptation against a 375-wide design is applied before super.onCreate, ahead of
        // any view setup done there.
        ScreenAutoAdapter.match(this, 375);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(com.jaldavan.main.R.color.main_base_bg_color2)
                .navigationBarColor(com.jaldavan.main.R.color.main_base_bg_color2)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();
        // Runs after the bar styling, and after super.onCreate, so that binding is available.
        initView();
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    public void timeReceiver() {

    }

    private void initView() {
        binding.lyHeadView.initHeadData(this, "关于我们");

        binding.rlyMyWe.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            showPhotoWeDialog();
        });

        DeviceResultBean deviceResultData = LoginUtils.getDeviceResultData();
        // Without stored device data the code text stays as the layout sets it, and copying then
        // copies that text.
        if (deviceResultData != null) {
            binding.tvMineCode.setText(deviceResultData.wechatCode);
        }
        binding.tvMineCodeCopy.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            // Copies whatever the text view shows at click time rather than the value read at
            // startup.
            UtilUI.copyWord(binding.tvMineCode.getText().toString(), "复制成功！");
        });
    }

    private void showPhotoWeDialog() {
        // The dialog is built with a fresh OnDialogListener whose callbacks are not overridden
        // here, and no reference to it is kept.
        new PhotoWeDialog(AboutActivity.this.getContextActivity(), new OnDialogListener());
    }
}
