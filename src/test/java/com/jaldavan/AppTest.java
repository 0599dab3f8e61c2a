package com.jaldavan;

import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.storage.MmkvHelper;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.common.api.ApiUrlPath;
import com.zhouyou.http.EasyHttp;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the app starts from its own Application under Robolectric, against the backend
 * stand-in on 127.0.0.1:18081 (the app's base URL), whose state is reset to its seed before each test.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTest {
    /** Token of the first seed user of the backend stand-in. */
    protected static final String TOKEN = "test-token-1";

    /** Developers running tests side by side give each run its own port with -Dbackend.port=N. */
    private static final int PORT = Integer.getInteger("backend.port", 18081);

    @Before
    public void startBackend() {
        BackendServer.start(PORT);
        BackendServer.reset();
        if (PORT != 18081) {
            EasyHttp.getInstance().setBaseUrl("http://127.0.0.1:" + PORT);
            ApiUrlPath.WxApiUrl = "http://127.0.0.1:" + PORT;
        }
    }

    /** Stores the token as the login page would have stored it. */
    protected void login() {
        MmkvHelper.getInstance().getMmkv().encode("token", TOKEN);
    }

    /** Runs the main looper until the condition holds (answers from the server arrive on it). */
    protected void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Lets the main looper run what is due, including delayed messages up to the given time. */
    protected void idleFor(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    @After
    public void resetStatics() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(DoubleClickUtils.class, "lastClickTime", 0L);
    }
}
