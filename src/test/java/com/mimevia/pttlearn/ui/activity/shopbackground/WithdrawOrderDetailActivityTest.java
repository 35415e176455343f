/*
 * Checks the order list of one withdrawal record. The intent's id goes to CashOutOrderLogPage as
 * cashLogId with cashType 1 on a first page of 100. The amount and orders are then shown, and
 * tapping a row opens the order detail with isDealer false. A code 3 answer shows its message as a
 * toast and starts nothing.
 */
package com.mimevia.pttlearn.ui.activity.shopbackground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** The orders behind one withdrawal record. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawOrderDetailActivityTest {
    /**
     * This is the same path the pending-orders list posts to; here the body carries cashLogId and
     * cashType 1.
     */
    private static final String PATH = "/seller/CashoutMobile/CashOutOrderLogPage";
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

    @Test
    public void listsTheOrdersOfTheWithdrawalAndOpensOneToLookAt() {
        WithdrawOrderDetailActivity activity = Screens.launch(WithdrawOrderDetailActivity.class,
                new Intent().putExtra("id", "L301").putExtra("amount", "500.00"));

        assertEquals("{\"pageSize\":100,\"pageIndex\":1,\"param\":{\"cashLogId\":\"L301\",\"cashType\":1}}",
                server.last(PATH).body);
        String texts = Screens.texts(activity);
        assertTrue(texts, texts.contains("500.00") && texts.contains("订单号:D1002") && texts.contains("李四"));
        // Row 1, the second order of the default answer, is the one expected to carry orderId
        // D1002.
        Screens.click(((RecyclerView) activity.findViewById(R.id.rv_withdraw_order_detail)).getChildAt(1));
        Intent next = Screens.started(activity);
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("D1002", next.getStringExtra("orderId"));
        // The default true means this check fails unless isDealer false was passed.
        assertFalse(next.getBooleanExtra("isDealer", true));
    }

    @Test
    public void aRefusedAnswerShowsTheMessage() {
        server.put(PATH, "{\"code\":3,\"message\":\"记录不存在\",\"data\":null}");
        WithdrawOrderDetailActivity activity = Screens.launch(WithdrawOrderDetailActivity.class, new Intent().putExtra("id", "L0"));

        assertEquals("记录不存在", Screens.lastToast());
        assertEquals(null, Screens.started(activity));
    }
}
