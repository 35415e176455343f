/*
 * Robolectric tests that open EbookDetailActivityNew for book "31" against the StandInServer and
 * check what the page shows, which screens its taps start and with which extras, and what it
 * downloads, unpacks and records. Each test starts logged in with no served, downloaded or
 * unpacked EPUBs, so a file left by one test can't let another skip its fetch. The tests vary the
 * page's state by text replacement on the detail fixture (isBuy, isMemberBook, the file name, the
 * intro), so they rely on the fixture holding those exact fragments. Reading tests place an EPUB
 * with Ebooks.serve, then check the ReadActivity intent, the request count for each EPUB path and
 * the files left on disk.
 */
package com.mimevia.pttlearn.ui.activity.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.bean.daobean.ContentTable;
import com.mimevia.pttlearn.constant.Constant;
import com.mimevia.pttlearn.db.DatabaseManager;
import com.mimevia.pttlearn.ui.activity.VipRightsActivity;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;
import com.mimevia.pttlearn.view.dialog.DownloadProgressDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class EbookDetailActivityNewTest {
    /**
     * The same path is used to override the page's detail answer and to look up the requests the
     * page sent.
     */
    private static final String DETAIL = "/api/Member/EBookDetailGet";
    private StandInServer server;

    @Before
    public void setUp() {
        // The server is kept so tests can replace answers and count requests by path.
        server = Screens.server();
        Screens.login();
        // Clearing before as well as after each test means a run that starts with leftover files
        // still downloads, so the request-count assertions hold.
        Ebooks.clear();
    }

    @After
    public void tearDown() {
        Ebooks.clear();
    }

    private EbookDetailActivityNew launch() {
        // The id goes in as the string extra "ebookId"; the page sends it to the server as
        // eBookId, as asserted below.
        return Screens.launch(EbookDetailActivityNew.class, new Intent().putExtra("ebookId", "31"));
    }

    @Test
    public void showsTheBookItsScoresCommentsAndRecommendations() {
        EbookDetailActivityNew activity = launch();

        String texts = Screens.texts(activity);
        // Each string is used as the assertion message, so a failure names the text that was not
        // shown.
        for (String shown : new String[]{"科学养猪", "王林 著/农业出版社", "试读", "¥ 9.9元购买", "4.5", "12人",
                "12.3千字", "2个评分", "很实用", "讲得清楚", "猪病防治"}) {
            assertTrue(shown, texts.contains(shown));
        }
        // The bar's max is 2 and its progress 1, matching the "2个评分" count in the texts, so one of
        // the two ratings falls on this bar.
        ProgressBar five = activity.findViewById(R.id.pb_five);
        assertEquals(2, five.getMax());
        assertEquals(1, five.getProgress());
        assertEquals("eBookId=31", server.last(DETAIL).query);
        assertEquals("test-token", server.last(DETAIL).token);

        // Tapping the first recommendation restarts this same activity with id "32" and finishes
        // the current one, so detail pages replace each other instead of stacking.
        Screens.tapRow(activity.findViewById(R.id.rv_guess_you_like_this), 0);
        Intent other = Screens.started(activity);
        assertEquals(EbookDetailActivityNew.class.getName(), other.getComponent().getClassName());
        assertEquals("32", other.getStringExtra("ebookId"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingThePageRecordsTheVisit() {
        // open returns the controller, not the activity, so the test can drive the lifecycle to
        // its end by hand.
        ActivityController<EbookDetailActivityNew> page = Screens.open(EbookDetailActivityNew.class,
                new Intent().putExtra("ebookId", "31"));
        // The visit row is only checked after destroy; the assertions below hold once the page has
        // gone through pause, stop and destroy.
        page.pause().stop().destroy();

        List<ContentTable> rows = EntityManager.getInstance().getContentTableDao().loadAll();
        // The newest row is taken because loadAll may hold other rows; an empty table fails here
        // with an index error, not an assertion.
        ContentTable row = rows.get(rows.size() - 1);
        assertEquals("31", row.getContentId());
        assertEquals("科学养猪", row.getContentName());
        assertEquals("ebook", row.getCategory());
    }

    @Test
    public void trialReadingFetchesTheTrialCopyUnpacksItAndOpensTheReader() {
        // Only the trial file is served, and the assertions below check that the full file was
        // never requested.
        Ebooks.serve("pig_free.epub");

        // tapOnDetail launches its own detail page, taps the view and waits for the screen started
        // after the worker-thread download.
        Intent read = Ebooks.tapOnDetail(R.id.tv_read_ebook_detail);

        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
        // The local copy sits under the download folder with the same file name as the served
        // path.
        String file = Constant.EPUB_DOWNLOAD_PATH + "pig_free.epub";
        assertEquals(file, read.getStringExtra("read_key_novel_url"));
        // freePage 1 marks the trial copy; every full-copy case below expects 0.
        assertEquals(1, read.getIntExtra("freePage", 0));
        assertEquals("31", read.getStringExtra("ebookId"));
        assertEquals(0, read.getIntExtra("read_key_chapter_index", -1));
        assertEquals(1, server.requests("/epub/pig_free.epub").size());
        assertEquals(0, server.requests("/epub/pig.epub").size());
        // The latest dialog is the download progress dialog: it reached 100% and was dismissed
        // before the reader was started.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof DownloadProgressDialog);
        assertTrue(Screens.texts(progress.getWindow().getDecorView()).contains("100%"));
        assertFalse(progress.isShowing());
        // Unpacking writes the EPUB's entries into a folder named after the file under
        // EPUB_SAVE_PATH; toc.ncx is one of the entries Ebooks writes.
        assertTrue(new File(Constant.EPUB_SAVE_PATH + "/pig_free.epub/OEBPS/toc.ncx").isFile());
        // A finished download also puts the file on the bookshelf table, keyed by its full local
        // path.
        assertTrue(DatabaseManager.getInstance().isExistInBookshelfNovel(file));
    }

    @Test
    public void aBoughtBookOrOneOutsideTheMemberShelfReadsTheFullCopy() {
        Ebooks.serve("pig.epub");
        // With isBuy set to 1 the page shows "阅读" and hides the bottom buying bar.
        server.put(DETAIL, Screens.fixture(DETAIL).replace("\"isBuy\":0", "\"isBuy\":1"));
        EbookDetailActivityNew activity = launch();
        assertTrue(Screens.texts(activity).contains("阅读"));
        assertEquals(View.GONE, activity.findViewById(R.id.llt_bottom_ebook_detail).getVisibility());

        Screens.click(activity.findViewById(R.id.tv_read_book_top));
        // awaitStarted is needed here because the reader only starts after the download and
        // unpacking on a worker thread.
        Intent read = Screens.awaitStarted(activity);
        assertEquals(Constant.EPUB_DOWNLOAD_PATH + "pig.epub", read.getStringExtra("read_key_novel_url"));
        assertEquals(0, read.getIntExtra("freePage", -1));
        assertEquals(0, server.requests("/epub/pig_free.epub").size());

        // The second case in this test changes the file name as well, so a new file is fetched
        // instead of reusing the pig.epub downloaded above.
        Ebooks.serve("open.epub");
        server.put(DETAIL, Screens.fixture(DETAIL).replace("\"isMemberBook\":1", "\"isMemberBook\":0")
                .replace("pig.epub", "open.epub"));
        read = Ebooks.tapOnDetail(R.id.tv_read_ebook_detail);
        assertEquals(Constant.EPUB_DOWNLOAD_PATH + "open.epub", read.getStringExtra("read_key_novel_url"));
        assertEquals(0, read.getIntExtra("freePage", -1));
    }

    @Test
    public void aVipReadsTheFullCopyOfAMemberBook() {
        // The VIP flags are stored locally and the member-info answer also reports state 1, so the
        // page treats the user as a member for this member book.
        SPUtils.putInt(MyApplication.getContext(), "IS_VIP", 1);
        SPUtils.putInt(MyApplication.getContext(), "MEMBER_LEVEL", 1);
        server.put("/api/Member/MemberInfoNoToken", "{\"code\":0,\"message\":\"ok\",\"data\":{\"state\":1,\"memberLevel\":1}}");
        Ebooks.serve("pig.epub");

        Intent read = Ebooks.tapOnDetail(R.id.tv_read_ebook_detail);

        // The member check carries the account id as PttAccountId in its query.
        assertEquals("PttAccountId=1001", server.last("/api/Member/MemberInfoNoToken").query);
        assertEquals(Constant.EPUB_DOWNLOAD_PATH + "pig.epub", read.getStringExtra("read_key_novel_url"));
        assertEquals(0, read.getIntExtra("freePage", -1));
        assertEquals(0, server.requests("/epub/pig_free.epub").size());
    }

    @Test
    public void readingAgainResumesWhereTheReaderStoppedWithoutFetchingAgain() {
        Ebooks.serve("pig.epub");
        server.put(DETAIL, Screens.fixture(DETAIL).replace("\"isBuy\":0", "\"isBuy\":1"));
        EbookDetailActivityNew detail = launch();
        Screens.click(detail.findViewById(R.id.tv_read_ebook_detail));
        Intent read = Screens.awaitStarted(detail);

        // The reader is built from the exact intent the detail page started, so it reads the file
        // the page downloaded.
        ActivityController<ReadActivity> reader = Robolectric.buildActivity(ReadActivity.class, read).setup();
        // Moving to the next chapter and then destroying the reader leaves its position at chapter
        // index 1 for the next open.
        Screens.click(reader.get().findViewById(R.id.tv_next_chapter_read));
        reader.pause().stop().destroy();

        Screens.click(detail.findViewById(R.id.tv_read_ebook_detail));
        // started, not awaitStarted, is enough: the file is already unpacked, so the reader starts
        // without a download, and the request count stays at 1.
        Intent again = Screens.started(detail);
        assertEquals(ReadActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(1, again.getIntExtra("read_key_chapter_index", 0));
        assertEquals(read.getStringExtra("read_key_novel_url"), again.getStringExtra("read_key_novel_url"));
        assertEquals(1, server.requests("/epub/pig.epub").size());
    }

    @Test
    public void aFailedDownloadSaysSoAndOpensNothing() {
        // Nothing is served, so the trial download fails.
        EbookDetailActivityNew activity = launch();

        Screens.click(activity.findViewById(R.id.tv_read_ebook_detail));

        // One failed attempt: a toast, a dismissed progress dialog, no screen started and no
        // unpacked folder left behind.
        assertEquals(1, server.requests("/epub/pig_free.epub").size());
        assertEquals("网络异常,下载失败", Screens.lastToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(Screens.started(activity));
        assertFalse(new File(Constant.EPUB_SAVE_PATH + "/pig_free.epub").exists());
    }

    @Test
    public void commentsRatingAndBuyingOpenTheirPages() {
        EbookDetailActivityNew activity = launch();

        Screens.click(activity.findViewById(R.id.tv_watch_all_comment_ebook_detail));
        Intent all = Screens.started(activity);
        assertEquals(WatchAllEbookCommentActivity.class.getName(), all.getComponent().getClassName());
        // The comments and rating pages take the id as "eBookId", while the checkout below takes
        // it as "id".
        assertEquals("31", all.getStringExtra("eBookId"));

        Screens.click(activity.findViewById(R.id.rlt_click_set_score));
        Intent rate = Screens.started(activity);
        assertEquals(EbookSetScoreActivity.class.getName(), rate.getComponent().getClassName());
        assertEquals("31", rate.getStringExtra("eBookId"));

        Screens.click(activity.findViewById(R.id.tv_buy_vip_ebook_detail));
        assertEquals(VipRightsActivity.class.getName(), Screens.started(activity).getComponent().getClassName());

        Screens.click(activity.findViewById(R.id.tv_buy_one_ebook_detail));
        // Buying one copy is started for a result with request code 777, so the page can react
        // when checkout returns.
        ShadowActivity.IntentForResult buy = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(777, buy.requestCode);
        assertEquals(BuyCourseActivity.class.getName(), buy.intent.getComponent().getClassName());
        assertEquals("31", buy.intent.getStringExtra("id"));
        assertEquals("9.9", buy.intent.getStringExtra("amount"));
        assertEquals(2, buy.intent.getIntExtra("orderType", 0));
        assertEquals("科学养猪", buy.intent.getStringExtra("name"));
        // The teacher extra is only the author's name, without the " 著/农业出版社" part shown on the
        // page.
        assertEquals("王林", buy.intent.getStringExtra("teacher"));
    }

    @Test
    public void aPurchaseReloadsThePageAndALongIntroOpensAndCloses() {
        EbookDetailActivityNew activity = launch();
        Screens.click(activity.findViewById(R.id.tv_buy_one_ebook_detail));
        ShadowActivity.IntentForResult buy = shadowOf(activity).getNextStartedActivityForResult();
        StringBuilder intro = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            // Eight sentences joined by an escaped \n in the JSON make an intro longer than five
            // lines; the Java "\\n" puts a backslash-n into the JSON text.
            intro.append("从选址到出栏的每一步。\\n");
        }
        // The answer is replaced before the result arrives, so the reload triggered by the result
        // sees a bought book with the long intro.
        server.put(DETAIL, Screens.fixture(DETAIL).replace("\"isBuy\":0", "\"isBuy\":1")
                .replace("\"eBookIntro\":\"从选址到出栏\"", "\"eBookIntro\":\"" + intro + "\""));

        // Result code 778 from checkout makes the page fetch its detail again, which the count of
        // 2 detail requests proves.
        shadowOf(activity).receiveResult(buy.intent, 778, null);
        // settle lets the reload's answer reach the views before they are checked.
        Screens.settle();

        assertEquals(2, server.requests(DETAIL).size());
        assertEquals(View.GONE, activity.findViewById(R.id.llt_bottom_ebook_detail).getVisibility());
        assertTrue(Screens.texts(activity).contains("阅读"));
        // the page is laid out by now, so the intro's five-line cut is known
        View toggle = activity.findViewById(R.id.tv_show_or_hide_more_intro);
        assertEquals(View.VISIBLE, toggle.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_intro_ebook_detail_long).getVisibility());
        // Each tap swaps the short and long intro views and switches the toggle's label between
        // "收起" and "展开".
        Screens.click(toggle);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_intro_ebook_detail_long).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_intro_ebook_detail).getVisibility());
        assertTrue(Screens.texts(activity).contains("收起"));
        Screens.click(toggle);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_intro_ebook_detail).getVisibility());
        assertTrue(Screens.texts(activity).contains("展开"));
    }

    @Test
    public void anExpiredLoginGoesBackToLogin() {
        // An answer with code 3 sends the page back to login and shows the answer's message as a
        // toast.
        server.put(DETAIL, Screens.answer(3, "登录已过期"));
        EbookDetailActivityNew activity = launch();
        Screens.assertSentToLogin(activity);
        assertEquals("登录已过期", Screens.lastToast());
    }
}
