/*
 * Tests WatchAticleActivity opened with articleId 501. It fetches the article detail by query and
 * posts for its comments, then shows the title, body HTML, comments, related courses and products.
 * It also lets the user comment, delete their own comments and collect the article. Each test
 * primes the server with JSON replies for the paths it needs, then reads back what was sent and
 * what is on screen. The screen is held by an ActivityController so a test can pause, stop and
 * destroy it, which is when the reading record is sent.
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
import com.mimevia.pttlearn.ui.activity.LoginActivity;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WatchAticleActivityTest {
    /**
     * Comment list path, used both to prime its reply and to read the request the screen sent.
     */
    private static final String COMMENTS = "/api/Study/GetEssayCommentInfoMore";
    private StandInServer server;
    /**
     * Set by open(); tearDown uses it, so each test must call open() first.
     */
    private ActivityController<WatchAticleActivity> controller;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
        // Two comments in this order. c1 is by the logged-in account 1001, with deleteFlag allowed
        // and no replies. c2 is by account 1002, with an empty deleteFlag and two replies. The
        // tests depend on this count and order for the two-comment header, the reply label and the
        // delete control on row 0 only.
        server.put(COMMENTS, "{\"code\":0,\"message\":\"ok\",\"data\":{\"totalItems\":2,\"items\":["
                + "{\"commentId\":\"c1\",\"ac_Name\":\"张三\",\"ac_Photo\":\"\",\"accountId\":1001,\"commentContent\":\"很实用\",\"createTime\":\"2024-03-02\",\"deleteFlag\":\"allowed\",\"replyTotal\":0},"
                + "{\"commentId\":\"c2\",\"ac_Name\":\"李四\",\"ac_Photo\":\"\",\"accountId\":1002,\"commentContent\":\"学到了\",\"createTime\":\"2024-03-03\",\"deleteFlag\":\"\",\"replyTotal\":2}]}}");
        // Collection add and remove both answer code 0, so toggling succeeds both ways.
        server.put("/api/Study/EssayCollectionAdd", "{\"code\":0,\"message\":\"ok\",\"data\":null}");
        server.put("/api/Study/EssayCollectionRemove", "{\"code\":0,\"message\":\"ok\",\"data\":null}");
    }

    @After
    public void tearDown() {
        // A test may already have destroyed the activity itself to trigger the reading record; in
        // that case the teardown is skipped.
        if (!controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    private WatchAticleActivity open() {
        // Startup requests are already recorded when open() returns, which the first test reads
        // straight away.
        controller = Screens.open(WatchAticleActivity.class, new Intent().putExtra("articleId", "501"));
        return controller.get();
    }

    private static RecyclerView comments(WatchAticleActivity activity) {
        return activity.findViewById(R.id.rv_comment);
    }

    @Test
    public void showsTheArticleItsCommentsAndOpensTheRelatedCourse() {
        WatchAticleActivity activity = open();

        // The detail is fetched by query with the login token, while the comment list request
        // sends essayId 501 in its JSON body.
        assertEquals("essayId=501", server.last("/api/Study/GetEssayDetailsById").query);
        assertEquals("test-token", server.last("/api/Study/GetEssayDetailsById").token);
        assertTrue(server.last(COMMENTS).body, server.last(COMMENTS).body.contains("\"essayId\":\"501\""));
        String texts = Screens.texts(activity);
        assertTrue(texts, texts.contains("母猪便秘怎么办") && texts.contains("猪病百科") && texts.contains("评论(2条)")
                && texts.contains("很实用") && texts.contains("2条回复") && texts.contains("母猪产前料"));
        WebView web = activity.findViewById(R.id.web_watch_article);
        // The body HTML reaches the web view through loadDataWithBaseURL and is read back through
        // the Robolectric shadow.
        assertEquals("<p>产前一周减料，保证饮水。</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);

        // The first related course starts WatchVideoNewActivity with merchandiseId 41, and the
        // first product row starts a screen whose url extra is the product link.
        Screens.click(((RecyclerView) activity.findViewById(R.id.rv_related_recommendation)).getChildAt(0));
        Intent course = Screens.started(activity);
        assertEquals(WatchVideoNewActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(41, course.getIntExtra("merchandiseId", 0));
        Screens.click(((RecyclerView) activity.findViewById(R.id.rv_choiceness_product)).getChildAt(0));
        assertEquals("http://127.0.0.1/shop/goods/9", Screens.started(activity).getStringExtra("url"));
    }

    @Test
    public void postsACommentToTheTopOfTheList() {
        // The server returns the new comment c3. The screen puts it at row 0 and raises the header
        // count from 2 to 3.
        server.put("/api/Study/CommentAdd", "{\"code\":0,\"message\":\"ok\",\"data\":{\"commentId\":\"c3\",\"ac_Name\":\"王五\","
                + "\"accountId\":1001,\"commentContent\":\"产前减料有效\",\"createTime\":\"2024-03-04\",\"deleteFlag\":\"allowed\",\"replyTotal\":0}}");
        WatchAticleActivity activity = open();
        Screens.click(activity.findViewById(R.id.llt_write_comment));
        // The comment box is the DialogFragment tagged custom; its view holds the text field and
        // the submit button.
        View box = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("custom")).getView();
        ((EditText) box.findViewById(R.id.et_content_forum_dialog)).setText("产前减料有效");
        Screens.click(box.findViewById(R.id.tv_submit_forum_dialog));

        StandInServer.Request sent = server.last("/api/Study/CommentAdd");
        assertTrue(sent.body, sent.body.contains("\"commentContent\":\"产前减料有效\"") && sent.body.contains("\"essayId\":\"501\""));
        assertEquals("新增评论成功", Screens.lastToast());
        assertTrue(Screens.texts(activity).contains("评论(3条)"));
        assertTrue(Screens.texts(comments(activity).getChildAt(0)).contains("产前减料有效"));
    }

    @Test
    public void anEmptyCommentIsNotSent() {
        WatchAticleActivity activity = open();
        Screens.click(activity.findViewById(R.id.llt_write_comment));
        View box = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("custom")).getView();
        ((EditText) box.findViewById(R.id.et_content_forum_dialog)).setText("  ");
        Screens.click(box.findViewById(R.id.tv_submit_forum_dialog));

        assertEquals("请输入评论内容", Screens.lastToast());
        assertTrue(server.requests("/api/Study/CommentAdd").isEmpty());
    }

    @Test
    public void deletesOwnComment() {
        server.put("/api/Study/CommentDelete", "{\"code\":0,\"message\":\"ok\",\"data\":null}");
        WatchAticleActivity activity = open();
        // Row 0 is c1, the user's own comment, so it has a delete control. The request names it by
        // commentId in the query string. Afterwards one comment remains and the header drops from
        // 2 to 1.
        Screens.click(comments(activity).getChildAt(0).findViewById(R.id.tv_delete_self_comment));

        assertEquals("commentId=c1", server.last("/api/Study/CommentDelete").query);
        assertEquals("删除成功", Screens.lastToast());
        assertEquals(1, comments(activity).getAdapter().getItemCount());
        assertTrue(Screens.texts(activity).contains("评论(1条)"));
        // Someone else's comment offers no delete.
        assertFalse(comments(activity).getChildAt(0).findViewById(R.id.tv_delete_self_comment).isShown());
    }

    @Test
    public void collectsAndUncollectsTheArticle() {
        WatchAticleActivity activity = open();
        // The article starts uncollected, so the first tap adds and the second removes. Both send
        // the plain body essayId=501.
        Screens.click(activity.findViewById(R.id.iv_collect_article));
        assertEquals("essayId=501", server.last("/api/Study/EssayCollectionAdd").body);
        assertEquals("收藏成功", Screens.lastToast());

        Screens.click(activity.findViewById(R.id.iv_collect_article));
        assertEquals("essayId=501", server.last("/api/Study/EssayCollectionRemove").body);
        assertEquals("已取消收藏", Screens.lastToast());
    }

    @Test
    public void leavingSendsTheReadingRecord() {
        open();
        // Destroying the activity is what sends the reading record; settle lets the request
        // complete before the server is read.
        controller.pause().stop().destroy();
        Screens.settle();

        StandInServer.Request sent = server.last("/api/Study/EssayReading");
        assertNotNull(sent);
        // ForwardStatus is no, and the BeginTime and EndTime keys are present; their values are
        // not checked.
        assertTrue(sent.body, sent.body.contains("\"essayId\":\"501\"") && sent.body.contains("\"ForwardStatus\":\"no\"")
                && sent.body.contains("BeginTime") && sent.body.contains("EndTime"));
    }

    @Test
    public void anExpiredLoginOpensTheLoginScreen() {
        // Reply code 3 marks an expired login. The screen starts LoginActivity and finishes
        // itself.
        server.put("/api/Study/GetEssayDetailsById", "{\"code\":3,\"message\":\"请重新登录\",\"data\":null}");
        WatchAticleActivity activity = open();

        assertEquals(LoginActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aMissingArticleShowsNothingAndAFailedCommentChangesNothing() {
        // A 404 detail leaves the title off screen. A 500 on CommentAdd is tried once and leaves
        // the two comments and the typed draft in place.
        server.put("/api/Study/GetEssayDetailsById", 404, "");
        server.put("/api/Study/CommentAdd", 500, "");
        WatchAticleActivity activity = open();
        assertFalse(Screens.texts(activity).contains("母猪便秘怎么办"));

        Screens.click(activity.findViewById(R.id.llt_write_comment));
        View box = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("custom")).getView();
        ((EditText) box.findViewById(R.id.et_content_forum_dialog)).setText("产前减料有效");
        Screens.click(box.findViewById(R.id.tv_submit_forum_dialog));
        assertEquals(1, server.requests("/api/Study/CommentAdd").size());
        assertEquals(2, comments(activity).getAdapter().getItemCount());
        // The draft stays in the comment bar.
        assertTrue(Screens.texts(activity).contains("产前减料有效"));
    }
}
