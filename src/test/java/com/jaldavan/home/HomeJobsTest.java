/*
 * Opens each home screen through its route, intent or fragment navigation and waits for its lists
 * to fill from BackendServer. It then taps rows and buttons and reads back the started intents,
 * the server's stored data and the local user copy. The helpers at the end share one way of
 * reading lists. rows returns a BaseQuickAdapter's data, or an empty list when a list or adapter
 * is missing, so waits can poll before pages exist. row lays a list out before fetching a holder.
 */
package com.jaldavan.home;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaldavan.ScreenTest;
import com.jaldavan.common.api.ApiUrlPath;
import com.jaldavan.home.dialog.GameOverDialog;
import com.jaldavan.home.fragment.EsportMainFragment;
import com.jaldavan.home.ui.GameMatchActivity;
import com.jaldavan.home.ui.GameMatchDetailActivity;
import com.jaldavan.home.ui.GameRankActivity;
import com.jaldavan.home.ui.GoldDetailActivity;
import com.jaldavan.home.ui.PlayWebActivity;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.user.ui.RedPacketActivity;
import com.jaldavan.user.ui.ShopCenterActivity;
import com.jaldavan.user.ui.WorkCenterActivity;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home package's jobs, started the way the app starts them, against the backend stand-in.
 */
public class HomeJobsTest extends ScreenTest {

    @Test
    public void goldStatementListsTheAccountLogWithReadableTimes() {
        login();
        // Type 0 expects one account-log row and type 1 expects two.
        for (int type = 0; type <= 1; type++) {
            GoldDetailActivity page = Robolectric.buildActivity(GoldDetailActivity.class,
                    routed(ARouter.getInstance().build("/game/gold_atm").withInt("type", type))).setup().get();
            RecyclerView list = page.findViewById(R.id.recylerview);
            int expected = type == 0 ? 1 : 2;
            waitFor("the account log", () -> rows(list).size() == expected);
            String time = ((TextView) row(list, 0).findViewById(R.id.tv_time)).getText().toString();
            // A raw timestamp of nine or more digits fails this check, as does an empty time.
            assertFalse(time, time.isEmpty() || time.matches("\\d{9,}"));
        }
    }

    @Test
    public void gameRankShowsTheRoomRankingAndTheUsersOwnRow() {
        login();
        // The room is passed as a plain intent extra, not a route.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameRankActivity.class).putExtra("roomId", "501");
        GameRankActivity page = Robolectric.buildActivity(GameRankActivity.class, intent).setup().get();
        // The bottom bar shows the user's own row and becomes visible only after the ranking
        // answer.
        waitFor("the user's own row", () -> page.findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE);
        assertEquals("小鱼", ((TextView) page.findViewById(R.id.tv_rank_name)).getText().toString());
        assertEquals("积分\n300", ((TextView) page.findViewById(R.id.tv_rank_score)).getText().toString());
        assertEquals(1, rows((RecyclerView) page.findViewById(R.id.recylerview)).size());
    }

    @Test
    public void gameCentreLoadsItsListsAndOpensAGameAfterUnpackingIt() {
        login();
        storageGranted();
        // Storage is granted first because opening a game writes it to storage.
        GameFragment centre = show((GameFragment) ARouter.getInstance().build("/game/Game").navigation());
        RecyclerView games = centre.getView().findViewById(R.id.comm_recylerview);
        ViewPager tabs = centre.getView().findViewById(R.id.scroll_Viewpager);
        ViewGroup banner = centre.getView().findViewById(R.id.bv_top);
        // The banner's ViewPager is its first child; all three parts must have loaded before the
        // counts below are read.
        waitFor("the recommended games, banner and type tabs", () -> rows(games).size() == 2 && tabs.getAdapter() != null
                && ((ViewPager) banner.getChildAt(0)).getAdapter() != null);
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        assertEquals(2, tabs.getAdapter().getCount());
        assertEquals(View.GONE, centre.getView().findViewById(R.id.ll_empty_view).getVisibility());
        assertNull("the loading state ends with the list", find(centre.getView(), "正在加载"));
        // instantiateItem hands back the first tab's fragment, so its own list can be read.
        RecyclerView firstTab = ((Fragment) tabs.getAdapter().instantiateItem(tabs, 0)).getView().findViewById(R.id.recylerview);
        waitFor("the first type's games", () -> rows(firstTab).size() == 2);

        tap(row(games, 0).findViewById(R.id.rl_content));
        // The start is awaited because it comes only after the game has been fetched and unpacked.
        waitFor("the game page", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent game = nextStarted();
        assertEquals(PlayWebActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("501", game.getStringExtra("gameId"));
        // The path must name a real file on disk, not just be set.
        assertTrue(new File(game.getStringExtra("gamePath")).isFile());

        tap(row(games, 0).findViewById(R.id.rl_content));
        // A second tap on the same game yields the same unpacked path.
        assertEquals(game.getStringExtra("gamePath"), nextStarted().getStringExtra("gamePath"));
    }

    @Test
    public void esportHallLoadsItsListsAndOpensItsPages() {
        login();
        EsportMainFragment hall = show((EsportMainFragment) ARouter.getInstance().build("/game/game_esport_main").navigation());
        View root = hall.getView();
        RecyclerView banners = root.findViewById(R.id.recylerview_game);
        waitFor("the game banners", () -> rows(banners).size() == 2);
        // The top grid holds five entries; positions 0 and 3 are tapped below.
        assertEquals(5, rows((RecyclerView) root.findViewById(R.id.recylerview_top_game)).size());

        tap(root.findViewById(R.id.tv_gold_detail));
        Intent gold = nextStarted();
        assertEquals(GoldDetailActivity.class.getName(), gold.getComponent().getClassName());
        // The gold detail page opens with type 0, so a missing extra, read as -1 here, fails.
        assertEquals(0, gold.getIntExtra("type", -1));
        tap(root.findViewById(R.id.iv_glod_work));
        assertEquals(WorkCenterActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(root.findViewById(R.id.tv_go_money));
        assertEquals(RedPacketActivity.class.getName(), nextStarted().getComponent().getClassName());
        RecyclerView grid = root.findViewById(R.id.recylerview_top_game);
        tap(row(grid, 0));
        assertEquals(ShopCenterActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(row(grid, 3));
        assertEquals(GameMatchActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void matchListOpensTheTappedGameOfTheRunningPlan() {
        login();
        storageGranted();
        GameMatchActivity matches = Robolectric.buildActivity(GameMatchActivity.class,
                routed(ARouter.getInstance().build("/game/red_match"))).setup().get();
        RecyclerView games = matches.findViewById(R.id.recylerview);
        waitFor("the running plan's games", () -> rows(games).size() == 2);
        // The second row is tapped. Its plan, game, match type and entry fee must all reach the
        // detail page as extras.
        tap(row(games, 1));
        waitFor("the match page", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent detail = nextStarted();
        assertEquals(GameMatchDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("401", detail.getStringExtra("planId"));
        assertEquals("502", detail.getStringExtra("gameId"));
        assertEquals(1, detail.getIntExtra("match_type", 0));
        assertEquals(200, detail.getIntExtra("sportsGold", 0));
    }

    @Test
    public void matchDetailListsItsTabsAndSignsUpWithGold() {
        loginWithCachedUser();
        GameMatchDetailActivity detail = Robolectric.buildActivity(GameMatchDetailActivity.class, routed(ARouter.getInstance()
                .build("/game/match").withString("gameId", "502").withString("planId", "401").withInt("match_type", 1)
                .withInt("state", 1).withInt("sportsGold", 200).withString("gameName", "跳一跳"))).setup().get();
        ViewPager pager = detail.findViewById(R.id.scroll_Viewpager);
        // Three tabs: rewards, ranking and comments.
        assertEquals(3, pager.getAdapter().getCount());
        // list returns null until the tab's view exists, and rows then gives an empty list, so the
        // wait keeps polling.
        waitFor("the rewards", () -> rows(list(pager, 0)).size() == 3);
        pager.setCurrentItem(1);
        waitFor("the ranking", () -> rows(list(pager, 1)).size() == 2);

        pager.setCurrentItem(2);
        waitFor("the comments", () -> rows(list(pager, 2)).size() == 1);
        tap(detail.findViewById(R.id.bottom_show_content));
        ((EditText) detail.findViewById(R.id.et_content)).setText("加油");
        tap(detail.findViewById(R.id.tv_edit_submit));
        // The comment must reach the server's comments array before the reload is awaited.
        waitFor("the saved comment", () -> BackendServer.read(db -> db.getAsJsonArray("comments").toString().contains("加油")));
        // the screen reloads the list 500 ms after the server's answer arrives
        waitFor("the reloaded comments", () -> {
            // The clock is moved on each poll so that the delayed reload can run.
            idleFor(100);
            return rows(list(pager, 2)).size() == 2;
        });

        tap(detail.findViewById(R.id.bt_start_game));
        waitFor("the game page", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent game = nextStarted();
        assertEquals(PlayWebActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("401", game.getStringExtra("arena_id"));
        // Starting the game leaves 4800 gold both in the server's user row and in the locally
        // stored user.
        assertEquals(4800, row("users", "userId", "10001").get("goldNum").getAsInt());
        assertEquals(4800, LoginUtils.getUserLocalData().goldNum);

        // 50 gold is below the 200 entry fee, so starting must show the not-enough-gold popup and
        // leave the 50 untouched.
        row("users", "userId", "10001").addProperty("goldNum", 50);
        tap(detail.findViewById(R.id.bt_start_game));
        waitFor("the not-enough-gold dialog", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "金币不足") != null);
        assertEquals(50, row("users", "userId", "10001").get("goldNum").getAsInt());
    }

    @Test
    public void h5GameBridgeAnswersThePagesMessages() {
        loginWithCachedUser();
        PlayWebActivity game = Robolectric.buildActivity(PlayWebActivity.class, routed(ARouter.getInstance().build("/game/game_web")
                .withString("url", ApiUrlPath.Base_Url + "/h5/game/fish").withString("gameId", "501")
                .withString("gameName", "捕鱼达人").withString("gameCode", "fish"))).setup().get();
        WebView web = game.findViewById(R.id.web_view);
        // The page's JavaScript bridge is registered under the name "android".
        PlayWebActivity.JsInteration bridge = (PlayWebActivity.JsInteration) shadowOf(web).getJavascriptInterface("android");

        bridge.sendMsgToMoblie("{\"type\":1001}");
        // Answers go back to the page as a loaded URL; type 1001 returns with the type as a
        // string, carrying the user's name.
        waitFor("the user info", () -> shadowOf(web).getLastLoadedUrl().contains("\"type\":\"1001\""));
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("小鱼"));

        // A 1303 result saves the score of 120 to the server and shows the game-over dialog.
        bridge.sendMsgToMoblie("{\"type\":1303,\"data\":{\"score\":120,\"isWin\":1,\"gameType\":1}}");
        waitFor("the saved score", () -> BackendServer.read(db -> db.getAsJsonArray("scores").toString().contains("\"score\":120")));
        waitFor("the game-over dialog", () -> ShadowDialog.getLatestDialog() instanceof GameOverDialog);

        // A 1201 result fills the open dialog with player 10001's score of 88.
        bridge.sendMsgToMoblie("{\"type\":1201,\"data\":{\"winPlayerId\":\"10001\",\"playerResults\":[{\"playerId\":\"10001\",\"score\":88}]}}");
        idleFor(0);
        Dialog over = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) over.findViewById(R.id.over_tv_score)).getText().toString().contains("88"));
        idleFor(4000);
        tap(over.findViewById(R.id.over_tv_start));
        // Tapping start again sends 1101 to the page, and the user's play count reads 4
        // afterwards.
        waitFor("the rematch message", () -> shadowOf(web).getLastLoadedUrl().contains("\"type\":\"1101\""));
        assertEquals(4, row("users", "userId", "10001").get("playNum").getAsInt());

        // A 1002 message closes the game page.
        bridge.sendMsgToMoblie("{\"type\":1002}");
        idleFor(0);
        assertTrue(game.isFinishing());
    }

    @Test
    public void thirdPartyGameSpendsOnePlayOnceItsPageHasLoaded() {
        loginWithCachedUser();
        PlayWebActivity game = Robolectric.buildActivity(PlayWebActivity.class, routed(ARouter.getInstance().build("/game/game_web")
                .withString("url", ApiUrlPath.Base_Url + "/h5/game/puzzle").withString("gameId", "503").withInt("isThird", 1)))
                .setup().get();
        WebView web = game.findViewById(R.id.web_view);
        List<Throwable> crashes = new ArrayList<>();
        // RxJava errors are collected here instead of thrown, so the test can check that none
        // occurred.
        RxJavaPlugins.setErrorHandler(crashes::add);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        // String.valueOf turns a not-yet-loaded null URL into "null" so contains cannot fail on
        // null.
        waitFor("the spent play", () -> String.valueOf(shadowOf(web).getLastLoadedUrl()).contains("\"type\":\"1101\""));
        // A second full load must not spend another play: the count stays 4 and no error is
        // collected.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        idleFor(100);
        RxJavaPlugins.reset();
        assertEquals("[]", crashes.toString());
        assertEquals(4, row("users", "userId", "10001").get("playNum").getAsInt());
    }

    // ---- helpers ----

    /** External storage mounted and the storage permissions granted, as a game download needs. */
    private void storageGranted() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** The list of the pager's page at the index. */
    private static RecyclerView list(ViewPager pager, int index) {
        // The page's view may not exist yet, giving null, which rows accepts.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, index);
        return page.getView() == null ? null : page.getView().findViewById(R.id.recylerview);
    }

    private static List<?> rows(RecyclerView list) {
        // The cast requires every list read here to use a BaseQuickAdapter.
        return list == null || list.getAdapter() == null ? java.util.Collections.emptyList() : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** The laid-out view of a data row (after the adapter's header, if any). */
    private static View row(RecyclerView list, int index) {
        // Measuring and laying out at 1080×1920 creates holders for the rows on screen; a row
        // beyond that height has no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Header rows come first: with one header, data row 0 sits at adapter position 1.
        return list.findViewHolderForAdapterPosition(adapter.getHeaderLayoutCount() + index).itemView;
    }
}
