/*
 * Checks buying in the shop as user 10001, starting from 3600 gold. A 0.5 red packet costs 500 and
 * opens the red packet dialog, and a 10 phone credit costs 3000 and adds an award row with state
 * 0. With 100 gold left, both kinds are refused with the shortage message and the gold stays the
 * same.
 */
package com.jaldavan.user.fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.main.dialog.DialogRedPacket;
import com.jaldavan.main.utils.UtilUI;
import com.jaldavan.user.R;
import com.jaldavan.user.ui.ShopCenterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ShopTest extends ListTest {

    private FragmentActivity page;

    /**
     * Waits for the item on the shown tab, opens its dialog and taps buy; the caller checks the
     * outcome.
     */
    private void buy(String item) {
        waitFor(item, () -> findShown(page, item) != null);
        tap(near(findShown(page, item), R.id.ll_shop_content));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_shop_buy));
    }

    private int gold() {
        return row("users", "userId", "10001").get("goldNum").getAsInt();
    }

    /** Shop: items by category; buying with enough gold pays and shows the result, without it the message. */
    @Test
    public void buysWithGoldAndRefusesWithoutEnough() {
        // 3600 covers one 500 packet and one 3000 credit, leaving 100, too little for either.
        row("users", "userId", "10001").addProperty("goldNum", 3600);
        loginWithCachedUser();
        page = start(ShopCenterActivity.class, routed(ARouter.getInstance().build("/user/shop_center")));

        waitFor("0.5元红包", () -> findShown(page, "0.5元红包") != null);
        tap(near(findShown(page, "0.5元红包"), R.id.ll_shop_content));
        View buyButton = ShadowDialog.getLatestDialog().findViewById(R.id.btn_shop_buy);
        // Two clicks on the same button while the first is pending; a second purchase would leave
        // 2600, so 3100 below shows only one went through.
        buyButton.performClick();
        // A second tap while the purchase is pending buys nothing more.
        buyButton.performClick();
        waitFor("the red packet", () -> ShadowDialog.getLatestDialog() instanceof DialogRedPacket);
        assertEquals(3100, gold());
        // startsWith allows more text after the formatted gold in the balance view.
        waitFor("the new balance", () -> text(page, R.id.tv_gold).startsWith(UtilUI.formatGold("3100")));
        ShadowDialog.getLatestDialog().dismiss();

        ((ViewPager) page.findViewById(R.id.scroll_Viewpager)).setCurrentItem(1);
        buy("10元话费");
        waitFor("the exchange", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(100, gold());
        // Goods add an award row with state 0 instead of opening a red packet dialog.
        assertTrue(has("awards", "userId", "10001", "prizeTitle", "10元话费", "state", "0"));

        ((ViewPager) page.findViewById(R.id.scroll_Viewpager)).setCurrentItem(0);
        buy("0.5元红包");
        waitFor("the refusal", () -> toast() != null && toast().contains("金币不足"));
        assertEquals(100, gold());

        // The count taken before this buy makes the wait need a new toast; the earlier shortage
        // toast is still the latest and would pass at once.
        int toasts = ShadowToast.shownToastCount();
        ((ViewPager) page.findViewById(R.id.scroll_Viewpager)).setCurrentItem(1);
        buy("10元话费");
        waitFor("the goods refusal", () -> ShadowToast.shownToastCount() > toasts && toast().contains("金币不足"));
        assertEquals(100, gold());
    }
}
