/*
 * Checks two activities that each fetch a ranked article list from their own endpoint and show it:
 * rank label, title, summary and read count per row. Tapping a row starts WatchAticleActivity with
 * that row's articleId. The last test swaps the server's answers to show what a refused answer and
 * a failed request leave on screen.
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

/** HotBaikeActivity and HotInfomationActivity: the same ranked article list from two paths. */
@RunWith(RobolectricTestRunner.class)
public class HotListActivitiesTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    @Test
    public void hotBaikeRanksArticlesAndOpensOne() {
        HotBaikeActivity activity = Screens.launch(HotBaikeActivity.class);

        String texts = Screens.texts(activity);
        // Each rank label sits right before its title in the joined text, so "第1名" and "第2名" each
        // matching their title shows the server's order is kept.
        assertTrue(texts, texts.contains("第1名\n什么是非瘟") && texts.contains("非洲猪瘟的基本知识")
                && texts.contains("120阅读") && texts.contains("第2名\n猪场消毒"));
        assertEquals("GET", server.last("/api/Study/GetHomePopularScienceList").method);

        // Index 1 is the second-ranked row, so the id sent must be that row's, not the first
        // row's.
        Screens.tapRow(activity.findViewById(R.id.rv_hot_baike), 1);
        Intent article = Screens.started(activity);
        assertEquals(WatchAticleActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("e12", article.getStringExtra("articleId"));
    }

    @Test
    public void hotInformationRanksArticlesAndOpensOne() {
        HotInfomationActivity activity = Screens.launch(HotInfomationActivity.class);

        String texts = Screens.texts(activity);
        assertTrue(texts, texts.contains("第1名\n本周猪价走势") && texts.contains("第2名\n饲料价格回落")
                && texts.contains("玉米价格下降\n88阅读"));
        assertEquals("test-token", server.last("/api/Study/GetHomePopularEssayList").token);

        // Here index 0, the top row, is tapped, so its id is the one expected in the extra.
        Screens.tapRow(activity.findViewById(R.id.rv_hot_information), 0);
        Intent article = Screens.started(activity);
        assertEquals(WatchAticleActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("e21", article.getStringExtra("articleId"));
    }

    @Test
    public void refusedAnswerShowsItsMessageAndAFailureLeavesTheListEmpty() {
        // A code-1 answer is a refusal whose message must reach the toast, and it must leave the
        // list with no rows.
        server.put("/api/Study/GetHomePopularScienceList", Screens.answer(1, "百科维护中"));
        HotBaikeActivity baike = Screens.launch(HotBaikeActivity.class);
        assertEquals("百科维护中", Screens.lastToast());
        assertEquals(0, ((RecyclerView) baike.findViewById(R.id.rv_hot_baike)).getAdapter().getItemCount());

        // A 500 with an empty body carries no list; the adapter is still set but holds zero rows,
        // and no toast is checked.
        server.put("/api/Study/GetHomePopularEssayList", 500, "");
        HotInfomationActivity information = Screens.launch(HotInfomationActivity.class);
        assertEquals(0, ((RecyclerView) information.findViewById(R.id.rv_hot_information)).getAdapter().getItemCount());
    }
}
