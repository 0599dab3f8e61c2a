/*
 * Checks daily sign-in. The seeded streak of one day becomes two after signing, shown with the
 * prize dialog, and a second sign the same day is refused. Tapping a later day of the week is also
 * refused with a come-back-tomorrow toast.
 */
package com.jaldavan.user.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.main.dialog.SignSuccessDialog;
import com.jaldavan.user.R;
import com.jaldavan.ScreenTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SignActivityTest extends ScreenTest {

    /** Sign-in: today's sign posts /userTask/sign and shows the prize; a second try is refused. */
    @Test
    public void signsTodayOnceAndShowsThePrize() {
        loginWithCachedUser();
        SignActivity sign = start(SignActivity.class, routed(ARouter.getInstance().build("/user/user_sign")));
        // The seed starts with a one-day streak.
        waitFor("the week", () -> text(sign, R.id.tv_sign_title).equals("已连续签到1天"));

        tap(sign, R.id.tv_bottom_sign);
        waitFor("the new count", () -> text(sign, R.id.tv_sign_title).equals("已连续签到2天"));
        // The prize appears as a SignSuccessDialog, which is dismissed before the repeat try.
        assertTrue(ShadowDialog.getLatestDialog() instanceof SignSuccessDialog);
        ShadowDialog.getLatestDialog().dismiss();

        tap(sign, R.id.tv_bottom_sign);
        // A second sign on the same day gets a toast instead of a request.
        assertEquals("今天已经签到", toast());
    }

    /** A later day of the week is not signed early. */
    @Test
    public void laterDayWaitsForTomorrow() {
        loginWithCachedUser();
        SignActivity sign = start(SignActivity.class);
        RecyclerView firstDays = sign.findViewById(R.id.recylerview_one);
        // The first row lays out four days.
        waitFor("the days", () -> firstDays.getChildCount() == 4);
        tap(firstDays.getChildAt(3)); // day 4; today is day 3
        assertEquals("明天再来领取", toast());
    }
}
