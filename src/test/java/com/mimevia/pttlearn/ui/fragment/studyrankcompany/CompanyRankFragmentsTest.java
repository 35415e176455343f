/*
 * Checks the enterprise ranking screen StudyRankCompanyActivity, whose five board fragments in
 * HOSTS each hold a month page and a year page as child fragments. All ten pages post to the one
 * EA_StudyRanking path, with a rankType and dateType pair in the body, so a single server.put
 * changes every board. The helpers go from the activity to a board (host), from a board to a page
 * by period (page), and from a page to its list or no-data view, which sit under one of two id
 * pairs depending on the page's layout.
 */
package com.mimevia.pttlearn.ui.fragment.studyrankcompany;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.group.StudyRankCompanyActivity;
import com.mimevia.pttlearn.ui.activity.group.StudyTimeRankDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import standin.StandInServer;

/** The five enterprise boards (branch, class, farm, student, study time), each by month and by year. */
@RunWith(RobolectricTestRunner.class)
public class CompanyRankFragmentsTest {
    /**
     * One path serves all five boards; only the request body tells them apart.
     */
    private static final String RANKING = "/api/Merge/EA_StudyRanking";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    private static Fragment host(StudyRankCompanyActivity activity, Class<?> type) {
        // asSubclass turns the Class<?> from HOSTS into a Fragment type for Screens.fragment, and
        // throws ClassCastException if the class is not a Fragment.
        return Screens.fragment(activity, type.asSubclass(Fragment.class));
    }

    /** The month (period 1) or year (period 2) page of a board. */
    private static Fragment page(Fragment host, int period) {
        for (Fragment page : host.getChildFragmentManager().getFragments()) {
            // A page keeps its period under "type" or "dateType"; the "dateType" value is read
            // only as the default when "type" is missing. A page without arguments would throw
            // NullPointerException here.
            int type = page.getArguments().getInt("type", page.getArguments().getInt("dateType"));
            if (type == period) {
                return page;
            }
        }
        // Reached when no child page of the board has the asked period.
        throw new AssertionError("no period " + period + " in " + host);
    }

    private static RecyclerView list(Fragment page) {
        RecyclerView list = page.getView().findViewById(R.id.rv_month_exam_count);
        // Falls back to the study-course list id when the exam-count id is not in the page's
        // layout.
        return list != null ? list : (RecyclerView) page.getView().findViewById(R.id.rv_month_study_course_count);
    }

    private static View noData(Fragment page) {
        View text = page.getView().findViewById(R.id.tv_no_data_month_exam_count);
        // Same fallback as list, for the no-data text.
        return text != null ? text : page.getView().findViewById(R.id.tv_no_data_month_study_course_count);
    }

    /**
     * Order matters: thePeriodButtonsAndThePagesFollowEachOther pairs index i of this array with
     * row i of its id table.
     */
    private static final Class<?>[] HOSTS = {BranchCompanyRankFragment.class, ClassCompanyRankFragment.class,
            FarmCompanyRankFragment.class, StudentStudyCompanyRankFragment.class, StudyCompanyRankFragment.class};

    @Test
    public void everyBoardAsksForItsRankingByMonthAndByYear() {
        StudyRankCompanyActivity activity = Screens.launch(StudyRankCompanyActivity.class);

        Set<String> asked = new HashSet<>();
        // Every recorded request must carry the token; the bodies go into a set, so the ten
        // expected pairs can arrive in any order and a repeated body counts once.
        for (StandInServer.Request sent : server.requests(RANKING)) {
            assertEquals("test-token", sent.token);
            asked.add(sent.body);
        }
        // Bodies are matched whole, e.g. rankType=3&dateType=2, so the key order and format are
        // fixed by this check.
        for (int rankType = 1; rankType <= 5; rankType++) {
            assertTrue(asked.toString(), asked.contains("rankType=" + rankType + "&dateType=1"));
            assertTrue(asked.toString(), asked.contains("rankType=" + rankType + "&dateType=2"));
        }
        for (Class<?> type : HOSTS) {
            for (int period = 1; period <= 2; period++) {
                // Row 1 of all ten pages must mention 华北分院, 150 and 4; these are substring tests,
                // so "4" passes wherever a 4 appears in the row.
                String row = Screens.texts(Screens.row(list(page(host(activity, type), period)), 1));
                assertTrue(type.getSimpleName() + "\n" + row, row.contains("华北分院") && row.contains("150") && row.contains("4"));
            }
        }
        // The branch boards show the average as a score, the study-time board as people.
        assertTrue(Screens.texts(list(page(host(activity, BranchCompanyRankFragment.class), 1))).contains("75分"));
        assertTrue(Screens.texts(list(page(host(activity, StudyCompanyRankFragment.class), 1))).contains("75人"));
    }

    @Test
    public void aStudyTimeRowWithDetailsOpensThem() {
        StudyRankCompanyActivity activity = Screens.launch(StudyRankCompanyActivity.class);
        // The year page (period 2) of the study-time board.
        RecyclerView year = list(page(host(activity, StudyCompanyRankFragment.class), 2));

        Screens.tapRow(year, 0);
        Intent detail = Screens.assertStarted(activity, StudyTimeRankDetailActivity.class);
        // The detail gets the page's dateType 2, rankType 5 for this board, the row's tagId and
        // the row's name as title.
        assertEquals(2, detail.getIntExtra("dateType", 0));
        assertEquals(5, detail.getIntExtra("rankType", 0));
        assertEquals("2001", detail.getStringExtra("tagId"));
        assertEquals("华南分院", detail.getStringExtra("title"));
        // A row marked without details opens nothing.
        Screens.tapRow(year, 1);
        assertNull(Screens.started(activity));
    }

    @Test
    public void thePeriodButtonsAndThePagesFollowEachOther() {
        StudyRankCompanyActivity activity = Screens.launch(StudyRankCompanyActivity.class);
        // The first three boards share the same pager and button ids; each lookup goes through
        // that board's own view, so the shared ids find that board's widgets.
        int[][] ids = {
                {R.id.vp_branch_study_rank, R.id.rb_month_branch_study_rank, R.id.rb_year_branch_study_rank},
                {R.id.vp_branch_study_rank, R.id.rb_month_branch_study_rank, R.id.rb_year_branch_study_rank},
                {R.id.vp_branch_study_rank, R.id.rb_month_branch_study_rank, R.id.rb_year_branch_study_rank},
                {R.id.vp_study_center_time, R.id.rb_month_study_center_time, R.id.rb_year_study_center_time},
                {R.id.vp_study_rank, R.id.rb_month_study_rank, R.id.rb_year_study_rank}};
        for (int i = 0; i < HOSTS.length; i++) {
            View board = host(activity, HOSTS[i]).getView();
            ViewPager periods = board.findViewById(ids[i][0]);
            RadioButton month = board.findViewById(ids[i][1]);
            RadioButton year = board.findViewById(ids[i][2]);
            assertTrue(month.isChecked());

            // Click year and expect page 1, then move back to page 0 and expect month checked
            // again.
            Screens.click(year);
            assertEquals(1, periods.getCurrentItem());
            periods.setCurrentItem(0);
            Screens.settle();
            assertTrue(HOSTS[i].getSimpleName(), month.isChecked());
        }
    }

    @Test
    public void anEmptyRankingShowsNoData() {
        // With an empty success list, the month page of each of the five boards must show its
        // no-data view and hide its list.
        server.put(RANKING, Screens.ok("[]"));
        StudyRankCompanyActivity activity = Screens.launch(StudyRankCompanyActivity.class);

        for (Class<?> type : HOSTS) {
            Fragment month = page(host(activity, type), 1);
            assertEquals(type.getSimpleName(), View.VISIBLE, noData(month).getVisibility());
            assertEquals(View.GONE, list(month).getVisibility());
        }
    }

    @Test
    public void anExpiredLoginGoesBackToLogin() {
        server.put(RANKING, Screens.answer(3, "请重新登录"));
        // A code 3 answer from the ranking path sends the user back to login.
        Screens.assertSentToLogin(Screens.launch(StudyRankCompanyActivity.class));
    }

    @Test
    public void aRefusalIsToastedAndAFailureLeavesTheBoardsEmpty() {
        // First launch: a code 1 refusal must be shown as a toast.
        server.put(RANKING, Screens.answer(1, "排行榜维护中"));
        Screens.launch(StudyRankCompanyActivity.class);
        assertEquals("排行榜维护中", Screens.lastToast());

        // Second launch: after HTTP 500 no board's year page has an adapter on its list.
        server.put(RANKING, 500, "");
        StudyRankCompanyActivity activity = Screens.launch(StudyRankCompanyActivity.class);
        for (Class<?> type : HOSTS) {
            Fragment year = page(host(activity, type), 2);
            assertNull(list(year).getAdapter());
        }
    }
}
