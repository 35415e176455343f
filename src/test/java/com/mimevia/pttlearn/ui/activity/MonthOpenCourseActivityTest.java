/*
 * Checks the list of the month's open courses. The launch passes a tag id and a tag name, and the
 * screen posts the tag id with paging to MemberMerchandiseInfoDetail. It shows each course as a
 * row and opens the video, exam or plan screen from that row. Other tests cover paging up to the
 * total, retrying a failed page from its row, an empty list and an expired login.
 */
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
public class MonthOpenCourseActivityTest {
    private static final String PATH = "/api/Member/MemberMerchandiseInfoDetail";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    private MonthOpenCourseActivity launch() {
        // The tag id goes into every request body, and the tag name is shown as the title.
        return Screens.launch(MonthOpenCourseActivity.class,
                new Intent().putExtra("tagId", "31").putExtra("tagName", "本月开课"));
    }

    @Test
    public void listsTheMonthsCoursesAndOpensThem() {
        server.put(PATH, "{\"code\":0,\"message\":\"ok\",\"data\":{\"totalItems\":1,\"items\":[{\"merchandiseId\":701,"
                + "\"merchandiseName\":\"夏季防暑\",\"merchandiseLogo\":\"\",\"liveBegin\":\"2024-06-01 19:00\","
                + "\"teacherName\":\"刘老师\",\"teacherTitle\":\"讲师\",\"studyCount\":\"8\",\"studyTime\":150,"
                + "\"price\":\"30\",\"isMemberCourse\":\"1\"}]}}");
        MonthOpenCourseActivity activity = launch();

        String texts = Screens.texts(activity);
        // studyTime 150 is shown as 2 minutes (150 / 60 = 2.5, cut to 2), and studyCount 8 is
        // shown as the learner count.
        assertTrue(texts, texts.contains("本月开课") && texts.contains("夏季防暑") && texts.contains("8人学习过 | 已学2分钟")
                && texts.contains("试学") && texts.contains("¥30"));
        String body = server.last(PATH).body;
        // The first request asks for page 1 with 20 rows.
        assertTrue(body, body.contains("\"tagId\":\"31\"") && body.contains("\"pageIndex\":1") && body.contains("\"pageSize\":20"));

        RecyclerView list = activity.findViewById(R.id.rv_vip_zone_course_list);
        Screens.tapRow(list, 0);
        Intent video = Screens.started(activity);
        assertEquals(WatchVideoNewActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(701, video.getIntExtra("merchandiseId", 0));
        // Taps on inner views of the same row open other screens than a tap on the row does. The
        // exam screen also receives liveBegin.
        Screens.tapInRow(list, 0, R.id.llt_exam_appoint_course_item);
        Intent exam = Screens.started(activity);
        assertEquals(TestListActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals(701, exam.getIntExtra("merchandiseId", 0));
        assertEquals("2024-06-01 19:00", exam.getStringExtra("liveBegin"));
        Screens.tapInRow(list, 0, R.id.llt_ground_plan_appoint_course_item);
        Intent plan = Screens.started(activity);
        assertEquals(GroundPlanActivity.class.getName(), plan.getComponent().getClassName());
        assertEquals(701, plan.getIntExtra("merchandiseId", 0));
    }

    @Test
    public void pagesToTheEndWhenTheCountReachesTheTotal() {
        // The total is 40 and the first page has 20 rows. The second page is put only after
        // launch, so the first request still gets page 1.
        server.put(PATH, Screens.page(40, 1, 20, CourseClassifyActivityTest::course));
        MonthOpenCourseActivity activity = launch();
        server.put(PATH, Screens.page(40, 21, 20, CourseClassifyActivityTest::course));

        RecyclerView list = activity.findViewById(R.id.rv_vip_zone_course_list);
        Screens.scrollToEnd(list);
        assertTrue(server.last(PATH).body.contains("\"pageIndex\":2"));
        Screens.scrollToEnd(list);
        // After two pages the count of 40 reaches the total, so the second scroll asks for
        // nothing. The 41 rows are the 40 courses plus one trailing load row.
        assertEquals(2, server.requests(PATH).size());
        assertEquals(41, list.getAdapter().getItemCount());
    }

    @Test
    public void aFailedPageIsAskedForAgainWhenItsRowIsTapped() {
        server.put(PATH, Screens.page(40, 1, 20, CourseClassifyActivityTest::course));
        MonthOpenCourseActivity activity = launch();
        server.put(PATH, 500, "");

        RecyclerView list = activity.findViewById(R.id.rv_vip_zone_course_list);
        Screens.scrollToEnd(list);
        // Row 20, just after the 20 courses, is the load row. After the 500 it shows the retry
        // text.
        assertEquals("加载失败，点击重试", Screens.texts(Screens.row(list, 20)).trim());

        server.put(PATH, Screens.page(40, 21, 20, CourseClassifyActivityTest::course));
        // Tapping that row asks for page 2 again. Once settled, the 20 new courses bring the count
        // to 41.
        Screens.tapRow(list, 20);
        Screens.settle();
        assertTrue(server.last(PATH).body.contains("\"pageIndex\":2"));
        assertEquals(41, list.getAdapter().getItemCount());
    }

    @Test
    public void emptyListIsHiddenAndExpiredLoginSendsTheUserToLogIn() {
        server.put(PATH, Screens.page(0, 1, 0, CourseClassifyActivityTest::course));
        // A page with 0 items hides the list.
        assertEquals(View.GONE, launch().findViewById(R.id.rv_vip_zone_course_list).getVisibility());

        server.put(PATH, Screens.answer(3, "登录已过期"));
        // Code 3 counts as an expired login.
        Screens.assertSentToLogin(launch());
    }
}
