/*
 * Starts each main screen the way the app does, then follows the dialogs, started intents, toasts,
 * EventBus posts and stored flags that result. Pushes are delivered by starting the intent service
 * that the app registered with Getui. The double-tap guard's static time is reset before each
 * test. Rows are tapped only after the guard's gap has passed, and started activities are popped
 * one at a time.
 */
package com.jaldavan.main;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.azhon.appupdate.manager.DownloadManager;
import com.jaldavan.ScreenTest;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.base.storage.MmkvHelper;
import com.jaldavan.common.api.ApiUrlPath;
import com.jaldavan.main.fragment.ActionMainFragment;
import com.jaldavan.main.service.GetuiIntentService;
import com.jaldavan.main.ui.MainActivity;
import com.jaldavan.main.ui.SplashActivity;
import com.jaldavan.main.ui.SplashNewActivity;
import com.jaldavan.main.ui.WebUrlActivity;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTTransmitMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main package's jobs, started the way the app starts them, against the backend stand-in.
 */
public class MainJobsTest extends ScreenTest {

    /** The double-tap guard's last tap is static: one left by an earlier test would swallow this test's first tap. */
    @Before
    public void forgetLastTap() {
        ReflectionHelpers.setStaticField(DoubleClickUtils.class, "lastClickTime", 0L);
    }

    @Test
    public void launcherAsksConsentOnFirstLaunchOnly() {
        // On first launch, cancelling consent finishes the splash and starts nothing.
        SplashNewActivity refused = Robolectric.buildActivity(SplashNewActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.findViewById(R.id.btn_cancel).performClick();
        assertTrue(refused.isFinishing());
        assertNull(next());

        SplashNewActivity agreed = Robolectric.buildActivity(SplashNewActivity.class).setup().get();
        // On a second first-launch splash, btn_negative agrees and moves to the main screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_negative).performClick();
        assertStarted(MainActivity.class);
        assertTrue(agreed.isFinishing());

        // Later launches go straight on: the ad stand-in answers "no ad" and the app moves to the main screen.
        int dialogs = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(SplashNewActivity.class).setup();
        waitFor("the main screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertStarted(MainActivity.class);
        // The third launch shows no new dialog.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void oldSplashPlaysItsAnimationToTheEndThenAsksConsent() {
        int before = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The clock is moved 50 ms per poll until the animation's end brings the consent dialog.
        until("the consent dialog", () -> ShadowDialog.getShownDialogs().size() > before);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_negative).performClick();
        assertStarted(MainActivity.class);
        // Agreeing stores isFirst as false.
        assertFalse(MmkvHelper.getInstance().getMmkv().getBoolean("isFirst", true));
    }

    @Test
    public void webPageLoadsTheRoutedUrlAndAnswersItsBridge() {
        login();
        String url = ApiUrlPath.duobaoUrl + "?token=" + TOKEN;
        ARouter.getInstance().build("/main/Web").withString("url", url).withString("title", "夺宝")
                .withBoolean("haveHeader", false).navigation(host());
        // The routed intent is checked, then used to build the web page itself.
        WebUrlActivity web = Robolectric.buildActivity(WebUrlActivity.class, assertStarted(WebUrlActivity.class)).setup().get();
        WebView webView = web.findViewById(R.id.web_view);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        // haveHeader false hides the header.
        assertEquals(View.GONE, web.findViewById(R.id.ly_head_view).getVisibility());
        WebUrlActivity.JsInteration bridge = (WebUrlActivity.JsInteration) shadowOf(webView).getJavascriptInterface("android");

        bridge.turnWebActivity(ApiUrlPath.Agreement);
        idleFor(0);
        // turnWebActivity opens another web page for the given URL, also without a header.
        Intent next = assertStarted(WebUrlActivity.class);
        assertEquals(ApiUrlPath.Agreement, next.getStringExtra("url"));
        assertFalse(next.getBooleanExtra("haveHeader", true));

        // The reward video is asked of the ad stand-in, which has no ad: the page gets no reward callback.
        idleFor(1100);
        bridge.lookVideo("1");
        idleFor(100);
        // The reward-video request raises the stored csj count to 1.
        assertEquals(1, MmkvHelper.getInstance().getMmkv().getInt("csj", 0));
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());

        Events events = new Events();
        // Events records every MessageValueEvenbus posted, so the tab switch can be read.
        EventBus.getDefault().register(events);
        bridge.playGame();
        idleFor(0);
        assertTrue(web.isFinishing());
        // playGame closes the page and posts tabIndex with value 1.
        assertEquals("tabIndex", events.last().message);
        assertEquals(1, events.last().valueInt);
    }

    @Test
    public void activityCentreListsTheActivitiesAndOpensTheOpenOnes() {
        login();
        AppCompatActivity host = host();
        ActionMainFragment fragment = ActionMainFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(com.jaldavan.common.R.id.recylerview);
        waitFor("the activities", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // Layout creates the row holders that tapRow looks up.
        layout(list);

        tapRow(list, 2);
        // The third activity has ended, so tapping it only shows a toast.
        assertEquals("活动已结束！", ShadowToast.getTextOfLatestToast());
        assertNull(next());

        tapRow(list, 0);
        Intent page = assertStarted(WebUrlActivity.class);
        // An open activity loads its H5 page with the user's token appended and no header.
        assertEquals(ApiUrlPath.Base_Url + "/h5/activity/1?token=" + TOKEN, page.getStringExtra("url"));
        assertFalse(page.getBooleanExtra("haveHeader", true));
    }

    @Test
    public void mainScreenDownloadsANewerVersion() {
        // Marking the server's version as forced must give a forced-upgrade download.
        BackendServer.data().getAsJsonObject("version").addProperty("isForce", 1);
        Robolectric.buildActivity(MainActivity.class).setup();
        DownloadManager manager = DownloadManager.getInstance(RuntimeEnvironment.getApplication());
        waitFor("the new version's APK", () -> manager.getApkFile() != null);
        File apk = manager.getApkFile();
        assertEquals("丑鱼小视频.apk", apk.getName());
        assertTrue(apk.length() > 0);
        assertTrue(manager.getConfiguration().isForcedUpgrade());
    }

    @Test
    public void pushMessagesOpenThePageTheirTypeNames() {
        login();
        push("{\"type\":\"draw\"}");
        assertEquals("com.jaldavan.user.ui.LotteryDrawActivity", next().getComponent().getClassName());

        // Consecutive pushes are 600 ms apart, the same gap tapRow waits for the double-tap guard.
        idleFor(600);
        push("{\"type\":\"loot\"}");
        Intent web = assertStarted(WebUrlActivity.class);
        assertEquals(ApiUrlPath.duobaoUrl + "?token=" + TOKEN, web.getStringExtra("url"));
        assertFalse(web.getBooleanExtra("haveHeader", true));

        idleFor(600);
        // Plain text and an object without a type both start nothing.
        push("hello");
        push("{}");
        assertNull(next());
    }

    /** Plays the push server: the message goes to the intent service that the app's start registered with Getui. */
    private void push(String payload) {
        // Reads the service class the app registered with PushManager, failing unless it is
        // GetuiIntentService.
        Class<? extends GTIntentService> registered = ReflectionHelpers.getField(PushManager.getInstance(), "intentService");
        assertEquals(GetuiIntentService.class, registered);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), registered);
        // The payload travels as the message's bytes; the other message fields are fixed values.
        intent.putExtra(GTIntentService.EXTRA_MESSAGE, new GTTransmitMessage("app", "task", "msg", "pkg", "cid", payload.getBytes()));
        Robolectric.buildService(registered, intent).create().startCommand(0, 1);
        idleFor(0);
    }

    private Intent next() {
        // getNextStartedActivity removes the intent it returns, or returns null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private Intent assertStarted(Class<?> cls) {
        Intent intent = nextStarted();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 2000);
    }

    /** Taps a row after the app's double-tap guard has let go. */
    private void tapRow(RecyclerView list, int position) {
        // Waits out the double-tap guard, so a tap from just before is not taken as a double tap.
        idleFor(600);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rl_content).performClick();
        idleFor(0);
    }

    /** Lets the clock run (animations, delays) until the condition holds. */
    private void until(String what, BooleanSupplier condition) {
        waitFor(what, () -> {
            idleFor(50);
            return condition.getAsBoolean();
        });
    }

    /**
     * Public class and public method, so EventBus can call the subscriber.
     */
    public static class Events {
        private final List<MessageValueEvenbus> received = new ArrayList<>();

        @Subscribe
        public void on(MessageValueEvenbus event) {
            received.add(event);
        }

        MessageValueEvenbus last() {
            // Throws if no event has arrived.
            return received.get(received.size() - 1);
        }
    }
}
