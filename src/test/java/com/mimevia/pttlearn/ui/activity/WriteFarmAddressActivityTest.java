/*
 * Tests for the farm-details form shown after WeChat sign-in. The screen takes a token from the
 * `token` extra and sends it with the `S007` request. Submit checks the fields in order: name,
 * farm name, scale, region and detail address, and toasts the first one missing. Regions are
 * picked through `LoginForms` helpers. A code-0 answer writes the registration flags, opens
 * `MainActivity` and finishes; code 3 clears `TOKEN` and `ACC_ID` and returns to login.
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

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WriteFarmAddressActivityTest {
    private static final String S007 = "/api/Study/S007";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
    }

    private static WriteFarmAddressActivity open() {
        // The token extra differs from the login token, so the test can see that the extra is the
        // one sent.
        return Screens.launch(WriteFarmAddressActivity.class, new Intent().putExtra("token", "wx-token"));
    }

    /**
     * Fills every field in the order submit checks them, picking the first region, whose resulting
     * text the first test asserts.
     */
    private static WriteFarmAddressActivity filledIn() {
        WriteFarmAddressActivity activity = open();
        type(activity, R.id.et_name_write_farm_msg, "孙八");
        type(activity, R.id.et_fram_name_write_farm_msg, "八号猪场");
        type(activity, R.id.et_scale_write_farm_msg, "80");
        LoginForms.pickFirstRegion(activity, R.id.tv_select_address_write_farm_msg);
        type(activity, R.id.et_detail_address_write_farm_msg, "幸福路8号");
        return activity;
    }

    /**
     * Taps submit and compares the toast, one step of the field-by-field walk.
     */
    private static void submitShows(WriteFarmAddressActivity activity, String toast) {
        click(activity, R.id.btn_submit_fram_msg);
        assertEquals(toast, Screens.lastToast());
    }

    @Test
    public void theFarmDetailsAreSentWithTheWeChatTokenAndTheMainScreenOpens() {
        server.put(S007, "{\"code\":0,\"message\":\"保存成功\",\"data\":null}");
        WriteFarmAddressActivity activity = filledIn();
        assertEquals("北京市北京市东城区", text(activity, R.id.tv_select_address_write_farm_msg));
        // Confirming the birthday picker unchanged gives 1980-01-01, although the birthday is not
        // part of the sent body.
        click(activity, R.id.tv_select_birthday_write_farm_msg);
        Screens.click(Screens.dialog(), "确定");
        assertEquals("1980-01-01", text(activity, R.id.tv_select_birthday_write_farm_msg));
        click(activity, R.id.btn_submit_fram_msg);

        StandInServer.Request sent = server.last(S007);
        assertEquals("wx-token", sent.token);
        // The address is the region text and the detail address joined without a separator; the
        // birthday is not sent.
        assertEquals("{\"name\":\"孙八\",\"piggery\":\"八号猪场\",\"sowsCount\":\"80\","
                + "\"address\":\"北京市北京市东城区幸福路8号\"}", sent.body);
        assertEquals("保存成功", Screens.lastToast());
        // Both flags are read with the opposite default, so a missing write would fail.
        assertTrue(spFlag("isRegister", false));
        assertFalse(spFlag("IS_FIRST_LOGIN", true));
        assertEquals(MainActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancellingThePickerLeavesTheAddressEmpty() {
        WriteFarmAddressActivity activity = open();
        // Waits for region data first, so the picker opened below has regions to cancel from.
        LoginForms.awaitRegions(activity);
        click(activity, R.id.tv_select_address_write_farm_msg);
        Screens.click(Screens.dialog(), "取消");
        // Cancelling leaves the address text empty rather than filling in a region.
        assertEquals("", text(activity, R.id.tv_select_address_write_farm_msg));
    }

    @Test
    public void theFormIsCheckedFieldByField() {
        WriteFarmAddressActivity activity = open();
        submitShows(activity, "请填写您的真实姓名");
        type(activity, R.id.et_name_write_farm_msg, "孙八");
        submitShows(activity, "请填写猪场名称");
        type(activity, R.id.et_fram_name_write_farm_msg, "八号猪场");
        submitShows(activity, "请填写猪场规模");
        type(activity, R.id.et_scale_write_farm_msg, "80");
        submitShows(activity, "请选择地址");
        LoginForms.pickFirstRegion(activity, R.id.tv_select_address_write_farm_msg);
        submitShows(activity, "请填写详细地址");

        // After each missing-field toast the button is still enabled and no request has gone out.
        assertTrue(activity.findViewById(R.id.btn_submit_fram_msg).isEnabled());
        assertTrue(server.requests(S007).isEmpty());
    }

    @Test
    public void theServersMessageIsShownAndSubmitCanBeTappedAgain() {
        server.put(S007, "{\"code\":1,\"message\":\"猪场名称已存在\",\"data\":null}");
        WriteFarmAddressActivity activity = filledIn();
        click(activity, R.id.btn_submit_fram_msg);

        assertEquals("猪场名称已存在", Screens.lastToast());
        // A code-1 refusal re-enables submit and keeps the form open for another try.
        assertTrue(activity.findViewById(R.id.btn_submit_fram_msg).isEnabled());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anExpiredLoginReturnsToTheLoginScreen() {
        // Logging in here gives `TOKEN` and `ACC_ID` values, so their clearing can be seen.
        Screens.login();
        server.put(S007, "{\"code\":3,\"message\":\"登录已过期\",\"data\":null}");
        WriteFarmAddressActivity activity = filledIn();
        click(activity, R.id.btn_submit_fram_msg);

        assertEquals(LoginActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        assertEquals("", sp("TOKEN"));
        assertEquals("", sp("ACC_ID"));
        assertEquals("登录已过期", Screens.lastToast());
        assertTrue(activity.isFinishing());
    }
}
