/*
 * Checks the seven cost page. On launch it loads one answer from PAGE with the login token and
 * fills three lists, courses, cases and recommendations. A course row opens the video player; case
 * and recommendation rows open articles. Two links open the full course and case lists with
 * tagName sevenCost.
 */
package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.web.WatchAticleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SevenCostActivityTest {
    /**
     * One request fills all three lists.
     */
    private static final String PAGE = "/api/Particular/GetSevenMaking";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    @Test
    public void listsCoursesCasesAndRecommendationsAndOpensEach() {
        SevenCostActivity activity = Screens.launch(SevenCostActivity.class);

        assertEquals("test-token", server.last(PAGE).token);
        String texts = Screens.texts(activity);
        // Screens.texts joins a row's texts with newlines: course name, study count, then teacher
        // and title.
        assertTrue(texts, texts.contains("饲料成本控制\n40人学习过\n李老师  营养师"));
        assertTrue(texts, texts.contains("料肉比降到2.5\n料肉比改善案例"));
        assertTrue(texts, texts.contains("七项成本一览\n成本体系入门"));

        Screens.tapRow((RecyclerView) activity.findViewById(R.id.rv_seven_cost_course), 0);
        Intent course = Screens.assertStarted(activity, WatchVideoNewActivity.class);
        assertEquals(602, course.getIntExtra("merchandiseId", 0));
        assertEquals("饲料成本控制", course.getStringExtra("name"));
        Screens.tapRow((RecyclerView) activity.findViewById(R.id.rv_seven_cost_case), 0);
        assertEquals("702", Screens.assertStarted(activity, WatchAticleActivity.class).getStringExtra("articleId"));
        Screens.tapRow((RecyclerView) activity.findViewById(R.id.rv_seven_cost_recommend), 0);
        assertEquals("703", Screens.assertStarted(activity, WatchAticleActivity.class).getStringExtra("articleId"));

        Screens.click(activity, "more course");
        assertEquals("sevenCost", Screens.assertStarted(activity, SevenCostMoreCourseActivity.class).getStringExtra("tagName"));
        Screens.click(activity, "more case");
        assertEquals("sevenCost", Screens.assertStarted(activity, MoreSevenCostCaseActivity.class).getStringExtra("tagName"));
    }

    @Test
    public void aRefusedAnswerShowsTheMessageAndAFailedOneLeavesTheListsEmpty() {
        // Code 1 refusal; its message is toasted.
        server.put(PAGE, Screens.answer(1, "暂无内容"));
        Screens.launch(SevenCostActivity.class);
        assertEquals("暂无内容", Screens.lastToast());

        // HTTP 500 leaves the lists without any adapter, so an adapter is set only when an answer
        // is read.
        server.put(PAGE, 500, "");
        SevenCostActivity failed = Screens.launch(SevenCostActivity.class);
        assertNull(((RecyclerView) failed.findViewById(R.id.rv_seven_cost_course)).getAdapter());
        assertNull(((RecyclerView) failed.findViewById(R.id.rv_seven_cost_recommend)).getAdapter());
    }
}
