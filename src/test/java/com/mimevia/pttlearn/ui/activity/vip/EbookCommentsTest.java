/*
 * Checks a book's all-comments screen and its rating screen against the test server. The
 * all-comments screen loads the average, the per-star counts and the list by merchandiseId, and
 * its rating row opens the rating screen with the book id. The rating screen requires a star score
 * before it sends the trimmed comment, the score and the id as a form body. On success it
 * finishes, and the all-comments and detail screens still open behind it show the new comment
 * first.
 */
package com.mimevia.pttlearn.ui.activity.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.adapter.EbookAllCommentRvAdapter;
import com.mimevia.pttlearn.ui.adapter.EbookDetailCommentRvAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** All comments of a book, and rating it. */
@RunWith(RobolectricTestRunner.class)
public class EbookCommentsTest {
    private static final String ADD = "/api/Member/EBookCommentsAdd";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    private static Intent book() {
        return new Intent().putExtra("eBookId", "31");
    }

    /** Taps the rating bar on its fourth star. */
    private static void tapFourStars(View stars) {
        // 0.7 of the width falls inside the fourth of five stars (0.6 to 0.8), at mid-height. A
        // down and an up at the same point make one tap.
        float x = stars.getWidth() * 0.7f;
        float y = stars.getHeight() / 2f;
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void allCommentsShowTheAverageTheCountsAndTheList() {
        WatchAllEbookCommentActivity activity = Screens.launch(WatchAllEbookCommentActivity.class, book());

        assertEquals("merchandiseId=31", server.last("/api/Member/EBookCommentsGet").query);
        String texts = Screens.texts(activity);
        // The default answer averages 4.5 over two ratings. The five-star bar's max is the rating
        // count, 2, and its progress is 1.
        assertTrue(texts.contains("4.5"));
        assertTrue(texts.contains("2个评分"));
        assertTrue(texts.contains("很实用"));
        assertTrue(texts.contains("讲得清楚"));
        ProgressBar five = activity.findViewById(R.id.pb_five_all_ebook_comment);
        assertEquals(2, five.getMax());
        assertEquals(1, five.getProgress());

        Screens.click(activity.findViewById(R.id.rlt_click_set_score_all_ebook_comment));
        Intent rate = Screens.started(activity);
        assertEquals(EbookSetScoreActivity.class.getName(), rate.getComponent().getClassName());
        assertEquals("31", rate.getStringExtra("eBookId"));
    }

    @Test
    public void ratedCommentsShowTheirStarsAfterScrollingPastUnratedOnes() {
        StringBuilder comments = new StringBuilder();
        // Twenty comments: the first ten unrated (score 0) and the last ten rated 5.
        for (int i = 0; i < 20; i++) {
            comments.append(i == 0 ? "" : ",").append("{\"ac_name\":\"读者").append(i)
                    .append("\",\"ac_photo\":\"\",\"accountId\":").append(2000 + i)
                    .append(",\"commentContent\":\"评论").append(i)
                    .append("\",\"isAbleDelete\":0,\"score\":").append(i < 10 ? 0 : 5).append("}");
        }
        server.put("/api/Member/EBookCommentsGet", Screens.ok("{\"avgScore\":5,\"total\":10,\"fiveStarNumber\":10,"
                + "\"commentsList\":[" + comments + "]}"));
        WatchAllEbookCommentActivity activity = Screens.launch(WatchAllEbookCommentActivity.class, book());

        // Scrolled as a finger does, so the rows of the unrated comments are reused below.
        RecyclerView list = activity.findViewById(R.id.rv_ebook_all_comment);
        // Scrolls in 100-pixel steps until position 15 is bound, so its row is a reused one that
        // held an unrated comment. The stars must be shown again rather than staying hidden from
        // that reuse.
        while (list.findViewHolderForAdapterPosition(15) == null) {
            list.scrollBy(0, 100);
        }
        View rated = Screens.row(list, 15);
        assertEquals(View.VISIBLE, rated.findViewById(R.id.star_special_comment_item).getVisibility());
        assertEquals("5.0", Screens.text(rated, R.id.tv_star_special_comment));
    }

    @Test
    public void aRefusedCommentListShowsItsMessage() {
        // Code 2 toasts the server's message and leaves the list empty.
        server.put("/api/Member/EBookCommentsGet", Screens.answer(2, "暂无评论"));
        WatchAllEbookCommentActivity activity = Screens.launch(WatchAllEbookCommentActivity.class, book());
        assertEquals("暂无评论", Screens.lastToast());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_ebook_all_comment)).getAdapter().getItemCount());
    }

    @Test
    public void aScoreIsNeededBeforeSending() {
        EbookSetScoreActivity activity = Screens.launch(EbookSetScoreActivity.class, book());
        Screens.click(activity.findViewById(R.id.tv_commit_comment));
        assertEquals("请先选择星级评分", Screens.lastToast());
        // Without a score no request is sent, and the screen stays open.
        assertNull(server.last(ADD));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aSentScoreAndCommentReachTheOpenPages() {
        // Both listing screens are opened before the rating screen, so they are alive to receive
        // the new comment.
        WatchAllEbookCommentActivity all = Screens.launch(WatchAllEbookCommentActivity.class, book());
        EbookDetailActivityNew detail = Screens.launch(EbookDetailActivityNew.class, new Intent().putExtra("ebookId", "31"));
        EbookSetScoreActivity activity = Screens.launch(EbookSetScoreActivity.class, book());

        tapFourStars(activity.findViewById(R.id.star_ebook_set_score));
        // Four stars show as 4.0 with their matching description.
        assertEquals("4.0", ((TextView) activity.findViewById(R.id.tv_score_ebook_set_score)).getText().toString());
        assertEquals("值得推荐", ((TextView) activity.findViewById(R.id.tv_score_des_set_score)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_ebook_comment)).setText(" 值得一读 ");
        Screens.click(activity.findViewById(R.id.tv_commit_comment));

        assertEquals("test-token", server.last(ADD).token);
        // The form body holds the trimmed comment UTF-8 URL-encoded, the score as a float string,
        // and the book id under eBookId.
        assertEquals("commentContent=%E5%80%BC%E5%BE%97%E4%B8%80%E8%AF%BB&score=4.0&eBookId=31", server.last(ADD).body);
        assertEquals("评价成功", Screens.lastToast());
        assertTrue(activity.isFinishing());
        EbookAllCommentRvAdapter comments = (EbookAllCommentRvAdapter) ((RecyclerView) all.findViewById(R.id.rv_ebook_all_comment)).getAdapter();
        // The list grows from the default two comments to three, with the new one first at score
        // 4.
        assertEquals(3, comments.getItemCount());
        assertEquals("王五", comments.getItem(0).getAc_name());
        assertEquals(4f, comments.getItem(0).getScore(), 0);
        EbookDetailCommentRvAdapter latest = (EbookDetailCommentRvAdapter) ((RecyclerView) detail.findViewById(R.id.rv_comment_ebook_detail)).getAdapter();
        // The detail screen's latest comments also lead with the new one.
        assertEquals("王五", latest.getItem(0).getAc_name());
    }

    @Test
    public void sendingWithAnExpiredLoginGoesBackToLogin() {
        // An expired login on send goes back to login.
        server.put(ADD, Screens.answer(3, "登录已过期"));
        EbookSetScoreActivity activity = Screens.launch(EbookSetScoreActivity.class, book());
        tapFourStars(activity.findViewById(R.id.star_ebook_set_score));
        Screens.click(activity.findViewById(R.id.tv_commit_comment));
        Screens.assertSentToLogin(activity);
    }
}
