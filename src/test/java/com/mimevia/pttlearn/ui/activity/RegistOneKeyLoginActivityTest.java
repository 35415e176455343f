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

import com.blankj.utilcode.util.AppUtils;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RegistOneKeyLoginActivityTest {
    /**
     * The single call path; its recorded requests show whether the form let anything through.
     */
    private static final String S097 = "/api/Study/S097New";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
    }

    private static RegistOneKeyLoginActivity open() {
        return Screens.launch(RegistOneKeyLoginActivity.class, new Intent().putExtra("telephone", "13700000000"));
    }

    /**
     * Taps submit and checks the resulting toast in one step, so each check in the field test
     * becomes a type-then-submit pair.
     */
    private static void submitShows(RegistOneKeyLoginActivity activity, String toast) {
        click(activity, R.id.btn_submit_registe);
        assertEquals(toast, Screens.lastToast());
    }

    @Test
    public void registeringThePhoneFromOneKeyLoginReturnsToOneKeyLogin() {
        server.put(S097, "{\"code\":0,\"message\":\"注册成功\",\"data\":null}");
        RegistOneKeyLoginActivity activity = open();
        type(activity, R.id.et_name_write_farm_msg, "钱七");
        click(activity, R.id.tv_select_birthday_write_farm_msg);
        // Confirming the date dialog without changing it sets the field to 1980-01-01, the
        // dialog's starting date.
        Screens.click(Screens.dialog(), "确定");
        assertEquals("1980-01-01", text(activity, R.id.tv_select_birthday_write_farm_msg));
        type(activity, R.id.et_fram_name_write_farm_msg, "七号猪场");
        type(activity, R.id.et_scale_write_farm_msg, "120");
        LoginForms.pickFirstRegion(activity, R.id.tv_select_address_write_farm_msg);
        type(activity, R.id.et_detail_address_write_farm_msg, "幸福路7号");
        click(activity, R.id.btn_submit_registe);

        // The address is the chosen region text joined directly to the detail address, and the
        // farm scale is sent as a string. The birthday picked above does not appear in the body.
        assertEquals("{\"client\":1,\"versionNo\":\"" + AppUtils.getAppVersionName() + "\",\"name\":\"钱七\","
                + "\"address\":\"北京市北京市东城区幸福路7号\",\"phone\":\"13700000000\","
                + "\"piggery\":\"七号猪场\",\"sowsCount\":\"120\"}", server.last(S097).body);
        assertEquals("注册成功", Screens.lastToast());
        // Unlike the simple registration, success here stores the phone and flag and opens
        // OneKeyLoginActivity rather than the main screen.
        assertEquals("13700000000", sp("TELEPHONE_NUM"));
        assertTrue(spFlag("isRegister", false));
        assertEquals(OneKeyLoginActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theFormIsCheckedFieldByField() {
        RegistOneKeyLoginActivity activity = open();
        // Checks run in this order: name, farm name, scale, region, detail address. The birthday
        // is not required, since the refusal test sends without picking one.
        submitShows(activity, "请填写您的真实姓名");
        type(activity, R.id.et_name_write_farm_msg, "钱七");
        submitShows(activity, "请填写猪场名称");
        type(activity, R.id.et_fram_name_write_farm_msg, "七号猪场");
        submitShows(activity, "请填写猪场规模");
        type(activity, R.id.et_scale_write_farm_msg, "120");
        submitShows(activity, "请选择地址");
        LoginForms.pickFirstRegion(activity, R.id.tv_select_address_write_farm_msg);
        submitShows(activity, "请填写详细地址");

        // After all five failed checks, submit stays enabled and nothing was posted.
        assertTrue(activity.findViewById(R.id.btn_submit_registe).isEnabled());
        assertTrue(server.requests(S097).isEmpty());
    }

    @Test
    public void theServersMessageIsShownAndSubmitCanBeTappedAgain() {
        // A nonzero code shows the server's message, leaves submit enabled and does not finish the
        // screen.
        server.put(S097, "{\"code\":1,\"message\":\"该手机号已注册\",\"data\":null}");
        RegistOneKeyLoginActivity activity = open();
        type(activity, R.id.et_name_write_farm_msg, "钱七");
        type(activity, R.id.et_fram_name_write_farm_msg, "七号猪场");
        type(activity, R.id.et_scale_write_farm_msg, "120");
        LoginForms.pickFirstRegion(activity, R.id.tv_select_address_write_farm_msg);
        type(activity, R.id.et_detail_address_write_farm_msg, "幸福路7号");
        click(activity, R.id.btn_submit_registe);

        assertEquals("该手机号已注册", Screens.lastToast());
        assertTrue(activity.findViewById(R.id.btn_submit_registe).isEnabled());
        assertFalse(activity.isFinishing());
    }
}
