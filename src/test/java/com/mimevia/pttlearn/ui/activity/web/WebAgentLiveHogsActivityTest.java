/*
 * Exercises WebAgentLiveHogsActivity, which nests its WebView inside the llt_agent_web_container
 * layout. Tests open it with an optional "urlLink" extra, otherwise it falls back to the PigQiHuo
 * index page, and they check the token added to the loaded URL. Download tests call the bridge's
 * downloadClick, let Screens.settle finish the request against the server kept from setUp, then
 * read the completion dialog and follow its view button into PdfOpenActivity. The storage
 * permission path is driven by setting an app-op mode before launch and feeding a denied result to
 * onRequestPermissionsResult. Other tests call bridge methods directly and check the started
 * screen.
 */
package com.mimevia.pttlearn.ui.activity.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;
import android.view.ViewGroup;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.IntegralRuleActivity;
import com.mimevia.pttlearn.ui.activity.LoginActivity;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;
import com.mimevia.pttlearn.ui.activity.forum.ForumActivity;
import com.mimevia.pttlearn.ui.activity.shopbackground.ShopBackgroundActivity;
import com.mimevia.pttlearn.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WebAgentLiveHogsActivityTest {
    /**
     * Already has "?id=9", so the token is appended with "&".
     */
    private static final String BOOK = "https://app-host.example/H5/PigQiHuo/book.html?id=9";
    /**
     * The test expects the server to hand this file back and the saved copy to be 584 bytes long.
     */
    private static final String REPORT = "https://app.example/H5/PigQiHuo/files/hog-report.pdf";
    /**
     * Kept from setUp so tests can read the requests made while they ran.
     */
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

    private WebAgentLiveHogsActivity open(Intent intent) {
        return Screens.launch(WebAgentLiveHogsActivity.class, intent);
    }

    private static WebAgentLiveHogsActivity.AndroidtoJs bridge(WebAgentLiveHogsActivity activity) {
        return Screens.bridge(activity);
    }

    @Test
    public void loadsTheFuturesPageInsideItsContainerWithTheLogin() {
        WebAgentLiveHogsActivity fromWeChat = open(new Intent().putExtra("urlLink", BOOK));

        ViewGroup container = fromWeChat.findViewById(R.id.llt_agent_web_container);
        // Checked by identity: the WebView sits two levels below the container, as child of a
        // child.
        assertSame(container, Screens.webView(fromWeChat).getParent().getParent());
        assertEquals(BOOK + "&token=test-token", Screens.web(fromWeChat).getLastLoadedUrl());
        assertNotNull(bridge(fromWeChat));

        // With no urlLink the index page loads, and since it has no query the token follows "?".
        WebAgentLiveHogsActivity home = open(new Intent());
        assertEquals("https://app.example/H5/PigQiHuo/index.html?token=test-token", Screens.web(home).getLastLoadedUrl());
    }

    @Test
    public void withoutALoginItAsksForOne() {
        SPUtils.putString(MyApplication.getContext(), "TOKEN", "");

        WebAgentLiveHogsActivity activity = open(new Intent().putExtra("urlLink", BOOK));

        assertEquals(LoginActivity.class.getName(), Screens.startedClass(activity));
        assertEquals("请登录", Screens.lastToast());
        // Here no WebView is found at all after the redirect, whereas WatchWebActivity creates its
        // view but loads nothing.
        assertNull(Screens.webView(activity));
    }

    @Test
    public void aDocumentThePageOffersIsDownloadedAndOpenedInThePdfViewer() {
        WebAgentLiveHogsActivity activity = open(new Intent());

        // downloadClick has a form with a display name and a one-argument form used further down.
        bridge(activity).downloadClick(REPORT, "生猪周报");
        Screens.settle();

        // Confirms the file was fetched with GET on exactly that path.
        assertEquals("GET", server.last("/H5/PigQiHuo/files/hog-report.pdf").method);
        String done = Screens.texts(Screens.dialog());
        assertTrue(done, done.contains("已下载完成,位置:"));
        // The path is cut from the dialog text from just after the three-character location marker
        // up to the next newline, so a message ending ".../hog-report.pdf\n..." yields the file
        // path alone.
        String path = done.substring(done.indexOf("位置:") + 3, done.indexOf('\n', done.indexOf("位置:")));
        assertTrue(path, path.endsWith("hog-report.pdf"));
        assertEquals(584, new File(path).length());

        // The view button starts PdfOpenActivity with filePath equal to the shown path and
        // fileName equal to the URL's last segment.
        Screens.click(Screens.dialog(), "去查看");
        Intent viewer = Screens.started(activity);
        assertEquals(PdfOpenActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(path, viewer.getStringExtra("filePath"));
        assertEquals("hog-report.pdf", viewer.getStringExtra("fileName"));
    }

    @Test
    public void aMissingLinkOrAFailedDownloadSaysSo() {
        WebAgentLiveHogsActivity activity = open(new Intent());

        // An empty link is rejected before any request, so the server records none.
        bridge(activity).downloadClick("");
        assertEquals("下载链接为空", Screens.lastToast());
        assertTrue(server.requests().isEmpty());

        // A path the server does not serve produces the network-failure toast, and no viewer is
        // started.
        bridge(activity).downloadClick("https://app.example/H5/PigQiHuo/files/gone.pdf");
        Screens.settle();
        assertEquals("网络异常,下载失败", Screens.lastToast());
        assertNull(Screens.started(activity));
    }

    @Test
    public void refusedStorageDownloadsNothing() {
        Context app = MyApplication.getContext();
        // Setting the manage-storage app-op to errored for this uid makes the activity ask for
        // storage permission before downloading.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        WebAgentLiveHogsActivity activity = open(new Intent());

        bridge(activity).downloadClick(REPORT);
        Screens.settle();
        assertTrue(Screens.texts(Screens.dialog()).contains("下载文件需使用读写手机存储的权限，是否授予权限？"));
        Screens.click(Screens.dialog(), "同意");
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Denies every permission that was asked for, with a result array of the same length and
        // the same request code.
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        Screens.settle();

        assertEquals("拒绝存储权限,无法下载文档", Screens.lastToast());
        // After the denial, no request for the report reached the server.
        assertTrue(server.requests("/H5/PigQiHuo/files/hog-report.pdf").isEmpty());
    }

    @Test
    public void customerServiceAskedOnThePagesThreadAsksFirst() throws InterruptedException {
        WebAgentLiveHogsActivity.AndroidtoJs page = bridge(open(new Intent()));
        AtomicReference<Throwable> failed = new AtomicReference<>();
        // The page calls the bridge on the WebView's own thread, not on the main one.
        Thread bridgeThread = new Thread(() -> {
            try {
                page.customer();
            } catch (Throwable e) {
                failed.set(e);
            }
        });
        bridgeThread.start();
        bridgeThread.join();
        Screens.settle();

        assertNull(failed.get());
        assertTrue(Screens.texts(Screens.dialog()).contains("将跳转到微信并打开微信客服，您是否同意跳转？"));
    }

    @Test
    public void thePageOpensTheAppsScreens() {
        WebAgentLiveHogsActivity activity = open(new Intent());
        WebAgentLiveHogsActivity.AndroidtoJs page = bridge(activity);

        page.hello("21");
        // The string "21" arrives as the int extra 21.
        assertEquals(21, Screens.started(activity).getIntExtra("merchandiseId", 0));
        page.jumpTakenClick();
        assertEquals(ForumActivity.class.getName(), Screens.startedClass(activity));
        page.jiFenGuiZe();
        assertEquals(IntegralRuleActivity.class.getName(), Screens.startedClass(activity));
        page.jumpAppOrder();
        assertEquals(ShopBackgroundActivity.class.getName(), Screens.startedClass(activity));
        page.call("02012345678");
        assertEquals("tel:02012345678", Screens.started(activity).getDataString());
        // An empty shop link starts IntegralShopActivity with no "url" extra at all and still
        // finishes this activity.
        page.jumpShopClick("");
        Intent shop = Screens.started(activity);
        assertEquals(IntegralShopActivity.class.getName(), shop.getComponent().getClassName());
        assertFalse(shop.hasExtra("url"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backStepsThroughThePagesThenCloses() {
        WebAgentLiveHogsActivity activity = open(new Intent());
        // With canGoBack true, back calls goBack once and the activity stays; with false, the same
        // button finishes it.
        Screens.web(activity).setCanGoBack(true);
        Screens.click(activity.findViewById(R.id.iv_back_web_live_hogs));
        assertEquals(1, Screens.web(activity).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        Screens.web(activity).setCanGoBack(false);
        Screens.click(activity.findViewById(R.id.iv_back_web_live_hogs));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void itsShareNeedsANewerWeChat() {
        WebAgentLiveHogsActivity activity = open(new Intent().putExtra("urlLink", BOOK));

        // The share icon opens the type dialog; picking the moments option yields the upgrade
        // toast.
        Screens.click(activity.findViewById(R.id.iv_share_live_hogs));
        Screens.click(Screens.dialog(), "朋友圈");

        assertEquals("当前微信版本不支持分享,请先升级微信", Screens.lastToast());
    }
}
