/*
 * Checks the paged list screens. The user's draw records show 21 rows, then 25 after one more
 * page, and the lucky-user list shows winners of both kinds. The shared list base shows a log-in
 * page when logged out and a network error page when requests fail, and its reload then succeeds.
 */
package com.jaldavan.user.fragment;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.jaldavan.user.ui.LuckListActivity;
import com.jaldavan.user.ui.PrizeDetailListActivity;

import org.junit.Test;

import com.zhouyou.http.EasyHttp;

import backend.BackendServer;

import static org.junit.Assert.assertNotNull;

public class PrizeListsTest extends ListTest {

    /** The user's draw records and the public lucky-user list, each loaded page by page. */
    @Test
    public void drawRecordsAndLuckyUsersListInPages() {
        login();
        // 24 level-5 records plus the one the user already holds give the 25 rows awaited after
        // the second page; the first page shows 21.
        for (int i = 0; i < 24; i++) {
            JsonObject log = new JsonObject();
            log.addProperty("userId", "10001");
            log.addProperty("level", 5);
            log.addProperty("amountNum", 2);
            log.addProperty("daysAgo", 2);
            BackendServer.data().getAsJsonArray("drawLog").add(log);
        }
        Activity records = start(PrizeDetailListActivity.class);
        View list = records.getWindow().getDecorView();
        waitFor("the first page of 21", () -> rows(list) == 21);
        assertNotNull(find(list, "您抽中【五等奖】"));
        loadMore(list, 25);
        assertNotNull(find(list, "继续加油"));

        Activity lucky = start(LuckListActivity.class);
        View winners = lucky.getWindow().getDecorView();
        waitFor("the winners", () -> find(winners, "路人甲") != null);
        assertNotNull(find(winners, "免费夺宝"));
        assertNotNull(find(winners, "免费抽奖"));
    }

    /** The list base's error pages: no login asks to log in again; an unreachable server offers a reload that works. */
    @Test
    public void listsShowTheirErrorPagesAndReload() {
        View list = start(PrizeDetailListActivity.class).getWindow().getDecorView();
        waitFor("the log-in page", () -> find(list, "请重新登录") != null);
        assertNotNull(find(list, "登录"));

        login();
        String baseUrl = EasyHttp.getInstance().getBaseUrl();
        // Points the HTTP client at a local address so this screen's request fails; the saved URL
        // is restored before the reload tap, so the reload reaches the server.
        EasyHttp.getInstance().setBaseUrl("http://127.0.0.1:9");
        View offline = start(PrizeDetailListActivity.class).getWindow().getDecorView();
        waitFor("the network error page", () -> find(offline, "重新加载") != null);
        EasyHttp.getInstance().setBaseUrl(baseUrl);
        tap(find(offline, "重新加载"));
        // After the reload the list holds the user's single existing record.
        waitFor("the user's draw record", () -> rows(offline) == 1);
    }
}
