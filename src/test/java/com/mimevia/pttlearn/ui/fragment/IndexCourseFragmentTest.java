/*
 * Hosts IndexCourseFragment for tag 9 in a bare BaseActivity and checks the course list it loads
 * from /api/Study/S066. It checks the JSON body it posts, how paging and filters reload, where
 * rows and their buttons lead, and when it asks again after the host is paused and resumed.
 * course(i) builds one course item for Screens.page, which the paging tests use to serve a chosen
 * total in pages. The host controller is kept in a field so tests can read started activities from
 * it and drive its lifecycle.
 */
package com.mimevia.pttlearn.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.activity.GroundPlanActivity;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;
import com.mimevia.pttlearn.ui.activity.test.TestListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class IndexCourseFragmentTest {
    private static final String PATH = "/api/Study/S066";
    private StandInServer server;
    /**
     * Set by show, so it is only usable after show has run in the test.
     */
    private ActivityController<BaseActivity> host;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    /** Shows the tab in a plain screen, as a home page would with newInstance. */
    private IndexCourseFragment show(String tagName) {
        host = Robolectric.buildActivity(BaseActivity.class).setup();
        IndexCourseFragment fragment = IndexCourseFragment.newInstance(9, tagName);
        // commitNow attaches the fragment at once, and Screens.settle runs pending work so callers
        // get a view already filled from the first request.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Screens.settle();
        return fragment;
    }

    private static String course(int i) {
        // For i = 1 this gives merchandiseId 901 and name 课程1 with an empty logo.
        return "{\"merchandiseId\":" + (900 + i) + ",\"Ol_Name\":\"课程" + i + "\",\"Ol_Logo\":\"\"}";
    }

    @Test
    public void listsTheTagsCoursesAndOpensThem() {
        IndexCourseFragment fragment = show("母猪管理");

        String texts = Screens.texts(fragment.getView());
        assertTrue(texts, texts.contains("后备母猪培育") && texts.contains("2024-05-06 19:00上新") && texts.contains("已学2分钟"));
        String body = server.last(PATH).body;
        // Before any button is touched, the first request is for pageIndex 1 with pageSize 20,
        // tagId 9 from newInstance, type 1 and studytype 1.
        assertTrue(body, body.contains("\"tagId\":9") && body.contains("\"type\":1") && body.contains("\"studytype\":1")
                && body.contains("\"pageIndex\":1") && body.contains("\"pageSize\":20"));

        RecyclerView list = fragment.getView().findViewById(R.id.rv_course_index);
        // Row 1 is the second course, id 302 named 产房管理, and the video intent carries both. The
        // exam and plan buttons of row 0 carry id 301, and the exam one also passes the start time
        // shown in the row.
        Screens.tapRow(list, 1);
        Intent video = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(WatchVideoNewActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(302, video.getIntExtra("merchandiseId", 0));
        assertEquals("产房管理", video.getStringExtra("name"));

        Screens.tapInRow(list, 0, R.id.llt_exam_course_filter_item);
        Intent exam = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(TestListActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals(301, exam.getIntExtra("merchandiseId", 0));
        assertEquals("2024-05-06 19:00", exam.getStringExtra("liveBegin"));

        Screens.tapInRow(list, 0, R.id.llt_ground_plan_course_filter_item);
        Intent plan = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(GroundPlanActivity.class.getName(), plan.getComponent().getClassName());
        assertEquals(301, plan.getIntExtra("merchandiseId", 0));
    }

    @Test
    public void sortAndStudyFilterReloadFromTheFirstPage() {
        IndexCourseFragment fragment = show("母猪管理");

        // Choosing the heat sort changes type to 2 and restarts at pageIndex 1.
        Screens.click(fragment.getView().findViewById(R.id.rb_accoding_heat));
        String body = server.last(PATH).body;
        assertTrue(body, body.contains("\"type\":2") && body.contains("\"pageIndex\":1"));

        Screens.click(fragment.getView().findViewById(R.id.tv_filter_index_course));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Picking a study filter keeps the chosen sort type 2, sets studytype 2 and closes the
        // pop-up.
        Screens.click(pop.getContentView().findViewById(R.id.rb_already_study_course_filter_pop));
        body = server.last(PATH).body;
        assertTrue(body, body.contains("\"type\":2") && body.contains("\"studytype\":2"));
        assertFalse(pop.isShowing());

        // A new pop-up is fetched each time the filter is opened. The other choice sets studytype
        // 3, making four requests: first load, sort change and two filter picks.
        Screens.click(fragment.getView().findViewById(R.id.tv_filter_index_course));
        pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Screens.click(pop.getContentView().findViewById(R.id.rb_not_study_course_filter_pop));
        assertTrue(server.last(PATH).body.contains("\"studytype\":3"));
        assertEquals(4, server.requests(PATH).size());
    }

    @Test
    public void pagesToTheEnd() {
        // Page 1 serves 20 of 30 courses. The answer for the rest is put only after the first
        // load, so the scroll below receives the courses from 21 on.
        server.put(PATH, Screens.page(30, 1, 20, IndexCourseFragmentTest::course));
        IndexCourseFragment fragment = show("母猪管理");
        server.put(PATH, Screens.page(30, 21, 10, IndexCourseFragmentTest::course));

        RecyclerView list = fragment.getView().findViewById(R.id.rv_course_index);
        Screens.scrollToEnd(list);
        assertTrue(server.last(PATH).body.contains("\"pageIndex\":2"));
        // Once all 30 courses have loaded, a second scroll to the end sends no third request.
        Screens.scrollToEnd(list);
        assertEquals(2, server.requests(PATH).size());
        assertEquals(31, list.getAdapter().getItemCount());
    }

    @Test
    public void comingBackGoesOnFromTheLastLoadedPage() {
        server.put(PATH, Screens.page(50, 1, 20, IndexCourseFragmentTest::course));
        IndexCourseFragment fragment = show("母猪管理");
        server.put(PATH, Screens.page(50, 21, 20, IndexCourseFragmentTest::course));
        RecyclerView list = fragment.getView().findViewById(R.id.rv_course_index);
        Screens.scrollToEnd(list);
        // Pausing and resuming after page 2 must not restart the list: the next scroll asks for
        // pageIndex 3 and the list ends at 51 items.
        host.pause().resume();
        Screens.settle();

        server.put(PATH, Screens.page(50, 41, 10, IndexCourseFragmentTest::course));
        Screens.scrollToEnd(list);
        assertTrue(server.last(PATH).body, server.last(PATH).body.contains("\"pageIndex\":3"));
        assertEquals(51, list.getAdapter().getItemCount());
    }

    @Test
    public void emptyListShowsTheNoDataTextAndIsNotAskedForAgain() {
        server.put(PATH, Screens.page(0, 1, 0, IndexCourseFragmentTest::course));
        IndexCourseFragment fragment = show("母猪管理");

        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.tv_no_data_course_index).getVisibility());
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.rv_course_index).getVisibility());
        // An empty first answer is kept: resuming the host sends no second request, so the count
        // stays at one.
        host.pause().resume();
        Screens.settle();
        assertEquals(1, server.requests(PATH).size());
    }

    @Test
    public void failureOrExpiredLoginIsAskedAgainOnTheNextVisit() {
        // A 500 with an empty body, and then a code-3 answer, each leave the tab to ask again on
        // the next resume, giving two and then three requests.
        server.put(PATH, 500, "");
        show("母猪管理");
        server.put(PATH, Screens.answer(3, "登录已过期"));
        host.pause().resume();
        Screens.settle();
        assertEquals(2, server.requests(PATH).size());
        host.pause().resume();
        Screens.settle();
        assertEquals(3, server.requests(PATH).size());
    }
}
