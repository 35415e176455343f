/*
 * Robolectric tests for StudentLatestLearnActivity, launched with an accountId extra of "77"
 * against /api/Study/ASC20 on the StandInServer. They check the first page's rows and request
 * body, and the empty state when data is null. They also check paging: scrolling to the end asks
 * for the next pageIndex, a page shorter than the first ends paging with an end row, and a failed
 * page leaves a retry row that a tap reloads. The page helper builds each reply so every test sets
 * its own totals.
 */
package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
public class StudentLatestLearnActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    @Test
    public void showsTheStudentsLatestCoursesFromTheBackend() {
        StudentLatestLearnActivity activity = Screens.launch(StudentLatestLearnActivity.class,
                new Intent().putExtra("accountId", "77"));

        String texts = Screens.texts(activity);
        assertTrue(texts, texts.contains("《母猪分娩管理》"));
        assertTrue(texts, texts.contains("讲师:李老师"));
        assertTrue(texts, texts.contains("1.5"));
        // The request was redirected from its fixed host to the stand-in and carried the login.
        StandInServer.Request sent = server.last("/api/Study/ASC20");
        assertEquals("test-token", sent.token);
        // The body must name the account from the intent extra and ask for the first page.
        assertTrue(sent.body, sent.body.contains("\"accountId\":\"77\"") && sent.body.contains("\"pageIndex\":1"));
    }

    @Test
    public void noDataShowsTheEmptyText() {
        server.put("/api/Study/ASC20", "{\"code\":0,\"message\":\"ok\",\"data\":null}");
        StudentLatestLearnActivity activity = Screens.launch(StudentLatestLearnActivity.class,
                new Intent().putExtra("accountId", "77"));

        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_not_latest_learn_data).getVisibility());
        assertFalse(activity.findViewById(R.id.rv_student_latest_learn).isShown());
    }

    /**
     * Builds an ASC20 reply with totalItems as the overall total and count items starting at index
     * 0. Each item gets the index in its course name, so rows can be told apart.
     */
    private static String page(int totalItems, int count) {
        return Screens.page(totalItems, 0, count, i -> "{\"courseName\":\"课程" + i
                + "\",\"teacher\":\"李老师\",\"studyDuration\":3600}");
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilAShortPageEndsIt() {
        // Launch sees 10 of 13 items. The reply is swapped to the last 3 only after launch, so the
        // first load is unaffected.
        server.put("/api/Study/ASC20", page(13, 10));
        StudentLatestLearnActivity activity = Screens.launch(StudentLatestLearnActivity.class,
                new Intent().putExtra("accountId", "77"));
        RecyclerView list = activity.findViewById(R.id.rv_student_latest_learn);
        server.put("/api/Study/ASC20", page(13, 3));

        // Two scrolls: the first asks for page 2, which returns only 3 items and ends paging. The
        // second scroll must not ask again, which the request count of 2 proves.
        Screens.scrollToEnd(list);
        Screens.scrollToEnd(list);

        assertTrue(server.last("/api/Study/ASC20").body.contains("\"pageIndex\":2"));
        assertEquals(2, server.requests("/api/Study/ASC20").size());
        // 13 courses and the end row.
        assertEquals(14, list.getAdapter().getItemCount());
        assertTrue(Screens.texts(list).contains("没有更多数据"));
    }

    @Test
    public void aFailedPageIsAskedForAgainWhenItsRowIsTapped() {
        server.put("/api/Study/ASC20", page(13, 10));
        StudentLatestLearnActivity activity = Screens.launch(StudentLatestLearnActivity.class,
                new Intent().putExtra("accountId", "77"));
        RecyclerView list = activity.findViewById(R.id.rv_student_latest_learn);
        // Page 2 now fails with a 500, so row 10, just past the ten loaded items, becomes the
        // retry row.
        server.put("/api/Study/ASC20", 500, "");

        Screens.scrollToEnd(list);
        assertEquals("加载失败，点击重试", Screens.texts(Screens.row(list, 10)).trim());

        server.put("/api/Study/ASC20", page(13, 3));
        // The tap asks for page 2 again, now answered with the last 3 items: 13 items plus the end
        // row.
        Screens.tapRow(list, 10);
        assertTrue(server.last("/api/Study/ASC20").body.contains("\"pageIndex\":2"));
        assertEquals(14, list.getAdapter().getItemCount());
    }
}
