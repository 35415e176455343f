/*
 * Robolectric tests for the screen that lists replies to one comment, run on a 1200dp-tall screen
 * so both reply rows are laid out and can be found by position. The comment arrives as a
 * CommentListBean item in the "bean" extra, and the screen loads its replies from the list path. A
 * popup editor opened from the reply bar posts new replies to the add path, and a row's delete
 * link calls the delete path. setUp logs in, so requests carry the test token. The tests check the
 * count label, row order, popup state, toasts and started screens for successful and failing
 * answers.
 */
package com.mimevia.pttlearn.ui.activity;

import static com.mimevia.pttlearn.Screens.click;
import static com.mimevia.pttlearn.Screens.sp;
import static com.mimevia.pttlearn.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.bean.CommentListBean;
import com.mimevia.pttlearn.bean.ReplyListBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ReplyActivityTest {
    /**
     * With nothing put for the list path, the server's default answer gives two replies: id 11
     * first, with its delete link shown, and id 12 second.
     */
    private static final String LIST = "/api/Study/GetEssayCommentReplyInfo";
    private static final String ADD = "/api/Study/ReplyAdd";
    private static final String DELETE = "/api/Study/ReplyDelete";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    private ReplyActivity open() {
        // The comment id c-9 goes into the list and add bodies, and the author account 2002
        // becomes replyTo.
        CommentListBean.DataBean.ItemsBean comment = new CommentListBean.DataBean.ItemsBean();
        comment.setCommentId("c-9");
        comment.setAccountId(2002);
        comment.setAc_Name("李四");
        comment.setAc_Photo("");
        comment.setCommentContent("这篇文章讲得很清楚");
        comment.setCreateTime("2024-03-01 18:00:00");
        return Screens.launch(ReplyActivity.class, new Intent().putExtra("bean", comment));
    }

    private static RecyclerView list(ReplyActivity activity) {
        return activity.findViewById(R.id.rv_reply);
    }

    /**
     * Reads the bean behind a row through the BaseQuickAdapter, since reply ids are not shown in
     * the row views.
     */
    private static ReplyListBean.DataBean.ItemsBean row(ReplyActivity activity, int position) {
        return (ReplyListBean.DataBean.ItemsBean) ((com.chad.library.adapter.base.BaseQuickAdapter) list(activity)
                .getAdapter()).getItem(position);
    }

    /** Opens the reply editor and returns its popup. */
    private static PopupWindow editor(ReplyActivity activity) {
        // The editor is a PopupWindow outside the activity's view tree, so it is reached through
        // the application shadow's latest popup.
        click(activity, R.id.llt_reply);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static PopupWindow write(ReplyActivity activity, String text) {
        PopupWindow popup = editor(activity);
        ((EditText) popup.getContentView().findViewById(R.id.et_write_comment_pop)).setText(text);
        return popup;
    }

    private static void publish(PopupWindow popup) {
        Screens.click(popup.getContentView().findViewById(R.id.tv_publish_comment_pop));
    }

    @Test
    public void theCommentAndItsRepliesAreShown() {
        ReplyActivity activity = open();

        String shown = Screens.texts(activity);
        assertTrue(shown, shown.contains("李四"));
        assertTrue(shown, shown.contains("这篇文章讲得很清楚"));
        assertTrue(shown, shown.contains("共2条回复"));
        assertTrue(shown, shown.contains("同意楼主"));
        assertTrue(shown, shown.contains("学到了"));
        StandInServer.Request sent = server.last(LIST);
        assertEquals("test-token", sent.token);
        // The list asks for page 1 of 20, with the comment id nested under param.
        assertEquals("{\"pageIndex\":1,\"pageSize\":20,\"param\":{\"commentId\":\"c-9\"}}", sent.body);
        // Only the user's own reply offers deleting.
        View own = list(activity).findViewHolderForAdapterPosition(0).itemView;
        View other = list(activity).findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, own.findViewById(R.id.tv_delete_self_reply).getVisibility());
        assertEquals(View.GONE, other.findViewById(R.id.tv_delete_self_reply).getVisibility());
    }

    @Test
    public void aReplyIsSentToTheCommentsAuthorAndPutOnTop() {
        ReplyActivity activity = open();
        PopupWindow popup = write(activity, " 说得对 ");
        // Popup text is mirrored into the reply bar as typed, spaces included, while the body sent
        // at 347 carries it trimmed.
        assertEquals(" 说得对 ", text(activity, R.id.tv_write_reply));
        publish(popup);

        StandInServer.Request sent = server.last(ADD);
        assertEquals("{\"commentId\":\"c-9\",\"replyContent\":\"说得对\",\"replyTo\":2002}", sent.body);
        assertEquals("test-token", sent.token);
        assertFalse(popup.isShowing());
        assertEquals("回复成功", Screens.lastToast());
        // Success closes the popup, raises the count from 2 to 3, puts the new reply (id 13 from
        // the default add answer) first and clears the bar.
        assertEquals("共3条回复", text(activity, R.id.tv_reply_count));
        assertEquals(13, row(activity, 0).getReplyId());
        assertEquals("", text(activity, R.id.tv_write_reply));
    }

    @Test
    public void ownReplyIsDeleted() {
        ReplyActivity activity = open();
        View own = list(activity).findViewHolderForAdapterPosition(0).itemView;
        Screens.click(own.findViewById(R.id.tv_delete_self_reply));

        StandInServer.Request sent = server.last(DELETE);
        // Delete is a GET with the reply id in the query. Success removes row 11 and drops the
        // count from 2 to 1, leaving reply 12.
        assertEquals("GET", sent.method);
        assertEquals("replyId=11", sent.query);
        assertEquals("删除成功", Screens.lastToast());
        assertEquals("共1条回复", text(activity, R.id.tv_reply_count));
        assertEquals(1, list(activity).getAdapter().getItemCount());
        assertEquals(12, row(activity, 0).getReplyId());
    }

    @Test
    public void withoutTheCommentNothingIsLoaded() {
        // Without the bean extra the screen toasts and requests no list.
        Screens.launch(ReplyActivity.class);
        assertEquals("没有获取到数据,无法评论", Screens.lastToast());
        assertTrue(server.requests(LIST).isEmpty());
    }

    @Test
    public void anEmptyReplyIsNotSentAndAFailedOneKeepsItsDraft() {
        ReplyActivity activity = open();
        // Three spaces trim to nothing, so nothing is sent.
        publish(write(activity, "   "));
        assertEquals("请先输入内容", Screens.lastToast());
        assertTrue(server.requests(ADD).isEmpty());

        // With an HTTP 500 on add, exactly one request is made and the count stays at 2; reopening
        // the editor shows the draft kept.
        server.put(ADD, 500, "");
        publish(write(activity, "先记下"));
        assertEquals(1, server.requests(ADD).size());
        assertEquals("共2条回复", text(activity, R.id.tv_reply_count));
        PopupWindow again = editor(activity);
        assertEquals("先记下", ((EditText) again.getContentView().findViewById(R.id.et_write_comment_pop))
                .getText().toString());
    }

    @Test
    public void anExpiredLoginOnReplyingOpensTheLoginScreen() {
        // Code 3 on add clears the stored token, opens LoginActivity and finishes this screen.
        server.put(ADD, "{\"code\":3,\"message\":\"请重新登录\"}");
        ReplyActivity activity = open();
        publish(write(activity, "说得对"));

        assertEquals(LoginActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        assertEquals("", sp("TOKEN"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedAnswersShowTheServerMessageAndAFailedListNothing() {
        // A refused delete shows the server's message and keeps both rows.
        server.put(DELETE, "{\"code\":1,\"message\":\"无权删除\"}");
        ReplyActivity activity = open();
        Screens.click(list(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete_self_reply));
        assertEquals("无权删除", Screens.lastToast());
        assertEquals(2, list(activity).getAdapter().getItemCount());

        // A refused list shows its message and leaves the list without an adapter. A 404 also
        // leaves no adapter but adds no toast, as the toast count before and after confirms.
        server.put(LIST, "{\"code\":1,\"message\":\"评论已删除\"}");
        activity = open();
        assertEquals("评论已删除", Screens.lastToast());
        assertNull(list(activity).getAdapter());

        server.put(LIST, 404, "");
        int toasts = ShadowToast.shownToastCount();
        activity = open();
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertNull(list(activity).getAdapter());
    }

    @Test
    public void aReplyAfterAFailedListIsShownOnItsOwn() {
        // When the list never loaded, a successful reply still builds a list of its own: one row
        // with id 13 and a count of 1.
        server.put(LIST, 404, "");
        ReplyActivity activity = open();
        publish(write(activity, "说得对"));

        assertEquals("回复成功", Screens.lastToast());
        assertEquals(1, list(activity).getAdapter().getItemCount());
        assertEquals(13, row(activity, 0).getReplyId());
        assertEquals("共1条回复", text(activity, R.id.tv_reply_count));
    }
}
