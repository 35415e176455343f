/*
 * Checks the exam paper screen for course 7. Opening it fetches the paper list (TP01), asks
 * whether testing is allowed (TP05) and loads the questions (TP02); when testing is allowed it
 * shows sharing and fetches the share link (TP06), and a paper with a time span also fetches the
 * time left (TP09) and runs a clock. Choosing options builds each question's answer, and
 * submitting posts all of them with the seconds taken (TP03) and then opens the result screen.
 * Leaving a timed paper unsubmitted posts its time left (TP08), a locked paper refuses answers,
 * and code 3 on the paper list sends the user to login.
 */
package com.mimevia.pttlearn.ui.activity.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.bean.TestQuestions;
import com.mimevia.pttlearn.ui.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TestListActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    /** Opens the exam of course 7 as a course page does. */
    static TestListActivity open() {
        // liveBegin goes into the TP05 check together with merchandiseId and the paper id.
        return Screens.launch(TestListActivity.class,
                new Intent().putExtra("merchandiseId", 7).putExtra("liveBegin", "2024-05-01 09:00"));
    }

    /** Taps the answer row that shows text. */
    static void choose(View root, String text) {
        View label = Screens.find(root, text);
        // A missing label fails with every text on the screen in the message, so the failure shows
        // what was there.
        assertNotNull("no answer " + text + " in:\n" + Screens.texts(root), label);
        Screens.click((View) label.getParent());
    }

    /** Answers the fixture paper: 1 right, 2 half right, 3 wrong. */
    static void answerAll(View root) {
        // In the submitted body A.114天 goes out as 111 for question 11, and in the timeout test
        // B.150天 goes out as 112, so each option is sent as its id.
        choose(root, "A.114天");
        choose(root, "A.吃初乳");
        // A.正确 on the true/false question goes out as the text true, not as an option id.
        choose(root, "A.正确");
    }

    @Test
    public void loadsThePaperWithItsQuestionsAndOptions() {
        TestListActivity activity = open();

        String texts = Screens.texts(activity);
        // The total is the sum of the question scores the answers carry, 20 + 40 + 40 = 100.
        assertTrue(texts, texts.contains("共3题,合计100分"));
        assertTrue(texts, texts.contains("1. 母猪妊娠期约为多少天?"));
        assertTrue(texts, texts.contains("【多选题】40.0分"));
        assertTrue(texts, texts.contains("A.114天") && texts.contains("B.150天"));
        // A true/false question arrives with one option and is shown as 正确 / 错误.
        assertTrue(texts, texts.contains("3. 产房温度越高越好。") && texts.contains("A.正确") && texts.contains("B.错误"));
        // TP01 takes the course id as a query string rather than a body.
        assertEquals("/api/Study/TP01", server.last("/api/Study/TP01").path);
        assertEquals("merchandiseId=7", server.last("/api/Study/TP01").query);
        String canTest = server.last("/api/Study/TP05").body;
        assertTrue(canTest, canTest.contains("\"testPaperId\":501") && canTest.contains("\"merchandiseId\":7")
                && canTest.contains("\"liveBegin\":\"2024-05-01 09:00\""));
        // The paper id 501 from TP01 is what TP05 and TP02 receive.
        assertEquals("testPaperId=501", server.last("/api/Study/TP02").query);
        // Allowed to test: the share button shows and the share link is fetched; untimed: no clock.
        assertTrue(activity.findViewById(R.id.iv_share_test).isShown());
        assertNotNull(server.last("/api/Study/TP06"));
        assertFalse(activity.findViewById(R.id.llt_test_surplus_time).isShown());
        // The untimed paper here does not ask TP09 for the time left.
        assertNull(server.last("/api/Study/TP09"));
    }

    @Test
    public void submitsTheChosenAnswersWithTheTimeTakenAndOpensTheResult() {
        TestListActivity activity = open();
        answerAll(activity.getWindow().getDecorView());
        choose(activity.getWindow().getDecorView(), "B.保温");
        Screens.click(activity.findViewById(R.id.btn_submit_test));

        String body = server.last("/api/Study/TP03").body;
        assertTrue(body, body.contains("\"merchandiseId\":7") && body.contains("\"testPaperId\":501"));
        // A multiple-choice answer joins its option ids with a comma, and each answer carries its
        // question's score.
        assertTrue(body, body.contains("{\"answer\":\"111\",\"questionId\":11,\"score\":20}"));
        assertTrue(body, body.contains("{\"answer\":\"121,122\",\"questionId\":12,\"score\":40}"));
        assertTrue(body, body.contains("{\"answer\":\"true\",\"questionId\":13,\"score\":40}"));
        // The seconds since the paper opened, taken from the wall clock.
        int testSpan = Integer.parseInt(body.replaceAll(".*\"testSpan\":(\\d+).*", "$1"));
        // The bound leaves room for the real seconds that pass while the test runs.
        assertTrue(body, testSpan >= 0 && testSpan < 60);

        Intent result = Screens.started(activity);
        assertEquals(TestResultActivity.class.getName(), result.getComponent().getClassName());
        // The result screen gets the score as the string 60 and the ids as int extras.
        assertEquals("60", result.getStringExtra("score"));
        assertEquals(501, result.getIntExtra("testpaperId", 0));
        assertEquals(7, result.getIntExtra("merchandiseId", 0));
        List<TestQuestions.DataBean.QuestionsBean> questions =
                (List<TestQuestions.DataBean.QuestionsBean>) result.getSerializableExtra("questions");
        // The question list passed on keeps each answer as written, so question 12 holds both
        // chosen ids.
        assertEquals("121,122", questions.get(1).getWriteAnswer());
        assertTrue(activity.isFinishing());
        // A submitted paper does not save its remaining time on leaving.
        assertNull(server.last("/api/Study/TP08"));
    }

    @Test
    public void unansweredQuestionsAreNamedAndNothingIsSent() {
        TestListActivity activity = open();
        View root = activity.getWindow().getDecorView();
        choose(root, "A.114天");
        // Ticking and unticking the only option leaves the multiple-choice question unanswered.
        choose(root, "C.立即断奶");
        choose(root, "C.立即断奶");
        Screens.click(activity.findViewById(R.id.btn_submit_test));

        // The unanswered questions are listed by number and joined with commas, and the submission
        // stops there.
        assertEquals("您第2,3题没有答完,请先完成答题", Screens.lastToast());
        assertNull(server.last("/api/Study/TP03"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void whenTheTimeRunsOutThePaperIsSubmittedAsItStands() {
        // Tp_Span 30 makes the paper timed, which brings in the TP09 request and the clock.
        server.put("/api/Study/TP01",
                "{\"code\":0,\"message\":\"ok\",\"data\":[{\"Tp_Id\":501,\"Tp_Name\":\"限时测试\",\"Tp_Span\":30}]}");
        server.put("/api/Study/TP09", "{\"code\":0,\"message\":\"ok\",\"data\":{\"surplusTime\":75}}");
        TestListActivity activity = open();
        choose(activity.getWindow().getDecorView(), "B.150天");
        // After 5 of the 75 seconds, 70 are left, which is 1 minute 10 seconds, so the minute
        // field must read 01.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertTrue(activity.findViewById(R.id.llt_test_surplus_time).isShown());
        // TP09 takes the paper id under the key testpaperId.
        assertEquals("testpaperId=501", server.last("/api/Study/TP09").query);
        assertEquals("01", ((TextView) activity.findViewById(R.id.tv_test_surplus_minute)).getText().toString());
        assertNull(server.last("/api/Study/TP03"));

        // 75 more seconds take the count past zero, so the clock ends at 00 and the paper is
        // submitted with what was chosen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(75));
        Screens.settle();
        assertEquals("00", ((TextView) activity.findViewById(R.id.tv_test_surplus_second)).getText().toString());
        String body = server.last("/api/Study/TP03").body;
        assertTrue(body, body.contains("{\"answer\":\"112\",\"questionId\":11,\"score\":20}"));
        // Question 12 was never answered, so it goes out with an empty answer and still carries
        // its score of 40.
        assertTrue(body, body.contains("{\"answer\":\"\",\"questionId\":12,\"score\":40}"));
        assertEquals(TestResultActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
    }

    @Test
    public void leavingUnsubmittedSavesTheTimeLeft() {
        server.put("/api/Study/TP01",
                "{\"code\":0,\"message\":\"ok\",\"data\":[{\"Tp_Id\":501,\"Tp_Name\":\"限时测试\",\"Tp_Span\":30}]}");
        ActivityController<TestListActivity> controller = Screens.open(TestListActivity.class,
                new Intent().putExtra("merchandiseId", 7));
        // 100 seconds pass on the clock before leaving through the back button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(100));
        Screens.click(controller.get().findViewById(R.id.iv_back_test));
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        Screens.settle();

        // TP08 gets the whole span in seconds, 30 × 60 = 1800, together with the paper and course
        // ids.
        String body = server.last("/api/Study/TP08").body;
        assertTrue(body, body.contains("\"testSpan\":1800") && body.contains("\"testpaperId\":501")
                && body.contains("\"merchandiseId\":7"));
        // replaceAll keeps only the digits after surplusTime; if the field were missing the whole
        // body would remain and parseLong would throw, which fails the test.
        long left = Long.parseLong(body.replaceAll(".*\"surplusTime\":(\\d+).*", "$1"));
        // The saved time left must fall in the ten-second window just at or below 500.
        assertTrue(body, left <= 500 && left > 490);
    }

    @Test
    public void aLockedPaperRefusesAnswersAndHidesSharing() {
        // TP05 answering with data "0" locks the paper.
        server.put("/api/Study/TP05", "{\"code\":0,\"message\":\"ok\",\"data\":\"0\"}");
        TestListActivity activity = open();
        assertFalse(activity.findViewById(R.id.iv_share_test).isShown());
        assertNull(server.last("/api/Study/TP06"));

        choose(activity.getWindow().getDecorView(), "A.114天");
        // Tapping an option on the locked paper only shows the lock message; nothing is recorded,
        // so all three questions stay unanswered.
        assertEquals("课程开始10分钟后才能考试", Screens.lastToast());
        Screens.click(activity.findViewById(R.id.btn_submit_test));
        assertEquals("您第1,2,3题没有答完,请先完成答题", Screens.lastToast());
    }

    @Test
    public void sharingReachesTheWeChatVersionCheck() {
        TestListActivity activity = open();
        Screens.click(activity.findViewById(R.id.iv_share_test));
        // Choosing the friend target in the share dialog is what leads to the WeChat check.
        Screens.click(Screens.dialog().findViewById(R.id.tv_wx_friend_share_type_select_dialog));
        // WeChat is not installed here, so the SDK reports no support level.
        assertEquals("当前微信版本不支持分享,请先升级微信", Screens.lastToast());
    }

    @Test
    public void aCourseWithoutAPaperShowsNoTest() {
        // An empty paper list leaves no paper to load, so TP02 is never asked.
        server.put("/api/Study/TP01", "{\"code\":0,\"message\":\"ok\",\"data\":[]}");
        TestListActivity activity = open();
        assertTrue(activity.findViewById(R.id.tv_no_test).isShown());
        assertFalse(activity.findViewById(R.id.sv_test_list).isShown());
        assertFalse(activity.findViewById(R.id.iv_share_test).isShown());
        assertNull(server.last("/api/Study/TP02"));
    }

    @Test
    public void anExpiredLoginGoesBackToLogin() {
        // Code 3 on the paper list opens the login screen with the server's message and closes the
        // exam.
        server.put("/api/Study/TP01", "{\"code\":3,\"message\":\"登录已过期\",\"data\":null}");
        TestListActivity activity = open();
        assertEquals(LoginActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        assertEquals("登录已过期", Screens.lastToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedSubmitKeepsThePaperOpen() {
        // TP03 answers with status 500 and an empty body.
        server.put("/api/Study/TP03", 500, "");
        TestListActivity activity = open();
        answerAll(activity.getWindow().getDecorView());
        Screens.click(activity.findViewById(R.id.btn_submit_test));

        // The submission did go out, yet no result screen opens and the paper stays open.
        assertNotNull(server.last("/api/Study/TP03"));
        assertNull(Screens.started(activity));
        assertFalse(activity.isFinishing());
    }
}
