/*
 * Checks under Robolectric how PttOwnOrderActivity loads own-shop orders into its six state tabs,
 * with a StandInServer that records requests and replies with what server.put set. Each test logs
 * in through Shop.login, starts the activity with open, and reads either the recorded bodies or a
 * tab's list through list. Dealers are served from PAGE and other roles from PAGE plus "Look". The
 * paging tests build a ten-order first page and then swap in a second reply before scrolling, so
 * the test controls which reply each page gets. tearDown closes the launched screens through
 * Screens.closeAll.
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
import com.mimevia.pttlearn.bean.PttOwnOrderParamFilter;
import com.mimevia.pttlearn.ui.activity.shopbackground.PttOwnOrderActivity;
import com.mimevia.pttlearn.ui.activity.shopbackground.PttOwnOrderDetailActivity;
import com.mimevia.pttlearn.ui.activity.shopbackground.Shop;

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
 * The own-shop (PTT) orders: PttOwnOrderActivity with its six state tabs (All, WaitPay,
 * WaitDelivery, WaitTake, AlreadyFinish, AlreadyCancel own-shop fragments).
 */
@RunWith(RobolectricTestRunner.class)
public class PttOwnOrderFragmentsTest {
    /**
     * Dealer endpoint; with "Look" appended it is the endpoint used for other roles.
     */
    private static final String PAGE = "/seller/AccountMobile/OwnShopOrderPage";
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

    /**
     * Same launch extras as the other order screens, but this filter carries a role name and one
     * manager id. For example, open(2, true) must select the "待发货" tab.
     */
    private static PttOwnOrderActivity open(int page, boolean isDealer) {
        PttOwnOrderParamFilter.ParamBean filter = new PttOwnOrderParamFilter.ParamBean();
        filter.setRoleName("管理员");
        filter.setManagerIds(Arrays.asList("M1"));
        return Screens.launch(PttOwnOrderActivity.class, new Intent().putExtra("page", page)
                .putExtra("param", filter).putExtra("isDealer", isDealer));
    }

    private static RecyclerView list(PttOwnOrderActivity activity, Class<? extends androidx.fragment.app.Fragment> type) {
        return Screens.fragment(activity, type).getView()
                .findViewById(R.id.rv_all_order);
    }

    @Test
    public void aTileOpensItsStateTabAndEveryTabAsksForItsType() {
        PttOwnOrderActivity activity = open(2, true);

        TabLayout tabs = activity.findViewById(R.id.tab_ptt_own_order);
        assertEquals("待发货", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        Set<Integer> types = new TreeSet<>();
        for (StandInServer.Request sent : server.requests(PAGE)) {
            assertEquals("Bearer st-1", sent.authorization);
            assertTrue(sent.body, sent.body.contains("\"pageSize\":10") && sent.body.contains("\"pageIndex\":1"));
            // The regex turns a body holding "type":3 into 3; the optional minus sign keeps -1.
            types.add(Integer.parseInt(sent.body.replaceAll(".*\"type\":(-?\\d+).*", "$1")));
        }
        // Six distinct types, -1 for the All tab and 0 to 4 for the state tabs, show each tab
        // asked with its own type.
        assertEquals(new HashSet<>(Arrays.asList(-1, 0, 1, 2, 3, 4)), types);

        RecyclerView rows = list(activity, WaitDeliveryPttOwnOrderFragment.class);
        // The first row of the wait-delivery tab comes from the server's default reply; its text
        // must join the order id, the item count with the paid amount, and the learning centre
        // line.
        String texts = Screens.texts(Screens.row(rows, 0));
        assertTrue(texts, texts.contains("P2001") && texts.contains("共3件 实付:¥360.00") && texts.contains("学习中心: 开封学习中心"));
        // The tapped row's id must travel to PttOwnOrderDetailActivity under "orderId".
        Screens.click(Screens.row(rows, 0));
        Intent next = Screens.started(activity);
        assertEquals(PttOwnOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("P2001", next.getStringExtra("orderId"));
    }

    @Test
    public void anOrderWithoutARemarkShowsAnEmptyRemark() {
        server.put(PAGE, "{\"code\":0,\"message\":\"ok\",\"data\":{\"items\":[{\"orderId\":\"P401\",\"state\":3}]}}");
        PttOwnOrderActivity activity = open(0, true);
        View row = Screens.row(list(activity, AllPttOwnOrderFragment.class), 0);
        assertEquals("订单备注:", Screens.text(row, R.id.tv_remark_own_order_list_item));
    }

    @Test
    public void otherRolesSendTheirFilterToTheLookEndpoint() {
        server.put(PAGE + "Look", "{\"code\":0,\"message\":\"ok\",\"data\":{\"items\":[]}}");
        PttOwnOrderActivity activity = open(0, false);

        assertEquals(0, server.requests(PAGE).size());
        assertEquals(6, server.requests(PAGE + "Look").size());
        assertTrue(server.last(PAGE + "Look").body.contains("\"roleName\":\"管理员\""));
        assertTrue(server.last(PAGE + "Look").body.contains("\"managerIds\":[\"M1\"]"));
        assertEquals(View.VISIBLE, Screens.fragment(activity,
                AllPttOwnOrderFragment.class).getView().findViewById(R.id.tv_no_data_order).getVisibility());
        assertTrue(Screens.texts(activity).contains("暂无订单"));
    }

    @Test
    public void aShortPageEndsPaging() {
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            items.append(i == 0 ? "" : ",").append("{\"orderId\":\"P30").append(i).append("\",\"state\":3}");
        }
        server.put(PAGE, "{\"code\":0,\"message\":\"ok\",\"data\":{\"items\":[" + items + "]}}");
        PttOwnOrderActivity activity = open(0, true);
        RecyclerView rows = list(activity, AllPttOwnOrderFragment.class);
        server.put(PAGE, "{\"code\":0,\"message\":\"ok\",\"data\":{\"items\":[{\"orderId\":\"P310\",\"state\":3}]}}");
        // Counted after opening so that exactly one further request, the page-2 load, is expected
        // after the scroll.
        int before = server.requests(PAGE).size();
        Screens.scrollToEnd(rows);

        assertEquals(before + 1, server.requests(PAGE).size());
        String body = server.last(PAGE).body;
        assertTrue(body, body.contains("\"pageIndex\":2") && body.contains("\"type\":-1"));
        // Eleven rows and the end footer.
        assertEquals(12, rows.getAdapter().getItemCount());
    }

    @Test
    public void aLaterPageWithoutItemsEndsPaging() {
        server.put(PAGE, Screens.page(10, 0, 10, i -> "{\"orderId\":\"P40" + i + "\",\"state\":3}"));
        PttOwnOrderActivity activity = open(0, true);
        RecyclerView rows = list(activity, AllPttOwnOrderFragment.class);
        // Items is null, not an empty array; it must still end paging, leaving ten rows plus the
        // "没有更多数据" footer.
        server.put(PAGE, "{\"code\":0,\"message\":\"ok\",\"data\":{\"items\":null}}");
        Screens.scrollToEnd(rows);

        assertTrue(server.last(PAGE).body.contains("\"pageIndex\":2"));
        // Ten rows and the end footer.
        assertEquals(11, rows.getAdapter().getItemCount());
        assertTrue(Screens.texts(rows).contains("没有更多数据"));
    }

    @Test
    public void aRefusedOrFailedLoadLeavesTheListEmpty() {
        server.put(PAGE, "{\"code\":3,\"message\":\"登录已过期\",\"data\":null}");
        PttOwnOrderActivity activity = open(0, true);
        assertEquals("登录已过期", Screens.lastToast());
        assertEquals(null, Screens.started(activity));

        server.put(PAGE, 500, "");
        activity = open(0, true);
        assertEquals(0, list(activity, AllPttOwnOrderFragment.class).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list(activity, AllPttOwnOrderFragment.class).getVisibility());
    }
}
