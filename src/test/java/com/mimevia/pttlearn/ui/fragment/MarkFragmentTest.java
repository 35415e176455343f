/*
 * Drives the exam result page through ExamScoreAndRankActivityTest.open and checks the mark view
 * against what the test server answers. setUp gives each test a fresh server, a logged-in session
 * and a stored nickname. A test that needs other data replaces one route with server.put and only
 * then opens the page, so the page loads the new answer. The checks cover the summary fields, the
 * per-question review list, and the wrong-count entry as governed by the TP07 show flags. The last
 * test checks the redirect to login when the server answers code 3.
 */
package com.mimevia.pttlearn.ui.fragment;

import static com.mimevia.pttlearn.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.ExamScoreAndRankActivity;
import com.mimevia.pttlearn.ui.activity.ExamScoreAndRankActivityTest;
import com.mimevia.pttlearn.ui.activity.LoginActivity;
import com.mimevia.pttlearn.ui.activity.WrongQuestionActivity;
import com.mimevia.pttlearn.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.StandInServer;

import static com.mimevia.pttlearn.ui.activity.test.TestResultActivityTest.assertRow;
import static com.mimevia.pttlearn.ui.activity.test.TestResultActivityTest.rows;

@RunWith(RobolectricTestRunner.class)
public class MarkFragmentTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
        // The first test expects tv_name_mark to show exactly this stored nickname.
        SPUtils.putString(MyApplication.getContext(), "NICK_NAME", "王小明");
    }

    /**
     * The tall h2000dp screen lets all three review rows be laid out together, so rows() can read
     * each of them.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void showsTheScoreTheCountsAndEachAnswerReviewed() {
        ExamScoreAndRankActivity activity = ExamScoreAndRankActivityTest.open();

        assertEquals("王小明", text(activity, R.id.tv_name_mark));
        // The default paper has three questions: one answered right for 20 points and two wrong
        // for 0, which gives the score "20" and the counts "1题" and "2题".
        assertEquals("20", text(activity, R.id.tv_score_mark));
        assertEquals("1题", text(activity, R.id.tv_right_count));
        assertEquals("2题", text(activity, R.id.tv_wrong_count));
        assertEquals("5分30秒", text(activity, R.id.tv_use_time));
        assertEquals("母猪分娩管理测试", text(activity, R.id.tv_eaxm_name));
        assertEquals("(共3题,满分100分)", text(activity, R.id.tv_question_count_and_score));
        assertEquals("交卷时间: 2024-05-01 10:20", text(activity, R.id.tv_submit_exam_time));
        // The answer log is matched to the options by their text (the ids come as numbers and are
        // kept as text).
        List<String> rows = rows(activity.findViewById(R.id.rv_mark));
        // There is one row per question in the default response, in paper order.
        assertEquals(3, rows.size());
        // assertRow is given the row's expected texts: the number and question, then the type and
        // points, the options as letter plus text, the verdict, the points earned, and the answer
        // given.
        assertRow(rows.get(0), "1. 母猪妊娠期约为多少天?", "【单选题】20分", "A.114天", "B.150天", "回答正确", "(得分: 20)", "A");
        // The multiple-choice answer "A,B" is judged wrong and earns 0 points.
        assertRow(rows.get(1), "2. 初生仔猪要做哪些护理?", "回答错误", "(得分: 0)", "A,B");
        assertRow(rows.get(2), "3. 产房温度越高越好。", "A.正确", "B.错误", "回答错误", "B");
    }

    @Test
    public void aLongReviewShowsEachQuestionsOwnOptionsAfterScrolling() {
        StringBuilder questions = new StringBuilder();
        StringBuilder log = new StringBuilder();
        for (int i = 1; i <= 12; i++) {
            // sep is empty for the first item and a comma after it, so both arrays stay valid
            // JSON; for i = 3 the question is "第3题" with options 甲3 and 乙3, and the log answers
            // 甲3.
            String sep = i == 1 ? "" : ",";
            questions.append(sep).append("{\"questionType\":1,\"questionId\":").append(i).append(",\"testName\":\"第")
                    .append(i).append("题\",\"Score\":5,\"answersReult\":[{\"isRight\":1,\"content\":\"甲").append(i)
                    .append("\"},{\"isRight\":0,\"content\":\"乙").append(i).append("\"}]}");
            log.append(sep).append("{\"questionId\":").append(i).append(",\"answersReult\":[{\"content\":\"甲").append(i).append("\"}]}");
        }
        // This replaces the S039 answer so the page loads a 12-question paper whose log answers
        // every question.
        server.put("/api/Study/S039", Screens.ok("{\"TestName\":\"长试卷\",\"QuestionsCount\":12,"
                + "\"questionsResult\":[" + questions + "],\"logQuestionsResult\":[" + log + "]}"));
        ExamScoreAndRankActivity activity = ExamScoreAndRankActivityTest.open();

        // The list is shorter than the paper, so scrolling rebinds rows to other questions.
        RecyclerView review = activity.findViewById(R.id.rv_mark);
        // Each row must hold exactly two option views, so a row rebound after scrolling shows only
        // its own question's options.
        for (int i = 0; i < 12; i++) {
            View row = Screens.row(review, i);
            assertEquals(2, ((ViewGroup) row.findViewById(R.id.llt_option_container_mark_item)).getChildCount());
            // For i = 0 the expected texts are "1. 第1题", "A.甲1" and "B.乙1".
            assertRow(Screens.texts(row), (i + 1) + ". 第" + (i + 1) + "题", "A.甲" + (i + 1), "B.乙" + (i + 1));
        }
    }

    @Test
    public void theWrongCountOpensTheWrongQuestionsOnlyWhenTheTeacherAllowsIt() {
        // With the default TP07 flags, the wrong count opens WrongQuestionActivity for paper 9001.
        ExamScoreAndRankActivity activity = ExamScoreAndRankActivityTest.open();
        Screens.click(activity.findViewById(R.id.llt_wrong_count));
        Intent wrong = Screens.started(activity);
        assertEquals(WrongQuestionActivity.class.getName(), wrong.getComponent().getClassName());
        assertEquals("9001", wrong.getStringExtra("testPaperId"));

        // Only isShowWrong is turned off here; score and analysis stay shown.
        server.put("/api/Study/TP07",
                "{\"code\":0,\"message\":\"ok\",\"data\":{\"isShowScore\":\"1\",\"isShowAnalyse\":\"1\",\"isShowWrong\":\"0\"}}");
        // The page is opened again so that it loads the new flags.
        activity = ExamScoreAndRankActivityTest.open();
        Screens.click(activity.findViewById(R.id.llt_wrong_count));
        assertNull(Screens.started(activity));
        // The plain review shows the options without marking them right or wrong.
        String review = Screens.texts(activity.findViewById(R.id.rv_mark));
        // The assertion message is the whole review text, so a failure shows what was rendered.
        assertTrue(review, review.contains("A.114天") && !review.contains("回答"));
    }

    @Test
    public void theTeacherCanHideTheScoreAndTheReview() {
        // Score and analysis are hidden while isShowWrong stays "1".
        server.put("/api/Study/TP07",
                "{\"code\":0,\"message\":\"ok\",\"data\":{\"isShowScore\":\"0\",\"isShowAnalyse\":\"0\",\"isShowWrong\":\"1\"}}");
        ExamScoreAndRankActivity activity = ExamScoreAndRankActivityTest.open();

        assertFalse(activity.findViewById(R.id.tv_score_mark).isShown());
        assertFalse(activity.findViewById(R.id.rv_mark).isShown());
        // The wrong count still shows even though the score and the review are hidden.
        assertEquals("2题", text(activity, R.id.tv_wrong_count));
        Screens.click(activity.findViewById(R.id.llt_wrong_count));
        // Even with isShowWrong "1", the click starts no page once the review is hidden.
        assertNull(Screens.started(activity));
    }

    @Test
    public void anExpiredLoginGoesBackToLogin() {
        // Code 3 on the score request must start LoginActivity from the result page.
        server.put("/api/Study/S039", "{\"code\":3,\"message\":\"登录已过期\",\"data\":null}");
        ExamScoreAndRankActivity activity = ExamScoreAndRankActivityTest.open();
        assertEquals(LoginActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
    }
}
