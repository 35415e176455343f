/*
 * Drives the topic exam screen under Robolectric against a StandInServer. Each test logs in and
 * registers a tag response that names paper 601. It then opens the screen for topic 31 with an
 * earlier best of 55 and checks the requests sent and the screen or toast that follows. The cases
 * are a full submission, a partial one, a paper locked by TP05, a topic with no paper, and an
 * expired login on submit. Question choosing reuses TestListActivityTest.choose.
 */
package com.mimevia.pttlearn.ui.activity.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.LoginActivity;
import com.mimevia.pttlearn.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TestListTrainingActivityTest {
    /**
     * The tag response is shared with TestResultTrainingActivityTest. Its one paper id, 601, must
     * appear in the later TP02 query, the submit body and the result intent.
     */
    static final String TAG_PAPER = "{\"code\":0,\"message\":\"ok\",\"data\":[{\"Tp_Id\":601,\"Tp_Name\":\"精益生产结业考试\"}]}";

    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
        // The tag response is registered after login. A test that needs a different tag answer
        // puts its own before calling open, and the later put wins.
        server.put("/api/Member/TrainingExamMerchandiseTag", TAG_PAPER);
    }

    /** Opens the exam of topic 31 as the topic page does, with an earlier best of 55. */
    private TestListTrainingActivity open() {
        return Screens.launch(TestListTrainingActivity.class, new Intent()
                .putExtra("tagId", "31").putExtra("tagName", "精益生产").putExtra("highScore", 55.0));
    }

    @Test
    public void loadsTheTopicPaperAndSubmitsTheAnswers() {
        TestListTrainingActivity activity = open();
        assertEquals("tagId=31", server.last("/api/Member/TrainingExamMerchandiseTag").query);
        // The screen can only learn 601 from the tag response, so this query shows the paper id
        // was read from the server and not from the launch intent.
        assertEquals("testPaperId=601", server.last("/api/Study/TP02").query);
        String texts = Screens.texts(activity);
        assertTrue(texts, texts.contains("共3题,合计100分") && texts.contains("2. 初生仔猪要做哪些护理?"));

        View root = activity.getWindow().getDecorView();
        // Each call ticks one option by its shown text. These three answer one option on each of
        // the three questions.
        TestListActivityTest.choose(root, "A.114天");
        TestListActivityTest.choose(root, "B.保温");
        TestListActivityTest.choose(root, "B.错误");
        Screens.click(activity.findViewById(R.id.btn_submit_test));

        String body = server.last("/api/Member/TrainingExamSubmit").body;
        // Only the prefix up to testSpan is compared, because the span's value depends on how long
        // the test ran.
        assertTrue(body, body.startsWith("{\"tagId\":\"31\",\"tagName\":\"精益生产\",\"testPaperId\":601,\"testSpan\":"));
        assertTrue(body, body.contains("[{\"answer\":\"111\",\"questionId\":11,\"score\":20},"
                + "{\"answer\":\"122\",\"questionId\":12,\"score\":40},{\"answer\":\"false\",\"questionId\":13,\"score\":40}]"));
        Intent result = Screens.started(activity);
        assertEquals(TestResultTrainingActivity.class.getName(), result.getComponent().getClassName());
        // The score arrives as a string extra and the earlier best as a double carried over from
        // the launch intent. The paper id key is spelled testpaperId here, not testPaperId as in
        // the body.
        assertEquals("80", result.getStringExtra("score"));
        assertEquals(55.0, result.getDoubleExtra("highScore", 0), 0);
        assertEquals("31", result.getStringExtra("tagId"));
        assertEquals("精益生产", result.getStringExtra("tagName"));
        assertEquals(601, result.getIntExtra("testpaperId", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unansweredQuestionsAreNamedAndNothingIsSent() {
        TestListTrainingActivity activity = open();
        TestListActivityTest.choose(activity.getWindow().getDecorView(), "A.正确");
        Screens.click(activity.findViewById(R.id.btn_submit_test));

        // Only question 3 was answered, so the toast lists 1 and 2 in order. A null from last
        // shows that no submit request was ever made.
        assertEquals("您第1,2题没有答完,请先完成答题", Screens.lastToast());
        assertNull(server.last("/api/Member/TrainingExamSubmit"));
    }

    @Test
    public void aLockedPaperRefusesAnswers() {
        // TP05 answering "0" locks the paper. The check is posted with the paper id, and a later
        // tap on an option only raises the wait toast.
        server.put("/api/Study/TP05", "{\"code\":0,\"message\":\"ok\",\"data\":\"0\"}");
        TestListTrainingActivity activity = open();
        String canTest = server.last("/api/Study/TP05").body;
        assertTrue(canTest, canTest.contains("\"testPaperId\":601"));

        TestListActivityTest.choose(activity.getWindow().getDecorView(), "A.114天");
        assertEquals("课程开始10分钟后才能考试", Screens.lastToast());
    }

    @Test
    public void aTopicWithoutAPaperShowsNoTest() {
        // With null tag data the screen shows the no-test notice and hides the question scroll
        // view.
        server.put("/api/Member/TrainingExamMerchandiseTag", "{\"code\":0,\"message\":\"ok\",\"data\":null}");
        TestListTrainingActivity activity = open();
        assertTrue(activity.findViewById(R.id.tv_no_test).isShown());
        assertFalse(activity.findViewById(R.id.sv_test_list).isShown());
    }

    @Test
    public void anExpiredLoginOnSubmitGoesBackToLogin() {
        // Code 3 on submit must open LoginActivity and clear TOKEN. The "x" default shows the key
        // now holds an empty string and is not missing.
        server.put("/api/Member/TrainingExamSubmit", "{\"code\":3,\"message\":\"登录已过期\",\"data\":null}");
        TestListTrainingActivity activity = open();
        View root = activity.getWindow().getDecorView();
        TestListActivityTest.choose(root, "A.114天");
        TestListActivityTest.choose(root, "A.吃初乳");
        TestListActivityTest.choose(root, "A.正确");
        Screens.click(activity.findViewById(R.id.btn_submit_test));

        assertEquals(LoginActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        assertEquals("", SPUtils.getString(activity, "TOKEN", "x"));
    }
}
