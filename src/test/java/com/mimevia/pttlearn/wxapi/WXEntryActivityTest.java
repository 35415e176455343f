/*
 * Launches WXEntryActivity with Intents built the way the WeChat app delivers its responses and
 * requests, while the server from Screens answers the token endpoint and the app's S015, S004 and
 * Share04 calls. Authorisation replies follow MyApplication.wxType. Type "1" exchanges the code
 * for a token, asks S015 whether a phone is bound, then logs in through S004, and ends on
 * MainActivity, WxRegisterActivity, WriteFarmAddressActivity or LoginActivity. Type "2" only
 * stores the open id and posts an event. Share replies post an event chosen by
 * MyApplication.shareType, and messages opened from WeChat are routed by their extInfo.
 */
package com.mimevia.pttlearn.wxapi;

import static com.mimevia.pttlearn.Screens.sp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.LoginActivity;
import com.mimevia.pttlearn.ui.activity.MainActivity;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;
import com.mimevia.pttlearn.ui.activity.WriteFarmAddressActivity;
import com.mimevia.pttlearn.ui.activity.WxRegisterActivity;
import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** WeChat's answers delivered to WXEntryActivity as the WeChat app sends them. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    /**
     * Request paths on the server; put sets the body returned for a path, and last and requests
     * read back what the activity sent there.
     */
    private static final String ACCESS_TOKEN = "/sns/oauth2/access_token";
    private static final String S015 = "/api/Study/S015";
    private static final String S004 = "/api/Study/S004";
    /**
     * Taken fresh from Screens.server() before each test.
     */
    private StandInServer server;
    /**
     * String events posted on the default EventBus during the test, in the order they arrive.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        server = Screens.server();
        // Registering makes onEvent receive every String posted to the default bus while the test
        // runs.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // wxType and shareType are static, so leaving them set would steer how the next test's
        // reply is handled.
        EventBus.getDefault().unregister(this);
        MyApplication.wxType = null;
        MyApplication.shareType = null;
    }

    @Subscribe
    public void onEvent(String event) {
        events.add(event);
    }

    /** The Intent the WeChat app starts the entry with: the message's extras plus the SDK's checksum. */
    private static Intent fromWeChat(Bundle message) {
        String content = "weixin://sendresp";
        int sdkVersion = 1;
        String appPackage = "com.tencent.mm";
        return new Intent()
                .putExtras(message)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", appPackage)
                .putExtra("_mmessage_checksum", a.a(content, sdkVersion, appPackage));
    }

    /**
     * Builds a successful SendAuth reply carrying the code the activity exchanges for a token;
     * toBundle writes it into extras in the form WeChat sends.
     */
    private static WXEntryActivity authorised(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        return Screens.launch(WXEntryActivity.class, fromWeChat(bundle));
    }

    /**
     * extInfo is the string the activity routes on: "merchandiseId=…" opens a course, "shareId=…"
     * is stored, and any other string is sent to Share04 to be resolved.
     */
    private static WXEntryActivity launchedWith(String extInfo) {
        WXAppExtendObject object = new WXAppExtendObject();
        object.extInfo = extInfo;
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage(object);
        Bundle bundle = new Bundle();
        req.toBundle(bundle);
        return Screens.launch(WXEntryActivity.class, fromWeChat(bundle));
    }

    private void answerToken() {
        // Every later request must carry at-1 and oid-1 from this token reply.
        server.put(ACCESS_TOKEN, "{\"access_token\":\"at-1\",\"openid\":\"oid-1\"}");
    }

    /**
     * S004 login reply; isRegister 1 leads to MainActivity and 0 to WriteFarmAddressActivity.
     */
    private static String wxLogin(int isRegister) {
        return "{\"code\":0,\"message\":\"ok\",\"data\":{\"token\":\"tk-w\",\"phone\":\"13800000000\",\"accId\":\"2010\","
                + "\"orgId\":\"40\",\"role\":1,\"photo\":\"\",\"unionId\":\"u-w\",\"accName\":\"吴十\",\"isRegister\":"
                + isRegister + "}}";
    }

    @Test
    public void aWeChatLoginOfABoundAccountLogsInAndOpensTheMainScreen() {
        MyApplication.wxType = "1";
        answerToken();
        // S015 data "0" means a phone is already bound, so login goes on to S004; data "1" sends
        // the user to bind one.
        server.put(S015, "{\"code\":0,\"message\":\"ok\",\"data\":\"0\"}");
        server.put(S004, wxLogin(1));
        WXEntryActivity activity = authorised("wx-code-1");

        // The code goes in the token request's query; S015 receives a JSON body with camel-case
        // keys, and S004 receives form fields.
        assertTrue(server.last(ACCESS_TOKEN).query.contains("code=wx-code-1"));
        assertEquals("{\"accessToken\":\"at-1\",\"openId\":\"oid-1\"}", server.last(S015).body);
        assertEquals("openId=oid-1&accessToken=at-1", server.last(S004).body);
        // A successful login stores the open id, token, account id and phone in preferences.
        assertEquals("oid-1", sp("WX_OPEN_ID"));
        assertEquals("tk-w", sp("TOKEN"));
        assertEquals("2010", sp("ACC_ID"));
        assertEquals("13800000000", sp("TELEPHONE_NUM"));
        assertEquals("登录成功", Screens.lastToast());
        assertEquals(MainActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        // The entry activity finishes once it has started the main screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aWeChatAccountWithoutAPhoneIsSentToBindOne() {
        MyApplication.wxType = "1";
        answerToken();
        server.put(S015, "{\"code\":0,\"message\":\"ok\",\"data\":\"1\"}");
        WXEntryActivity activity = authorised("wx-code-2");

        assertEquals("你的账号还没有绑定手机号,请先绑定手机号", Screens.lastToast());
        Intent next = Screens.started(activity);
        assertEquals(WxRegisterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("oid-1", next.getStringExtra("openId"));
        assertEquals("at-1", next.getStringExtra("accessToken"));
        // The binding route stops before login, so S004 is never called.
        assertTrue(server.requests(S004).isEmpty());
    }

    @Test
    public void aWeChatAccountWithoutFarmDetailsIsSentToFillThemIn() {
        MyApplication.wxType = "1";
        answerToken();
        server.put(S015, "{\"code\":0,\"message\":\"ok\",\"data\":\"0\"}");
        server.put(S004, wxLogin(0));
        WXEntryActivity activity = authorised("wx-code-3");

        Intent next = Screens.started(activity);
        assertEquals(WriteFarmAddressActivity.class.getName(), next.getComponent().getClassName());
        // The new token is handed to the farm-details screen as an extra.
        assertEquals("tk-w", next.getStringExtra("token"));
    }

    @Test
    public void theServersMessageOrAnExpiredLoginIsHandled() {
        MyApplication.wxType = "1";
        answerToken();
        server.put(S015, "{\"code\":0,\"message\":\"ok\",\"data\":\"0\"}");
        // A reply with code 1 shows the server's message as a toast and stores no token.
        server.put(S004, "{\"code\":1,\"message\":\"账号已停用\",\"data\":null}");
        authorised("wx-code-4");
        assertEquals("账号已停用", Screens.lastToast());
        assertEquals("", sp("TOKEN"));

        // Screens.login stores a token first, so that clearing it on the code 3 reply can be seen.
        Screens.login();
        server.put(S015, "{\"code\":3,\"message\":\"登录已过期\",\"data\":null}");
        WXEntryActivity activity = authorised("wx-code-5");
        assertEquals(LoginActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        assertEquals("", sp("TOKEN"));
    }

    @Test
    public void anAuthorisationForBindingOnlyReportsTheOpenId() {
        // Type "2" is binding only: after the token exchange it stores the open id and posts
        // "alreadyGetOpenId" without calling S015.
        MyApplication.wxType = "2";
        answerToken();
        authorised("wx-code-6");

        assertEquals("oid-1", sp("WX_OPEN_ID"));
        assertTrue(events.contains("alreadyGetOpenId"));
        assertTrue(server.requests(S015).isEmpty());
    }

    @Test
    public void aCancelledAuthorisationSendsNothing() {
        MyApplication.wxType = "1";
        SendAuth.Resp resp = new SendAuth.Resp();
        // A cancelled reply finishes the activity without asking for a token.
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        WXEntryActivity activity = Screens.launch(WXEntryActivity.class, fromWeChat(bundle));

        assertTrue(activity.isFinishing());
        assertTrue(server.requests(ACCESS_TOKEN).isEmpty());
    }

    @Test
    public void aSharedInvitationPostsItsEvent() {
        // With shareType "inviteFriend", a successful share posts "inviteSuccessGiveVip".
        MyApplication.shareType = "inviteFriend";
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        WXEntryActivity activity = Screens.launch(WXEntryActivity.class, fromWeChat(bundle));

        assertTrue(events.contains("inviteSuccessGiveVip"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aMessageOpenedFromWeChatOpensItsCourse() {
        // The number after merchandiseId= becomes the course screen's int extra.
        WXEntryActivity activity = launchedWith("merchandiseId=12");

        Intent next = Screens.started(activity);
        assertEquals(WatchVideoNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(12, next.getIntExtra("merchandiseId", 0));
    }

    @Test
    public void aSharersLinkIsRememberedAndResolvedByTheServer() {
        // A shareId= link is stored under SHARE_ID, and the main screen opens.
        WXEntryActivity activity = launchedWith("shareId=77");
        assertEquals("77", sp("SHARE_ID"));
        assertEquals(MainActivity.class.getName(), Screens.started(activity).getComponent().getClassName());

        // Logging in first is needed here because the Share04 request must carry the stored token,
        // "test-token".
        Screens.login();
        server.put("/api/Study/Share04", "{\"code\":0,\"message\":\"ok\",\"data\":{\"merchandiseId\":15,\"shareId\":\"66\"}}");
        // Any other extInfo goes to Share04 as the shareId query; the reply's shareId 66 replaces
        // the stored 77, and its merchandiseId 15 opens the course.
        activity = launchedWith("a1b2c3d4e5f6");
        assertEquals("a1b2c3d4e5f6", server.last("/api/Study/Share04").query.replace("shareId=", ""));
        assertEquals("test-token", server.last("/api/Study/Share04").token);
        assertEquals("66", sp("SHARE_ID"));
        Intent next = Screens.started(activity);
        assertEquals(WatchVideoNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(15, next.getIntExtra("merchandiseId", 0));
    }
}
