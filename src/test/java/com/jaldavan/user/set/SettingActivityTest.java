/*
 * Exercises the settings screen: clearing the cache, the about and agreement links, logout, and
 * account log-off. Navigation is checked through the started intents. Logout is confirmed in the
 * popup dialog and announced on the default EventBus, which a small subscriber records. Log-off is
 * run twice against the backend: once with the user's token blanked on the server so the request
 * is refused, then with it restored so the account goes away.
 */
package com.jaldavan.user.set;

import android.view.View;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.common.api.ApiUrlPath;
import com.jaldavan.main.ui.WebUrlActivity;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.user.R;
import com.jaldavan.ScreenTest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import android.content.Intent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingActivityTest extends ScreenTest {

    /**
     * Records the message of every MessageValueEvenbus event it receives once registered on a bus.
     */
    public static class Events {
        final List<String> seen = new ArrayList<>();

        @Subscribe
        public void on(MessageValueEvenbus e) {
            seen.add(e.message);
        }
    }

    /** Settings/about: cache clearing, about, agreements at /main/Web, logout. */
    @Test
    public void clearsCacheOpensPagesAndLogsOut() throws IOException {
        loginWithCachedUser();
        SettingActivity page = start(SettingActivity.class);
        assertEquals(View.GONE, page.findViewById(R.id.spinner).getVisibility());
        // A 2048-byte file in the cache directory gives the clear something to delete and a
        // non-zero size to reset.
        File junk = new File(page.getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[2048]);
        }
        tap(page, R.id.rly_cache);
        assertEquals("成功清除缓存", toast());
        // After clearing, the size label reads 0KB and the file is gone.
        assertEquals("0KB", text(page, R.id.tv_cache));
        assertFalse(junk.exists());

        tap(page, R.id.tv_about_mine);
        assertTrue(find(start(AboutActivity.class, nextStarted()), "关于我们") != null);
        tap(page, R.id.tv_user_xieyi);
        Intent web = nextStarted();
        assertEquals(WebUrlActivity.class.getName(), web.getComponent().getClassName());
        // The agreement link passes ApiUrlPath.Agreement as the url extra.
        assertEquals(ApiUrlPath.Agreement, web.getStringExtra("url"));

        Events events = new Events();
        // Registered before the logout tap, so the event posted during logout is caught.
        EventBus.getDefault().register(events);
        tap(page, R.id.tv_logout);
        // Logout needs a confirmation through the popup's right button.
        tap(popup().getContentView().findViewById(com.jaldavan.main.R.id.bt_right_dialog));
        waitFor("the logout", page::isFinishing);
        assertFalse(LoginUtils.isLogin());
        assertTrue(events.seen.contains("logout"));
    }

    /** Log-off posts /user/logOffUser: a refusal keeps the account; afterwards the server no longer knows the token. */
    @Test
    public void logOffForgetsTheAccount() {
        loginWithCachedUser();
        SettingActivity page = start(SettingActivity.class);
        // Blanking the server-side token makes the backend refuse the next request as an expired
        // login.
        JsonObject me = row("users", "token", TOKEN);
        me.addProperty("token", "");
        tap(page, R.id.tv_clear_login);
        tap(popup().getContentView().findViewById(com.jaldavan.main.R.id.bt_right_dialog));
        waitFor("the refusal", () -> "登录已失效，请重新登录".equals(toast()));
        // After the refusal the local login remains and the screen stays open.
        assertTrue(LoginUtils.isLogin());
        assertFalse(page.isFinishing());

        // With the token back, the same steps succeed: the screen finishes, the local login is
        // cleared and no user row keeps the token.
        me.addProperty("token", TOKEN);
        tap(page, R.id.tv_clear_login);
        tap(popup().getContentView().findViewById(com.jaldavan.main.R.id.bt_right_dialog));
        waitFor("the log-off", page::isFinishing);
        assertEquals("已经注销账户！", toast());
        assertFalse(LoginUtils.isLogin());
        assertFalse(has("users", "token", TOKEN));
    }

    /**
     * Returns the most recent popup window shown anywhere in the application.
     */
    private PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
