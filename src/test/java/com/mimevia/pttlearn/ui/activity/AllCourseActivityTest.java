/*
 * Tests AllCourseActivity's paged course list against /api/Study/S008 answers built by
 * Screens.page from course(i). It checks the first request's token and paging fields, the header
 * count and rows, and opening a row into WatchVideoNewActivity. It also covers loading pages on
 * scroll until the total is reached, reloading from page one on return without keeping old rows,
 * and the empty and failed answers.
 */
package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AllCourseActivityTest {
    private static final String PATH = "/api/Study/S008";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    /**
     * Course i has merchandiseId 100 + i and name 课程i; row index 1 is course 2, so its expected
     * extras are 102 and 课程2.
     */
    private static String course(int i) {
        return "{\"merchandiseId\":" + (100 + i) + ",\"Ol_Name\":\"课程" + i + "\",\"Ol_Logo\":\"\"}";
    }

    @Test
    public void listsAllCoursesAndOpensOne() {
        server.put(PATH, Screens.page(2, 1, 2, AllCourseActivityTest::course));
        AllCourseActivity activity = Screens.launch(AllCourseActivity.class);

        String texts = Screens.texts(activity);
        assertTrue(texts, texts.contains("全部课程(2)") && texts.contains("课程1") && texts.contains("课程2"));
        StandInServer.Request sent = server.last(PATH);
        assertEquals("test-token", sent.token);
        // The list asks for page 1 at 20 per page, which is why the paging tests split 25 courses
        // as 20 + 5 and 45 as 20 + 20 + 5.
        assertTrue(sent.body, sent.body.contains("\"pageIndex\":1") && sent.body.contains("\"pageSize\":20"));

        Screens.tapRow(activity.findViewById(R.id.rv_all_course), 1);
        Intent video = Screens.started(activity);
        assertEquals(WatchVideoNewActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(102, video.getIntExtra("merchandiseId", 0));
        assertEquals("课程2", video.getStringExtra("name"));
    }

    @Test
    public void pagesToTheEnd() {
        server.put(PATH, Screens.page(25, 1, 20, AllCourseActivityTest::course));
        AllCourseActivity activity = Screens.launch(AllCourseActivity.class);
        // The second page is scripted only after launch, so the first request still gets courses 1
        // to 20.
        server.put(PATH, Screens.page(25, 21, 5, AllCourseActivityTest::course));

        RecyclerView list = activity.findViewById(R.id.rv_all_course);
        Screens.scrollToEnd(list);
        assertTrue(server.last(PATH).body.contains("\"pageIndex\":2"));
        Screens.scrollToEnd(list);
        // After courses 21 to 25 arrive the total of 25 is reached, so the second scroll sends no
        // third request. The adapter counts 26: the 25 courses plus the end row showing 没有更多数据.
        assertEquals(2, server.requests(PATH).size());
        assertEquals(26, list.getAdapter().getItemCount());
        assertTrue(Screens.texts(list), Screens.texts(list).contains("没有更多数据"));
    }

    @Test
    public void comingBackFromACourseShowsTheFirstPageWithoutRepeats() {
        server.put(PATH, Screens.page(45, 1, 20, AllCourseActivityTest::course));
        ActivityController<AllCourseActivity> controller = Screens.open(AllCourseActivity.class, new Intent());
        server.put(PATH, Screens.page(45, 21, 20, AllCourseActivityTest::course));
        RecyclerView list = controller.get().findViewById(R.id.rv_all_course);
        Screens.scrollToEnd(list);
        // Two pages of 20 are loaded out of 45, giving 40 rows before leaving.
        assertEquals(40, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());

        Screens.tapRow(list, 0);
        server.put(PATH, Screens.page(45, 1, 20, AllCourseActivityTest::course));
        // Coming back reloads page 1; a data count of 20 rather than 40 or 60 shows the old rows
        // were replaced, not appended to.
        Screens.leaveAndReturn(controller);

        assertTrue(server.last(PATH).body, server.last(PATH).body.contains("\"pageIndex\":1"));
        assertEquals(20, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }

    @Test
    public void emptyListIsHiddenAndAFailureShowsNothing() {
        server.put(PATH, Screens.page(0, 1, 0, AllCourseActivityTest::course));
        AllCourseActivity activity = Screens.launch(AllCourseActivity.class);
        // Zero courses hide the list, and a 500 answer leaves the screen with no text at all.
        assertEquals(View.GONE, activity.findViewById(R.id.rv_all_course).getVisibility());

        server.put(PATH, 500, "");
        activity = Screens.launch(AllCourseActivity.class);
        assertEquals("", Screens.texts(activity));
    }
}
