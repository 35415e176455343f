/*
 * Drives WatchWebActivity under Robolectric through the Screens helpers. Each test launches it
 * with an Intent carrying "introUrl", and sometimes "voteId" or "title", then checks the URL
 * handed to the WebView, the title bar, and what happens when the page's JavaScript bridge methods
 * are called directly. setUp starts the server and logs in before every test, so the loaded URLs
 * carry "test-token" unless a test blanks TOKEN. tearDown closes every launched screen so tests
 * don't see each other's activities. Bridge calls that post dialogs run through
 * Screens.onBridgeThread and then Screens.settle before the dialog is read.
 */
package com.mimevia.pttlearn.ui.activity.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.EBookActivity;
import com.mimevia.pttlearn.ui.activity.InviteGetOneYearVipActivity;
import com.mimevia.pttlearn.ui.activity.LoginActivity;
import com.mimevia.pttlearn.ui.activity.MainActivity;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;
import com.mimevia.pttlearn.ui.activity.forum.ForumActivity;
import com.mimevia.pttlearn.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WatchWebActivityTest {
    /**
     * Has no query string, so the token is joined to it with "?"; the "?a=1" variant below shows
     * the "&" case.
     */
    private static final String INTRO = "http://learn.example/h5/intro/index.html";

    @Before
    public void setUp() {
        // Runs before each test; the expected URLs depend on the "test-token" login set here.
        Screens.server();
        Screens.login();
    }

    @After
    public void tearDown() {
        // Closes the activities a test launched so the next test starts with none left over.
        Screens.closeAll();
    }

    private WatchWebActivity open(Intent intent) {
        return Screens.launch(WatchWebActivity.class, intent);
    }

    /**
     * Gives the object the activity exposes to the page's JavaScript, so tests call page methods
     * as the page would.
     */
    private static WatchWebActivity.AndroidtoJs bridge(WatchWebActivity activity) {
        return Screens.bridge(activity);
    }

    /**
     * Reads the title bar TextView that the activity fills from either the "title" extra or the
     * page's reported title.
     */
    private static String title(WatchWebActivity activity) {
        return ((android.widget.TextView) activity.findViewById(R.id.tv_title_watch_web)).getText().toString();
    }

    @Test
    public void loadsTheGivenPageWithTheLoginAndShowsItsTitle() {
        WatchWebActivity banner = open(new Intent().putExtra("introUrl", INTRO));
        // Trace: INTRO has no "?", so "?token=test-token" is appended; for the vote page the
        // voteId 31 follows the token as "&id=31".
        assertEquals(INTRO + "?token=test-token", Screens.web(banner).getLastLoadedUrl());
        // Simulates the page reporting its title; with no "title" extra, that title is what the
        // bar shows.
        Screens.web(banner).getWebChromeClient().onReceivedTitle(Screens.webView(banner), "猪场开放日");
        assertEquals("猪场开放日", title(banner));

        WatchWebActivity vote = open(new Intent().putExtra("introUrl", "http://app-host.example/h5/vote/index.html")
                .putExtra("voteId", "31"));
        assertEquals("http://app-host.example/h5/vote/index.html?token=test-token&id=31",
                Screens.web(vote).getLastLoadedUrl());

        // The URL already holds "?a=1", so the token is joined with "&"; the "title" extra then
        // wins over the page's own title on the next two lines.
        WatchWebActivity titled = open(new Intent().putExtra("introUrl", INTRO + "?a=1").putExtra("title", "课程介绍"));
        assertEquals(INTRO + "?a=1&token=test-token", Screens.web(titled).getLastLoadedUrl());
        Screens.web(titled).getWebChromeClient().onReceivedTitle(Screens.webView(titled), "页面标题");
        assertEquals("课程介绍", title(titled));
    }

    @Test
    public void withoutALoginItAsksForOne() {
        // An empty stored token makes the activity treat the user as logged out.
        SPUtils.putString(MyApplication.getContext(), "TOKEN", "");

        WatchWebActivity activity = open(new Intent().putExtra("introUrl", INTRO));

        assertEquals(LoginActivity.class.getName(), Screens.startedClass(activity));
        assertEquals("请先登录", Screens.lastToast());
        // A null last URL shows the redirect to login happens before anything is loaded.
        assertNull(Screens.web(activity).getLastLoadedUrl());
    }

    @Test
    public void thePageOpensTheAppsScreens() {
        WatchWebActivity activity = open(new Intent().putExtra("introUrl", INTRO));
        WatchWebActivity.AndroidtoJs page = bridge(activity);

        // hello takes the id as a string, yet the started intent carries it as the int extra
        // merchandiseId, so "15" must be parsed to 15.
        page.hello("15");
        Intent course = Screens.started(activity);
        assertEquals(WatchVideoNewActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(15, course.getIntExtra("merchandiseId", 0));
        page.jumpTakenClick("3");
        assertEquals(ForumActivity.class.getName(), Screens.startedClass(activity));
        page.jumpAppBookClick(2);
        assertEquals(EBookActivity.class.getName(), Screens.startedClass(activity));
        page.jumpLaxinClick();
        assertEquals(InviteGetOneYearVipActivity.class.getName(), Screens.startedClass(activity));
        page.StuCenPhionClick("4008001234");
        // The dial intent's data is "tel:" followed by the number exactly as the page passed it.
        assertEquals("tel:4008001234", Screens.started(activity).getDataString());
        // None of these jumps closes the activity, unlike jumpShopClick below.
        assertFalse(activity.isFinishing());

        // The shop jump passes the address unchanged as the "url" extra and finishes this
        // activity.
        page.jumpShopClick("http://mall.example/H5/PttOrderNewH5/#/goods?id=5");
        Intent shop = Screens.started(activity);
        assertEquals(IntegralShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("http://mall.example/H5/PttOrderNewH5/#/goods?id=5", shop.getStringExtra("url"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theVoteSharesThroughWeChatWhichNeedsANewerVersion() throws InterruptedException {
        WatchWebActivity activity = open(new Intent().putExtra("introUrl", INTRO));

        // VoteClick gets a JSON object with desc, shlTitle, link and imgUrl; it runs on the bridge
        // thread and is settled so its dialog is showing before it is read.
        Screens.onBridgeThread(() -> bridge(activity).VoteClick("{\"desc\":\"投票\",\"shlTitle\":\"最美猪场\",\"link\":\"http://learn.example/v\",\"imgUrl\":\"\"}"));
        Screens.settle();
        Dialog vote = ShadowDialog.getLatestDialog();
        // Picking the friend option without a supported WeChat version only shows the upgrade
        // toast, so the vote dialog stays open.
        Screens.click(Screens.dialog(), "微信好友");

        assertEquals("当前微信版本不支持分享,请先升级微信", Screens.lastToast());
        assertTrue(vote.isShowing());

        // shareClick with an empty argument still opens its own dialog, a different object from
        // the vote dialog.
        Screens.onBridgeThread(() -> bridge(activity).shareClick(""));
        Screens.settle();
        assertNotSame(vote, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void customerServiceAndTheMiniProgramGoToWeChat() {
        WatchWebActivity activity = open(new Intent().putExtra("introUrl", INTRO));

        // customerClick first asks for consent; refusing dismisses the dialog without leaving the
        // page.
        bridge(activity).customerClick();
        Screens.settle();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(Screens.dialog()).contains("将跳转到微信并打开微信客服，您是否同意跳转？"));
        Screens.click(Screens.dialog(), "拒绝");
        assertFalse(ask.isShowing());

        // Both requests go to the WeChat SDK, which finds no WeChat app here; the page stays.
        bridge(activity).customer("https://work.weixin.qq.com/kfid/kf1");
        Screens.settle();
        Screens.click(Screens.dialog(), "同意");
        // payClick2 with "88" starts no screen in this environment.
        bridge(activity).payClick2("88");
        assertNull(Screens.started(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backOpensTheHomeScreenWhenNothingIsUnderneath() {
        WatchWebActivity activity = open(new Intent().putExtra("introUrl", INTRO));
        // The WebView's canGoBack decides the back button: true gives one goBack call, false
        // starts MainActivity and finishes.
        Screens.web(activity).setCanGoBack(true);
        Screens.click(activity.findViewById(R.id.iv_back_watch_web));
        assertEquals(1, Screens.web(activity).getGoBackInvocations());

        Screens.web(activity).setCanGoBack(false);
        Screens.click(activity.findViewById(R.id.iv_back_watch_web));
        assertEquals(MainActivity.class.getName(), Screens.startedClass(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void thePageCanCloseItselfOrLogOut() {
        // goHomeClick only finishes; loginOut starts login and stores an empty TOKEN.
        WatchWebActivity home = open(new Intent().putExtra("introUrl", INTRO));
        bridge(home).goHomeClick();
        assertTrue(home.isFinishing());

        WatchWebActivity activity = open(new Intent().putExtra("introUrl", INTRO));
        bridge(activity).loginOut();
        assertEquals(LoginActivity.class.getName(), Screens.startedClass(activity));
        assertEquals("", SPUtils.getString(MyApplication.getContext(), "TOKEN", ""));
    }
}
