/*
 * Checks the pay screen opened through the /user/play_shop route. An unverified user is sent to
 * KYC before any payment, and once verified the Alipay option answers with a cancel. A verified
 * user with WeChat installed gets a WeChat pay request, and WeChat's answer through the app's pay
 * entry shows success.
 */
package com.jaldavan.user.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.main.utils.UtilUI;
import com.jaldavan.user.R;
import com.jaldavan.ScreenTest;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PayMoneyActivityTest extends ScreenTest {

    /** Pay: the web page's buyVip extras arrive, KYC comes first, Alipay answers unpaid. */
    @Test
    public void payShowsItemAsksKycThenReportsUnpaid() {
        loginWithCachedUser();
        // Built through a controller so the test can later pause and resume the screen.
        ActivityController<PayMoneyActivity> controller = Robolectric.buildActivity(PayMoneyActivity.class,
                routed(ARouter.getInstance().build("/user/play_shop").withString("shopTitle", "会员")
                        .withString("shopCode", "vip_month").withString("shopPrize", "15").withInt("payType", 1))).setup();
        PayMoneyActivity pay = controller.get();
        assertEquals("购买：会员", text(pay, R.id.tv_pay_title));
        // The price shown is the shopPrize extra run through UtilUI.formtAtm with a currency sign.
        assertEquals("￥" + UtilUI.formtAtm("15"), text(pay, R.id.tv_pay_atm));

        // With isKyc still 0, paying opens KYC instead of paying.
        tap(pay, R.id.btn_pay);
        assertEquals(KycActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Setting the server row alone is not enough; the local copy is refreshed next and the
        // screen resumed so it reads the new value.
        row("users", "userId", "10001").addProperty("isKyc", 1); // verified meanwhile (see KycActivityTest)
        LoginUtils.getUserDataUpdata(pay);
        waitFor("the verified user", () -> LoginUtils.getUserLocalData().isKyc == 1);
        controller.pause().resume();
        // The Alipay option only becomes visible after the verified user is loaded.
        waitFor("the Alipay option", () -> pay.findViewById(R.id.rl_zfb_pay).getVisibility() == View.VISIBLE);
        tap(pay, R.id.rl_zfb_pay);
        tap(pay, R.id.btn_pay);
        waitFor("the payment answer", () -> "取消支付".equals(toast()));
        // A cancelled payment leaves isMember at 0 on the server.
        assertEquals(0, row("users", "userId", "10001").get("isMember").getAsInt());
    }

    /** WeChat Pay answers errCode 0 through the app's pay entry, and the page says it is paid. */
    @Test
    public void wechatPayAnswerShowsPaid() throws Exception {
        // The user is marked verified on the server before login, so the cached user arrives
        // already verified.
        installWechat();
        row("users", "userId", "10001").addProperty("isKyc", 1);
        loginWithCachedUser();
        PayMoneyActivity pay = start(PayMoneyActivity.class, routed(ARouter.getInstance().build("/user/play_shop")
                .withString("shopTitle", "会员").withString("shopCode", "vip_month").withString("shopPrize", "15").withInt("payType", 1)));
        tap(pay, R.id.btn_pay); // WeChat Pay is the page's default choice
        // Waits until the pay request has started an activity for WeChat.
        waitFor("the pay request to WeChat", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // A fresh PayResp has errCode 0, which the pay entry treats as success.
        wechatAnswers(new PayResp(), ".wxapi.WXPayEntryActivity");
        assertEquals("支付成功！", toast());
    }
}
