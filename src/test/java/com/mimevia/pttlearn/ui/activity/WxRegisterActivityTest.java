/*
 * Tests the screen that binds a phone number to a WeChat login. It is opened with the openId and
 * accessToken extras, sends a verification code through S003, and posts the whole form to S004.
 * The isRegister value in the S004 answer picks the next screen: 1 stores the login and opens
 * MainActivity, and 0 opens RegistNewSimpleActivity with the token. Other tests cover the local
 * checks, which stop any request, and server refusals.
 */
package com.mimevia.pttlearn.ui.activity;

import static com.mimevia.pttlearn.Screens.click;
import static com.mimevia.pttlearn.Screens.sp;
import static com.mimevia.pttlearn.Screens.text;
import static com.mimevia.pttlearn.Screens.type;
import static com.mimevia.pttlearn.ui.activity.LoginForms.spFlag;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WxRegisterActivityTest {
    /**
     * S003 sends the verification code; S004 binds the phone and logs in.
     */
    private static final String S003 = "/api/Study/S003";
    private static final String S004 = "/api/Study/S004";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
    }

    private static WxRegisterActivity open() {
        return Screens.launch(WxRegisterActivity.class,
                new Intent().putExtra("openId", "oid-1").putExtra("accessToken", "at-1"));
    }

    /**
     * A successful S004 answer; only isRegister changes between tests, and the token tk-8 and
     * account 2008 are what the screen should keep.
     */
    private static String answer(int isRegister) {
        return "{\"code\":0,\"message\":\"ok\",\"data\":{\"accId\":\"2008\",\"orgId\":\"38\",\"role\":1,\"photo\":\"\","
                + "\"accName\":\"周九\",\"unionId\":\"u-8\",\"token\":\"tk-8\",\"isRegister\":" + isRegister + "}}";
    }

    /**
     * A form that passes every local check: 11-digit phone, a code, and a six-character password.
     */
    private static void fill(WxRegisterActivity activity) {
        type(activity, R.id.et_telephone, "13800000000");
        type(activity, R.id.et_auth_code, "9753");
        type(activity, R.id.et_pwd, "pass99");
    }

    @Test
    public void sendingACodeLocksTheButtonForSixtySeconds() {
        server.put(S003, "{\"code\":0,\"message\":\"ok\",\"data\":null}");
        WxRegisterActivity activity = open();
        type(activity, R.id.et_telephone, "13800000000");
        click(activity, R.id.llt_get_auth_code);

        assertEquals("phone=13800000000", server.last(S003).body);
        assertEquals("验证码已发送", Screens.lastToast());
        // The countdown starts at 60S and disables the button until it ends.
        assertEquals("60S", text(activity, R.id.tv_get_auth_code));
        assertFalse(activity.findViewById(R.id.llt_get_auth_code).isEnabled());
        // Waiting 61 seconds runs past the 60-second countdown, so the label and the button are
        // restored.
        LoginForms.wait(Duration.ofSeconds(61));
        assertEquals("发送验证码", text(activity, R.id.tv_get_auth_code));
        assertTrue(activity.findViewById(R.id.llt_get_auth_code).isEnabled());
    }

    @Test
    public void bindingThePhoneLogsInAndOpensTheMainScreen() {
        server.put(S004, answer(1));
        // The login screen is opened first so the test can check that a successful bind finishes
        // it too.
        LoginActivity login = Screens.launch(LoginActivity.class);
        WxRegisterActivity activity = open();
        fill(activity);
        click(activity, R.id.btn_reset_pwd);

        // The form is sent URL-encoded in this field order, with the WeChat openId and accessToken
        // from the extras appended.
        assertEquals("phone=13800000000&code=9753&password=pass99&openId=oid-1&accessToken=at-1",
                server.last(S004).body);
        assertEquals("登录成功", Screens.lastToast());
        assertEquals("tk-8", sp("TOKEN"));
        assertEquals("2008", sp("ACC_ID"));
        assertEquals("pass99", sp("PASSWORD"));
        // spFlag is read with a default of false here, so true means the flag was stored as true.
        assertTrue(spFlag("isRegister", false));
        assertTrue(login.isFinishing());
        // After a successful bind the main screen starts and both the bind screen and the login
        // screen finish.
        assertEquals(MainActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anAccountWithoutDetailsGoesToRegistrationWithItsToken() {
        server.put(S004, answer(0));
        WxRegisterActivity activity = open();
        fill(activity);
        click(activity, R.id.btn_reset_pwd);

        Intent next = Screens.started(activity);
        assertEquals(RegistNewSimpleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("tk-8", next.getStringExtra("token"));
        // Read with a default of true, false means isRegister was stored as false when the account
        // has no details.
        assertFalse(spFlag("isRegister", true));
    }

    @Test
    public void theFormIsCheckedBeforeAnythingIsSent() {
        WxRegisterActivity activity = open();
        // Seven digits fails the phone check before any code is requested.
        type(activity, R.id.et_telephone, "1380000");
        click(activity, R.id.llt_get_auth_code);
        assertEquals("请输入正确的手机号", Screens.lastToast());

        // The bind button checks the code first, then that a password exists, then its length.
        click(activity, R.id.btn_reset_pwd);
        assertEquals("请输入验证码", Screens.lastToast());
        type(activity, R.id.et_auth_code, "9753");
        click(activity, R.id.btn_reset_pwd);
        assertEquals("请输入密码", Screens.lastToast());
        type(activity, R.id.et_pwd, "pass");
        click(activity, R.id.btn_reset_pwd);
        // "pass" has four characters, below the six-to-twenty range.
        assertEquals("请设置6-20位数字字母密码", Screens.lastToast());

        // No local rejection sent anything to either path.
        assertTrue(server.requests(S003).isEmpty());
        assertTrue(server.requests(S004).isEmpty());
    }

    @Test
    public void theServersMessageIsShown() {
        // Code 1 shows the server's message, stores no token and keeps the screen open.
        server.put(S004, "{\"code\":1,\"message\":\"该手机号已绑定其他微信\",\"data\":null}");
        WxRegisterActivity activity = open();
        fill(activity);
        click(activity, R.id.btn_reset_pwd);

        assertEquals("该手机号已绑定其他微信", Screens.lastToast());
        assertEquals("", sp("TOKEN"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anExpiredLoginOnTheCodeRequestReturnsToTheLoginScreen() {
        // Logging in first gives a stored token that the expired answer must clear.
        Screens.login();
        // Here code 2 on the code request counts as an expired login.
        server.put(S003, "{\"code\":2,\"message\":\"登录已过期\",\"data\":null}");
        WxRegisterActivity activity = open();
        type(activity, R.id.et_telephone, "13800000000");
        click(activity, R.id.llt_get_auth_code);

        assertEquals(LoginActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        assertEquals("", sp("TOKEN"));
        assertTrue(activity.isFinishing());
    }
}
