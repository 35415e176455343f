/*
 * Checks under Robolectric how IntegralOrderActivity loads points-exchange orders into its six
 * state tabs, with a StandInServer that records each request and replies with what server.put set.
 * Each test logs in through Shop.login, opens the activity with open, and then reads the recorded
 * requests or a tab's RecyclerView through list. Dealers are served from PAGE and other roles from
 * PAGE plus "Look". tearDown closes the launched screens through Screens.closeAll, so one test's
 * activity is not left open for the next.
 */
package com.mimevia.pttlearn.ui.fragment.shopbackground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.bean.IntergralOrderPageParam;
import com.mimevia.pttlearn.ui.activity.shopbackground.IntegralOrderActivity;
import com.mimevia.pttlearn.ui.activity.shopbackground.IntergralOrderDetailActivity;
import com.mimevia.pttlearn.ui.activity.shopbackground.Shop;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

import standin.StandInServer;

/**
 * The points orders: IntegralOrderActivity with its six state tabs (All, WaitPay, WaitSend,
 * WaitTake, AlreadyFinish, AlreadyCancel integral-order fragments).
 */
@RunWith(RobolectricTestRunner.class)
public class IntegralOrderFragmentsTest {
    /**
     * The dealer endpoint; appending "Look" gives the endpoint used when isDealer is false, as
     * otherRolesSendTheirFilterToTheLookEndpoint checks.
     */
    private static final String PAGE = "/api/Order/IntegralExchangeOrderPage";
    private StandInServer server;

    @Before
    public void setUp() {
        // Kept so tests can replace replies with put and read back what the screens sent with
        // requests and last.
        server = Screens.server();
        Shop.login();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /**
     * "page" is the index of the tab to start on, "param" carries a filter with a role name and
     * one dealer id, and "isDealer" picks the endpoint. For example, open(2, true) must start with
     * the "待发货" tab selected and send every load to PAGE.
     */
    private static IntegralOrderActivity open(int page, boolean isDealer) {
        IntergralOrderPageParam.ParamBean filter = new IntergralOrderPageParam.ParamBean();
        filter.setRoleName("客户经理");
        filter.setDearIds(Arrays.asList("G2"));
        return Screens.launch(IntegralOrderActivity.class, new Intent().putExtra("page", page)
                .putExtra("param", filter).putExtra("isDealer", isDealer));
    }

    /**
     * Both fragments read here keep their list under rv_all_order, so the fragment class decides
     * which tab's list is returned.
     */
    private static RecyclerView list(IntegralOrderActivity activity, Class<? extends androidx.fragment.app.Fragment> type) {
        return Screens.fragment(activity, type).getView()
                .findViewById(R.id.rv_all_order);
    }

    @Test
    public void aTileOpensItsStateTabAndEveryTabAsksForItsType() {
        IntegralOrderActivity activity = open(2, true);

        TabLayout tabs = activity.findViewById(R.id.tab_integral_order);
        assertEquals("待发货", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        Set<Integer> types = new TreeSet<>();
        for (StandInServer.Request sent : server.requests(PAGE)) {
            assertTrue(sent.body, sent.body.contains("\"pttAccountId\":\"1001\"") && sent.body.contains("\"pageIndex\":1"));
            // The regex swaps the whole body for the digits after "type":, so a body holding
            // "type":-1 yields -1; the optional minus sign keeps negative types.
            int type = Integer.parseInt(sent.body.replaceAll(".*\"type\":(-?\\d+).*", "$1"));
            types.add(type);
            // The unpaid tab authenticates with the store token, the others with the study token.
            assertEquals(type == 0 ? "Bearer st-1" : null, sent.authorization);
            assertEquals(type == 0 ? null : "test-token", sent.token);
        }
        // Exactly these six values means each tab asked once with a distinct type; -1 is the All
        // tab's type, as aShortPageEndsPaging shows. A TreeSet equals a HashSet here because
        // Set.equals compares only contents.
        assertEquals(new HashSet<>(Arrays.asList(-1, 0, 1, 2, 3, 4)), types);

        // No reply was set in this test, so the rows come from the server's default reply for
        // PAGE, which the assertions expect to hold order J3001.
        RecyclerView rows = list(activity, WaitSendIntergralOrderFragment.class);
        String texts = Screens.texts(rows);
        assertTrue(texts, texts.contains("J3001") && texts.contains("待发货"));
        // Tapping the first row must start the detail screen with that row's id under "orderId".
        Screens.click(Screens.row(rows, 0));
        Intent next = Screens.started(activity);
        assertEquals(IntergralOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("J3001", next.getStringExtra("orderId"));
    }

    @Test
    public void otherRolesSendTheirFilterToTheLookEndpoint() {
        server.put(PAGE + "Look", "{\"code\":0,\"message\":\"ok\",\"data\":{\"items\":[]}}");
        IntegralOrderActivity activity = open(0, false);

        assertEquals(0, server.requests(PAGE).size());
        assertEquals(6, server.requests(PAGE + "Look").size());
        assertTrue(server.last(PAGE + "Look").body.contains("\"roleName\":\"客户经理\""));
        assertTrue(server.last(PAGE + "Look").body.contains("\"dearIds\":[\"G2\"]"));
        // The empty items list makes the All tab show its no-data view with the text "暂无订单".
        assertEquals(View.VISIBLE, Screens.fragment(activity,
                AllIntergralOrderFragment.class).getView().findViewById(R.id.tv_no_data_order).getVisibility());
        assertTrue(Screens.texts(activity).contains("暂无订单"));
    }

    @Test
    public void aShortPageEndsPaging() {
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            items.append(i == 0 ? "" : ",").append("{\"orderId\":\"J40").append(i).append("\",\"state\":3}");
        }
        server.put(PAGE, "{\"code\":0,\"message\":\"ok\",\"data\":{\"items\":[" + items + "]}}");
        IntegralOrderActivity activity = open(0, true);
        RecyclerView rows = list(activity, AllIntergralOrderFragment.class);
        // Changed only after the first load, so the ten-item reply serves page 1 and the empty
        // reply serves only the request the scroll causes.
        server.put(PAGE, "{\"code\":0,\"message\":\"ok\",\"data\":{\"items\":[]}}");
        // Counted after opening, because opening already sent one request per tab; the difference
        // isolates the single page-2 request.
        int before = server.requests(PAGE).size();
        Screens.scrollToEnd(rows);

        assertEquals(before + 1, server.requests(PAGE).size());
        String body = server.last(PAGE).body;
        assertTrue(body, body.contains("\"pageIndex\":2") && body.contains("\"type\":-1"));
        // Ten rows and the end footer.
        assertEquals(11, rows.getAdapter().getItemCount());
        assertTrue(Screens.texts(rows).contains("没有更多数据"));
    }

    @Test
    public void aRefreshAfterAnEmptyLoadShowsTheOrders() {
        server.put(PAGE, "{\"code\":0,\"message\":\"ok\",\"data\":{\"items\":[]}}");
        IntegralOrderActivity activity = open(2, true);
        server.put(PAGE, "{\"code\":0,\"message\":\"ok\",\"data\":{\"items\":[{\"orderId\":\"J5001\",\"state\":1}]}}");
        EventBus.getDefault().post("refreshOrder");
        Screens.settle();

        RecyclerView rows = list(activity, WaitSendIntergralOrderFragment.class);
        assertEquals(View.VISIBLE, rows.getVisibility());
        assertEquals(View.GONE, Screens.fragment(activity, WaitSendIntergralOrderFragment.class).getView()
                .findViewById(R.id.tv_no_data_order).getVisibility());
        assertTrue(Screens.texts(rows).contains("J5001"));
    }

    @Test
    public void aRefusedOrFailedLoadShowsWhy() {
        server.put(PAGE, "{\"code\":3,\"message\":\"登录已过期\",\"data\":null}");
        IntegralOrderActivity activity = open(1, true);
        assertEquals("登录已过期", Screens.lastToast());
        assertEquals(null, Screens.started(activity));

        // This put form sets a status code with an empty body instead of a JSON reply.
        server.put(PAGE, 500, "");
        activity = open(0, true);
        assertEquals("服务器开小差了,请稍后再使用", Screens.lastToast());
        assertEquals(0, list(activity, AllIntergralOrderFragment.class).getAdapter().getItemCount());
    }
}
