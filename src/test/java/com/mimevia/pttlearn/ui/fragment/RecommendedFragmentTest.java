/*
 * Drives the recommendation tab of the course video page under Robolectric against a scripted HTTP
 * server. It checks what the product and course pages show, where a course row leads, and how
 * empty, failing and expired-login answers of /api/Study/NewCourseCommend are handled. Each test
 * gets the server and logs in during setUp, opens the page through Tabs.page(), and closes every
 * screen in tearDown. A test that replaces the answer must put it before the page opens: the
 * expired-login test shows that opening the page already sends the request, without the tab being
 * clicked.
 */
package com.mimevia.pttlearn.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.LoginActivity;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** The page's "推荐" tab: its product page (ProductRecommendFragment) and course page (CourseRecommendFragment). */
@RunWith(RobolectricTestRunner.class)
public class RecommendedFragmentTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /**
     * Clicks the tab by its label anywhere in the window and returns the fragment's root view. The
     * inner product and course fragments are looked up only after this click.
     */
    private static View recommended(WatchVideoNewActivity page) {
        Screens.click(page.getWindow().getDecorView(), "推荐");
        return Screens.fragment(page, RecommendedFragment.class).getView();
    }

    @Test
    public void productsShowFirstAndTheKnowledgeTabListsTheRecommendedCourses() {
        View tab = recommended(Tabs.page());
        ViewPager pages = tab.findViewById(R.id.vp_recommend);
        // Item 0 of vp_recommend is the product page, so products are what the tab shows first.
        assertEquals(0, pages.getCurrentItem());
        String products = Screens.texts(Screens.fragment((WatchVideoNewActivity) tab.getContext(), ProductRecommendFragment.class).getView());
        assertTrue(products, products.contains("产房保温灯") && products.contains("¥59.00"));
        // The request is a form body naming course 301, the course that Tabs.page() opens.
        assertEquals("merchandiseId=301", server.last("/api/Study/NewCourseCommend").body);

        // Clicking the second label moves the pager to item 1, the course page.
        Screens.click(tab, "知识商品");

        assertEquals(1, pages.getCurrentItem());
        String courses = Screens.texts(Screens.fragment((WatchVideoNewActivity) tab.getContext(), CourseRecommendFragment.class).getView());
        assertTrue(courses, courses.contains("仔猪断奶管理") && courses.contains("视频"));
    }

    @Test
    public void aRecommendedCourseReplacesTheOpenPage() {
        WatchVideoNewActivity page = Tabs.page();
        recommended(page);
        Screens.click(page.getWindow().getDecorView(), "知识商品");
        RecyclerView list = Screens.fragment(page, CourseRecommendFragment.class).getView().findViewById(R.id.rv_knowlege);

        // Position 0 is the first recommended course, which the assertions below identify as 302.
        // A holder exists for it only because the list was laid out after the click above.
        Screens.click(list.findViewHolderForAdapterPosition(0).itemView);

        Intent next = Screens.started(page);
        assertEquals(WatchVideoNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(302, next.getIntExtra("merchandiseId", 0));
        assertEquals("仔猪断奶管理", next.getStringExtra("name"));
        // The current page finishes once the next one starts, so two video pages are not left
        // stacked.
        assertTrue(page.isFinishing());
    }

    @Test
    public void noRecommendationsShowTheEmptyTexts() {
        // Both arrays are empty, so each inner page shows its own no-data text instead of a list.
        server.put("/api/Study/NewCourseCommend", "{\"code\":0,\"message\":\"ok\",\"data\":{\"coursereCommend\":[],\"productCommend\":[]}}");
        WatchVideoNewActivity page = Tabs.page();
        recommended(page);

        assertTrue(Screens.fragment(page, ProductRecommendFragment.class).getView().findViewById(R.id.tv_no_data_product_recommend).isShown());
        Screens.click(page.getWindow().getDecorView(), "知识商品");
        assertTrue(Screens.fragment(page, CourseRecommendFragment.class).getView().findViewById(R.id.tv_no_data_knowlege).isShown());
    }

    @Test
    public void aFailedRecommendationIsTold() {
        // A 500 status with an empty body makes the request fail, and the tab reports it through a
        // toast.
        server.put("/api/Study/NewCourseCommend", 500, "");
        recommended(Tabs.page());

        assertEquals("服务器开小差了,请稍后再使用", Screens.lastToast());
    }

    @Test
    public void anExpiredLoginGoesToLogin() {
        // Code 3 reports an expired login. The tab is never clicked here, because opening the page
        // already sends the request and its answer starts LoginActivity.
        server.put("/api/Study/NewCourseCommend", "{\"code\":3,\"message\":\"登录已过期\",\"data\":null}");
        WatchVideoNewActivity page = Tabs.page();

        assertEquals(LoginActivity.class.getName(), Screens.started(page).getComponent().getClassName());
    }
}
