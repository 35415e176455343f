/*
 * Checks the password login screen end to end against the local server. A filled-in form posts
 * S017 as a form body. On success the token, ids, phone, password and nickname go into
 * preferences, a 登录 action row is written to the database, and MainActivity opens. Checks run in a
 * fixed order before anything is sent. The user agreement is asked for in a dialog, and agreeing
 * ticks the checkbox. The server's refusals, an unregistered phone and HTTP failures each lead to
 * their own outcome. setUp starts the server but does not log in, so each test begins with no
 * TOKEN.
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.bean.daobean.PttActionLogTable;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private static final String S017 = "/api/Study/S017";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
    }

    /**
     * isRegister comes as the string "1" or "0" and decides whether the account goes to the main
     * screen or to registration.
     */
    private static String loginAnswer(String isRegister) {
        return "{\"code\":0,\"message\":\"ok\",\"data\":{\"isRegister\":\"" + isRegister + "\",\"token\":\"tk-9\","
                + "\"accId\":\"2002\",\"orgId\":\"31\",\"role\":2,\"photo\":\"\",\"unionId\":\"u-1\",\"accName\":\"张三\"}}";
    }

    /**
     * A valid 11-digit phone, a password and the ticked agreement: the least needed to get past
     * every check.
     */
    private LoginActivity filledIn() {
        LoginActivity activity = Screens.launch(LoginActivity.class);
        type(activity, R.id.et_telephone, "13800000000");
        type(activity, R.id.et_pwd, "abc123");
        tick(activity, R.id.cb_agree_user_agreement);
        return activity;
    }

    @Test
    public void passwordLoginStoresTheUserAndOpensTheMainScreen() {
        server.put(S017, loginAnswer("1"));
        LoginActivity activity = filledIn();
        click(activity, R.id.btn_login);

        StandInServer.Request sent = server.last(S017);
        // The body is form-encoded in the order phone, client=1, password.
        assertEquals("phone=13800000000&client=1&password=abc123", sent.body);
        assertEquals("tk-9", sp("TOKEN"));
        assertEquals("2002", sp("ACC_ID"));
        assertEquals("31", sp("ORG_ID"));
        assertEquals("13800000000", sp("TELEPHONE_NUM"));
        assertEquals("abc123", sp("PASSWORD"));
        assertEquals("张三", sp("NICK_NAME"));
        // The isRegister flag is stored as a boolean and IS_FIRST_LOGIN is cleared, which is what
        // lets a later launch prefill the form.
        assertTrue(spFlag("isRegister", false));
        assertFalse(spFlag("IS_FIRST_LOGIN", true));
        // The first action-log row is the login, tagged with the account id from the answer.
        PttActionLogTable logged = EntityManager.getInstance().getPttActionLogTableDao().loadAll().get(0);
        assertEquals("登录", logged.getActionname());
        assertEquals("2002", logged.getAccountId());
        assertEquals(MainActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anAccountWithoutFarmDetailsGoesToRegistrationWithItsToken() {
        server.put(S017, loginAnswer("0"));
        LoginActivity activity = filledIn();
        click(activity, R.id.btn_login);

        Intent next = Screens.started(activity);
        assertEquals(RegistNewSimpleActivity.class.getName(), next.getComponent().getClassName());
        // An account with isRegister "0" only gets its token as an extra for registration. TOKEN
        // stays empty and the flag false until registration is done.
        assertEquals("tk-9", next.getStringExtra("token"));
        assertEquals("", sp("TOKEN"));
        assertFalse(spFlag("isRegister", true));
    }

    @Test
    public void theSavedPhoneAndPasswordAreFilledInAfterTheFirstLogin() {
        // With IS_FIRST_LOGIN false, launching fills the phone and password fields from the saved
        // preferences.
        SPUtils.putBoolean(MyApplication.getContext(), "IS_FIRST_LOGIN", false);
        SPUtils.putString(MyApplication.getContext(), "TELEPHONE_NUM", "13900000000");
        SPUtils.putString(MyApplication.getContext(), "PASSWORD", "pw1234");
        LoginActivity activity = Screens.launch(LoginActivity.class);

        assertEquals("13900000000", text(activity, R.id.et_telephone));
        assertEquals("pw1234", text(activity, R.id.et_pwd));
    }

    @Test
    public void theFormIsCheckedBeforeAnythingIsSent() {
        LoginActivity activity = Screens.launch(LoginActivity.class);
        click(activity, R.id.btn_login);
        assertEquals("请输入手机号码", Screens.lastToast());

        // A 7-digit number is rejected as malformed, not as missing.
        type(activity, R.id.et_telephone, "1380000");
        click(activity, R.id.btn_login);
        assertEquals("请输入正确的手机号码", Screens.lastToast());

        type(activity, R.id.et_telephone, "13800000000");
        click(activity, R.id.btn_login);
        assertEquals("请输入密码", Screens.lastToast());

        type(activity, R.id.et_pwd, "abc123");
        click(activity, R.id.btn_login);
        assertTrue(Screens.texts(Screens.dialog()).contains("已阅读并同意《用户协议》和《隐私政策》"));
        // The agreement dialog comes last, after all field checks, and no login request has been
        // sent by then.
        assertTrue(server.requests(S017).isEmpty());

        Screens.click(Screens.dialog(), "同意");
        assertTrue(((CheckBox) activity.findViewById(R.id.cb_agree_user_agreement)).isChecked());
    }

    @Test
    public void anUnregisteredPhoneIsOfferedRegistration() {
        // This answer and the wrong-password one below both use code 1 and differ only in their
        // message; this one leads to a registration dialog rather than a toast.
        server.put(S017, "{\"code\":1,\"message\":\"手机号未注册\",\"data\":null}");
        LoginActivity activity = filledIn();
        click(activity, R.id.btn_login);

        assertTrue(Screens.texts(Screens.dialog()).contains("您还未注册,请先注册"));
        Screens.click(Screens.dialog(), "去注册");
        Intent next = Screens.started(activity);
        assertEquals(RegistNewSimpleActivity.class.getName(), next.getComponent().getClassName());
        // Going to registration from that dialog passes the phone already typed.
        assertEquals("13800000000", next.getStringExtra("phone"));
    }

    @Test
    public void theServersMessageOrItsFailureIsShown() {
        server.put(S017, "{\"code\":1,\"message\":\"密码错误\",\"data\":null}");
        LoginActivity activity = filledIn();
        click(activity, R.id.btn_login);
        assertEquals("密码错误", Screens.lastToast());

        // An HTTP 500 shows a generic toast instead of a server message, stores no token and
        // starts no screen.
        server.put(S017, 500, "");
        click(activity, R.id.btn_login);
        assertEquals("服务器开小差了,请稍后再使用", Screens.lastToast());
        assertEquals("", sp("TOKEN"));
        assertNull(Screens.started(activity));
    }

    @Test
    public void weChatLoginAsksForTheAgreementThenStopsWithoutTheWeChatApp() {
        LoginActivity activity = Screens.launch(LoginActivity.class);
        boolean registered = false;
        // The loop ORs over every broadcast since launch, so the WeChat app registration is found
        // wherever it falls among them.
        for (Intent sent : shadowOf(activity.getApplication()).getBroadcastIntents()) {
            registered |= "com.tencent.mm.plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER".equals(sent.getAction())
                    && "weixin://registerapp?appid=YOUR_WX_APP_ID".equals(sent.getStringExtra("_mmessage_content"));
        }
        assertTrue("the app id is registered with WeChat", registered);
        click(activity, R.id.llt_wx_login);
        assertTrue(Screens.texts(Screens.dialog()).contains("已阅读并同意《用户协议》和《隐私政策》"));

        // Agreeing in the dialog ticks the box, so the second tap gets past the agreement and
        // stops at the missing WeChat app.
        Screens.click(Screens.dialog(), "同意");
        click(activity, R.id.llt_wx_login);
        assertEquals("您的设备未安装微信客户端", Screens.lastToast());
    }

    @Test
    public void linksOpenRegistrationPasswordResetAndCodeLogin() {
        LoginActivity activity = Screens.launch(LoginActivity.class);
        click(activity, R.id.btn_register);
        assertEquals(RegistNewSimpleActivity.class.getName(), Screens.started(activity).getComponent().getClassName());

        click(activity, R.id.tv_forget_pwd);
        Intent reset = Screens.started(activity);
        assertEquals(ForgetPwdActivity.class.getName(), reset.getComponent().getClassName());
        assertEquals("reset", reset.getStringExtra("type"));

        // Switching to code login finishes this screen, unlike the registration and reset links.
        click(activity, R.id.tv_switch_login_type);
        assertEquals(LoginAuthCodeActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
