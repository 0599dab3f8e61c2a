/*
 * Checks the invite tab as user 10001 after an invite of 10002 is put into the server state. It
 * covers the reward counts, the code dialog, the invited-friend detail page, and the bind-code
 * dialog. That dialog refuses empty input, writes an accepted code to the user's row, and leaves
 * its code field disabled afterwards.
 */
package com.jaldavan.user.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.main.utils.UtilUI;
import com.jaldavan.user.R;
import com.jaldavan.user.ui.InviteDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

public class InviteTest extends ListTest {

    /** Invites: code and rewards, the invited friends, binding an inviter's code (empty refused, then locked). */
    @Test
    public void showsRewardsListsFriendsAndBindsACode() {
        // The invite is added before login and before the tab loads, so the server already holds
        // it; the rewards then read one person and an amount of 2.
        invite("10001", "10002", System.currentTimeMillis());
        loginWithCachedUser();
        // The dictionary and device settings are loaded before the tab is shown.
        startData();
        Fragment tab = show((Fragment) ARouter.getInstance().build("/user/new_invite").navigation());
        View root = tab.getView();
        waitFor("the rewards", () -> "1".equals(((android.widget.TextView) root.findViewById(R.id.tv_person)).getText().toString()));
        assertEquals(UtilUI.numberFormatFloat("2"), ((android.widget.TextView) root.findViewById(R.id.tv_amt)).getText().toString());

        tap(root.findViewById(R.id.tv_code));
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "FISH01"));
        ShadowDialog.getLatestDialog().dismiss();

        tap(root.findViewById(R.id.tv_amount_detail));
        InviteDetailActivity detail = start(InviteDetailActivity.class, nextStarted());
        waitFor("the invited friend", () -> find(detail, "10002") != null);
        assertNotNull(find(detail, "获2张抽奖券"));
        assertNotNull(find(detail, "有效"));

        tap(root.findViewById(R.id.tv_bind_code));
        Dialog bind = ShadowDialog.getLatestDialog();
        // Confirming with the field still empty must be refused by a toast, before any code is
        // typed.
        tap(bind.findViewById(R.id.bt_right_dialog));
        assertEquals("邀请码不能为空！", toast());
        ((EditText) bind.findViewById(R.id.et_user_code)).setText("FISH03");
        tap(bind.findViewById(R.id.bt_right_dialog));
        waitFor("the bound code", () -> "填写邀请码成功".equals(toast()));
        assertEquals("FISH03", row("users", "userId", "10001").get("whoInviteCode").getAsString());
        tap(root.findViewById(R.id.tv_bind_code));
        // After the successful bind, tapping the entry again leaves the code field of the dialog
        // held in bind disabled.
        assertFalse(bind.findViewById(R.id.et_user_code).isEnabled());
    }
}
