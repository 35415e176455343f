/*
 * Checks the list of courses learned past 80 percent, filled from paged S094 answers. The count
 * view shows the server's total. The list pages forward when scrolled to the end and stops once a
 * page comes back short. An empty result shows the empty text, and code 3 clears the stored token
 * and opens the login screen. Answers come from StudyCourseCountActivityTest.page(total, rows,
 * firstId).
 */
package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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
public class LearnMoreEightyPercentCourseActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    @Test
    public void showsTheCountAndTheCoursesAndARowOpensItsVideo() {
        // page(3, 3, 601) gives total 3 and three rows with ids counting up from 601, so the
        // second row is course 602.
        server.put("/api/Study/S094", StudyCourseCountActivityTest.page(3, 3, 601));
        LearnMoreEightyPercentCourseActivity activity = Screens.launch(LearnMoreEightyPercentCourseActivity.class);

        assertEquals("3", ((TextView) activity.findViewById(R.id.tv_study_more_eighty)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.rv_study_more_eighty_percent);
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(Screens.texts(list).contains("课程602"));
        assertEquals("test-token", server.last("/api/Study/S094").token);

        // Tapping child 1 opens that row's video with its own merchandiseId, 602.
        Screens.click(list.getChildAt(1));
        Intent next = Screens.started(activity);
        assertEquals(WatchVideoNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(602, next.getIntExtra("merchandiseId", 0));
    }

    @Test
    public void aShortPageEndsPaging() {
        server.put("/api/Study/S094", StudyCourseCountActivityTest.page(25, 10, 1));
        LearnMoreEightyPercentCourseActivity activity = Screens.launch(LearnMoreEightyPercentCourseActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_study_more_eighty_percent);
        // The server's total is shown, not the rows loaded so far.
        assertEquals("25", ((TextView) activity.findViewById(R.id.tv_study_more_eighty)).getText().toString());
        // The second page has 4 rows starting at id 11, fewer than the 10 of the first page.
        server.put("/api/Study/S094", StudyCourseCountActivityTest.page(25, 4, 11));

        Screens.scrollToEnd(list);
        // The second scroll checks that paging has ended: after the short page it sends no third
        // request.
        Screens.scrollToEnd(list);

        // The next page is asked for in the JSON body as pageIndex 2, not in the query.
        assertTrue(server.last("/api/Study/S094").body.contains("\"pageIndex\":2"));
        assertEquals(2, server.requests("/api/Study/S094").size());
        assertEquals(15, list.getAdapter().getItemCount());
    }

    @Test
    public void noCoursesShowsTheEmptyTextAndAnExpiredLoginGoesBackToLogin() {
        // Total 0 and no rows: the empty text becomes visible and the count shows "0".
        server.put("/api/Study/S094", StudyCourseCountActivityTest.page(0, 0, 1));
        LearnMoreEightyPercentCourseActivity empty = Screens.launch(LearnMoreEightyPercentCourseActivity.class);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tv_no_study_more_eighty_percent).getVisibility());
        assertEquals("0", ((TextView) empty.findViewById(R.id.tv_study_more_eighty)).getText().toString());

        server.put("/api/Study/S094", "{\"code\":3,\"message\":\"登录已过期\"}");
        LearnMoreEightyPercentCourseActivity activity = Screens.launch(LearnMoreEightyPercentCourseActivity.class);
        assertEquals(LoginActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        // The expired answer removes TOKEN from preferences, so later tests that need a login must
        // call Screens.login again.
        assertEquals("", SPUtils.getString(MyApplication.getContext(), "TOKEN", ""));
    }
}
