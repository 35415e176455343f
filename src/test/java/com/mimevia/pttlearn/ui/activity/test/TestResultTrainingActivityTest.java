/*
 * Checks the result screen for a topic's training exam. submittedPaper answers paper 601 of topic
 * 31 through TestListTrainingActivity and returns the result intent it starts. Here the display
 * flags come from TagTestPaperStateByTagId, and pass or fail is judged from the score and
 * highScore extras against 60. That judgement decides whether the certificate button and the
 * congratulation text show and which retest label is used. Row helpers are borrowed from
 * TestResultActivityTest.
 */
package com.mimevia.pttlearn.ui.activity.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TestResultTrainingActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
        // This reuses the list test's tag response so the submitted paper is 601 for topic 31,
        // matching the queries checked below.
        server.put("/api/Member/TrainingExamMerchandiseTag", TestListTrainingActivityTest.TAG_PAPER);
    }

    /** Takes topic 31's paper (1 right, 2 and 3 wrong) and returns the result screen it starts. */
    private static Intent submittedPaper() {
        // These extras must match those of TestListTrainingActivityTest.open, or the result intent
        // will carry a different topic and best score.
        TestListTrainingActivity paper = Screens.launch(TestListTrainingActivity.class, new Intent()
                .putExtra("tagId", "31").putExtra("tagName", "精益生产").putExtra("highScore", 55.0));
        TestListActivityTest.answerAll(paper.getWindow().getDecorView());
        Screens.click(paper.findViewById(R.id.btn_submit_test));
        return Screens.started(paper);
    }

    private static String retestLabel(TestResultTrainingActivity activity) {
        // The label is the only visible sign here of which branch, pass or fail, the screen chose
        // for the retest button.
        return ((Button) activity.findViewById(R.id.btn_retest)).getText().toString();
    }

    @Test
    public void showsTheScoreAndTheAnswersAndOffersTheRetest() {
        TestResultTrainingActivity activity = Screens.launch(TestResultTrainingActivity.class, submittedPaper());

        // The settings are looked up by topic id and the certificate by paper id, both taken from
        // the intent.
        assertEquals("tagId=31", server.last("/api/Study/TagTestPaperStateByTagId").query);
        assertEquals("testpaperId=601", server.last("/api/Study/TP04").query);
        // The trailing newline makes 80 match a whole line and not part of a longer number.
        assertTrue(Screens.texts(activity).contains("80\n"));
        List<String> rows = TestResultActivityTest.rows(activity.findViewById(R.id.rv_answer_analyze));
        assertEquals(3, rows.size());
        TestResultActivityTest.assertRow(rows.get(0), "1. 母猪妊娠期约为多少天?", "回答正确");
        TestResultActivityTest.assertRow(rows.get(2), "3. 产房温度越高越好。", "回答错误", "正确答案: B");

        // Retest reopens the paper screen for the same topic and closes this one.
        Screens.click(activity.findViewById(R.id.btn_retest));
        Intent retest = Screens.started(activity);
        assertEquals(TestListTrainingActivity.class.getName(), retest.getComponent().getClassName());
        assertEquals("31", retest.getStringExtra("tagId"));
        assertEquals("精益生产", retest.getStringExtra("tagName"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sixtyPointsNowOrBeforeKeepTheCertificate() {
        Intent paper = submittedPaper();

        // First attempt, passed.
        TestResultTrainingActivity activity = Screens.launch(TestResultTrainingActivity.class,
                new Intent(paper).putExtra("score", "60").putExtra("highScore", 0.0));
        assertTrue(activity.findViewById(R.id.btn_watch_certificate).isShown());
        assertTrue(activity.findViewById(R.id.tv_congratulation_finish_test_text).isShown());
        assertEquals("重新考试，挑战高分", retestLabel(activity));

        // First attempt, failed.
        activity = Screens.launch(TestResultTrainingActivity.class,
                new Intent(paper).putExtra("score", "59.5").putExtra("highScore", 0.0));
        assertFalse(activity.findViewById(R.id.btn_watch_certificate).isShown());
        assertFalse(activity.findViewById(R.id.tv_congratulation_finish_test_text).isShown());
        assertEquals("考试不合格，重新考试", retestLabel(activity));

        // Failed now, passed before: the earlier certificate stays.
        activity = Screens.launch(TestResultTrainingActivity.class,
                new Intent(paper).putExtra("score", "40").putExtra("highScore", 72.0));
        assertTrue(activity.findViewById(R.id.btn_watch_certificate).isShown());
        assertEquals("重新考试，挑战高分", retestLabel(activity));

        // Failed now and before.
        activity = Screens.launch(TestResultTrainingActivity.class,
                new Intent(paper).putExtra("score", "40").putExtra("highScore", 55.0));
        assertFalse(activity.findViewById(R.id.btn_watch_certificate).isShown());
        assertEquals("考试不合格，重新考试", retestLabel(activity));
    }

    @Test
    public void theCertificateIsSavedAndShared() {
        TestResultTrainingActivity activity = Screens.launch(TestResultTrainingActivity.class, submittedPaper());
        Screens.click(activity.findViewById(R.id.btn_watch_certificate));
        View dialog = Screens.dialog();

        Screens.click(dialog.findViewById(R.id.tv_save_certificate_dialog));
        assertTrue(Screens.lastToast(), Screens.lastToast().startsWith("图片保存成功,保存在"));
        // This share goes to a WeChat friend, not the timeline, and ends in the same
        // unsupported-version toast.
        Screens.click(dialog.findViewById(R.id.tv_wx_friend_certificate_dialog));
        assertEquals("当前微信版本不支持分享,请先升级微信", Screens.lastToast());
    }

    @Test
    public void hiddenMarksStayHiddenOnTheWrongAndAllLists() {
        Intent paper = submittedPaper();
        // Only isShowWrong is "0" here, so stems stay visible while verdicts and right answers are
        // hidden on both tabs.
        server.put("/api/Study/TagTestPaperStateByTagId",
                "{\"code\":0,\"message\":\"ok\",\"data\":{\"isShowScore\":\"1\",\"isShowAnalyse\":\"1\",\"isShowWrong\":\"0\"}}");
        TestResultTrainingActivity activity = Screens.launch(TestResultTrainingActivity.class, paper);

        Screens.click(activity.findViewById(R.id.btn_wrong_question));
        String wrong = Screens.texts(activity.findViewById(R.id.rv_answer_analyze));
        assertTrue(wrong, wrong.contains("产房温度越高越好。"));
        assertFalse(wrong, wrong.contains("回答错误") || wrong.contains("正确答案"));
        Screens.click(activity.findViewById(R.id.btn_all_question));
        String all = Screens.texts(activity.findViewById(R.id.rv_answer_analyze));
        assertTrue(all, all.contains("母猪妊娠期约为多少天?"));
        // Matching 回答 alone rules out both the right and the wrong verdicts at once.
        assertFalse(all, all.contains("回答") || all.contains("正确答案"));
    }

    @Test
    public void hiddenAnalysisAndAMissingCertificate() {
        Intent paper = submittedPaper();
        server.put("/api/Study/TagTestPaperStateByTagId",
                "{\"code\":0,\"message\":\"ok\",\"data\":{\"isShowScore\":\"0\",\"isShowAnalyse\":\"0\",\"isShowWrong\":\"0\"}}");
        // An HTTP 500 with an empty body on TP04 leaves no certificate, so the button falls back
        // to the wait toast. All three flags at "0" hide the score and the list.
        server.put("/api/Study/TP04", 500, "");
        TestResultTrainingActivity activity = Screens.launch(TestResultTrainingActivity.class, paper);

        assertFalse(activity.findViewById(R.id.tv_test_score).isShown());
        assertTrue(activity.findViewById(R.id.tv_teacher_hide_answer).isShown());
        assertFalse(activity.findViewById(R.id.rv_answer_analyze).isShown());
        Screens.click(activity.findViewById(R.id.btn_watch_certificate));
        assertEquals("正在加载证书,请稍后", Screens.lastToast());
    }
}
