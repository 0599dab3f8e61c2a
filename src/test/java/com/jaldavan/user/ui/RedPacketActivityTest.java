/*
 * Runs the wallet from opening to a finished withdrawal. It checks the balance, the tiers and the
 * links, then the submit checks in order: share the poster first, then upload a screenshot, then
 * open the form. The poster goes to WeChat and a camera-roll pick supplies the screenshot. The
 * form sends the withdrawal to the backend, and a wallet opened afterwards counts down to the next
 * one, stopping when destroyed.
 */
package com.jaldavan.user.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.home.ui.GoldDetailActivity;
import com.jaldavan.user.R;
import com.jaldavan.user.fragment.ListTest;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RedPacketActivityTest extends ListTest {

    /**
     * Wallet: balance and tiers, its links, the submit checks in order, the way to the form. The
     * poster goes to WeChat, whose answer lets the withdrawal go on to the server.
     */
    @Test
    public void walletShowsBalanceChecksAndOpensTheForm() throws Exception {
        installWechat();
        startData();
        // Marked verified before login, so the KYC check does not block the submit.
        row("users", "userId", "10001").addProperty("isKyc", 1);
        loginWithCachedUser();
        RedPacketActivity wallet = start(RedPacketActivity.class, routed(ARouter.getInstance().build("/user/user_red_amount")));
        // The seeded balance is 12.5; after the withdrawal it reads 12.2, so the picked tier takes
        // 0.3.
        waitFor("the balance", () -> text(wallet, R.id.tv_red_moneny).equals("12.5"));
        waitFor("the tiers", () -> find(wallet, "新人专享") != null);

        assertOpens(wallet, R.id.tv_amount_detail, RedPacketRecordActivity.class);
        assertOpens(wallet, R.id.tv_red_moneny_explain, RedPacketExplainActivity.class);
        assertOpens(wallet, R.id.tv_bottom_kcy_btn, KycActivity.class);
        Intent statement = assertOpens(wallet, R.id.tv_red_moneny_record, GoldDetailActivity.class);
        // The statement link opens the gold detail screen with type 1.
        assertEquals(1, statement.getIntExtra("type", 0));

        // Selects the tier by tapping its whole row.
        tap(rowOf(find(wallet, "新人专享")));
        tap(wallet, R.id.tv_submit);
        // The share check comes before the screenshot check.
        assertEquals("请先分享海报，再提现！", toast());
        tap(wallet, R.id.tv_bottom_share_btn); // the poster card goes to WeChat after a second
        idleFor(1000);
        wechatAnswers(new SendMessageToWX.Resp(), null);
        tap(wallet, R.id.tv_submit);
        assertEquals("请先上传截图，再提现！", toast());

        // Permissions are granted first, so the picker opens without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(wallet, R.id.tv_submit_img);
        AlertDialog sheet = ShadowAlertDialog.getLatestAlertDialog();
        // Item 0 of the chooser sheet starts the picker intent that receives the result below.
        shadowOf(sheet).clickOnItem(0);
        Intent picker = nextStarted();
        File shot = new File(wallet.getCacheDir(), "shot.jpg");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            // A small 8x8 JPEG is enough for a real file to upload.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivers the picked file as if the picker had returned it.
        shadowOf(wallet).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        // Taps submit again on each poll until the upload has finished and the tap starts the
        // form.
        waitFor("the uploaded screenshot to let the form open", () -> {
            tap(wallet, R.id.tv_submit);
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        Intent form = nextStarted();
        assertEquals(SubmitMoneyActivity.class.getName(), form.getComponent().getClassName());
        // The form receives the picked tier's id, 901.
        assertEquals("901", form.getStringExtra("prizeId"));

        SubmitMoneyActivity submit = start(SubmitMoneyActivity.class, form);
        ((ViewPager) submit.findViewById(R.id.scroll_viewpager)).setCurrentItem(1);
        // Lets the second page attach before its fields are looked up.
        idleFor(100);
        ((EditText) shownPage(submit).findViewById(R.id.et_phone_code)).setText("fish@example.com");
        ((EditText) shownPage(submit).findViewById(R.id.et_phone_name)).setText("小鱼");
        tap(shownPage(submit).findViewById(R.id.tv_submit));
        waitFor("the withdrawal", () -> submit.isFinishing());
        // The backend stores the withdrawal with the account and tier typed in.
        assertTrue(has("withdrawals", "userId", "10001", "account", "fish@example.com", "tierId", "901"));
        assertEquals(12.2, row("users", "userId", "10001").get("amountNum").getAsDouble(), 0.001);

        // The withdrawal starts the wait for the next one; a closed wallet stops counting it down.
        ActivityController<RedPacketActivity> later = Robolectric.buildActivity(RedPacketActivity.class,
                routed(ARouter.getInstance().build("/user/user_red_amount"))).setup();
        // A wallet opened after the withdrawal shows a countdown starting with "23:".
        waitFor("the countdown", () -> text(later.get(), R.id.tv_bottom_time).startsWith("23:"));
        // After destroy, the label must not change over three idle seconds.
        later.pause().stop().destroy();
        String left = text(later.get(), R.id.tv_bottom_time);
        idleFor(3000);
        assertEquals(left, text(later.get(), R.id.tv_bottom_time));
    }

    /**
     * Taps the view, then asserts that the next started intent targets the given class and returns
     * it for further checks.
     */
    private Intent assertOpens(Activity page, int id, Class<?> target) {
        tap(page, id);
        Intent intent = nextStarted();
        assertEquals(target.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
