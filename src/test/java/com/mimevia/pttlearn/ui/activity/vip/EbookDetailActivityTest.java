/*
 * Robolectric tests for the older EbookDetailActivity, run against the StandInServer with the same
 * logged-in, cleared setup as the newer page's tests. They check that its read button fetches the
 * full file even for an unbought book, names the local copy after the book title, and that a later
 * catalogue tap reuses that copy. Buying starts the checkout as a plain activity, and a failed
 * download only shows a toast.
 */
package com.mimevia.pttlearn.ui.activity.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.constant.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** The older detail page, opened from the trial end's recommendations: it always reads the full file. */
@RunWith(RobolectricTestRunner.class)
public class EbookDetailActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
        // Served and downloaded EPUBs are cleared before and after each test, so the
        // single-request counts below hold.
        Ebooks.clear();
    }

    @After
    public void tearDown() {
        Ebooks.clear();
    }

    private EbookDetailActivity launch() {
        return Screens.launch(EbookDetailActivity.class, new Intent().putExtra("ebookId", "31"));
    }

    @Test
    public void showsTheBookAndReadsTheFullFile() {
        // Only the full file is served; this page asks for it even though the fixture has not been
        // bought.
        Ebooks.serve("pig.epub");
        EbookDetailActivity activity = launch();
        String texts = Screens.texts(activity);
        assertTrue(texts.contains("科学养猪"));
        assertTrue(texts.contains("试读"));
        assertTrue(texts.contains("¥ 9.9元购买"));
        assertTrue(texts.contains("2个评分"));

        Screens.click(activity.findViewById(R.id.tv_read_ebook_detail));
        Intent read = Screens.awaitStarted(activity);

        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
        // The local copy is named after the book title, not after the served file name as on the
        // newer page.
        assertEquals(Constant.EPUB_DOWNLOAD_PATH + "科学养猪.epub", read.getStringExtra("read_key_novel_url"));
        assertEquals("科学养猪", read.getStringExtra("read_key_name"));
        assertEquals(0, read.getIntExtra("freePage", 0));
        assertEquals(1, server.requests("/epub/pig.epub").size());
        // Opening the reader from the started intent proves the downloaded file is readable and
        // shows the first chapter.
        ReadActivity reader = Screens.launch(ReadActivity.class, read);
        assertTrue(Screens.texts(reader).contains(Ebooks.CHAPTER_ONE));

        Screens.click(activity.findViewById(R.id.tv_watch_all_catalogue));
        Intent catalog = Screens.started(activity);
        assertEquals(EpubCatalogActivity.class.getName(), catalog.getComponent().getClassName());
        // The catalogue opens from the copy already downloaded, so the request count stays at 1.
        assertEquals(1, server.requests("/epub/pig.epub").size());
    }

    @Test
    public void buyingOneOpensTheCheckout() {
        EbookDetailActivity activity = launch();
        Screens.click(activity.findViewById(R.id.tv_buy_one_ebook_detail));
        // The checkout is started as a plain activity here, not for a result as on the newer page.
        Intent buy = Screens.started(activity);
        assertEquals(BuyCourseActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("31", buy.getStringExtra("id"));
        assertEquals("9.9", buy.getStringExtra("amount"));
        assertEquals(2, buy.getIntExtra("orderType", 0));
    }

    @Test
    public void aFailedDownloadSaysSo() {
        EbookDetailActivity activity = launch();
        // With nothing served, the top read button's download fails, shows the toast and starts no
        // screen.
        Screens.click(activity.findViewById(R.id.tv_read_book_top));
        assertEquals("网络异常,下载失败", Screens.lastToast());
        assertNull(Screens.started(activity));
    }
}
