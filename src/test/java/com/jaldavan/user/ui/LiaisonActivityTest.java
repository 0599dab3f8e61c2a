/*
 * Drives the contacts screen: the routed isSendMsg extra reaches the activity, the follows and
 * fans pages list seeded users, and a keyword search on the add-friend screen lets the user follow
 * a found user from that user's row.
 */
package com.jaldavan.user.ui;

import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.user.R;
import com.jaldavan.ScreenTest;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class LiaisonActivityTest extends ScreenTest {

    /** Contacts: follows and fans lists, search by keyword, follow from a row. */
    @Test
    public void listsFollowsAndFansThenFollowsAFoundUser() {
        loginWithCachedUser();
        LiaisonActivity page = start(LiaisonActivity.class,
                routed(ARouter.getInstance().build("/user/user_liaison").withBoolean("isSendMsg", true)));
        // The router extra is injected into the activity's public field.
        assertTrue(page.isSendMsg);
        ViewPager pager = page.findViewById(R.id.scroll_viewpager);
        // Page 1 holds follows and page 2 holds fans.
        pager.setCurrentItem(1);
        waitFor("the followed user", () -> find(page, "海边创作者") != null);
        pager.setCurrentItem(2);
        waitFor("the fan", () -> find(page, "路人甲") != null);

        tap(find(page, "添加"));
        AddFriendActivity search = start(AddFriendActivity.class, nextStarted());
        ((EditText) search.findViewById(R.id.et_search)).setText("阿海");
        tap(search, R.id.tv_search);
        android.view.View list = search.findViewById(R.id.content);
        waitFor("the found user", () -> find(list, "阿海") != null);
        // Finds the follow button in the same row as the "关注" label, so the tap lands on that row.
        tap(near(find(list, "关注"), R.id.btn_liaison));
        waitFor("the follow", () -> has("follows", "userId", "10001", "followUserId", "10002"));
        // The row's label changes to the followed text without reloading the screen.
        waitFor("the row's followed state", () -> find(list, "已关注") != null);
    }
}
