/*
 * Covers the enterprise zone page in its two hosts, WebGroupZoneActivity with a plain WebView and
 * WebAgentGroupZoneActivity. setUp stores ORG_ID "o3" and swaps the static MyApplication.accId for
 * "1001", and tearDown puts the old value back, so loaded URLs carry token, orgId and accId in
 * that order. Payment tests give the server its answer for the prepay endpoint before launching,
 * then call payClick and settle so the request and reply complete. Other tests call bridge methods
 * directly to check which screens start, what is shared, and that ShopLeavePage writes a
 * ContentTable row through EntityManager.
 */
package com.mimevia.pttlearn.ui.activity.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.bean.daobean.ContentTable;
import com.mimevia.pttlearn.ui.activity.IntegralRuleActivity;
import com.mimevia.pttlearn.ui.activity.VipRightsActivity;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;
import com.mimevia.pttlearn.ui.activity.shopbackground.ShopBackgroundActivity;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;
import com.mimevia.pttlearn.view.dialog.ShareTypeSelectDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.StandInServer;

/** The enterprise zone's H5 page, in its WebView host and in its AgentWeb host. */
@RunWith(RobolectricTestRunner.class)
public class WebGroupZoneActivitiesTest {
    /**
     * Prepay path whose reply the tests set with server.put and whose last request they inspect.
     */
    private static final String PREPAY = "/api/Pay/WxPrepayNative";
    private StandInServer server;
    /**
     * Holds the accId in place before the test; the field is static and shared across tests, so
     * tearDown writes it back.
     */
    private String accId;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
        // The orgId=o3 seen in every loaded URL comes from this stored value.
        SPUtils.putString(MyApplication.getContext(), "ORG_ID", "o3");
        accId = MyApplication.accId;
        MyApplication.accId = "1001";
    }

    @After
    public void tearDown() {
        MyApplication.accId = accId;
    }

    private static WebGroupZoneActivity.AndroidtoJs page(WebGroupZoneActivity activity) {
        return Screens.bridge(activity);
    }

    @Test
    public void theZoneOpensWithTheLoginAndKeepsOutsideLinksInTheBrowser() {
        WebGroupZoneActivity activity = Screens.launch(WebGroupZoneActivity.class);

        assertEquals("https://ptt.example/qiye/H5/#/accessLogin?token=test-token&orgId=o3&accId=1001",
                Screens.web(activity).getLastLoadedUrl());
        WebView view = Screens.webView(activity);
        // Returns false for a page on the zone's own site, keeping it in the WebView, and true for
        // the other address, which instead starts an ACTION_VIEW intent carrying it.
        assertFalse(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://m.ptt.example/qiye/H5/#/news"));
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://203.0.113.7/offer"));
        Intent browser = Screens.started(activity);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://203.0.113.7/offer", browser.getDataString());

        Screens.click(activity.findViewById(R.id.iv_back_web_group_zone));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void thePageOpensTheAppsScreens() {
        WebGroupZoneActivity activity = Screens.launch(WebGroupZoneActivity.class);
        WebGroupZoneActivity.AndroidtoJs page = page(activity);

        page.hello("61");
        // assertStarted checks the started class and returns its intent, so the extra can be read.
        assertEquals(61, Screens.assertStarted(activity, WatchVideoNewActivity.class).getIntExtra("merchandiseId", 0));
        page.jumpAppHyqy();
        Screens.assertStarted(activity, VipRightsActivity.class);
        page.jiFenGuiZe();
        Screens.assertStarted(activity, IntegralRuleActivity.class);
        page.jumpAppOrder();
        Screens.assertStarted(activity, ShopBackgroundActivity.class);
        page.jumpShopClick("https://ptt.example/qiye/H5/#/shop");
        Intent shop = Screens.assertStarted(activity, IntegralShopActivity.class);
        // Launching the shop with the intent it was given shows it appends "?token=test-token" to
        // the passed address.
        assertEquals("https://ptt.example/qiye/H5/#/shop?token=test-token",
                Screens.web(Screens.launch(IntegralShopActivity.class, shop)).getLastLoadedUrl());
        page.call("4008001234");
        Intent dial = Screens.started(activity);
        // call uses ACTION_DIAL, which opens the dialer with the number rather than placing the
        // call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
    }

    @Test
    public void paymentAsksBeforeOpeningWeChatPay() {
        // The reply holds the fields a WeChat pay request needs; the test checks only the outgoing
        // request and that the confirm dialog appears.
        server.put(PREPAY, Screens.ok("{\"appid\":\"wx1\",\"partnerid\":\"p1\",\"prepayid\":\"pp1\",\"noncestr\":\"n1\","
                + "\"package\":\"Sign=WXPay\",\"timestamp\":\"1700000000\",\"sign\":\"s1\"}"));
        WebGroupZoneActivity activity = Screens.launch(WebGroupZoneActivity.class);
        page(activity).payClick("ord-9");
        Screens.settle();

        // The order id goes in the query string while the login token is sent separately with the
        // request.
        assertEquals("orderId=ord-9", server.last(PREPAY).query);
        assertEquals("test-token", server.last(PREPAY).token);
        assertTrue(Screens.texts(Screens.dialog()).contains("即将使用\"微信应用\"进行支付"));
    }

    @Test
    public void aRefusedOrExpiredPaymentIsReported() {
        // Screens.answer builds a reply with a status code and message: code 1 shows the message
        // as a toast, code 3 sends the user to login.
        server.put(PREPAY, Screens.answer(1, "订单已关闭"));
        WebGroupZoneActivity activity = Screens.launch(WebGroupZoneActivity.class);
        page(activity).payClick("ord-9");
        Screens.settle();
        assertEquals("订单已关闭", Screens.lastToast());

        server.put(PREPAY, Screens.answer(3, "请重新登录"));
        page(activity).payClick("ord-9");
        Screens.settle();
        Screens.assertSentToLogin(activity);
    }

    @Test
    public void thePageSharesItselfAndRecordsTheTimeOnAProduct() throws InterruptedException {
        WebGroupZoneActivity activity = Screens.launch(WebGroupZoneActivity.class);
        // info gets JSON with title, desc, link and imgUrl and opens a ShareTypeSelectDialog; the
        // friend option then gives the upgrade toast.
        Screens.onBridgeThread(() -> page(activity).info("{\"title\":\"企业专区\",\"desc\":\"分院活动\",\"link\":\"https://ptt.example/qiye/H5/#/a\",\"imgUrl\":\"\"}"));
        Screens.settle();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareTypeSelectDialog);
        Screens.click(share.findViewById(R.id.tv_wx_friend_share_type_select_dialog));
        assertEquals("当前微信版本不支持分享,请先升级微信", Screens.lastToast());

        // Trace: goodsId 9 is stored as contentId "9", the category is "product", second stays
        // "12", and accountId comes from accId "1001"; the last row is read because loadAll may
        // return earlier rows.
        page(activity).ShopLeavePage("{\"goodsId\":9,\"goodsName\":\"母猪产前料\",\"second\":\"12\",\"status\":\"0\"}");
        List<ContentTable> rows = EntityManager.getInstance().getContentTableDao().loadAll();
        ContentTable row = rows.get(rows.size() - 1);
        assertEquals("product", row.getCategory());
        assertEquals("9", row.getContentId());
        assertEquals("母猪产前料", row.getContentName());
        assertEquals("12", row.getSecond());
        assertEquals("1001", row.getAccountId());
    }

    @Test
    public void withoutALoginBothHostsGoToLogin() {
        SPUtils.putString(MyApplication.getContext(), "TOKEN", "");
        WebGroupZoneActivity web = Screens.launch(WebGroupZoneActivity.class);
        Screens.assertSentToLogin(web);
        // The WebView host loads nothing when it has no token.
        assertEquals(null, Screens.web(web).getLastLoadedUrl());

        // The AgentWeb host also redirects, showing the login toast.
        Screens.assertSentToLogin(Screens.launch(WebAgentGroupZoneActivity.class));
        assertEquals("请登录", Screens.lastToast());
    }

    @Test
    public void theAgentHostOpensTheZoneOrTheGivenPageAndSharesIt() {
        WebAgentGroupZoneActivity activity = Screens.launch(WebAgentGroupZoneActivity.class);
        // With no extra, the agent host opens its accessLogin page with the same query as the
        // WebView host.
        assertEquals("https://learn.example/qiye/H5/#/accessLogin?token=test-token&orgId=o3&accId=1001",
                Screens.web(activity).getLastLoadedUrl());
        Screens.click(activity.findViewById(R.id.iv_share_group_zone));
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_wx_square_share_type_select_dialog));
        assertEquals("当前微信版本不支持分享,请先升级微信", Screens.lastToast());
        Screens.click(activity.findViewById(R.id.iv_back_web_group_zone));
        assertTrue(activity.isFinishing());

        // A urlBase extra replaces the default page, and the same token, orgId and accId query is
        // added after "?".
        WebAgentGroupZoneActivity lean = Screens.launch(WebAgentGroupZoneActivity.class,
                new Intent().putExtra("urlBase", "https://learn.example/qiye/H5/lean.html"));
        assertEquals("https://learn.example/qiye/H5/lean.html?token=test-token&orgId=o3&accId=1001",
                Screens.web(lean).getLastLoadedUrl());
    }
}
