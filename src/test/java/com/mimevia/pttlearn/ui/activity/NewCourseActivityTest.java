/*
 * Tests NewCourseActivity, which loads courses from MenuCourseNewVideo as form fields (pageIndex,
 * pageSize=20) with the login token. It asks for the next page when scrolled to the end and
 * reloads from page one when resumed. Rows are built by CourseClassifyActivityTest::course through
 * Screens.page, which takes a total count, the first item number and the number of items.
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
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NewCourseActivityTest {
    private static final String PATH = "/api/Member/MenuCourseNewVideo";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    @Test
    public void listsTheNewCoursesAndOpensOne() {
        NewCourseActivity activity = Screens.launch(NewCourseActivity.class);

        String texts = Screens.texts(activity);
        // The default answer mixes courses with and without watch progress, so both learner-count
        // forms and the trial label must appear; the joined texts serve as the failure message.
        assertTrue(texts, texts.contains("猪场生物安全") && texts.contains("张老师 兽医师") && texts.contains("12人学习过")
                && texts.contains("30人学习过 | 已学2分钟") && texts.contains("试学"));
        StandInServer.Request sent = server.last(PATH);
        assertEquals("test-token", sent.token);
        assertTrue(sent.body, sent.body.contains("pageIndex=1") && sent.body.contains("pageSize=20"));

        // Row 1 is the second course, which must open with merchandiseId 402 and its name.
        Screens.tapRow(activity.findViewById(R.id.rv_new_course), 1);
        Intent video = Screens.started(activity);
        assertEquals(WatchVideoNewActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(402, video.getIntExtra("merchandiseId", 0));
        assertEquals("精准饲喂", video.getStringExtra("name"));
    }

    @Test
    public void pagesToTheEndAndReloadsTheFirstPageOnReturn() {
        server.put(PATH, Screens.page(25, 1, 20, CourseClassifyActivityTest::course));
        ActivityController<NewCourseActivity> screen = Screens.open(NewCourseActivity.class, new Intent());
        NewCourseActivity activity = screen.get();
        // The second page is queued only after the launch has taken the first answer (items 1–20
        // of 25), so the scroll receives items 21–25.
        server.put(PATH, Screens.page(25, 21, 5, CourseClassifyActivityTest::course));

        RecyclerView list = activity.findViewById(R.id.rv_new_course);
        Screens.scrollToEnd(list);
        assertTrue(server.last(PATH).body, server.last(PATH).body.contains("pageIndex=2"));
        // Once all 25 of 25 are loaded, a further scroll sends nothing, so the count stays at 2
        // requests.
        Screens.scrollToEnd(list);
        assertEquals(2, server.requests(PATH).size());
        // The adapter reports 26 rows: the 25 courses plus one extra adapter row.
        assertEquals(26, list.getAdapter().getItemCount());

        server.put(PATH, Screens.page(25, 1, 20, CourseClassifyActivityTest::course));
        // A pause and resume reloads page one and replaces the list instead of appending to it, so
        // the count drops to 20 courses plus the extra row, which is 21.
        screen.pause().resume();
        Screens.settle();
        assertTrue(server.last(PATH).body.contains("pageIndex=1"));
        assertEquals(21, list.getAdapter().getItemCount());
    }

    @Test
    public void emptyListIsHiddenAndExpiredLoginSendsTheUserToLogIn() {
        // A zero total hides the list.
        server.put(PATH, Screens.page(0, 1, 0, CourseClassifyActivityTest::course));
        assertEquals(View.GONE, Screens.launch(NewCourseActivity.class).findViewById(R.id.rv_new_course).getVisibility());

        // A code 3 answer on the same screen sends the user to login.
        server.put(PATH, Screens.answer(3, "登录已过期"));
        Screens.assertSentToLogin(Screens.launch(NewCourseActivity.class));
    }
}
