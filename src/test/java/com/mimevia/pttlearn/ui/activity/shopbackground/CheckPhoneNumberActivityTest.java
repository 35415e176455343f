/*
 * Tests the step that sends an SMS code to the phone stored under TELEPHONE_NUM before the cash
 * password is set. The stored number is shown on the screen and sent as the only field of the Send
 * body. A success moves to SetCashPwdActivity with that number and finishes this screen, while a
 * refusal or an HTTP 500 keeps it open.
 */
package com.mimevia.pttlearn.ui.activity.shopbackground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** The phone check before setting the cash password: an SMS code goes to the stored number. */
@RunWith(RobolectricTestRunner.class)
public class CheckPhoneNumberActivityTest {
    private static final String SEND = "/seller/CashoutMobile/Send";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Shop.login();
        // Shop.login() writes a different number under WITHDRAW_PHONE; the assertions show that
        // the number used here is the one stored under TELEPHONE_NUM.
        SPUtils.putString(MyApplication.getContext(), "TELEPHONE_NUM", "13800000009");
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void sendsTheCodeAndGoesOnToThePassword() {
        CheckPhoneNumberActivity activity = Screens.launch(CheckPhoneNumberActivity.class, new Intent());
        assertTrue(Screens.texts(activity).contains("13800000009"));
        Screens.click(activity.findViewById(R.id.tv_go_to_next));

        assertEquals("{\"phone\":\"13800000009\"}", server.last(SEND).body);
        assertEquals("Bearer st-1", server.last(SEND).authorization);
        assertEquals("验证码已发送", Screens.lastToast());
        Intent next = Screens.started(activity);
        assertEquals(SetCashPwdActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000009", next.getStringExtra("phone"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRefusedOrFailedSendStaysOnThePage() {
        server.put(SEND, "{\"code\":3,\"message\":\"发送过于频繁\"}");
        CheckPhoneNumberActivity activity = Screens.launch(CheckPhoneNumberActivity.class, new Intent());
        Screens.click(activity.findViewById(R.id.tv_go_to_next));
        assertEquals("发送过于频繁", Screens.lastToast());

        // The second tap gets an HTTP 500 with an empty body. The request is still made, so the
        // count is 2, but no screen starts and the activity does not finish.
        server.put(SEND, 500, "");
        Screens.click(activity.findViewById(R.id.tv_go_to_next));
        assertEquals(2, server.requests(SEND).size());
        assertEquals(null, Screens.started(activity));
        assertFalse(activity.isFinishing());
    }
}
