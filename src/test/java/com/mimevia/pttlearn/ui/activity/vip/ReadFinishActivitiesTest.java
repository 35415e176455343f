/*
 * Drives the two end-of-book screens in Robolectric against the server that Screens.server()
 * returns. Each test sets that server's answers with put and reads back its recorded requests with
 * last. Every test logs in first and opens a screen for book 31. It then checks the text shown,
 * the request sent, and the Intent that each click starts as Screens.started reports it. The
 * finished-book screen loads its scores from the detail path, while the trial-end screen leads to
 * buying the book, to a recommended book, or to VIP through the member-info path.
 */
package com.mimevia.pttlearn.ui.activity.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ProgressBar;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.web.IntegralShopActivity;
import com.mimevia.pttlearn.view.dialog.BuyVipTipDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** The two end-of-book pages: a book read in full, and the end of a trial. */
@RunWith(RobolectricTestRunner.class)
public class ReadFinishActivitiesTest {
    /**
     * These are the paths whose answers the tests replace with server.put and whose last request
     * they read back.
     */
    private static final String DETAIL = "/api/Member/EBookDetailGet";
    private static final String VIP = "/api/Member/MemberInfoNoToken";
    private StandInServer server;

    @Before
    public void setUp() {
        // This runs before each test, so every launch below finds a logged-in user.
        server = Screens.server();
        Screens.login();
    }

    /**
     * The id 31 is the one the asserts expect to see again in the outgoing query and in the extras
     * of the next screens.
     */
    private static Intent book() {
        return new Intent().putExtra("ebookId", "31");
    }

    @Test
    public void aFinishedBookShowsItsScoresAndLeadsToCommentsAndRating() {
        // No answer is put for the detail path, so the server's default answer is used. The
        // asserts expect it to carry a 4.5 score, two ratings, a comment text and a pb_four
        // progress of 1.
        ReadFinishActivity activity = Screens.launch(ReadFinishActivity.class, book());

        String texts = Screens.texts(activity);
        assertTrue(texts.contains("4.5"));
        assertTrue(texts.contains("2个评分"));
        assertTrue(texts.contains("很实用"));
        assertEquals(1, ((ProgressBar) activity.findViewById(R.id.pb_four)).getProgress());
        // The extra is named ebookId, but the id leaves as the query parameter eBookId with a
        // capital B, and the next two screens receive it under eBookId too.
        assertEquals("eBookId=31", server.last(DETAIL).query);

        Screens.click(activity.findViewById(R.id.tv_watch_all_comment_read_finish));
        Intent all = Screens.started(activity);
        assertEquals(WatchAllEbookCommentActivity.class.getName(), all.getComponent().getClassName());
        assertEquals("31", all.getStringExtra("eBookId"));
        Screens.click(activity.findViewById(R.id.rlt_click_set_score));
        Intent rate = Screens.started(activity);
        assertEquals(EbookSetScoreActivity.class.getName(), rate.getComponent().getClassName());
        assertEquals("31", rate.getStringExtra("eBookId"));
        // The exit link only finishes this screen and starts nothing.
        Screens.click(activity.findViewById(R.id.tv_exit_read_finish));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFinishedBookWhoseScoresCannotBeHadSaysSo() {
        // A 500 with an empty body ends in the generic server-error toast.
        server.put(DETAIL, 500, "");
        Screens.launch(ReadFinishActivity.class, book());
        assertEquals("服务器开小差了,请稍后再使用", Screens.lastToast());

        // A code 3 answer, treated as an expired login throughout these tests, sends the user to
        // the login screen instead.
        server.put(DETAIL, Screens.answer(3, "登录已过期"));
        Screens.assertSentToLogin(Screens.launch(ReadFinishActivity.class, book()));
    }

    @Test
    public void theTrialEndOffersTheBookAndRecommendations() {
        ReadFinishNeedBuyActivity activity = Screens.launch(ReadFinishNeedBuyActivity.class, book());

        // The buy Intent carries the id, the price as the string 9.9, orderType 2 as an int, and
        // the title and teacher, all as the test expects them from the default answers.
        Screens.click(activity.findViewById(R.id.rlt_buy_book_read_finish));
        Intent buy = Screens.started(activity);
        assertEquals(BuyCourseActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("31", buy.getStringExtra("id"));
        assertEquals("9.9", buy.getStringExtra("amount"));
        assertEquals(2, buy.getIntExtra("orderType", 0));
        assertEquals("科学养猪", buy.getStringExtra("name"));
        assertEquals("王林", buy.getStringExtra("teacher"));

        // Tapping the first recommended row opens book 32 on the detail screen and also finishes
        // this trial-end screen.
        Screens.tapRow(activity.findViewById(R.id.rv_books_recommend_read_finish), 0);
        Intent other = Screens.started(activity);
        assertEquals(EbookDetailActivity.class.getName(), other.getComponent().getClassName());
        assertEquals("32", other.getStringExtra("ebookId"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void buyingVipAtTheTrialEndGoesToTheShopOrExplains() {
        ReadFinishNeedBuyActivity activity = Screens.launch(ReadFinishNeedBuyActivity.class, book());
        // No member answer has been put yet, so the VIP click ends in the loading toast.
        Screens.click(activity.findViewById(R.id.rlt_buy_vip_read_finish));
        assertEquals("正在加载数据,请稍后", Screens.lastToast());

        // With jumpCard 1 in the member answer, a fresh launch and click opens the shop screen at
        // the answer's firstUrl.
        server.put(VIP, "{\"code\":0,\"message\":\"ok\",\"data\":{\"state\":0,\"jumpCard\":1,"
                + "\"firstUrl\":\"http://127.0.0.1/H5/vip\",\"memberEndDate\":\"\"}}");
        activity = Screens.launch(ReadFinishNeedBuyActivity.class, book());
        Screens.click(activity.findViewById(R.id.rlt_buy_vip_read_finish));
        Intent shop = Screens.started(activity);
        assertEquals(IntegralShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("http://127.0.0.1/H5/vip", shop.getStringExtra("url"));

        // With jumpCard 0, the same click shows BuyVipTipDialog and starts no screen at all.
        server.put(VIP, "{\"code\":0,\"message\":\"ok\",\"data\":{\"state\":0,\"jumpCard\":0,"
                + "\"firstUrl\":\"http://127.0.0.1/H5/vip\"}}");
        activity = Screens.launch(ReadFinishNeedBuyActivity.class, book());
        Screens.click(activity.findViewById(R.id.rlt_buy_vip_read_finish));
        assertTrue(ShadowDialog.getLatestDialog() instanceof BuyVipTipDialog);
        assertEquals(null, Screens.started(activity));
    }
}
