/*
 * Tests RegistNewActivity and RegistNewNewActivity, which share field ids and are filled through
 * LoginForms helpers. A code is requested from S003 as a form body with a 60-second countdown.
 * Registration is posted to S097New as JSON, then the phone is saved, login opens and the form
 * finishes. The checks run field by field in a fixed order before any request, the newer form also
 * checks the phone length, and server refusals are toasted with submit enabled again.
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

import android.app.Activity;

import com.blankj.utilcode.util.AppUtils;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standin.StandInServer;

/** The two older registration forms, RegistNewActivity and RegistNewNewActivity. */
@RunWith(RobolectricTestRunner.class)
public class RegistNewActivityTest {
    private static final String S003 = "/api/Study/S003";
    private static final String S097 = "/api/Study/S097New";
    private static final String REGION = "北京市北京市东城区";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
    }

    /**
     * Compared by exact string, so the field order, quoting and the versionNo from AppUtils must
     * match the request body exactly.
     */
    private static String expected(String farm, String scale) {
        return "{\"client\":1,\"versionNo\":\"" + AppUtils.getAppVersionName() + "\",\"name\":\"赵六\","
                + "\"address\":\"" + REGION + "幸福路1号\",\"phone\":\"13800000000\",\"code\":\"1357\","
                + "\"piggery\":\"" + farm + "\",\"sowsCount\":\"" + scale + "\"}";
    }

    /**
     * Fills every field except farm name and scale, picks the first region (which yields REGION)
     * and ticks the agreement.
     */
    private static void fillPerson(Activity activity) {
        type(activity, R.id.et_name_write_farm_msg, "赵六");
        LoginForms.pickFirstRegion(activity, R.id.tv_select_address_write_farm_msg);
        type(activity, R.id.et_detail_address_write_farm_msg, "幸福路1号");
        type(activity, R.id.et_telephone, "13800000000");
        type(activity, R.id.et_auth_code, "1357");
        tick(activity, R.id.cb_agree_user_agreement);
    }

    @Test
    public void registeringWithTheFarmGoesToLogin() {
        server.put(S003, "{\"code\":0,\"message\":\"ok\",\"data\":null}");
        server.put(S097, "{\"code\":0,\"message\":\"注册成功\",\"data\":null}");
        RegistNewActivity activity = Screens.launch(RegistNewActivity.class);
        fillPerson(activity);
        assertEquals(REGION, text(activity, R.id.tv_select_address_write_farm_msg));
        type(activity, R.id.et_fram_name_write_farm_msg, "六号猪场");
        type(activity, R.id.et_scale_write_farm_msg, "300");

        click(activity, R.id.tv_send_auth_code);
        // The code request is form-encoded with only the phone.
        assertEquals("phone=13800000000", server.last(S003).body);
        // The countdown starts at 60 S; after 61 simulated seconds the button text resets.
        assertEquals("60S 获取", text(activity, R.id.tv_send_auth_code));
        LoginForms.wait(Duration.ofSeconds(61));
        assertEquals("重新获取", text(activity, R.id.tv_send_auth_code));

        click(activity, R.id.btn_submit_registe);
        assertEquals(expected("六号猪场", "300"), server.last(S097).body);
        assertEquals("注册成功", Screens.lastToast());
        // On success the phone is kept under TELEPHONE_NUM, the isRegister flag is set,
        // LoginActivity starts and the form finishes.
        assertEquals("13800000000", sp("TELEPHONE_NUM"));
        assertTrue(spFlag("isRegister", false));
        assertEquals(LoginActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theNewerFormSendsAnEmptyScaleAsZero() {
        server.put(S097, "{\"code\":0,\"message\":\"注册成功\",\"data\":null}");
        RegistNewNewActivity activity = Screens.launch(RegistNewNewActivity.class);
        fillPerson(activity);
        click(activity, R.id.btn_submit_registe);

        // With farm name and scale left empty, the newer form sends an empty farm and a scale of
        // "0".
        assertEquals(expected("", "0"), server.last(S097).body);
        assertEquals(LoginActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
    }

    @Test
    public void theFormIsCheckedFieldByField() {
        RegistNewActivity activity = Screens.launch(RegistNewActivity.class);
        // With nothing filled in, the send-code button is refused before S003 is called.
        click(activity, R.id.tv_send_auth_code);
        assertEquals("请输入正确的手机号码", Screens.lastToast());

        // Each submit shows only the first failing check, in this order: name, farm, scale,
        // region, detail address, phone, code and agreement.
        submitShows(activity, "请填写您的真实姓名");
        type(activity, R.id.et_name_write_farm_msg, "赵六");
        submitShows(activity, "请填写猪场名称");
        type(activity, R.id.et_fram_name_write_farm_msg, "六号猪场");
        submitShows(activity, "请填写猪场规模");
        type(activity, R.id.et_scale_write_farm_msg, "300");
        submitShows(activity, "请选择地址");
        LoginForms.pickFirstRegion(activity, R.id.tv_select_address_write_farm_msg);
        submitShows(activity, "请填写详细地址");
        type(activity, R.id.et_detail_address_write_farm_msg, "幸福路1号");
        submitShows(activity, "请填写手机号码");
        type(activity, R.id.et_telephone, "13800000000");
        submitShows(activity, "请填写验证码");
        type(activity, R.id.et_auth_code, "1357");
        submitShows(activity, "请先阅读并同意用户协议和隐私政策");
        // No check disables submit, and neither endpoint is ever called.
        assertTrue(activity.findViewById(R.id.btn_submit_registe).isEnabled());
        assertTrue(server.requests(S003).isEmpty());
        assertTrue(server.requests(S097).isEmpty());
    }

    @Test
    public void theNewerFormChecksThePhonesLength() {
        RegistNewNewActivity activity = Screens.launch(RegistNewNewActivity.class);
        fillPerson(activity);
        // A 10-digit phone fails the newer form's length check before any request is sent.
        type(activity, R.id.et_telephone, "1380000000");
        click(activity, R.id.btn_submit_registe);

        assertEquals("请填写正确的手机号", Screens.lastToast());
        assertTrue(server.requests(S097).isEmpty());
    }

    @Test
    public void theServersMessageIsShownAndSubmitCanBeTappedAgain() {
        // A code 1 answer is toasted as sent, submit is enabled again and the form stays open.
        server.put(S097, "{\"code\":1,\"message\":\"该手机号已注册\",\"data\":null}");
        RegistNewNewActivity activity = Screens.launch(RegistNewNewActivity.class);
        fillPerson(activity);
        click(activity, R.id.btn_submit_registe);

        assertEquals("该手机号已注册", Screens.lastToast());
        assertTrue(activity.findViewById(R.id.btn_submit_registe).isEnabled());
        assertFalse(activity.isFinishing());
    }

    /**
     * Taps submit and expects exactly this toast as the latest one.
     */
    private static void submitShows(Activity activity, String toast) {
        click(activity, R.id.btn_submit_registe);
        assertEquals(toast, Screens.lastToast());
    }
}
