/*
 * Checks WebWatchFileActivity, which open() launches with a "fileUrl" that is loaded exactly as
 * given. Its bridge downloads files through the server kept from setUp and hands them to
 * PdfOpenActivity, reports an empty link or failed fetch by toast, and opens app screens. The
 * share and back buttons use the live-hogs layout ids.
 */
package com.mimevia.pttlearn.ui.activity.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.EBookActivity;
import com.mimevia.pttlearn.ui.activity.InviteGetOneYearVipActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WebWatchFileActivityTest {
    private static final String FILE = "https://app.example/H5/PigQiHuo/files/hog-report.pdf";
    /**
     * Kept from setUp so tests can count the requests that reached the server.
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

    private WebWatchFileActivity open() {
        // Unlike the other hosts, this address is loaded with no token appended.
        return Screens.launch(WebWatchFileActivity.class, new Intent().putExtra("fileUrl", "https://app.example/H5/PigQiHuo/doc.html?id=4"));
    }

    private static WebWatchFileActivity.AndroidtoJs bridge(WebWatchFileActivity activity) {
        return Screens.bridge(activity);
    }

    @Test
    public void showsTheGivenAddressAndDownloadsWhatThePageOffersIntoThePdfViewer() {
        WebWatchFileActivity activity = open();
        assertEquals("https://app.example/H5/PigQiHuo/doc.html?id=4", Screens.web(activity).getLastLoadedUrl());

        bridge(activity).downloadClick(FILE);
        Screens.settle();

        // Exactly one request for the report was made.
        assertEquals(1, server.requests("/H5/PigQiHuo/files/hog-report.pdf").size());
        String done = Screens.texts(Screens.dialog());
        assertTrue(done, done.contains("已下载完成,位置:") && done.contains("hog-report.pdf"));
        Screens.click(Screens.dialog(), "去查看");
        Intent viewer = Screens.started(activity);
        assertEquals(PdfOpenActivity.class.getName(), viewer.getComponent().getClassName());
        assertTrue(viewer.getStringExtra("filePath").endsWith("hog-report.pdf"));
        assertEquals("hog-report.pdf", viewer.getStringExtra("fileName"));
    }

    @Test
    public void aMissingLinkOrAFailedDownloadSaysSo() {
        WebWatchFileActivity activity = open();

        // The named form with an empty link gives the empty-link toast and sends nothing.
        bridge(activity).downloadClick("", "周报");
        Screens.settle();
        assertEquals("下载链接为空", Screens.lastToast());

        bridge(activity).downloadClick("https://app.example/H5/PigQiHuo/files/gone.pdf");
        Screens.settle();
        assertEquals("网络异常,下载失败", Screens.lastToast());
        // Only the failed fetch is recorded, confirming the empty link made no request.
        assertEquals(1, server.requests().size());
    }

    @Test
    public void thePageOpensTheAppsScreens() {
        WebWatchFileActivity activity = open();
        WebWatchFileActivity.AndroidtoJs page = bridge(activity);

        page.jumpAppBookClick(1);
        assertEquals(EBookActivity.class.getName(), Screens.startedClass(activity));
        page.jumpLaxinClick();
        assertEquals(InviteGetOneYearVipActivity.class.getName(), Screens.startedClass(activity));
        page.jumpShopClick("http://mall.example/H5/PttOrderNewH5/#/goods?id=5");
        Intent shop = Screens.started(activity);
        assertEquals(IntegralShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("http://mall.example/H5/PttOrderNewH5/#/goods?id=5", shop.getStringExtra("url"));
        // The shop jump finishes this activity after starting the shop.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareNeedsANewerWeChatAndBackCloses() {
        WebWatchFileActivity activity = open();

        // Picking a share target leaves the activity open; after cancelling the dialog, back
        // finishes it.
        Screens.click(activity.findViewById(R.id.iv_share_live_hogs));
        Screens.click(Screens.dialog(), "微信好友");
        assertEquals("当前微信版本不支持分享,请先升级微信", Screens.lastToast());
        assertFalse(activity.isFinishing());

        Screens.click(Screens.dialog(), "取消");
        Screens.click(activity.findViewById(R.id.iv_back_web_live_hogs));
        assertTrue(activity.isFinishing());
    }
}
