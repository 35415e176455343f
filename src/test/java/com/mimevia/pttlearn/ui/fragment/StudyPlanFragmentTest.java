/*
 * Tests the study-plan tab of the main screen, reached through the rb_branch_college button, with
 * answers served by StartData.serve(). It checks the latest course, the top banner and the no-data
 * view built from /api/Study/S091 and /api/Study/S086. It also checks the pages that the course
 * and history links open, and the login handling when the token is empty or the picture request
 * reports an expired login. Tests replace an answer before MainTabs.open so that the tab's first
 * load uses it.
 */
package com.mimevia.pttlearn.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.StartData;
import com.mimevia.pttlearn.ui.activity.HistoryStudyPlanActivity;
import com.mimevia.pttlearn.ui.activity.LoginActivity;
import com.mimevia.pttlearn.ui.activity.MainActivity;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;
import com.mimevia.pttlearn.utils.SPUtils;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StudyPlanFragmentTest {
    private StandInServer server;

    @Before
    public void setUp() {
        // The server comes from StartData.serve(), so the plan and picture answers checked below
        // are its defaults unless a test puts its own.
        server = StartData.serve();
        Screens.login();
    }

    @Test
    public void showsThePlansLatestCourseAndTheTopPictures() {
        StudyPlanFragment plan = MainTabs.open(StudyPlanFragment.class, R.id.rb_branch_college);
        View view = plan.getView();

        String texts = Screens.texts(view);
        assertTrue(texts, texts.contains("繁育班2024-05课程") && texts.contains("导师:王老师") && texts.contains("2024-05-06 19:00"));
        assertEquals("coutype=1", server.last("/api/Study/S091").body);
        assertEquals(View.VISIBLE, view.findViewById(R.id.banner_study_plan).getVisibility());
        // getRealCount counts the pictures given to the banner, leaving out any loop copies, so
        // one picture in the answer means one page.
        assertEquals(1, ((Banner) view.findViewById(R.id.banner_study_plan)).getRealCount());
        // With at least one course in the plan, the no-data block stays hidden.
        assertEquals(View.GONE, view.findViewById(R.id.llt_no_data_study_plan).getVisibility());
    }

    @Test
    public void theLatestCourseAndTheHistoryOpenTheirPages() {
        StudyPlanFragment plan = MainTabs.open(StudyPlanFragment.class, R.id.rb_branch_college);
        View view = plan.getView();

        Screens.click(view.findViewById(R.id.llt_latest_course));
        // The started intent is read before the history link is clicked, so each check sees the
        // activity that its own click started.
        Intent course = Screens.started(plan.getActivity());
        assertEquals(WatchVideoNewActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(101, course.getIntExtra("merchandiseId", 0));
        assertEquals("母猪分娩管理", course.getStringExtra("name"));
        Screens.click(view.findViewById(R.id.tv_watch_history_study_plan));
        assertEquals(HistoryStudyPlanActivity.class.getName(), Screens.startedClass(plan.getActivity()));
    }

    @Test
    public void plansWithoutCoursesShowTheNoDataViewAndNoPicturesHideTheBanner() {
        // A plan with an empty studyplanresult array has no course to show, so the no-data block
        // replaces the list.
        server.put("/api/Study/S091", "{\"code\":0,\"message\":\"ok\",\"data\":[{\"cou_Id\":\"3\",\"cou_name\":\"繁育班\",\"studyplanresult\":[]}]}");
        // An empty picture list hides the banner entirely rather than showing an empty one.
        server.put("/api/Study/S086", "{\"code\":0,\"message\":\"ok\",\"data\":[]}");
        StudyPlanFragment plan = MainTabs.open(StudyPlanFragment.class, R.id.rb_branch_college);
        View view = plan.getView();

        assertEquals(View.VISIBLE, view.findViewById(R.id.llt_no_data_study_plan).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.rv_study_plan).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.banner_study_plan).getVisibility());
    }

    @Test
    public void withoutALoginTheTabSendsTheUserToLogIn() {
        MainActivity main = Screens.launch(MainActivity.class);
        // The token is cleared after MainActivity has launched but before the tab is clicked, so
        // the login check happens on the click.
        SPUtils.putString(MyApplication.getContext(), "TOKEN", "");
        Screens.click(main.findViewById(R.id.rb_branch_college));

        assertEquals(LoginActivity.class.getName(), Screens.startedClass(main));
        assertEquals("请先登录", Screens.lastToast());
        // The plan is never requested without a stored token; last() gives null for an endpoint
        // that was never called.
        assertNull(server.last("/api/Study/S091"));
    }

    @Test
    public void anExpiredLoginOnThePicturesSendsTheUserToLogIn() {
        // Only the picture request reports the expired login, while the plan keeps its normal
        // answer, so this one request is enough to leave the tab.
        server.put("/api/Study/S086", "{\"code\":3,\"message\":\"登录已过期\",\"data\":null}");
        StudyPlanFragment plan = MainTabs.open(StudyPlanFragment.class, R.id.rb_branch_college);

        assertEquals(LoginActivity.class.getName(), Screens.startedClass(plan.getActivity()));
        assertEquals("登录已过期", Screens.lastToast());
        // Reading with the default "x" tells a cleared token apart from a missing key: after the
        // expired login the entry holds an empty string rather than being removed.
        assertEquals("", SPUtils.getString(MyApplication.getContext(), "TOKEN", "x"));
    }
}
