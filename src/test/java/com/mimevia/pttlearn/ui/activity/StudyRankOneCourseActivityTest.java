/*
 * Robolectric tests for StudyRankOneCourseActivity, opened for one course by name and
 * merchandiseId 501. On launch the activity asks /api/Study/ASC33 twice, once per type with its
 * own page size, and /api/Study/ASC34 once. The tests check the counts in the three header tabs
 * and which ranking list each tab shows. They also check the filter drawer: picking a company asks
 * ASC10 and ASC11 for its managers and dealers, and confirm or reset reloads the rankings with the
 * chosen or emptied company ids. A refused ranking reply toasts its message.
 */
package com.mimevia.pttlearn.ui.activity;

import static com.mimevia.pttlearn.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StudyRankOneCourseActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    private static StudyRankOneCourseActivity open() {
        // courseName feeds the title; merchandiseId 501 must reach both ASC33 bodies.
        return Screens.launch(StudyRankOneCourseActivity.class,
                new Intent().putExtra("courseName", "母猪分娩管理").putExtra("merchandiseId", 501));
    }

    /** Lets the drawer slide in, drawing the window frame by frame. */
    private static void openDrawer(StudyRankOneCourseActivity activity) {
        // Opens through the filter button, then draws at most 40 frames of 20 ms until the END
        // drawer is open. It asserts nothing, so a drawer that never opens only shows up in the
        // caller's later steps.
        Screens.click(activity.findViewById(R.id.tv_filter_study_rank_one_course));
        DrawerLayout drawer = activity.findViewById(R.id.drawer_Layout_study_rank);
        View window = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 40 && !drawer.isDrawerOpen(Gravity.END); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            window.draw(canvas);
        }
    }

    @Test
    public void showsTheCoursesStudyAndExamCountsAndRanking() {
        StudyRankOneCourseActivity activity = open();

        assertEquals("母猪分娩管理", text(activity, R.id.tv_course_name_study_rank));
        // The counts come from the default replies: two studying, two past 80%, one sitting the
        // exam.
        assertEquals("学习人数(2人)", text(activity, R.id.tv_study_person_count_study_rank));
        assertEquals("学习80%(2人)", text(activity, R.id.tv_study_over_eighty_study_rank));
        assertEquals("考试人数(1人)", text(activity, R.id.tv_exam_person_count_study_rank));
        String ranking = Screens.texts(activity.findViewById(R.id.rv_study_info_rank));
        assertTrue(ranking, ranking.contains("赵一") && ranking.contains("45分钟") && ranking.contains("钱二"));

        List<StandInServer.Request> study = server.requests("/api/Study/ASC33");
        // The two ASC33 requests may come in either order, so the bodies are joined before
        // matching: type 1 with pageSize 3000, type 2 with pageSize 2000.
        assertEquals(2, study.size());
        String bodies = study.get(0).body + study.get(1).body;
        assertTrue(bodies, bodies.contains("\"pageSize\":3000") && bodies.contains("\"type\":1")
                && bodies.contains("\"pageSize\":2000") && bodies.contains("\"type\":2"));
        assertTrue(bodies, bodies.contains("\"merchandiseId\":501"));
        assertEquals("test-token", server.last("/api/Study/ASC34").token);
    }

    @Test
    public void theTabsSwitchBetweenTheStudyAndExamRankings() {
        // Both ASC33 calls get this one-item reply, so 李四 appears whichever of the two lists the
        // over-80% tab shows.
        server.put("/api/Study/ASC33", "{\"code\":0,\"message\":\"ok\",\"data\":{\"totalItems\":1,\"items\":["
                + "{\"ranking\":2,\"ac_Name\":\"李四\",\"studyduration\":\"60分钟\",\"score\":\"80\"}]}}");
        StudyRankOneCourseActivity activity = open();

        // The underline moves from the study-count header to the over-80% header.
        Screens.click(activity.findViewById(R.id.rlt_study_over_eighty_study_rank));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.line_study_over_eighty_study_rank).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.line_study_person_count_study_rank).getVisibility());
        assertTrue(Screens.texts(activity.findViewById(R.id.rv_study_info_rank)).contains("李四"));

        // The exam header swaps the study list for the exam score list.
        Screens.click(activity.findViewById(R.id.rlt_exam_person_count_study_rank));
        assertTrue(activity.findViewById(R.id.rv_exam_score_rank).isShown());
        assertTrue(!activity.findViewById(R.id.rv_study_info_rank).isShown());
        String exam = Screens.texts(activity.findViewById(R.id.rv_exam_score_rank));
        assertTrue(exam, exam.contains("孙三") && exam.contains("88"));

        // The first header shows the study list again.
        Screens.click(activity.findViewById(R.id.rlt_study_person_count_study_rank));
        assertTrue(activity.findViewById(R.id.rv_study_info_rank).isShown());
    }

    @Test
    public void aCompanyNarrowsTheFiltersAndConfirmReloadsTheRankingsWithIt() {
        StudyRankOneCourseActivity activity = open();
        openDrawer(activity);
        RecyclerView companies = activity.findViewById(R.id.rv_branch_company_study_rank);
        assertTrue(Screens.texts(companies).contains("华北分院"));
        // An empty ASC10 reply for the pick, so the manager list ends with no rows.
        server.put("/api/Study/ASC10", "{\"code\":0,\"message\":\"ok\",\"data\":[]}");

        // Child 1 is the second company, whose id c2 is sent as CompanyIds to ASC10 and ASC11.
        Screens.click(companies.getChildAt(1));
        // Picking a company asks for its managers and dealers.
        assertTrue(server.last("/api/Study/ASC10").body.contains("\"CompanyIds\":[\"c2\"]"));
        assertTrue(server.last("/api/Study/ASC11").body.contains("\"CompanyIds\":[\"c2\"]"));
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_manager_study_rank)).getAdapter().getItemCount());

        // Confirm adds two ASC33 requests to the two from launch; the fourth carries companyIds
        // c2, as does the newest ASC34 request.
        Screens.click(activity.findViewById(R.id.rlt_confirm_study_rank_filter));
        List<StandInServer.Request> study = server.requests("/api/Study/ASC33");
        assertEquals(4, study.size());
        assertTrue(study.get(3).body.contains("\"companyIds\":[\"c2\"]"));
        assertTrue(server.last("/api/Study/ASC34").body.contains("\"companyIds\":[\"c2\"]"));
    }

    @Test
    public void resetClearsThePicksAndShowsAllFilters() {
        StudyRankOneCourseActivity activity = open();
        openDrawer(activity);
        RecyclerView companies = activity.findViewById(R.id.rv_branch_company_study_rank);
        server.put("/api/Study/ASC10", "{\"code\":0,\"message\":\"ok\",\"data\":[]}");
        // Picking the first company loads the empty ASC10 reply.
        Screens.click(companies.getChildAt(0));

        // After reset the manager list holds one row, even though ASC10 last answered empty.
        // Confirm then sends an empty companyIds list.
        Screens.click(activity.findViewById(R.id.rlt_reset_study_rank_filter));
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rv_manager_study_rank)).getAdapter().getItemCount());
        Screens.click(activity.findViewById(R.id.rlt_confirm_study_rank_filter));
        assertTrue(server.last("/api/Study/ASC33").body.contains("\"companyIds\":[]"));
    }

    @Test
    public void aRefusedRankingToastsItsMessage() {
        // ASC34 is refused with code 1: its message is toasted and the exam header keeps its text
        // with no count.
        server.put("/api/Study/ASC34", "{\"code\":1,\"message\":\"暂无考试数据\"}");
        StudyRankOneCourseActivity activity = open();

        assertEquals("暂无考试数据", Screens.lastToast());
        assertEquals("考试人数", text(activity, R.id.tv_exam_person_count_study_rank));
    }
}
