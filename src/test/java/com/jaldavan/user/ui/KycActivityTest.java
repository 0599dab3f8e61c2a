/*
 * Runs identity verification in order: a missing name is refused first, then a missing id number,
 * then an id number the server rejects. A valid id number closes the screen and sets isKyc to 1
 * both locally and on the server.
 */
package com.jaldavan.user.ui;

import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.user.R;
import com.jaldavan.ScreenTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class KycActivityTest extends ScreenTest {

    @Test
    public void refusesEmptyFieldsThenVerifiesTheUser() {
        loginWithCachedUser();
        KycActivity kyc = start(KycActivity.class, routed(ARouter.getInstance().build("/user/user_kyc")));

        tap(kyc, R.id.btn_pay);
        assertEquals("请输入真实姓名", toast());
        ((EditText) kyc.findViewById(R.id.et_name)).setText(" 张三 ");
        tap(kyc, R.id.btn_pay);
        assertEquals("请输身份证号", toast());

        // A refusal shows the server's message and changes nothing
        ((EditText) kyc.findViewById(R.id.et_code)).setText("12345");
        tap(kyc, R.id.btn_pay);
        waitFor("the refusal", () -> "身份证号格式不正确".equals(toast()));
        assertFalse(kyc.isFinishing());
        // A refusal leaves the local flag at 0.
        assertEquals(0, LoginUtils.getUserLocalData().isKyc);

        ((EditText) kyc.findViewById(R.id.et_code)).setText("11010119900307123X");
        tap(kyc, R.id.btn_pay);
        waitFor("the screen to close", kyc::isFinishing);
        assertEquals("实名认证成功！", toast());
        assertEquals(1, LoginUtils.getUserLocalData().isKyc);
        // The server row is updated as well as the cached user.
        assertEquals(1, row("users", "userId", "10001").get("isKyc").getAsInt());
    }
}
