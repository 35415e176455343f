package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.bean.PrePayParam;
import com.mimevia.pttlearn.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import standin.StandInServer;

/** Sending a red packet in a course chat: the amount and count checks, both kinds, and the WeChat prepay order. */
@RunWith(RobolectricTestRunner.class)
public class WriteRedPacketMsgActivityTest {
    /**
     * Prepay order path; tests read it through server.last for the latest body and server.requests
     * for how many were sent.
     */
    private static final String WX101 = "/api/WX/WX101";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
        // These two values come back in the order: org 40 is the O40 in the group id V1O40M7, and
        // the nickname is sent as 张三.
        SPUtils.putString(MyApplication.getContext(), "ORG_ID", "40");
        SPUtils.putString(MyApplication.getContext(), "NICK_NAME", "张三");
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    private WriteRedPacketMsgActivity open() {
        // The merchandise id goes in as an int; 7 is the M7 in the expected group id.
        return Screens.launch(WriteRedPacketMsgActivity.class, new Intent().putExtra("merchandiseId", 7));
    }

    private static EditText amount(WriteRedPacketMsgActivity activity) {
        return activity.findViewById(R.id.et_red_packet_amount);
    }

    /** Fills the form as typed and taps "put money in"; returns the toast shown, if any. */
    private static String send(WriteRedPacketMsgActivity activity, String money, String count) {
        // setText goes through the amount field's own input rules, so what is sent can differ from
        // what is passed here, as theAmountAndCountAreChecked shows.
        amount(activity).setText(money);
        ((EditText) activity.findViewById(R.id.et_red_packet_count)).setText(count);
        Screens.click(activity.findViewById(R.id.btn_money_in_red_packet));
        return Screens.lastToast();
    }

    private PrePayParam ordered() {
        // Only the latest WX101 body is parsed, so after two sends a test sees the second order.
        return new Gson().fromJson(server.last(WX101).body, PrePayParam.class);
    }

    @Test
    public void aLuckyPacketAsksForAPrepayOrderOfItsTotal() {
        WriteRedPacketMsgActivity activity = open();
        // Opening the screen already called S082 with the logged-in token, before anything is
        // typed.
        assertEquals("test-token", server.last("/api/Study/S082").token);

        send(activity, "3.45", "5");
        PrePayParam order = ordered();
        assertEquals("test-token", server.last(WX101).token);
        assertEquals("1", order.getType());
        assertEquals("1", order.getHbType());
        // The amount is sent in hundredths: 3.45 becomes 345, the total of a lucky packet.
        assertEquals(345, order.getAmount());
        assertEquals("5", order.getHbCount());
        // With the wish left empty, the default blessing is sent as desc.
        assertEquals("恭喜发财，大吉大利", order.getDesc());
        assertEquals("1001", order.getAccountId());
        assertEquals("40", order.getOrgId());
        assertEquals("V1O40M7", order.getGroupId());
        assertEquals("张三", order.getNickName());
        assertEquals(Collections.emptyList(), order.getLimitTermIds());
        // Only the length is checked because the id differs on each order, as the second test
        // shows.
        assertEquals(36, order.getHbId().length());
        assertTrue(Screens.texts(Screens.dialog()).contains("即将使用\"微信应用\"进行支付"));

        // Paying happens in WeChat; its result would come back as "paySuccess".
        EventBus.getDefault().post("paySuccess");
        // The screen listens on the default EventBus for the string "paySuccess" and finishes when
        // it arrives.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEqualPacketPaysTheSingleAmountTimesTheCount() {
        WriteRedPacketMsgActivity activity = open();
        // One tap switches to the equal kind, which turns the amount label from a total into a
        // per-packet amount.
        Screens.click(activity.findViewById(R.id.tv_change_red_packet_type));
        assertEquals("单个金额", ((TextView) activity.findViewById(R.id.tv_total_or_average_amount)).getText().toString());
        assertEquals("当前为等额红包", ((TextView) activity.findViewById(R.id.tv_red_packet_type_write_msg)).getText().toString());

        ((EditText) activity.findViewById(R.id.et_wish)).setText("新年快乐");
        send(activity, "0.5", "4");
        PrePayParam order = ordered();
        assertEquals("2", order.getHbType());
        // For the equal kind the order carries amount times count: 0.5 × 4 = 2.00, sent as 200.
        assertEquals(200, order.getAmount());
        assertEquals("新年快乐", order.getDesc());
        String first = order.getHbId();

        // A second tap switches back to the lucky kind, so the same 0.5 and 4 now give a total of
        // 50.
        Screens.click(activity.findViewById(R.id.tv_change_red_packet_type));
        assertEquals("总金额", ((TextView) activity.findViewById(R.id.tv_total_or_average_amount)).getText().toString());
        send(activity, "0.5", "4");
        assertEquals("1", ordered().getHbType());
        assertEquals(50, ordered().getAmount());
        // Each send makes a new hbId, so the two orders do not share one.
        assertTrue(!first.equals(ordered().getHbId()));
    }

    @Test
    public void theAmountAndCountAreChecked() {
        WriteRedPacketMsgActivity activity = open();
        // Checks run in this order: empty amount, then an amount not above zero (both "0" and
        // "0.00"), and only then an empty count.
        assertEquals("请填写红包总金额", send(activity, "", "3"));
        assertEquals("红包金额必须大于0", send(activity, "0", "3"));
        assertEquals("红包金额必须大于0", send(activity, "0.00", "3"));
        assertEquals("请填写红包个数", send(activity, "2", ""));
        // None of the rejected forms reached the prepay path.
        assertTrue(server.requests(WX101).isEmpty());

        // More than two decimals are cut, not rounded: 3.456 is kept as 3.45.
        amount(activity).setText("3.456");
        assertEquals("3.45", amount(activity).getText().toString());
        // A leading zero followed by a digit collapses to "0", so "05" leaves "0".
        amount(activity).setText("05");
        assertEquals("0", amount(activity).getText().toString());
        // A bare dot gets a zero in front of it.
        amount(activity).setText(".");
        assertEquals("0.", amount(activity).getText().toString());
    }

    @Test
    public void aRefusedOrderIsShownAndAnExpiredLoginGoesBackToLogin() {
        // A code 1 answer shows the server's message as the toast.
        server.put(WX101, Screens.answer(1, "单个红包金额不能低于0.01元"));
        WriteRedPacketMsgActivity activity = open();
        assertEquals("单个红包金额不能低于0.01元", send(activity, "0.03", "5"));
        // No AlertDialog was shown after the refusal.
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof AlertDialog));

        // An HTTP 500 with an empty body still counts as a second request, and again no
        // AlertDialog follows.
        server.put(WX101, 500, "");
        send(activity, "1", "1");
        assertEquals(2, server.requests(WX101).size());
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof AlertDialog));

        // Code 3 is handled as an expired login and sends the user to the login screen.
        server.put(WX101, Screens.answer(3, "登录已过期"));
        send(activity, "1", "1");
        Screens.assertSentToLogin(activity);
    }
}
