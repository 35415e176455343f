/*
 * Checks the list of orders behind an amount. With type 1 it posts cashType 3 to
 * CashOutOrderLogPage; the test with type 2, canWithdraw false and a role filter posts to the Look
 * path with cashType 2 and the filter fields. Tapping a row opens the order detail with that row's
 * orderId. Orders come 100 to a page, further pages are asked for on scrolling to the end until
 * totalItems rows have arrived, and a code 3 answer shows its message as a toast.
 */
package com.mimevia.pttlearn.ui.activity.shopbackground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import standin.StandInServer;

/** The orders behind the withdrawable (type 1) or pending (type 2) amount. */
@RunWith(RobolectricTestRunner.class)
public class WaitWithdrawDetailsActivityTest {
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

    private static WaitWithdrawDetailsActivity open(Intent intent) {
        return Screens.launch(WaitWithdrawDetailsActivity.class, intent);
    }

    /**
     * Builds a page answer through Screens.page from the first index, the row count and the total,
     * each row made by the lambda with orderId W plus its index and amount 1.00; note that
     * Screens.page takes the total first.
     */
    private static String page(int from, int count, int total) {
        return Screens.page(total, from, count, i -> "{\"orderId\":\"W" + i + "\",\"payedAmount\":\"1.00\"}");
    }

    @Test
    public void listsTheWithdrawableOrdersAndOpensOne() {
        WaitWithdrawDetailsActivity activity = open(new Intent().putExtra("type", 1).putExtra("amount", "1250.00")
                .putExtra("canWithdraw", true));

        // Type 1 goes out as cashType 3, and the first request asks for page 1 with 100 rows and
        // carries no role filter.
        assertEquals("{\"pageSize\":100,\"pageIndex\":1,\"param\":{\"cashType\":3}}", server.last(PATH).body);
        assertEquals("Bearer st-1", server.last(PATH).authorization);
        String texts = Screens.texts(activity);
        assertTrue(texts, texts.contains("可提现金额") && texts.contains("1250.00元") && texts.contains("订单号:D1001")
                && texts.contains("张三 2024-03-02完成"));
        // Row 0 is the first order of the default answer, and its orderId is what the detail
        // screen must receive.
        Screens.click(((RecyclerView) activity.findViewById(R.id.rv_wait_withdraw_detail)).getChildAt(0));
        Intent next = Screens.started(activity);
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("D1001", next.getStringExtra("orderId"));
    }

    @Test
    public void thePendingAmountIsLookedUpByTheFilter() {
        // An empty page answer, totalItems 0 with no items, for the Look path.
        server.put(PATH + "Look", "{\"code\":0,\"message\":\"ok\",\"data\":{\"totalItems\":0,\"items\":[]}}");
        WaitWithdrawDetailsActivity activity = open(new Intent().putExtra("type", 2).putExtra("amount", "300.00")
                .putExtra("canWithdraw", false).putExtra("roleName", "管理员")
                .putExtra("companyIds", new ArrayList<>(Arrays.asList("C1"))));

        String body = server.last(PATH + "Look").body;
        assertTrue(body, body.contains("\"cashType\":2") && body.contains("\"roleName\":\"管理员\"")
                && body.contains("\"companyIds\":[\"C1\"]"));
        assertTrue(Screens.texts(activity).contains("待提现金额"));
        // With no rows the list view is hidden rather than shown empty.
        assertEquals(View.GONE, activity.findViewById(R.id.rv_wait_withdraw_detail).getVisibility());
    }

    @Test
    public void pagingStopsOnceEveryOrderHasCome() {
        // The first page brings 100 of 101 orders, so reaching the list end has to ask for more.
        server.put(PATH, page(0, 100, 101));
        WaitWithdrawDetailsActivity activity = open(new Intent().putExtra("type", 1).putExtra("canWithdraw", true));
        RecyclerView rows = activity.findViewById(R.id.rv_wait_withdraw_detail);
        // Put after launch, once the first page has been taken, so only the second request gets
        // this one-row answer.
        server.put(PATH, page(100, 1, 101));
        Screens.scrollToEnd(rows);

        // 100 rows against a total of 101 leaves one missing, so exactly one more request went
        // out, for pageIndex 2.
        assertEquals(2, server.requests(PATH).size());
        assertTrue(server.last(PATH).body.contains("\"pageIndex\":2"));
        // 101 rows and the end footer; nothing more is asked for.
        assertEquals(102, rows.getAdapter().getItemCount());
        // Rows now match totalItems, so scrolling to the end again must send nothing and the count
        // stays at 2.
        Screens.scrollToEnd(rows);
        assertEquals(2, server.requests(PATH).size());
    }

    @Test
    public void aRefusedAnswerShowsTheMessage() {
        server.put(PATH, "{\"code\":3,\"message\":\"暂无权限\",\"data\":null}");
        WaitWithdrawDetailsActivity activity = open(new Intent().putExtra("type", 1));

        assertEquals("暂无权限", Screens.lastToast());
        assertEquals(null, Screens.started(activity));
    }
}
