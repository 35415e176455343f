/*
 * Opens one tag's course list with the tagId, tagName and needPercent extras. It checks the first
 * request body, the rows shown, paging on scroll, and the empty, refused and expired answers.
 * course(i) builds one course whose id is 800 plus i, so every row can be traced back to its id.
 */
package com.mimevia.pttlearn.ui.activity.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** The course list of one VIP tag, as the practice-video tab's "more" opens it. */
@RunWith(RobolectricTestRunner.class)
public class VipZoneCourseListActivityTest {
    private static final String PATH = "/api/Member/MemberMerchandiseInfoDetail";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    /**
     * For example, course(2) has merchandiseId 802 and the name 实操2. Its studyCount 4 and
     * studyPercentage 50% are what the asserted learners line is made from.
     */
    private static String course(int i) {
        return "{\"merchandiseId\":" + (800 + i) + ",\"merchandiseName\":\"实操" + i + "\",\"merchandiseLogo\":\"\","
                + "\"teacherName\":\"周老师\",\"teacherTitle\":\"技术员\",\"studyCount\":\"4\",\"studyTime\":0,"
                + "\"price\":\"0\",\"isMemberCourse\":\"0\",\"studyPercentage\":\"50%\"}";
    }

    private static VipZoneCourseListActivity launch() {
        return Screens.launch(VipZoneCourseListActivity.class, new Intent()
                .putExtra("tagId", "20").putExtra("tagName", "母猪管理").putExtra("needPercent", true));
    }

    @Test
    public void showsTheTagsCoursesAndOpensOne() {
        server.put(PATH, Screens.page(2, 1, 2, VipZoneCourseListActivityTest::course));
        VipZoneCourseListActivity activity = launch();
        String texts = Screens.texts(activity);
        assertTrue(texts, texts.contains("母猪管理") && texts.contains("实操1") && texts.contains("实操2")
                && texts.contains("4人学习过 | 已学50%"));
        // The body is compared whole, so field order, pageSize 20 and tagId as the string "20" all
        // have to match.
        assertEquals("{\"pageSize\":20,\"pageIndex\":1,\"param\":{\"tagId\":\"20\"}}", server.last(PATH).body);
        assertEquals("test-token", server.last(PATH).token);

        // Row 1 is the second course, so the video screen receives 802 as an int extra along with
        // that course's name.
        Screens.tapRow((RecyclerView) activity.findViewById(R.id.rv_vip_zone_course_list), 1);
        Intent video = Screens.started(activity);
        assertEquals(WatchVideoNewActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(802, video.getIntExtra("merchandiseId", 0));
        assertEquals("实操2", video.getStringExtra("name"));
    }

    @Test
    public void pagesUntilAShortPage() {
        server.put(PATH, Screens.page(25, 1, 20, VipZoneCourseListActivityTest::course));
        VipZoneCourseListActivity activity = launch();
        // The second page is put only after the launch. That way the opening load takes the first
        // 20 of 25 courses, and the scroll gets the last 5 from the 21st onward.
        server.put(PATH, Screens.page(25, 21, 5, VipZoneCourseListActivityTest::course));

        RecyclerView list = activity.findViewById(R.id.rv_vip_zone_course_list);
        Screens.scrollToEnd(list);
        assertTrue(server.last(PATH).body.contains("\"pageIndex\":2"));
        // The second scroll sends no request, because 5 rows are fewer than the page size of 20,
        // so the count stays at two. The adapter's 26 is one more than the 25 courses served.
        Screens.scrollToEnd(list);
        assertEquals(2, server.requests(PATH).size());
        assertEquals(26, list.getAdapter().getItemCount());
    }

    @Test
    public void anEmptyTagHidesTheListAndExpiredOrRefusedAnswersAreHandled() {
        // A total of 0 hides the list. Code 2 shows its message as a toast, and code 3 sends the
        // user to login.
        server.put(PATH, Screens.page(0, 1, 0, VipZoneCourseListActivityTest::course));
        assertEquals(View.GONE, launch().findViewById(R.id.rv_vip_zone_course_list).getVisibility());

        server.put(PATH, Screens.answer(2, "标签不存在"));
        launch();
        assertEquals("标签不存在", Screens.lastToast());

        server.put(PATH, Screens.answer(3, "登录已过期"));
        Screens.assertSentToLogin(launch());
    }
}
