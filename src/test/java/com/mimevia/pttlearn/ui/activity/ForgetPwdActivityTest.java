/*
 * Checks one password form that the type extra turns into three flows. Reset and fix post the code
 * and the new password to S014, while register posts to S013 with the saved sharer id. Each flow
 * ends differently: reset empties the saved password and closes, fix opens the login screen, and
 * register toasts. The phone is prefilled from the saved telephone, the code button starts a
 * sixty-second countdown, and local checks stop bad input before any request. Refusals are toasted
 * and keep the saved password, and a code-2 answer during fix clears the token and returns to
 * login.
 */
package com.mimevia.pttlearn.ui.activity;

import static com.mimevia.pttlearn.Screens.click;
import static com.mimevia.pttlearn.Screens.sp;
import static com.mimevia.pttlearn.Screens.text;
import static com.mimevia.pttlearn.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import java.time.Duration;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ForgetPwdActivityTest {
    /**
     * The endpoints send the code (S003), register (S013) and set the password (S014). OK is a
     * success answer with null data.
     */
    private static final String S003 = "/api/Study/S003";
    private static final String S013 = "/api/Study/S013";
    private static final String S014 = "/api/Study/S014";
    private static final String OK = "{\"code\":0,\"message\":\"ok\",\"data\":null}";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        // The saved phone prefills the form, and the saved password shows whether a flow emptied
        // it or kept it.
        SPUtils.putString(MyApplication.getContext(), "TELEPHONE_NUM", "13800000000");
        SPUtils.putString(MyApplication.getContext(), "PASSWORD", "old123");
    }

    private static ForgetPwdActivity open(String type) {
        // The type extra picks the title and the endpoint; these tests use reset, fix and
        // register.
        return Screens.launch(ForgetPwdActivity.class, new Intent().putExtra("type", type));
    }

    private static void fill(ForgetPwdActivity activity, String code, String pwd) {
        type(activity, R.id.et_auth_code, code);
        type(activity, R.id.et_pwd, pwd);
    }

    @Test
    public void resettingThePasswordSendsTheCodeAndTheNewPassword() {
        server.put(S003, OK);
        server.put(S014, OK);
        ForgetPwdActivity activity = open("reset");
        assertEquals("重置密码", text(activity, R.id.tv_reset_pwd_or_register_pwd));
        assertEquals("13800000000", text(activity, R.id.et_telephone));

        click(activity, R.id.llt_get_auth_code);
        // The code request is form-encoded and carries only the phone.
        assertEquals("phone=13800000000", server.last(S003).body);
        assertEquals("验证码已发送", Screens.lastToast());
        // The button counts down from 60S, and after 61 seconds it offers to fetch again.
        assertEquals("60S 获取", text(activity, R.id.tv_get_auth_code));
        LoginForms.wait(Duration.ofSeconds(61));
        assertEquals("重新获取", text(activity, R.id.tv_get_auth_code));

        fill(activity, "5678", "new456");
        click(activity, R.id.btn_reset_pwd);
        // The fields go out in this order with client=1 last. The saved password is then emptied
        // and the screen finishes.
        assertEquals("phone=13800000000&code=5678&password=new456&client=1", server.last(S014).body);
        assertEquals("重置密码成功,请使用新密码登录", Screens.lastToast());
        assertEquals("", sp("PASSWORD"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void changingThePasswordClosesEverythingAndOpensLogin() {
        server.put(S014, OK);
        ForgetPwdActivity activity = open("fix");
        assertEquals("修改密码", text(activity, R.id.tv_reset_pwd_or_register_pwd));
        fill(activity, "5678", "new456");
        click(activity, R.id.btn_reset_pwd);

        assertEquals("修改密码成功,请使用新密码登录", Screens.lastToast());
        // Unlike reset, the fix flow opens the login screen as it finishes.
        assertEquals(LoginActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void registeringSendsTheSharersIdToTheRegisterEndpoint() {
        SPUtils.putString(MyApplication.getContext(), "SHARE_ID", "88");
        server.put(S013, OK);
        ForgetPwdActivity activity = open("register");
        assertEquals("注册账号", text(activity, R.id.tv_reset_pwd_or_register_pwd));
        fill(activity, "5678", "new456");
        click(activity, R.id.btn_reset_pwd);

        // inviteId comes from the SHARE_ID saved above and sits between password and client.
        assertEquals("phone=13800000000&code=5678&password=new456&inviteId=88&client=1", server.last(S013).body);
        assertEquals("注册成功", Screens.lastToast());
        assertTrue(server.requests(S014).isEmpty());
    }

    @Test
    public void theFormIsCheckedBeforeAnythingIsSent() {
        ForgetPwdActivity activity = open("reset");
        // Seven digits fail the phone check. The code button stays enabled because no countdown
        // started.
        type(activity, R.id.et_telephone, "1380000");
        click(activity, R.id.llt_get_auth_code);
        assertEquals("请输入正确的手机号", Screens.lastToast());
        assertTrue(activity.findViewById(R.id.llt_get_auth_code).isEnabled());

        click(activity, R.id.btn_reset_pwd);
        assertEquals("请输入验证码", Screens.lastToast());
        fill(activity, "5678", "");
        click(activity, R.id.btn_reset_pwd);
        assertEquals("请输入密码", Screens.lastToast());
        fill(activity, "5678", "12345");
        click(activity, R.id.btn_reset_pwd);
        // Five characters is one short of the 6-to-20 range and twenty-one is one over; both get
        // the same toast.
        assertEquals("请设置6-20位数字字母密码", Screens.lastToast());
        fill(activity, "5678", "123456789012345678901");
        click(activity, R.id.btn_reset_pwd);
        assertEquals("请设置6-20位数字字母密码", Screens.lastToast());

        // None of the rejected inputs reached either endpoint.
        assertTrue(server.requests(S003).isEmpty());
        assertTrue(server.requests(S014).isEmpty());
    }

    @Test
    public void theServersMessageIsShownAndTheSavedPasswordKept() {
        // A code-1 answer's message is toasted as is, the saved password stays, and the screen
        // stays open.
        server.put(S014, "{\"code\":1,\"message\":\"验证码错误\",\"data\":null}");
        ForgetPwdActivity activity = open("reset");
        fill(activity, "0000", "new456");
        click(activity, R.id.btn_reset_pwd);

        assertEquals("验证码错误", Screens.lastToast());
        assertEquals("old123", sp("PASSWORD"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anExpiredLoginWhileChangingThePasswordReturnsToTheLoginScreen() {
        Screens.login();
        // Code 2 from S014 during fix clears the stored token, leaves the isRegister flag false
        // and opens login with the server's message.
        server.put(S014, "{\"code\":2,\"message\":\"登录已过期\",\"data\":null}");
        ForgetPwdActivity activity = open("fix");
        fill(activity, "5678", "new456");
        click(activity, R.id.btn_reset_pwd);

        assertEquals(LoginActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        assertEquals("", sp("TOKEN"));
        assertFalse(LoginForms.spFlag("isRegister", true));
        assertEquals("登录已过期", Screens.lastToast());
    }
}
