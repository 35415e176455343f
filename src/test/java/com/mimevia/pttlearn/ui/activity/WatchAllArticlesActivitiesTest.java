/*
 * Tests two paged article lists: WatchAllDeanRecommendActivity on /api/Study/GetHomeRecommendLists
 * and WatchAllEverydayHeadlineActivity on /api/Study/GetHomeDailyLists. Each asks for pages of 10,
 * starting at pageIndex 1. In the paging tests the first page is registered before launch and the
 * second right after, because the launch takes the first answer and a scroll to the end fetches
 * the next. The tests cover rendering and opening an article, a missing login, paging to the end,
 * empty lists and expired logins.
 */
package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.web.WatchAticleActivity;
import com.mimevia.pttlearn.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** WatchAllDeanRecommendActivity and WatchAllEverydayHeadlineActivity: paged article lists. */
@RunWith(RobolectricTestRunner.class)
public class WatchAllArticlesActivitiesTest {
    private static final String DEAN = "/api/Study/GetHomeRecommendLists";
    private static final String DAILY = "/api/Study/GetHomeDailyLists";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    /**
     * Article i gets essayId "a" plus i, so row 11, the twelfth article, opens a12.
     */
    private static String article(int i) {
        return "{\"essayId\":\"a" + i + "\",\"categoryName\":\"每日头条\",\"title\":\"文章" + i + "\",\"clickTimes\":\"1\"}";
    }

    @Test
    public void deanRecommendsAreListedUnderTheirCategoryAndOpen() {
        WatchAllDeanRecommendActivity activity = Screens.launch(WatchAllDeanRecommendActivity.class);

        String texts = Screens.texts(activity);
        // A dean recommendation shows category, read count and title together, in that order.
        assertTrue(texts, texts.contains("院长推荐") && texts.contains("院长谈管理\n40阅读\n猪场管理的三个要点"));
        String body = server.last(DEAN).body;
        assertTrue(body, body.contains("\"pageIndex\":1") && body.contains("\"pageSize\":10"));

        Screens.tapRow(activity.findViewById(R.id.rv_all_dean_recommend), 1);
        Intent article = Screens.started(activity);
        assertEquals(WatchAticleActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("e32", article.getStringExtra("articleId"));
    }

    @Test
    public void deanRecommendsWithoutALoginAskToLogIn() {
        // With a blank token the dean page goes to login with a toast and sends no list request at
        // all.
        SPUtils.putString(MyApplication.getContext(), "TOKEN", "");
        WatchAllDeanRecommendActivity activity = Screens.launch(WatchAllDeanRecommendActivity.class);

        Screens.assertSentToLogin(activity);
        assertEquals("请登录", Screens.lastToast());
        assertEquals(0, server.requests(DEAN).size());
    }

    @Test
    public void dailyHeadlinesPageToTheEnd() {
        // For 12 articles in pages of 10, launch loads a1 to a10. The first scroll asks for
        // pageIndex 2 and gets a11 and a12, and the second scroll sends nothing. The adapter then
        // counts 13 items for the 12 articles.
        server.put(DAILY, Screens.page(12, 1, 10, WatchAllArticlesActivitiesTest::article));
        WatchAllEverydayHeadlineActivity activity = Screens.launch(WatchAllEverydayHeadlineActivity.class);
        server.put(DAILY, Screens.page(12, 11, 2, WatchAllArticlesActivitiesTest::article));

        assertTrue(Screens.texts(activity).contains("每日头条"));
        RecyclerView list = activity.findViewById(R.id.rv_all_everyday_headline);
        Screens.scrollToEnd(list);
        assertTrue(server.last(DAILY).body.contains("\"pageIndex\":2"));
        Screens.scrollToEnd(list);
        assertEquals(2, server.requests(DAILY).size());
        assertEquals(13, list.getAdapter().getItemCount());

        Screens.tapRow(list, 11);
        assertEquals("a12", Screens.started(activity).getStringExtra("articleId"));
    }

    @Test
    public void deanRecommendsPageToTheEnd() {
        // For 20 articles, two pages of 10 load everything, so the second scroll sends no third
        // request; the adapter counts 21 items.
        server.put(DEAN, Screens.page(20, 1, 10, WatchAllArticlesActivitiesTest::article));
        WatchAllDeanRecommendActivity activity = Screens.launch(WatchAllDeanRecommendActivity.class);
        server.put(DEAN, Screens.page(20, 11, 10, WatchAllArticlesActivitiesTest::article));

        RecyclerView list = activity.findViewById(R.id.rv_all_dean_recommend);
        Screens.scrollToEnd(list);
        Screens.scrollToEnd(list);
        assertEquals(2, server.requests(DEAN).size());
        assertEquals(21, list.getAdapter().getItemCount());
    }

    @Test
    public void emptyListsShowTheNoDataTextAndExpiredLoginsAskToLogIn() {
        // A total of zero shows the no-data text in place of the list on both pages.
        server.put(DAILY, Screens.page(0, 1, 0, WatchAllArticlesActivitiesTest::article));
        WatchAllEverydayHeadlineActivity daily = Screens.launch(WatchAllEverydayHeadlineActivity.class);
        assertEquals(View.VISIBLE, daily.findViewById(R.id.tv_no_data_all_everyday_headline).getVisibility());
        assertEquals(View.GONE, daily.findViewById(R.id.rv_all_everyday_headline).getVisibility());

        server.put(DEAN, Screens.page(0, 1, 0, WatchAllArticlesActivitiesTest::article));
        WatchAllDeanRecommendActivity dean = Screens.launch(WatchAllDeanRecommendActivity.class);
        assertEquals(View.VISIBLE, dean.findViewById(R.id.tv_no_data_all_dean_recommend).getVisibility());

        server.put(DAILY, Screens.answer(3, "登录已过期"));
        Screens.assertSentToLogin(Screens.launch(WatchAllEverydayHeadlineActivity.class));
        // Logging in again gives the dean page a token, so its code-3 answer, and not the
        // missing-login check, is what sends it to login.
        Screens.login();
        server.put(DEAN, Screens.answer(3, "登录已过期"));
        Screens.assertSentToLogin(Screens.launch(WatchAllDeanRecommendActivity.class));
    }
}
