/*
 * Drives MyCollectActivity under Robolectric against a StandInServer that each test seeds by API
 * path before launching, because the activity sends its requests as soon as it starts. setUp takes
 * a fresh server and logs in, so every request carries the test token. Each test then checks three
 * things: the last request sent to a path, what the views show, and which Intent the activity
 * started. Courses come from S054 with type=1 and products from the same path with type=2.
 * Articles come from EssayCollectionGet as a JSON body, and the article tabs come from
 * GetHomePigRaisingCategory.
 */
package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.web.WatchAticleActivity;
import com.mimevia.pttlearn.ui.fragment.EssayCollectFragment;
import com.mimevia.pttlearn.ui.fragment.RealProductCollectFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** My collections: the course tab (KnowledgeCollectFragment), one article tab per category, and the product list. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectActivityTest {
    /**
     * Shared between setUp and the tests; any put has to happen before launch to change what the
     * activity receives on start.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    /**
     * The article list and its own no-data text live in the hosted EssayCollectFragment's view,
     * not in the activity's layout, so article assertions search from here.
     */
    private static View essays(MyCollectActivity activity) {
        return Screens.fragment(activity, EssayCollectFragment.class).getView();
    }

    @Test
    public void listsTheCollectedCoursesUnderTheCategoryTabsAndOpensOne() {
        MyCollectActivity activity = Screens.launch(MyCollectActivity.class);

        TabLayout tabs = activity.findViewById(R.id.tab_my_collect);
        // With the default category answer there are three tabs: the course tab plus two category
        // tabs. When the category list is refused, only the course tab is left (see the refusal
        // test below).
        assertEquals(3, tabs.getTabCount());
        assertEquals("养猪百科", tabs.getTabAt(1).getText().toString());
        StandInServer.Request sent = server.last("/api/Study/S054");
        assertEquals("type=1", sent.query);
        assertEquals("test-token", sent.token);
        assertTrue(Screens.texts(activity).contains("后备母猪选留"));

        // Child 1 is the second course row, and its id and name must arrive as the merchandiseId
        // and name extras.
        Screens.click(((RecyclerView) activity.findViewById(R.id.rv_knowlege_product_my_collect)).getChildAt(1));
        Intent next = Screens.started(activity);
        assertEquals(WatchVideoNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(42, next.getIntExtra("merchandiseId", 0));
        assertEquals("后备母猪选留", next.getStringExtra("name"));
    }

    @Test
    public void anArticleTabListsItsCollectedArticlesAndOpensOne() {
        MyCollectActivity activity = Screens.launch(MyCollectActivity.class);

        StandInServer.Request sent = server.last("/api/Study/EssayCollectionGet");
        // The first article tab sends its category id as a JSON string with pageIndex 1; the body
        // is the failure message so a mismatch shows what was sent.
        assertTrue(sent.body, sent.body.contains("\"essayCategoryId\":\"11\"") && sent.body.contains("\"pageIndex\":1"));
        View page = essays(activity);
        // The article row renders its comment count joined to its label, so the count of 2 appears
        // as one text.
        assertTrue(Screens.texts(page).contains("2评论"));
        Screens.click(((RecyclerView) page.findViewById(R.id.rv_raise_pig_headline)).getChildAt(0));
        Intent next = Screens.started(activity);
        assertEquals(WatchAticleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("501", next.getStringExtra("articleId"));
    }

    @Test
    public void theProductListShowsCollectedProductsWhenHosted() {
        MyCollectActivity activity = Screens.launch(MyCollectActivity.class);
        RealProductCollectFragment products = RealProductCollectFragment.newInstance();
        // The product fragment is not one of the activity's tabs, so the test hosts it over the
        // content view; commitNow makes its view exist before settle lets its request finish.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, products).commitNow();
        Screens.settle();

        // Checked as the last S054 request because the course tab sent type=1 earlier during
        // launch.
        assertEquals("type=2", server.last("/api/Study/S054").query);
        Screens.click(((RecyclerView) products.getView().findViewById(R.id.rv_real_product_collect)).getChildAt(0));
        assertEquals(41, Screens.started(activity).getIntExtra("merchandiseId", 0));
    }

    @Test
    public void nothingCollectedShowsTheEmptyTexts() {
        // Both list endpoints answer code 0 with nothing in them; the essay answer still carries
        // its totalItems and items keys.
        server.put("/api/Study/S054", "{\"code\":0,\"message\":\"ok\",\"data\":[]}");
        server.put("/api/Study/EssayCollectionGet", "{\"code\":0,\"message\":\"ok\",\"data\":{\"totalItems\":0,\"items\":[]}}");
        MyCollectActivity activity = Screens.launch(MyCollectActivity.class);

        // An empty answer swaps the list for its no-data text, both in the activity and in the
        // essay fragment.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_data_knowlege_product_my_collect).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rv_knowlege_product_my_collect).getVisibility());
        assertEquals(View.VISIBLE, essays(activity).findViewById(R.id.tv_no_data_essay_collect).getVisibility());
    }

    @Test
    public void anAnswerThatIsNotJsonLeavesTheCourseTabAsItWas() {
        // A body that is not JSON leaves the tabs built from the category answer and the course
        // list with zero rows, and nothing is started.
        server.put("/api/Study/S054", "<html><body>502 Bad Gateway</body></html>");
        MyCollectActivity activity = Screens.launch(MyCollectActivity.class);

        assertEquals(3, ((TabLayout) activity.findViewById(R.id.tab_my_collect)).getTabCount());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_knowlege_product_my_collect)).getChildCount());
    }

    @Test
    public void aRefusedCategoryListIsToasted() {
        // A code 1 refusal is toasted as a fixed prefix followed by the server's message, and no
        // category tabs are added.
        server.put("/api/Study/GetHomePigRaisingCategory", "{\"code\":1,\"message\":\"暂无类别\",\"data\":null}");
        MyCollectActivity refused = Screens.launch(MyCollectActivity.class);
        assertEquals("底部类别暂无类别", Screens.lastToast());
        assertEquals(1, ((TabLayout) refused.findViewById(R.id.tab_my_collect)).getTabCount());
    }

    @Test
    public void anExpiredLoginOpensTheLoginScreen() {
        // Code 3 on the course list counts as an expired login and starts LoginActivity.
        server.put("/api/Study/S054", "{\"code\":3,\"message\":\"请重新登录\",\"data\":null}");
        MyCollectActivity expired = Screens.launch(MyCollectActivity.class);
        assertEquals(LoginActivity.class.getName(), Screens.started(expired).getComponent().getClassName());
    }
}
