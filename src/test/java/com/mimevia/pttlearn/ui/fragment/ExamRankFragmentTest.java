/*
 * Opens ExamScoreAndRankActivity through ExamScoreAndRankActivityTest.open and checks the ranking
 * served for /api/Study/S035. It covers the user's own name, rank and score, the three podium
 * places, and the list below them, which starts at fourth place. The row helpers rows and
 * assertRow come from TestResultActivityTest, and setUp logs in before each test.
 */
package com.mimevia.pttlearn.ui.fragment;

import static com.mimevia.pttlearn.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.ExamScoreAndRankActivity;
import com.mimevia.pttlearn.ui.activity.ExamScoreAndRankActivityTest;
import com.mimevia.pttlearn.ui.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.StandInServer;

import static com.mimevia.pttlearn.ui.activity.test.TestResultActivityTest.assertRow;
import static com.mimevia.pttlearn.ui.activity.test.TestResultActivityTest.rows;

@RunWith(RobolectricTestRunner.class)
public class ExamRankFragmentTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    @Test
    public void showsMyRankThePodiumAndTheRestFromFourth() {
        ExamScoreAndRankActivity activity = ExamScoreAndRankActivityTest.open();
        // Switches to the rank tab before its views are read.
        Screens.click(activity.findViewById(R.id.rb_mark_rank));

        assertEquals("test-token", server.last("/api/Study/S035").token);
        assertEquals("王小明", text(activity, R.id.tv_name_exam_mark));
        assertEquals("4", text(activity, R.id.tv_current_rank));
        assertEquals("80", text(activity, R.id.tv_grade));
        assertEquals("100分", text(activity, R.id.tv_score_one));
        assertEquals("95分", text(activity, R.id.tv_score_two));
        assertEquals("90分", text(activity, R.id.tv_score_three));
        assertEquals("5分钟", text(activity, R.id.tv_time_three));
        // Only ranks after the podium go into the list. With the default answer, the user at rank
        // 4 and one taker at rank 5 give two rows, each matched as rank, score and time.
        List<String> rows = rows(activity.findViewById(R.id.rv_mark_rank));
        assertEquals(2, rows.size());
        assertRow(rows.get(0), "4", "80", "6分钟");
        assertRow(rows.get(1), "5", "70", "7分钟");
    }

    @Test
    public void withTwoTakersOnlyThePodiumIsFilled() {
        // With two takers, ranks 1 and 2 fill the first two places, each ScoreSum followed by 分.
        // The third place stays empty text, and with nobody from fourth on, the list gets no
        // adapter at all.
        server.put("/api/Study/S035", "{\"code\":0,\"message\":\"ok\",\"data\":{\"ScoreSum\":\"60\",\"Ac_Name\":\"王小明\","
                + "\"ExamTime\":\"9分钟\",\"ranking\":2,\"scoreRankingResult\":["
                + "{\"ScoreSum\":\"100\",\"ExamTime\":\"3分钟\",\"ranking\":1},{\"ScoreSum\":\"60\",\"ExamTime\":\"9分钟\",\"ranking\":2}]}}");
        ExamScoreAndRankActivity activity = ExamScoreAndRankActivityTest.open();

        assertEquals("100分", text(activity, R.id.tv_score_one));
        assertEquals("60分", text(activity, R.id.tv_score_two));
        assertEquals("", text(activity, R.id.tv_score_three));
        assertNull(((androidx.recyclerview.widget.RecyclerView) activity.findViewById(R.id.rv_mark_rank)).getAdapter());
    }

    @Test
    public void anExpiredLoginGoesBackToLogin() {
        // Code 3 from S035 makes the activity start LoginActivity, read as the next activity it
        // started.
        server.put("/api/Study/S035", "{\"code\":3,\"message\":\"登录已过期\",\"data\":null}");
        ExamScoreAndRankActivity activity = ExamScoreAndRankActivityTest.open();
        assertEquals(LoginActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
    }
}
