/*
 * Tests the exam list screen, whose count and two tabbed lists, all papers and wrong papers, all
 * come from S038. Opened from a course with no count, it asks S038 three times and shows the
 * number of papers returned. Opened with a given count, it trusts that count and only loads the
 * two lists. A page extra of "2" opens on the wrong-papers tab.
 */
package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ExamActivityTest {
    /** S038's answer: two papers taken, the first with two wrong answers. */
    public static final String PAPERS = "{\"code\":0,\"message\":\"ok\",\"data\":["
            + "{\"testPaperId\":\"9001\",\"merchandiseId\":\"7\",\"coverUrl\":\"\",\"testCreateTime\":\"2024-05-01 10:20\","
            + "\"wrong\":2,\"testName\":\"母猪分娩管理测试\",\"testScore\":\"20\"},"
            + "{\"testPaperId\":\"9002\",\"merchandiseId\":\"8\",\"coverUrl\":\"\",\"testCreateTime\":\"2024-06-12 09:00\","
            + "\"wrong\":0,\"testName\":\"精益生产结业考试\",\"testScore\":\"100\"}]}";

    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
        // Every S038 query gets this same answer whatever its TestType, so the count and both
        // lists see the same two papers.
        server.put("/api/Study/S038", PAPERS);
    }

    /**
     * Collects the query strings of all S038 requests in the order they were made.
     */
    private static List<String> queries(StandInServer server) {
        List<String> queries = new ArrayList<>();
        for (StandInServer.Request request : server.requests("/api/Study/S038")) {
            queries.add(request.query);
        }
        return queries;
    }

    @Test
    public void fromACourseItCountsThePapersAndShowsBothTabs() {
        ExamActivity activity = Screens.launch(ExamActivity.class, new Intent().putExtra("merchandiseId", 7));

        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_count_exam_activity)).getText().toString());
        TabLayout tabs = activity.findViewById(R.id.tab_exam);
        assertEquals("全部试卷", tabs.getTabAt(0).getText().toString());
        assertEquals("错题试卷", tabs.getTabAt(1).getText().toString());
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.vp_exam)).getCurrentItem());
        // The count, the all-papers list and the wrong-papers list.
        List<String> queries = queries(server);
        // Three requests: the count and the two lists.
        assertEquals(queries.toString(), 3, queries.size());
        // remove takes out the first TestType=2 query, and the next check proves no second one was
        // sent.
        assertTrue(queries.toString(), queries.remove("TestType=2") && !queries.contains("TestType=2"));
        assertEquals("test-token", server.last("/api/Study/S038").token);
        assertTrue(Screens.texts(activity.findViewById(R.id.rv_all_exam)).contains("母猪分娩管理测试"));
    }

    @Test
    public void fromTheWrongQuestionsEntryItOpensOnTheWrongTabWithTheGivenCount() {
        // examCount 5 replaces the fetched count, and page "2" selects tab index 1.
        ExamActivity activity = Screens.launch(ExamActivity.class,
                new Intent().putExtra("examCount", 5).putExtra("page", "2"));

        assertEquals(1, ((ViewPager) activity.findViewById(R.id.vp_exam)).getCurrentItem());
        assertEquals("5", ((TextView) activity.findViewById(R.id.tv_count_exam_activity)).getText().toString());
        // Only the two lists ask; the count comes from the caller.
        assertEquals(2, queries(server).size());

        Screens.click(activity.findViewById(R.id.iv_back_exam));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anErrorOnTheCountKeepsTheGivenCount() {
        server.put("/api/Study/S038", "{\"code\":1,\"message\":\"查询失败\",\"data\":null}");
        // When the count request is refused, the given count of 3 stays on screen and the refusal
        // message is toasted.
        ExamActivity activity = Screens.launch(ExamActivity.class, new Intent().putExtra("examCount", 3).putExtra("page", ""));
        assertEquals("3", ((TextView) activity.findViewById(R.id.tv_count_exam_activity)).getText().toString());
        assertEquals("查询失败", Screens.lastToast());
    }
}
