/*
 * Tests the cash password form, which is opened with the phone passed on from the SMS step.
 * submit() fills in the code and both password fields and taps the button. The screen checks the
 * fields in a fixed order before it posts phone, code and password. It closes on success and stays
 * open after a refusal or an HTTP 500.
 */
package com.mimevia.pttlearn.ui.activity.shopbackground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** Setting the cash password with the SMS code. */
@RunWith(RobolectricTestRunner.class)
public class SetCashPwdActivityTest {
    private static final String PATH = "/seller/CashoutMobile/SetCashOutPwd";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Shop.login();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    private static SetCashPwdActivity open() {
        return Screens.launch(SetCashPwdActivity.class, new Intent().putExtra("phone", "13800000009"));
    }

    /**
     * All three fields are set on every call, so each validation case starts from a known full set
     * of values.
     */
    private static void submit(SetCashPwdActivity activity, String code, String pwd, String again) {
        ((EditText) activity.findViewById(R.id.et_verification_code)).setText(code);
        ((EditText) activity.findViewById(R.id.et_input_pwd)).setText(pwd);
        ((EditText) activity.findViewById(R.id.et_input_pwd_twice)).setText(again);
        Screens.click(activity.findViewById(R.id.tv_set_cash_pwd));
    }

    @Test
    public void setsThePasswordAndCloses() {
        SetCashPwdActivity activity = open();
        // The first password has spaces around it and still matches the second; the body shows it
        // sent trimmed, as abc123.
        submit(activity, "123456", " abc123 ", "abc123");

        assertEquals("{\"phone\":\"13800000009\",\"code\":\"123456\",\"password\":\"abc123\"}", server.last(PATH).body);
        assertEquals("Bearer st-1", server.last(PATH).authorization);
        assertEquals("密码设置成功", Screens.lastToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theCodeAndBothPasswordsAreChecked() {
        SetCashPwdActivity activity = open();
        // Each case breaks one rule while the earlier ones pass, which shows the order of the
        // checks: a five-digit code fails first, then an empty password, then a five-character
        // one, then a mismatch. None of them sends a request.
        submit(activity, "12345", "abc123", "abc123");
        assertEquals("请输入验证码", Screens.lastToast());
        submit(activity, "123456", "", "");
        assertEquals("请设置密码", Screens.lastToast());
        submit(activity, "123456", "abc12", "abc12");
        assertEquals("密码不能少于6位", Screens.lastToast());
        submit(activity, "123456", "abc123", "abc124");
        assertEquals("两次输入的密码不一致", Screens.lastToast());
        assertEquals(0, server.requests(PATH).size());
    }

    @Test
    public void aRefusedOrFailedSubmissionStaysOnThePage() {
        server.put(PATH, "{\"code\":3,\"message\":\"验证码错误\"}");
        SetCashPwdActivity activity = open();
        submit(activity, "123456", "abc123", "abc123");
        assertEquals("验证码错误", Screens.lastToast());

        server.put(PATH, 500, "");
        submit(activity, "123456", "abc123", "abc123");
        assertEquals(2, server.requests(PATH).size());
        // After the failure no dialog is left showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
    }
}
