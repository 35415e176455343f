/*
 * Checks the lean-production topic page. The activity loads everything with one GET and fills
 * three lists: courses, cases and recommended articles. A tapped course row opens
 * WatchVideoNewActivity with merchandiseId and name. A tapped case or recommended row opens
 * WatchAticleActivity with a string articleId. The two "more" entries hand the tag leanProduction
 * to the shared more-course and more-case screens. A refused answer toasts the message and leaves
 * the course list with no adapter.
 */
package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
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
public class LeanProductionActivityTest {
    private static final String PAGE = "/api/Particular/GetLeanProduction";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    @Test
    public void listsTheLeanProductionTopicAndOpensEachPart() {
        LeanProductionActivity activity = Screens.launch(LeanProductionActivity.class);

        assertEquals("GET", server.last(PAGE).method);
        String texts = Screens.texts(activity);
        // A course row reads title, learner count, then teacher and role, joined in one line with
        // two spaces.
        assertTrue(texts, texts.contains("精益生产导论\n15人学习过\n赵老师  场长"));
        assertTrue(texts, texts.contains("三周批\n批次化生产案例"));
        assertTrue(texts, texts.contains("整理整顿\n现场5S"));

        Screens.tapRow((RecyclerView) activity.findViewById(R.id.rv_lean_production_course), 0);
        Intent course = Screens.assertStarted(activity, WatchVideoNewActivity.class);
        assertEquals(603, course.getIntExtra("merchandiseId", 0));
        assertEquals("精益生产导论", course.getStringExtra("name"));
        Screens.tapRow((RecyclerView) activity.findViewById(R.id.rv_lean_production_case), 0);
        // Case and recommended articles go to the same article screen and differ only in the id
        // sent: 704 for the first case, 705 for the first recommendation.
        assertEquals("704", Screens.assertStarted(activity, WatchAticleActivity.class).getStringExtra("articleId"));
        Screens.tapRow((RecyclerView) activity.findViewById(R.id.rv_lean_production_recommend), 0);
        assertEquals("705", Screens.assertStarted(activity, WatchAticleActivity.class).getStringExtra("articleId"));

        Screens.click(activity, "more course");
        // The course's "more" link passes the tag name, not an id, so the next screen filters by
        // topic.
        assertEquals("leanProduction", Screens.assertStarted(activity, SevenCostMoreCourseActivity.class).getStringExtra("tagName"));
        Screens.click(activity, "more case");
        assertEquals("leanProduction", Screens.assertStarted(activity, MoreSevenCostCaseActivity.class).getStringExtra("tagName"));
    }

    @Test
    public void aRefusedAnswerShowsTheMessage() {
        server.put(PAGE, Screens.answer(1, "暂无内容"));
        LeanProductionActivity activity = Screens.launch(LeanProductionActivity.class);

        assertEquals("暂无内容", Screens.lastToast());
        assertEquals(null, ((RecyclerView) activity.findViewById(R.id.rv_lean_production_course)).getAdapter());
    }
}
