/*
 * Drives the Mine tab fragment, resolved through its ARouter path, once with a cached login and
 * once logged out. It checks the shown balances, the gold shop grid against the server's
 * goldBoxes, the activity each entry starts, and the sign row. The order matters: login comes
 * before the fragment is shown, the gold text is awaited before the other fields are read, and
 * each tap's started intent is read before the next tap.
 */
package com.jaldavan.user;

import com.jaldavan.ScreenTest;
import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.main.utils.UtilUI;
import com.jaldavan.user.set.SettingActivity;
import com.jaldavan.user.ui.FeedBackActivity;
import com.jaldavan.user.ui.RedPacketActivity;
import com.jaldavan.user.ui.ShopCenterActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MyFragmentTest extends ScreenTest {

    /** Mine tab (/user/My): the user's gold and money, the gold shop grid, each entry opening its page, the sign row. */
    @Test
    public void mineTabShowsBalancesAndOpensEntries() {
        loginWithCachedUser();
        // ARouter's navigation returns an Object, so it is cast to Fragment for show and then to
        // MyFragment; views are then looked up through the host activity.
        MyFragment mine = (MyFragment) show((Fragment) ARouter.getInstance().build("/user/My").navigation());
        Activity page = mine.getActivity();
        // The gold text fills in only after the user's data arrives, so it is awaited; comparing
        // against UtilUI.formatGold keeps the check independent of that format.
        waitFor("the user's gold", () -> text(page, R.id.tv_gold).equals(UtilUI.formatGold("5000")));
        assertEquals(UtilUI.numberFormatFloat("12.5"), text(page, R.id.tv_money));
        assertEquals("小鱼号：10001", text(page, R.id.tv_userInfo));
        // The gold shop grid shows the server's boxes
        RecyclerView grid = page.findViewById(R.id.recylerview_gold);
        // The expected count is read from the server's state rather than fixed, so the grid check
        // follows whatever goldBoxes holds.
        int boxes = BackendServer.read(db -> db.getAsJsonArray("goldBoxes").size());
        waitFor("the gold boxes", () -> grid.getAdapter().getItemCount() == boxes);

        assertOpens(page, R.id.ll_gold, ShopCenterActivity.class);
        assertOpens(page, R.id.ll_money, RedPacketActivity.class);
        assertOpens(page, R.id.iv_show_top_set, SettingActivity.class);
        assertOpens(page, R.id.user_iv_kefu, FeedBackActivity.class);

        waitFor("the sign row", () -> text(page, R.id.tv_sign_title).startsWith("已连续签到"));
        tap(page, R.id.tv_bottom_sign);
        waitFor("today's sign", () -> text(page, R.id.tv_sign_title).equals("已连续签到2天"));
    }

    /**
     * Taps the view and checks that the next started intent names the target class; call it once
     * per tap so each intent is matched to its own entry.
     */
    private void assertOpens(Activity page, int id, Class<?> target) {
        tap(page, id);
        assertEquals(target.getName(), nextStarted().getComponent().getClassName());
    }

    /** Logged out: placeholders, and the gated entries open nothing. */
    @Test
    public void loggedOutShowsPlaceholdersAndGates() {
        // No login here, so the tab shows its logged-out placeholders.
        MyFragment mine = (MyFragment) show((Fragment) ARouter.getInstance().build("/user/My").navigation());
        Activity page = mine.getActivity();
        waitFor("the placeholders", () -> text(page, R.id.tv_userInfo).equals("欢迎来到丑鱼小视频 >"));
        assertEquals("0", text(page, R.id.tv_gold));
        tap(page, R.id.ll_money);
        // Null from getNextStartedActivity means the money entry started no activity while logged
        // out.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
