/*
 * Covers the two plain-text question screens against a StandInServer. ThreadQuizNewActivity takes
 * pictures, and ThreadQuizVideoTypeActivity takes one video. Both are filled through the same view
 * ids by fill(). Neither uploads anything until publish, and the upload answers then become the
 * "image" array or the "video_url" of the send request. Validation runs before any upload, and a
 * failed upload stops the send.
 */
package com.mimevia.pttlearn.ui.activity.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;

/** The pig-disease question with pictures (ThreadQuizNewActivity) and with a video (ThreadQuizVideoTypeActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ThreadQuizNewActivityTest {
    private static final String UPLOAD = "/osapi/Common/uploadPicture";
    /**
     * The same send path is used for both activities.
     */
    private static final String SEND = "/osapi/com/sendThread";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Forum.login();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /**
     * Picks stage row 4, which is 妊娠母猪, and sets count 3 and temperature 39. It works for both
     * activities because they share these view ids.
     */
    private static void fill(android.app.Activity activity, String content) {
        Screens.click(activity.findViewById(R.id.rlt_select_pig_disease_stage));
        Screens.click(Screens.row(Forum.dialogList(), 4));
        ((EditText) activity.findViewById(R.id.et_pig_disease_count)).setText("3");
        ((EditText) activity.findViewById(R.id.et_pig_temperature)).setText("39");
        ((EditText) activity.findViewById(R.id.et_content_quiz)).setText(content);
    }

    @Test
    public void aQuestionWithPicturesUploadsEachPictureThenPosts() {
        // The topic extra comes back as the sent "topic" field.
        ThreadQuizNewActivity activity = Screens.launch(ThreadQuizNewActivity.class, new Intent().putExtra("topic", "冬季保温"));
        fill(activity, "母猪不吃食");
        RecyclerView pictures = activity.findViewById(R.id.rv_picture_quiz);

        // Clicking row 0 of the picture list opens the picker.
        Screens.click(Screens.row(pictures, 0));
        Forum.choose(Forum.media("a.jpg", "image/jpeg", 0), Forum.media("b.jpg", "image/jpeg", 0));
        // Two chosen pictures yield three rows, one more than the number of pictures.
        assertEquals(3, pictures.getAdapter().getItemCount());

        Screens.click(activity.findViewById(R.id.tv_publish_quiz));
        // Choosing pictures made no upload. Publish uploads them one request per picture, in the
        // order chosen.
        assertEquals(2, server.requests(UPLOAD).size());
        assertTrue(server.requests(UPLOAD).get(0).body.contains("filename=\"a.jpg\""));
        assertTrue(server.requests(UPLOAD).get(1).body.contains("filename=\"b.jpg\""));
        JSONObject sent = Forum.json(server.last(SEND).body);
        assertEquals("妊娠母猪", sent.optString("stage"));
        assertEquals("3", sent.optString("pig_count"));
        assertEquals("39", sent.optString("temperature"));
        assertEquals("母猪不吃食", sent.optString("content"));
        assertEquals("冬季保温", sent.optString("topic"));
        JSONArray images = sent.optJSONArray("image");
        assertEquals(2, images.length());
        // Only entry 1 is checked. It holds the address returned by the upload answer the server
        // gives when none is set.
        assertEquals("http://127.0.0.1/forum/upload/1.jpg", images.optString(1));
        assertEquals("发布成功", Screens.lastToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void picturesPublishingNeedsAStageAndTheSymptomsAndStopsAtAFailedUpload() {
        // Launched with no topic. Only validation is exercised here.
        ThreadQuizNewActivity activity = Screens.launch(ThreadQuizNewActivity.class);
        Screens.click(activity.findViewById(R.id.tv_publish_quiz));
        assertEquals("请选择猪只阶段", Screens.lastToast());
        // The stage is now set, so a content of only a space moves validation on to the symptoms
        // message.
        fill(activity, " ");
        Screens.click(activity.findViewById(R.id.tv_publish_quiz));
        assertEquals("请输入问诊内容", Screens.lastToast());

        ((EditText) activity.findViewById(R.id.et_content_quiz)).setText("母猪不吃食");
        Screens.click(Screens.row((RecyclerView) activity.findViewById(R.id.rv_picture_quiz), 0));
        Forum.choose(Forum.media("c.jpg", "image/jpeg", 0));
        // The failure is set after picking, because the upload only happens at publish.
        server.put(UPLOAD, 500, "");
        Screens.click(activity.findViewById(R.id.tv_publish_quiz));
        assertEquals("网络异常,请稍后再试", Screens.lastToast());
        // The failed upload ends publishing before the send and keeps the screen open.
        assertNull(server.last(SEND));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aQuestionWithAVideoShowsItsLengthUploadsItAndPosts() {
        ThreadQuizVideoTypeActivity activity = Screens.launch(ThreadQuizVideoTypeActivity.class);
        fill(activity, "走路打晃");
        // The video preview stays hidden until a video is chosen.
        assertFalse(activity.findViewById(R.id.srl_video_post_video).isShown());

        Screens.click(activity.findViewById(R.id.iv_select_video_post_video));
        // The last argument is the duration in milliseconds: 75000 ms is 75 s, shown as 01:15 at
        // 280.
        Forum.choose(Forum.media("walk.mp4", "video/mp4", 75000));
        assertTrue(activity.findViewById(R.id.srl_video_post_video).isShown());
        // Choosing a video swaps the picker tile for the preview.
        assertFalse(activity.findViewById(R.id.rlt_select_video_post_video).isShown());
        assertTrue(Screens.texts(activity).contains("01:15"));

        Screens.click(activity.findViewById(R.id.tv_publish_quiz));
        // The video goes to the same upload path as pictures.
        assertTrue(server.last(UPLOAD).body.contains("filename=\"walk.mp4\""));
        JSONObject sent = Forum.json(server.last(SEND).body);
        assertEquals("走路打晃", sent.optString("content"));
        assertEquals("妊娠母猪", sent.optString("stage"));
        // The upload answer's address is sent as video_url.
        assertEquals("http://127.0.0.1/forum/upload/1.jpg", sent.optString("video_url"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void videoPublishingNeedsAStageTheSymptomsAndAVideo() {
        ThreadQuizVideoTypeActivity activity = Screens.launch(ThreadQuizVideoTypeActivity.class);
        Screens.click(activity.findViewById(R.id.tv_publish_quiz));
        assertEquals("请选择猪只阶段", Screens.lastToast());
        // An empty content gives the same message as a blank one.
        fill(activity, "");
        Screens.click(activity.findViewById(R.id.tv_publish_quiz));
        assertEquals("请输入问诊内容", Screens.lastToast());
        ((EditText) activity.findViewById(R.id.et_content_quiz)).setText("走路打晃");

        Screens.click(activity.findViewById(R.id.iv_select_video_post_video));
        Forum.choose(Forum.media("walk.mp4", "video/mp4", 5000));
        // Deleting the video brings the picker tile back.
        Screens.click(activity.findViewById(R.id.iv_del_post_video));
        assertTrue(activity.findViewById(R.id.rlt_select_video_post_video).isShown());
        Screens.click(activity.findViewById(R.id.tv_publish_quiz));
        assertEquals("请选择视频", Screens.lastToast());
        // The missing video is caught before any upload or send.
        assertNull(server.last(UPLOAD));
        assertNull(server.last(SEND));
    }
}
