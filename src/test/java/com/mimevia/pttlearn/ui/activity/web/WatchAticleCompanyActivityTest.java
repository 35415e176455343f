/*
 * Tests WatchAticleCompanyActivity opened with articleId e9. Its detail comes from a POST to the
 * merge endpoint, while comments, collection, reply viewing and the reading record use the study
 * endpoints. Replies are built with Screens.ok and Screens.answer. In these tests the product
 * block is hidden and the article arrives already collected. The back arrow starts MainActivity
 * before finishing. An ActivityController holds the screen so a test can destroy it and check the
 * reading record sent then.
 */
package com.mimevia.pttlearn.ui.activity.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.bean.CommentListBean;
import com.mimevia.pttlearn.ui.activity.MainActivity;
import com.mimevia.pttlearn.ui.activity.ReplyActivity;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;
import com.mimevia.pttlearn.view.dialog.ShareTypeSelectDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WatchAticleCompanyActivityTest {
    /**
     * Company detail path, reprimed in some tests to force the expired-login, refusal and
     * missing-article cases.
     */
    private static final String DETAIL = "/api/Merge/EAEssayDetail";
    private static final String COMMENTS = "/api/Study/GetEssayCommentInfoMore";
    private StandInServer server;
    /**
     * Null until open(); tearDown checks for null before destroying.
     */
    private ActivityController<WatchAticleCompanyActivity> controller;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
        server.put(COMMENTS, Screens.ok("{\"totalItems\":2,\"items\":["
                + "{\"commentId\":\"c1\",\"ac_Name\":\"张三\",\"ac_Photo\":\"\",\"accountId\":1001,\"commentContent\":\"很实用\",\"createTime\":\"2024-03-06\",\"deleteFlag\":\"allowed\",\"replyTotal\":0},"
                + "{\"commentId\":\"c2\",\"ac_Name\":\"李四\",\"ac_Photo\":\"\",\"accountId\":1002,\"commentContent\":\"学到了\",\"createTime\":\"2024-03-07\",\"deleteFlag\":\"\",\"replyTotal\":2}]}"));
        server.put("/api/Study/EssayCollectionAdd", Screens.ok("null"));
        server.put("/api/Study/EssayCollectionRemove", Screens.ok("null"));
    }

    @After
    public void tearDown() {
        // Skipped when no screen was opened or a test already destroyed it.
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    /** Opened from a company news row, as OneTypeCompanyActivity and WatchAllGroupInfoActivity do. */
    private WatchAticleCompanyActivity open() {
        controller = Screens.open(WatchAticleCompanyActivity.class, new Intent().putExtra("articleId", "e9"));
        return controller.get();
    }

    private static RecyclerView comments(WatchAticleCompanyActivity activity) {
        return activity.findViewById(R.id.rv_comment);
    }

    /**
     * Opens the comment box from the bar, types the text and submits. The box is the
     * DialogFragment tagged custom.
     */
    private static void writeComment(WatchAticleCompanyActivity activity, String text) {
        Screens.click(activity.findViewById(R.id.llt_write_comment));
        View box = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("custom")).getView();
        ((EditText) box.findViewById(R.id.et_content_forum_dialog)).setText(text);
        Screens.click(box.findViewById(R.id.tv_submit_forum_dialog));
    }

    @Test
    public void showsTheCompanyArticleWithItsCommentsAndOpensTheRelatedCourse() {
        WatchAticleCompanyActivity activity = open();

        // The detail request is a POST, yet the essay id travels in the query string along with
        // the login token.
        assertEquals("POST", server.last(DETAIL).method);
        assertEquals("essayId=e9", server.last(DETAIL).query);
        assertEquals("test-token", server.last(DETAIL).token);
        assertTrue(server.last(COMMENTS).body, server.last(COMMENTS).body.contains("\"essayId\":\"e9\""));
        String texts = Screens.texts(activity);
        assertTrue(texts, texts.contains("分院月度简报") && texts.contains("华南分院") && texts.contains("评论(2条)")
                && texts.contains("很实用") && texts.contains("猪场生物安全"));
        assertEquals("<p>三月产仔数稳定。</p>", shadowOf((WebView) activity.findViewById(R.id.web_watch_article)).getLastLoadDataWithBaseURL().data);
        // Company articles hide the featured products block.
        assertEquals(View.GONE, activity.findViewById(R.id.llt_choiceness_product_watch_article).getVisibility());

        // Related row 0 starts WatchVideoNewActivity with merchandiseId 61 and the course name.
        // Comment row 1 is c2, which has replies, and its more link opens ReplyActivity with that
        // comment as the serializable bean extra.
        Screens.tapRow(activity.findViewById(R.id.rv_related_recommendation), 0);
        Intent course = Screens.assertStarted(activity, WatchVideoNewActivity.class);
        assertEquals(61, course.getIntExtra("merchandiseId", 0));
        assertEquals("猪场生物安全", course.getStringExtra("name"));
        Screens.click(Screens.row(comments(activity), 1).findViewById(R.id.tv_watch_more_comment_item));
        Intent replies = Screens.assertStarted(activity, ReplyActivity.class);
        assertEquals("c2", ((CommentListBean.DataBean.ItemsBean) replies.getSerializableExtra("bean")).getCommentId());
    }

    @Test
    public void aCollectedArticleIsUncollectedAndCollectedAgain() {
        // The detail marks this article as collected, so the first tap removes and the second adds
        // it back.
        WatchAticleCompanyActivity activity = open();
        Screens.click(activity.findViewById(R.id.iv_collect_article));
        assertEquals("essayId=e9", server.last("/api/Study/EssayCollectionRemove").body);
        assertEquals("已取消收藏", Screens.lastToast());

        Screens.click(activity.findViewById(R.id.iv_collect_article));
        assertEquals("essayId=e9", server.last("/api/Study/EssayCollectionAdd").body);
        assertEquals("收藏成功", Screens.lastToast());
    }

    @Test
    public void postsACommentToTheTopAndDeletesOwnOnes() {
        // c3 comes back owned by account 1001 with deleteFlag allowed. Once placed at row 0 it can
        // be deleted right away, so the count goes 2, then 3, then back to 2.
        server.put("/api/Study/CommentAdd", Screens.ok("{\"commentId\":\"c3\",\"ac_Name\":\"王五\",\"accountId\":1001,"
                + "\"commentContent\":\"数据很清楚\",\"createTime\":\"2024-03-08\",\"deleteFlag\":\"allowed\",\"replyTotal\":0}"));
        server.put("/api/Study/CommentDelete", Screens.ok("null"));
        WatchAticleCompanyActivity activity = open();

        writeComment(activity, "数据很清楚");
        StandInServer.Request sent = server.last("/api/Study/CommentAdd");
        assertTrue(sent.body, sent.body.contains("\"commentContent\":\"数据很清楚\"") && sent.body.contains("\"essayId\":\"e9\""));
        assertEquals("新增评论成功", Screens.lastToast());
        assertTrue(Screens.texts(activity).contains("评论(3条)"));
        assertTrue(Screens.texts(Screens.row(comments(activity), 0)).contains("数据很清楚"));

        Screens.click(Screens.row(comments(activity), 0).findViewById(R.id.tv_delete_self_comment));
        assertEquals("commentId=c3", server.last("/api/Study/CommentDelete").query);
        assertEquals("删除成功", Screens.lastToast());
        assertEquals(2, comments(activity).getAdapter().getItemCount());
        assertTrue(Screens.texts(activity).contains("评论(2条)"));
    }

    @Test
    public void anEmptyCommentIsNotSent() {
        WatchAticleCompanyActivity activity = open();
        // Whitespace-only text gives the prompt toast and sends nothing.
        writeComment(activity, "  ");

        assertEquals("请输入评论内容", Screens.lastToast());
        assertTrue(server.requests("/api/Study/CommentAdd").isEmpty());
    }

    @Test
    public void sharingNeedsACurrentWeChat() {
        WatchAticleCompanyActivity activity = open();
        // The share button opens ShareTypeSelectDialog; its moments option ends at the upgrade
        // toast.
        Screens.click(activity.findViewById(R.id.iv_share_article));
        ShareTypeSelectDialog dialog = (ShareTypeSelectDialog) ShadowDialog.getLatestDialog();

        Screens.click(dialog.findViewById(R.id.tv_wx_square_share_type_select_dialog));
        assertEquals("当前微信版本不支持分享,请先升级微信", Screens.lastToast());
    }

    @Test
    public void leavingSendsTheReadingRecordAndReopensTheHome() {
        WatchAticleCompanyActivity activity = open();
        // Back starts MainActivity and finishes. The reading record, with token, essayId e9 and
        // ForwardStatus no, is only read after the controller destroys the screen.
        Screens.click(activity.findViewById(R.id.iv_back_watch_article));
        Screens.assertStarted(activity, MainActivity.class);
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        Screens.settle();

        StandInServer.Request sent = server.last("/api/Study/EssayReading");
        assertNotNull(sent);
        assertEquals("test-token", sent.token);
        assertTrue(sent.body, sent.body.contains("\"essayId\":\"e9\"") && sent.body.contains("\"ForwardStatus\":\"no\"")
                && sent.body.contains("BeginTime") && sent.body.contains("EndTime"));
    }

    @Test
    public void anExpiredLoginOpensTheLoginScreenAndARefusalIsToasted() {
        // Code 3 sends the user to login.
        server.put(DETAIL, Screens.answer(3, "请重新登录"));
        Screens.assertSentToLogin(open());

        // A fresh login restores the session so the second open starts logged in. Code 1 then
        // surfaces the server message as a toast.
        Screens.login();
        server.put(DETAIL, Screens.answer(1, "文章已下架"));
        open();
        assertEquals("文章已下架", Screens.lastToast());
    }

    @Test
    public void aMissingArticleShowsNothingAndAFailedCommentKeepsTheList() {
        // A 404 detail shows no title. The comment is still sent once, and the 500 reply leaves
        // both comments listed.
        server.put(DETAIL, 404, "");
        server.put("/api/Study/CommentAdd", 500, "");
        WatchAticleCompanyActivity activity = open();
        assertFalse(Screens.texts(activity).contains("分院月度简报"));

        writeComment(activity, "数据很清楚");
        assertEquals(1, server.requests("/api/Study/CommentAdd").size());
        assertEquals(2, comments(activity).getAdapter().getItemCount());
    }
}
