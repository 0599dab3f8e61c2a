/*
 * Opens another user's profile through the router and checks the name, the id label and the video
 * tabs. Because the seed already has the user following this profile, the button unfollows, and
 * the change is checked on the server. The fans link passes the profile's id to the fans list,
 * which then lists a seeded fan.
 */
package com.jaldavan.user.ui;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.main.views.xtablayout.XTabLayout;
import com.jaldavan.user.R;
import com.jaldavan.ScreenTest;

import org.junit.Test;

import android.content.Intent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class UserCenterActivityTest extends ScreenTest {

    /** Another user's profile shows their data and videos, follow toggles, fans list opens. */
    @Test
    public void profileShowsUserFollowsAndOpensFans() {
        loginWithCachedUser();
        UserCenterActivity page = start(UserCenterActivity.class,
                routed(ARouter.getInstance().build("/user/user_my_center").withString("userId", "10003")));
        waitFor("the profile", () -> text(page, R.id.user_tv_name).equals("海边创作者"));
        // The id label puts a fixed prefix before the user id.
        assertEquals("小鱼号：10003", text(page, R.id.user_tv_id));
        XTabLayout tabs = page.findViewById(R.id.tab_layout);
        // Two video tabs are expected, and the first one's title starts with "作品".
        waitFor("the video tabs", () -> tabs.getTabCount() == 2);
        assertTrue(tabs.getTabAt(0).getView().getText().toString().startsWith("作品"));

        // 10001 already follows 10003 in the seed: the button unfollows
        waitFor("the follow state", () -> text(page, R.id.user_tv_follow2).equals("取消关注"));
        tap(page, R.id.user_tv_follow2);
        waitFor("the unfollow", () -> text(page, R.id.user_tv_follow2).equals("关注"));
        // Unfollowing removes the follow row on the server.
        assertFalse(has("follows", "userId", "10001", "followUserId", "10003"));

        tap(page, R.id.ll_user_fan);
        Intent fans = nextStarted();
        assertEquals(FollowFanActivity.class.getName(), fans.getComponent().getClassName());
        // The fans list gets the profile's id, not the viewer's.
        assertEquals("10003", fans.getStringExtra("userId"));
        FollowFanActivity list = start(FollowFanActivity.class, fans);
        waitFor("a fan row", () -> find(list, "阿海") != null);
        assertNotNull(find(list, "粉丝列表"));
    }
}
