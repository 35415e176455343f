package com.mimevia.pttlearn.ui.activity;

import static com.mimevia.pttlearn.Screens.click;
import static com.mimevia.pttlearn.Screens.sp;
import static com.mimevia.pttlearn.ui.activity.LoginForms.spFlag;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** Account and security: changing the password and cancelling the account. */
@RunWith(RobolectricTestRunner.class)
public class AccountSafeActivityTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
        // The phone number and the first-login flag are set here so the cancel test can see them
        // wiped: the number to empty and the flag back to true.
        SPUtils.putString(MyApplication.getContext(), "TELEPHONE_NUM", "13800000000");
        SPUtils.putBoolean(MyApplication.getContext(), "IS_FIRST_LOGIN", false);
    }

    @Test
    public void changingThePasswordOpensThePasswordFormToFix() {
        AccountSafeActivity activity = Screens.launch(AccountSafeActivity.class);
        click(activity, R.id.rlt_fix_pwd);
        Intent next = Screens.started(activity);
        assertEquals(ForgetPwdActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("fix", next.getStringExtra("type"));
    }

    @Test
    public void cancellingTheAccountAsksThenSendsTheRequestAndClearsTheLogin() {
        AccountSafeActivity activity = Screens.launch(AccountSafeActivity.class);
        click(activity, R.id.rlt_logout_account);
        assertTrue(Screens.texts(Screens.dialog()).contains("您确定要注销账号吗?注销后无法继续使用了!"));
        Screens.click(Screens.dialog(), "取消");
        // Cancelling the dialog keeps the token and starts no screen.
        assertEquals("test-token", sp("TOKEN"));
        assertNull(Screens.started(activity));

        // Without the server's answer the account is not cancelled and the login stays.
        click(activity, R.id.rlt_logout_account);
        Screens.click(Screens.dialog(), "确定");
        assertEquals("test-token", sp("TOKEN"));
        assertNull(Screens.started(activity));

        // Screens.ok wraps the quoted string as the data of a successful answer; that same string
        // must come back as the toast.
        server.put("/api/Study/S080", Screens.ok("\"已提交后台审核,审核通过后会注销\""));
        click(activity, R.id.rlt_logout_account);
        Screens.click(Screens.dialog(), "确定");
        // The cancel request is sent with the stored token, which is cleared only after the answer
        // arrives.
        assertEquals("test-token", server.last("/api/Study/S080").token);
        assertEquals("已提交后台审核,审核通过后会注销", Screens.lastToast());
        assertEquals("", sp("TOKEN"));
        assertEquals("", sp("ACC_ID"));
        assertEquals("", sp("TELEPHONE_NUM"));
        // Besides clearing token, account id and phone, a cancelled account resets the first-login
        // and register flags read through spFlag.
        assertTrue(spFlag("IS_FIRST_LOGIN", false));
        assertFalse(spFlag("isRegister", true));
        assertEquals(LoginActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
    }
}
