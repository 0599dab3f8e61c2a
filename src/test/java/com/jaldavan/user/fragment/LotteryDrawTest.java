/*
 * Exercises the lottery page as user 10001 with no free daily draws, so a draw takes a ticket: 3
 * shown, 2 after one draw. It checks one draw that stops on the server's prize and adds a drawLog
 * entry, and a refused draw after the server-side tickets are zeroed. It also checks the alert at
 * zero tickets and the two week tabs of the inviter ranking.
 */
package com.jaldavan.user.fragment;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.user.R;
import com.jaldavan.user.dialog.DrawAlertDialog;
import com.jaldavan.user.dialog.DrawSuccessDialog;
import com.jaldavan.user.ui.LotteryDrawActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class LotteryDrawTest extends ListTest {

    /** Lottery draw: prizes and tickets, a draw stopped on the server's prize, refusals, the week tabs. */
    @Test
    public void drawsWithATicketAndRefusesWithoutOne() {
        BackendServer.data().getAsJsonObject("settings").addProperty("freeDrawsPerDay", 0);
        invite("10003", "10002", System.currentTimeMillis());
        // Dated seven days back (7 × 86400000 ms), so this invite belongs to last week's tab
        // rather than this week's.
        invite("10002", "10004", System.currentTimeMillis() - 7 * 86400000L);
        login();
        Activity page = start(LotteryDrawActivity.class, routed(ARouter.getInstance().build("/user/lottter_draw")));
        waitFor("the prizes and tickets", () -> find(page, "抽奖券：3个") != null);
        assertNotNull(find(page, "50元"));
        assertNotNull(find(page, "继续加油"));

        int logs = BackendServer.data().getAsJsonArray("drawLog").size();
        // near finds the draw button relative to the ticket text; the result dialog follows timed
        // animations, so runUntil advances the clock in 100 ms steps.
        tap(near(find(page, "抽奖券：3个"), R.id.rl_prize_contet));
        runUntil("the prize", () -> ShadowDialog.getLatestDialog() instanceof DrawSuccessDialog);
        assertEquals(2, row("users", "userId", "10001").get("drawNum").getAsInt());
        assertEquals(logs + 1, BackendServer.data().getAsJsonArray("drawLog").size());
        ShadowDialog.getLatestDialog().dismiss();

        waitFor("the tickets left", () -> find(page, "抽奖券：2个") != null);
        // Only the server row is zeroed, so the page still shows 2. The next tap therefore reaches
        // the server, which refuses it, and the page then refreshes to 0.
        row("users", "userId", "10001").addProperty("drawNum", 0);
        tap(near(find(page, "抽奖券：2个"), R.id.rl_prize_contet));
        runUntil("the refusal", () -> "抽奖券不足".equals(toast()));
        runUntil("no tickets shown", () -> find(page, "抽奖券：0个") != null);
        // The refused draw must not leave a result dialog showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        tap(near(find(page, "抽奖券：0个"), R.id.rl_prize_contet));
        // At 0 shown tickets the alert dialog is checked without any wait, right after the tap.
        assertTrue(ShadowDialog.getLatestDialog() instanceof DrawAlertDialog);
        ShadowDialog.getLatestDialog().dismiss();

        ViewPager weeks = page.findViewById(R.id.scroll_week);
        waitFor("this week's inviter", () -> find(weeks, "海边创作者") != null);
        tap(page, R.id.tv_week2);
        // Tapping the second tab moves the pager to index 1, where last week's inviter is awaited.
        assertEquals(1, weeks.getCurrentItem());
        waitFor("last week's inviter", () -> find(weeks, "阿海") != null);
    }
}
