/*
 * Tests the full course list, whose endpoint follows the tagName extra: sevenCost asks SEVEN with
 * tagId 3, and leanProduction asks LEAN. Pages are requested 20 at a time from page 1, and further
 * pages are fetched until the list ends with a footer row. An empty answer hides the list, and
 * code 3 sends the user to login with the message toasted.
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
public class SevenCostMoreCourseActivityTest {
    private static final String SEVEN = "/api/Particular/SevenMakingMerchandiseMore";
    private static final String LEAN = "/api/Particular/LeanProductionMerchandiseMore";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    /**
     * Launches with only the tagName extra; the tests use sevenCost and leanProduction.
     */
    private SevenCostMoreCourseActivity open(String tagName) {
        return Screens.launch(SevenCostMoreCourseActivity.class, new Intent().putExtra("tagName", tagName));
    }

    @Test
    public void listsTheSevenCostCoursesAndOpensTheTappedOne() {
        SevenCostMoreCourseActivity activity = open("sevenCost");

        String texts = Screens.texts(activity);
        assertTrue(texts, texts.contains("7元造肉成本体系课程"));
        assertTrue(texts, texts.contains("21人学习过\n王老师 高级兽医\n育肥猪成本"));
        // The whole first request body: 20 per page, page 1, tagId 3 for sevenCost.
        assertEquals("{\"pageSize\":20,\"pageIndex\":1,\"param\":{\"tagId\":3}}", server.last(SEVEN).body);
        assertEquals("test-token", server.last(SEVEN).token);

        Screens.tapRow((RecyclerView) activity.findViewById(R.id.rv_seven_cost_more_course), 0);
        assertEquals(611, Screens.assertStarted(activity, WatchVideoNewActivity.class).getIntExtra("merchandiseId", 0));
    }

    @Test
    public void leanProductionAsksForItsOwnCourses() {
        SevenCostMoreCourseActivity activity = open("leanProduction");

        String texts = Screens.texts(activity);
        assertTrue(texts, texts.contains("精益生产课程"));
        assertTrue(texts, texts.contains("精益排班"));
        // leanProduction sends nothing to the seven cost path and exactly one request to its own.
        assertTrue(server.requests(SEVEN).isEmpty());
        assertEquals(1, server.requests(LEAN).size());
    }

    @Test
    public void asksForTheNextPageUntilAShortPageEndsTheList() {
        // totalItems 3 with two items a page: after page 1 one is still missing, so page 2 is
        // asked for. It brings four rows, and the 没有更多数据 footer makes five adapter items.
        server.put(SEVEN, Screens.ok("{\"totalItems\":3,\"items\":[{\"merchandiseId\":611,\"merchandiseName\":\"育肥猪成本\"},"
                + "{\"merchandiseId\":613,\"merchandiseName\":\"母猪成本\"}]}"));
        SevenCostMoreCourseActivity activity = open("sevenCost");

        assertEquals(2, server.requests(SEVEN).size());
        assertTrue(server.last(SEVEN).body.contains("\"pageIndex\":2"));
        RecyclerView list = activity.findViewById(R.id.rv_seven_cost_more_course);
        assertEquals(5, list.getAdapter().getItemCount());
        // row(list, 4) is the fifth item, the footer after the four course rows.
        assertEquals("没有更多数据", Screens.texts(Screens.row(list, 4)).trim());
    }

    @Test
    public void anEmptyListHidesItAndAnExpiredLoginGoesToLogin() {
        server.put(SEVEN, Screens.ok("{\"totalItems\":0,\"items\":[]}"));
        SevenCostMoreCourseActivity empty = open("sevenCost");
        // totalItems 0 hides the list.
        assertEquals(View.GONE, empty.findViewById(R.id.rv_seven_cost_more_course).getVisibility());

        // Code 3 is handled as an expired login: the page goes to login and toasts the message.
        server.put(SEVEN, Screens.answer(3, "请重新登录"));
        SevenCostMoreCourseActivity expired = open("sevenCost");
        Screens.assertSentToLogin(expired);
        assertEquals("请重新登录", Screens.lastToast());
    }
}
