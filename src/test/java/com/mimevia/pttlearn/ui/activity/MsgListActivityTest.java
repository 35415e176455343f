/*
 * Checks one category's message list. Launched with msgType, it posts GetMessagePage with that
 * type, marks the type read with S057, asks ShowShop about the account, and sends each row to its
 * own screen. The server's default page gives eight rows whose kinds cover each route, one of them
 * with course id 0. Tests replace answers to page the list, empty it, refuse it or expire the
 * login. tapRow returns the intent a tap started, or null when none was started.
 */
package com.mimevia.pttlearn.ui.activity;

import static com.mimevia.pttlearn.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.shopbackground.ShopBackgroundActivity;
import com.mimevia.pttlearn.ui.activity.test.TestListActivity;
import com.mimevia.pttlearn.ui.activity.tool.DeliveryRemindActivity;
import com.mimevia.pttlearn.ui.activity.tool.DeliveryRemindDetailActivity;
import com.mimevia.pttlearn.ui.activity.web.IntegralShopActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import standin.StandInServer;

/** One category's messages: paged from GetMessagePage, marked read with S057, each row opening its screen. */
@RunWith(RobolectricTestRunner.class)
public class MsgListActivityTest {
    private static final String PAGE = "/api/Study/GetMessagePage";
    private static final String READ = "/api/Study/S057";
    private static final String SHOW_SHOP = "/seller/AccountMobile/ShowShop";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    private static MsgListActivity open(String msgType) {
        return Screens.launch(MsgListActivity.class, new Intent().putExtra("msgType", msgType));
    }

    private static RecyclerView list(MsgListActivity activity) {
        return activity.findViewById(R.id.rv_msg_list);
    }

    private static int rows(MsgListActivity activity) {
        // Counts the adapter's data, so a load or end row is never counted.
        return ((BaseQuickAdapter<?, ?>) list(activity).getAdapter()).getData().size();
    }

    private static Intent tapRow(MsgListActivity activity, int position) {
        Screens.tapRow(list(activity), position);
        return Screens.started(activity);
    }

    private static String message(int i) {
        // A plain message numbered i, used to fill paged answers.
        return "{\"object_type\":\"\",\"message_key\":\"\",\"message_type\":\"通知\",\"message_title\":\"通知" + i
                + "\",\"content\":\"内容\",\"create_time\":\"2024-03-01\"}";
    }

    @Test
    public void showsTheMessagesOfItsTypeAndMarksThemRead() {
        MsgListActivity activity = open("总院消息");

        assertEquals("总院消息", text(activity, R.id.tv_title_msg_list));
        StandInServer.Request sent = server.last(PAGE);
        assertEquals("test-token", sent.token);
        JsonObject body = JsonParser.parseString(sent.body).getAsJsonObject();
        assertEquals(1, body.get("pageIndex").getAsInt());
        // Pages are 15 messages long.
        assertEquals(15, body.get("pageSize").getAsInt());
        assertEquals("总院消息", body.getAsJsonObject("param").get("messageType").getAsString());
        // S057 receives the type URL-encoded in the query, so the query is decoded before
        // comparing.
        assertEquals("messageType=总院消息", URLDecoder.decode(server.last(READ).query, StandardCharsets.UTF_8));
        assertEquals("accountId=1001", server.last(SHOW_SHOP).query);
        // The eight rows come from the server's default page.
        assertEquals(8, rows(activity));
        assertTrue(Screens.texts(activity).contains("签到获得5积分"));
    }

    @Test
    public void eachRowOpensTheScreenOfItsMessage() {
        // When ShowShop answers data 1, the shop row opens the shop back end with showShopLimit 1.
        server.put(SHOW_SHOP, "{\"code\":0,\"message\":\"ok\",\"data\":\"1\"}");
        MsgListActivity activity = open("通知");

        // Rows 0 to 6 each open a different screen, and some pass an id from the message.
        assertEquals(IntegralDetailActivity.class.getName(), tapRow(activity, 0).getComponent().getClassName());
        Intent video = tapRow(activity, 1);
        assertEquals(WatchVideoNewActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(42, video.getIntExtra("merchandiseId", 0));
        Intent test = tapRow(activity, 2);
        assertEquals(TestListActivity.class.getName(), test.getComponent().getClassName());
        assertEquals(7, test.getIntExtra("merchandiseId", 0));
        assertEquals(InviteRecordActivity.class.getName(), tapRow(activity, 3).getComponent().getClassName());
        Intent shop = tapRow(activity, 4);
        assertEquals(ShopBackgroundActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("1", shop.getStringExtra("showShopLimit"));
        Intent sow = tapRow(activity, 5);
        assertEquals(DeliveryRemindDetailActivity.class.getName(), sow.getComponent().getClassName());
        assertEquals(5, sow.getIntExtra("sowId", 0));
        assertEquals(DeliveryRemindActivity.class.getName(), tapRow(activity, 6).getComponent().getClassName());
    }

    @Test
    public void aCourseIdOfZeroIsToldAndOpensNothing() {
        MsgListActivity activity = open("总院消息");
        // Row 7's course id is 0, so the tap only toasts and starts nothing.
        assertNull(tapRow(activity, 7));
        assertEquals("无法查看课程,课程Id为0", Screens.lastToast());
    }

    @Test
    public void aShopMessageOpensThePointsShopWhenNoShopIsShown() {
        // A refused ShowShop is toasted at launch. The shop row then opens the points shop
        // instead, with orderId 1 and from set to msg.
        server.put(SHOW_SHOP, "{\"code\":1,\"message\":\"店铺未开通\",\"data\":null}");
        MsgListActivity activity = open("商城消息");
        assertEquals("店铺未开通", Screens.lastToast());

        Intent shop = tapRow(activity, 4);
        assertEquals(IntegralShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("1", shop.getStringExtra("orderId"));
        assertEquals("msg", shop.getStringExtra("from"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilTheLast() {
        // The total is 20, and the first page holds 15.
        server.put(PAGE, Screens.page(20, 1, 15, MsgListActivityTest::message));
        MsgListActivity activity = open("通知");
        assertEquals(15, rows(activity));

        // The second page holds the last 5 messages.
        server.put(PAGE, Screens.page(20, 16, 5, MsgListActivityTest::message));
        Screens.scrollToEnd(list(activity));
        assertEquals(2, JsonParser.parseString(server.last(PAGE).body).getAsJsonObject().get("pageIndex").getAsInt());
        assertEquals(20, rows(activity));

        // 15 + 5 = 20 reaches the total, so this scroll asks for nothing more.
        Screens.scrollToEnd(list(activity));
        assertEquals(2, server.requests(PAGE).size());
    }

    @Test
    public void noMessagesShowTheEmptyTextAndMarkNothingRead() {
        server.put(PAGE, Screens.page(0, 1, 0, MsgListActivityTest::message));
        MsgListActivity activity = open("通知");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_data_msg_list).getVisibility());
        assertEquals(View.GONE, list(activity).getVisibility());
        // With no messages, nothing is marked read.
        assertTrue(server.requests(READ).isEmpty());
    }

    @Test
    public void aRefusedListIsToldAndAnExpiredLoginOpensTheLoginScreen() {
        server.put(PAGE, Screens.answer(1, "消息类型错误"));
        open("通知");
        assertEquals("消息类型错误", Screens.lastToast());

        server.put(PAGE, Screens.answer(3, "请重新登录"));
        // Code 1 only toasted the message, while code 3 opens the login screen.
        Screens.assertSentToLogin(open("通知"));
    }
}
