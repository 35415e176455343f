/*
 * Checks the three ranking boards of StudyRankActivity: per user (S075), per study center (S076)
 * and per branch (S077), each asked for once by month and once by year. Each test sets answers on
 * the server before launching, then reads rows through row and assertShows, or checks the no-data
 * view, the return to login or the last toast. The radio-button test goes through the three
 * ViewPager hosts and checks that the month and year buttons and the pages stay in step in both
 * directions.
 */
package com.mimevia.pttlearn.ui.fragment.studyrank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.LoginActivity;
import com.mimevia.pttlearn.ui.activity.StudyRankActivity;
import com.mimevia.pttlearn.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StudyRankFragmentsTest {
    /**
     * Holds the recorded requests and the per-path answers for one test; every test calls put
     * before the launch that should get the new answer.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        // A fresh server and a logged-in state before each test; the tests then expect requests to
        // carry the token test-token.
        server = Screens.server();
        Screens.login();
    }

    /** The shown texts of one row of the page's list, one per line in layout order. */
    private static String row(Fragment page, int listId, int position) {
        // getChildAt counts the attached child views, not adapter positions, so position matches
        // an adapter row only while the list is not scrolled.
        RecyclerView list = page.getView().findViewById(listId);
        return Screens.texts(list.getChildAt(position));
    }

    private static void assertShows(String row, String... values) {
        // Each value must end a line, since the check is contains(value + "\n"); this is a suffix
        // match, so "12" also passes on a line reading "112", and "0" passes on any line ending in
        // 0.
        for (String value : values) {
            assertTrue(value + " in\n" + row, row.contains(value + "\n"));
        }
    }

    /** Both periods were asked for, month as Type 1 and year as Type 2, with the login. */
    private void assertMonthAndYearAsked(String path) {
        // Exactly two requests must reach the path; joining both bodies lets the check ignore
        // which of Type=1 and Type=2 was sent first.
        List<StandInServer.Request> sent = server.requests(path);
        assertEquals(2, sent.size());
        String bodies = sent.get(0).body + "|" + sent.get(1).body;
        assertTrue(bodies, bodies.contains("Type=1") && bodies.contains("Type=2"));
        // Only the first request's token is checked.
        assertEquals("test-token", sent.get(0).token);
    }

    @Test
    public void studentRankingsShowTheUsersOwnRowFirstForMonthAndYear() {
        StudyRankActivity activity = Screens.launch(StudyRankActivity.class);

        assertMonthAndYearAsked("/api/Study/S075");
        // The month list is rv_month_study_total_time and the year list is
        // rv_day_study_total_time; each fragment is looked up by its class in the activity.
        MonthStudyTotalTimeFragment month = Screens.fragment(activity, MonthStudyTotalTimeFragment.class);
        // The user's own row comes first, ranked 12; an empty study time reads "0".
        assertShows(row(month, R.id.rv_month_study_total_time, 0), "我自己", "12", "0", "华南分院");
        assertShows(row(month, R.id.rv_month_study_total_time, 1), "赵一", "620");
        YearStudyTotalTimeFragment year = Screens.fragment(activity, YearStudyTotalTimeFragment.class);
        assertShows(row(year, R.id.rv_day_study_total_time, 0), "我自己", "12", "0");
        assertShows(row(year, R.id.rv_day_study_total_time, 1), "赵一", "620");
    }

    @Test
    public void thePeriodButtonsAndThePagesFollowEachOther() {
        StudyRankActivity activity = Screens.launch(StudyRankActivity.class);
        // Each entry is a ViewPager id followed by its month and its year RadioButton ids.
        int[][] hosts = {
                {R.id.vp_study_learn_time, R.id.rb_month_learn_time, R.id.rb_year_learn_time},
                {R.id.vp_study_center_time, R.id.rb_month_study_center_time, R.id.rb_year_study_center_time},
                {R.id.vp_branch_study_rank, R.id.rb_month_branch_study_rank, R.id.rb_year_branch_study_rank}};
        for (int[] ids : hosts) {
            ViewPager periods = activity.findViewById(ids[0]);
            RadioButton month = activity.findViewById(ids[1]);
            RadioButton year = activity.findViewById(ids[2]);
            // Month starts checked; clicking year must move the pager to page 1, and moving the
            // pager back to page 0 must check month again, which covers both directions of the
            // link.
            assertTrue(month.isChecked());

            Screens.click(year);
            assertEquals(1, periods.getCurrentItem());

            periods.setCurrentItem(0);
            // The page change is settled before the button state is read.
            Screens.settle();
            assertTrue(month.isChecked());
        }
    }

    @Test
    public void studyCenterRankingsShowTheUsersCenterFirst() {
        StudyRankActivity activity = Screens.launch(StudyRankActivity.class);

        // Row 0 is the user's own center, 东山学习中心, with 6 and 35; row 1 is the next center.
        assertMonthAndYearAsked("/api/Study/S076");
        MonthStudyCenterTimeFragment month = Screens.fragment(activity, MonthStudyCenterTimeFragment.class);
        assertShows(row(month, R.id.rv_month_study_course_count, 0), "东山学习中心", "6", "35");
        assertShows(row(month, R.id.rv_month_study_course_count, 1), "西山学习中心", "900");
        YearStudyCenterTimeRankFragment year = Screens.fragment(activity, YearStudyCenterTimeRankFragment.class);
        assertShows(row(year, R.id.rv_day_study_course_count, 0), "东山学习中心", "6", "35");
    }

    @Test
    public void branchRankingsListTheBranchesOrShowNoData() {
        StudyRankActivity activity = Screens.launch(StudyRankActivity.class);

        assertMonthAndYearAsked("/api/Study/S077");
        MonthBranchStudyRankFragment month = Screens.fragment(activity, MonthBranchStudyRankFragment.class);
        assertShows(row(month, R.id.rv_month_exam_count, 0), "华南分院", "3200");
        assertShows(row(month, R.id.rv_month_exam_count, 1), "华北分院", "4", "1500");
        // The year branch list is looked up under R.id.rb_day_exam_count, and only its row 1 is
        // checked.
        assertShows(row(Screens.fragment(activity, YearBranchStudyRankFragment.class), R.id.rb_day_exam_count, 1), "华北分院");

        // Code 0 with an empty data array must switch the month page to its no-data text and hide
        // the list; a second activity is launched so the new answer is the one fetched.
        server.put("/api/Study/S077", "{\"code\":0,\"message\":\"ok\",\"data\":[]}");
        StudyRankActivity empty = Screens.launch(StudyRankActivity.class);
        View monthPage = Screens.fragment(empty, MonthBranchStudyRankFragment.class).getView();
        assertEquals(View.VISIBLE, monthPage.findViewById(R.id.tv_no_data_month_exam_count).getVisibility());
        assertEquals(View.GONE, monthPage.findViewById(R.id.rv_month_exam_count).getVisibility());
    }

    @Test
    public void anExpiredLoginGoesBackToLogin() {
        // A code 3 answer on S076 alone must start LoginActivity and leave the stored TOKEN empty.
        server.put("/api/Study/S076", "{\"code\":3,\"message\":\"登录已过期\"}");
        StudyRankActivity activity = Screens.launch(StudyRankActivity.class);

        assertEquals(LoginActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        assertEquals("", SPUtils.getString(MyApplication.getContext(), "TOKEN", ""));
    }

    @Test
    public void aRefusedRankingToastsAndAFailedOneLeavesThePageEmpty() {
        // A refusal and an HTTP 500 are told apart: the code 1 message is shown as a toast, while
        // the failed S077 leaves the branch month page with its no-data text hidden and no adapter
        // on its list.
        server.put("/api/Study/S075", "{\"code\":1,\"message\":\"排行榜维护中\"}");
        server.put("/api/Study/S077", 500, "");
        StudyRankActivity activity = Screens.launch(StudyRankActivity.class);

        assertEquals("排行榜维护中", Screens.lastToast());
        View monthPage = Screens.fragment(activity, MonthBranchStudyRankFragment.class).getView();
        assertEquals(View.GONE, monthPage.findViewById(R.id.tv_no_data_month_exam_count).getVisibility());
        assertEquals(null, ((RecyclerView) monthPage.findViewById(R.id.rv_month_exam_count)).getAdapter());
    }
}
