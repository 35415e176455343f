/*
 * Checks under Robolectric how OrderActivity loads store orders into seven state tabs and an
 * after-sale tab, and how a dealer's ship, review and cancel actions call the server and reload
 * the lists. Tests log in with Shop.login, launch through open with the filter built by filter,
 * and read each tab's RecyclerView by its own view id through list. State tabs load from PAGE and
 * the after-sale tab from AFTER_SALE; other roles use the same paths with "Look" appended. The
 * state and after-sale order lists reload after a ship, after a review, or after a "refreshOrder"
 * post on the default EventBus, which several tests count through server.requests(PAGE). tearDown
 * closes the launched screens.
 */
package com.mimevia.pttlearn.ui.fragment.shopbackground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.bean.OrderParamFilter;
import com.mimevia.pttlearn.ui.activity.shopbackground.OrderActivity;
import com.mimevia.pttlearn.ui.activity.shopbackground.OrderDetailActivity;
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
 * The store orders: OrderActivity with OrderFragment's seven state tabs (All, WaitPay,
 * WaitDoubleCheck, WaitSend, WaitTake, AlreadyFinish, AlreadyCancel) and the after-sale tab.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreOrderFragmentsTest {
    /**
     * State-tab list endpoint; the number of requests it records measures how often the tabs load.
     */
    private static final String PAGE = "/seller/AccountMobile/MyOrderAllPage";
    /**
     * After-sale list endpoint, loaded by AfterSaleFragment with state -1.
     */
    private static final String AFTER_SALE = "/seller/AccountMobile/MyOrderAftersalePage";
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
     * Package-private so other tests in this package can send the same filter. The manager and
     * dealer id lists are set empty rather than left unset;
     * otherRolesSendTheirFilterToTheLookEndpoints expects roleName, roleCode and companyIds in
     * that order in the body.
     */
    static OrderParamFilter.ParamBean filter() {
        OrderParamFilter.ParamBean bean = new OrderParamFilter.ParamBean();
        bean.setRoleName("管理员");
        bean.setRoleCode("R9");
        bean.setCompanyIds(Arrays.asList("C1"));
        bean.setManagerIds(Arrays.asList());
        bean.setDearIds(Arrays.asList());
        return bean;
    }

    private static OrderActivity open(int page, boolean isDealer) {
        return Screens.launch(OrderActivity.class, new Intent().putExtra("page", page)
                .putExtra("param", filter()).putExtra("isDealer", isDealer));
    }

    /**
     * Each store fragment uses its own list id, so the caller passes both the fragment and the id.
     */
    private static RecyclerView list(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    /**
     * Pulls the number after "state": out of a body; "state":-1 yields -1.
     */
    private static int state(String body) {
        return Integer.parseInt(body.replaceAll(".*\"state\":(-?\\d+).*", "$1"));
    }

    @Test
    public void aTileOpensItsStateTabAndEveryTabAsksForItsState() {
        OrderActivity activity = open(3, true);

        TabLayout tabs = activity.findViewById(R.id.tab_all_order);
        assertEquals("待发货", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        Set<Integer> states = new TreeSet<>();
        for (StandInServer.Request sent : server.requests(PAGE)) {
            assertEquals("Bearer st-1", sent.authorization);
            assertTrue(sent.body, sent.body.startsWith("{\"pageIndex\":1,\"pageSize\":10,\"param\":{\"state\""));
            states.add(state(sent.body));
        }
        // Seven distinct states over exactly seven requests means no tab loaded twice and none
        // shared a state.
        assertEquals(new HashSet<>(Arrays.asList(-1, 0, 1, 6, 2, 3, 4)), states);
        assertEquals(7, server.requests(PAGE).size());

        // From the default reply, row 1 must be D1003 while tapping row 0 must open D1001; the
        // isDealer flag from the launch intent is passed on to the detail screen.
        RecyclerView rows = list(Screens.fragment(activity, WaitSendFragment.class), R.id.rv_wait_send_order);
        assertTrue(Screens.texts(Screens.row(rows, 1)).contains("D1003"));
        Screens.click(Screens.row(rows, 0));
        Intent next = Screens.started(activity);
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("D1001", next.getStringExtra("orderId"));
        assertTrue(next.getBooleanExtra("isDealer", false));
    }

    @Test
    public void otherRolesSendTheirFilterToTheLookEndpoints() {
        server.put(PAGE + "Look", "{\"code\":0,\"message\":\"ok\",\"data\":{\"items\":[]}}");
        server.put(AFTER_SALE + "Look", "{\"code\":0,\"message\":\"ok\",\"data\":{\"items\":[]}}");
        OrderActivity activity = open(1, false);

        assertEquals(0, server.requests(PAGE).size());
        String body = server.requests(PAGE + "Look").get(0).body;
        assertTrue(body, body.contains("\"roleName\":\"管理员\",\"roleCode\":\"R9\",\"companyIds\":[\"C1\"]"));
        assertTrue(server.last(AFTER_SALE + "Look").body.contains("\"companyIds\":[\"C1\"]"));
        // The empty Look reply makes the wait-pay tab show its no-data view with "暂无订单".
        assertEquals(View.VISIBLE, Screens.fragment(activity, WaitPayFragment.class).getView()
                .findViewById(R.id.tv_no_data_wait_pay).getVisibility());
        assertTrue(Screens.texts(activity).contains("暂无订单"));
    }

    @Test
    public void aDealerShipsAnOrderAndTheListsReload() {
        OrderActivity activity = open(3, true);
        RecyclerView rows = list(Screens.fragment(activity, WaitSendFragment.class), R.id.rv_wait_send_order);
        Screens.click(Screens.row(rows, 1).findViewById(R.id.tv_send_goods));

        assertEquals("orderId=D1003", server.last("/seller/AccountMobile/MyOrderSend").query);
        assertEquals("发货成功", Screens.lastToast());
        // AllOrder, WaitSend and WaitTake reload their first page on "orderSendSuccess".
        assertEquals(10, server.requests(PAGE).size());
    }

    @Test
    public void aDealerReviewsOrCancelsAnOrderAfterConfirming() {
        OrderActivity activity = open(2, true);
        RecyclerView rows = list(Screens.fragment(activity, WaitDoubleCheckFragment.class), R.id.rv_wait_double_check_order);
        Screens.click(rows.getChildAt(0).findViewById(R.id.tv_confirm_order));
        assertTrue(Screens.texts(Screens.dialog()).contains("确定审单通过吗?"));
        Screens.click(Screens.dialog(), "通过");

        assertEquals("{\"orderId\":\"D1001\"}", server.last("/seller/AccountMobile/MyOrderChech").body);
        assertEquals("审单成功", Screens.lastToast());
        int afterReview = server.requests(PAGE).size();
        assertTrue(String.valueOf(afterReview), afterReview > 7);

        // Closing the cancel dialog with "关闭弹窗" must send nothing; only "确认取消" posts the id to
        // MyOrderCancel and shows "订单已取消".
        Screens.click(rows.getChildAt(0).findViewById(R.id.tv_cancel_order));
        Screens.click(Screens.dialog(), "关闭弹窗");
        assertEquals(0, server.requests("/seller/AccountMobile/MyOrderCancel").size());
        Screens.click(rows.getChildAt(0).findViewById(R.id.tv_cancel_order));
        Screens.click(Screens.dialog(), "确认取消");
        assertEquals("{\"orderId\":\"D1001\"}", server.last("/seller/AccountMobile/MyOrderCancel").body);
        assertEquals("订单已取消", Screens.lastToast());
    }

    @Test
    public void aChangedOrderShowsTheListsAgainAfterAnEmptyLoad() {
        server.put(PAGE, "{\"code\":0,\"message\":\"ok\",\"data\":{\"items\":[]}}");
        OrderActivity activity = open(0, true);
        server.put(PAGE, "{\"code\":0,\"message\":\"ok\",\"data\":{\"items\":[{\"orderId\":\"D3001\",\"orderState\":6}]}}");
        // As the order detail screen posts after a change.
        EventBus.getDefault().post("refreshOrder");
        Screens.settle();

        int[][] tabs = {{R.id.rv_all_order, R.id.tv_no_data_order}, {R.id.rv_wait_double_check_order, R.id.tv_no_data_wait_check},
                {R.id.rv_wait_send_order, R.id.tv_no_data_wait_send}, {R.id.rv_wait_take_order, R.id.tv_no_data_wait_take},
                {R.id.rv_already_cancel_order, R.id.tv_no_data_already_cancel}};
        for (int[] tab : tabs) {
            // The id's resource name is used as the assertion message, so a failure names the tab
            // that broke.
            String name = activity.getResources().getResourceEntryName(tab[0]);
            assertEquals(name, View.VISIBLE, activity.findViewById(tab[0]).getVisibility());
            assertEquals(name, View.GONE, activity.findViewById(tab[1]).getVisibility());
            assertTrue(name, Screens.texts(activity.findViewById(tab[0])).contains("D3001"));
        }
    }

    @Test
    public void theAfterSaleTileOpensTheAfterSaleList() {
        OrderActivity activity = open(11, true);

        TabLayout tabs = activity.findViewById(R.id.tab_order);
        assertEquals(1, tabs.getSelectedTabPosition());
        assertEquals("{\"pageIndex\":1,\"pageSize\":10,\"param\":{\"state\":-1}}", server.last(AFTER_SALE).body);
        RecyclerView rows = list(Screens.fragment(activity, AfterSaleFragment.class),
                R.id.rv_after_sale_order);
        String texts = Screens.texts(rows);
        assertTrue(texts, texts.contains("售后说明：包装破损") && texts.contains("共1件 实付:¥88.00"));
        // Tapping an after-sale row passes isDealer false to the detail screen even though the
        // activity was opened with true.
        Screens.click(rows.getChildAt(0));
        Intent next = Screens.started(activity);
        assertEquals("D0901", next.getStringExtra("orderId"));
        assertEquals(false, next.getBooleanExtra("isDealer", true));
    }

    @Test
    public void aShortPageEndsPaging() {
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            items.append(i == 0 ? "" : ",").append("{\"orderId\":\"D20").append(i).append("\",\"orderState\":3}");
        }
        server.put(AFTER_SALE, "{\"code\":0,\"message\":\"ok\",\"data\":{\"items\":[" + items + "]}}");
        OrderActivity activity = open(11, true);
        RecyclerView rows = list(Screens.fragment(activity, AfterSaleFragment.class),
                R.id.rv_after_sale_order);
        server.put(AFTER_SALE, "{\"code\":0,\"message\":\"ok\",\"data\":{\"items\":[{\"orderId\":\"D210\"}]}}");
        Screens.scrollToEnd(rows);

        assertEquals(2, server.requests(AFTER_SALE).size());
        assertTrue(server.last(AFTER_SALE).body.contains("\"pageIndex\":2"));
        // Eleven rows and the end footer; nothing more is asked for.
        assertEquals(12, rows.getAdapter().getItemCount());
        Screens.scrollToEnd(rows);
        assertEquals(2, server.requests(AFTER_SALE).size());
    }

    @Test
    public void aRefusedLoadShowsTheMessageAndLogsNobodyOut() {
        server.put(PAGE, "{\"code\":3,\"message\":\"登录已过期\",\"data\":null}");
        OrderActivity activity = open(0, true);

        assertEquals("登录已过期", Screens.lastToast());
        assertEquals(null, Screens.started(activity));
        assertEquals(0, list(Screens.fragment(activity, AllOrderFragment.class), R.id.rv_all_order).getAdapter().getItemCount());
    }

    @Test
    public void aFailedAfterSaleLoadSaysSo() {
        server.put(AFTER_SALE, 500, "");
        OrderActivity activity = open(11, true);

        assertEquals("服务器开小差了,请稍后再使用", Screens.lastToast());
        assertEquals(0, list(Screens.fragment(activity, AfterSaleFragment.class),
                R.id.rv_after_sale_order).getAdapter().getItemCount());
    }
}
