/*
 * Sets up a PhoneNumberAuthHelper one-tap login page. configAuthPage clears earlier XML and view
 * registrations, installs the custom_full_port layout, and applies an AuthUIConfig for the login
 * button, privacy checkbox, offsets and animations. In that layout, the back view routes to the
 * helper and Activity, and the wx, qq and change-login views route to the LoginListener. The
 * constructor must run first, because it stores the Activity, its application Context, the helper
 * and the listener that those handlers and color lookups use.
 */
package com.jaldavan.user.config;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.azhon.appupdate.utils.DensityUtil;
import com.jaldavan.base.storage.MmkvHelper;
import com.jaldavan.common.api.ApiUrlPath;
import com.jaldavan.user.R;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

/**
 * 此处通过 xml 布局文件设置授权页面，自定义控件可以添加点击监听器。
 */

public class CustomXmlConfig {
    /**
     * When true, the layout's back button is set to GONE; the constructor always overwrites the
     * false default.
     */
    boolean isCoerce = false;

    public Activity mActivity;
    public Context mContext;
    public PhoneNumberAuthHelper mAuthHelper;

    /**
     * activity must not be null, since getApplicationContext is called on it right away.
     */
    public CustomXmlConfig(Activity activity, PhoneNumberAuthHelper phoneNumberAuthHelper,
                           LoginListener loginListener,
                           boolean isCoerce) {
        mActivity = activity;
        this.isCoerce = isCoerce;
        // Used only for the ContextCompat.getColor and DensityUtil.dip2px lookups in
        // configAuthPage.
        mContext = mActivity.getApplicationContext();
        mAuthHelper = phoneNumberAuthHelper;
        this.loginListener = loginListener;
    }


    /**
     * Target of the wx, qq and change-login clicks wired in configAuthPage.
     */
    LoginListener loginListener;

    /**
     * Each callback fires from its own view's click in the custom layout; none returns a value.
     */
    public interface LoginListener {
        void changeLogin();

        void qqLogin();

        void wxLogin();
    }


    /**
     * isCoerce and isFirstLogin are read at call time, so a later change to either needs another
     * call to take effect.
     */
    public void configAuthPage() {
        // Clearing both kinds of registration first lets a repeated call start fresh instead of
        // adding to earlier ones.
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();
        // API 26 gets SCREEN_ORIENTATION_BEHIND, which follows the activity beneath it; every
        // other level, such as API 30, gets sensor portrait.
        int orientation = Build.VERSION.SDK_INT == 26 ? ActivityInfo.SCREEN_ORIENTATION_BEHIND : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        mAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.custom_full_port, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // Listeners are attached here, once the custom layout's views exist.
                        ImageView backBtn = (ImageView) findViewById(R.id.btn_back);
                        backBtn.setVisibility(isCoerce ? View.GONE : View.VISIBLE);
                        backBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Closes the helper's page first, then finishes the host Activity
                                // as well.
                                mAuthHelper.quitLoginPage();
                                mActivity.finish();
                            }
                        });
                        findViewById(R.id.wx_login_iv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loginListener.wxLogin();
                            }
                        });
                        findViewById(R.id.qq_login_iv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loginListener.qqLogin();
                            }
                        });
                        findViewById(R.id.tv_change_login).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loginListener.changeLogin();
                            }
                        });
                    }
                }).build());
        // The checkbox shows only on a first login and then starts unchecked, because
        // setPrivacyState is false. Offsets 235, 290 and 360 stack the number, the button and the
        // privacy row from top to bottom. Drawables and animations are named by strings, not R
        // ids, so a renamed resource fails silently rather than at compile time. The button margin
        // converts 17 dp to pixels through dip2px.
        mAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setAppPrivacyOne("《服务协议》", ApiUrlPath.Agreement)
                .setAppPrivacyTwo("《隐私协议》", ApiUrlPath.Privacy)
                //隐私条款一名称及链接、隐私条款二名称及链接、隐私条款协议颜色(协议文字的颜色)

                .setAppPrivacyColor(ContextCompat.getColor(mContext,R.color.main_C9B7F9), ContextCompat.getColor(mContext, R.color.white))
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextSize(18)
                .setLogBtnTextColor(ContextCompat.getColor(mContext, R.color.white))
                .setLogBtnWidth(300).setLogBtnHeight(55)
                .setLogBtnMarginLeftAndRight(DensityUtil.dip2px(mContext,17))
                .setLogBtnBackgroundPath("main_shape_deafult_purple")//登录按钮背景
                //导航(授权页顶部标题栏)
                .setNavHidden(true)
                .setLogoHidden(true)
                .setSloganHidden(true)
                .setSwitchAccHidden(true)
                // 勾选框
                .setPrivacyState(false)// 是否默认勾选协议 true 勾选,false 不勾选
                .setLightColor(true)
                // 状态栏
                .setStatusBarColor(ContextCompat.getColor(mContext, R.color.white))
                // 协议
                .setAppPrivacyColor(
                        ContextCompat.getColor(mContext, R.color.main_999999),
                        ContextCompat.getColor(mContext, R.color.main_5AD5FC))
                .setWebNavTextSize(20)
                .setNumberSize(20)
                .setUncheckedImgPath("login_xieyi_check")
                .setCheckedImgPath("login_xieyi_checked")
                .setCheckBoxWidth(20)
                .setCheckBoxHeight(20)
                .setNumFieldOffsetY(235)  //手机号码的位置
                .setLogBtnOffsetY(290)    //按钮位置
                .setPrivacyOffsetY(360)
                // 号码颜色
                .setNumberColor(Color.BLACK)
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setLogBtnToastHidden(true)
                .setProtocolGravity(Gravity.LEFT)
                .setPageBackgroundPath("page_background_color")
                .setLogoImgPath("mytel_app_launcher")
                .setCheckboxHidden(!isFirstLogin())
                .setScreenOrientation(orientation)
                .setWebNavColor(ContextCompat.getColor(mContext, R.color.main_5AD5FC))
                .setWebViewStatusBarColor(ContextCompat.getColor(mContext, R.color.main_5AD5FC))
                .create());
    }

    /**
     * Reads the firstLogin key from MMKV and yields true when the key is absent; this class only
     * reads the key and never writes it.
     */
    boolean isFirstLogin() {
        return MmkvHelper.getInstance().getMmkv().getBoolean("firstLogin", true);
    }


}
