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

import android.content.Intent;

import com.blankj.utilcode.util.AppUtils;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RegistNewSimpleActivityTest {
    /**
     * Paths of the two calls the screen makes; tests set answers and read recorded requests by
     * these keys.
     */
    private static final String S003 = "/api/Study/S003";
    private static final String REGISTER = "/api/Study/RegisterLogin";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
    }

    /**
     * The phone extra prefills the telephone field, as the register test checks, so tests using
     * this helper pass the phone checks without typing.
     */
    private static RegistNewSimpleActivity openFor(String phone) {
        return Screens.launch(RegistNewSimpleActivity.class, new Intent().putExtra("phone", phone));
    }

    /**
     * The name is not among the checked fields: the failure tests send without it and still reach
     * the server.
     */
    private static void fill(RegistNewSimpleActivity activity, String code) {
        type(activity, R.id.et_auth_code, code);
        tick(activity, R.id.cb_agree_user_agreement);
    }

    @Test
    public void sendingACodeLocksTheButtonForSixtySeconds() {
        server.put(S003, "{\"code\":0,\"message\":\"ok\",\"data\":null}");
        RegistNewSimpleActivity activity = openFor("13800000000");
        click(activity, R.id.tv_send_auth_code);

        // The code request sends the phone form-encoded as its only field. Success starts a
        // countdown label at 60 seconds and disables the button.
        assertEquals("phone=13800000000", server.last(S003).body);
        assertEquals("验证码已发送", Screens.lastToast());
        assertEquals("60S 获取", text(activity, R.id.tv_send_auth_code));
        assertFalse(activity.findViewById(R.id.tv_send_auth_code).isEnabled());
        // Waiting 61 seconds, one past the countdown, lets the last tick run, so the label returns
        // to the retry text and the button is enabled again.
        LoginForms.wait(Duration.ofSeconds(61));
        assertEquals("重新获取", text(activity, R.id.tv_send_auth_code));
        assertTrue(activity.findViewById(R.id.tv_send_auth_code).isEnabled());
    }

    @Test
    public void registeringLogsTheNewUserInAndOpensTheMainScreen() {
        server.put(REGISTER, "{\"code\":0,\"message\":\"注册成功\",\"data\":{\"token\":\"tk-5\",\"accId\":\"2005\","
                + "\"orgId\":\"35\",\"role\":1,\"photo\":\"\",\"unionId\":\"u-5\",\"accName\":\"王五\"}}");
        RegistNewSimpleActivity activity = openFor("13800000000");
        assertEquals("13800000000", text(activity, R.id.et_telephone));
        type(activity, R.id.et_name_write_farm_msg, "王五");
        fill(activity, "2468");
        click(activity, R.id.btn_submit_registe);

        StandInServer.Request sent = server.last(REGISTER);
        // The body is JSON with client fixed at 1 and the app's version name, then name, phone and
        // code; comparing the whole string pins that key order.
        assertEquals("{\"client\":1,\"versionNo\":\"" + AppUtils.getAppVersionName()
                + "\",\"name\":\"王五\",\"phone\":\"13800000000\",\"code\":\"2468\"}", sent.body);
        assertEquals("注册成功", Screens.lastToast());
        assertEquals("tk-5", sp("TOKEN"));
        assertEquals("2005", sp("ACC_ID"));
        assertEquals("13800000000", sp("TELEPHONE_NUM"));
        // Besides the token and account id from the answer, the screen stores the phone and a
        // fixed password value, and the isRegister flag reads true afterwards.
        assertEquals("123456", sp("PASSWORD"));
        assertTrue(spFlag("isRegister", false));
        assertEquals(MainActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theFormIsCheckedBeforeAnythingIsSent() {
        // Launched without the phone extra, so the field starts empty and every check can be
        // reached in turn.
        RegistNewSimpleActivity activity = Screens.launch(RegistNewSimpleActivity.class);
        // The send-code button checks the phone on its own and shows a different toast than submit
        // does for the same empty field.
        click(activity, R.id.tv_send_auth_code);
        assertEquals("请输入正确的手机号码", Screens.lastToast());

        click(activity, R.id.btn_submit_registe);
        // Submit checks run in this order: empty phone, then a ten-digit phone (rejected while the
        // eleven-digit one passes), then empty code, then the unticked agreement.
        assertEquals("请填写手机号码", Screens.lastToast());
        type(activity, R.id.et_telephone, "1380000000");
        click(activity, R.id.btn_submit_registe);
        assertEquals("请填写正确的手机号", Screens.lastToast());
        type(activity, R.id.et_telephone, "13800000000");
        click(activity, R.id.btn_submit_registe);
        assertEquals("请填写验证码", Screens.lastToast());
        type(activity, R.id.et_auth_code, "2468");
        click(activity, R.id.btn_submit_registe);
        assertEquals("请先阅读并同意用户协议和隐私政策", Screens.lastToast());

        // After the failed checks the submit button stays enabled and neither path has received a
        // request.
        assertTrue(activity.findViewById(R.id.btn_submit_registe).isEnabled());
        assertTrue(server.requests(S003).isEmpty());
        assertTrue(server.requests(REGISTER).isEmpty());
    }

    @Test
    public void theServersMessageIsShownAndSubmitCanBeTappedAgain() {
        // A nonzero code's message becomes the toast, no token is stored, and submit stays enabled
        // for another try.
        server.put(REGISTER, "{\"code\":1,\"message\":\"验证码已过期\",\"data\":null}");
        RegistNewSimpleActivity activity = openFor("13800000000");
        fill(activity, "2468");
        click(activity, R.id.btn_submit_registe);

        assertEquals("验证码已过期", Screens.lastToast());
        assertTrue(activity.findViewById(R.id.btn_submit_registe).isEnabled());
        assertEquals("", sp("TOKEN"));
    }

    @Test
    public void anAnswerWithoutDataIsReported() {
        // Code 0 with null data is still a failure: a fixed error toast, no token, and the screen
        // stays open.
        server.put(REGISTER, "{\"code\":0,\"message\":\"ok\",\"data\":null}");
        RegistNewSimpleActivity activity = openFor("13800000000");
        fill(activity, "2468");
        click(activity, R.id.btn_submit_registe);

        assertEquals("数据异常,请联系管理员", Screens.lastToast());
        assertEquals("", sp("TOKEN"));
        assertFalse(activity.isFinishing());
    }
}
