/*
 * Tests the wrong-papers tab of the exam screen, opened as ExamActivity with examCount 2 and page
 * "2", against /api/Study/S038. It checks the TestType sent in the request, the rows built from
 * ExamActivityTest.PAPERS, and the wrong-question page that a row and its count block open with
 * the paper id. It also checks the empty text and the toast shown on a server error.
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
import com.mimevia.pttlearn.ui.activity.WrongQuestionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WrongExamFragmentTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    /** My exams on the wrong-papers tab, as the "mine" page's wrong-questions entry opens it. */
    private ExamActivity open() {
        return Screens.launch(ExamActivity.class, new Intent().putExtra("examCount", 2).putExtra("page", "2"));
    }

    @Test
    public void listsThePapersWithWrongAnswersAndOpensTheirWrongQuestions() {
        server.put("/api/Study/S038", ExamActivityTest.PAPERS);
        ExamActivity activity = open();
        // The whole request list is turned into text, so the check only needs TestType=2 to appear
        // in some S038 request.
        String sent = server.requests("/api/Study/S038").toString();
        assertTrue(sent, sent.contains("S038?TestType=2"));
        ViewGroup list = activity.findViewById(R.id.rv_wrong_exam);
        // Two rows are expected from PAPERS, and the first of them is paper 9001.
        assertEquals(2, list.getChildCount());
        // The trailing newline shows the title stands as a whole text of its own, not as the start
        // of a longer one.
        assertTrue(Screens.texts(list.getChildAt(0)).contains("母猪分娩管理测试\n"));
        assertFalse(activity.findViewById(R.id.tv_no_data_wrong_exam).isShown());

        Screens.click(list.getChildAt(0));
        Intent wrong = Screens.started(activity);
        assertEquals(WrongQuestionActivity.class.getName(), wrong.getComponent().getClassName());
        assertEquals("9001", wrong.getStringExtra("testPaperId"));

        // The count block inside the row opens the same wrong-question page, for the same paper
        // 9001, as the row itself.
        Screens.click(list.getChildAt(0).findViewById(R.id.llt_wrong_questions_count));
        assertEquals("9001", Screens.started(activity).getStringExtra("testPaperId"));
    }

    @Test
    public void noWrongPapersShowsTheEmptyText() {
        // An empty data array hides the list and shows the no-data text instead.
        server.put("/api/Study/S038", "{\"code\":0,\"message\":\"ok\",\"data\":[]}");
        ExamActivity activity = open();
        assertTrue(activity.findViewById(R.id.tv_no_data_wrong_exam).isShown());
        assertFalse(activity.findViewById(R.id.rv_wrong_exam).isShown());
    }

    @Test
    public void aServerErrorIsToldToTheUser() {
        // A 500 status with an empty body; the failed request is reported through the generic
        // server-error toast.
        server.put("/api/Study/S038", 500, "");
        open();
        assertEquals("服务器开小差了,请稍后再使用", Screens.lastToast());
    }
}
