/*
 * Opens ExamActivity with the extras the "mine" page uses and checks the exam-paper list served
 * for /api/Study/S038. It covers the rows and their text, the hidden wrong-count box, and the
 * score and wrong-question screens a row opens. setUp logs in and puts ExamActivityTest.PAPERS as
 * the S038 answer before each test. A test that needs another answer puts it before calling
 * open().
 */
package com.mimevia.pttlearn.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.ExamActivity;
import com.mimevia.pttlearn.ui.activity.ExamActivityTest;
import com.mimevia.pttlearn.ui.activity.ExamScoreAndRankActivity;
import com.mimevia.pttlearn.ui.activity.LoginActivity;
import com.mimevia.pttlearn.ui.activity.WrongQuestionActivity;
import com.mimevia.pttlearn.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AllExamFragmentTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
        server.put("/api/Study/S038", ExamActivityTest.PAPERS);
    }

    /** My exams as the "mine" page opens it. */
    private ExamActivity open() {
        // The intent carries examCount 2 and page "1"; the list checks below expect the two papers
        // of PAPERS.
        return Screens.launch(ExamActivity.class, new Intent().putExtra("examCount", 2).putExtra("page", "1"));
    }

    @Test
    public void listsThePapersAndOpensTheirScoreOrWrongQuestions() {
        ExamActivity activity = open();
        ViewGroup list = activity.findViewById(R.id.rv_all_exam);
        assertEquals(2, list.getChildCount());
        String first = Screens.texts(list.getChildAt(0));
        // The row's texts are matched as one newline-separated run: paper name, 20, then the time,
        // with the wrong count 2题 found elsewhere in the same row.
        assertTrue(first, first.contains("母猪分娩管理测试\n20\n2024-05-01 10:20\n") && first.contains("2题"));
        // A paper without wrong answers shows no wrong count.
        assertFalse(list.getChildAt(1).findViewById(R.id.llt_wrong_questions_count).isShown());

        Screens.click(list.getChildAt(0));
        Intent score = Screens.started(activity);
        assertEquals(ExamScoreAndRankActivity.class.getName(), score.getComponent().getClassName());
        assertEquals("9001", score.getStringExtra("testPaperId"));
        assertEquals("7", score.getStringExtra("merchandiseId"));

        // Tapping the wrong-count box inside the row, rather than the row itself, opens the
        // wrong-question screen for the same paper 9001.
        Screens.click(list.getChildAt(0).findViewById(R.id.llt_wrong_questions_count));
        Intent wrong = Screens.started(activity);
        assertEquals(WrongQuestionActivity.class.getName(), wrong.getComponent().getClassName());
        assertEquals("9001", wrong.getStringExtra("testPaperId"));
    }

    @Test
    public void anExpiredLoginGoesBackToLogin() {
        // Code 3 sends the user back to login. TOKEN is then read back as "" rather than the
        // default "x", which shows it was cleared rather than missing.
        server.put("/api/Study/S038", "{\"code\":3,\"message\":\"登录已过期\",\"data\":null}");
        ExamActivity activity = open();
        assertEquals(LoginActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        assertEquals("", SPUtils.getString(activity, "TOKEN", "x"));
    }
}
