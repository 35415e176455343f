package com.mimevia.pttlearn.ui.activity.forum;

import static com.mimevia.pttlearn.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;

/**
 * The h1200dp qualifier runs the screen on a display 1200dp tall.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class EditVideoThreadActivityTest {
    /**
     * Upload path for the chosen file; its answer supplies the video URL.
     */
    private static final String UPLOAD = "/osapi/Common/uploadPicture";
    /**
     * Thread posting path; its body is the JSON checked by the tests.
     */
    private static final String SEND = "/osapi/com/sendThread";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        // Forum.login also stores the forum token that the upload request must carry.
        Forum.login();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    private static void write(EditVideoThreadActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void aVideoThreadIsUploadedAndPostedInTheChosenBlockAndTopic() {
        // As a topic page opens it.
        EditVideoThreadActivity activity = Screens.launch(EditVideoThreadActivity.class, new Intent().putExtra("topic", "冬季保温"));
        // The topic extra fills the topic label before anything is chosen.
        assertEquals("冬季保温", text(activity, R.id.tv_topic_edit_video));

        Screens.click(activity.findViewById(R.id.rlt_select_type_post_a_msg));
        // Row 1 of the block dialog is 猪病防治, which is sent as forum_id 33.
        Screens.click(Screens.row(Forum.dialogList(), 1));
        assertEquals("猪病防治", text(activity, R.id.tv_question_type_post_a_msg));
        Screens.click(activity.findViewById(R.id.rlt_select_topic_edit_video));
        // Choosing from the topic dialog replaces the topic that came from the extra.
        Screens.click(Screens.row(Forum.dialogList(), 1));
        assertEquals("断奶仔猪", text(activity, R.id.tv_topic_edit_video));
        write(activity, R.id.et_title_post_a_msg, "仔猪腹泻视频");
        write(activity, R.id.et_write_video_des, "请大家看看");
        Screens.click(activity.findViewById(R.id.iv_change_video));
        // Forum.choose hands the file straight to the picker's result callback, as if the user had
        // picked it.
        Forum.choose(Forum.media("diarrhea.mp4", "video/mp4", 15000));

        Screens.click(activity.findViewById(R.id.tv_publish_a_msg));
        StandInServer.Request upload = server.last(UPLOAD);
        assertEquals(Forum.TOKEN, upload.token);
        // The upload is multipart and carries the file's name and its contents, which Forum.media
        // wrote as the name itself.
        assertTrue(upload.body, upload.body.contains("filename=\"diarrhea.mp4\"") && upload.body.contains("diarrhea.mp4"));
        JSONObject sent = Forum.json(server.last(SEND).body);
        assertEquals(33, sent.optInt("forum_id"));
        assertEquals("断奶仔猪", sent.optString("topic"));
        assertEquals("仔猪腹泻视频", sent.optString("title"));
        assertEquals("请大家看看", sent.optString("content"));
        assertEquals("http://127.0.0.1/forum/upload/1.jpg", sent.optString("video_url"));
        assertEquals("发布成功", Screens.lastToast());
        assertTrue(activity.isFinishing());
        // The screen sets RESULT_OK as it finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void publishingNeedsABlockATitleAndAVideo() {
        // Without extras the block check comes first.
        EditVideoThreadActivity activity = Screens.launch(EditVideoThreadActivity.class);
        Screens.click(activity.findViewById(R.id.tv_publish_a_msg));
        assertEquals("请选择版块", Screens.lastToast());
        // The first screen is closed before a second one is launched.
        Screens.closeAll();

        // As a block page opens it: the block is chosen.
        activity = Screens.launch(EditVideoThreadActivity.class, new Intent().putExtra("blockId", "31"));
        // A title of only spaces counts as empty.
        write(activity, R.id.et_title_post_a_msg, "   ");
        Screens.click(activity.findViewById(R.id.tv_publish_a_msg));
        assertEquals("请输入标题", Screens.lastToast());
        write(activity, R.id.et_title_post_a_msg, "产房视频");
        Screens.click(activity.findViewById(R.id.tv_publish_a_msg));
        assertEquals("请选择视频", Screens.lastToast());
        // None of the rejected forms uploaded anything.
        assertNull(server.last(UPLOAD));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aFailedUploadPostsNothingAndARefusedThreadKeepsTheScreen() {
        EditVideoThreadActivity activity = Screens.launch(EditVideoThreadActivity.class, new Intent().putExtra("blockId", "31"));
        write(activity, R.id.et_title_post_a_msg, "产房视频");
        Screens.click(activity.findViewById(R.id.iv_change_video));
        Forum.choose(Forum.media("room.mp4", "video/mp4", 8000));

        // An HTTP 500 on the upload shows the network toast, and no thread is posted.
        server.put(UPLOAD, 500, "");
        Screens.click(activity.findViewById(R.id.tv_publish_a_msg));
        assertEquals("网络异常,请稍后再试", Screens.lastToast());
        assertNull(server.last(SEND));

        // Forum.ok wraps the URL in the code 200 envelope.
        server.put(UPLOAD, Forum.ok("\"http://127.0.0.1/forum/upload/2.mp4\""));
        // A thread answer with code 500 shows its msg and leaves the screen open.
        server.put(SEND, "{\"code\":500,\"msg\":\"标题重复\"}");
        Screens.click(activity.findViewById(R.id.tv_publish_a_msg));
        // The blockId extra "31" is sent as the number 31.
        assertEquals(31, Forum.json(server.last(SEND).body).optInt("forum_id"));
        assertEquals("标题重复", Screens.lastToast());
        assertFalse(activity.isFinishing());
    }
}
