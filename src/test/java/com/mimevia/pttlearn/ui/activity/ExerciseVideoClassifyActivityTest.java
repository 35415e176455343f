/*
 * Drives the video course classification screen against a test server. Tags load first, and the
 * first tag's courses load as page 1 of ten rows. Tapping a course opens the video player with its
 * id and name, and tapping another tag reloads from page 1 and moves the selection marker. Paging
 * stops once the total is loaded, a zero total swaps the list for the in-development text, and a
 * code-3 tag answer ends on the login screen before any course request.
 */
package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ExerciseVideoClassifyActivityTest {
    /**
     * Answers are queued with server.put before launch, because the activity requests both
     * endpoints while it starts.
     */
    private static final String TAGS = "/api/Member/PracticeCourseTagGet";
    private static final String COURSES = "/api/Member/MemberMerchandiseInfoDetail";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    /**
     * Builds one course record as JSON. course(2) carries merchandiseId 602 and the name 课程2, the
     * same pair the row-tap assertions below expect.
     */
    static String course(int i) {
        return "{\"merchandiseId\":" + (600 + i) + ",\"merchandiseName\":\"课程" + i + "\",\"merchandiseLogo\":\"\","
                + "\"teacherName\":\"王老师\",\"teacherTitle\":\"讲师\",\"studyCount\":\"3\",\"studyTime\":0,"
                + "\"price\":\"0\",\"isMemberCourse\":\"0\"}";
    }

    @Test
    public void showsTheFirstTagsCoursesAndSwitchesTags() {
        server.put(COURSES, Screens.page(2, 1, 2, CourseClassifyActivityTest::course));
        ExerciseVideoClassifyActivity activity = Screens.launch(ExerciseVideoClassifyActivity.class);

        String texts = Screens.texts(activity);
        // The tag names from the server's preset tag answer and the first course's teacher line
        // and study count must all be on screen together.
        assertTrue(texts, texts.contains("打针") && texts.contains("接产") && texts.contains("共2个内容")
                && texts.contains("课程1") && texts.contains("王老师 讲师") && texts.contains("3人学习过"));
        String body = server.last(COURSES).body;
        // The course request carries the first tag's id as a string and asks for page 1 with ten
        // rows.
        assertTrue(body, body.contains("\"tagId\":\"21\"") && body.contains("\"pageIndex\":1") && body.contains("\"pageSize\":10"));

        RecyclerView courses = activity.findViewById(R.id.rv_course_list_course_classify);
        Screens.tapRow(courses, 1);
        Intent video = Screens.started(activity);
        assertEquals(WatchVideoNewActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(602, video.getIntExtra("merchandiseId", 0));
        assertEquals("课程2", video.getStringExtra("name"));

        // This answer is queued before the tap, so the reload for the second tag gets a one-course
        // answer that starts at 课程5.
        server.put(COURSES, Screens.page(1, 5, 1, CourseClassifyActivityTest::course));
        RecyclerView tags = activity.findViewById(R.id.rv_course_classify);
        Screens.tapRow(tags, 1);
        assertTrue(server.last(COURSES).body.contains("\"tagId\":\"22\""));
        // Only the tapped tag row shows the selection indicator, and the first row's indicator is
        // hidden again.
        assertEquals(View.VISIBLE, tags.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.iv_course_indicate).getVisibility());
        assertEquals(View.GONE, tags.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.iv_course_indicate).getVisibility());
        texts = Screens.texts(activity);
        // With 课程1 gone, the list was replaced rather than appended to.
        assertTrue(texts, texts.contains("共1个内容") && texts.contains("课程5") && !texts.contains("课程1"));
    }

    @Test
    public void pagesToTheEndAndANewTagStartsAgain() {
        server.put(COURSES, Screens.page(13, 1, 10, CourseClassifyActivityTest::course));
        ExerciseVideoClassifyActivity activity = Screens.launch(ExerciseVideoClassifyActivity.class);
        // The second page is queued only after launch, so the launch itself is answered with the
        // ten-row first page.
        server.put(COURSES, Screens.page(13, 11, 3, CourseClassifyActivityTest::course));

        RecyclerView courses = activity.findViewById(R.id.rv_course_list_course_classify);
        Screens.scrollToEnd(courses);
        assertTrue(server.last(COURSES).body.contains("\"pageIndex\":2"));
        // A second scroll after both pages sends nothing more. The adapter then holds fourteen
        // items.
        Screens.scrollToEnd(courses);
        assertEquals(2, server.requests(COURSES).size());
        assertEquals(14, courses.getAdapter().getItemCount());

        server.put(COURSES, Screens.page(2, 1, 2, CourseClassifyActivityTest::course));
        // Switching tags restarts at page 1, and the adapter shrinks to the new tag's two courses.
        Screens.tapRow(activity.findViewById(R.id.rv_course_classify), 1);
        assertTrue(server.last(COURSES).body.contains("\"pageIndex\":1"));
        assertEquals(2, courses.getAdapter().getItemCount());
    }

    @Test
    public void tagWithoutCoursesIsInDevelopment() {
        server.put(COURSES, Screens.page(0, 1, 0, CourseClassifyActivityTest::course));
        ExerciseVideoClassifyActivity activity = Screens.launch(ExerciseVideoClassifyActivity.class);

        // A zero total shows the in-development text and hides both the count line and the course
        // list.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_in_develop).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_count_this_type_course).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rv_course_list_course_classify).getVisibility());
    }

    @Test
    public void expiredLoginOnTheTagsSendsTheUserToLogIn() {
        server.put(TAGS, Screens.answer(3, "登录已过期"));
        ExerciseVideoClassifyActivity activity = Screens.launch(ExerciseVideoClassifyActivity.class);

        Screens.assertSentToLogin(activity);
        // Launch stops at the code-3 tag answer, so the course endpoint is never called.
        assertEquals(0, server.requests(COURSES).size());
    }
}
