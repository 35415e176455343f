/*
 * Drives the three forum thread screens against a local test server, after logging in as a forum
 * user; the server's default answers describe thread 501 with two replies. The launcher screen
 * either forwards to the detail page or plays a video thread itself. The detail page is tested for
 * its counts, replies, comment box, likes, collecting, following, reporting, paging and load
 * failure. Each test launches a fresh screen and clicks its views, then checks the JSON bodies the
 * server last received and the texts and toasts that result.
 */
package com.mimevia.pttlearn.ui.activity.forum;

import static com.mimevia.pttlearn.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** The thread pages: WatchThreadVideoOrNormalActivity, WatchThreadNewActivity, WatchThreadActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class WatchThreadActivityTest {
    /**
     * Path of the thread-details request; its body carries the thread_id as a string.
     */
    private static final String INFO = "/osapi/com/threadInfo";
    /**
     * Path of the reply-list request, whose body carries the page number counted from 1.
     */
    private static final String REPLIES = "/osapi/com/threadReply";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        // Forum requests are expected to carry Forum.TOKEN, which the first test checks on the
        // details request.
        Forum.login();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /**
     * Opens the detail page directly for thread 501, which the server's default answers describe.
     */
    private WatchThreadNewActivity open() {
        return Screens.launch(WatchThreadNewActivity.class, new Intent().putExtra("thread_id", "501"));
    }

    /** Writes text into the open comment box and publishes it. */
    private static void comment(String text) {
        // Screens.dialog() returns the content view of the comment box that is currently shown, so
        // a test must open the box before calling this.
        View box = Screens.dialog();
        ((EditText) box.findViewById(R.id.et_content_forum_dialog)).setText(text);
        Screens.click(box.findViewById(R.id.tv_submit_forum_dialog));
    }

    @Test
    public void aThreadFromWeChatWithoutVideoOpensTheDetailPage() {
        WatchThreadVideoOrNormalActivity activity = Screens.launch(WatchThreadVideoOrNormalActivity.class,
                new Intent().putExtra("thread_id", "501").putExtra("from", "WX"));

        // The thread id is posted as a JSON string, not a number. A thread without a video_url
        // makes the launcher forward to the detail page and finish.
        assertEquals("{\"thread_id\":\"501\"}", server.last(INFO).body);
        assertEquals(Forum.TOKEN, server.last(INFO).token);
        Intent next = Screens.assertStarted(activity, WatchThreadNewActivity.class);
        assertEquals("501", next.getStringExtra("thread_id"));
        assertEquals("WX", next.getStringExtra("from"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aVideoThreadPlaysOnItsOwnPage() {
        // A video_url in the details keeps the launcher open, and it shows the thread itself with
        // the author, the summary and a like count of 3.
        server.put(INFO, Forum.ok("{\"id\":\"601\",\"title\":\"接产视频\",\"summary\":\"看看怎么接产\",\"video_url\":\"http://127.0.0.1/v/1.mp4\","
                + "\"support_count\":3,\"is_support\":false,\"user\":{\"uid\":2002,\"nickname\":\"张场长\"}}"));
        WatchThreadVideoOrNormalActivity activity = Screens.launch(WatchThreadVideoOrNormalActivity.class,
                new Intent().putExtra("thread_id", "601"));

        assertFalse(activity.isFinishing());
        String texts = Screens.texts(activity);
        for (String shown : new String[]{"接产视频", "张场长", "看看怎么接产", "3"}) {
            assertTrue(shown + " in\n" + texts, texts.contains(shown));
        }
        Screens.click(activity.findViewById(R.id.llt_give_like_video_thread));
        // Liking posts the model and the row, and the shown count goes from 3 to 4 without a
        // reload.
        assertEquals("{\"model\":\"thread\",\"row\":\"601\"}", server.last("/osapi/Common/doSupport").body);
        assertEquals("4", text(activity.getWindow().getDecorView(), R.id.tv_give_like_video_thread));
        Screens.click(activity.getWindow().getDecorView(), "张场长");
        assertEquals("2002", Screens.assertStarted(activity, UserPersonalCenterActivity.class).getStringExtra("uid"));
        // The text link to the comments opens the detail page for the same thread.
        Screens.click(activity.getWindow().getDecorView(), "查看评论");
        assertEquals("601", Screens.assertStarted(activity, WatchThreadNewActivity.class).getStringExtra("thread_id"));
    }

    @Test
    public void theDetailShowsTheThreadItsBlockCountsAndReplies() {
        WatchThreadNewActivity activity = open();
        View root = activity.getWindow().getDecorView();

        // All expected values come from the server's default answer for thread 501, including
        // block 31 and author 2002, which are used below.
        assertEquals("产房温度怎么控制", text(root, R.id.tv_thead_title));
        assertEquals("老王", text(root, R.id.tv_author_thread_detail));
        assertEquals("母猪管理", text(root, R.id.tv_block_name_watch_thread_page));
        assertEquals("5", text(root, R.id.tv_tiezidianzan_count));
        assertEquals("1", text(root, R.id.tv_tiezishoucang_count));
        assertEquals("4", text(root, R.id.tv_tiezizhuanfa_count));
        // The comment label joins the word with the reply total, here 2.
        assertEquals("评论 2", text(root, R.id.tv_thread_comment_text));
        assertEquals("+关注", text(root, R.id.tv_focus_btn_watch_thread));
        String replies = Screens.texts(activity.findViewById(R.id.rv_thred_commment));
        // A reply row shows the nickname and the time separated by two spaces.
        assertTrue(replies, replies.contains("保温灯很管用") && replies.contains("阿强  2024-03-01 10:00"));
        // Two replies are fewer than the ten that keep this link visible in the paging test, so it
        // stays hidden.
        assertFalse(activity.findViewById(R.id.tv_watch_more_comment).isShown());
        // Opening the detail page also reports a view of the thread and asks for reply page 1.
        assertEquals("{\"thread_id\":\"501\"}", server.last("/commonapi/system/viewCount").body);
        assertTrue(server.last(REPLIES).body.contains("\"page\":1"));

        Screens.click(activity.findViewById(R.id.llt_watch_block_watch_thread_page));
        assertEquals("31", Screens.assertStarted(activity, WatchBlockListActivity.class).getStringExtra("blockId"));
        Screens.click(activity.findViewById(R.id.llt_head_and_name_watch_thread));
        assertEquals("2002", Screens.assertStarted(activity, UserPersonalCenterActivity.class).getStringExtra("uid"));
        // Posting from this page opens the thread editor preset to the same block 31.
        Screens.click(activity.findViewById(R.id.tv_post_msg_watch_thread));
        assertEquals("31", Screens.assertStarted(activity, EditVideoThreadActivity.class).getStringExtra("blockId"));
        Screens.click(activity.findViewById(R.id.llt_share_article));
        Screens.click(Screens.dialog().findViewById(R.id.tv_wx_friend_share_type_select_dialog));
        // In the test environment, the chat-friend share option only shows a toast saying the
        // installed client is too old.
        assertEquals("当前微信版本不支持分享,请先升级微信", Screens.lastToast());
    }

    @Test
    public void aReplyIsWrittenInTheCommentBoxAndPostedToTheThreadOrToAReply() {
        WatchThreadNewActivity activity = open();

        Screens.click(activity.findViewById(R.id.llt_write_thread_comment));
        // Submitting an empty box is refused with a toast and sends no postAdd request.
        Screens.click(Screens.dialog().findViewById(R.id.tv_submit_forum_dialog));
        assertEquals("请输入评论内容", Screens.lastToast());
        assertNull(server.last("/osapi/com/postAdd"));

        ((EditText) Screens.dialog().findViewById(R.id.et_content_forum_dialog)).setText("草稿");
        assertEquals("草稿", text(activity.getWindow().getDecorView(), R.id.tv_write_comment));
        comment("产房要25度左右");
        assertEquals("{\"thread_id\":\"501\",\"content\":\"产房要25度左右\"}", server.last("/osapi/com/postAdd").body);
        assertEquals("评论成功", Screens.lastToast());
        // A successful post raises the shown total from 2 to 3, clears the mirrored draft and
        // fetches the replies again, which makes two reply requests in all.
        assertEquals("评论 3", text(activity.getWindow().getDecorView(), R.id.tv_thread_comment_text));
        assertEquals("", text(activity.getWindow().getDecorView(), R.id.tv_write_comment));
        assertEquals(2, server.requests(REPLIES).size());

        // Tapping the first reply row opens the box for answering that reply. The post then also
        // carries the reply's id 9001 and its author 2003, both from the default replies.
        Screens.click(Screens.row((RecyclerView) activity.findViewById(R.id.rv_thred_commment), 0));
        comment("谢谢");
        assertEquals("{\"to_reply_uid\":\"2003\",\"thread_id\":\"501\",\"to_reply_id\":\"9001\",\"content\":\"谢谢\"}",
                server.last("/osapi/com/postAdd").body);
    }

    @Test
    public void aReplyWithAPictureSendsItsUploadedAddress() {
        WatchThreadNewActivity activity = open();

        Screens.click(activity.findViewById(R.id.llt_write_thread_comment));
        View box = Screens.dialog();
        // The picture button lets the user choose media. The chosen file is uploaded at once as
        // multipart form data, and the returned address is sent later as image in the post.
        Screens.click(box.findViewById(R.id.tv_image_forum_dialog));
        Forum.choose(Forum.media("pen.jpg", "image/jpeg", 0));
        assertTrue(server.last("/osapi/Common/uploadPicture").body.contains("filename=\"pen.jpg\""));
        ((EditText) box.findViewById(R.id.et_content_forum_dialog)).setText("看这张图");
        Screens.click(box.findViewById(R.id.tv_submit_forum_dialog));
        assertEquals("{\"image\":\"http://127.0.0.1/forum/upload/1.jpg\",\"thread_id\":\"501\",\"content\":\"看这张图\"}",
                server.last("/osapi/com/postAdd").body);
    }

    @Test
    public void aRefusedReplyKeepsTheDraft() {
        // A code of 400 is treated as a refusal, and its msg is shown as the toast.
        server.put("/osapi/com/postAdd", "{\"code\":400,\"msg\":\"内容含有敏感词\"}");
        WatchThreadNewActivity activity = open();

        Screens.click(activity.findViewById(R.id.llt_write_thread_comment));
        comment("敏感内容");
        assertEquals("内容含有敏感词", Screens.lastToast());
        // On refusal the total stays at 2 and the draft is kept in the page's field.
        assertEquals("评论 2", text(activity.getWindow().getDecorView(), R.id.tv_thread_comment_text));
        assertEquals("敏感内容", text(activity.getWindow().getDecorView(), R.id.tv_write_comment));
    }

    @Test
    public void likeCollectFollowAndReportTheThread() {
        WatchThreadNewActivity activity = open();
        View root = activity.getWindow().getDecorView();

        Screens.click(activity.findViewById(R.id.llt_give_like_thread_detail));
        assertEquals("{\"model\":\"thread\",\"row\":\"501\"}", server.last("/osapi/Common/doSupport").body);
        // The like count rises from the default 5 to 6.
        assertEquals("6", text(root, R.id.tv_tiezidianzan_count));

        Screens.click(activity.findViewById(R.id.llt_collect_thread));
        assertEquals("{\"thread_id\":\"501\"}", server.last("/osapi/Common/collect").body);
        assertEquals("收藏成功", Screens.lastToast());
        assertEquals("已收藏", text(root, R.id.tv_collect_status));
        assertEquals("2", text(root, R.id.tv_tiezishoucang_count));
        // Collecting toggles: the second tap calls delCollect and the label goes back to its plain
        // text.
        Screens.click(activity.findViewById(R.id.llt_collect_thread));
        assertEquals("{\"thread_id\":\"501\"}", server.last("/osapi/Common/delCollect").body);
        assertEquals("收藏", text(root, R.id.tv_collect_status));

        Screens.click(activity.findViewById(R.id.tv_focus_btn_watch_thread));
        // Following posts the author's uid as a number, unlike thread_id, which is sent as a
        // string.
        assertEquals("{\"uid\":2002}", server.last("/osapi/User/follow").body);
        assertEquals("已关注", text(root, R.id.tv_focus_btn_watch_thread));

        Screens.click(activity.findViewById(R.id.iv_report_thread));
        // The report is sent after the positive button of the confirmation dialog is pressed.
        Screens.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("{\"thread_id\":\"501\"}", server.last("/osapi/com/reportForum").body);
        assertEquals("举报成功", Screens.lastToast());
    }

    @Test
    public void moreRepliesLoadPageByPageUntilAShortPage() {
        StringBuilder replies = new StringBuilder();
        // Builds ten replies, a full page, which keeps the link for more replies shown.
        for (int i = 1; i <= 10; i++) {
            replies.append(i == 1 ? "" : ",").append("{\"id\":\"").append(i).append("\",\"content\":\"回复").append(i)
                    .append("\",\"user\":{\"uid\":1,\"nickname\":\"甲\"}}");
        }
        server.put(REPLIES, Forum.ok("[" + replies + "]"));
        WatchThreadNewActivity activity = open();
        assertTrue(activity.findViewById(R.id.tv_watch_more_comment).isShown());

        // The second page holds one reply. After it, the list has 11 rows and the link hides
        // because the page came back short.
        server.put(REPLIES, Forum.ok("[{\"id\":\"11\",\"content\":\"回复11\"}]"));
        Screens.click(activity.findViewById(R.id.tv_watch_more_comment));
        assertTrue(server.last(REPLIES).body.contains("\"page\":2"));
        assertEquals(11, ((RecyclerView) activity.findViewById(R.id.rv_thred_commment)).getAdapter().getItemCount());
        assertFalse(activity.findViewById(R.id.tv_watch_more_comment).isShown());
    }

    @Test
    public void aThreadThatFailsToLoadOffersNothingToActOn() {
        // A server error on the details leaves the page without a thread, so the later like and
        // collect taps send nothing.
        server.put(INFO, 500, "");
        WatchThreadNewActivity activity = open();

        assertEquals("网络异常,请稍后再试", Screens.lastToast());
        Screens.click(activity.findViewById(R.id.llt_give_like_thread_detail));
        Screens.click(activity.findViewById(R.id.llt_collect_thread));
        assertNull(server.last("/osapi/Common/doSupport"));
        assertNull(server.last("/osapi/Common/collect"));
    }

    @Test
    public void theFirstDetailPageShowsTheThreadAndBackFromWeChatOpensTheHomePage() {
        WatchThreadActivity activity = Screens.launch(WatchThreadActivity.class,
                new Intent().putExtra("thread_id", "501").putExtra("from", "WX"));

        assertEquals("产房温度怎么控制", text(activity.getWindow().getDecorView(), R.id.tv_thead_title));
        assertTrue(Screens.texts(activity.findViewById(R.id.rv_thred_commment)).contains("要注意通风"));
        // Backing out of a page opened with from set to WX starts the home screen and finishes the
        // detail page.
        Screens.click(activity.findViewById(R.id.iv_back_watch_thread));
        Screens.assertStarted(activity, MainActivity.class);
        assertTrue(activity.isFinishing());
    }
}
