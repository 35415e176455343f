/*
 * Exercises the mall screen, a WebView page, as a logged-in user. It covers the address loaded,
 * the requests sent on opening, and the JavaScript bridge the page calls. It also covers the
 * WebViewClient and WebChromeClient hooks, native pay, map navigation, sharing, customer service
 * and the back arrow. Tests reach the bridge through Screens.bridge and the WebView's shadow
 * through Screens.web, and call them as the page would. Where a request or a dialog follows, they
 * call Screens.settle before reading toasts, dialogs and started Intents. setUp logs in and
 * tearDown closes the screens after every test.
 */
package com.mimevia.pttlearn.ui.activity.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.bean.daobean.ContentTable;
import com.mimevia.pttlearn.ui.activity.IntegralRuleActivity;
import com.mimevia.pttlearn.ui.activity.LoginActivity;
import com.mimevia.pttlearn.ui.activity.VipRightsActivity;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;
import com.mimevia.pttlearn.ui.activity.shopbackground.ShopBackgroundActivity;
import com.mimevia.pttlearn.utils.MapNaviUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class IntegralShopActivityTest {
    /**
     * This is the pay request path; its answer decides between the pay dialog, a toast and the
     * login screen.
     */
    private static final String PREPAY = "/api/Pay/WxPrepayNative";
    /**
     * A mall product address that already carries a query. It is used as a page to open, as a
     * same-site link, and as a page loaded over the start.
     */
    private static final String GOODS = "http://mall.example/H5/PttOrderNewH5/#/goods?id=5";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    private IntegralShopActivity open(Intent intent) {
        return Screens.launch(IntegralShopActivity.class, intent);
    }

    /**
     * Returns the object the page's script calls into, so the tests can call its methods as the
     * page would.
     */
    private static IntegralShopActivity.AndroidtoJs bridge(IntegralShopActivity activity) {
        return Screens.bridge(activity);
    }

    private void prepay(String json) {
        server.put(PREPAY, json);
    }

    @Test
    public void opensTheMallPageItIsGivenWithTheLoginAndCountsTheVisit() {
        IntegralShopActivity activity = open(new Intent().putExtra("url", GOODS).putExtra("orderId", "1"));

        // The given url is kept, with the token and then the orderId extra added after its own id
        // parameter, each joined by an ampersand. Opening also logs one mall visit with the token
        // and asks for the pay type exactly once.
        assertEquals(GOODS + "&token=test-token&orderId=1", Screens.web(activity).getLastLoadedUrl());
        assertEquals("test-token", server.last("/api/AppStudyCenter/AddMallDayVisitLog").token);
        assertEquals(1, server.requests("/api/Order/PayType").size());

        IntegralShopActivity home = open(new Intent());
        // With no url extra, the mall's access-login page is loaded with the token in its query.
        assertEquals("https://mall.example/H5/PttOrderNewH5/#/accessLogin?token=test-token",
                Screens.web(home).getLastLoadedUrl());
    }

    @Test
    public void aRefusedVisitCountShowsItsMessage() {
        // A code 1 answer from the visit log shows its message as a toast.
        server.put("/api/AppStudyCenter/AddMallDayVisitLog", "{\"code\":1,\"message\":\"访问记录失败\",\"data\":0}");

        open(new Intent());

        assertEquals("访问记录失败", Screens.lastToast());
    }

    @Test
    public void withoutALoginItAsksForOne() {
        SPUtils.putString(MyApplication.getContext(), "TOKEN", "");

        // With an empty TOKEN the screen starts login, shows the login toast and finishes, and the
        // WebView never loads anything.
        IntegralShopActivity activity = open(new Intent());

        assertEquals(LoginActivity.class.getName(), Screens.startedClass(activity));
        assertEquals("请登录", Screens.lastToast());
        assertTrue(activity.isFinishing());
        assertNull(Screens.web(activity).getLastLoadedUrl());
    }

    @Test
    public void thePageOpensTheAppsScreens() {
        IntegralShopActivity activity = open(new Intent());
        IntegralShopActivity.AndroidtoJs page = bridge(activity);

        // Each bridge call starts one screen. hello parses its string "12" into the int
        // merchandiseId 12, jumpShopClick passes its address on as the url extra of a new mall
        // screen, and call opens the dialer with the number as a tel: address.
        page.jumpAppHyqy();
        assertEquals(VipRightsActivity.class.getName(), Screens.startedClass(activity));
        page.hello("12");
        Intent course = Screens.started(activity);
        assertEquals(WatchVideoNewActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(12, course.getIntExtra("merchandiseId", 0));
        page.jumpShopClick(GOODS);
        Intent shop = Screens.started(activity);
        assertEquals(IntegralShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(GOODS, shop.getStringExtra("url"));
        page.jiFenGuiZe();
        assertEquals(IntegralRuleActivity.class.getName(), Screens.startedClass(activity));
        page.jumpAppOrder();
        assertEquals(ShopBackgroundActivity.class.getName(), Screens.startedClass(activity));
        page.call("02012345678");
        Intent dial = Screens.started(activity);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02012345678", dial.getDataString());
    }

    @Test
    public void linksToOtherSitesOpenOutsideTheShop() {
        IntegralShopActivity activity = open(new Intent());
        WebViewClient client = Screens.web(activity).getWebViewClient();

        // For a mall address the client returns false, so the WebView loads it here and nothing
        // starts. For another site it returns true and starts ACTION_VIEW with that address.
        assertFalse(client.shouldOverrideUrlLoading(Screens.webView(activity), GOODS));
        assertNull(Screens.started(activity));
        assertTrue(client.shouldOverrideUrlLoading(Screens.webView(activity), "https://news.example/pigs"));
        Intent browser = Screens.started(activity);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://news.example/pigs"), browser.getData());
    }

    @Test
    public void goHomeReloadsTheMallAndClearsThePageHistory() {
        IntegralShopActivity activity = open(new Intent());
        String start = Screens.web(activity).getLastLoadedUrl();
        // A page is loaded over the start so that goHome has history to clear. Afterwards the last
        // load is the starting address again.
        Screens.webView(activity).loadUrl(GOODS);

        bridge(activity).goHome("1");

        assertTrue(Screens.web(activity).wasClearHistoryCalled());
        assertEquals(start, Screens.web(activity).getLastLoadedUrl());
    }

    @Test
    public void nativePayAsksThenHandsThePrepaidOrderToWeChat() {
        // This prepay answer holds every field the pay request takes, yet nothing is handed on
        // until the ask dialog is accepted.
        prepay("{\"code\":0,\"message\":\"ok\",\"data\":{\"appid\":\"wx-app\",\"partnerid\":\"p1\",\"prepayid\":\"pp1\","
                + "\"noncestr\":\"n1\",\"package\":\"Sign=WXPay\",\"timestamp\":\"1700000000\",\"sign\":\"s1\"}}");
        IntegralShopActivity activity = open(new Intent());

        // payClick sends orderId=88 in the query along with the token. After settle the ask dialog
        // is up, and choosing allow closes it while the screen stays open.
        bridge(activity).payClick("88");
        Screens.settle();

        assertEquals("orderId=88", server.last(PREPAY).query);
        assertEquals("test-token", server.last(PREPAY).token);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(Screens.dialog()).contains("即将使用\"微信应用\"进行支付"));
        // The PayReq goes to the WeChat SDK, which finds no WeChat app here.
        Screens.click(Screens.dialog(), "允许");
        assertFalse(ask.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void thePayTypeChoosesNativePayOrTheMiniProgram() {
        IntegralShopActivity miniProgram = open(new Intent());
        // With the default pay type answer, payClick2 sends no prepay request at all.
        bridge(miniProgram).payClick2("88");
        Screens.settle();
        assertTrue(server.requests(PREPAY).isEmpty());

        // With pay type data 1, payClick2 asks for prepay just as payClick does, and a code 1
        // refusal shows its message as a toast.
        server.put("/api/Order/PayType", "{\"code\":0,\"message\":\"ok\",\"data\":1}");
        prepay("{\"code\":1,\"message\":\"订单已关闭\",\"data\":null}");
        IntegralShopActivity nativePay = open(new Intent());
        bridge(nativePay).payClick2("89");
        Screens.settle();
        assertEquals("orderId=89", server.last(PREPAY).query);
        assertEquals("订单已关闭", Screens.lastToast());
    }

    @Test
    public void anExpiredLoginAtPayGoesBackToLogin() {
        // A code 3 answer at pay empties the stored TOKEN, shows its message and starts login.
        prepay("{\"code\":3,\"message\":\"登录已过期\",\"data\":null}");
        IntegralShopActivity activity = open(new Intent());

        bridge(activity).payClick("88");
        Screens.settle();

        assertEquals(LoginActivity.class.getName(), Screens.startedClass(activity));
        assertEquals("", SPUtils.getString(MyApplication.getContext(), "TOKEN", ""));
        assertEquals("登录已过期", Screens.lastToast());
    }

    @Test
    public void aFailedPrepayShowsNoPayDialog() {
        // A 500 is requested once and not retried. No dialog of any kind is shown, and the screen
        // stays open.
        server.put(PREPAY, 500, "");
        IntegralShopActivity activity = open(new Intent());

        bridge(activity).payClick("88");
        Screens.settle();

        assertEquals(1, server.requests(PREPAY).size());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theShopsMapOpensBaiduWithBaiduCoordinatesOrSaysTheAppIsMissing() {
        // A Baidu package is installed along with a screen that answers ACTION_VIEW for the
        // baidumap scheme, so that choosing Baidu has an app to start.
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = MapNaviUtils.PN_BAIDU_MAP;
        baidu.applicationInfo = new ApplicationInfo();
        baidu.applicationInfo.packageName = MapNaviUtils.PN_BAIDU_MAP;
        shadowOf(MyApplication.getContext().getPackageManager()).installPackage(baidu);
        Screens.installScreen(MapNaviUtils.PN_BAIDU_MAP + "/.MapActivity", Screens.filter(Intent.ACTION_VIEW, "baidumap"));
        IntegralShopActivity activity = open(new Intent());
        String shop = "{\"shopLongitude\":\"113.2\",\"shopLatitude\":\"23.1\",\"Address\":\"东山猪场\"}";

        bridge(activity).MapClick(shop);
        Screens.settle();
        // Choosing Baidu starts an Intent for its package whose destination reads
        // latlng:lat,lng|name:address.
        Screens.click(Screens.dialog(), "百度地图");
        Intent navi = Screens.started(activity);
        assertEquals(MapNaviUtils.PN_BAIDU_MAP, navi.getPackage());
        String destination = navi.getData().getQueryParameter("destination");
        assertTrue(destination, destination.startsWith("latlng:") && destination.endsWith("|name:东山猪场"));
        // "latlng:" is 7 characters, so substring(7, …) leaves only the pair before the bar.
        // Latitude comes first, and 23.1 is expected as about 23.106 and 113.2 as about 113.2065,
        // each within 0.001.
        String[] point = destination.substring(7, destination.indexOf('|')).split(",");
        assertEquals(23.1 + 0.006, Double.parseDouble(point[0]), 0.001);
        assertEquals(113.2 + 0.0065, Double.parseDouble(point[1]), 0.001);

        bridge(activity).MapClick(shop);
        Screens.settle();
        // The other map choice has no installed app, so it shows a toast and starts nothing.
        Screens.click(Screens.dialog(), "高德地图");
        assertEquals("您还未安装高德地图！", Screens.lastToast());
        assertNull(Screens.started(activity));
    }

    @Test
    public void thePagesShareNeedsANewerWeChat() throws InterruptedException {
        IntegralShopActivity activity = open(new Intent());

        // WebView calls the bridge on its own thread.
        Screens.onBridgeThread(() -> bridge(activity).info("{\"title\":\"保育料\",\"desc\":\"好料\",\"link\":\"http://mall.example/g/5\",\"imgUrl\":\"\"}"));
        // settle lets the share dialog raised from the bridge thread appear before it is clicked.
        // Choosing 朋友圈 then ends in the unsupported-version toast here.
        Screens.settle();
        Screens.click(Screens.dialog(), "朋友圈");
        assertEquals("当前微信版本不支持分享,请先升级微信", Screens.lastToast());

        // The toolbar share button opens the same choices, and after the toast the dialog is still
        // showing.
        Screens.click(activity.findViewById(R.id.iv_share_integral_store));
        Screens.click(Screens.dialog(), "微信好友");
        assertEquals("当前微信版本不支持分享,请先升级微信", Screens.lastToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void customerServiceAsksBeforeHandingOverToWeChat() {
        IntegralShopActivity activity = open(new Intent());

        // The customer-service address is not opened before the user agrees. Agreeing closes the
        // dialog, and no screen of this app is started.
        bridge(activity).customer("https://work.weixin.qq.com/kfid/kf1");
        Screens.settle();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(Screens.dialog()).contains("将跳转到微信并打开微信客服，您是否同意跳转？"));
        Screens.click(Screens.dialog(), "同意");

        assertFalse(ask.isShowing());
        assertNull(Screens.started(activity));
    }

    @Test
    public void leavingAProductPageIsRecordedLocally() {
        IntegralShopActivity activity = open(new Intent());

        // The page's JSON becomes a local ContentTable row: category product, goodsId 7 stored as
        // the string "7", second kept as the text 12.5, and account id 1001 from the login.
        bridge(activity).ShopLeavePage("{\"goodsId\":7,\"goodsName\":\"保育料\",\"second\":\"12.5\",\"status\":\"离开\"}");

        List<ContentTable> rows = EntityManager.getInstance().getContentTableDao().loadAll();
        // The last row is read because the table may already hold rows from earlier steps.
        ContentTable row = rows.get(rows.size() - 1);
        assertEquals("product", row.getCategory());
        assertEquals("7", row.getContentId());
        assertEquals("保育料", row.getContentName());
        assertEquals("12.5", row.getSecond());
        assertEquals("1001", row.getAccountId());
    }

    @Test
    public void thePagesAlertAndConfirmAnswerSoItsScriptGoesOn() {
        IntegralShopActivity activity = open(new Intent());
        WebChromeClient chrome = Screens.web(activity).getWebChromeClient();
        List<JsResult> answered = new ArrayList<>();
        // Each JsResult adds itself to the list once answered, whichever way it is answered.
        JsResult alert = new JsResult(answered::add);
        JsResult confirm = new JsResult(answered::add);

        // Both hooks return true, meaning the screen takes the dialog over and must answer the
        // result. The alert is answered once and the confirm is cancelled, so the page's script
        // gets a reply each time.
        assertTrue(chrome.onJsAlert(Screens.webView(activity), GOODS, "兑换成功", alert));
        assertEquals(Arrays.asList(alert), answered);
        assertTrue(chrome.onJsConfirm(Screens.webView(activity), GOODS, "确认兑换?", confirm));
        assertTrue(shadowOf(confirm).wasCancelled());
    }

    @Test
    public void thePagesUploadPicksAnImageAndHandsItToThePage() {
        IntegralShopActivity activity = open(new Intent());
        Uri[][] chosen = new Uri[1][];
        ValueCallback<Uri[]> upload = new ValueCallback<Uri[]>() {
            @Override
            public void onReceiveValue(Uri[] value) {
                chosen[0] = value;
            }
        };

        Screens.web(activity).getWebChromeClient().onShowFileChooser(Screens.webView(activity), upload, null);
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        Intent pick = asked.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        Uri picture = Uri.parse("content://media/external/images/media/5");
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(picture));

        assertEquals(1, chosen[0].length);
        assertEquals(picture, chosen[0][0]);
    }

    @Test
    public void backStepsThroughThePageAndReopensTheMallForOutsideCallers() {
        // Opened from the WX caller, back steps the WebView back once while it has history and
        // keeps the screen open. Without history it starts a fresh mall screen with no url and
        // finishes this one.
        IntegralShopActivity fromWeChat = open(new Intent().putExtra("url", GOODS).putExtra("from", "WX"));
        ShadowWebView page = Screens.web(fromWeChat);
        page.setCanGoBack(true);
        Screens.click(fromWeChat.findViewById(R.id.iv_back_integral_store));
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(fromWeChat.isFinishing());

        page.setCanGoBack(false);
        Screens.click(fromWeChat.findViewById(R.id.iv_back_integral_store));
        Intent mall = Screens.started(fromWeChat);
        assertEquals(IntegralShopActivity.class.getName(), mall.getComponent().getClassName());
        assertNull(mall.getStringExtra("url"));
        assertTrue(fromWeChat.isFinishing());

        IntegralShopActivity atHome = open(new Intent());
        // Once the page has finished at the mall home, back finishes the screen even though the
        // WebView could go back, and goBack is never called.
        Screens.pageFinished(atHome, "https://mall.example/H5/PttOrderNewH5/#/home");
        Screens.web(atHome).setCanGoBack(true);
        Screens.click(atHome.findViewById(R.id.iv_back_integral_store));
        assertTrue(atHome.isFinishing());
        assertEquals(0, Screens.web(atHome).getGoBackInvocations());
    }
}
