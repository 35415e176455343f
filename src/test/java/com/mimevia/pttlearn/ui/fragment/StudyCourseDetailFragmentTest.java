/*
 * Checks the per-band student lists of the monthly course detail screen, opened for month 2024-05,
 * through the page whose "type" argument is "6". It covers the rows and the student page a row
 * opens, paging by scrolling to the end, an empty band, and a failed first request of
 * /api/Study/ASC19. Answers for that endpoint are put before open() so the first load sees them.
 * The paging test swaps the answer after opening so that the next page gets a different one.
 */
package com.mimevia.pttlearn.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.StudyCourseDetailActivity;
import com.mimevia.pttlearn.ui.activity.StudyStudentDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StudyCourseDetailFragmentTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    private static StudyCourseDetailActivity open() {
        // The month extra is carried through unchanged: a row passes it on to the student page as
        // yearMonth.
        return Screens.launch(StudyCourseDetailActivity.class, new Intent().putExtra("monthYear", "2024-05"));
    }

    /** The list of the first band's page ("6": more than 8 lessons). */
    private static RecyclerView firstList(StudyCourseDetailActivity activity) {
        // Several StudyCourseDetailFragment pages can be attached at once, and only the type
        // argument tells the first band apart.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof StudyCourseDetailFragment && "6".equals(page.getArguments().getString("type"))) {
                return page.getView().findViewById(R.id.rv_study_course_detail);
            }
        }
        // Throwing here, rather than returning null, makes a missing page a clear failure instead
        // of a NullPointerException later on.
        throw new AssertionError("no first band page");
    }

    /**
     * Builds count comma-joined student objects whose ids and names are numbered from `from`; for
     * example, items(2, 11) yields ids 11 and 12. The first object gets no leading comma, so the
     * result fits directly inside a JSON array.
     */
    private static String items(int count, int from) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < count; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"accId\":\"").append(from + i).append("\",\"name\":\"学员")
                    .append(from + i).append("\",\"courseCount\":\"9\",\"studyTime\":\"3\"}");
        }
        return rows.toString();
    }

    @Test
    public void listsTheBandsStudentsAndARowOpensTheStudentForTheMonth() {
        StudyCourseDetailActivity activity = open();
        RecyclerView list = firstList(activity);

        String texts = Screens.texts(list);
        assertTrue(texts, texts.contains("赵一") && texts.contains("分公司:华南分院") && texts.contains("学习中心:西山学习中心"));
        // The token is checked on the request itself, so the list call must send the logged-in
        // session's token.
        assertEquals("test-token", server.last("/api/Study/ASC19").token);

        // The first laid-out row is the student whose accountId is 301 in the default answer.
        Screens.click(list.getChildAt(0));
        Intent next = Screens.started(activity);
        assertEquals(StudyStudentDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("301", next.getStringExtra("accountId"));
        assertEquals("2024-05", next.getStringExtra("yearMonth"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilAShortPageEndsIt() {
        // The first page holds 10 of 12 students, so the list has not reached its end yet.
        server.put("/api/Study/ASC19", "{\"code\":0,\"message\":\"ok\",\"data\":{\"totalItems\":12,\"items\":[" + items(10, 1) + "]}}");
        StudyCourseDetailActivity activity = open();
        RecyclerView list = firstList(activity);
        // This answer is swapped in only after opening, so the first load got ten rows and the
        // next load gets the last two, ids 11 and 12.
        server.put("/api/Study/ASC19", "{\"code\":0,\"message\":\"ok\",\"data\":{\"totalItems\":12,\"items\":[" + items(2, 11) + "]}}");

        // The assertions below hold after both scrolls: the last request asked for page 2, and the
        // list now ends with its end row.
        Screens.scrollToEnd(list);
        Screens.scrollToEnd(list);

        assertTrue(server.last("/api/Study/ASC19").body.contains("\"pageIndex\":2"));
        // 12 students and the end row.
        assertEquals(13, list.getAdapter().getItemCount());
        assertTrue(Screens.texts(list), Screens.texts(list).contains("没有更多数据"));
    }

    @Test
    public void anEmptyBandHidesTheListAndAnErrorLeavesItAsItWas() {
        server.put("/api/Study/ASC19", "{\"code\":0,\"message\":\"ok\",\"data\":{\"totalItems\":0,\"items\":[]}}");
        // With totalItems 0, the list view itself is hidden rather than left empty.
        assertEquals(View.GONE, firstList(open()).getVisibility());

        // Each open() launches a new activity, so this screen starts fresh, and its 500 answer
        // leaves the adapter with zero rows.
        server.put("/api/Study/ASC19", 500, "");
        RecyclerView list = firstList(open());
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
