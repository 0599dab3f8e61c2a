/*
 * Hosts the main screen after the splash. onCreate adapts screen metrics to a 375-unit design
 * width and configures the status and navigation bars, then initView runs a fixed chain of startup
 * steps. Those steps add the root fragment, register the IWXAPI with a broadcast receiver, refresh
 * user data when logged in, start a version check that feeds GlobalData and the update
 * DownloadManager, schedule a delayed bind call, close SplashActivity and start the video helper.
 * The receiver created in regToWx is released in onDestroy, and a second back press within two
 * seconds exits.
 */
package com.jaldavan.main.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.manager.DownloadManager;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.base.AppManager;
import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.adapter.ScreenAutoAdapter;
import com.jaldavan.common.api.GlobalData;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.main.R;
import com.jaldavan.main.adapter.TabFragmentPageAdapter;
import com.jaldavan.main.ali.utils.AppInfoUtils;
import com.jaldavan.main.bean.DeviceResultBean;
import com.jaldavan.main.bean.UpdateData;
import com.jaldavan.main.databinding.MainActivityMainNew1Binding;
import com.jaldavan.main.fragment.MainFragment;
import com.jaldavan.main.manager.SystemDictManager;
import com.jaldavan.main.utils.LoginUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.player.sv;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MainNewActivity extends MvvmBaseActivity<MainActivityMainNew1Binding, IMvvmBaseViewModel> {
    ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Time in milliseconds of the last back press that showed the exit toast; it starts at 0, so
     * the first press always shows the toast.
     */
    private long exitTime;
    private UpdateConfiguration configuration;
    private DownloadManager manager;
    private IWXAPI api;
    /**
     * Created in regToWx and unregistered in onDestroy, so it lives as long as this activity.
     */
    private BroadcastReceiver broadcastReceiver;
    private TabFragmentPageAdapter pageAdapter;
    private boolean isPop = false;


    @Override
    protected int getLayoutId() {
        return R.layout.main_activity_main_new1;
    }


    protected void onCreate(Bundle savedInstanceState) {
        // Adapts screen metrics before super.onCreate, so everything done during creation sees the
        // 375-unit design width.
        ScreenAutoAdapter.match(this, 375);
        super.onCreate(savedInstanceState);
        //绑定注入
        ARouter.getInstance().inject(this);
        //状态栏处理
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .titleBar(findViewById(R.id.top_view))
                .navigationBarColor(R.color.main_base_bg_color2)
                .init();
        initView();

    }


    /**
     * Each step is started here and returns right away; the version check and the delayed bind
     * call finish later on their own callbacks.
     */
    void initView() {
        initCollectFragment();
        regToWx();
        initTTAD();
        updateUserInfo();
        queryNewVersion();
        bindCode();
        finishSplash();
        initVideoSdk();
    }

    /**
     * Creates the IWXAPI with the third argument true and registers the app. It then listens for
     * the refresh broadcast and registers again every time that broadcast arrives.
     */
    private void regToWx() {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        //将应用的appId注册到微信
        api.registerApp("appid");
        //建议动态监听微信启动广播进行注册到微信
        broadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // 微信客户端回调broadcastReceiverLeve
                // 启动后,微信会切换到我们的应用,每次切换都注册一下
                api.registerApp("YOUR_WX_APP_ID");
            }
        };
        // Registered on the activity context and removed in onDestroy, so the refresh listener
        // does not outlive this screen.
        registerReceiver(broadcastReceiver,
                new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }


    /**
     * Starts the video helper with the package name, the string "8193", a path loaded by the
     * helper and the saved device p2pParam, and stores the returned value in
     * GlobalData.VIDEO_PORT. With no saved device data, an empty string is passed instead of null.
     */
    void initVideoSdk() {
        sv handle = new sv();
        String pkgName = AppInfoUtils.getAppPackageName(this);
        String sPath = handle.loadVideoPath(this);
        DeviceResultBean deviceResultData = LoginUtils.getDeviceResultData();
        GlobalData.VIDEO_PORT = handle.run(pkgName, "8193", sPath, deviceResultData != null ? deviceResultData.p2pParam : "");

    }


    /**
     * Asks AppManager to finish SplashActivity, so that activity is closed once the main screen is
     * up.
     */
    void finishSplash() {
        AppManager.getInstance().finishActivity(SplashActivity.class);
    }


    /**
     * Defers bindCodeNet by 5000 ms through a Handler on the current thread's looper; the manager
     * is built from the application context rather than this activity.
     */
    void bindCode() {
        //延时5秒
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //处理bindCode
                SystemDictManager.newInstance(BaseApplication.getInstance()).bindCodeNet();
            }
        }, 5000);
    }


    /**
     * Posts to /user/checkVersion with the shared header interceptor. An error only calls
     * showContent. A non-null result stores showThirdAppEntrance first and then posts the hotApp
     * EventBus message, so subscribers read the new flag; a null result does nothing.
     */
    void queryNewVersion() {
        EasyHttp.post("/user/checkVersion")
                .cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext(), null))
                .execute(new SimpleCallBack<UpdateData>() {
                    @Override
                    public void onError(ApiException e) {
                        showContent();
                    }

                    @Override
                    public void onSuccess(UpdateData data) {
                        if (data != null) {
                            GlobalData.showThirdAppEntrance = data.showThirdAppEntrance;
                            EventBus.getDefault().post(MessageValueEvenbus.getInstance("hotApp", ""));
                            startUpdate(data);
                        }
                    }
                });

    }

    private void updateUserInfo() {
        if (LoginUtils.isIfLogin(MainNewActivity.this, false)) {
            LoginUtils.getUserDataUpdata(MainNewActivity.this);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //程序注销微信
        unregisterReceiver(broadcastReceiver); // remember to unregisterReceiver

    }


    /**
     * isForce equal to 1 makes the update forced; any other value, 0 included, leaves it optional.
     * The button listener is empty, so button clicks add no behaviour of their own.
     */
    private void startUpdate(UpdateData data) {
        boolean isForceUpdate = data.isForce == 1;
        configuration = new UpdateConfiguration()
                //输出错误日志
                .setEnableLog(true)
                .setJumpInstallPage(true)
                .setDialogProgressBarColor(ContextCompat.getColor(EasyHttp.getContext(), R.color.main_5AD5FC))
                .setDialogButtonTextColor(Color.WHITE)
                //是否显示通知栏进度
                .setShowNotification(true)
                //是否提示后台下载toast
                .setShowBgdToast(false)
                //设置是否强制更新
                .setForcedUpgrade(isForceUpdate)
                .setButtonClickListener(id -> {
                });


        String des = data.des;
        // The DownloadManager singleton receives the server's apk url, version code, version name
        // and description, and download() hands the whole request to the library.
        manager = DownloadManager.getInstance(MainNewActivity.this);
        manager.setApkName("丑鱼小视频.apk")
                .setApkUrl(data.downloadUrl)
                .setSmallIcon(R.drawable.common_log_x)
                .setShowNewerToast(false)
                .setConfiguration(configuration)
                .setApkVersionCode(data.versionCode)
                .setApkVersionName(data.versionName)
                .setApkDescription(des)
                .download();
    }


    /**
     * commitAllowingStateLoss lets the add go through even after state has been saved; the cost is
     * that such a transaction may not be restored.
     */
    void initCollectFragment() {
        //加载fragment
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment mFragment = initFragment();
        transaction.add(com.jaldavan.common.R.id.content, mFragment);
        transaction.commitAllowingStateLoss();
    }


    /**
     * Subclasses can override this to put a different root fragment into the content container.
     */
    protected Fragment initFragment() {
        return MainFragment.newInstance();
    }


    @Override
    public void onBackPressed() {
        // Example: with exitTime 0, a press at 10000 gives 10000 > 2000, so the toast shows and
        // exitTime becomes 10000. A press at 11500 gives 1500 and exits, while a press at 12500
        // gives 2500 and shows the toast again.
        if (System.currentTimeMillis() - exitTime > 2000) {
            Toast.makeText(MainNewActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }


    private void initTTAD() {

    }

    /**
     * 倒计时重启
     */
    @Override
    public void timeReceiver() {

    }

    @Override
    protected int getBindingVariable() {
        // Returns 0 here and null from getViewModel, so this screen binds no view model.
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onRetryBtnClick() {

    }


}
