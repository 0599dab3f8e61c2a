package com.jaldavan.base.base;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.igexin.sdk.PushManager;
import com.jaldavan.common.api.ApiUrlPath;
import com.jaldavan.main.service.GetuiIntentService;
import com.jaldavan.main.service.GetuiPushService;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.converter.GsonDiskConverter;
import com.zhouyou.http.cache.model.CacheMode;

/** The app's Application: storage, routes and the HTTP client, and the list of open activities. */
public class BaseApplication extends Application {
    private static BaseApplication sInstance;

    static {
        // the lists pull down to refresh and up for the next page: SmartRefreshLayout needs its header and footer
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    private boolean isDebug;

    public static BaseApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        AppManager.getInstance().clear();
        registerActivityLifecycleCallbacks(AppManager.getInstance());
        MMKV.initialize(this);
        // okdownload's own provider would hand it the context; Robolectric does not start that provider
        OkDownloadProvider.context = this;
        if (isDebug) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);
        EasyHttp.init(this);
        EasyHttp.getInstance().setBaseUrl(ApiUrlPath.Base_Url).setReadTimeOut(15000L).setWriteTimeOut(15000L)
                .setConnectTimeout(15000L).setRetryCount(1).setCacheDiskConverter(new GsonDiskConverter())
                .setCacheMode(CacheMode.DEFAULT);
        // Getui push: its service, then the intent service that receives the pushes
        PushManager.getInstance().initialize(this, GetuiPushService.class);
        PushManager.getInstance().registerPushIntentService(this, GetuiIntentService.class);
    }

    /** Debug mode shows the server switcher in the settings; off unless set. */
    public boolean issDebug() {
        return isDebug;
    }

    public void setDebug(boolean debug) {
        isDebug = debug;
    }
}
