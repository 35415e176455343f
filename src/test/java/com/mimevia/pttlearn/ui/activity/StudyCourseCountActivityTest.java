/*
 * Robolectric tests for StudyCourseCountActivity, the paged list of studied courses served by
 * /api/Study/S093. They check the first page's rows and request, and that tapping a row starts
 * WatchVideoNewActivity with that course's merchandiseId and name. They also check that paging
 * stops once totalItems are loaded without asking for more, the empty state, and the replies for
 * an expired login and a refused query.
 */
package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StudyCourseCountActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    /**
     * Builds an S093 reply with totalItems as the overall total and count items numbered from
     * "from". Each item gets merchandiseId i and name 课程i, so rows from different pages can be
     * told apart.
     */
    static String page(int totalItems, int count, int from) {
        return Screens.page(totalItems, from, count, i -> "{\"merchandiseId\":" + i
                + ",\"name\":\"课程" + i + "\",\"studyTime\":\"5\"}");
    }

    @Test
    public void listsTheStudiedCoursesAndARowOpensItsVideo() {
        StudyCourseCountActivity activity = Screens.launch(StudyCourseCountActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_study_course_count);

        String texts = Screens.texts(list);
        String[] shown = {"母猪分娩管理", "李老师", "学习时间: 2024-05-06", "完成度:85%", "学习时长: 40分钟", "90"};
        for (String value : shown) {
            assertTrue(value + " in\n" + texts, texts.contains(value));
        }
        StandInServer.Request sent = server.last("/api/Study/S093");
        assertEquals("test-token", sent.token);
        // The first request asks for page 1 with 10 items per page.
        assertTrue(sent.body, sent.body.contains("\"pageIndex\":1") && sent.body.contains("\"pageSize\":10"));

        // Child 1 is the second row; the merchandiseId 502 and name it must pass come from the
        // default reply.
        Screens.click(list.getChildAt(1));
        Intent next = Screens.started(activity);
        assertEquals(WatchVideoNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(502, next.getIntExtra("merchandiseId", 0));
        assertEquals("仔猪断奶", next.getStringExtra("name"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilAllAreShown() {
        // Items 1 to 10 of 20 are served at launch, then items 11 to 20 for the next request.
        server.put("/api/Study/S093", page(20, 10, 1));
        StudyCourseCountActivity activity = Screens.launch(StudyCourseCountActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_study_course_count);
        server.put("/api/Study/S093", page(20, 10, 11));

        Screens.scrollToEnd(list);
        Screens.scrollToEnd(list);

        assertTrue(server.last("/api/Study/S093").body.contains("\"pageIndex\":2"));
        // Two full pages make all 20: paging ends without asking for a third.
        assertEquals(2, server.requests("/api/Study/S093").size());
        // 20 courses plus the end row.
        assertEquals(21, list.getAdapter().getItemCount());
        assertTrue(Screens.texts(list).contains("没有更多数据"));
    }

    @Test
    public void noCoursesShowsTheEmptyText() {
        // totalItems 0 and no items: the list hides and the empty text shows.
        server.put("/api/Study/S093", page(0, 0, 1));
        StudyCourseCountActivity activity = Screens.launch(StudyCourseCountActivity.class);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_study_course_count).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rv_study_course_count).getVisibility());
    }

    @Test
    public void anExpiredLoginGoesBackToLoginAndARefusalToasts() {
        // Code 3 clears the stored token and returns to LoginActivity.
        server.put("/api/Study/S093", "{\"code\":3,\"message\":\"登录已过期\"}");
        StudyCourseCountActivity activity = Screens.launch(StudyCourseCountActivity.class);
        assertEquals(LoginActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        assertEquals("", SPUtils.getString(MyApplication.getContext(), "TOKEN", ""));

        // Log in again, since the expired reply cleared the token, before checking that code 1
        // only toasts its message.
        Screens.login();
        server.put("/api/Study/S093", "{\"code\":1,\"message\":\"查询失败\"}");
        Screens.launch(StudyCourseCountActivity.class);
        assertEquals("查询失败", Screens.lastToast());
    }
}
