/*
 * Settings screen for signed-in and guest users: in onCreate it sets screen scaling and the status
 * bar, then initView fills the labels and wires every click handler once, while onResume re-reads
 * the notification permission on each return. Logout and account deletion both go through a
 * confirmation dialog and then a POST whose success clears the token, posts a "logout" EventBus
 * event and closes the screen. The version row asks the server for an update and hands the reply
 * to the update download manager. In debug builds a spinner rewrites the global API base URL and
 * reconfigures EasyHttp at runtime.
 */
package com.jaldavan.user.set;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.manager.DownloadManager;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.base.storage.MmkvHelper;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.adapter.ScreenAutoAdapter;
import com.jaldavan.common.api.ApiUrlPath;
import com.jaldavan.common.api.GlobalData;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.common.utils.DeviceIdUtil;
import com.jaldavan.common.utils.Tools;
import com.jaldavan.main.bean.DeviceResultBean;
import com.jaldavan.main.bean.UpdateData;
import com.jaldavan.main.bean.UserDataViewModel;
import com.jaldavan.main.utils.CacheDataManager;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.DialogUtils;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.main.utils.UtilUI;
import com.jaldavan.user.R;
import com.jaldavan.user.databinding.UserActivitySettingBinding;
import com.jaldavan.user.ui.KycActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.converter.GsonDiskConverter;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.request.PostRequest;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置
 */
public class SettingActivity extends MvvmBaseActivity<UserActivitySettingBinding, IMvvmBaseViewModel> {

    /**
     * Built anew on each startUpdate call and handed to the download manager; fields only so the
     * last instance stays reachable from the activity.
     */
    private UpdateConfiguration configuration;
    private DownloadManager manager;


    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_setting;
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
    protected void onRetryBtnClick() {

    }

    @Override
    public void timeReceiver() {

    }

    /**
     * ScreenAutoAdapter.match runs ahead of super.onCreate, so the 375-unit design-width scaling
     * is in place before any work the base class does there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ScreenAutoAdapter.match(this, 375);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(com.jaldavan.main.R.color.main_base_bg_color2)
                .navigationBarColor(com.jaldavan.main.R.color.main_base_bg_color2)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();
        initView();
    }

    /**
     * Copied from the stored device result in initView; stays 0 when no device result is stored.
     */
    int appIsAudit;

    /**
     * Checked on every resume rather than once, so that coming back from the system notification
     * settings opened by gotoSet refreshes the switch icon.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isNotice = isNotificationEnabled(this);
        initNoticeState(isNotice);
    }

    boolean isNotice;

    /**
     * 判断是否有通知权限
     */
    private boolean isNotificationEnabled(Context context) {

        boolean isOpened = false;
        try {
            NotificationManagerCompat manager = NotificationManagerCompat.from(context);
            isOpened = manager.areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isOpened;
    }

    /**
     * Picks the settings screen by API level: 26 and up opens app notification settings with the
     * package extra, 21 to 25 opens the same action with the older package and uid extras, and
     * anything lower falls back to the app details page with a package URI.
     */
    private void gotoSet() {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= 26) {
            //android 8.0引导
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
        } else if (Build.VERSION.SDK_INT >= 21) {
            //android 5.0-7.0
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
        } else {
            //其他
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        }
        // NEW_TASK lets the system settings screen start in its own task instead of this
        // activity's.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * The spinner is shown only in debug builds, and its selection is first synced to the current
     * Base_Debug value: "1", "2" and "3" map to positions 1 to 3, anything else to 0.
     */
    private void initSpinner() {
        if (BaseApplication.getInstance().issDebug()) {
            viewDataBinding.spinner.setVisibility(View.VISIBLE);
            if (ApiUrlPath.Base_Debug.equals("1")) {
                viewDataBinding.spinner.setSelection(1, true);
            } else if (ApiUrlPath.Base_Debug.equals("2")) {
                viewDataBinding.spinner.setSelection(2, true);
            } else if (ApiUrlPath.Base_Debug.equals("3")) {
                viewDataBinding.spinner.setSelection(3, true);
            } else {
                viewDataBinding.spinner.setSelection(0, true);
            }
        } else {
            viewDataBinding.spinner.setVisibility(View.GONE);
        }
        // The listener is attached in all builds, even while the spinner is hidden.
        viewDataBinding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each position writes both the global base URL and the matching Base_Debug code,
                // which is what initSpinner reads back next time to preselect the item.
                switch (position) {
                    case 0:
                        ApiUrlPath.Base_Url = "http://192.168.1.215:18081";
                        ApiUrlPath.Base_Debug = "0";
                        break;
                    case 1:
                        ApiUrlPath.Base_Url = "https://sv.service.example";
                        ApiUrlPath.Base_Debug = "1";//正式服
                        break;
                    case 2:
                        ApiUrlPath.Base_Url = "http://192.168.1.24:18081";
                        ApiUrlPath.Base_Debug = "2";
                        break;
                    case 3:
                        ApiUrlPath.Base_Url = "https://pre-sv.service.example";
                        ApiUrlPath.Base_Debug = "3";//预发布环境
                        break;
                }
                // The client is reconfigured on every selection, with 15000 ms read, write and
                // connect timeouts and one retry, so later requests use the new base URL; a
                // position outside 0 to 3 keeps the old URL but still re-applies these settings.
                EasyHttp.getInstance()
                        .setBaseUrl(ApiUrlPath.Base_Url)
                        .setReadTimeOut(15000L)
                        .setWriteTimeOut(15000L)
                        .setConnectTimeout(15000L)
                        .setRetryCount(1)
                        .setCacheDiskConverter(new GsonDiskConverter())
                        .setCacheMode(CacheMode.DEFAULT);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
    }

    /**
     * Order matters: the spinner and header are set up before the logout button's visibility is
     * decided, and click handlers are wired last, after the labels they read are filled.
     */
    private void initView() {
        DeviceResultBean upData = LoginUtils.getDeviceResultData();
        if (upData != null) {
            appIsAudit = upData.appIsAudit;
        }
        initSpinner();
        binding.lyHeadView.initHeadData(this, "设置");
        if (!LoginUtils.isIfLogin(EasyHttp.getContext(), false)) {
            binding.tvLogout.setVisibility(View.GONE);
        } else {
            binding.tvLogout.setVisibility(View.VISIBLE);
        }

        initKycView();
        binding.tvUpdateVersion.setText("v" + Tools.getVersionName(EasyHttp.getContext()));
        binding.tvCache.setText(CacheDataManager.INSTANCE.getTotalCacheSize(getContextActivity()));
        initClick();
    }


    /**
     * Every handler except the cache, agreement and hidden-tap rows bails out through
     * DoubleClickUtils, so a rapid second tap does not open two dialogs or send two requests.
     */
    private void initClick() {
        binding.tvLogout.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            showLogoutDialog();
        });
        binding.rlyUpdate.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            queryNewVersion();
        });

        binding.rlyCache.setOnClickListener(v -> {
            //清除所有缓存
            CacheDataManager.INSTANCE.clearAllCache(this);
            DToastX.showX(this, "成功清除缓存");
            binding.tvCache.setText("0KB");
        });
        binding.tvUserXieyi.setOnClickListener(v -> ARouter.getInstance().build("/main/Web")
                .withString("url", ApiUrlPath.Agreement)
                .withString("title", "用户协议")
                .navigation());
        binding.tvYisiXieyi.setOnClickListener(v -> ARouter.getInstance().build("/main/Web")
                .withString("url", ApiUrlPath.Privacy)
                .withString("title", "隐私协议")
                .navigation());
        binding.rlContent.setOnClickListener(v -> {
            // mHints is a sliding window of the last five tap times: shifting left drops the
            // oldest and the newest goes in the last slot. For taps at 10000, 10400, 10800, 11200
            // and 11600 ms the fifth tap sees 11600 - 10000 = 1600 <= 2000 and shows the channel
            // name; a sixth tap at 12500 sees 12500 - 10400 = 2100 and shows nothing.
            System.arraycopy(mHints, 1, mHints, 0, mHints.length - 1);
            mHints[mHints.length - 1] = SystemClock.uptimeMillis();
            if (SystemClock.uptimeMillis() - mHints[0] <= 2000) {
                //2秒内连续点击5次显示渠道号
                DToastX.showX(EasyHttp.getContext(), "渠道号：" + DeviceIdUtil.getChannelName(EasyHttp.getContext()));
            }
        });
        binding.tvClearLogin.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            showClearDialog();
        });
        binding.tvAboutMine.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            Intent intent = new Intent(EasyHttp.getContext(), AboutActivity.class);
            startActivity(intent);
        });
        binding.rlMineNotice.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            gotoSet();
        });
    }

    /**
     * Sized 5 to match the five-tap trigger; changing the length changes how many taps are needed.
     */
    final long[] mHints = new long[5];

    private void initNoticeState(boolean inotcie) {
        binding.ivMineNotice.setImageResource(inotcie ? R.mipmap.set_prize_open_icon : R.mipmap.set_prize_close_icon);
    }

    /**
     * The user info is read from MMKV once, so the label and the click check both use this
     * snapshot until the screen is built again.
     */
    private void initKycView() {
        UserDataViewModel userDataViewModel = MmkvHelper.getInstance().getObject("userInfo", UserDataViewModel.class);
        binding.tvGameKyc.setText((userDataViewModel != null && userDataViewModel.isKyc == 1) ? "已经实名认证" : "实名认证");
        binding.tvGameKyc.setOnClickListener(v -> {
            //判断是否使用一键登录
            if (!LoginUtils.isOneClickLogin(this, true)) {
                return;
            }
            // Only an explicit isKyc of 0 opens verification; every other case falls to the
            // already-verified toast.
            if (userDataViewModel != null && userDataViewModel.isKyc == 0) {
                //没有实名认证
                startActivity(new Intent(this, KycActivity.class));
            } else {
                DToastX.showX(this, "已经实名认证！");
            }

        });

        // The invite-code row and its divider line are shown and hidden together; the copy button
        // copies whatever text the code label currently holds.
        if (LoginUtils.isLogin()) {
            binding.rlMineCode.setVisibility(View.VISIBLE);
            binding.vMineCodeLine.setVisibility(View.VISIBLE);
            binding.tvMineCode.setText(userDataViewModel.inviteCode);
            binding.tvMineCodeCopy.setOnClickListener(v -> {
                if (DoubleClickUtils.isDoubleClick()) {
                    return;
                }
                UtilUI.copyWord(binding.tvMineCode.getText().toString(), "复制成功");
            });
        } else {
            binding.rlMineCode.setVisibility(View.GONE);
            binding.vMineCodeLine.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the download manager from the server reply: URL, version code, name and description
     * come from UpdateData, while the dialog colours, notification progress and a non-forced
     * upgrade are fixed here.
     */
    private void startUpdate(UpdateData newUpVersionDataViewModel) {
        configuration = new UpdateConfiguration()
                //输出错误日志
                .setEnableLog(true)
                //下载完成自动跳动安装页面
                .setJumpInstallPage(true)
                //设置进度条的颜色
                .setDialogProgressBarColor(ContextCompat.getColor(EasyHttp.getContext(), R.color.main_5AD5FC))
                //设置按钮的文字颜色
                .setDialogButtonTextColor(Color.WHITE)
                //设置是否显示通知栏进度
                .setShowNotification(true)
                //设置是否提示后台下载toast
                .setShowBgdToast(false)
                //设置强制更新
                .setForcedUpgrade(false)
                //设置对话框按钮的点击监听
                .setButtonClickListener((which) -> {

                });
        String updateLog = newUpVersionDataViewModel.des;
        manager = DownloadManager.getInstance(this);
        manager.setApkName("示例小视频.apk")
                .setApkUrl(newUpVersionDataViewModel.downloadUrl)
                .setSmallIcon(R.drawable.common_log_x)
                .setShowNewerToast(true)
                .setConfiguration(configuration)
                .setApkVersionCode(newUpVersionDataViewModel.versionCode)
                .setApkVersionName(newUpVersionDataViewModel.versionName)
                .setApkDescription(updateLog)
                .download();

    }


    //显示通用对话框
    private void showLogoutDialog() {
        // Of the two callbacks, the first does nothing and only the second starts the logout
        // request.
        DialogUtils.showDialog(this, binding.lyContent, "", "确定退出登录吗？", "", "", () -> {

        }, () -> {
            logOutData();
        });
    }

    /**
     * As with logout, only the second callback acts, starting the account deletion request.
     */
    private void showClearDialog() {
        DialogUtils.showDialog(this, binding.lyContent, "", "注销后该账户将无法登录，确认注销吗？", "", "", () -> {

        }, () -> {
            clearLoginData();
        });
    }

    /**
     * Both outcomes clear the token, broadcast the logout event and finish, so the user is signed
     * out locally even when the server call fails; only the success path shows the confirmation
     * toast.
     */
    void logOutData() {
        ((PostRequest) EasyHttp.post("/login/logout")
                .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext(), null))
                .cacheKey(this.getClass().getSimpleName()))
                .execute(new SimpleCallBack<String>() {


                    @Override
                    public void onError(ApiException e) {
                        DToastX.showX(getContextActivity(), e.getMessage());
                        LoginUtils.clearToken();
                        EventBus.getDefault().post(MessageValueEvenbus.getInstance("logout", "logout"));
                        finish();
                    }

                    @Override
                    public void onSuccess(String result) {
                        LoginUtils.clearToken();
                        EventBus.getDefault().post(MessageValueEvenbus.getInstance("logout", "logout"));
                        DToastX.showX(SettingActivity.this, "已经退出登录！");
                        finish();
                    }
                });
    }

    /**
     * Unlike logout, a transport error only shows its message and leaves the session intact.
     */
    void clearLoginData() {
        ((PostRequest) EasyHttp.post("/user/logOffUser")
                .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext(), null))
                .cacheKey(this.getClass().getSimpleName()))
                .execute(new SimpleCallBack<String>() {


                    @Override
                    public void onError(ApiException e) {
                        DToastX.showX(getContextActivity(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(String result) {
                        // The body arrives as a raw string and is parsed into ApiResult here; when
                        // isOk is false the server message is shown and the token is kept.
                        ApiResult apiResult = getGson().fromJson(result, ApiResult.class);
                        if (!apiResult.isOk()) {
                            DToastX.showX(getContextActivity(), apiResult.getMsg());
                            return;
                        }
                        LoginUtils.clearToken();
                        EventBus.getDefault().post(MessageValueEvenbus.getInstance("logout", "logout"));
                        DToastX.showX(SettingActivity.this, "已经注销账户！");
                        finish();
                    }
                });
    }


    //检查新版本
    void queryNewVersion() {
        ((PostRequest) EasyHttp.post("/user/checkVersion")
                .cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext(), null))
        )
                .execute(new SimpleCallBack<UpdateData>() {
                    @Override
                    public void onError(ApiException e) {
                        // Any request failure is reported with the already-up-to-date message.
                        DToastX.showX(getContextActivity(), "当前已是最新版本");
                    }

                    @Override
                    public void onSuccess(UpdateData upVersionDataViewModel) {
                        // A null payload does nothing; any non-null reply is passed to startUpdate
                        // with no version comparison here.
                        if (upVersionDataViewModel != null) {
                            startUpdate(upVersionDataViewModel);
                        }
                    }

                });
    }

}
