package com.jaldavan;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jaldavan.main.utils.LoginUtils;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers for the screens' tests: open a page the way the app does (ARouter from a running
 * activity, or an Intent), tap like a person (past the double-click guard) and read toasts.
 */
public abstract class ScreenTest extends AppTest {

    /** A plain running activity to navigate from and to host fragments. */
    protected AppCompatActivity host() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** Navigates from a running activity and returns the Intent the route started. */
    protected Intent routed(Postcard postcard) {
        postcard.navigation(host());
        return nextStarted();
    }

    protected Intent nextStarted() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        return intent;
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Adds a fragment (e.g. from a fragment route) to a running activity. */
    protected <F extends Fragment> F show(F fragment) {
        AppCompatActivity activity = host();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Taps a view after the app's double-click guard has let go. */
    protected void tap(View view) {
        idleFor(600);
        view.performClick();
        idleFor(0);
    }

    protected void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    protected String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The shown TextView under root whose text contains the given text, or null. */
    protected TextView find(View root, String text) {
        idleFor(100);
        return search(root, text);
    }

    protected TextView find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    private TextView search(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = search(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view with the given id in the same list row (or group) as the given view. */
    protected View near(View view, int id) {
        for (View v = view; v != null; v = (View) v.getParent()) {
            View found = v.findViewById(id);
            if (found != null) return found;
        }
        return null;
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The live server row of a table whose key has the value, e.g. row("users", "userId", "10001"). */
    protected JsonObject row(String table, String key, String value) {
        JsonObject found = BackendServer.read(db -> {
            for (JsonElement e : db.getAsJsonArray(table)) {
                if (value.equals(e.getAsJsonObject().get(key).getAsString())) return e.getAsJsonObject();
            }
            return null;
        });
        if (found == null) throw new AssertionError("no " + table + " row " + key + "=" + value);
        return found;
    }

    /** Whether the live server table has a row with all the given key/value pairs. */
    protected boolean has(String table, String... keyValues) {
        return BackendServer.read(db -> has(db, table, keyValues));
    }

    private static boolean has(JsonObject db, String table, String... keyValues) {
        for (JsonElement e : db.getAsJsonArray(table)) {
            boolean all = true;
            for (int i = 0; i < keyValues.length; i += 2) {
                JsonElement v = e.getAsJsonObject().get(keyValues[i]);
                all &= v != null && keyValues[i + 1].equals(v.getAsString());
            }
            if (all) return true;
        }
        return false;
    }

    /** Puts WeChat on the phone: its package, signed as the WeChat SDK checks, naming its pay page as the SDK reads it. */
    protected void installWechat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = wechat.packageName;
        wechat.applicationInfo.metaData = new Bundle();
        wechat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
                "com.tencent.mm.plugin.wallet_index.ui.OrderHandlerUI");
        wechat.signatures = new Signature[]{new Signature((String) ReflectionHelpers.getStaticField(ReflectionHelpers.loadClass(
                getClass().getClassLoader(), "com.tencent.mm.opensdk.openapi.WXApiImplComm"), "WX_APP_SIGNATURE"))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /**
     * Plays WeChat: takes the app's request to WeChat, then answers as WeChat does, with the SDK's own message
     * intent (MMessageActV2) to the app's entry activity (the SDK's default one when entry is null), and starts it.
     */
    protected void wechatAnswers(BaseResp resp, String entry) throws Exception {
        assertEquals("com.tencent.mm", nextStarted().getComponent().getPackageName());
        Context wechat = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = entry == null ? null : args.targetPkgName + entry;
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        assertTrue(MMessageActV2.send(wechat, args));
        Intent answer = nextStarted();
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        assertTrue("declared exported", pm.getActivityInfo(answer.getComponent(), 0).exported);
        start(Class.forName(answer.getComponent().getClassName()).asSubclass(Activity.class), answer);
    }

    /** Logs in and caches the user the way the app's start does (LoginUtils.getUserDataUpdata). */
    protected void loginWithCachedUser() {
        login();
        LoginUtils.getUserDataUpdata(RuntimeEnvironment.getApplication());
        waitFor("the cached user", () -> LoginUtils.getUserLocalData() != null);
    }
}
