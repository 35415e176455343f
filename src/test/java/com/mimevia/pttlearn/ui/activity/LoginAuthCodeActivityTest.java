/*
 * Checks the SMS-code login screen against the local server. Asking for a code posts the phone to
 * S003 and locks the button for a 60-second countdown driven by LoginForms.wait. Logging in posts
 * phone, client and code to S018 and on success stores the user as the password login does. Each
 * form check happens before any request. Code 3 on the code request clears the stored login and
 * returns to LoginActivity. WeChat login and the links to registration and password login are also
 * covered.
 */
package com.mimevia.pttlearn.ui.activity;

import static com.mimevia.pttlearn.Screens.click;
import static com.mimevia.pttlearn.Screens.sp;
import static com.mimevia.pttlearn.Screens.text;
import static com.mimevia.pttlearn.Screens.type;
import static com.mimevia.pttlearn.ui.activity.LoginForms.spFlag;
import static com.mimevia.pttlearn.ui.activity.LoginForms.tick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LoginAuthCodeActivityTest {
    private static final String S003 = "/api/Study/S003";
    private static final String S018 = "/api/Study/S018";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
    }

    @Test
    public void sendingACodeLocksTheButtonForSixtySeconds() {
        server.put(S003, "{\"code\":0,\"message\":\"ok\",\"data\":null}");
        LoginAuthCodeActivity activity = Screens.launch(LoginAuthCodeActivity.class);
        type(activity, R.id.et_telephone, "13800000000");
        click(activity, R.id.llt_get_auth_code);

        assertEquals("phone=13800000000", server.last(S003).body);
        assertEquals("验证码已发送", Screens.lastToast());
        // The label counts down from 60 in whole seconds while the button stays disabled.
        assertEquals("60S 获取", text(activity, R.id.tv_get_auth_code));
        assertFalse(activity.findViewById(R.id.llt_get_auth_code).isEnabled());

        LoginForms.wait(Duration.ofSeconds(30));
        // After 30 of the 60 seconds the label reads 30S.
        assertEquals("30S 获取", text(activity, R.id.tv_get_auth_code));
        // 30 + 31 = 61 seconds, past the end of the countdown, so the label resets to 重新获取 and the
        // button is enabled again.
        LoginForms.wait(Duration.ofSeconds(31));
        assertEquals("重新获取", text(activity, R.id.tv_get_auth_code));
        assertTrue(activity.findViewById(R.id.llt_get_auth_code).isEnabled());
    }

    @Test
    public void codeLoginStoresTheUserAndOpensTheMainScreen() {
        server.put(S018, "{\"code\":0,\"message\":\"ok\",\"data\":{\"isRegister\":\"1\",\"token\":\"tk-7\","
                + "\"accId\":\"2003\",\"orgId\":\"32\",\"role\":1,\"photo\":\"\",\"unionId\":\"u-2\",\"accName\":\"李四\"}}");
        LoginAuthCodeActivity activity = Screens.launch(LoginAuthCodeActivity.class);
        type(activity, R.id.et_telephone, "13800000000");
        type(activity, R.id.et_auth_code, "4321");
        tick(activity, R.id.cb_agree_user_agreement);
        click(activity, R.id.btn_login);

        // Same body shape as the password login, with code in place of password.
        assertEquals("phone=13800000000&client=1&code=4321", server.last(S018).body);
        assertEquals("tk-7", sp("TOKEN"));
        assertEquals("2003", sp("ACC_ID"));
        assertEquals("13800000000", sp("TELEPHONE_NUM"));
        assertTrue(spFlag("isRegister", false));
        assertFalse(spFlag("IS_FIRST_LOGIN", true));
        assertEquals(MainActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
    }

    @Test
    public void theFormIsCheckedBeforeAnythingIsSent() {
        LoginAuthCodeActivity activity = Screens.launch(LoginAuthCodeActivity.class);
        type(activity, R.id.et_telephone, "1380000");
        click(activity, R.id.llt_get_auth_code);
        // A malformed phone is refused before the countdown starts, so the button stays enabled.
        assertEquals("请输入正确的手机号码", Screens.lastToast());
        assertTrue(activity.findViewById(R.id.llt_get_auth_code).isEnabled());

        type(activity, R.id.et_telephone, "");
        click(activity, R.id.btn_login);
        assertEquals("请输入手机号码", Screens.lastToast());
        type(activity, R.id.et_telephone, "1380000");
        click(activity, R.id.btn_login);
        assertEquals("请输入正确的手机号码", Screens.lastToast());
        type(activity, R.id.et_telephone, "13800000000");
        click(activity, R.id.btn_login);
        assertEquals("请输入验证码", Screens.lastToast());
        type(activity, R.id.et_auth_code, "4321");
        click(activity, R.id.btn_login);
        // Unlike the password screen, a missing agreement here is only a toast, with no dialog
        // that could tick the box.
        assertEquals("请先阅读并同意用户协议和隐私政策", Screens.lastToast());

        // None of the failed checks above sent a code request or a login request.
        assertTrue(server.requests(S003).isEmpty());
        assertTrue(server.requests(S018).isEmpty());
    }

    @Test
    public void theServersMessageIsShown() {
        server.put(S018, "{\"code\":1,\"message\":\"验证码错误\",\"data\":null}");
        LoginAuthCodeActivity activity = Screens.launch(LoginAuthCodeActivity.class);
        type(activity, R.id.et_telephone, "13800000000");
        type(activity, R.id.et_auth_code, "0000");
        tick(activity, R.id.cb_agree_user_agreement);
        click(activity, R.id.btn_login);

        assertEquals("验证码错误", Screens.lastToast());
        // A refused code leaves TOKEN empty.
        assertEquals("", sp("TOKEN"));
    }

    @Test
    public void anExpiredLoginOnTheCodeRequestReturnsToTheLoginScreen() {
        // A login is stored first so that clearing TOKEN and ACC_ID on code 3 can be observed.
        Screens.login();
        server.put(S003, "{\"code\":3,\"message\":\"请重新登录\",\"data\":null}");
        LoginAuthCodeActivity activity = Screens.launch(LoginAuthCodeActivity.class);
        type(activity, R.id.et_telephone, "13800000000");
        click(activity, R.id.llt_get_auth_code);

        assertEquals(LoginActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        assertEquals("", sp("TOKEN"));
        assertEquals("", sp("ACC_ID"));
        assertEquals("请重新登录", Screens.lastToast());
        // The screen shows the server's message, opens the login screen and finishes itself.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void weChatLoginStopsWithoutTheWeChatAppAndLinksSwitchScreens() {
        LoginAuthCodeActivity activity = Screens.launch(LoginAuthCodeActivity.class);
        // This screen checks for the WeChat app without asking for the agreement first, so the
        // missing-app toast comes on the first tap.
        click(activity, R.id.llt_wx_login);
        assertEquals("您的设备未安装微信客户端", Screens.lastToast());

        click(activity, R.id.btn_register);
        assertEquals(RegistNewSimpleActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        click(activity, R.id.tv_switch_login_type);
        // The switch link leads back to password login and finishes this screen.
        assertEquals(LoginActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
