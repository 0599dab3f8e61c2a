/*
 * Checks the start-up work of the application object the test runner creates. The object is the
 * registered singleton, and debug mode is off. The HTTP client holds the base URL and the app as
 * its context. The key-value store gives back a stored object.
 */
package com.jaldavan.base;

import org.robolectric.RuntimeEnvironment;

import com.jaldavan.AppTestRunner;
import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.base.storage.MmkvHelper;
import com.jaldavan.common.api.ApiUrlPath;
import com.zhouyou.http.EasyHttp;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

@RunWith(AppTestRunner.class)
public class ApplicationStartTest {
    @Test
    public void applicationStartsWithStorageRoutesAndHttp() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        assertSame(app, BaseApplication.getInstance());
        assertFalse("debug mode stays off, so the server switcher stays hidden", app.issDebug());
        assertEquals(ApiUrlPath.Base_Url, EasyHttp.getInstance().getBaseUrl());
        assertSame(app, EasyHttp.getContext());
        // A map is written and read back as a Map, so the store has to turn it into stored form
        // and back again.
        MmkvHelper.getInstance().putObject("userInfo", java.util.Collections.singletonMap("nikeName", "a"));
        assertEquals("a", MmkvHelper.getInstance().getObject("userInfo", java.util.Map.class).get("nikeName"));
    }
}
