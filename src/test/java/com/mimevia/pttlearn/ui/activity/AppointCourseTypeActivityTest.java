package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.test.TestListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AppointCourseTypeActivityTest {
    /**
     * Every test reads or replaces the answer at this one path, so changing it changes the
     * endpoint that all assertions watch.
     */
    private static final String PATH = "/api/Study/S066";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    /**
     * tagName is what the first test expects to see on screen. tagId 5 is what it expects back as
     * "tagId":5 in the request body.
     */
    private AppointCourseTypeActivity launch() {
        return Screens.launch(AppointCourseTypeActivity.class,
                new Intent().putExtra("tagId", 5).putExtra("tagName", "母猪管理"));
    }

    /**
     * Builds one course item; the id is offset by 300, so course(1) gives merchandiseId 301 and
     * name 课程1, with an empty logo.
     */
    private static String course(int i) {
        return "{\"merchandiseId\":" + (300 + i) + ",\"Ol_Name\":\"课程" + i + "\",\"Ol_Logo\":\"\"}";
    }

    @Test
    public void listsTheTagsCoursesAndOpensThem() {
        AppointCourseTypeActivity activity = launch();

        String texts = Screens.texts(activity);
        assertTrue(texts, texts.contains("母猪管理") && texts.contains("后备母猪培育") && texts.contains("已学2分钟")
                && texts.contains("4.5") && texts.contains("产房管理") && texts.contains("已学0分钟"));
        // The request must ask for page 1 of 20 items for this tag, with type and studytype both
        // 1.
        String body = server.last(PATH).body;
        assertTrue(body, body.contains("\"pageIndex\":1") && body.contains("\"pageSize\":20")
                && body.contains("\"tagId\":5") && body.contains("\"type\":1") && body.contains("\"studytype\":1"));

        RecyclerView list = activity.findViewById(R.id.rv_course_appoint_course_type);
        // A tap on the row itself opens the video screen for merchandise 301 and carries the
        // course name.
        Screens.tapRow(list, 0);
        Intent video = Screens.started(activity);
        assertEquals(WatchVideoNewActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(301, video.getIntExtra("merchandiseId", 0));
        assertEquals("后备母猪培育", video.getStringExtra("name"));

        // A tap on the exam area inside the same row starts the test list instead of the video,
        // and passes the live start time along.
        Screens.tapInRow(list, 0, R.id.llt_exam_appoint_course_item);
        Intent exam = Screens.started(activity);
        assertEquals(TestListActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals(301, exam.getIntExtra("merchandiseId", 0));
        assertEquals("2024-05-06 19:00", exam.getStringExtra("liveBegin"));

        // The second row's ground-plan area opens the plan screen for merchandise 302.
        Screens.tapInRow(list, 1, R.id.llt_ground_plan_appoint_course_item);
        Intent plan = Screens.started(activity);
        assertEquals(GroundPlanActivity.class.getName(), plan.getComponent().getClassName());
        assertEquals(302, plan.getIntExtra("merchandiseId", 0));
    }

    @Test
    public void pagesToTheEnd() {
        // Twenty items are served at launch. The answer is swapped after launch, so only the next
        // page request gets the last item, 课程21.
        server.put(PATH, Screens.page(21, 1, 20, AppointCourseTypeActivityTest::course));
        AppointCourseTypeActivity activity = launch();
        server.put(PATH, Screens.page(21, 21, 1, AppointCourseTypeActivityTest::course));

        RecyclerView list = activity.findViewById(R.id.rv_course_appoint_course_type);
        // The first scroll to the end asks for page 2. The second scroll must not send a third
        // request, because all 21 items are then shown with the no-more-data text.
        Screens.scrollToEnd(list);
        assertTrue(server.last(PATH).body.contains("\"pageIndex\":2"));
        Screens.scrollToEnd(list);
        assertEquals(2, server.requests(PATH).size());
        assertTrue(Screens.texts(list), Screens.texts(list).contains("课程21\n") && Screens.texts(list).contains("没有更多数据"));
    }

    @Test
    public void emptyListShowsTheNoDataText() {
        // A page with no items makes the no-data text visible and hides the list itself.
        server.put(PATH, Screens.page(0, 1, 0, AppointCourseTypeActivityTest::course));
        AppointCourseTypeActivity activity = launch();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_data_appoint_course_type).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rv_course_appoint_course_type).getVisibility());
    }

    @Test
    public void expiredLoginSendsTheUserToLogIn() {
        // A code 3 answer sends the user to login and toasts the server's message.
        server.put(PATH, Screens.answer(3, "登录已过期"));
        AppointCourseTypeActivity activity = launch();

        Screens.assertSentToLogin(activity);
        assertEquals("登录已过期", Screens.lastToast());
    }
}
