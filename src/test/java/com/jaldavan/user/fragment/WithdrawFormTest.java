/*
 * Checks the withdrawal form for tier 901 worth 0.3, opened directly with its extras. Without
 * WeChat the bind button reports it missing. With WeChat installed it runs a sign-in: a cancelled
 * one binds nothing, and one with a code binds an account. The Alipay page refuses an empty
 * account, then an empty name, before posting. Each accepted post finishes the activity and adds a
 * withdrawals row, with accountType 0 for WeChat and 1 for Alipay.
 */
package com.jaldavan.user.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jaldavan.user.R;
import com.jaldavan.user.ui.SubmitMoneyActivity;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class WithdrawFormTest extends ListTest {

    /** Withdrawal form: WeChat binding answers "not installed"; the Alipay form checks its fields and posts. */
    @Test
    public void bindsWechatOrPostsTheAlipayAccount() {
        SubmitMoneyActivity page = openForm();

        View wx = shownPage(page);
        // The WeChat page shows the redAmt extra and, with no account bound, offers to bind.
        assertEquals("0.3", ((TextView) wx.findViewById(R.id.tv_amt)).getText().toString());
        assertEquals("去绑定", ((TextView) wx.findViewById(R.id.tv_submit)).getText().toString());
        tap(wx.findViewById(R.id.tv_submit));
        // Without installWechat, the bind tap ends at the not-installed toast.
        assertEquals("您还没有安装微信", toast());

        ((ViewPager) page.findViewById(R.id.scroll_viewpager)).setCurrentItem(1);
        // Lets the pager settle so that shownPage returns the Alipay page, now the resumed one.
        idleFor(100);
        View zfb = shownPage(page);
        tap(zfb.findViewById(R.id.tv_submit));
        // The account is checked before the name; each field is filled only after its own refusal.
        assertEquals("支付宝账号不能为空！", toast());
        ((EditText) zfb.findViewById(R.id.et_phone_code)).setText("fish@example.com");
        tap(zfb.findViewById(R.id.tv_submit));
        assertEquals("用户名不能为空！", toast());
        ((EditText) zfb.findViewById(R.id.et_phone_name)).setText("小鱼");
        tap(zfb.findViewById(R.id.tv_submit));
        // The activity finishing marks the post as done; only then is the row checked.
        waitFor("the withdrawal", () -> page.isFinishing());
        assertTrue(has("withdrawals", "userId", "10001", "account", "fish@example.com", "accountType", "1", "tierId", "901"));
    }

    /** 去绑定 signs in with WeChat; a cancelled sign-in binds nothing, a code binds the account it stands for. */
    @Test
    public void bindsTheWechatAccountOfASignInAndWithdrawsThere() throws Exception {
        // installWechat comes before openForm, so the bind tap starts a sign-in instead of the
        // toast.
        installWechat();
        SubmitMoneyActivity page = openForm();
        View wx = shownPage(page);
        TextView submit = wx.findViewById(R.id.tv_submit);

        tap(submit);
        SendAuth.Resp cancelled = new SendAuth.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // A cancelled response: after 600 ms the button still reads 去绑定 and no wxOpenId is stored.
        wechatAnswers(cancelled, null);
        idleFor(600);
        assertEquals("去绑定", submit.getText().toString());
        assertFalse(row("users", "userId", "10001").has("wxOpenId"));

        tap(submit);
        SendAuth.Resp signedIn = new SendAuth.Resp();
        // A response with a code and a state; the server is expected to bind openid oFish10001wx
        // with the name 小鱼的微信.
        signedIn.code = "0a1WxCodeFish";
        signedIn.state = "match_cat";
        wechatAnswers(signedIn, null);
        waitFor("the bound account", () -> "立即提现".equals(submit.getText().toString()));
        assertEquals("小鱼的微信", ((TextView) wx.findViewById(R.id.tv_wx_name)).getText().toString());
        assertTrue(has("users", "userId", "10001", "wxOpenId", "oFish10001wx"));
        tap(submit);
        waitFor("the withdrawal", () -> page.isFinishing());
        assertTrue(has("withdrawals", "userId", "10001", "account", "小鱼的微信", "accountType", "0", "tierId", "901"));
        // The balance is 12.2 after the 0.3 withdrawn, compared within 0.001 because it is a
        // double.
        assertEquals(12.2, row("users", "userId", "10001").get("amountNum").getAsDouble(), 0.001);
    }

    /** Opens the form for tier 901 as the wallet does, for a logged-in user who passed KYC. */
    private SubmitMoneyActivity openForm() {
        // isKyc is set on the row before login, so the logged-in user has passed KYC when the form
        // loads.
        row("users", "userId", "10001").addProperty("isKyc", 1);
        loginWithCachedUser();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitMoneyActivity.class);
        intent.putExtra("redAmt", "0.3");
        intent.putExtra("prizeId", "901");
        intent.putExtra("picUrl", "");
        return start(SubmitMoneyActivity.class, intent);
    }
}
