/*
 * Hosts the app's two-page main screen and the start-up work triggered when it is created.
 * initView reads the audit flag from stored device data and builds a pager holding the main
 * fragment and the user centre. It then registers the IWXAPI with a refresh receiver, may request
 * ad permissions, refreshes the user, checks for an update, schedules a code binding after five
 * seconds, closes SplashActivity and starts the video setup. Page changes and back presses are
 * coordinated through EventBus messages in both directions. Leaving the app uploads the watched
 * time through VideoRedManager.
 */
package com.jaldavan.main.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.jaldavan.common.router.RouterActivityPath;
import com.jaldavan.main.R;
import com.jaldavan.main.adapter.TabFragmentPageAdapter;
import com.jaldavan.main.ali.utils.AppInfoUtils;
import com.jaldavan.main.bean.DeviceResultBean;
import com.jaldavan.main.bean.UpdateData;
import com.jaldavan.main.databinding.MainActivityMainNewBinding;
import com.jaldavan.main.manager.SystemDictManager;
import com.jaldavan.main.manager.TTAdManagerHolder;
import com.jaldavan.main.manager.VideoRedManager;
import com.jaldavan.main.utils.LoginUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.player.sv;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//app的主界面
@Route(path = RouterActivityPath.Main.PAGER_MAIN)
public class MainActivity extends MvvmBaseActivity<MainActivityMainNewBinding, IMvvmBaseViewModel> {
    private TabFragmentPageAdapter pageAdapter;
    ArrayList<Fragment> fragments =new ArrayList<>();

    private UpdateConfiguration configuration;
    private DownloadManager manager;
    /**
     * Time of the last back press that showed the exit toast. While it is 0, the first press shows
     * the toast.
     */
    private long exitTime = 0;
    private IWXAPI api;
    private BroadcastReceiver broadcastReceiver;
    /**
     * Pager page last selected, where 0 is the main page and 1 is the user centre. onBackPressed
     * reads it.
     */
    private int tabIndex;
    /**
     * Set by the currTabIndex event. Values 2 and 3 make back presses go to subscribers instead of
     * exiting.
     */
    int currTabIndex;
    /**
     * Stays 0 unless the device data holds another value. initTTAD requests ad permissions only
     * when it is 0.
     */
    int appIsAudit;
    private boolean isPop = false;
    @Override
    protected int getLayoutId() {
        return R.layout.main_activity_main_new;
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
    public void timeReceiver() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ScreenAutoAdapter.match(this, 375.0F);//px自适应
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .autoDarkModeEnable(true)
                .titleBar(findViewById(R.id. top_view))
                .navigationBarColor(R.color.main_base_bg_color2)
                .init();
        initView();
    }

    void initView(){
        DeviceResultBean deviceResultData = LoginUtils.getDeviceResultData();
        if(deviceResultData!=null){
            // Must be read before initTTAD in the sequence below, since that check depends on
            // appIsAudit.
            appIsAudit = deviceResultData.appIsAudit;
        }
        initViewPage();
        regToWx();
        initTTAD();
        updateUserInfo();
        queryNewVersion();
        bindCode();
        finishSplash();
        initVideoSdk();
    }

    private void regToWx()
    {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("appid");

        // 注册广播，微信刷新时重新注册
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                api.registerApp("YOUR_WX_APP_ID");
            }
        };
        // The receiver re-registers the app each time the refresh broadcast arrives. onDestroy
        // unregisters it.
        registerReceiver(broadcastReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    //初始化云视频
    void initVideoSdk(){
        sv libutil = new sv();
        String packageName = AppInfoUtils.getAppPackageName(this);
        String videoPath = libutil.loadVideoPath(this);
        DeviceResultBean deviceResultData = LoginUtils.getDeviceResultData();
        // Without device data an empty key is passed rather than null.
        String videoKey = deviceResultData != null ? deviceResultData.p2pParam : "";
        // The returned value is stored in GlobalData.VIDEO_PORT.
        GlobalData.VIDEO_PORT = libutil.run(packageName, "8193", videoPath, videoKey);
    }

    void finishSplash(){
        // Closes the splash screen through AppManager once the main screen has begun its setup.
        AppManager.getInstance().finishActivity(SplashActivity.class);
    }

    void bindCode(){
        // Runs after 5000 ms and uses the application instance rather than this activity.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SystemDictManager.newInstance(BaseApplication.getInstance()).bindCodeNet();
            }
        },5000);
    }

    void queryNewVersion(){
        PostRequest postRequest = EasyHttp.post("/user/checkVersion").cacheKey(this.getClass().getSimpleName());
        postRequest.addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext(), null)).execute(new SimpleCallBack<UpdateData>() {
            @Override
            public void onError(ApiException e) {
                // On error only showContent is called, and no update is offered.
                showContent();
            }

            @Override
            public void onSuccess(UpdateData updateData) {
                if(updateData!=null){
                    // Set before the hotApp event is posted, so subscribers that read GlobalData
                    // while handling it get the new value.
                    GlobalData.showThirdAppEntrance = updateData.showThirdAppEntrance;
                    EventBus.getDefault().post(MessageValueEvenbus.getInstance("hotApp", ""));
                    startUpdate(updateData);
                }
            }
        });
    }

    private void updateUserInfo() {
        if(LoginUtils.isIfLogin(this,false)){ //如果登录了
            LoginUtils.getUserDataUpdata(this);
        }
    }

    private void initTTAD() {
        if (appIsAudit == 0) {
            TTAdManagerHolder.get().requestPermissionIfNecessary(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in regToWx, which initView calls during onCreate.
        unregisterReceiver(broadcastReceiver);
    }

    private void startUpdate(UpdateData updateData) {
        // Only isForce == 1 forces the upgrade; 0 or any other value gives an optional one.
        boolean isForce = updateData.isForce == 1;
        configuration = new UpdateConfiguration()
                //输出错误日志
                .setEnableLog(true)
                //下载完成自动跳动安装页面
                .setJumpInstallPage(true)
                //下载弹窗的进度条
                .setDialogProgressBarColor(ContextCompat.getColor(EasyHttp.getContext(), R.color.main_5AD5FC))
                .setDialogButtonTextColor(Color.WHITE)
                //点击按钮的操作
                .setButtonClickListener(which -> {
                })
                .setShowNotification(true)
                .setShowBgdToast(false)
                .setForcedUpgrade(isForce);
        String des = updateData.des;
        manager = DownloadManager.getInstance(this);
        manager.setApkName("丑鱼小视频.apk")
                .setApkUrl(updateData.downloadUrl)
                .setSmallIcon(R.drawable.common_log_x)
                .setShowNewerToast(false)
                .setConfiguration(configuration)
                .setApkVersionCode(updateData.versionCode)
                .setApkVersionName(updateData.versionName)
                .setApkDescription(des)
                .download();
    }

    void initViewPage(){
        fragments.clear();
        // Pages come from ARouter routes. This order makes index 0 the main page and index 1 the
        // user centre, which onPageSelected and onBackPressed rely on.
        Fragment fragment_1= (Fragment)ARouter.getInstance().build("/main/main_new").navigation();
        Fragment fragment_2=(Fragment)ARouter.getInstance().build("/user/user_center").withBoolean("isMain",true).withString("userId","0").navigation();

        fragments.add(fragment_1);
        fragments.add(fragment_2);
        pageAdapter = new TabFragmentPageAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        binding.scrollViewpager.setAdapter(pageAdapter);
        pageAdapter.setData(fragments);
        binding.scrollViewpager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.scrollViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabIndex = position;
                // Entering the user centre posts mainUpdateUser so its subscribers can refresh
                // user data.
                if (position == 1) {
                    EventBus.getDefault().post(MessageValueEvenbus.getInstance("mainUpdateUser", "mainUpdateUser"));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    @Override
    public void onBackPressed() {
        // From the user centre, back returns to page 0 instead of leaving.
        if (tabIndex == 1) {
            binding.scrollViewpager.setCurrentItem(0);
        }else {
            // While currTabIndex is 2 or 3, the press is handed off as an onBackPressed event and
            // the activity stays.
            if(currTabIndex == 2||currTabIndex == 3){
                EventBus.getDefault().post(MessageValueEvenbus.getInstance("onBackPressed","onBackPressed"));
            }else{
                // Exiting needs two presses within 2000 ms. A press at t=10000 shows the toast; a
                // second at t=11500 gives 1500, which is not over 2000, so the app exits. A second
                // press at t=12500 instead shows the toast again and restarts the window.
                if ((System.currentTimeMillis() - exitTime) > 2000) {
                    Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    exitTime = System.currentTimeMillis();
                } else {
                    // Uploads GlobalData.timeLen as the time length before the activity goes away;
                    // the response is not awaited.
                    VideoRedManager.getInstance().firstNetWork(GlobalData.timeLen);
                    super.onBackPressed();
                }
            }
        }

    }

    /**
     * Sticky, so a matching event posted before subscription is still delivered once subscribed.
     * Handling runs on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onVideoEvent(MessageValueEvenbus evenbus) {
        if (evenbus.message.equals("mainTabIndex")) {
            // Passes true to setIsMove only when valueInt is 0; any other value passes false.
            binding.scrollViewpager.setIsMove(evenbus.valueInt == 0);
        } else if(evenbus.message.equals("mainPageTabIndex")) {
            // valueInt is used directly as the page index, so 0 selects the main page and 1 the
            // user centre.
            binding.scrollViewpager.setCurrentItem(evenbus.valueInt);
        }else if(evenbus.message.equals("currTabIndex")){
            currTabIndex = evenbus.valueInt;
        }else if(evenbus.message.equals("viewPageMove")){
            binding.scrollViewpager.setIsMove(evenbus.valueInt == 0);
        }
    }



    @Override
    protected void onRetryBtnClick() {

    }




}
