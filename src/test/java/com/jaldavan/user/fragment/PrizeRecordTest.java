/*
 * Checks the prize record screen's first tab. A phone-credit claim goes through a phone dialog
 * that refuses an empty and a short number, then a second dialog, and the server's answer is
 * awaited. Each claim must land on the tapped row's award. Other prize kinds open the address list
 * or a web page, and refusals leave the award's state at 0. Each test sets page before claim reads
 * it.
 */
package com.jaldavan.user.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.jaldavan.user.R;
import com.jaldavan.user.dialog.InputPhoneDialog;
import com.jaldavan.user.ui.AddressListActivity;
import com.jaldavan.user.ui.PrizeRecordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PrizeRecordTest extends ListTest {

    /**
     * Claims a prize and expects the success toast.
     */
    private void claim(String title, String phone) {
        claim(title, phone, "领取成功！");
    }

    private void claim(String title, String phone, String answer) {
        // Looks the row up on the currently shown tab page, so page must already be started.
        View list = shownPage(page);
        tap(near(find(list, title), R.id.btn_liaison));
        InputPhoneDialog input = (InputPhoneDialog) ShadowDialog.getLatestDialog();
        EditText edit = input.findViewById(R.id.edit_phone_content);
        // The empty and the 7-digit numbers are each refused by a toast that is read right after
        // the tap, with no wait, before the real number is typed.
        edit.setText("");
        tap(input.findViewById(R.id.tv_ok));
        assertEquals("请输入正确手机号！", toast());
        edit.setText("1380013");
        tap(input.findViewById(R.id.tv_ok));
        assertEquals("请输入正确手机号！", toast());
        edit.setText(phone);
        tap(input.findViewById(R.id.tv_ok));
        // The latest dialog is now the one that tv_ok opened; its right button sends the claim.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right_dialog));
        // The answer may be the server's message, so the toast is awaited rather than read at
        // once.
        waitFor("the claim", () -> answer.equals(toast()));
    }

    private FragmentActivity page;

    /** Prizes: the list by tab; a phone-credit claim checks the number and binds the tapped prize. */
    @Test
    public void listsPrizesAndClaimsTheTappedOne() {
        // A copy of award 701 with id 708 and another title, so two phone-credit rows exist and a
        // claim must bind to the tapped one.
        JsonObject second = row("awards", "id", "701").deepCopy();
        second.addProperty("id", "708");
        second.addProperty("prizeTitle", "20元话费");
        BackendServer.data().getAsJsonArray("awards").add(second);
        login();
        page = start(PrizeRecordActivity.class, routed(ARouter.getInstance().build("/user/prize_record").withInt("tabIndex", 0)));
        waitFor("the prizes", () -> findShown(page, "蓝牙耳机") != null);

        claim("10元话费", "13800138000");
        // The first claim sets state 1 on award 701.
        assertEquals(1, row("awards", "id", "701").get("state").getAsInt());
        // The list reloads after a claim, so the second row is awaited before it is tapped.
        waitFor("the reloaded list", () -> findShown(page, "20元话费") != null);
        claim("20元话费", "13900139000");
        assertEquals(1, row("awards", "id", "708").get("state").getAsInt());
        // The number typed for the second claim is stored in award 708's row.
        assertTrue(row("awards", "id", "708").toString().contains("13900139000"));

        tap(near(findShown(page, "蓝牙耳机"), R.id.btn_liaison));
        Intent address = nextStarted();
        assertEquals(AddressListActivity.class.getName(), address.getComponent().getClassName());
        // An address-type prize passes its id, here 703, as prizeId to the address list.
        assertEquals("703", address.getStringExtra("prizeId"));
        tap(near(findShown(page, "视频会员周卡"), R.id.btn_liaison));
        // This prize kind opens a page whose url ends with ?type=0.
        assertTrue(nextStarted().getStringExtra("url").endsWith("?type=0"));
    }

    /** A claim the server refuses (a bad number, an expired prize) shows its message and claims nothing. */
    @Test
    public void refusedClaimsShowTheServersMessage() {
        // Dating award 702 ten days back (10 × 86400000 ms) makes its row show the void label and
        // the server refuse it.
        row("awards", "id", "702").addProperty("t", System.currentTimeMillis() - 10 * 86400000L);
        login();
        page = start(PrizeRecordActivity.class, routed(ARouter.getInstance().build("/user/prize_record").withInt("tabIndex", 0)));
        waitFor("the prizes", () -> findShown(page, "视频会员月卡") != null);
        assertEquals("已过期，已作废", ((TextView) near(findShown(page, "视频会员月卡"), R.id.tv_prize_time_old)).getText().toString());

        // 1234567890a gets past the dialog's own checks and reaches the server, which answers with
        // its format message.
        claim("10元话费", "1234567890a", "手机号格式不正确");
        assertEquals(0, row("awards", "id", "701").get("state").getAsInt());
        tap(near(findShown(page, "视频会员月卡"), R.id.btn_liaison));
        waitFor("the refusal", () -> "奖品已过期，已作废".equals(toast()));
        assertEquals(0, row("awards", "id", "702").get("state").getAsInt());
    }
}
