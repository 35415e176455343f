/*
 * Tests the store order detail screen, loaded from MyOrderDetail by orderId D1001 with the store's
 * Bearer token. The helper state() swaps in an answer with only a state and an id, so a test can
 * choose which actions show; the default answer shows the review and cancel row. Review and cancel
 * each go through a confirmation dialog and post the id as JSON, and a successful review reloads
 * the detail. Shipping sends the id in the query and also reloads. The logistics row opens
 * LogisticsDetailActivity, and a refused or failed load leaves the screen empty.
 */
package com.mimevia.pttlearn.ui.activity.shopbackground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** A store order's detail with the dealer's review, cancel and ship actions, and its logistics. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {
    private static final String DETAIL = "/seller/AccountMobile/MyOrderDetail";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Shop.login();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    private static OrderDetailActivity open(Intent intent) {
        // Every launch carries the same orderId, added to whatever extras the test has already
        // set, such as isDealer.
        return Screens.launch(OrderDetailActivity.class, intent.putExtra("orderId", "D1001"));
    }

    private void state(int state) {
        // The answer holds only state and orderId, so the rest of the screen keeps its defaults
        // and the test sees only what the state changes.
        server.put(DETAIL, "{\"code\":0,\"message\":\"ok\",\"data\":{\"state\":" + state + ",\"orderId\":\"D1001\"}}");
    }

    @Test
    public void showsTheOrderAndADealerReviewsIt() {
        OrderDetailActivity activity = open(new Intent());

        StandInServer.Request sent = server.last(DETAIL);
        assertEquals("orderId=D1001", sent.query);
        assertEquals("Bearer st-1", sent.authorization);
        String texts = Screens.texts(activity);
        assertTrue(texts, texts.contains("待审单") && texts.contains("下单人: 张三 13800000001")
                && texts.contains("学习中心: 郑州学习中心") && texts.contains("¥450.00") && texts.contains("订单号:D1001") && texts.contains("规格:10kg")
                && texts.contains("已揽收") && texts.contains("发货时间:\n"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llt_confirm_order).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_send_goods).getVisibility());

        Screens.click(activity.findViewById(R.id.tv_confirm_order));
        assertTrue(Screens.texts(Screens.dialog()).contains("确定审单通过吗?"));
        Screens.click(Screens.dialog(), "通过");
        assertEquals("{\"orderId\":\"D1001\"}", server.last("/seller/AccountMobile/MyOrderChech").body);
        assertEquals("审单成功", Screens.lastToast());
        // One detail request at launch and one reload after the review succeeds.
        assertEquals(2, server.requests(DETAIL).size());
    }

    @Test
    public void cancellingAsksFirst() {
        OrderDetailActivity activity = open(new Intent());
        Screens.click(activity.findViewById(R.id.tv_cancel_order));
        assertTrue(Screens.texts(Screens.dialog()).contains("确认取消订单吗?订单货款将退回客户!"));
        // Closing the dialog sends no cancel; the cancel request is sent only after the confirm
        // button is tapped.
        Screens.click(Screens.dialog(), "关闭弹窗");
        assertEquals(0, server.requests("/seller/AccountMobile/MyOrderCancel").size());

        Screens.click(activity.findViewById(R.id.tv_cancel_order));
        Screens.click(Screens.dialog(), "确认取消");
        assertEquals("{\"orderId\":\"D1001\"}", server.last("/seller/AccountMobile/MyOrderCancel").body);
        assertEquals("订单已取消", Screens.lastToast());
    }

    @Test
    public void aDealerShipsAWaitingOrder() {
        state(6);
        OrderDetailActivity activity = open(new Intent());
        assertEquals("待发货", Screens.texts(activity.findViewById(R.id.tv_status_order_detail)).trim());
        assertEquals(View.GONE, activity.findViewById(R.id.llt_confirm_order).getVisibility());
        Screens.click(activity.findViewById(R.id.tv_send_goods));

        assertEquals("orderId=D1001", server.last("/seller/AccountMobile/MyOrderSend").query);
        assertEquals("发货成功", Screens.lastToast());
        // Shipping also reloads the detail, so there are two detail requests.
        assertEquals(2, server.requests(DETAIL).size());
    }

    @Test
    public void theActionsShowOnlyToADealerInAStateThatAllowsThem() {
        // With isDealer false the whole action bar is hidden; the other tests leave the extra
        // unset and still see the actions.
        OrderDetailActivity activity = open(new Intent().putExtra("isDealer", false));
        assertEquals(View.GONE, activity.findViewById(R.id.rlt_confirm_or_send_order).getVisibility());

        state(3);
        // State 3 hides both the action bar and the logistics row, even when isDealer is not set
        // to false.
        activity = open(new Intent());
        assertEquals("已完成", Screens.texts(activity.findViewById(R.id.tv_status_order_detail)).trim());
        assertEquals(View.GONE, activity.findViewById(R.id.rlt_confirm_or_send_order).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.llt_logistic_order_detail).getVisibility());
    }

    @Test
    public void theLogisticsRowOpensThisOrdersShipmentAndTheIdCanBeCopied() {
        OrderDetailActivity activity = open(new Intent());
        Screens.click(activity.findViewById(R.id.llt_logistic_order_detail));
        Intent next = Screens.started(activity);
        assertEquals(LogisticsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("D1001", next.getStringExtra("orderId"));

        Screens.click(activity.findViewById(R.id.tv_copy_order_code));
        ClipboardManager clipboard = (ClipboardManager) MyApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied id is read back from the first item of the system clipboard, so the test
        // checks the copied text as well as the toast.
        assertEquals("D1001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", Screens.lastToast());
    }

    @Test
    public void aRefusedOrFailedLoadShowsNoOrder() {
        server.put(DETAIL, "{\"code\":3,\"message\":\"订单不存在\",\"data\":null}");
        OrderDetailActivity activity = open(new Intent());
        assertEquals("订单不存在", Screens.lastToast());
        assertNull(Screens.started(activity));

        // An HTTP 500 leaves no message to check, so the test checks instead that the status text
        // stays empty and the action bar stays hidden.
        server.put(DETAIL, 500, "");
        activity = open(new Intent());
        assertEquals("", Screens.texts(activity.findViewById(R.id.tv_status_order_detail)));
        assertEquals(View.GONE, activity.findViewById(R.id.rlt_confirm_or_send_order).getVisibility());
    }
}
