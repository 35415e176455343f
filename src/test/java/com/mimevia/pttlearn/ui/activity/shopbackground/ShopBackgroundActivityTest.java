/*
 * Tests the shop back-office home screen. Before each test the app is logged in and the store
 * login is set to answer with token st-1. The showShopLimit extra picks the path: with 1 the
 * screen loads the figures from the plain endpoints, and with 2 it first asks ASC08 for the role,
 * then uses the Look endpoints with role and filter fields. Without the extra, the ShowShop answer
 * decides the path. The tests cover the figures, the date presets and custom range, the company,
 * manager and study-center filters, the tile navigation, and failures.
 */
package com.mimevia.pttlearn.ui.activity.shopbackground;

import static com.mimevia.pttlearn.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.bean.OrderParamFilter;
import com.mimevia.pttlearn.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.StandInServer;

/** The shop back-office home: role, store login, figures, date filter, filters and the tiles. */
@RunWith(RobolectricTestRunner.class)
public class ShopBackgroundActivityTest {
    /**
     * Package-visible, unlike the other paths here, so other tests in the package can refer to it.
     */
    static final String LOGIN = "/seller/AccountMobile/Login/test-token";
    private static final String HOME = "/seller/CashoutMobile/CashOutHome";
    private static final String HOME_LOOK = "/seller/CashoutMobile/CashOutHomeLook";
    private static final String ASC08 = "/api/Study/ASC08";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        // Screens.login() is used here instead of Shop.login(), because the first test checks that
        // the screen itself writes STORE_TOKEN and WITHDRAW_PHONE from the login answer.
        Screens.login();
        // The screen stores this token with a Bearer prefix as STORE_TOKEN and saves cashOutPhone
        // as WITHDRAW_PHONE.
        server.put(LOGIN, "{\"code\":0,\"message\":\"ok\",\"data\":{\"token\":\"st-1\",\"cashOutPhone\":\"13900000000\"}}");
    }

    private static ShopBackgroundActivity open(String showShopLimit) {
        return Screens.launch(ShopBackgroundActivity.class, new Intent().putExtra("showShopLimit", showShopLimit));
    }

    private void admin(String roleName) {
        // The role answer for the Look path. The roleName decides which filter lists load: 管理员
        // loads the company, manager and dealer lists once each, while 客户经理 loads no company list.
        server.put(ASC08, "{\"code\":0,\"message\":\"ok\",\"data\":{\"roleName\":\"" + roleName + "\",\"roleCode\":\"R9\"}}");
    }

    @Test
    public void aDealerLogsIntoTheStoreAndSeesItsFigures() {
        ShopBackgroundActivity activity = open("1");

        assertEquals("Bearer st-1", SPUtils.getString(MyApplication.getContext(), "STORE_TOKEN", ""));
        assertEquals("13900000000", SPUtils.getString(MyApplication.getContext(), "WITHDRAW_PHONE", ""));
        StandInServer.Request home = server.last(HOME);
        assertEquals("Bearer st-1", home.authorization);
        // dateType 1 is sent at launch; the seven-day button and the custom range change it to 2
        // and 4 in the next test.
        assertTrue(home.body, home.body.contains("\"dateType\":1"));
        assertEquals("Bearer st-1", server.last("/seller/AccountMobile/MyOrder").authorization);
        StandInServer.Request points = server.last("/api/Order/IntegralExchangeOrderTotal");
        // The points total is sent with the test-token value and pttAccountId, not with the
        // store's Bearer token.
        assertEquals("test-token", points.token);
        assertTrue(points.body, points.body.contains("\"pttAccountId\":\"1001\""));
        assertEquals("56", text(activity, R.id.tv_visit_customer_count));
        assertEquals("21.4%", text(activity, R.id.tv_place_order_conversion_rate));
        assertEquals("1250.00", text(activity, R.id.tv_withdraw_amount));
        assertEquals("4", text(activity, R.id.tv_wait_check));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_wait_take_count_dot).getVisibility());
        assertEquals("7", text(activity, R.id.tv_already_finish_integral_order));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_wait_deliver_integral_order_dot).getVisibility());
        assertEquals("5", text(activity, R.id.tv_wait_deliver_ptt_store));
        // On this path the company filter is INVISIBLE rather than GONE, so it still takes up its
        // space in the layout.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.llt_company_store).getVisibility());
    }

    @Test
    public void theDateButtonsAndTheCustomRangeReloadTheFigures() {
        ShopBackgroundActivity activity = open("1");
        Screens.click(activity.findViewById(R.id.rb_latest_seven_day));
        assertTrue(server.last(HOME).body.contains("\"dateType\":2"));

        Screens.click(activity.findViewById(R.id.tv_customer_type_watch_store_data));
        ((DatePicker) Screens.dialog().findViewById(R.id.dp_start_double_date_picker_dialog)).updateDate(2024, 2, 5);
        ((DatePicker) Screens.dialog().findViewById(R.id.dp_end_double_date_picker_dialog)).updateDate(2024, 2, 5);
        // DatePicker months are zero-based, so month index 2 is sent as 03. Confirming a one-day
        // range sends dateType 4 with stateTime and endTime, shows both dates on two lines and
        // unchecks the seven-day button.
        Screens.click(Screens.dialog(), "确定");

        String body = server.last(HOME).body;
        assertTrue(body, body.contains("\"dateType\":4") && body.contains("\"stateTime\":\"2024-03-05\"")
                && body.contains("\"endTime\":\"2024-03-05\""));
        assertEquals("2024-03-05\n2024-03-05", text(activity, R.id.tv_customer_type_watch_store_data));
        assertFalse(activity.<android.widget.RadioButton>findViewById(R.id.rb_latest_seven_day).isChecked());
        // Only the figures depend on the dates.
        assertEquals(1, server.requests("/seller/AccountMobile/MyOrder").size());
    }

    @Test
    public void aRangeThatStartsAfterItEndsIsRefused() {
        ShopBackgroundActivity activity = open("1");
        Screens.click(activity.findViewById(R.id.tv_customer_type_watch_store_data));
        ((DatePicker) Screens.dialog().findViewById(R.id.dp_start_double_date_picker_dialog)).updateDate(2024, 2, 6);
        ((DatePicker) Screens.dialog().findViewById(R.id.dp_end_double_date_picker_dialog)).updateDate(2024, 2, 5);
        // A start one day after the end is refused with a toast and nothing is reloaded, so HOME
        // has only its launch request.
        Screens.click(Screens.dialog(), "确定");

        assertEquals("开始日期不能晚于结束日期", Screens.lastToast());
        assertEquals(1, server.requests(HOME).size());
    }

    @Test
    public void withoutTheExtraTheServerTellsTheRole() {
        server.put("/seller/AccountMobile/ShowShop", "{\"code\":0,\"message\":\"ok\",\"data\":\"1\"}");
        // With no showShopLimit extra the screen asks ShowShop with the accountId in the query; an
        // answer of "1" leads to the same figures as open("1").
        ShopBackgroundActivity activity = Screens.launch(ShopBackgroundActivity.class);

        assertEquals("accountId=1001", server.last("/seller/AccountMobile/ShowShop").query);
        assertEquals(1, server.requests(HOME).size());
        assertEquals("56", text(activity, R.id.tv_visit_customer_count));
    }

    @Test
    public void anAdminLooksThroughTheFilteredEndpoints() {
        admin("管理员");
        ShopBackgroundActivity activity = open("2");

        assertEquals(1, server.requests("/api/Study/GetCompanyList").size());
        assertEquals(1, server.requests("/api/Study/GetManagerList").size());
        assertEquals(1, server.requests("/api/Study/GetDealerList").size());
        // The Look bodies carry the role fields from ASC08, and the plain HOME endpoint is not
        // called on this path.
        assertTrue(server.last(HOME_LOOK).body.contains("\"roleName\":\"管理员\""));
        assertTrue(server.last("/seller/AccountMobile/MyOrderLook").body.contains("\"roleCode\":\"R9\""));
        assertEquals(0, server.requests(HOME).size());
        assertEquals("480", text(activity, R.id.tv_visit_customer_count));
        // VISIBLE here, against INVISIBLE with showShopLimit 1.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llt_company_store).getVisibility());
    }

    @Test
    public void aRoleLookupThatFailsByCodeStillLogsIn() {
        server.put(ASC08, "{\"code\":3,\"message\":\"请重新登录\",\"data\":null}");
        // A non-zero code from the role lookup starts no other screen and does not stop the store
        // login, and the figures still load through HOME_LOOK.
        ShopBackgroundActivity activity = open("2");

        assertEquals(1, server.requests(LOGIN).size());
        assertNull(Screens.started(activity));
        assertEquals(1, server.requests(HOME_LOOK).size());
    }

    @Test
    public void choosingACompanyNarrowsEveryFigure() {
        admin("超级管理员");
        ShopBackgroundActivity activity = open("2");
        Screens.click(activity.findViewById(R.id.llt_company_store));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView companies = pop.getContentView().findViewById(R.id.rv_branch_company);
        // The second row is expected to be the company with id C1.
        Screens.click(companies.getChildAt(1));
        Screens.click(pop.getContentView().findViewById(R.id.btn_sure_brach_company));

        assertFalse(pop.isShowing());
        assertEquals("河南分公司", text(activity, R.id.tv_company_store));
        // After confirming, the figures are reloaded with companyIds C1, the dealer list is asked
        // again for that company with an empty managerIds, and the manager list loads a second
        // time.
        assertTrue(server.last(HOME_LOOK).body.contains("\"companyIds\":[\"C1\"]"));
        String dealers = server.last("/api/Study/GetDealerList").body;
        assertTrue(dealers, dealers.contains("\"companyIds\":[\"C1\"],\"managerIds\":[]"));
        assertEquals(2, server.requests("/api/Study/GetManagerList").size());
    }

    @Test
    public void aCompanyCanBeChosenWhenTheStudyCentersFailedToLoad() {
        admin("管理员");
        // The dealer list fails with HTTP 500 at launch. Choosing a company still works and asks
        // for the dealer list again, which makes two requests.
        server.put("/api/Study/GetDealerList", 500, "");
        ShopBackgroundActivity activity = open("2");
        Screens.click(activity.findViewById(R.id.llt_company_store));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView companies = pop.getContentView().findViewById(R.id.rv_branch_company);
        Screens.click(companies.getChildAt(1));
        Screens.click(pop.getContentView().findViewById(R.id.btn_sure_brach_company));

        assertFalse(pop.isShowing());
        assertEquals("河南分公司", text(activity, R.id.tv_company_store));
        assertEquals(2, server.requests("/api/Study/GetDealerList").size());
    }

    @Test
    public void confirmingWithNoCompanyOrManagerIsRefused() {
        admin("管理员");
        ShopBackgroundActivity activity = open("2");
        Screens.click(activity.findViewById(R.id.llt_company_store));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Confirming with nothing picked shows a toast and keeps the popup open; the manager popup
        // behaves the same, and neither reloads the figures.
        Screens.click(pop.getContentView().findViewById(R.id.btn_sure_brach_company));
        assertEquals("请先选择分公司", Screens.lastToast());
        assertTrue(pop.isShowing());

        Screens.click(activity.findViewById(R.id.llt_manager_store));
        pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Screens.click(pop.getContentView().findViewById(R.id.btn_sure_manager));
        assertEquals("请先选择客户经理", Screens.lastToast());
        assertEquals(1, server.requests(HOME_LOOK).size());
    }

    @Test
    public void aManagerPicksOneStudyCenter() {
        admin("客户经理");
        ShopBackgroundActivity activity = open("2");
        // No company list is loaded for this role. In the dealer popup, a row tap alone applies
        // the choice and sends that row's id as dearIds.
        assertEquals(0, server.requests("/api/Study/GetCompanyList").size());
        Screens.click(activity.findViewById(R.id.llt_study_center_store));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView dealers = pop.getContentView().findViewById(R.id.rv_dealer);
        Screens.click(dealers.getChildAt(1));

        assertEquals("开封学习中心", text(activity, R.id.tv_study_center_store));
        assertTrue(server.last("/seller/AccountMobile/OwnShopOrderTotalLook").body.contains("\"dearIds\":[\"G2\"]"));
    }

    @Test
    public void theTilesOpenTheirScreensWithTheRoleAndState() {
        ShopBackgroundActivity activity = open("1");

        Screens.click(activity.findViewById(R.id.llt_wait_deliver_order));
        Intent next = Screens.started(activity);
        assertEquals(OrderActivity.class.getName(), next.getComponent().getClassName());
        // Each tile opens its screen on the page index checked here and passes the dealer flag and
        // the current filter as an OrderParamFilter.ParamBean.
        assertEquals(3, next.getIntExtra("page", -1));
        assertTrue(next.getBooleanExtra("isDealer", false));
        assertTrue(next.getSerializableExtra("param") instanceof OrderParamFilter.ParamBean);
        Screens.click(activity.findViewById(R.id.llt_after_sale_order));
        // The after-sale tile is checked only for its page index, 11.
        assertEquals(11, Screens.started(activity).getIntExtra("page", -1));
        Screens.click(activity.findViewById(R.id.llt_wait_deliver_integral_order));
        next = Screens.started(activity);
        assertEquals(IntegralOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("page", -1));
        Screens.click(activity.findViewById(R.id.llt_wait_take_ptt_store));
        next = Screens.started(activity);
        assertEquals(PttOwnOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("page", -1));
        Screens.click(activity.findViewById(R.id.rlt_withdraw));
        next = Screens.started(activity);
        assertEquals(WithdrawActivity.class.getName(), next.getComponent().getClassName());
        // On this path the withdraw tile passes canWithdraw set to true.
        assertTrue(next.getBooleanExtra("canWithdraw", false));
        Screens.click(activity.findViewById(R.id.rlt_store_msg));
        next = Screens.started(activity);
        assertEquals(ShopMsgActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isDealer", false));
        // No company has been chosen on this path, so the passed companyIds list is empty.
        assertTrue(((List<?>) next.getSerializableExtra("companyIds")).isEmpty());
    }

    @Test
    public void aFailedStoreLoginLoadsNothingAndARefusedShopShowsWhy() {
        // A failed store login stops the chain: neither the home figures nor the statistics are
        // requested.
        server.put(LOGIN, 500, "");
        open("1");
        assertEquals(0, server.requests(HOME).size());
        assertEquals(0, server.requests("/seller/CashoutMobile/CashOutStatistics").size());

        // A non-zero ShowShop code shows its message when the screen is launched without the
        // extra.
        server.put("/seller/AccountMobile/ShowShop", "{\"code\":1,\"message\":\"店铺未开通\",\"data\":null}");
        Screens.launch(ShopBackgroundActivity.class);
        assertEquals("店铺未开通", Screens.lastToast());
    }
}
